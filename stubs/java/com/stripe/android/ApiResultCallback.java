// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): the outcome of an asynchronous Stripe call, on the main thread.
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
