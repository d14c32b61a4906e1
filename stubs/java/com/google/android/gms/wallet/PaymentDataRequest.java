// Stand-in for Google Pay (com.google.android.gms.wallet), not served: a request for the user's payment data; the stand-in's answer does not depend on it.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
