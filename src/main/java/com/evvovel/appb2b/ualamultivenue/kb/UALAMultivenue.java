/*
 * Stores the app-wide configuration in a static field; CONFIG stays null until initialize is
 * called.
 */
package com.evvovel.appb2b.ualamultivenue.kb;

public class UALAMultivenue {

    public static UALAMultivenueConfig CONFIG;

    public static void initialize(UALAMultivenueConfig config) {
        UALAMultivenue.CONFIG = config;
    }
}
