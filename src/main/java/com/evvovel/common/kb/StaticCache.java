/*
 * Resolves a fixed set of color resources once and keeps them as int fields on one lazily created
 * instance, so callers read colors without repeated resource lookups. The context from the first
 * getInstance call supplies every color. Later contexts are ignored, so theme or configuration
 * changes after that point are not picked up.
 */
package com.evvovel.common.kb;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evvovel.common.R;

public class StaticCache {
    private static StaticCache sInstance;
    /**
     * The context is used only while the constructor runs; the instance keeps only color ints, not
     * the context.
     */
    public static StaticCache getInstance(Context cx){
        if(sInstance==null){
            sInstance=new StaticCache(cx);
        }
        return sInstance;
    }

    /**
     * Resolved color ints, each set once in the constructor and final afterwards.
     */
    public final int uala_black,uala_grey,uala_red,uala_green,white,uala_yellow,uala_map_overlay,uala_light_grey,uala_light_green,uala_light_green_booking_background,uala_button_disabled,uala_button_disabled_background,uala_orange,uala_ice,white_loading_background;


    private StaticCache(Context cx){
        uala_black = ContextCompat.getColor(cx,R.color.uala_black);
        uala_grey = ContextCompat.getColor(cx,R.color.uala_grey);
        uala_red = ContextCompat.getColor(cx,R.color.uala_red);
        uala_green = ContextCompat.getColor(cx,R.color.uala_green);
        white = ContextCompat.getColor(cx,R.color.white);
        uala_yellow = ContextCompat.getColor(cx,R.color.uala_yellow);
        uala_map_overlay = ContextCompat.getColor(cx,R.color.uala_map_overlay);
        uala_light_grey = ContextCompat.getColor(cx,R.color.uala_light_grey);
        uala_light_green = ContextCompat.getColor(cx,R.color.uala_light_green);
        uala_light_green_booking_background = ContextCompat.getColor(cx,R.color.uala_light_green_booking_background);
        uala_button_disabled = ContextCompat.getColor(cx,R.color.uala_button_disabled);
        uala_button_disabled_background = ContextCompat.getColor(cx,R.color.uala_button_disabled_background);
        uala_orange = ContextCompat.getColor(cx,R.color.uala_orange);
        uala_ice = ContextCompat.getColor(cx,R.color.uala_ice);
        white_loading_background = ContextCompat.getColor(cx,R.color.white_loading_background);
    }
}
