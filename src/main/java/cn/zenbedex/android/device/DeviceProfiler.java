/*
 * Runs one device-profiling pass and answers later requests for its result. collect() starts a
 * native helper, registers motion and environment sensors, and waits up to two seconds for
 * CollectTask on a worker thread. It then sends the gathered payload to a server picked from
 * Config and ServerConfig. requestProfile() parses the JSON reply and sets token, hasProfile,
 * failed and lastResult. getProfile() reads these to return the raw reply, the token, a cached
 * value or a locally built Base64 body. Progress is shared through the static FMAgent.mStatus and
 * CollectorError entries, and decode() turns the hex literals used throughout into text.
 */
package cn.zenbedex.android.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.zenbedex.android.common.TaskExecutor;
import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.exception.FMException;
import cn.zenbedex.android.shell.utils.BoxUtil;
import cn.zenbedex.android.shell.utils.ProfileCache;
import cn.zenbedex.android.device.DeviceInfoCollector;
import cn.zenbedex.android.device.collector.ReportTask;
import cn.zenbedex.android.device.collector.SensorListener;
import cn.zenbedex.android.device.config.BoxKeys;
import cn.zenbedex.android.device.config.Config;
import cn.zenbedex.android.device.config.ServerConfig;
import cn.zenbedex.android.device.net.Transport;
import cn.zenbedex.android.device.util.AppListCodec;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.crypto.KeyManager;
import cn.zenbedex.android.risk.RiskChecker;
import cn.zenbedex.android.risk.RiskCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指纹核心逻辑类
 */
public class DeviceProfiler {

    /**
     * 采集器
     */
    DeviceInfoCollector infoCollector;

    /**
     * 指纹接口返回的标识
     */
    private String token;

    /**
     * Application Context
     */
    private static Context appContext;

    /**
     * Set just before the request is sent; the finally block in collect() measures elapsed from
     * it.
     */
    private long collectStart = 0;
    private long elapsed = 0;
    /**
     * True only after the reply carries the first recognised status, which makes getProfile()
     * return token.
     */
    private boolean hasProfile = false;
    /**
     * False only after the reply carries the second recognised status, which makes getProfile()
     * return lastResult when that is non-empty.
     */
    private boolean failed = false;
    private String lastResult = "";

    /**
     * Replaced with a fresh value by generateId() on every requestProfile() call.
     */
    public static String transactionId = "";

    /**
     * Stamped when the collection worker is started, before waiting on it.
     */
    public static long startTime;

