package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.ConnectivityManager;
import cn.zenbedex.android.collector.device.device.Provider;

final class ConnectivitySupplier implements Provider {

    private final ConnectivityManager connectivityManager;
    private final Context context;


    private ConnectivitySupplier(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    static ConnectivitySupplier create(Context context, ConnectivityManager connectivityManager) {
        return new ConnectivitySupplier(context, connectivityManager);
    }

    @Override
    public Object get() {

        return ObjectFactory.isConnected(context, connectivityManager);
    }
}
