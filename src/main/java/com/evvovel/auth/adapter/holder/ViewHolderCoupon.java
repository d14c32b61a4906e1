/*
 * Binds one coupon row from either a received or a sent coupon item, filling the title, amount,
 * venue, gifter, code, validity dates and expiry state. The payload type picks the layout: a
 * promotion shows a currency amount and the gift-card icon, while a treatment gift shows the
 * venue's name and image and the joined treatment names. Received treatment gifts also get a used,
 * converted or open state, with a two-tap convert flow and a booking button whose handlers come
 * from the item. Sent items instead get an info box with an activation link. Timestamps are parsed
 * with df and shown with df2, and a past end date greys the card and shows an overlay, unless a
 * received gift was used or converted.
 */
package com.evvovel.auth.adapter.holder;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.CouponValue;
import com.evvovel.auth.adapter.model.AdapterDataCouponReceived;
import com.evvovel.auth.adapter.model.AdapterDataCouponSent;
import com.evvovel.auth.net.model.wallet.MarketingPromotionsResult;
import com.evvovel.auth.net.model.wallet.treatmentsPresent.TreatmentsPresentResult;
import com.evvovel.auth.net.model.wallet.treatmentsPresent.VenueTreatment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * One holder serves both received and sent coupons, so bind sets the visibility of every view it
 * toggles in each branch. That way nothing set by an earlier bind of this holder stays visible.
 */
public class ViewHolderCoupon extends ViewHolder {

    private final View container;

    private final SimpleDraweeView image;

    private final ImageView imageYellowPass;

    private final ImageView imageGiftPass;

    private final TextView title;

    private final TextView code;

    private final ImageView info;

    private final TextView amount;

    /**
     * Each state badge or chip is a container View paired with the TextView inside it. Only the
     * container's visibility is toggled, and only the text is filled.
     */
    private final View pinView;
    private final TextView pinText;
    private final View giftView;
    private final TextView giftText;
    private final View calendarView;
    private final TextView calendarText;
    private final View overlay;
    private final View expiredView;
    private final TextView expiredText;
    private final TextView infoText;
    private final View infoView;
    private final View buttons;
    private final View convert;
    private final View convertFull;
    private final View booking;
    private final TextView convertText;
    private final TextView convertFullText;
    private final View usedView;
    private final TextView usedText;
    private final View convertedView;
    private final TextView convertedText;

    /**
     * df parses the item's timestamps, which carry a zone offset (XXX), and df2 renders them as
     * day/month/year. df2 formats in the device's default zone, so the shown day can differ from
     * the day written in the source string.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("dd/MM/yyyy");

    /**
     * All child views are looked up once here, so bind only updates them and never searches the
     * layout again.
     */
    public ViewHolderCoupon(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        image = (SimpleDraweeView) itemView.findViewById(R.id.image);
        imageYellowPass = (ImageView) itemView.findViewById(R.id.image_yellow_pass);
        imageGiftPass = (ImageView) itemView.findViewById(R.id.image_gift_card);
        title = (TextView) itemView.findViewById(R.id.title);
        code = (TextView) itemView.findViewById(R.id.code);
        info = (ImageView) itemView.findViewById(R.id.info);
        amount = (TextView) itemView.findViewById(R.id.amount);
        pinView = itemView.findViewById(R.id.pin_view);
        pinText = (TextView) itemView.findViewById(R.id.pin_text);
        giftView = itemView.findViewById(R.id.gift_view);
        giftText = (TextView) itemView.findViewById(R.id.gift_text);
        calendarView = itemView.findViewById(R.id.calendar_view);
        calendarText = (TextView) itemView.findViewById(R.id.calendar_text);
        overlay = itemView.findViewById(R.id.overlay);
        expiredView = itemView.findViewById(R.id.expired_view);
        expiredText = (TextView) itemView.findViewById(R.id.expired_text);
        infoText = (TextView) itemView.findViewById(R.id.info_box_text);
        infoView = itemView.findViewById(R.id.info_box);
        buttons = itemView.findViewById(R.id.buttons);
        convert = itemView.findViewById(R.id.convert);
        convertFull = itemView.findViewById(R.id.convert_full);
        booking = itemView.findViewById(R.id.booking);
        convertText = (TextView) itemView.findViewById(R.id.convert_text);
        convertFullText = (TextView) itemView.findViewById(R.id.convert_full_text);
        usedView = itemView.findViewById(R.id.used_view);
        usedText = (TextView) itemView.findViewById(R.id.used_text);
        convertedView = itemView.findViewById(R.id.converted_view);
        convertedText = (TextView) itemView.findViewById(R.id.converted_text);
    }

