package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Provider;

final class AccountInfoProvider implements Provider {

    private Context context;

    private AccountInfoProvider(Context context) {
        this.context = context;
    }

    public static AccountInfoProvider create(Context context) {
        return new AccountInfoProvider(context);
    }

    @Override
    public Object get() {

        return ObjectFactory.accountCount(context);
    }
}
