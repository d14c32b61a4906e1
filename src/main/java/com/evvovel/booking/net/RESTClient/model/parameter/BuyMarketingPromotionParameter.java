/*
 * Carries one nullable Integer id, fixed at construction and only read afterwards.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class BuyMarketingPromotionParameter {
    private final Integer id;

    public BuyMarketingPromotionParameter(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
