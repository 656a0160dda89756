package cn.zenbedex.android.collector.device;

import java.util.Comparator;

/**
 * Orders ids by how many sources hold them, most first.
 */
class CountComparator implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        int countA = (Integer) DeviceIdCollector.sourceCounts.get(a);
        int countB = (Integer) DeviceIdCollector.sourceCounts.get(b);
        return countA != countB ? countB - countA : ((String) a).compareTo((String) b);
    }
}
