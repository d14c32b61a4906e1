// Stand-in for Google Pay (com.google.android.gms.wallet), not served: the question whether the user can pay with Google Pay; the stand-in's answer does not depend on it.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
