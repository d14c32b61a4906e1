/*
 * Callbacks the top bar invokes for its back, search, share and favorite buttons.
 */
package com.evvovel.booking.component.booking;

public interface BookingTopBar2020Handler {

    void back();

    void search();

    void share();

    void favorite();

}
