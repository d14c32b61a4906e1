/*
 * Single-value callback base whose MT methods post onSuccess or onFailure to the main looper, so
 * implementations can touch UI state. The Throwable given to onFailure may be null.
 */
package com.evvovel.common.net;

import android.os.Handler;
import android.os.Looper;

public abstract class ResultsListener<T> {

    public abstract void onSuccess(T responseObj);
    public abstract void onFailure(Throwable t);

    //MT = MainThread
    public void onSuccessMT(final T responseObj) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess(responseObj);
            }
        });
    }

    //MT = MainThread
    public void onFailureMT(final Throwable t) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(t);
            }
        });
    }
}
