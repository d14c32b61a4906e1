/*
 * Callback base for results that carry a body, a parsed error body and an Integer code. The MT
 * methods post to the main looper, so the abstract handlers run on the main thread.
 */
package com.evvovel.common.net;

import android.os.Handler;
import android.os.Looper;

public abstract class ResultsCodeErrorListener<T, K> {

    public abstract void onSuccess(T responseObj, K errorBodyObj, Integer code);
    public abstract void onFailure(Throwable t);

    //MT = MainThread
    public void onSuccessMT(final T responseObj, final K errorBodyObj, final Integer code) {
        // Posting queues the call, so onSuccess runs later even when the caller is already on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess(responseObj, errorBodyObj, code);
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
