/*
 * Section title row for account settings, holding the title text under one fixed key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAccountSettingsTitle extends AdapterDataGenericElementWithValue<String> {

    public AdapterDataAccountSettingsTitle(String value) {
        super(AdapterDataElementType.ACCOUNT_SETTINGS_TITLE, "AdapterDataAccountSettingsTitle", value);
    }

}
