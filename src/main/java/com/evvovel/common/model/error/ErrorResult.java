/*
 * Gson target for a JSON error body; getError returns null when the body has no error field.
 */
package com.evvovel.common.model.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body {"error": "..."} sent with a failed request.
 */
public class ErrorResult {

    @Expose
    @SerializedName("error")
    private String error;

    /**
     * No args constructor for use in serialization
     */
    public ErrorResult() {
    }

    public String getError() {
        return error;
    }
}
