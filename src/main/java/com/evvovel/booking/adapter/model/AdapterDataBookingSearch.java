/*
 * A search text field of type BOOKING_SEARCH built on the generic edit element, with a built-in
 * action and its own String change listener.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataBookingSearch extends AdapterDataGenericEdit {

    private AdapterDataValueChangeListener<String> changeListener;

    public AdapterDataBookingSearch(String key, String value, String hint,
                                    AdapterDataValueChangeListener<String> changeListener) {
        // The built-in action ignores the element and calls openedEditText on the handler it
        // receives; it returns null because its result type is Void.
        super(AdapterDataElementType.BOOKING_SEARCH, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                data.openedEditText();
                return null;
            }
        }, key, value, false, null);
        this.changeListener = changeListener;
        this.hint = hint;
        this.editType = AdapterDataTextEditType.TEXT;
    }

    /**
     * Overrides the parent's getter so that callers get the listener stored here.
     */
    @Override
    public AdapterDataValueChangeListener<String> getChangeListener() {
        return changeListener;
    }
}
