package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.ConnectivityManager;
import cn.zenbedex.android.collector.device.device.Provider;

final class OaidServiceClient implements Provider {

    private final ConnectivityManager connectivityManager;
    private final Context context;


    private OaidServiceClient(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    static OaidServiceClient create(Context context, ConnectivityManager connectivityManager) {
        return new OaidServiceClient(context, connectivityManager);
    }

    @Override
    public Object get() {

        return ObjectFactory.createConnectivityInfo(context, connectivityManager);
    }
}
