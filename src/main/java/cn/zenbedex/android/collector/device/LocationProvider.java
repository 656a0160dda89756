/*
 * Holds a Context and a LocationManager supplied by the caller and exposes, through both call and
 * query, the Integer that ObjectFactory.locationStatus computes from the two.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.LocationProvider
 * @description 定位提供者
 */

final class LocationProvider implements Task {

    /** 上下文 */
    private Context context;

    /** 位置管理器 */
    private final LocationManager manager;


    @Override
    public Object call() throws Throwable {
        // Returns query's boxed Integer as an Object so the class fits the Task contract.
        return query();
    }

    /**
     * 构造函数
     *
     * @param context
     * @param manager
     */
    private LocationProvider(Context context, LocationManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * 创建
     *
     * @param context
     * @param manager
     * @return
     */
    public static LocationProvider create(Context context, LocationManager manager) {
        return new LocationProvider(context, manager);
    }

    /**
     * 定位状态
     *
     * @return
     */
    public Integer query() {
        // The manager is received from the caller rather than looked up here, so the manager given
        // to create is the one consulted. Both references are passed on unchanged on each query.
        return ObjectFactory.locationStatus(context, manager);
    }
}
