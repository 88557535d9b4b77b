// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): the calls of
// AppsFlyerManager only; start and logEvent are written to the log, nothing leaves the device.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        started = true;
        Log.i(TAG, "start");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, (started ? "logEvent " : "logEvent before start ") + eventName + " " + eventValues);
    }
}
