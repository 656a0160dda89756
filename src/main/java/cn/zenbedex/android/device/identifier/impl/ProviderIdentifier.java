package cn.zenbedex.android.device.identifier.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.service.binding.AbstractLogger;

/**
 * Content provider方式获取标识符<br/>
 */
public class ProviderIdentifier extends AbstractLogger {

    private final static String NAME = decodeHexString("4b4f6742",42);
    private final static String OAID_COLUMN = decodeHexString("45086905", 99);
    private final static String VAID_COLUMN = decodeHexString("522d7e20",81);
    private final static String AAID_COLUMN = decodeHexString("475b6241734a69047c043008324b71437d50720b3a012f15275e6641734a744763506c14",60);
    private final static String VALUE_COLUMN = decodeHexString("523f7b266b",67);
    private final static String ID_COLUMN = decodeHexString("47786879",31);
    private final static String UDID_COLUMN = decodeHexString("41256d3c762b77", 83);

    private final static String SELECTION_ARG = decodeHexString("57537653694e6f5f6e", 62);

    private boolean available;

    public ProviderIdentifier(Context context, CollectListener callback) {
        super(context, callback);
    }

    private boolean checkEnabled(Context context){
        Uri uri = Uri.parse(AAID_COLUMN);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, new String[] { SELECTION_ARG }, null);
        if (cursor==null||!cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        boolean mBoolean ;
        try{
            String value = cursor.getString(cursor.
                    getColumnIndex(VALUE_COLUMN));
            mBoolean = decodeHexString("14", 38).equals(value);
        }catch (Throwable e){
            return false;
        }finally {
            cursor.close();
        }

        return mBoolean;
    }

    private ProviderInfo readCursor(Cursor cursor){
        ProviderInfo providerInfo = new ProviderInfo(this);

        if (cursor == null) {
            return null;
        }
        if (cursor.isClosed()) {
            return null;
        }
        try {
            cursor.moveToFirst();
            int valueIndex = cursor.getColumnIndex(VALUE_COLUMN);
            if (valueIndex < 0) {
                log(VALUE_COLUMN + decodeHexString("4d0f630e7e56624a7254", 99));
            }
            providerInfo.value = cursor.getString(valueIndex);
            int idIndex = cursor.getColumnIndex(ID_COLUMN);
            if (idIndex < 0) {
                log(ID_COLUMN + decodeHexString("0411271b26067e1a620a7c", 51));
            }
            providerInfo.id = cursor.getInt(idIndex);
            int timeIndex = cursor.getColumnIndex(UDID_COLUMN);
            if (timeIndex < 0) {
                log(UDID_COLUMN + decodeHexString("0400270a26177e0b621b7c", 34));
            }
            providerInfo.time = cursor.getLong(timeIndex);

        } catch (Throwable e) {
            log(decodeHexString("61505e564b52565457004d", 6) + e.toString());
        } finally {
            cursor.close();
        }
        return providerInfo;
    }

    private String queryString(String arg){
        Uri uri = Uri.parse(AAID_COLUMN);
        ContentResolver contentResolver = context.getContentResolver();
        ProviderInfo providerInfo = readCursor(contentResolver.query(uri, null, null, new String[] { arg }, null));
        if(providerInfo == null){
            return null;
        }
        return providerInfo.value;
    }

    @Override
    public boolean isSupported() {
        Context app_context = null;
        try{
            Class<?> c = Class.forName(decodeHexString("45446b5276547b1e340f34515b734c6e53714e7c634079577d52", 32));
            Method m = c.getMethod(decodeHexString("475364537358696d586d44684e6a5b775d76", 46));
            m.setAccessible(true);
            app_context  = (Context) m.invoke(null);
        }catch (Throwable e) {
        }
        if (app_context == null) {
            return false;
        }
        return available = checkEnabled(app_context);
    }

    @Override
    public String getOaid() {
        if(!available) {
            return null;
        }
        return queryString(NAME);
    }

    @Override
    public String getVaid() {
        if(!available) {
            return null;
        }
        return queryString(VAID_COLUMN);
    }

    @Override
    public String getAaid() {
        if(!available) {
            return null;
        }
        return queryString(OAID_COLUMN);
    }

    @Override
    public String getTag() {
        return decodeHexString("697541664e", 22);
    }

    @Override
    public void bind() {
        callback.onCollect(this);
    }

    /**
     * 解密字符串
     * @param str 待解密的字符串
     * @param k 秘钥
     * @return 解密后的字符串
     */
    public static  String decodeHexString(String str,int k) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[i * 2]) << 4)
                        | "0123456789abcdef".indexOf(charArray[(i * 2) + 1]));
            }
            // 解密
            byte b = (byte) (k^0x6b );
            bytes[0] = (byte) (bytes[0] ^ 0x24);
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (previous ^ current ^ b);
                previous = current;
            }
            return new String(bytes,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
