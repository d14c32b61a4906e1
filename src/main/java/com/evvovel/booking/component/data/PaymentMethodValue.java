/*
 * Pairs a payment method kind with an optional saved card or newly entered CardData and makes the
 * combination Parcelable. The shorter constructors delegate to the full one and leave the card
 * fields they do not take as null.
 */
package com.evvovel.booking.component.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableCreditCard;

public class PaymentMethodValue implements Parcelable {

    private final PaymentMethodEnum paymentMethod;

    private final AvailableCreditCard creditCard;

    private final CardData newCreditCard;

    public PaymentMethodValue(PaymentMethodEnum paymentMethod, AvailableCreditCard creditCard, CardData newCreditCard) {
        this.paymentMethod = paymentMethod;
        this.creditCard = creditCard;
        this.newCreditCard = newCreditCard;
    }

    /**
     * For a newly entered card; the saved-card field stays null.
     */
    public PaymentMethodValue(PaymentMethodEnum paymentMethod, CardData newCreditCard) {
        this(paymentMethod, null, newCreditCard);
    }

    /**
     * For a saved card; the new-card field stays null.
     */
    public PaymentMethodValue(PaymentMethodEnum paymentMethod, AvailableCreditCard creditCard) {
        this(paymentMethod, creditCard, null);
    }

    public PaymentMethodValue(PaymentMethodEnum paymentMethod) {
        this(paymentMethod, null, null);
    }

    public PaymentMethodEnum getPaymentMethod() {
        return paymentMethod;
    }

    public AvailableCreditCard getCreditCard() {
        return creditCard;
    }

    public CardData getNewCreditCard() {
        return newCreditCard;
    }

    /**
     * Reads back in the order of writing: the enum through Java serialization, then each card
     * through readValue, which restores null when the field was written as null.
     */
    protected PaymentMethodValue(Parcel in) {
        paymentMethod = (PaymentMethodEnum) in.readSerializable();
        creditCard = (AvailableCreditCard) in.readValue(AvailableCreditCard.class.getClassLoader());
        newCreditCard = (CardData) in.readValue(AvailableCreditCard.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each card, so either card may be null; enums are
        // Serializable by default, so writeSerializable works for the method.
        dest.writeSerializable(paymentMethod);
        dest.writeValue(creditCard);
        dest.writeValue(newCreditCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethodValue> CREATOR = new Creator<PaymentMethodValue>() {
        @Override
        public PaymentMethodValue createFromParcel(Parcel in) {
            return new PaymentMethodValue(in);
        }

        @Override
        public PaymentMethodValue[] newArray(int size) {
            return new PaymentMethodValue[size];
        }
    };
}
