/*
 * Shows a venue's information page as one vertical list: opening hours, a staff carousel, the
 * description, a hygiene note, languages, payment methods and featured products. The venue comes
 * from the fragment arguments or from saved state in onCreate. initView sets up the header, draws
 * the list once, then asks for the venue's staff members and redraws when they arrive. getList
 * rebuilds the whole item list from mVenue and staffMembers on every call, and the staff section
 * only shows once that list is non-empty. Both fields survive recreation through Bridge and their
 * State annotations.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.livefront.bridge.Bridge;
import com.evvovel.auth.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.StaffMemberValue;
import com.evvovel.booking.androidx.adapter.data.booking.VenueDetailDay;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataLanguage;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataPaymentMethod;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataStaffTitle;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataStaffTreatmentRating;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataStaffValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueDetailDay;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.staff.StaffMember;
import com.evvovel.common.model.staff.TopTreatment;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.utils.DateUtils;

import icepick.State;
import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BookingVenueInfoPageFragment extends BridgeDefaultMListFragment {

    public static final String ARG_VALUE = "ARG_VALUE";

    /**
     * Must be non-null by the time initView runs, since both the staff request and getList
     * dereference it.
     */
    @State SingleVenueResult mVenue;
    /**
     * Null until the staff request succeeds; typed as ArrayList so it can be saved as a parcelable
     * list.
     */
    @State ArrayList<StaffMember> staffMembers;

    //Lifecycle
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved fields are restored first, so fresh arguments, if any, can still override mVenue
        // below.
        Bridge.restoreInstanceState(this, savedInstanceState);

        if(getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {

            mVenue = getArguments().getParcelable(ARG_VALUE);
            // Clearing the arguments means a later recreation finds them empty and keeps the venue
            // restored from saved state.
            getArguments().clear();
        }
    }
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    //views
    @Override protected void initView(View vw) {
        super.initView(vw);

        //Top
        vw.findViewById(R.id.back).setOnClickListener(v -> goBack());
        ((TextView)vw.findViewById(R.id.title)).setTypeface(FontKb.getInstance().SemiboldFont());

        // This first draw uses only venue data; staffMembers is usually still null here, so the
        // staff section is left out.
        updateList();

        //load data
        final String errorString = getString(R.string.problemi_di_comunicazione);
        // Requests the staff of the current venue; both callbacks do their work inside isReady
        // before touching the fragment, and the error text above is read before the request is
        // sent.
        APIClientManager.getInstance().staffMember(getContext(), mVenue.getId(), new ResultsListener<List<StaffMember>>() {
            @Override public void onSuccess(final List<StaffMember> staffMembers) {
                isReady(new ActivityContextCallable() {
                    @Override public void call(Activity activity, Context context) {
                        // Keeps the returned list as it is when it is already an ArrayList and
                        // copies it otherwise, because the field must be an ArrayList to be saved.
                        if(staffMembers instanceof ArrayList) {
                            BookingVenueInfoPageFragment.this.staffMembers = (ArrayList<StaffMember>) staffMembers;
                        } else {
                            BookingVenueInfoPageFragment.this.staffMembers = new ArrayList<>(staffMembers);
                        }

                        // Rebuilds the whole list so that the staff carousel now appears below the
                        // timetable.
                        updateList();
                    }
                });
            }

            @Override public void onFailure(Throwable throwable) {
                isReady(new ActivityContextCallable() {
                    @Override public void call(Activity activity, Context context) {
                        // On failure the communication-error text is only published on the shared
                        // error subject; the list stays as first drawn, without staff.
                        SysKb.errorSubject.onNext(errorString);
                    }
                });
            }
        });
    }
    @Override protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_venue_info_page;
    }
    @Override protected int getRecyclerViewResourceId() {
        return R.id.list;
    }
    /**
     * Builds a new list on each call. Each section header lowercases its resource string and then
     * capitalizes the first letter, so "OPENING HOURS" becomes "Opening hours".
     */
    @Override protected List<AdapterDataGenericElement> getList() {

        List<AdapterDataGenericElement> items = new ArrayList<>();
        List<AdapterDataGenericElement> daysList = new ArrayList<>();

        //Top padding
        items.add(new AdapterDataPadding(40));

        items.add(new AdapterDataText(new TextValue(StringUtils.capitalize(getString(R.string.element_venuedetails_timetable_title).toLowerCase()),
                FontKb.getInstance().BoldFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 19, 2)));

        items.add(new AdapterDataPadding(22.5));

        //Days

        DateUtils.YesterdayTodayTomorrow ytt = DateUtils.getYTTDaysFor(DateUtils.getCurrentDayOfWeek());
        for (TimeTable day : mVenue.getTimeTable()) {

            // A row is marked as today when its day value equals the today value derived from the
            // current day of the week.
            boolean today = day.getDay().equals(ytt.getToday());

            VenueDetailDay dd = new VenueDetailDay(day, today);

            daysList.add(new AdapterDataVenueDetailDay(dd));
            daysList.add(new AdapterDataPadding(14));
        }

        // move the first day (row plus padding) to the end
        Collections.rotate(daysList, -2);
        // The rotation above moves the first timetable row and its padding to the end: A, pA, B,
        // pB, C, pC becomes B, pB, C, pC, A, pA. An empty timetable stays empty.
        items.addAll(daysList);

        //Staff

        //se non ci sono gli staffmember, eliminare il sub elemento
        if (staffMembers != null && staffMembers.size() > 0) {

            items.add(new AdapterDataPadding(25));
            // The header gets the staff count; the carousel below has one card per staff member
            // between two 13-unit paddings.
            items.add(new AdapterDataStaffTitle(staffMembers.size()));

            List<AdapterDataGenericElement> staff = new ArrayList<>();

            //Padding inizio carosello
            staff.add(new AdapterDataPadding(13, true));

            for (StaffMember psm : staffMembers) {

                //Ratings

                List<AdapterDataGenericElement> ratings = new ArrayList<>();

                // A member without top treatments still gets a card, with an empty ratings list.
                if (psm.getTopTreatments() != null) {

                    int c = 0;
                    for (TopTreatment psmtr : psm.getTopTreatments()) {

                        ratings.add(new AdapterDataStaffTreatmentRating(psmtr));
                        ratings.add(new AdapterDataPadding(10));

                        c++;
                        // Stops after five treatments, so a card holds at most ten entries: five
                        // ratings, each followed by a padding.
                        if (c == 5) {
                            break;
                        }
                    }
                }

                StaffMemberValue staffValue = new StaffMemberValue(psm, ratings);
                staff.add(new AdapterDataStaffValue(staffValue));
            }

            //Padding fine carosello
            staff.add(new AdapterDataPadding(13, true));

            // The whole staff carousel goes into the outer list as a single horizontal row
            // element.
            items.add(new AdapterDataHorizontalRecyclerView(staff));
        }

        //Description

        items.add(new AdapterDataPadding(25));

        items.add(new AdapterDataText(new TextValue(StringUtils.capitalize(getString(R.string.descrizione).toLowerCase()),
                FontKb.getInstance().BoldFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 19, 2)));

        items.add(new AdapterDataPadding(25));

        items.add(new AdapterDataText(new TextValue(mVenue.getDescription(),
                FontKb.getInstance().RegularFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 16, 2)));

        //hygiene standar
        if(mVenue.getHigh_hygiene_standard_compliance() != null && mVenue.getHigh_hygiene_standard_compliance() && mVenue.getHygienic_activities_description() != null) {

            // Shown only when the compliance flag is a Boolean true and a description exists; the
            // text gets an asterisk in front and is drawn smaller, in grey.
            items.add(new AdapterDataPadding(25));

            items.add(new AdapterDataText(new TextValue("*" + mVenue.getHygienic_activities_description(),
                    FontKb.getInstance().RegularFont(), 3, StaticCache.getInstance(getContext()).uala_grey,
                    SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 12, 2)));
        }

        //Languages

        if(mVenue.getAcceptedLanguages() != null && mVenue.getAcceptedLanguages().size() > 0) {

            items.add(new AdapterDataPadding(25));

            items.add(new AdapterDataText(new TextValue(StringUtils.capitalize(getString(R.string.lingue_parlate).toLowerCase()),
                    FontKb.getInstance().BoldFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                    SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 19, 2)));

            items.add(new AdapterDataPadding(25));

            List<AdapterDataGenericElement> languagesList = new ArrayList<>();

            //Padding inizio carosello
            languagesList.add(new AdapterDataPadding(25, true));

            for (String lang : mVenue.getAcceptedLanguages()) {

                // A size above one means the leading padding and at least one language are already
                // in, so the 20-unit gap only goes between languages: [it, en] gives pad25, it,
                // pad20, en, pad25.
                if (languagesList.size() > 1) {
                    languagesList.add(new AdapterDataPadding(20, true));
                }

                languagesList.add(new AdapterDataLanguage(lang));
            }

            //Padding fine carosello
            languagesList.add(new AdapterDataPadding(25, true));

            items.add(new AdapterDataHorizontalRecyclerView(languagesList));
        }

        //Payments

        if(mVenue.getAcceptedPaymentMethods() != null && mVenue.getAcceptedPaymentMethods().size() > 0) {
            items.add(new AdapterDataPadding(25));

            items.add(new AdapterDataText(new TextValue(StringUtils.capitalize(getString(R.string.pagamenti_accettati).toLowerCase()),
                    FontKb.getInstance().BoldFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                    SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 19, 2)));

            items.add(new AdapterDataPadding(25));

            //Carosello

            List<AdapterDataGenericElement> paymentList = new ArrayList<>();

            //Padding inizio carosello
            paymentList.add(new AdapterDataPadding(25, true));

            boolean cardAdded = false;
            boolean cashAdded = false;

            // Folds all methods into at most two chips. Any entry equal to "cash", ignoring case,
            // becomes the cash chip and every other entry the card chip, each added once, in order
            // of first appearance. For example Visa, Cash, Mastercard gives pad25, card, pad20,
            // cash, pad25.
            for (String payment : mVenue.getAcceptedPaymentMethods()) {
                if (payment.toLowerCase().equals("cash")) {
                    if (cashAdded) {
                        continue;
                    }
                    cashAdded = true;

                    // The gap check works as in the languages carousel: it only adds a gap when a
                    // chip is already present after the leading padding.
                    if (paymentList.size() > 1) {
                        paymentList.add(new AdapterDataPadding(20, true));
                    }

                    paymentList.add(new AdapterDataPaymentMethod(true));
                } else {
                    if (cardAdded) {
                        continue;
                    }
                    cardAdded = true;

                    if (paymentList.size() > 1) {
                        paymentList.add(new AdapterDataPadding(20, true));
                    }

                    paymentList.add(new AdapterDataPaymentMethod(false));
                }
            }

            //Padding fine carosello
            paymentList.add(new AdapterDataPadding(25, true));

            items.add(new AdapterDataHorizontalRecyclerView(paymentList));
        }

        //Products

        if(mVenue.getFeaturedProducts() != null && mVenue.getFeaturedProducts().length() > 0) {

            // Products only appear when the text is non-null and non-empty; they are shown under
            // their header and followed by a closing padding.
            items.add(new AdapterDataPadding(25));

            items.add(new AdapterDataText(new TextValue(StringUtils.capitalize(getString(R.string.prodotti_utilizzati).toLowerCase()),
                    FontKb.getInstance().BoldFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                    SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 19, 2)));

            items.add(new AdapterDataPadding(25));


            items.add(new AdapterDataText(new TextValue(mVenue.getFeaturedProducts(),
                    FontKb.getInstance().RegularFont(), 3, StaticCache.getInstance(getContext()).uala_black,
                    SizeUtils.dipToPixelsInt(getContext(), 25), SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 16, 2)));

            items.add(new AdapterDataPadding(25));
        }

        return items;
    }
}
