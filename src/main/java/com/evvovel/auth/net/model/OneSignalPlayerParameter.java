/*
 * Wraps an app id, a user id and a player id in a OneSignalPlayerValue held under the
 * one_signal_player field. The nested class is public and static, so callers build the value
 * themselves and pass it to the constructor.
 */
package com.evvovel.auth.net.model;

public class OneSignalPlayerParameter {
    private OneSignalPlayerValue one_signal_player;

    public OneSignalPlayerParameter(OneSignalPlayerValue one_signal_player) {
        this.one_signal_player = one_signal_player;
    }

    public OneSignalPlayerValue getOne_signal_player() {
        return one_signal_player;
    }

    /**
     * Static nested, so it needs no outer instance and can be created before the wrapper that
     * holds it.
     */
    public static class OneSignalPlayerValue {
        private String app_id;
        private String user_id;
        private String player_id;

        public OneSignalPlayerValue(String app_id, String user_id, String player_id) {
            this.app_id = app_id;
            this.user_id = user_id;
            this.player_id = player_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getPlayer_id() {
            return player_id;
        }
    }
}
