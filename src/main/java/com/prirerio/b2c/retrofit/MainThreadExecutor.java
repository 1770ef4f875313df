/*
 * Runs each submitted task later on the main looper by posting it through one Handler, so
 * callbacks may touch views.
 */
package com.prirerio.b2c.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Delivers Retrofit callbacks on the main thread, as Retrofit does by itself only on Dalvik.
 */
class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
