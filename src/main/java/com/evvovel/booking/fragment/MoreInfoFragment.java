/*
 * Shows one venue treatment in a bottom sheet: its title, the latest promotion with the days it
 * applies, the description, and optionally a price with an add button. newInstance packs the
 * inputs into arguments. onCreate restores saved state, then overwrites it from those arguments
 * and empties them. onCreateView builds the list, fills it through populateData and sets up the
 * price and discount texts. Tapping the add card emits the treatment on
 * Glue.moreInfoSelectionSubject and dismisses after a short fade, while tapping the root view
 * dismisses at once.
 */
package com.evvovel.booking.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.BaseStickyAdapter;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.adapter.model.AdapterDataTreatmentDescription;
import com.evvovel.booking.adapter.model.AdapterDataTreatmentPromotion;
import com.evvovel.booking.adapter.model.AdapterDataTreatmentTitle;
import com.evvovel.booking.adapter.utils.HeaderItemDecoration;
import com.evvovel.booking.adapter.utils.PreCachingLayoutManager;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import icepick.State;

import org.apache.commons.lang3.text.WordUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MoreInfoFragment extends BottomSheetDialogFragment {

    public static final String ARG_VENUE_TREATMENT = "ARG_VENUE_TREATMENT";
    public static final String ARG_VENUE_CURRENCY = "ARG_VENUE_CURRENCY";
    public static final String ARG_TIMETABLE = "ARG_TIMETABLE";
    public static final String ARG_DAY = "ARG_DAY";
    public static final String ARG_CAN_ADD = "ARG_CAN_ADD";

    protected RecyclerView listView;
    protected BaseStickyAdapter adapter;
    protected List<AdapterDataGenericElement> mList;
    Context context;
    /**
     * Joda pattern "e" parses a single day-of-week number, 1 for Monday through 7 for Sunday,
     * which populateData uses to get localized short day names.
     */
    private DateTimeFormatter eFormatter = DateTimeFormat.forPattern("e");

    /**
     * These hold the input data read by populateData and onCreateView; they come either from the
     * arguments or from saved state.
     */
    @State
    VenueTreatment mVenueTreatment;
    @State
    String currencyIsoCode;
    @State
    ArrayList<TimeTable> timeTable;
    @State
    int currentDay;
    @State
    boolean canAdd;

    /**
     * Both start false. In onCreateView they choose between the layout's own layout manager and a
     * PreCachingLayoutManager.
     */
    private boolean preCaching = false;
    private boolean innerLayout = false;

    /**
     * These are looked up in onCreateView; closeAndAdd animates selected, so it must not run
     * before the view exists.
     */
    private TextView percentage;
    private TextView price;
    private ImageView selected;
    private ImageView notSelected;

    private CardView addContainer;

    /**
     * The arguments written here are read once in onCreate and then cleared.
     */
    public static MoreInfoFragment newInstance(VenueTreatment venueTreatment,
                                               ArrayList<TimeTable> timeTable,
                                               int currentDay,
                                               boolean canAdd,
                                               String currency_iso_code) {
        MoreInfoFragment fragment = new MoreInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VENUE_TREATMENT, venueTreatment);
        args.putString(ARG_VENUE_CURRENCY, currency_iso_code);
        args.putParcelableArrayList(ARG_TIMETABLE, timeTable);
        args.putInt(ARG_DAY, currentDay);
        args.putBoolean(ARG_CAN_ADD, canAdd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the @State fields so a recreated fragment can get them back in onCreate.
        Bridge.saveInstanceState(this, bundle);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // This is the host activity, used later for strings, cached typefaces and colours, and the
        // layout manager.
        context = getActivity();

        // Saved state is restored first so that fresh arguments, when present, take precedence
        // over it.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // Only a non-empty argument bundle counts, so after the clear below a recreated fragment
        // keeps the restored values instead of reading empty arguments.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            mVenueTreatment = getArguments().getParcelable(ARG_VENUE_TREATMENT);
            currencyIsoCode = getArguments().getString(ARG_VENUE_CURRENCY);
            timeTable = getArguments().getParcelableArrayList(ARG_TIMETABLE);
            currentDay = getArguments().getInt(ARG_DAY);
            canAdd = getArguments().getBoolean(ARG_CAN_ADD);

            getArguments().clear();
        }
    }

    private void closeAndAdd() {
        // The selection is emitted straight away, and only the dismiss waits for the 200 ms
        // fade-in of the check mark.
        Glue.moreInfoSelectionSubject.onNext(mVenueTreatment);

        selected.setAlpha(0f);
        selected.setVisibility(View.VISIBLE);
        selected.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismiss();
                    }
                })
                .start();
    }

    /**
     * Rebuilds mList as: padding 35, title, then optionally padding and promotion, optionally
     * padding and description, and finally padding 70. It needs mList and adapter from
     * onCreateView and a non-null mVenueTreatment.
     */
    protected void populateData() {
        this.mList.clear();

        this.mList.add(new AdapterDataPadding(35));

        TwoValues<String, String> promo = null;

        this.mList.add(new AdapterDataTreatmentTitle(mVenueTreatment.getName()));

        if (mVenueTreatment.getPromotions().size() > 0) {
            // The last promotion in the list is the one shown; onCreateView picks the same one for
            // the discount label.
            Promotion selectedPromotion = mVenueTreatment.getPromotions().get(mVenueTreatment.getPromotions().size() - 1);

            // Days are numbered 0 for Sunday through 6 for Saturday, the numbering compared
            // against currentDay and the timetable days.
            List<Integer> promoDays = new ArrayList<>();
            if (selectedPromotion.getSunday())
                promoDays.add(0);
            if (selectedPromotion.getMonday())
                promoDays.add(1);
            if (selectedPromotion.getTuesday())
                promoDays.add(2);
            if (selectedPromotion.getWednesday())
                promoDays.add(3);
            if (selectedPromotion.getThursday())
                promoDays.add(4);
            if (selectedPromotion.getFriday())
                promoDays.add(5);
            if (selectedPromotion.getSaturday())
                promoDays.add(6);

            List<Integer> timeTablePromo = new ArrayList<>();
            for (TimeTable timeTableDay : timeTable) {
                timeTablePromo.add(timeTableDay.getDay());
            }

            List<String> promoDaysString = new ArrayList<>();
            // Day names appear only when the promotion misses some timetable day. For example,
            // timetable days 1..6 and promotion days 0..6 give containsAll true, so the day text
            // stays empty.
            if (!promoDays.containsAll(timeTablePromo)) {
                boolean onlyToday = false;
                // A promotion valid only on the current day shows just that day's name, without
                // the today marker.
                if (promoDays.contains(currentDay) && promoDays.size() == 1) {
                    onlyToday = true;
                    // Sunday 0 becomes 7 because the "e" pattern numbers Sunday as 7; "0" would
                    // not parse. For example, currentDay 0 parses "7" and gives Sunday's short
                    // name.
                    Integer today = currentDay;
                    //METTO DOMENICA
                    if (today == 0)
                        today = 7;
                    promoDaysString.add(WordUtils.capitalize(eFormatter.parseDateTime(today + "").dayOfWeek().getAsShortText()));
                }

                if (!onlyToday)
                    for (Integer promoDay : promoDays) {
                        Integer today = currentDay;
                        Integer day = promoDay;
                        //METTO DOMENICA
                        if (today == 0)
                            today = 7;
                        if (day == 0)
                            day = 7;
                        // Each day gets its capitalized short name, and the day equal to
                        // currentDay also gets the oggi_promo string in parentheses. For example,
                        // promoDays [1, 3] with currentDay 3 give Monday's name, then Wednesday's
                        // with the marker.
                        promoDaysString.add(WordUtils.capitalize(eFormatter.parseDateTime(day + "").dayOfWeek().getAsShortText()) + (day.equals(today) ? " (" + context.getString(R.string.oggi_promo) + ")" : ""));
                    }
            }

            // Joins the day names with ", " and no trailing separator; an empty list yields an
            // empty string.
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String elem : promoDaysString) {
                if (!first)
                    sb.append(", ");
                sb.append(elem);
                first = false;
            }

            this.mList.add(new AdapterDataPadding(35));
            // Pairs the promotion description with the joined day text for the promotion row.
            promo = new TwoValues<String, String>(selectedPromotion.getDescription(), sb.toString());
            this.mList.add(new AdapterDataTreatmentPromotion(promo));
        }

        // A null or empty description adds neither its row nor its padding.
        if (mVenueTreatment.getDescription() != null && mVenueTreatment.getDescription().length() > 0) {
            this.mList.add(new AdapterDataPadding(35));
            this.mList.add(new AdapterDataTreatmentDescription(mVenueTreatment.getDescription()));
        }

        this.mList.add(new AdapterDataPadding(70));

        this.adapter.notifyDataSetChanged();
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The global UALABooking.style picks the dark or light layout.
        View v = inflater.inflate(UALABooking.style == UALAStyle.dark ? R.layout.uala_booking_fragment_more_info_dark : R.layout.uala_booking_fragment_more_info, container, false);
        this.listView = (RecyclerView) v.findViewById(R.id.list);
        if (!preCaching) {
            if (innerLayout) {
                // This only runs when innerLayout is set, and it relies on the layout XML already
                // giving the list a layout manager.
                this.listView.getLayoutManager().setAutoMeasureEnabled(true);
            }
        } else {
            final PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(context);
            this.listView.setLayoutManager(layoutManager);
            this.listView.setItemViewCacheSize(30);
            this.listView.setDrawingCacheEnabled(true);
            this.listView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }

        // The list shares the recycled view pool in SysKb.pool.
        this.listView.setRecycledViewPool(SysKb.pool);

        this.mList = new ArrayList<>();

        // The cast requires the list's current layout manager to be a LinearLayoutManager.
        this.adapter = new BaseStickyAdapter(this.listView, this.mList, context, (LinearLayoutManager) listView.getLayoutManager());

        // The sticky-header callbacks come from getStickyHeaderActionInterface, which is null
        // here.
        final HeaderItemDecoration headerItemDecoration = new HeaderItemDecoration(listView, adapter, getStickyHeaderActionInterface());
        this.listView.addItemDecoration(headerItemDecoration);
        this.listView.setAdapter(adapter);

        // This must run after mList and adapter are created, because populateData fills the one
        // and notifies the other.
        populateData();

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        percentage = (TextView) v.findViewById(R.id.fragment_more_info_percentage);
        price = (TextView) v.findViewById(R.id.fragment_more_info_price);
        selected = (ImageView) v.findViewById(R.id.fragment_more_info_selected);
        notSelected = (ImageView) v.findViewById(R.id.fragment_more_info_not_selected);
        addContainer = (CardView) v.findViewById(R.id.fragment_more_info_add_container);
        addContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAndAdd();
            }
        });

        // Without canAdd the add card is hidden, and the price and discount texts stay as the
        // layout defines them.
        if (canAdd) {
            Typeface light = StaticCache.getInstance(context).SFUILight;
            int uala_grey = StaticCache.getInstance(context).uala_grey;
            int uala_black = StaticCache.getInstance(context).uala_black;

            int dimension = SizeUtils.spToPixels(14, context);

            String from = getString(R.string.booking_fragment_what_staff_details_from);
            SpannableStringBuilder priceSpannable = new SpannableStringBuilder(from);
            // The whole text gets the light typeface; the prefix stays grey, and from
            // from.length() to the end the price is recoloured black, all at 14sp.
            priceSpannable.setSpan(new CustomTypefaceSpan("", light), 0, priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpannable.setSpan(new ForegroundColorSpan(uala_grey), 0, priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A custom price, when not null, replaces the base price.
            priceSpannable.append(NumberUtils.getCurrency(mVenueTreatment.getCustomPrice() != null ? mVenueTreatment.getCustomPrice() : mVenueTreatment.getPrice(), currencyIsoCode));
            priceSpannable.setSpan(new CustomTypefaceSpan("", light), 0, priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpannable.setSpan(new AbsoluteSizeSpan(dimension), 0, priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpannable.setSpan(new ForegroundColorSpan(uala_black), from.length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(priceSpannable);

            if (mVenueTreatment.getPromotions().size() > 0) {
                Promotion selectedPromotion = mVenueTreatment.getPromotions().get(mVenueTreatment.getPromotions().size() - 1);
                String disc;
                if (selectedPromotion.getDiscountType().toLowerCase().equals("percent")) {
                    // The fraction is scaled and truncated: 0.155 becomes 15.5, then 15, giving "-
                    // 15%".
                    disc = "- " + (int) (100 * selectedPromotion.getDiscountPercentAmount()) + "%";
                } else {
                    // Cents are turned into currency units, so 1500 becomes 15.0 before
                    // formatting.
                    disc = "- " + NumberUtils.getCurrency(selectedPromotion.getDiscountAbsoluteAmountCents() / 100d, currencyIsoCode);
                    // Removes the default-locale decimal separator followed by "00", so with '.' a
                    // result like "- 15.00" shortens to "- 15", while "15.50" stays unchanged.
                    disc = disc.replace(new DecimalFormat().getDecimalFormatSymbols().getDecimalSeparator() + "00", "");
                }
                percentage.setText(disc);
            } else {
                // Without a promotion the discount label is emptied.
                percentage.setText("");
            }
            addContainer.setVisibility(View.VISIBLE);
        } else {
            addContainer.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Returns null, so the header decoration gets no sticky-header callbacks unless a subclass
     * overrides this.
     */
    protected HeaderItemDecoration.StickyHeaderActionInterface getStickyHeaderActionInterface() {
        return null;
    }
}
