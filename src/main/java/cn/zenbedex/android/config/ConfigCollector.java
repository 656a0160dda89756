package cn.zenbedex.android.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.common.CommonParams;
import cn.zenbedex.android.common.RequestSigner;
import cn.zenbedex.android.common.TaskExecutor;
import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.crypto.KeyManager;
import cn.zenbedex.android.response.ResponseAdapter;
import cn.zenbedex.android.response.ResponseParser;
import cn.zenbedex.android.risk.RiskCollector;

import java.lang.ref.WeakReference;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Use this class for requesting the configuration and getting a {@link RiskCollector}
 * built from the stored keys.
 */
public class ConfigCollector {

    private static RiskCollector collect(String account, boolean localMode, Observer observer) {
        Context context = AppContext.getContext();
        String publicKey = (String) PreferenceHelper.get(context, "bk", "");
        String privateKey = (String) PreferenceHelper.get(context, "ik", "");
        String keyId = (String) PreferenceHelper.get(context, "ck", "");
        String extra = (String) PreferenceHelper.get(context, "vk", "");

        if (!localMode) {
            TaskExecutor.execute(new ConfigTask(account, observer));
        }

        if (!TextUtils.isEmpty(publicKey) &&
                !TextUtils.isEmpty(privateKey) &&
                !TextUtils.isEmpty(keyId)) {
            PublicKey pk = KeyManager.parsePublicKey(Base64.decode(publicKey, Base64.URL_SAFE | Base64.NO_WRAP));
            PrivateKey prk = KeyManager.parsePrivateKey(Base64.decode(privateKey, Base64.URL_SAFE | Base64.NO_WRAP));
            if (pk != null && prk != null) {
                ConfigNotifier notifier = new ConfigNotifier();
                notifier.register(new ResponseAdapter());
                return notifier.fetch(keyId, pk, prk, extra);
            }
        }

        return createHolder();
    }

    /**
     * Gets a RiskCollector instance without a checker; its checker falls back to {@link EmptyChecker}.
     *
     * @return {@link ConfigHolder} instance
     */
    public static RiskCollector createHolder() {
        return new ConfigHolder();
    }

    /**
     * Get the RiskCollector instance and start the config task.
     *
     * @param account  account of partner
     * @param observer observer handed to the config task
     * @return RiskCollector built from the stored keys, or an empty holder
     */
    public static RiskCollector collect(String account, Observer observer) {
        return collect(account, false, observer);
    }

    /**
     * Get the RiskCollector instance from the stored keys without starting the config task.
     *
     * @return RiskCollector built from the stored keys, or an empty holder
     */
    public static RiskCollector collectLocal() {
        return collect(null, true, null);
    }

    static void refresh(String account, WeakReference wr) {
        KeyPair keyPair = KeyManager.generateKeyPair();
        if (keyPair == null || keyPair.getPublic() == null || keyPair.getPrivate() == null) {
            return;
        }

        String requestUrl = signRequest(account, new String(Base64.encode(keyPair.getPublic().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP)));
        LogUtil.dev("Collect config -->" + requestUrl);

        ConfigNotifier notifier = new ConfigNotifier();
        Observer observer = (Observer) wr.get();
        if (observer != null) {
            notifier.addObserver(observer);
        }

        notifier.register(new ResponseParser());
        notifier.fetch(requestUrl, keyPair.getPublic(), keyPair.getPrivate(), "");
        notifier.deleteObservers();
    }

    private static String signRequest(String account, String key) {
        Context context = AppContext.getContext();
        String packageName = context != null ? context.getPackageName() : "";

        Map map = new HashMap();
        map.put("partnerCode", account);
        map.put("channelCode", CommonParams.channelCode);
        map.put("appPackageName", packageName);
        map.put("s", key);

        String baseUrl = RequestSigner.buildUrl(CommonParams.endpoint, map);
        return RequestSigner.sign(baseUrl);
    }
}
