/*
 * Callback base for results that may come with a parsed error body, as
 * APIClientManager.appointments delivers them. onSuccessMT and onFailureMT post to the main
 * looper, so onSuccess and onFailure run on the main thread.
 */
package com.evvovel.common.net;

import android.os.Handler;
import android.os.Looper;

public abstract class ResultsErrorListener<T, K> {

    public abstract void onSuccess(T responseObj, K errorBodyObj);
    public abstract void onFailure(Throwable t);

    //MT = MainThread
    public void onSuccessMT(final T responseObj, final K errorBodyObj) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess(responseObj, errorBodyObj);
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
