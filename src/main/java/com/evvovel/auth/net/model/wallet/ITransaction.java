/*
 * Read accessors for creation time, amount in cents and a recharge flag.
 */
package com.evvovel.auth.net.model.wallet;

@SuppressWarnings("unused")
public interface ITransaction {
    String getCreatedAt();
    Integer getAmountCents();
    Boolean getRecharge();
}
