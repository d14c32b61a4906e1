/*
 * Lists the account sections that a pager entry can point to.
 */
package com.evvovel.auth.fragment.support.pager;

public enum AccountPagerValueEnum {
    reservations, orders, wallet, coupon, profile, history, appointment_last_rate, appointment_last_rebook;

    /**
     * Ordinals out of range, such as -1 or 8, return reservations instead of throwing.
     */
    public static AccountPagerValueEnum fromOrdinal(int ordinal) {
        for (AccountPagerValueEnum ape : AccountPagerValueEnum.values()) {
            if (ape.ordinal() == ordinal)
                return ape;
        }
        return AccountPagerValueEnum.reservations;
    }

}
