package com.evvovel.booking.component.data;

/**
 * Pairs a display text with a value of any type. Only the text has a getter.
 */
public class SearchKeywordValue<T> {

    //region DATA
    private String text;
    private T value;

    //endregion

    //region INIT
    public SearchKeywordValue(String text, T value) {
        this.text = text;
        this.value = value;
    }
    //endregion

    //region PUBLIC METHOD
    public String getText() {
        return text;
    }
    //endregion

}
