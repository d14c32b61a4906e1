/*
 * Pairs a code string with a list of Slot objects. The constructor stores the list reference as
 * given and does not copy it.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;

import java.util.List;

public class PromotionUsabilitiesParameter {

    private String code;
    private List<Slot> appointments;

    public PromotionUsabilitiesParameter(String code, List<Slot> appointments){
        this.code = code;
        this.appointments = appointments;
    }

    public String getCode() {
        return code;
    }

    public List<Slot> getAppointments() {
        return appointments;
    }
}
