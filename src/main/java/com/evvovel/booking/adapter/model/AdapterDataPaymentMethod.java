package com.evvovel.booking.adapter.model;

public class AdapterDataPaymentMethod extends AdapterDataGenericElementWithValue<Boolean> {

    private static String mKey = "AdapterDataPaymentMethod";

    public AdapterDataPaymentMethod(Boolean data) {
        this(data, false);
    }

    public AdapterDataPaymentMethod(Boolean data, boolean infoPage) {
        super(infoPage ? AdapterDataElementType.PAYMENT_METHOD_INFO_PAGE:AdapterDataElementType.PAYMENT_METHOD, mKey, data);
    }
}
