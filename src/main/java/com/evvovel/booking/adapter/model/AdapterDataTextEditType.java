/*
 * Input kinds a text-edit element can declare through its editType argument.
 */
package com.evvovel.booking.adapter.model;

public enum AdapterDataTextEditType {
    PASSWORD,
    EMAIL,
    TEXT,
    PHONE,
    TEXT_MULTI_LINE,
    NUMBER,
    CREDIT_CARD;
}
