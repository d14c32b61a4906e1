/*
 * Global static settings; CONFIG must be assigned before APIClientManager is first used.
 */
package com.evvovel.common.net;

public class NetKb {

    public static NetConfig CONFIG;

    public static String ONE_SIGNAL_APP_ID;
    public static String ONE_SIGNAL_PLAYER_ID;
}
