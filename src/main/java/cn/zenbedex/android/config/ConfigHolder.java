package cn.zenbedex.android.config;

import cn.zenbedex.android.risk.RiskChecker;
import cn.zenbedex.android.risk.RiskCollector;

public class ConfigHolder implements RiskCollector {
    private String token;
    private RiskChecker checker;

    @Override
    public RiskChecker getChecker() {
        if (checker == null) {
            return new EmptyChecker();
        }

        return checker;
    }

    public void setChecker(RiskChecker checker) {
        this.checker = checker;
    }

    @Override
    public boolean isCollected() {
        return checker != null;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
