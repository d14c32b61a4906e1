/*
 * Wraps one integer HTTP result code, fixed at construction and exposed only through a getter.
 */
package com.evvovel.booking.net.RESTClient.model.error;

public class HTTPResultCodeResult {
    private int code;

    public HTTPResultCodeResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
