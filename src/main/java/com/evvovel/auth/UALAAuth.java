/*
 * Process-wide static settings set in one initialize call: the venue group, three feature flags
 * and a UALAStyle. Until initialize runs, readers see null or false, so it has to come before any
 * code that reads these fields.
 */
package com.evvovel.auth;

import com.evvovel.common.kb.style.UALAStyle;

public class UALAAuth {
    /**
     * initialize does not set this field. It starts as an empty string and keeps whatever value it
     * has across later initialize calls.
     */
    public static String bookingTokenPush = "";
    public static String currentVenueGroup;
    public static boolean isHappyBoxEnabled;
    public static UALAStyle style;
    public static boolean isFunkmartini;
    public static boolean isMultilanguage;

    public static void initialize(String currentVenueGroup,
                                  boolean isHappyBoxEnabled,
                                  UALAStyle style,
                                  boolean isFunkmartini,
                                  boolean isMultilanguage) {
        UALAAuth.currentVenueGroup = currentVenueGroup;
        UALAAuth.isHappyBoxEnabled = isHappyBoxEnabled;
        UALAAuth.isFunkmartini = isFunkmartini;
        UALAAuth.isMultilanguage = isMultilanguage;
        UALAAuth.style = style;
    }
}
