/*
 * Wraps one integer code, fixed at construction and exposed read-only.
 */
package com.evvovel.common.model.error;

public class HTTPResultCodeResult
{
    private int code;

    public HTTPResultCodeResult(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
