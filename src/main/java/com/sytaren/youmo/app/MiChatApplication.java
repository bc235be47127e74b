/*
 * Initialises the TLS and IM libraries at start-up and keeps a static reference to itself for
 * getContext(). A lifecycle callback adds each activity when it is created and removes it when it
 * is destroyed, so the list holds the activities still alive. finishActivity finishes them all;
 * exit does that and then kills the process.
 */
package com.sytaren.youmo.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.mm.qcloud.tlslib.service.TlsBusiness;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

/** The application: app context, and the open activities so the app can close them. */
public class MiChatApplication extends Application {
    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static MiChatApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static MiChatApplication getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TlsBusiness.init(this);
        TIMManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void finishActivity() {
        // Iterates over a copy so that the destroy callback removing entries cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void exit() {
        finishActivity();
        // Killing the process right after the finish() calls means the activities may not reach
        // onDestroy.
        Process.killProcess(Process.myPid());
    }
}
