package cn.zenbedex.android.device.collector;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.collector.device.DeviceIdCollector;
import cn.zenbedex.android.risk.source.DataSources;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The identifier collectors of this package, each as a {@link DataSources.Source}, by its class's name.
 */
public final class IdSources {

    public static Map<String, DataSources.Source> of(final Context context) {
        Map<String, DataSources.Source> sources = new LinkedHashMap<String, DataSources.Source>();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        put(sources, "ContextIdCollector", ContextIdCollector.create(context));
        put(sources, "DefaultCollector", DefaultCollector.create());
        put(sources, "LocationIdCollector", LocationIdCollector.create(context, locationManager));
        put(sources, "SingletonCollector", SingletonCollector.getInstance());
        put(sources, "DelegatingCollector", DelegatingCollector.create(new DataSources.Source() {
            @Override
            public Object getValue() {
                return DeviceIdCollector.collect(context);
            }
        }));
        return sources;
    }

    private static void put(Map<String, DataSources.Source> sources, String name, final DeviceCollector collector) {
        sources.put(name, new DataSources.Source() {
            @Override
            public Object getValue() throws Throwable {
                return collector.collect();
            }
        });
    }
}
