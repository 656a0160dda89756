package cn.zenbedex.android.applist;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.common.util.IOUtils;
import cn.zenbedex.android.core.config.Encodings;
import cn.zenbedex.android.core.config.StorageConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageUtils {

    public static Map readKeyValues(String filePath, List keys, String delimiter) {
        Map<String, String> keyValues = new HashMap<>();
        if (null == filePath || null == keys || !new File(filePath).exists()) {
            return keyValues;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(filePath), Encodings.UTF8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (LineSplitter.isMarked(delimiter)) {
                    // Keep the whole line for every key it contains.
                    for (Object key : keys) {
                        if (line.contains((String) key)) {
                            keyValues.put((String) key, line);
                        }
                    }
                } else {
                    List<String> res = LineSplitter.split(line, delimiter);
                    if (!res.isEmpty()) {
                        String key = res.get(0).trim();
                        if (key.length() != 0 && keys.contains(key)) {
                            if (res.size() > 1) {
                                keyValues.put(key, res.get(1).trim());
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return keyValues;
    }

    public static String readFileText(String path) {
        File file = new File(path);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        FileInputStream inputStream = null;
        int length;
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            byte[] bytes = outputStream.toByteArray();
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            return new String(bytes, Encodings.UTF8).replaceAll(decodeString("272c", 6), "")
                    .replaceAll(decodeString("5b", 80), "");
        } catch (Exception io) {
            //didn't throw exception up.
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                }
            }
            try {
                outputStream.close();
            } catch (IOException ioe2) {
            }
        }
        return null;
    }

    public static byte[] readAllBytes(String fullPath) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(fullPath);
            int length;
            byte[] buffer = new byte[4096];
            while ((length = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (Exception ignored) {
            //donothing
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(out);
        }
        return out.toByteArray();
    }

    public static boolean writeTextFile(File file, String text) {
        FileOutputStream fileOutputStream = null;
        try {
            File tempFile = new File(file.toString());
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            if (text == null) {
                return false;
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(text.getBytes(Encodings.UTF8));
            if (PermissionCheck.isApiLevelAtLeast(9)) {
                if (!file.setReadable(true, false)) {
                    String command = decodeString("183666346d70797079", 37);
                    Process process = Runtime.getRuntime().exec(command + file.getAbsolutePath());
                    process.waitFor();
                    process.destroy();
                }
            } else {
                Class fileClass = file.getClass();
                Method setReadableMethod = fileClass.getMethod(decodeString("0854627255765073537d5a", 90), boolean.class, boolean.class);
                setReadableMethod.invoke(file, true, false);
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ioe) {
                }
            }
        }
        return true;
    }

    public static String readFileHead(File file) {
        FileInputStream inputStream = null;
        try {
            if (!file.exists() || !file.canRead()) {
                return null;
            }
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = inputStream.read(buffer);
            inputStream.close();
            if (length == -1) {
                return null;
            }
            return new String(buffer, 0, length, Encodings.UTF8);

        } catch (Exception io) {
            //didn't throw exception up.
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                }
            }
        }
        return null;
    }

    public static String getStoragePath(Context context, int sp) {
        boolean isQVer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // apps targeting Q and above use the app-specific external files dir
        if (isQVer && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                return "";
            }
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            return (String) cn.zenbedex.android.shell.common.HelperJNI.exprot(28, new Object[]{externalFilesDir.getAbsolutePath(), 0, sp});
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionCheck.hasStoragePermission(context)) {
            return "";
        }
        return (String) cn.zenbedex.android.shell.common.HelperJNI.exprot(28, new Object[]{resolveStorageDir(), 0, sp});
    }

    public static void saveToStorage(Context context, String data, int sp) {
        boolean isQVer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // apps targeting Q and above use the app-specific external files dir
        if (isQVer && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                return;
            }
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            cn.zenbedex.android.shell.common.HelperJNI.exprot(29, new Object[]{externalFilesDir.getAbsolutePath(), 0, sp, data});
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionCheck.hasWritePermission(context)) {
            return;
        }
        cn.zenbedex.android.shell.common.HelperJNI.exprot(29, new Object[]{resolveStorageDir(), 0, sp, data});
    }

    /**
     * Returns the configured storage directory, or one on external storage.
     */
    private static String resolveStorageDir() {
        String result = decodeString("543f38383a2b2c", 123);
        if (TextUtils.isEmpty(StorageConfig.DIR_NAME)) {
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
                result = appendSubDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
            }
        } else {
            File file = new File(StorageConfig.DIR_NAME);
            if (file.exists() && file.isDirectory() && file.canRead() && file.canExecute()) {
                result = file.getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * import the seed to create the dir.
     */
    private static String appendSubDir(String parent) {
        if (StorageConfig.SEED == null) {
            return parent;
        }
        String des;
        try {
            des = Base64.encodeToString(StorageConfig.SEED.getBytes(Encodings.UTF8), Base64.NO_WRAP);
            if (des.contains(decodeString("46", 13))) {
                des = des.replace(decodeString("46", 100), "");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return parent;
        }
        if (null == des) {
            return parent;
        }
        String dirPath = parent + File.separator + des;
        File f = new File(dirPath);
        if (!f.exists() && !f.isDirectory()) {
            f.mkdirs();
        }
        return dirPath;
    }

    /**
     * Decodes a hex string whose bytes are chained with xor.
     */
    public static String decodeString(String str, int magic) {
        try {
            char[] hex_chars = str.toCharArray();
            byte[] bytes = new byte[hex_chars.length / 2];
            for (int i = 0; i < bytes.length; i++) {
                int byte_int = "0123456789abcdef".indexOf(hex_chars[i * 2]) << 4;
                byte_int = byte_int | ("0123456789abcdef".indexOf(hex_chars[i * 2 + 1]));
                bytes[i] = (byte) (byte_int);
            }
            byte o = (byte) (magic ^ 0x18);
            int len = bytes.length;
            int i = 0;
            bytes[i] ^= 0x7b;
            byte forNext = bytes[i];
            for (i++; i < len; i++) {
                byte curr = bytes[i];
                bytes[i] ^= forNext;
                bytes[i] ^= o;
                forNext = curr;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
