/*
 * Holds a shared argument key string for the toolbar position.
 */
package com.evvovel.appb2b.ualamultivenue.fragment.support;

public class ArgKb {

    public static final String ARG_TOOLBAR_POS = "ARG_TOOLBAR_POS";
}
