/*
 * Immutable pair of a venue treatment and the ISO currency code used with it, set once in the
 * constructor and only read afterwards.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public class AbstractAdapterDataTreatmentValue {

    private final VenueTreatment venueTreatment;
    private final String currencyIsoCode;

    public AbstractAdapterDataTreatmentValue(VenueTreatment venueTreatment,String currencyIsoCode){
        this.venueTreatment = venueTreatment;
        this.currencyIsoCode = currencyIsoCode;
    }

    public VenueTreatment getVenueTreatment() {
        return venueTreatment;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

}
