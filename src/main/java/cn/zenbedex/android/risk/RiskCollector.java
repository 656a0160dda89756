package cn.zenbedex.android.risk;

/**
 * 风险名单采集SDK入口
 */
public interface RiskCollector {
    /**
     * 获取采集完成后的风险名单检测API对象
     * @return 返回{@link RiskChecker}的实现对象
     */
    RiskChecker getChecker();

    /**
     * 检测SDK是否完成数据采集
     * @return 是成功完成数据采集返回true，未执行或未完成返回false。
     */
    boolean isCollected();
}
