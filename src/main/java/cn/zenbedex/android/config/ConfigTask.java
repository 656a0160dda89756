package cn.zenbedex.android.config;

import java.lang.ref.WeakReference;
import java.util.Observer;

/**
 * Requests the configuration for an account and tells the observer.
 */
class ConfigTask implements Runnable {

    private final String account;
    private final WeakReference<Observer> observer;

    ConfigTask(String account, Observer observer) {
        this.account = account;
        this.observer = new WeakReference<Observer>(observer);
    }

    @Override
    public void run() {
        ConfigCollector.refresh(account, observer);
    }
}
