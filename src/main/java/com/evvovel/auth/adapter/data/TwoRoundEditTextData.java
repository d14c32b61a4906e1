/*
 * Groups two EditTextValue inputs in a fixed first and second order; each keeps its own LiveData
 * state.
 */
package com.evvovel.auth.adapter.data;

public class TwoRoundEditTextData {

    private final EditTextValue first;
    private final EditTextValue second;

    public TwoRoundEditTextData(EditTextValue first, EditTextValue second) {
        this.first = first;
        this.second = second;
    }

    public EditTextValue getFirst() {
        return first;
    }

    public EditTextValue getSecond() {
        return second;
    }
}
