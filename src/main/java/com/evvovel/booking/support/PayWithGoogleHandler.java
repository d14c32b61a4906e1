/*
 * Outcome callbacks for one Google Pay payment attempt.
 */
package com.evvovel.booking.support;

public interface PayWithGoogleHandler {

    void success();
    void cancelled();
    void error(Exception e);

}
