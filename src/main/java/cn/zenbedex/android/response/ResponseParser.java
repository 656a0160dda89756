/*
 * Checks a JSON reply carrying signed configuration. When the reply is valid and brings a new
 * version, it hands the configuration to ConfigPusher and stores the version, config and keys in
 * preferences. Missing fields, malformed JSON and rejected replies all yield an empty
 * ConfigHolder.
 */
package cn.zenbedex.android.response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.common.util.StringHasher;
import cn.zenbedex.android.config.ConfigHolder;
import cn.zenbedex.android.config.ConfigPusher;
import cn.zenbedex.android.crypto.KeyManager;
import cn.zenbedex.android.risk.RiskCollector;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser implements ResponseHandler {

    @Override
    public RiskCollector parse(String result, PublicKey publicKey, PrivateKey privateKey, String vk) {

        try {
            JSONObject jsonObject = new JSONObject(result);

            String code = jsonObject.getString("code");

            if ("000".equals(code)) {

                JSONObject res = jsonObject.getJSONObject("result");

                // getString throws JSONException for a missing s, k or c, which the catch turns
                // into an empty ConfigHolder. Only v may be absent, since optString then gives an
                // empty string.
                String v = res.optString("v");
                String s = res.getString("s");
                String b = res.getString("k");
                String ck = res.getString("c");

                // Flags 10 are Base64 URL_SAFE | NO_WRAP, the same encoding used for the server
                // key and the stored private key.
                String publicKeyBase64 = new String(Base64.encode(publicKey.getEncoded(), 10));

                Context context = AppContext.getContext();

                // the signature covers our public key, the server key, the version and the config
                String check = StringHasher.hash(new StringBuilder(publicKeyBase64).append(b).append(v).append(ck).toString());

                // The reply is accepted only when the signature matches and v is a non-empty
                // version that differs from vk, so a reply carrying the current version is
                // ignored.
                if (!TextUtils.isEmpty(s) && s.equals(check) && !TextUtils.isEmpty(v) && !v.equals(vk)) {

                    byte[] bk = Base64.decode(b, 10);
                    PublicKey serverPublicKey = KeyManager.parsePublicKey(bk);

                    RiskCollector tmp = ConfigPusher.parse(ck, serverPublicKey, privateKey, v);

                    // Values are saved only when the parsed config reports collected data, so a
                    // failed parse leaves the previously stored values in place.
                    if (tmp.isCollected()) {
                        PreferenceHelper.put(context, "vk", v);
                        PreferenceHelper.put(context, "ck", ck);
                        PreferenceHelper.put(context, "bk", b);
                        PreferenceHelper.put(context, "ik", new String(Base64.encode(privateKey.getEncoded(), 10)));
                    }

                    return tmp;

                } else if (TextUtils.isEmpty(ck) || ck.equals("null")) {
                    clearKeys(context);
                }

            }
        } catch (JSONException je) {
            return new ConfigHolder();
        }

        return new ConfigHolder();
    }

    /**
     * Writes empty strings rather than removing the keys.
     */
    private void clearKeys(Context context) {
        PreferenceHelper.put(context, "vk", "");
        PreferenceHelper.put(context, "ck", "");
        PreferenceHelper.put(context, "bk", "");
        PreferenceHelper.put(context, "ik", "");
    }
}
