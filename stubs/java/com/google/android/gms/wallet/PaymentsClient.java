// Stand-in for Google Pay (com.google.android.gms.wallet), not served: answers "not ready to pay" and declines every payment, unless a test has called setPaidForTests(true).
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static volatile boolean paid;

    PaymentsClient() {
    }

    /** For tests only: true makes Google Pay ready and every payment sheet return a card. */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(paid);
    }

    /** The payment sheet's outcome: a card's payment data, or cancelled. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        // The library's task instead fails with a resolvable exception that resolveTask turns into
        // the sheet; in this stub the task already holds the sheet's outcome.
        if (!paid) {
            return Tasks.forCanceled();
        }
        return Tasks.forResult(new PaymentData("{\"apiVersion\":2,\"apiVersionMinor\":0,\"paymentMethodData\":{\"type\":\"CARD\","
                + "\"info\":{\"cardNetwork\":\"VISA\",\"cardDetails\":\"4242\"},"
                + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok_stand_in\"}}}"));
    }
}
