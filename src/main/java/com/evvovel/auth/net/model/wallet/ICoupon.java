/*
 * Shared accessors for the validity window and country, implemented by both result types.
 */
package com.evvovel.auth.net.model.wallet;

@SuppressWarnings("unused")
public interface ICoupon {
    String getValidFrom();
    String getValidTo();
    Integer getCountryId();
}
