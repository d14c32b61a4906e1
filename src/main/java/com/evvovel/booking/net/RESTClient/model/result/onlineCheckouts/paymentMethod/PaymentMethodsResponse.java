/*
 * Wraps the online payment methods found under available_online_payment_methods in the JSON and
 * passes them through Parcels as one list. AvailableOnlinePaymentMethod's own Parcelable code
 * writes and reads each element.
 */
package com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsResponse implements Parcelable {
    @SerializedName("available_online_payment_methods")
    @Expose
    private List<AvailableOnlinePaymentMethod> availableOnlinePaymentMethods = new ArrayList<>();

    public PaymentMethodsResponse() {
    }

    public List<AvailableOnlinePaymentMethod> getAvailableOnlinePaymentMethods() {
        return availableOnlinePaymentMethods;
    }

    public void setAvailableOnlinePaymentMethods(List<AvailableOnlinePaymentMethod> availableOnlinePaymentMethods) {
        this.availableOnlinePaymentMethods = availableOnlinePaymentMethods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written together with its class name, which is why the reader below
        // needs a class loader that can find AvailableOnlinePaymentMethod.
        dest.writeList(this.availableOnlinePaymentMethods);
    }

    protected PaymentMethodsResponse(Parcel in) {
        // A fresh list is assigned before reading because readList appends into the list it is
        // given rather than returning a new one.
        this.availableOnlinePaymentMethods = new ArrayList<>();
        in.readList(this.availableOnlinePaymentMethods, AvailableOnlinePaymentMethod.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethodsResponse> CREATOR = new Creator<PaymentMethodsResponse>() {
        @Override
        public PaymentMethodsResponse createFromParcel(Parcel source) {
            return new PaymentMethodsResponse(source);
        }

        @Override
        public PaymentMethodsResponse[] newArray(int size) {
            return new PaymentMethodsResponse[size];
        }
    };
}
