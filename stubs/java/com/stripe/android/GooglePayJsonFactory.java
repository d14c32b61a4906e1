// Stand-in for Stripe Android (com.stripe.android; served only as 16.0.0, which does not build here): writes Google Pay requests; the Google Pay stand-in reads none of their content, so they hold only the API version.
package com.stripe.android;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayJsonFactory {

    public GooglePayJsonFactory(Activity activity, boolean isJcbEnabled) {
    }

    public JSONObject createIsReadyToPayRequest(Object billingAddressParameters, Boolean existingPaymentMethodRequired) {
        return request();
    }

    public JSONObject createPaymentDataRequest(TransactionInfo transactionInfo, Object billingAddressParameters,
                                               Object shippingAddressParameters, boolean isEmailRequired, Object merchantInfo) {
        return request();
    }

    private static JSONObject request() {
        try {
            return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class TransactionInfo {

        public enum TotalPriceStatus {
            Final
        }

        public TransactionInfo(String currencyCode, TotalPriceStatus totalPriceStatus, String countryCode,
                               String transactionId, Integer totalPrice) {
        }
    }
}
