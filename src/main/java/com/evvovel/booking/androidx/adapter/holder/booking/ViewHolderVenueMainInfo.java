/*
 * Binds the header of a venue page: the venue name, its first image, a one-line subtitle of
 * distance, zone and a tappable map link, a closed-today indicator and a review summary. The
 * subtitle is a SpannableStringBuilder built one segment at a time. Each segment is styled over
 * the range from startIndex to the current end, and appendConnector records whether a bullet
 * separator must come before the next segment. Gallery, reviews and map taps go to listeners
 * carried by the element's value.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueMainInfo;
import com.evvovel.booking.component.ReviewSummaryInlineView;
import com.evvovel.booking.component.TodayClosedView;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderVenueMainInfo extends ViewHolder {

    private final SimpleDraweeView image;
    private final TextView title;
    private final TextView subtitle;
    private final View gallery;
    private final ReviewSummaryInlineView review_summary_inline_view;
    private final TodayClosedView today_closed_view;

    public ViewHolderVenueMainInfo(View v) {
        super(v);

        image = v.findViewById(R.id.image);
        title = v.findViewById(R.id.title);
        subtitle = v.findViewById(R.id.subtitle);
        gallery = v.findViewById(R.id.gallery);
        today_closed_view = v.findViewById(R.id.today_closed_view);
        review_summary_inline_view = v.findViewById(R.id.review_summary_inline_view);
    }

    @Override
    public void bind(AdapterDataGenericElement value, final HomeAdapter adapter) {
        super.bind(value, adapter);

        title.setTypeface(FontKb.getInstance().SemiboldFont());
        // Font and color are set before the type check, so they apply to every element bound here.
        title.setTextColor(StaticCache.getInstance(mContext).uala_black);

        if(value instanceof AdapterDataVenueMainInfo) {

            final AdapterDataVenueMainInfo adapterDataVenueMainInfo = (AdapterDataVenueMainInfo)value;

            final SingleVenueResult venue = adapterDataVenueMainInfo.getValue().getVenue();

            title.setText(adapterDataVenueMainInfo.getValue().getVenue().getName());

            // Only the first image's medium size is loaded; when the list is null or empty the
            // call is skipped.
            if(venue.getImages()!=null && venue.getImages().size()>0){
                image.setImageURI(venue.getImages().get(0).getMedium());
            }

            boolean appendConnector = false;

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            // A null result leaves the distance segment out, so appendConnector stays false and no
            // bullet comes before the zone.
            CharSequence text = GpsKb.getDistanceStringBooking(mContext, venue.getLatitude(),venue.getLongitude(),adapterDataVenueMainInfo.getValue().getFixedLatLng(), 13);
            if (text != null) {
                spannableStringBuilder.append(text);
                spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each segment gets its own font, color and 13sp size spans, because a span covers
                // only the range it is set on.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13f,mContext )), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                appendConnector = true;
            }
            // startIndex is taken before the bullet is appended, so the bullet gets the label's
            // regular style.
            int startIndex = spannableStringBuilder.length();

            // An empty zone is skipped just like a null one. Example: distance 1.2 km and zone
            // Centro give 1.2 km • [zone label] Centro • [map label], with only Centro in
            // semibold.
            if (venue.getFormattedZone() != null && !venue.getFormattedZone().equalsIgnoreCase("")) {
                if (appendConnector) spannableStringBuilder.append(" • ");

                spannableStringBuilder.append(mContext.getString(R.string.zona_venue_search_2));
                spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13f, mContext)), startIndex, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Reset here so only the zone name, with its leading space, takes the semibold
                // span.
                startIndex = spannableStringBuilder.length();
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(venue.getFormattedZone());
                spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont()), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13f,mContext )), startIndex, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                appendConnector = true;
            }

            startIndex = spannableStringBuilder.length();
            // The trailing bullet appears only if a distance or a zone came first; with neither,
            // the map link stands alone.
            if (appendConnector) {
                spannableStringBuilder.append(" • ");

                spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13f,mContext )), startIndex, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            startIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(mContext.getString(R.string.vedi_mappa));
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_green), startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13f,mContext )), startIndex, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The listener is read again on each tap and may be null, in which case the
                    // tap does nothing.
                    if(adapterDataVenueMainInfo.getValue().getMapClickListener()!=null) adapterDataVenueMainInfo.getValue().getMapClickListener().onClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // A ClickableSpan by default draws underlined in the link color; this keeps
                    // the link green and removes the underline.
                    ds.setUnderlineText(false);
                    ds.setColor(StaticCache.getInstance(mContext).uala_green);
                }
            }, startIndex, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            subtitle.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan.
            subtitle.setMovementMethod(LinkMovementMethod.getInstance());

            if (venue.getOpenNow()) {
                today_closed_view.setVisibility(View.GONE);
            } else {
                today_closed_view.setVisibility(View.VISIBLE);
            }

            // Average rating and review count go to the inline summary view.
            review_summary_inline_view.setData(venue.getAverageRating(), venue.getReviewsCount());

            // Both listeners come straight from the value; a null one leaves that view with no
            // listener.
            gallery.setOnClickListener(adapterDataVenueMainInfo.getValue().getGalleryClickListener());
            review_summary_inline_view.setOnClickListener(adapterDataVenueMainInfo.getValue().getReviewsClickListener());

            // INVISIBLE hides the review summary but keeps its space, so the header layout does
            // not shift.
            if (UALABooking.isCustom) {
                review_summary_inline_view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
