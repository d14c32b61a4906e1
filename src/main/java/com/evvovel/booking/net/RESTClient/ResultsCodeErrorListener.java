/*
 * Callback for HTTP outcomes that carries a typed result, a typed error body and the status code.
 * Its package-private MT methods repost each outcome onto the Android main thread before calling
 * the abstract handlers.
 */
package com.evvovel.booking.net.RESTClient;

import android.os.Handler;
import android.os.Looper;

public abstract class ResultsCodeErrorListener<T, K> {
    public abstract void onSuccess(T result, K errorBody, Integer codeHttp);
    public abstract void onFailure(Throwable t);

    void onSuccessMT(T result, K errorBody, Integer codeHttp){
        // Each call creates a new Handler on the main looper. The posted runnable runs later,
        // after the current main-thread work, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess(result, errorBody, codeHttp);
            }
        });

    }

    void onFailureMT(final Throwable t){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(t);
            }
        });
    }
}