    @Override
    public void bind(final AdapterDataGenericElement data, final HomeAdapter mHomeAdapter) {
        super.bind(data, mHomeAdapter);

        // Fonts come from the FontKb singleton and are reapplied on every bind.
        title.setTypeface(FontKb.getInstance().SemiboldFont());
        code.setTypeface(FontKb.getInstance().SemiboldFont());
        amount.setTypeface(FontKb.getInstance().MediumFont());
        pinText.setTypeface(FontKb.getInstance().LightFont());
        giftText.setTypeface(FontKb.getInstance().LightFont());
        calendarText.setTypeface(FontKb.getInstance().LightFont());
        expiredText.setTypeface(FontKb.getInstance().BoldFont());
        convertedText.setTypeface(FontKb.getInstance().BoldFont());
        usedText.setTypeface(FontKb.getInstance().BoldFont());
        infoText.setTypeface(FontKb.getInstance().LightFont());
        convertFullText.setTypeface(FontKb.getInstance().SemiboldFont());
        convertText.setTypeface(FontKb.getInstance().SemiboldFont());

        // The received and sent branches are separate type checks. An item of any other type only
        // gets the fonts and the row click listener at the end of bind.
        if (data instanceof AdapterDataCouponReceived) {
            final AdapterDataCouponReceived item = (AdapterDataCouponReceived) data;

            // A parse failure (null, blank or malformed text) is swallowed and leaves the date as
            // an empty string. The validity line then shows a gap instead of failing the bind.
            String start = "";
            try {
                start = df2.format(df.parse(item.getValue().getValue().getValidFrom()));
            } catch (Exception e) {
            }

            String end = "";
            try {
                end = df2.format(df.parse(item.getValue().getValue().getValidTo()));
            } catch (Exception e) {
            }

            // set when the gift was already used or converted: no expiry check then
            boolean usedOrConverted = false;

            // Promotion payload: the amount is money, no venue pin is shown, and the gift-card
            // icon replaces the venue image.
            if (item.getValue().getValue() instanceof MarketingPromotionsResult) {

                final MarketingPromotionsResult cpr = (MarketingPromotionsResult) item.getValue().getValue();

                title.setText(cpr.getName());
                // The cents are turned into a decimal amount before currency formatting. For
                // example, 1999 cents becomes 1999 / 100.0 = 19.99, formatted with the item's
                // currency ISO code.
                amount.setText(NumberUtils.getCurrency(cpr.getRedemptionAmountPossibleCents().intValue() / 100.0, item.getValue().getCurrencyIsoCode()));
                pinView.setVisibility(View.GONE);
                giftText.setText(cpr.getGifterName());
                code.setText(cpr.getCode());
                image.setVisibility(View.GONE);
                imageGiftPass.setVisibility(View.VISIBLE);

                // The info text and its click listener are reset here, so an activation listener
                // left by an earlier sent-coupon bind does not stay on this row.
                infoText.setText(R.string.importo_accreditato);
                infoText.setOnClickListener(null);
                info.setVisibility(View.VISIBLE);
                infoView.setVisibility(View.GONE);
                // Tapping the info icon only opens the box; tapping the row (listener set at the
                // end of bind) closes it.
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (infoView.getVisibility() != View.VISIBLE)
                            infoView.setVisibility(View.VISIBLE);
                    }
                });
                // Received promotions have no convert or booking actions, and no used or converted
                // badge.
                buttons.setVisibility(View.GONE);