    /**
     * Collects device data, requests a profile and always releases the caller's latch and fires
     * the callback, whatever fails along the way.
     */
    public void collect(final Context cxt, String version, CountDownLatch latch, RiskCollector collector) {
        // Reset so that getProfile(), called from the finally block, cannot report a success from
        // an earlier run before this run's reply arrives.
        hasProfile = false;
        infoCollector = DeviceInfoCollector.getInstance(cxt);
        appContext = cxt;
        FMAgent.mStatus = FMAgent.STATUS_COLLECTING;
        if (null != appContext) {
            try {
                // If the native call throws, for example because its library is not loaded yet,
                // the library is loaded and the call retried once; a second failure is ignored so
                // collection goes on.
                HelperJNI.exprot(21, new Object[]{appContext});
            } catch (Throwable error) {
                try {
                    System.loadLibrary(decode("1324752d763c6d", 33));
                    HelperJNI.exprot(21, new Object[]{appContext});
                } catch (Throwable ee) {
                    /* do nothing */
                }
            }
        }

        SensorListener listener = null;
        SensorManager sensorManager = null;
        // When sensors are enabled, collector must be non-null, because registerSensors() calls it
        // before any try block.
        if (Config.sensorsEnabled) {
            SensorListener.prepare();
            sensorManager = (SensorManager) cxt.getSystemService(Context.SENSOR_SERVICE);
            listener = new SensorListener();
            registerSensors(sensorManager, listener, collector);
        }
        CollectorError.remove(CollectorError.TYPE.ERROR_SHORT_INTERVAL);
        LogUtil.info(decode("332d552456354d7b1e6c11275d2453211772116411620762", 8));
        try {
            startTime = System.currentTimeMillis();
            // The caller continues after at most 2000 ms even if CollectTask has not counted down;
            // whatever infoCollector holds by then is used.
            final CountDownLatch collectLatch = new CountDownLatch(1);
            ExecutorService fix = Executors.newSingleThreadExecutor();
            fix.execute(new CollectTask(this, collector, collectLatch));
            // shutdown() lets the queued task finish but accepts no more, so the worker thread
            // ends once CollectTask returns.
            fix.shutdown();
            try {
                collectLatch.await(2000, TimeUnit.MILLISECONDS);
            } catch (Throwable ex) {
                /* do nothing */
            }

            // A null payload, for example when collection did not finish in time, becomes an
            // FMException and is recorded as ERROR_PROFILE_FAILED below.
            byte[] payload = infoCollector.getPayload();
            if (null == payload) {
                throw new FMException(decode("0330712530603b6d2a6623623e643f2a792d712878293c283c28", 43));
            }

            FMAgent.mStatus = FMAgent.STATUS_PROFILING;
            // This delay marker is removed only at the end of requestProfile(); if the request
            // throws or the demoted path returns, it stays recorded.
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_DELAY, decode("37664d6f426a4b2f0f2e06231e", 90));
            collectStart = System.currentTimeMillis();
            // In demoted mode no request is sent, but the finally block still runs, so the latch
            // is released and the callback fires.
            if (Config.demoted) {
                CollectorError.addError(CollectorError.TYPE.ERROR_ALWAYS_DEMOTION, decode("26215a37423d11791071126a0f6c0e", 18));
                return;
            }
            requestProfile(payload);
        } catch (JSONException e) {
            failed = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            CollectorError.addError(CollectorError.TYPE.ERROR_JSONERROR, "");
        } catch (Throwable err) {
            failed = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            JSONObject object = CollectorError.catchErr(err);
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, object);
        } finally {
            // Runs on every path, so a caller blocked on latch is never left waiting.
            elapsed = System.currentTimeMillis() - collectStart;
            if (null != latch) {
                latch.countDown();
            }
            if (Config.sensorsEnabled && null != sensorManager && null != listener) {
                sensorManager.unregisterListener(listener);
            }
            // The callback receives whatever getProfile() chooses, which can be the token, a
            // cached value, a built body or an error JSON.
            if (null != FMAgent.mfmCallBack) {
                FMAgent.mfmCallBack.onEvent(getProfile(cxt));
            }
        }
    }

    /**
     * 生成transactionId
     *
     * @return 生成的transactionId
     */
    private String generateId() {
        // nextInt(999999) yields 0 to 999998; values below 100000 are raised by 100000, so the
        // suffix always has six digits. For example, 4321 becomes 104321, which is appended to the
        // current millisecond count.
        Random random = new Random();
        int rand = random.nextInt(999999);
        if (rand < 100000) {
            rand += 100000;
        }
        return String.valueOf(System.currentTimeMillis()) + rand;
    }

    /**
     * 注册传感器
     *
     * @param sensorManager 传感器管理器
     * @param listener 监听器
     * @param collector 风险采集器
     */
    private void registerSensors(SensorManager sensorManager, SensorListener listener, RiskCollector collector) {
        // Accelerometer, gravity and orientation are always tried; light, magnetic and gyroscope
        // only when there is no checker or it asks for them. Absent sensors are skipped, and any
        // exception is swallowed so a sensor problem cannot stop collection.
        RiskChecker checker = collector.getChecker();
        if (null != sensorManager && null != listener) {
            try {
                Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (null != accelerometerSensor) {
                    sensorManager.registerListener(listener, accelerometerSensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
                Sensor grySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                if (null != grySensor) {
                    sensorManager.registerListener(listener, grySensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
                if (checker == null || checker.needsLight()) {
                    Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                    if (null != lightSensor) {
                        sensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
                if (checker == null || checker.needsMagnetic()) {
                    Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                    if (null != magneticSensor) {
                        sensorManager.registerListener(listener, magneticSensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
                if (checker == null || checker.needsGyro()) {
                    Sensor gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    if (null != gyroSensor) {
                        sensorManager.registerListener(listener, gyroSensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
                Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                if (null != orientationSensor) {
                    sensorManager.registerListener(listener, orientationSensor, SensorManager.SENSOR_DELAY_FASTEST);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 发起HTTP请求获取设备指纹
     *
     * @param payload 数据
     * @return HTTP请求响应
     * @throws Exception 请求或解析响应失败时
     */
    String requestProfile(byte[] payload) throws Exception {
        // Picks a target URL, sends the payload, and sets the profile state from the reply's
        // status field; errors propagate to collect().
        long start = System.currentTimeMillis();
        String environment = FMAgent.CURRENT_ENV;
        String profile = "";
        Map<String, String> params = new HashMap<>();
        params.put(decode("170e630879036e", 1), Config.partnerCode);
        params.put(decode("115261537b557a", 95), ServerConfig.productKey);
        // Production is the default, so an environment that matches neither constant below still
        // goes to productionUrl.
        String url = ServerConfig.productionUrl;
        if (TextUtils.isEmpty(Config.baseUrl)) {
            if (FMAgent.ENV_SANDBOX.equals(environment)) {
                url = ServerConfig.sandboxUrl;
            } else if (FMAgent.ENV_PRODUCTION.equals(environment)) {
                url = ServerConfig.productionUrl;
            }
        } else {
            // A configured base URL overrides the environment choice, for example base plus
            // urlSuffix.
            url = Config.baseUrl + ServerConfig.urlSuffix;
        }
        transactionId = generateId();
        // A configured apiUrl takes precedence over every other URL, with mode 1 when encryption
        // is on and 0 otherwise.
        if (!TextUtils.isEmpty(Config.apiUrl)) {
            if (Config.encrypted) {
                profile = Transport.request(Config.apiUrl, params, payload, 1);
            } else {
                profile = Transport.request(Config.apiUrl, params, payload, 0);
            }
            long end2 = System.currentTimeMillis();
            // Request timings are logged only when the host app is debuggable.
            if (SystemInfo.isDebuggable(appContext)) {
                Log.i(decode("3341", 79), decode("332e594b2c4c323d", 44) + Transport.buildUrl(Config.apiUrl, params) + decode("478373b3df", 82) + decode("2f41484538363f232c25585145554d2d", 67) + collectStart + decode("4b3030303440514b5b2f2f322b3a53", 74) + end2 + decode("4b393039344957454b423f3622322a4a", 67) + (end2 - start));
            }
        } else {
            // When both backup and fallback are set, backupUrl is not used: url is sent with mode
            // 2 and the payload is also sent to fallbackUrl, whose reply is discarded.
            if (!TextUtils.isEmpty(Config.backupUrl) && !TextUtils.isEmpty(Config.fallbackUrl)) {
                profile = Transport.request(url, params, payload, 2);
                // 发送备用链接
                Transport.request(Config.fallbackUrl, params, payload, 0);
            } else if (!TextUtils.isEmpty(Config.backupUrl)) {
                profile = Transport.request(Config.backupUrl, params, payload, 0);
            } else if (!TextUtils.isEmpty(Config.fallbackUrl)) {
                profile = Transport.request(url, params, payload, 2);
                // 发送备用链接
                Transport.request(Config.fallbackUrl, params, payload, 0);
            } else {
                profile = Transport.request(url, params, payload, 2);
            }
        }

        TextUtils.isEmpty(profile);

        // An empty or non-JSON reply throws JSONException here, which collect() records as
        // ERROR_JSONERROR.
        JSONObject jsonObject = new JSONObject(profile);
        if (decode("573e30", 32).equals(jsonObject.optString(decode("04106811", 2)))) {
            hasProfile = true;
            failed = true;
            FMAgent.mStatus = FMAgent.STATUS_SUCCESSFUL;

            JSONObject query = jsonObject.optJSONObject(decode("154464427d5a", 77));
            if (null != query) {
                token = query.optString(decode("1371707f7b5856", 116));
                // The token is decrypted and stored in preferences only when caching is disabled.
                if (!Config.cacheEnabled) {
                    String decode = AppListCodec.decrypt(token);
                    PreferenceHelper.put(appContext, ServerConfig.tokenKey, decode);
                }
            }
            ReportTask.getInstance().report(appContext);
        } else if (decode("565635", 73).equals(jsonObject.optString(decode("04136812", 1)))) {
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            failed = false;
            lastResult = profile;
        } else {
            failed = true;
            FMAgent.mStatus = FMAgent.STATUS_FAILED;
            CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, profile);
        }
        // Reached only when the reply parsed, whichever status it had.
        CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_DELAY);
        return profile;
    }

    /**
     * 构造发送报文
     *
     * @param body 数据
     * @return 经长度限制后的报文
     */
    private String buildBody(String body) throws JSONException {
        // Wraps the collected JSON with version 1, the product key and the current error code and
        // message, then lets limitBox cut it to Config.limit.
        String errorCode;
        String errorMsg;
        JSONObject box = new JSONObject();
        box.put(BoxKeys.version, 1);
        box.put(BoxKeys.productKey, ServerConfig.productKey);
        errorCode = CollectorError.getErrorCode();
        errorMsg = CollectorError.getErrorMsg();
        box.put("e", errorCode);
        box.put("msg", errorMsg);
        box.put(BoxKeys.data, body);
        return BoxUtil.limitBox(box, Config.limit);
    }

    /**
     * 异步提交任务
     *
     */
    private void runAsync() {
        // Hands the upload to the shared TaskExecutor so getProfile() can return without waiting.
        TaskExecutor.execute(new PayloadTask(this));
    }

    /**
     * 获取设备指纹
     *
     * @param context Context
     * @return 设备指纹或采集器错误信息
     */
    public String getProfile(Context context) {
        try {
            // Whole days since init, by integer division, so 36 hours gives 1. Above 15 days the
            // agent is re-initialised for production and the caller is blocked for 2500 ms.
            int appUsed = (int) ((System.currentTimeMillis() - FMAgent.mStartInitTime) / (1000 * 60 * 60 * 24));
            if (appUsed > 15 && null != context) {
                // 超过15天，切换为生产环境
                FMAgent.init(context, FMAgent.ENV_PRODUCTION);
                Thread.sleep(2500);
            }

            // Precedence: a kept raw reply first, then the token after success, otherwise a cached
            // or locally built value.
            if (!failed && !TextUtils.isEmpty(lastResult)) {
                return lastResult;
            }
            if (!hasProfile) {
                String payload = "";
                String cached = ProfileCache.load(context);
                // With caching disabled, a stored value is decrypted and returned at once while an
                // upload runs in the background. Without a stored value, an upload starts only if
                // collection has failed.
                if (!Config.cacheEnabled) {
                    if (!TextUtils.isEmpty(cached)) {
                        cached = AppListCodec.decrypt(cached);
                        runAsync();
                        return cached;
                    } else {
                        payload = buildBody(infoCollector.getInfoJson());
                        if (FMAgent.mStatus.equals(FMAgent.STATUS_FAILED)) {
                            runAsync();
                        }
                    }
                } else {
                    payload = buildBody(infoCollector.getInfoJson());
                    runAsync();
                }
                // The returned value is the prefix followed by URL-safe Base64 of the body,
                // without padding or line breaks.
                cached = ServerConfig.prefix + Base64.encodeToString(payload.getBytes(ServerConfig.charset), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                // 1-15天使用生产环境，设置成线上环境
                if (appUsed >= 1 && appUsed < 15 && null != context) {
                    FMAgent.init(context, FMAgent.ENV_PRODUCTION);
                }
                LogUtil.info(decode("206256361438193a110e2c033b5b685d7e5d784b78", 94));
                return cached;
            } else {
                return token;
            }
        } catch (Throwable err) {
            JSONObject jsonObject = CollectorError.catchErr(err);
            return jsonObject.toString();
        }
    }

    public static void init() {
        // Installs JniBridge as KeyManager's crypto helper; this is needed before anything that
        // relies on KeyManager.
        KeyManager.setCryptoHelper(new JniBridge());
    }

    /**
     * Turns a lowercase hex string into bytes, undoes a chained XOR keyed by tt and reads the
     * bytes as UTF-8. An odd trailing character is ignored, and an empty input fails on d[0] and
     * returns "".
     */
    public static String decode(String decoded, int tt) {
        try {
            //第一步，将2个十六进制字符转成一个字节
            int skLen = decoded.length() / 2;
            char[] v = decoded.toCharArray();
            byte[] d = new byte[skLen];
            for (int ix = 0; ix < skLen; ix++) {
                //高4位左移后与低4位合并
                d[ix] = (byte) (("0123456789abcdef".indexOf(v[ix * 2]) << 4) | ("0123456789abcdef".indexOf(v[ix * 2 + 1])));
            }
            //数据解混淆
            byte t = (byte) (tt ^ 0x1e);
            int u = d.length;
            // The first byte uses a fixed mask. Each later byte is XORed with the byte before it,
            // as it was read, and with t, so with tt 30 the key t is 0 and only the chaining
            // remains.
            d[0] ^= 0x67;
            byte p = d[0];
            for (int i = 1; i < u; i++) {
                byte z = d[i];
                d[i] = (byte) (d[i] ^ p ^ t);
                p = z;
            }
            //第二步，字节按utf-8转成字符串
            String response = new String(d, "utf-8");
            return response;
        } catch (Exception jk) {
            jk.printStackTrace();
            return "";
        }
    }

}
