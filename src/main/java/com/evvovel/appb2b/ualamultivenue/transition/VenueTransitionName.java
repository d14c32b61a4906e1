/*
 * Fixed name strings, one for each venue view (image, background, title, subtitle, distance icon
 * and distance). Each carries the class name as a prefix to keep it distinct.
 */
package com.evvovel.appb2b.ualamultivenue.transition;

public class VenueTransitionName {
    public final static String image = "VenueTransitionName_image";
    public final static String background = "VenueTransitionName_background";
    public final static String title = "VenueTransitionName_title";
    public final static String subtitle = "VenueTransitionName_subtitle";
    public final static String distanceIcon = "VenueTransitionName_distanceIcon";
    public final static String distance = "VenueTransitionName_distance";
}
