/*
 * Holds the four pieces of booking state that BookingTrackCache stores as JSON and later reads to
 * build analytics events: booking result, venue, applied promotion and chosen date. The fields are
 * final and set once, and the same state can also travel through an Android Parcel.
 */
package com.evvovel.booking.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import java.util.Date;

public class
BookingTrackCacheValue implements Parcelable
{
    /**
     * sendOnlinePayment null-checks currentPromo and date, and reads bookingResult and venue
     * directly.
     */
    private final BookingResult bookingResult;
    private final SingleVenueResult venue;
    private final PromotionUsabilitiesResult currentPromo;
    private final Date date;

    public
    BookingTrackCacheValue(final BookingResult bookingResult,
                           final SingleVenueResult venue,
                           final PromotionUsabilitiesResult currentPromo,
                           final Date date)
    {
        this.bookingResult = bookingResult;
        this.venue = venue;
        this.currentPromo = currentPromo;
        this.date = date;
    }

    public
    BookingResult getBookingResult()
    {
        return bookingResult;
    }

    public
    SingleVenueResult
    getVenue()
    {
        return venue;
    }

    public
    PromotionUsabilitiesResult
    getCurrentPromo()
    {
        return currentPromo;
    }

    /**
     * Reads the fields with readValue in exactly the order writeToParcel writes them; reordering
     * either side would put values into the wrong fields.
     */
    protected
    BookingTrackCacheValue(Parcel in)
    {
        bookingResult = (BookingResult) in.readValue(BookingResult.class.getClassLoader());
        venue = (SingleVenueResult) in.readValue(SingleVenueResult.class.getClassLoader());
        currentPromo = (PromotionUsabilitiesResult) in.readValue(PromotionUsabilitiesResult.class.getClassLoader());
        date = (Date) in.readValue(Date.class.getClassLoader());
    }

    @Override
    public
    int
    describeContents()
    {
        return 0;
    }

    @Override
    public
    void
    writeToParcel(final Parcel dest,
                  final int flags)
    {
        dest.writeValue(bookingResult);
        dest.writeValue(venue);
        dest.writeValue(currentPromo);
        dest.writeValue(date);
    }

    /**
     * Required by the Parcelable contract so the framework can rebuild single instances and
     * arrays.
     */
    public static final Parcelable.Creator<BookingTrackCacheValue> CREATOR = new Parcelable.Creator<BookingTrackCacheValue>()
    {
        @Override
        public BookingTrackCacheValue
        createFromParcel(Parcel in)
        {
            return new BookingTrackCacheValue(in);
        }

        @Override
        public BookingTrackCacheValue[]
        newArray(int size)
        {
            return new BookingTrackCacheValue[size];
        }
    };

    /**
     * Booking date used to test promotion days; it may be null.
     */
    public
    Date
    getDate()
    {
        return date;
    }
}
