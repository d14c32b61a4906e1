/*
 * Gathers the data for one booking request: the chosen slots, a preview flag, promotion ids,
 * payment and wallet options, replaced appointment ids and marketing promotion details. All fields
 * are final and set only by the single constructor. pay_online is the only field normalized there.
 * Every other Boolean, Integer or list may stay null exactly as passed.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;

import java.util.List;

public class BookingsParameter {

    private final List<Slot> appointments;
    private final Boolean preview;
    private final Integer promotion_id;
    private final String customer_promotion_id;
    private final Boolean pay_online;
    private final Boolean use_wallet;
    private final List<Integer> replacing_appointments_ids;
    private final Integer marketing_promotion_id;
    private final MarketingPromotionsParameter marketing_promotions;

    public BookingsParameter(List<Slot> appointments, Boolean preview, Integer promotion_id, String customer_promotion_id, Boolean pay_online, Boolean use_wallet, List<Integer> replacing_appointments_ids, Integer marketing_promotion_id, MarketingPromotionsParameter marketing_promotions) {
        this.appointments = appointments;
        this.preview = preview;
        this.promotion_id = promotion_id;
        this.customer_promotion_id = customer_promotion_id;
        // A null pay_online becomes false, so getPay_online never returns null and an omitted
        // choice is sent as an explicit false. preview and use_wallet get no such default.
        if(pay_online == null) {
            this.pay_online = false;
        } else {
            this.pay_online = pay_online;
        }
        this.use_wallet = use_wallet;
        this.replacing_appointments_ids = replacing_appointments_ids;
        this.marketing_promotion_id = marketing_promotion_id;
        this.marketing_promotions = marketing_promotions;
    }

    public List<Slot> getAppointments() {
        return appointments;
    }

    public Boolean getPreview() {
        return preview;
    }

    public Integer getPromotion_id() {
        return promotion_id;
    }

    public String getCustomer_promotion_id() {
        return customer_promotion_id;
    }

    public Boolean getPay_online() {
        return pay_online;
    }

    public Boolean getUse_wallet() {
        return use_wallet;
    }

    public List<Integer> getReplacing_appointments_ids() {
        return replacing_appointments_ids;
    }

    public Integer getMarketing_promotion_id() {
        return marketing_promotion_id;
    }

    public MarketingPromotionsParameter getMarketing_promotions() {
        return marketing_promotions;
    }
}
