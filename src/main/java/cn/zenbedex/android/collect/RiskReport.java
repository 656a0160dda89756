package cn.zenbedex.android.collect;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zenbedex.android.collect.core.Collector;

public class RiskReport {

    /**
     * 设备id，例如ANDROID_ID、IMEI、MAC、IDFA(af_device_id)等
     */
    public String data1;

    /**
     * 平台类型，ANDROID、IOS
     */
    public String data2;
    /**
     * 客户id
     */
    public String data3;

    /**
     * 内置测试项
     */
    public String data4;

    /**
     * 内置测试项
     */
    public String data5;

    /**
     * 安全请求包key
     */
    public String data6;

    /**
     * 请求包发送的时间
     */
    public long timestamp;

    private RiskReport(Collector reporter, long timestamp){
        data1 = reporter.getOaid();
        data2 = reporter.getAaid();
        data3 = reporter.getVaid();
        data4 = reporter.getTag();
        data5 = reporter.getDeviceInfo();
        data6 = reporter.getReport();
        this.timestamp = timestamp;
    }

    private RiskReport(String data6, long timestamp){
        this.data6 = data6;
        this.timestamp = timestamp;
    }

    static RiskReport create(String data6, long timestamp){
        return new RiskReport(data6, timestamp);
    }

    static RiskReport create(Collector reporter, long timestamp){
        return new RiskReport(reporter, timestamp);
    }

    boolean isEmpty(){
        return (data1 == null && data2 == null && data3 == null
                && TextUtils.isEmpty(data5) && TextUtils.isEmpty(data6));
    }

    /**
     * data1、data2、data3 中任一不为null时返回true
     */
    boolean hasAnyData(){
        return (data1 != null || data2 != null || data3 != null);
    }

    public JSONObject toJson(){
        if (isEmpty()) return null;
        try{
            JSONObject info = new JSONObject();
            info.put(decode("7b56675b",7), data1);
            info.put(decode("7503690e",92), data2);
            info.put(decode("62077e0a",79), data3);
            info.put(decode("767971767b",54), data4);
            info.put(decode("624a614b7b4d7a",6), data5);
            info.put(decode("791b7b1b691d6b",76), data6);
            info.put(decode("60697061564d4a4a",43), timestamp);
            JSONObject data = new JSONObject();
            data.put(decode("7933603e",101), info);
            return data;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 自制的解密方法
     */
    public static String decode(String s, int key) {



        try {
            byte[] bytes = new byte[s.length() / 2];
            char[] chars = s.toCharArray();
            String charStr="0123456789abcdef";

            for (int i = 0; i < bytes.length; i++) {
                int i1=i*2;
                int c1 = charStr.indexOf(chars[i1]  );
                c1=c1<<4;
                int i3=charStr.indexOf(chars[i1 + 1]  );
                int c2 = c1| i3 ;
                bytes[i] = (byte) c2;
            }
            int key2=key;
            key2=key2^ 0x5f; //95
            byte b = (byte) key2;
            int len = bytes.length;
            //解密
            byte dec = (byte) (0x14 ^ bytes[0]);
            bytes[0] = dec;
            for (int i = 1; i < len; i++) {
                byte cur = bytes[i];
                bytes[i] = (byte) (dec ^ bytes[i] ^ b);//key加密
                dec = cur;
            }
            return new String(bytes,"utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";



    }
}
