/*
 * Holds six strings, one each for the title, subtitle, distance, image, background and distance
 * icon of a venue row. It implements Parcelable, so the set can be written into a Parcel and
 * rebuilt elsewhere through CREATOR and the Parcel constructor.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VenueTransitionNameValue implements Parcelable{
    private final String title;
    private final String subtitle;
    private final String distance;
    private final String image;
    private final String background;
    private final String distanceIcon;

    public VenueTransitionNameValue(String title, String subtitle, String distance, String image, String background, String distanceIcon) {
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        this.image = image;
        this.background = background;
        this.distanceIcon = distanceIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public String getBackground() {
        return background;
    }

    public String getDistanceIcon() {
        return distanceIcon;
    }

    /**
     * Reads must follow the order of writeToParcel exactly, because a Parcel carries no field
     * names; if image were read before distance, the rebuilt object would hold the distance string
     * as its image.
     */
    protected VenueTransitionNameValue(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        distance = in.readString();
        image = in.readString();
        background = in.readString();
        distanceIcon = in.readString();
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild a Parcelable, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Creator<VenueTransitionNameValue> CREATOR = new Creator<VenueTransitionNameValue>() {
        @Override
        public VenueTransitionNameValue createFromParcel(Parcel in) {
            return new VenueTransitionNameValue(in);
        }

        @Override
        public VenueTransitionNameValue[] newArray(int size) {
            return new VenueTransitionNameValue[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors, which fits
        // because every field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so null fields survive the
        // round trip.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(distance);
        dest.writeString(image);
        dest.writeString(background);
        dest.writeString(distanceIcon);
    }
}
