/*
 * Logs a warning each time the observed lifecycle reaches ON_STOP, reported as the app moving to
 * background, or ON_START, reported as moving to foreground; the constructor only keeps the given
 * AppLifecycle in manager.
 */
package com.library.common.base;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ui.AppLifecycle;

public class AppLifecycleManager$1 implements LifecycleObserver {

    public final AppLifecycle manager;


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        Log.w("AAAA", "app moved to background");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        Log.w("AAAA", "app moved to foreground");
    }

    public AppLifecycleManager$1(AppLifecycle manager) {
        this.manager = manager;
    }
}
