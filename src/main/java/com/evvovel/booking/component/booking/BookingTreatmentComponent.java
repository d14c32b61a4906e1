/*
 * Custom RelativeLayout that summarizes a booking's chosen treatments as a count, a singular or
 * plural title, a total price and a total duration, with an edit banner when an existing
 * appointment is being changed. setData stores the treatments, venue, last booking result and edit
 * flag, then calls populateData. populateData merges the plain treatment list with the bundle held
 * in BottomSheetGlue.mutableSelectedBundle and renders every label. The @State fields are saved
 * and restored through Icepick, and a restore calls populateData again so the labels follow the
 * restored values. An interceptor child view turns touches into click, swipe-up or swipe-down
 * callbacks on the attached BookingTreatmentSelectionHandler.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.IncludedResource;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;
import com.evvovel.common.utils.DateUtils;

import icepick.Icepick;
import icepick.State;

import it.matteocorradin.tsupportlibrary.SizeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BookingTreatmentComponent extends RelativeLayout {

    protected TextView count;
    protected TextView title;
    protected TextView price;
    protected TextView time;
    protected View handle;

    protected TextView editTitle;
    protected TextView editDate;
    protected View editContainer;

    /**
     * Treatments picked one by one; any whose id also appears in the selected bundle is left out
     * of the totals, so it is not counted twice.
     */
    @State
    ArrayList<VenueTreatment> treatmentList;

    /**
     * Supplies the opening days that promotion day patterns are checked against and the currency
     * code used to format the price, so populateData needs it whenever a price is rendered.
     */
    @State
    SingleVenueResult venue;

    /**
     * When non-null, its total discounted price replaces the locally computed sum in the price
     * label.
     */
    @State
    public BookingResult lastBookingResult;

    /**
     * The editing appointment is looked up and the edit banner shown only when this is true.
     */
    @State
    boolean isEdit;

    public BookingTreatmentComponent(Context context) {
        super(context);
        initControl(context);
    }

    public BookingTreatmentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingTreatmentComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(UALABooking.style == UALAStyle.dark ? R.layout.uala_booking_component_booking_treatment_dark : R.layout.uala_booking_component_booking_treatment, this);

        count = (TextView) findViewById(R.id.component_booking_treatment_count);
        title = (TextView) findViewById(R.id.component_booking_treatment_title);
        price = (TextView) findViewById(R.id.component_booking_treatment_price);
        time = (TextView) findViewById(R.id.component_booking_treatment_time);
        handle = findViewById(R.id.component_booking_treatment_handle);
        editTitle = (TextView) findViewById(R.id.component_booking_treatment_edit_left);
        editDate = (TextView) findViewById(R.id.component_booking_treatment_edit_right);
        editContainer = findViewById(R.id.component_booking_treatment_edit_container);

        interceptor = findViewById(R.id.interceptor);

        // Classifies each DOWN/UP pair: vertical travel above MIN_DISTANCE in under MAX_SWIPE_TIME
        // ms is a swipe, anything else a click. For example DOWN at y=400 and UP at y=200 after
        // 300 ms gives deltaY -200, a swipe up.
        interceptor.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        y1 = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        y2 = event.getY();
                        float deltaY = y2 - y1;
                        if (Math.abs(deltaY) > MIN_DISTANCE && clickDuration < MAX_SWIPE_TIME) {
                            if (deltaY > 0) {
                                if (handler != null) {
                                    handler.swipeDown();
                                }
                            } else {
                                if (handler != null) {
                                    handler.swipeUp();
                                }
                            }
                        } else {
                            if (handler != null) {
                                handler.click();
                            }
                        }
                        break;
                    }
                }
                // Consuming every event, DOWN included, is what keeps the matching UP coming to
                // this listener.
                return true;
            }
        });
        populateData();
    }

    /**
     * Recomputes all labels from the current fields and the shared bundle; an exception thrown
     * partway is caught and ignored, so labels already set keep their new text and the rest keep
     * their old text.
     */
    protected void populateData() {
        try {
            if (isEdit) {
                AppointmentsResult currentEditingAppointment = Glue.getInstance().getCurrentEditingAppointment(getContext());
                if (currentEditingAppointment != null) {
                    String time = "";
                    // Takes the start time of the first non-child appointment whose state is at
                    // most Appointment.MISSED; if none qualifies, the time part stays empty.
                    for (Appointment appointment : currentEditingAppointment.getAppointments()) {
                        if (appointment.getChild() == null || !appointment.getChild()) {
                            if (appointment.getStateAsInt() <= Appointment.MISSED) {
                                time = appointment.getFormattedStartTime();
                                break;
                            }
                        }
                    }
                    editDate.setText(" " + getContext().getString(R.string.editing_appointment_date, DateUtils.getStringForStringDate(currentEditingAppointment.getDate(), "dd/MM/yyyy"), time));
                    editContainer.setVisibility(VISIBLE);
                } else {
                    editContainer.setVisibility(GONE);
                }
            } else {
                editContainer.setVisibility(GONE);
            }
            // With neither a treatment list nor a selected bundle there is nothing to total, so
            // the labels keep their previous text.
            if (treatmentList == null && BottomSheetGlue.mutableSelectedBundle.getValue() == null) {
                return;
            }

            // Drops list treatments whose id also belongs to the selected bundle, because the
            // bundle's price and duration are added separately below. For example a list of 3
            // where 1 is in a 2-treatment bundle leaves 2 treatments and a count of 4.
            ArrayList<VenueTreatment> treatments = new ArrayList<>();
            ArrayList<Integer> alreadyPresentTreatmentIds = new ArrayList<>();

            List<VenueTreatment> treatmentListTmp = treatmentList != null ? treatmentList : new ArrayList<>();
            if (BottomSheetGlue.mutableSelectedBundle.getValue() != null) {
                for (VenueTreatment vt : BottomSheetGlue.mutableSelectedBundle.getValue().getVenueTreatment()) {
                    for (VenueTreatment vot : treatmentListTmp) {
                        if (vot.getId().equals(vt.getId())) {
                            alreadyPresentTreatmentIds.add(vot.getId());
                        }
                    }
                }
            }
            for (VenueTreatment vt : treatmentListTmp) {
                if (!alreadyPresentTreatmentIds.contains(vt.getId())) {
                    treatments.add(vt);
                }
            }
            // The count adds the bundle's treatments back, while the title below looks only at the
            // reduced list.
            this.count.setText(String.valueOf(treatments.size() + (BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getVenueTreatment().size() : 0)));
            if (treatments.size() > 1) {
                this.title.setText(getContext().getString(R.string.trattamenti));
            } else {
                this.title.setText(getContext().getString(R.string.trattamento));
            }

            // sum is in currency units and time in the units of getDuration, both taken over the
            // reduced list.
            double sum = 0;
            int time = 0;
            for (VenueTreatment vt : treatments) {
                if (vt.getPromotions() != null) {
                    if (vt.getPromotions().size() > 0) {
                        // Only the last promotion in the list is considered.
                        Promotion promotion = vt.getPromotions().get(vt.getPromotions().size() - 1);
                        // Day flags become Calendar constants minus one, so Sunday is 0 and
                        // Saturday is 6, for comparison with TimeTable.getDay values.
                        List<Integer> weekPattern = new ArrayList<>();
                        if (promotion.getSunday()) {
                            weekPattern.add(Calendar.SUNDAY - 1);
                        }
                        if (promotion.getMonday()) {
                            weekPattern.add(Calendar.MONDAY - 1);
                        }
                        if (promotion.getTuesday()) {
                            weekPattern.add(Calendar.TUESDAY - 1);
                        }
                        if (promotion.getWednesday()) {
                            weekPattern.add(Calendar.WEDNESDAY - 1);
                        }
                        if (promotion.getThursday()) {
                            weekPattern.add(Calendar.THURSDAY - 1);
                        }
                        if (promotion.getFriday()) {
                            weekPattern.add(Calendar.FRIDAY - 1);
                        }
                        if (promotion.getSaturday()) {
                            weekPattern.add(Calendar.SATURDAY - 1);
                        }
                        List<Integer> venueOpenDays = new ArrayList<>();
                        for (TimeTable t : this.venue.getTimeTable()) {
                            venueOpenDays.add(t.getDay());
                        }

                        // the discount counts only if the promotion covers every day the venue is open
                        if (weekPattern.containsAll(venueOpenDays)) {
                            // getCustomPrice takes precedence over getPrice. A percent discount
                            // multiplies the price directly, so price 50 with amount 0.2 adds 40;
                            // an absolute discount is in cents, so price 50 with 1000 cents also
                            // adds 40.
                            if (promotion.getDiscountType().toLowerCase().equals("percent")) {
                                sum += (vt.getCustomPrice() != null ? vt.getCustomPrice() : vt.getPrice()) - (vt.getCustomPrice() != null ? vt.getCustomPrice() : vt.getPrice()) * promotion.getDiscountPercentAmount();
                            } else {
                                sum += (vt.getCustomPrice() != null ? vt.getCustomPrice() : vt.getPrice()) - promotion.getDiscountAbsoluteAmountCents() / 100.0;
                            }
                        } else {
                            // The promotion misses at least one open day, so the full price is
                            // added.
                            sum += vt.getCustomPrice() != null ? vt.getCustomPrice() : vt.getPrice();
                        }
                    } else {
                        sum += vt.getCustomPrice() != null ? vt.getCustomPrice() : vt.getPrice();
                    }
                } else {
                    sum += vt.getCustomPrice() != null ? vt.getCustomPrice() : vt.getPrice();
                }
                time = time + vt.getDuration();
            }

            // Each included resource of the bundle's promotion adds its discounted price if
            // present, else its original price, converted from cents (2500 becomes 25.0), plus the
            // durations of its own venue treatments; a resource with neither price adds no money.
            if (BottomSheetGlue.mutableSelectedBundle.getValue() != null) {
                GetMarketingPromotionsResult promo = BottomSheetGlue.mutableSelectedBundle.getValue().getPromo();
                if (promo.getIncludedResources() != null) {
                    for (IncludedResource ir : promo.getIncludedResources()) {
                        if (ir.getDiscountedPriceCents() != null) {
                            sum = sum + ir.getDiscountedPriceCents() / 100.0;
                        } else if (ir.getOriginalPriceCents() != null) {
                            sum = sum + ir.getOriginalPriceCents() / 100.0;
                        }
                        if (ir.getVenueTreatments() != null) {
                            for (com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.VenueTreatment vt : ir.getVenueTreatments()) {
                                if (vt.getDuration() != null) {
                                    time = time + vt.getDuration();
                                }
                            }
                        }
                    }
                }
            }

            // The label is the localized prefix at 13dp in grey regular type followed by the
            // amount at 16dp in black; the medium typeface span covers the whole text and is added
            // after the regular one.
            if (lastBookingResult != null) {
                String strTemp = getContext().getString(R.string.booking_fragment_what_staff_details_from);
                SpannableStringBuilder spanTxt = new SpannableStringBuilder(strTemp);
                spanTxt.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUIRegular), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_grey), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(getContext(), 13)), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.append(NumberUtils.getCurrency(lastBookingResult.getTotalDiscountedPrice(), venue.getCurrencyIsoCode()));
                spanTxt.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUIMedium), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(getContext(), 16)), strTemp.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), strTemp.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setText(spanTxt);
            } else {
                // Without a booking result, the locally computed sum is shown with the same
                // styling.
                String strTemp = getContext().getString(R.string.booking_fragment_what_staff_details_from);
                SpannableStringBuilder spanTxt = new SpannableStringBuilder(strTemp);
                spanTxt.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUIRegular), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_grey), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(getContext(), 13)), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.append(NumberUtils.getCurrency(sum, venue.getCurrencyIsoCode()));
                spanTxt.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUIMedium), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(getContext(), 16)), strTemp.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_black), strTemp.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setText(spanTxt);
            }
            // Total duration in compact form, light typeface, 13dp, grey.
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(com.evvovel.booking.utils.DateUtils.getTreatmentDurationStringCompact(time));
            spanTxt.setSpan(new CustomTypefaceSpan("", StaticCache.getInstance(getContext()).SFUILight), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(getContext(), 13)), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new ForegroundColorSpan(StaticCache.getInstance(getContext()).uala_grey), 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.time.setText(spanTxt);
        } catch (Exception e) {

        }
    }

    /**
     * Child view that receives the touches, bound in initControl.
     */
    private View interceptor;

    /**
     * Receiver of click and swipe callbacks; while null, gestures are still consumed but nothing
     * is called.
     */
    private BookingTreatmentSelectionHandler handler;

    /**
     * Minimum vertical travel, in the pixel units of MotionEvent.getY, for an UP to count as a
     * swipe.
     */
    static final int MIN_DISTANCE = 150;
    /**
     * Longest press, in milliseconds, that still counts as a swipe; longer presses are reported as
     * clicks whatever the distance.
     */
    static final int MAX_SWIPE_TIME = 5000;

    /**
     * Y positions and time of the last DOWN/UP pair, used only inside the touch listener.
     */
    private float y1, y2;
    private long startClickTime;

    public void setHandler(BookingTreatmentSelectionHandler handler) {
        this.handler = handler;
    }

    /**
     * Always returning true means setSaveEnabled(false) has no effect on this view.
     */
    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    /**
     * Unwraps Icepick's fields before passing the rest to the superclass, then redraws because
     * restored fields bypass setData.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        populateData();
    }

    /**
     * Replaces every display input and redraws. An ArrayList is stored as is, so later changes to
     * the caller's list show on the next populateData; any other List is copied.
     */
    public void setData(List<VenueTreatment> treatmentList, SingleVenueResult venue, BookingResult lastBookingResult, boolean isEdit) {
        if (treatmentList instanceof ArrayList) {
            this.treatmentList = (ArrayList<VenueTreatment>) treatmentList;
        } else {
            this.treatmentList = new ArrayList<>(treatmentList);
        }
        this.venue = venue;
        this.lastBookingResult = lastBookingResult;
        this.isEdit = isEdit;
        populateData();
    }

    public void setHandle(boolean visibile) {
    }

}
