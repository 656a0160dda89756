// Stand-in for AnyThink's status of a placement's ad.
package com.anythink.core.api;

public class ATAdStatusInfo {
    boolean loading;
    boolean ready;

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }
}
