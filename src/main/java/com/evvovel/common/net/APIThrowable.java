/*
 * Throwable that carries only an integer code, read back through getCode.
 */
package com.evvovel.common.net;

public class APIThrowable extends Throwable {

    private final int code;

    public APIThrowable(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
