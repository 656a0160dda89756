/*
 * Returns a string set through withValue when one is stored, otherwise ObjectFactory.fingerprint
 * for the instance's context.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

import android.content.Context;
import android.text.TextUtils;

final class PropertyProvider implements Provider {

    /**
     * Built with the no-argument constructor, so its context stays null.
     */
    private static PropertyProvider INSTANCE = new PropertyProvider();
    /**
     * Static, so withValue changes what get returns on every instance, including those made by
     * create.
     */
    private static String cachedValue;
    private Context context;

    static PropertyProvider withValue(String value) {

        cachedValue = value;

        return INSTANCE;
    }

    private PropertyProvider() {

    }

    public static PropertyProvider create(Context ctx) {

        return new PropertyProvider(ctx);
    }

    private PropertyProvider(Context ctx) {

        context = ctx;

    }

    @Override
    public Object get() {

        if (TextUtils.isEmpty(cachedValue)) {

            return ObjectFactory.fingerprint(context);
        } else {

            return cachedValue;
        }
    }
}
