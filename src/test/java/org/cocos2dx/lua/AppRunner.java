package org.cocos2dx.lua;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: runs the app in the Robolectric host and one job of it by name, with its input. */
public class AppRunner {

    public static void main(String[] args) {
        System.setProperty("job", args.length > 0 ? args[0] : "start");
        System.setProperty("input", args.length > 1 ? args[1] : "");
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
