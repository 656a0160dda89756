/*
 * Collects risk reports and returns the JSON of one of them. add drops null or empty reports, puts
 * those with data at the head of the list and sets primaryFound; toJson then walks the list front
 * to back for the first match.
 */
package cn.zenbedex.android.collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 报告收集器，优先返回主报告的数据
 */

public class ReportCollector {
    /**
     * 报告集合
     */
    private List reports = new ArrayList();
    private boolean primaryFound = false;


    /**
     * 新增报告
     */
    synchronized void add(RiskReport report) {

        if (report == null || report.isEmpty()) {
            return;
        }
        // 优先的报告插入到列表头部
        if (report.hasAnyData()) {
            reports.add(0, report);
        } else {
            reports.add(report);
        }
        // Once set, the flag stays true for every later add.
        primaryFound |= report.hasAnyData();
    }


    public synchronized JSONObject toJson() {
        if (reports.isEmpty()) {
            return null;
        }

        RiskReport validReport = null;
        Iterator<RiskReport> itr = reports.iterator();
        while (itr.hasNext()) {
            RiskReport report = itr.next();

            // When primaryFound is set, data1 must be present; otherwise data6 must be.
            if (report != null && ((isPrimaryFound() && report.data1 != null) || (!isPrimaryFound() && report.data6 != null))) {
                validReport = report;
                break;
            }
        }

        if (validReport == null) {
            // No match gives an empty object, unlike the null returned for an empty list.
            return new JSONObject();
        }

        return validReport.toJson();
    }


    /**
     * 是否收集到优先的报告
     */
    public boolean isPrimaryFound() {
        return primaryFound;
    }

}