                usedView.setVisibility(View.GONE);
                convertedView.setVisibility(View.GONE);
            }

            // Treatment payload: lists the treatments and shows the venue's name and image in
            // place of the gift-card icon.
            if (item.getValue().getValue() instanceof TreatmentsPresentResult) {

                final TreatmentsPresentResult tpr = (TreatmentsPresentResult) item.getValue().getValue();

                title.setText(R.string.trattamenti_in_regalo);
                // The treatment names are joined with ", ", so treatments A, B and C read "A, B,
                // C". An empty list gives an empty amount.
                List temp = new ArrayList();
                for (VenueTreatment tr : tpr.getVenueTreatments())
                    temp.add(tr.getName());
                amount.setText(TextUtils.join(", ", temp));
                pinView.setVisibility(View.VISIBLE);
                pinText.setText(tpr.getVenue().getName());
                giftText.setText(tpr.getGifterName());
                code.setText(tpr.getCode());
                image.setVisibility(View.VISIBLE);
                // When the venue image string yields no URI, setImageResource(0) clears the view,
                // so it does not keep an image from an earlier bind.
                Uri uri = UriUtil.parseUriOrNull(tpr.getVenue().getImage());
                if (uri != null) {
                    image.setImageURI(uri);
                } else {
                    image.setImageResource(0);
                }
                imageGiftPass.setVisibility(View.GONE);

                // A non-blank booking timestamp marks the gift as used. The used badge shows the
                // booking date, or only the label if that date fails to parse.
                if (tpr.getBookedAt() != null && (tpr.getBookedAt() == null || !tpr.getBookedAt().trim().equals(""))) {
                    buttons.setVisibility(View.GONE);
                    usedView.setVisibility(View.VISIBLE);
                    convertedView.setVisibility(View.GONE);

                    String bookedAt = "";
                    try {
                        bookedAt = df2.format(df.parse(tpr.getBookedAt()));
                    } catch (Exception e) {
                    }
                    usedText.setText(mContext.getString(R.string.utilizzato_il) + " " + bookedAt);
                    usedOrConverted = true;
                } else {
                    // With no conversion timestamp, or a blank one, the gift is still open: the
                    // convert and booking buttons show, and the full-convert button starts hidden.
                    if (tpr.getConvertedIntoCreditAt() == null || (tpr.getConvertedIntoCreditAt() != null && tpr.getConvertedIntoCreditAt().trim().equals(""))) {
                        usedView.setVisibility(View.GONE);
                        convertedView.setVisibility(View.GONE);
                        buttons.setVisibility(View.VISIBLE);
                        convertFull.setVisibility(View.GONE);
                        convert.setVisibility(View.VISIBLE);
                        booking.setVisibility(View.VISIBLE);
                        // Converting takes two taps. The first hides convert and booking and fades
                        // the full-convert button in over 200 ms. Only a tap on that button runs
                        // the item's convert handler.
                        convert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                convert.setVisibility(View.GONE);
                                booking.setVisibility(View.GONE);
                                convertFull.setVisibility(View.VISIBLE);
                                convertFull.setAlpha(0);
                                convertFull.animate().setDuration(200).alpha(1).start();
                            }
                        });
                        convertFull.setOnClickListener(item.getValue().getConvertOnClickListener());
                        booking.setOnClickListener(item.getValue().getBookingOnClickListener());
                    } else{
                        buttons.setVisibility(View.GONE);
                        usedView.setVisibility(View.GONE);
                        convertedView.setVisibility(View.VISIBLE);
                        convertedText.setText(mContext.getString(R.string.convertito_scade_il) + " " + end);
                        usedOrConverted = true;
                    }


                }

                // Treatment gifts never use the info icon or box in the received list.
                info.setVisibility(View.GONE);
                infoView.setVisibility(View.GONE);
            }

            // Built for every received item, whatever its payload, so missing dates appear as
            // blanks around the resource labels.
            calendarText.setText(mContext.getString(R.string.valido_dal) + " " + start + " " + mContext.getString(R.string.valido_al) + " " + end);

            if (usedOrConverted) {
                expiredView.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.happy_box_background);
            } else {
                // The expiry check parses the end date again instead of reusing end, because end
                // is display text. Any exception, including a null date, is treated as not
                // expired.
                try {
                    if (df.parse(item.getValue().getValue().getValidTo()).before(new Date())) {
                        expiredText.setText(end);
                        expiredView.setVisibility(View.VISIBLE);
                        // An expired gift also hides the action buttons, overriding the visibility
                        // the open-gift branch set above.
                        buttons.setVisibility(View.GONE);
                        overlay.setVisibility(View.VISIBLE);
                        container.setBackgroundResource(R.drawable.rounded_light_grey);
                    } else {
                        expiredView.setVisibility(View.GONE);
                        overlay.setVisibility(View.GONE);
                        container.setBackgroundResource(R.drawable.happy_box_background);
                    }
                } catch (Exception e) {
                    expiredView.setVisibility(View.GONE);
                    overlay.setVisibility(View.GONE);
                    container.setBackgroundResource(R.drawable.happy_box_background);
                }
            }

        }
        if (data instanceof AdapterDataCouponSent) {
            final AdapterDataCouponSent item = (AdapterDataCouponSent) data;

            if (item.getValue().getValue() instanceof MarketingPromotionsResult) {

                final MarketingPromotionsResult cpr = (MarketingPromotionsResult) item.getValue().getValue();

                title.setText(cpr.getName());
                amount.setText(NumberUtils.getCurrency(cpr.getRedemptionAmountPossibleCents().intValue() / 100.0, item.getValue().getCurrencyIsoCode()));
                pinView.setVisibility(View.GONE);
                giftText.setText(cpr.getGifterName());
                code.setText(cpr.getCode());
                image.setVisibility(View.GONE);
                imageGiftPass.setVisibility(View.VISIBLE);

                // The label plus a trailing space gets a black span, then the page text is
                // appended with a green span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the black span from
                // growing over the appended text. For example, an 11-character label and an
                // 8-character page text give black on 0–11 and green on 11–19, with the regular
                // font over the whole 0–19.
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.attivare_gift_card) + " ");
                builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String pagina_di_attivazione = mContext.getString(R.string.pagina_di_attivazione);
                builder.append(pagina_di_attivazione);
                builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_green), builder.length() - pagina_di_attivazione.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText.setText(builder);
                // The activation handler is read at click time and skipped when the item has none,
                // so a tap on the text without a handler does nothing.
                infoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getValue().getGiftCardActivationOnClickListener() != null)
                            item.getValue().getGiftCardActivationOnClickListener().onClick(v);
                    }
                });

                info.setVisibility(View.VISIBLE);
                infoView.setVisibility(View.GONE);
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (infoView.getVisibility() != View.VISIBLE)
                            infoView.setVisibility(View.VISIBLE);
                    }
                });

                usedView.setVisibility(View.GONE);
                convertedView.setVisibility(View.GONE);
            }

            if (item.getValue().getValue() instanceof TreatmentsPresentResult) {

                final TreatmentsPresentResult tpr = (TreatmentsPresentResult) item.getValue().getValue();

                title.setText(R.string.trattamenti_in_regalo);
                List temp = new ArrayList();
                for (VenueTreatment tr : tpr.getVenueTreatments())
                    temp.add(tr.getName());
                amount.setText(TextUtils.join(", ", temp));
                pinView.setVisibility(View.VISIBLE);
                pinText.setText(tpr.getVenue().getName());
                giftText.setText(tpr.getGifterName());
                code.setText(tpr.getCode());
                image.setVisibility(View.VISIBLE);
                Uri uri = UriUtil.parseUriOrNull(tpr.getVenue().getImage());
                if (uri != null) {
                    image.setImageURI(uri);
                } else {
                    image.setImageResource(0);
                }
                imageGiftPass.setVisibility(View.GONE);

                // Same two-color layout as the promotion branch, but with the gift label, and the
                // tap goes to the coupon-activation handler instead of the gift-card one.
                SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.attivare_regalo) + " ");
                builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String pagina_di_attivazione = mContext.getString(R.string.pagina_di_attivazione);
                builder.append(pagina_di_attivazione);
                builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_green), builder.length() - pagina_di_attivazione.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText.setText(builder);
                infoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getValue().getCouponActivationOnClickListener() != null)
                            item.getValue().getCouponActivationOnClickListener().onClick(v);
                    }
                });

                info.setVisibility(View.VISIBLE);
                infoView.setVisibility(View.GONE);
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (infoView.getVisibility() != View.VISIBLE)
                            infoView.setVisibility(View.VISIBLE);
                    }
                });

                usedView.setVisibility(View.GONE);
                convertedView.setVisibility(View.GONE);
            }


            // Sent coupons never show the convert or booking actions, whatever their payload.
            buttons.setVisibility(View.GONE);

            String start = "";
            try {
                start = df2.format(df.parse(item.getValue().getValue().getValidFrom()));
            } catch (Exception e) {
            }

            String end = "";
            try {
                end = df2.format(df.parse(item.getValue().getValue().getValidTo()));
            } catch (Exception e) {
            }

            calendarText.setText(mContext.getString(R.string.valido_dal) + " " + start + " " + mContext.getString(R.string.valido_al) + " " + end);

            // Sent coupons have no used or converted state, so the expiry check always runs. As
            // above, a parse failure counts as not expired.
            try {
                if (df.parse(item.getValue().getValue().getValidTo()).before(new Date())) {
                    expiredText.setText(end);
                    expiredView.setVisibility(View.VISIBLE);
                    overlay.setVisibility(View.VISIBLE);
                    container.setBackgroundResource(R.drawable.rounded_light_grey);
                } else {
                    expiredView.setVisibility(View.GONE);
                    overlay.setVisibility(View.GONE);
                    container.setBackgroundResource(R.drawable.happy_box_background);
                }
            } catch (Exception e) {
                expiredView.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.happy_box_background);
            }
        }

        // The listener is set on every bind for every item type. A tap on the row closes any open
        // info box.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoView.setVisibility(View.GONE);
            }
        });
    }
}
