/*
 * Stand-in for Google Play services (maps, location, places): the map renderer and the Play services
 * app are not on these machines. Only the members the app calls.
 * A result worked out on a background thread: await it there, or have it delivered on the main thread.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PendingResult<R extends Result> {
    private final FutureTask<R> task;
    private final R failed;

    public PendingResult(Callable<R> work, R failed) {
        this.task = new FutureTask<>(work);
        this.failed = failed;
        new Thread(task, "PendingResult").start();
    }

    public R await(long time, TimeUnit unit) {
        try {
            return task.get(time, unit);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A timeout, an interruption or a thrown error all give the one fixed failed result,
            // with no separate timeout status as in Play services.
            return failed;
        }
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final R result = await(60, TimeUnit.SECONDS);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }, "PendingResult callback").start();
    }
}
