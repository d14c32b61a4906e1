/*
 * Renders one selectable treatment row in a booking list: the title with its duration, the price,
 * any promotion badge and discounted price, the optional staff picker and the minimum-customer
 * count. Everything comes from an AdapterDataBookingTreatment whose selection value,
 * bundle-selection list, current day and timetable decide what is shown. bind first applies the
 * selection state through setSelected, then builds the staff list, the styled title and price
 * texts and the promotion label, and finally sets the more-info, customer-count, bundle and
 * separator views. Each visibility is set in both branches, so a holder bound again to another
 * item keeps nothing from the one before.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentSelectionValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingTreatment;
import com.evvovel.booking.component.booking.BookingStaffComponent;
import com.evvovel.booking.component.booking.spinner.NiceSpinner;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.ThreadLocalBookingFormat;
import com.evvovel.common.component.CustomerCountView;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

/**
 * View holder for a treatment row; all child views are looked up once in the constructor and only
 * restyled in bind and setSelected.
 */
public class ViewHolderBookingTreatment extends ViewHolder{

    private static final int EXPAND_ANIMATION_DURATION = 250;

    /**
     * True while the row is drawn in its selected style; written only by setSelected.
     */
    private boolean currentState;

    /**
     * Child views of the row layout, resolved by id in the constructor; bind changes their text,
     * visibility and listeners but never replaces them.
     */
    private final RelativeLayout container;
    private final View flowLayout;
    private final View padding;
    private final View padding2;
    private final View topContainer;
    private final TextView title;
    private final TextView percentage;
    private final TextView price;
    private final TextView strikethroughPrice;
    private final TextView moreInfo;
    private final LinearLayout bottomContainer;
    private final LinearLayout popular;
    private final View promo;
    private final View leftSelection;
    private final View bottomPadding;
    private final BookingStaffComponent select;
    private final View customerCountViewContainer;
    private final CustomerCountView customerCountView;
    private final TextView promoText;
    private final TextView popularText;
    private final View separator;
    private final View background;


    /**
     * Resolves every child view from the inflated row once, so that each later bind only updates
     * existing views.
     */
    public ViewHolderBookingTreatment(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        flowLayout = itemView.findViewById(R.id.flow_layout);
        padding = itemView.findViewById(R.id.padding);
        padding2 = itemView.findViewById(R.id.padding2);
        topContainer = itemView.findViewById(R.id.row_booking_treatment_top_container);
        title = itemView.findViewById(R.id.row_booking_treatment_title);
        percentage = itemView.findViewById(R.id.row_booking_treatment_discount_percentage);
        price = itemView.findViewById(R.id.row_booking_treatment_price);
        strikethroughPrice = itemView.findViewById(R.id.row_booking_treatment_strikethrough_price);
        moreInfo = itemView.findViewById(R.id.row_booking_treatment_top_bottom_more_info);
        bottomContainer = itemView.findViewById(R.id.row_booking_treatment_bottom_container);
        popular = itemView.findViewById(R.id.row_booking_treatment_popular);
        promo = itemView.findViewById(R.id.row_booking_treatment_promo_container);
        leftSelection = itemView.findViewById(R.id.row_booking_treatment_left_selection);
        bottomPadding = itemView.findViewById(R.id.row_booking_treatment_top_container_bottom_padding);
        select = itemView.findViewById(R.id.row_booking_treatment_select);
        customerCountViewContainer = itemView.findViewById(R.id.customer_count_view_container);
        customerCountView = itemView.findViewById(R.id.customer_count_view);
        promoText = itemView.findViewById(R.id.promo_text);
        popularText = itemView.findViewById(R.id.popular_text);
        separator = itemView.findViewById(R.id.separator);
        background = itemView.findViewById(R.id.background);
    }

    /**
     * Fonts are applied on every bind, before the type check, so even an item of another type gets
     * the row's typefaces; all other work happens only for AdapterDataBookingTreatment.
     */
    @Override
    public void bind(AdapterDataGenericElement item, HomeAdapter adapter) {
        super.bind(item, adapter);

        //set custom fonts
        moreInfo.setTypeface(FontKb.getInstance().MediumFont());
        title.setTypeface(FontKb.getInstance().RegularFont());
        percentage.setTypeface(FontKb.getInstance().BoldFont());
        promoText.setTypeface(FontKb.getInstance().BoldFont());
        popularText.setTypeface(FontKb.getInstance().BoldFont());

        // Items of any other type leave the row's text, visibility and listeners as a previous
        // bind left them.
        if(item instanceof AdapterDataBookingTreatment) {

            final AdapterDataBookingTreatment data = ((AdapterDataBookingTreatment) item);

            // The selection may be null; every later use checks for null before reading isSelected
            // or getStaffMemberId.
            BookingTreatmentSelectionValue selection = data.getValue().getSelectionValue().getValue();

            //set selection data
            setSelected(selection);

            //set click listener

            itemView.setOnClickListener(data.getValue().getOnTapClickListener());

            //search for favorite
            if(data.getValue().getVenueTreatment().getFavorite()){
                // The popular badge follows the favorite flag alone; the no-promotion branches
                // below also use this flag to pick which spacer views are shown.
                popular.setVisibility(View.VISIBLE);
            }else{
                popular.setVisibility(View.GONE);
            }

            //set spinner staff

            List<NiceSpinner.NiceSpinnerElement> list = new ArrayList<>(); //array che contiene data

            //l'opzione chiunque è sempre presente, i membri dello staff solo se min customer count <= 1
            list.add(new NiceSpinner.NiceSpinnerElement(null, mContext.getString(R.string.chiunque), mContext.getString(R.string.chiunque)));

            // Staff members are listed only when the minimum customer count is null or at most 1;
            // otherwise the picker offers just the fixed first entry. Because that entry sits at
            // index 0, the staff member at list position i appears at spinner position i + 1.
            if(data.getValue().getVenueTreatment().getMinCustomersCount() == null ||
                    data.getValue().getVenueTreatment().getMinCustomersCount() <= 1) {
                for (final StaffMember staffMember : data.getValue().getVenueTreatment().getStaffMembers()) {
                    list.add(new NiceSpinner.NiceSpinnerElement(staffMember, getStaffMember(staffMember), getStaffMember(staffMember)));
                }
            }

            select.setStaffList(list);
            // The handler turns a spinner position back into a staff id: position 0 means the
            // first, fixed entry and is reported as null, and position n maps to
            // getStaffMembers().get(n - 1). With staff [A, B, C], choosing position 2 reports B's
            // id.
            select.setHandler(new NiceSpinner.NiceSpinnerHandler() {
                @Override
                public void selectedElement(int element) {

                    // The listener is optional; with none set, picking a staff member has no
                    // effect beyond the spinner itself.
                    if(data.getValue().getOnSelectStaffClickListener() != null){
                        data.getValue().getOnSelectStaffClickListener().onChange(element == 0 ?
                                null : data.getValue().getVenueTreatment().getStaffMembers().get(element - 1).getId());
                    }
                }
            });

            //set initially selected element in select

            int selectedIndex = 0;

            //se selection è settato, quindi è possibile selezionare un tecnico cercare il suo indice
            if((data.getValue().getVenueTreatment().getMinCustomersCount() == null ||
                    data.getValue().getVenueTreatment().getMinCustomersCount() <= 1) && selection != null && selection.getStaffMemberId() != null) {

                //cerco lo staff selezionato in selection (se presente) e ne estraggo l'indice
                for (final StaffMember staffMember : data.getValue().getVenueTreatment().getStaffMembers()) {
                    // The index is raised before the comparison, which yields the same 1-based
                    // offset used by the handler: with staff [A, B, C] and B selected, the loop
                    // stops at 2.
                    selectedIndex++;
                    if (staffMember.getId().equals(selection.getStaffMemberId())) {
                        break;
                    }
                }
            }

            // Stays 0, the first entry, when staff are not offered, there is no selection or no
            // staff id is stored.
            select.setSelectedIndex(selectedIndex);

            //set title
            final SpannableStringBuilder spannableTitleNotSelected = new SpannableStringBuilder(data.getValue().getVenueTreatment().getName());
            // The name part is 16sp, regular weight and black; the duration appended below gets
            // its own smaller grey spans.
            spannableTitleNotSelected.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, spannableTitleNotSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleNotSelected.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, spannableTitleNotSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleNotSelected.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, spannableTitleNotSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleNotSelected.append(" ").append(DateUtils.getTreatmentDurationString(data.getValue().getVenueTreatment().getDuration()));
            // The duration spans start at the name's length, so they also cover the separating
            // space: for a name of length 3 they run from index 3 to the end.
            spannableTitleNotSelected.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), data.getValue().getVenueTreatment().getName().length(), spannableTitleNotSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleNotSelected.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), data.getValue().getVenueTreatment().getName().length(), spannableTitleNotSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleNotSelected.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), data.getValue().getVenueTreatment().getName().length(), spannableTitleNotSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Same layout as the unselected title, differing only in the medium typeface on the
            // name; both are built and one is chosen below.
            final SpannableStringBuilder spannableTitleSelected = new SpannableStringBuilder(data.getValue().getVenueTreatment().getName());
            spannableTitleSelected.setSpan(new CustomTypefaceSpan(FontKb.getInstance().MediumFont()), 0, spannableTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleSelected.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, spannableTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleSelected.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, spannableTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleSelected.append(" ").append(DateUtils.getTreatmentDurationString(data.getValue().getVenueTreatment().getDuration()));
            spannableTitleSelected.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), data.getValue().getVenueTreatment().getName().length(), spannableTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleSelected.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), data.getValue().getVenueTreatment().getName().length(), spannableTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleSelected.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), data.getValue().getVenueTreatment().getName().length(), spannableTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Matches the test in setSelected, so the bold title appears exactly when the green
            // background and staff picker do.
            if(selection != null && selection.isSelected()){
                title.setText(spannableTitleSelected);
            }else {
                title.setText(spannableTitleNotSelected);
            }

            //set price
            String firstText = mContext.getString(R.string.booking_fragment_what_staff_details_from);

            // The leading text stays grey and the amount after it turns black, by starting the
            // black span at firstText.length().
            SpannableStringBuilder spannableFirst = new SpannableStringBuilder(firstText);
            spannableFirst.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, spannableFirst.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableFirst.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, spannableFirst.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The custom price, when present, takes precedence over the list price; the same
            // choice is repeated wherever a price is shown or discounted.
            spannableFirst.append(NumberUtils.getCurrency(data.getValue().getVenueTreatment().getCustomPrice() != null ? data.getValue().getVenueTreatment().getCustomPrice() : data.getValue().getVenueTreatment().getPrice(), data.getValue().getCurrencyIsoCode()));
            spannableFirst.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, spannableFirst.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableFirst.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(14, mContext)), 0, spannableFirst.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The light typeface and 14sp size cover the whole text, while the black color covers
            // only the appended amount.
            spannableFirst.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), firstText.length(), spannableFirst.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            boolean moreInfoPresent = false;

            //search if i have a valid promo
            if(data.getValue().getVenueTreatment().getPromotions() != null){
                // Only the last promotion in the list is considered, and it is shown unless its
                // marketing type is "bundle_discount" (case-insensitive); a null type counts as a
                // normal promotion. An empty list also falls through to the no-promotion branch.
                if(data.getValue().getVenueTreatment().getPromotions().size() > 0 &&
                        (data.getValue().getVenueTreatment().getPromotions().get(data.getValue().getVenueTreatment().getPromotions().size() - 1).getMarketing_promotion_type() == null ||
                                !data.getValue().getVenueTreatment().getPromotions().get(data.getValue().getVenueTreatment().getPromotions().size() - 1).getMarketing_promotion_type().equalsIgnoreCase("bundle_discount"))) {
                    //<editor-fold desc="GESTIONE PROMOZIONE">
                    Promotion promotion = data.getValue().getVenueTreatment().getPromotions().get(data.getValue().getVenueTreatment().getPromotions().size() - 1);

                    // A non-empty promotion description alone is enough to show the more-info link
                    // later, even if the treatment has no description.
                    moreInfoPresent = promotion.getDescription() != null && (promotion.getDescription().length() > 0);
                    // Days are numbered 0 for Sunday through 6 for Saturday, and are added in that
                    // order, so later day lists come out Sunday-first.
                    List<Integer> foundDays = new ArrayList<>(); //giorni della settimana della promo > contiene il giorno in formato WEBDAY

                    //faccio un mapping da bool a int per ogni giorno della settimana
                    if(promotion.getSunday())
                        foundDays.add(0);

                    if(promotion.getMonday())
                        foundDays.add(1);

                    if(promotion.getTuesday())
                        foundDays.add(2);

                    if(promotion.getWednesday())
                        foundDays.add(3);

                    if(promotion.getThursday())
                        foundDays.add(4);

                    if(promotion.getFriday())
                        foundDays.add(5);

                    if(promotion.getSaturday())
                        foundDays.add(6);

                    // The timetable's days are the days the venue can be booked; they are compared
                    // against the promotion's days.
                    List<Integer> searchDays = new ArrayList<>(); //giorni della settimana da controllare

                    // An empty timetable makes containsAll true, so the discounted price is always
                    // shown in that case.
                    for(final TimeTable timeTable: data.getValue().getTimeTable()){
                        searchDays.add(timeTable.getDay());
                    }

                    boolean showPercentage = false; //verrà utilizzato per determinare se mostrare o meno il prezzo scontato all'utente
                    boolean onlyToday = false; //verrà usato per sapere se la promo vale solo nel giorno corrente
                    List<String> days = new ArrayList<>(); //giorni in formato testo (es: dom)

                    // If the promotion covers every timetable day, the discount is shown with no
                    // day list at all, since it applies whenever the venue can be booked.
                    if(foundDays.containsAll(searchDays)){
                        showPercentage = true;
                    }else{
                        //se la promo vale per il giorno corrente mostro comunque il prezzo scontato
                        if((foundDays.contains(data.getValue().getCurrentDay()))){
                            showPercentage = true;
                            // A promotion valid on exactly one day that is also today is labelled
                            // with today's short name only, and the full listing below is skipped.
                            if(foundDays.size() == 1){

                                //la promo vale solo oggi: mostro solo il giorno corrente
                                int day = data.getValue().getCurrentDay();

                                // The day is parsed as a Joda-Time day-of-week number, where
                                // Monday is 1 and Sunday is 7, so the 0 used here for Sunday is
                                // remapped first.
                                if(day == 0) //cioè è sunday
                                    day = 7; //per far coincidere col webday

                                // The parsed day's short name is capitalized, for example Monday
                                // as the number 1 becomes its capitalized short form.
                                days.add(WordUtils.capitalize(ThreadLocalBookingFormat.E_FORMATTER.parseDateTime("" + day).dayOfWeek().getAsShortText()));
                                onlyToday = true;
                            }
                        }

                        //elenco tutti i giorni della promo, segnando quello corrente
                        if(!onlyToday) {
                            // Runs when today is not a promotion day, or the promotion spans
                            // several days; each promotion day is listed, and today is marked only
                            // if it is among them.
                            for (Integer venueDay : foundDays) {

                                int day = data.getValue().getCurrentDay();

                                if (day == 0) //cioè è sunday
                                    day = 7; //per far coincidere col webday

                                // Both the current day and the promotion day are shifted with the
                                // same Sunday-to-7 rule, so the equality test compares like with
                                // like.
                                int j = venueDay;

                                if (j == 0) //cioè è sunday
                                    j = 7; //per far coincidere col webday

                                // Stays empty for days other than today, so only one entry can
                                // carry the today marker.
                                String placeholder = "";

                                if(day == j)
                                    placeholder = " (" + mContext.getString(R.string.oggi_promo) + ")";

                                days.add(WordUtils.capitalize(ThreadLocalBookingFormat.E_FORMATTER.parseDateTime("" + j).dayOfWeek().getAsShortText()) + placeholder);
                            }
                        }
                    }

                    //shape the item

                    String percentageString = "";

                    // A percent amount is stored as a fraction and shown truncated to a whole
                    // number: 0.2 gives "- 20%" and 0.155 gives "- 15%". Any other discount type
                    // is read as an absolute amount in cents, divided by 100, formatted in the
                    // venue currency and stripped of the CURRENCY_FORMATTER text.
                    if(promotion.getDiscountType().toLowerCase().equals("percent"))
                        percentageString += "- " + (int) (promotion.getDiscountPercentAmount() * 100) + "%";
                    else
                        percentageString += "- " + NumberUtils.getCurrency(promotion.getDiscountAbsoluteAmountCents() / 100D, data.getValue().getCurrencyIsoCode()).replace(ThreadLocalBookingFormat.CURRENCY_FORMATTER, "");

                    // Each day gets a leading space, so the day list reads right after the amount,
                    // for example "- 20%" followed by " MON TUE".
                    StringBuilder descriptionNotToday = new StringBuilder();

                    for(String day : days){
                        descriptionNotToday.append(" ").append(day);
                    }

                    // The badge is set even when showPercentage is false, so the days the
                    // promotion applies to are visible even when the price is not discounted.
                    SpannableStringBuilder spannablePercentage = new SpannableStringBuilder();
                    spannablePercentage.append(percentageString);
                    spannablePercentage.append(descriptionNotToday.toString().toUpperCase());
                    // The amount is bold and the day list light; both are 11sp and red.
                    spannablePercentage.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), 0, percentageString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablePercentage.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), percentageString.length(), spannablePercentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablePercentage.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, spannablePercentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablePercentage.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_red), 0, spannablePercentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    percentage.setText(spannablePercentage);
                    percentage.setVisibility(View.VISIBLE);

                    // True when the promotion covers all bookable days or includes today;
                    // otherwise only the full price is shown below the badge.
                    if(showPercentage) {

                        //ora mostro il prezzo sottostante
                        SpannableStringBuilder spannablePriceRed = new SpannableStringBuilder(firstText);
                        // The struck-through line repeats the leading text and full price in a
                        // smaller 11sp size; its strike covers both parts.
                        spannablePriceRed.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, spannablePriceRed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceRed.append(NumberUtils.getCurrency(data.getValue().getVenueTreatment().getCustomPrice() != null ? data.getValue().getVenueTreatment().getCustomPrice() : data.getValue().getVenueTreatment().getPrice(), data.getValue().getCurrencyIsoCode()));
                        spannablePriceRed.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, spannablePriceRed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceRed.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, spannablePriceRed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceRed.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), firstText.length(), spannablePriceRed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceRed.setSpan(new StrikethroughSpan(), 0, spannablePriceRed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        SpannableStringBuilder spannablePriceDiscount = new SpannableStringBuilder(firstText);
                        spannablePriceDiscount.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, spannablePriceDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceDiscount.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, spannablePriceDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if(promotion.getDiscountType().toLowerCase().equals("percent")) {
                            // Example of the percent case: a 40.0 price with 0.25 gives a 10.0
                            // discount and shows 30.0.
                            Double price = data.getValue().getVenueTreatment().getCustomPrice() != null ? data.getValue().getVenueTreatment().getCustomPrice() : data.getValue().getVenueTreatment().getPrice();
                            Double discount = price * promotion.getDiscountPercentAmount();
                            price -= discount;

                            spannablePriceDiscount.append(NumberUtils.getCurrency(price, data.getValue().getCurrencyIsoCode()));
                        }else {
                            Double price = data.getValue().getVenueTreatment().getCustomPrice() != null ? data.getValue().getVenueTreatment().getCustomPrice() : data.getValue().getVenueTreatment().getPrice();
                            // Example of the absolute case: a 40.0 price with 500 cents gives a
                            // 5.0 discount and shows 35.0.
                            Double discount = promotion.getDiscountAbsoluteAmountCents() / 100D;
                            price -= discount;

                            spannablePriceDiscount.append(NumberUtils.getCurrency(price, data.getValue().getCurrencyIsoCode()));
                        }

                        spannablePriceDiscount.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, spannablePriceDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceDiscount.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(14, mContext)), 0, spannablePriceDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannablePriceDiscount.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), firstText.length(), spannablePriceDiscount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strikethroughPrice.setText(spannablePriceRed);
                        // Here price is the row's TextView field; the Double locals of the same
                        // name ended with their blocks above.
                        price.setText(spannablePriceDiscount);
                        strikethroughPrice.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE keeps the space of the struck-through price,
                        // so the row height does not depend on the discount.
                        price.setText(spannableFirst); //quindi mostro solo il prezzo originale
                        strikethroughPrice.setVisibility(View.INVISIBLE);
                    }

                    // With a promotion, the flow layout holding the badges is always shown and
                    // both spacer views are hidden.
                    promo.setVisibility(View.VISIBLE);
                    flowLayout.setVisibility(View.VISIBLE);
                    padding.setVisibility(View.GONE);
                    padding2.setVisibility(View.GONE);

                }else{

                    //<editor-fold desc="SENZA PROMOZIONE NORMALE">
                    price.setText(spannableFirst); //quindi mostro solo il prezzo originale

                    // No discount label and no struck-through price; the flow layout then shows
                    // only when the popular badge needs it.
                    percentage.setVisibility(View.GONE);
                    strikethroughPrice.setVisibility(View.INVISIBLE);

                    // A favorite row keeps the flow layout for its popular badge with the first
                    // spacer; otherwise the second spacer takes its place.
                    if(data.getValue().getVenueTreatment().getFavorite()){
                        flowLayout.setVisibility(View.VISIBLE);
                        padding.setVisibility(View.VISIBLE);
                        padding2.setVisibility(View.GONE);
                    }else{
                        flowLayout.setVisibility(View.GONE);
                        padding.setVisibility(View.GONE);
                        padding2.setVisibility(View.VISIBLE);
                    }

                    promo.setVisibility(View.GONE);
                }
            }else{
                // When the promotions list is null, only the original price is shown, with no
                // discount label and no struck-through price.
                price.setText(spannableFirst); //quindi mostro solo il prezzo originale
                percentage.setVisibility(View.GONE);
                strikethroughPrice.setVisibility(View.INVISIBLE);

                // Same layout rule as the empty or bundle-promotion case above.
                if(data.getValue().getVenueTreatment().getFavorite()){
                    flowLayout.setVisibility(View.VISIBLE);
                    padding.setVisibility(View.VISIBLE);
                    padding2.setVisibility(View.GONE);
                }else{
                    flowLayout.setVisibility(View.GONE);
                    padding.setVisibility(View.GONE);
                    padding2.setVisibility(View.VISIBLE);
                }

                promo.setVisibility(View.GONE);
            }

            //set more info button
            if(moreInfoPresent | (data.getValue().getVenueTreatment().getDescription() != null && (data.getValue().getVenueTreatment().getDescription().length() > 0))) {
                // The extra bottom padding is shown and hidden together with the more-info link.
                moreInfo.setVisibility(View.VISIBLE);
                bottomPadding.setVisibility(View.VISIBLE);
            }else{
                moreInfo.setVisibility(View.GONE);
                bottomPadding.setVisibility(View.GONE);
            }

            //set the click listener
            if(moreInfoPresent | (data.getValue().getVenueTreatment().getDescription() != null && (data.getValue().getVenueTreatment().getDescription().length() > 0))) {
                // The listener follows the same test as the visibility above, so a hidden link
                // also loses any listener from an earlier bind.
                moreInfo.setOnClickListener(data.getValue().getOnTapMoreListener());
            }else{
                moreInfo.setOnClickListener(null);
            }

            //set customer count
            if(data.getValue().getVenueTreatment().getMinCustomersCount() != null &&
                    data.getValue().getVenueTreatment().getMinCustomersCount() > 1){

                // Shown only above 1, the same threshold that removes individual staff from the
                // picker.
                customerCountView.setText(String.valueOf(data.getValue().getVenueTreatment().getMinCustomersCount()));
                customerCountViewContainer.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the slot's space, so rows line up whether or not they show a
                // count.
                customerCountViewContainer.setVisibility(View.INVISIBLE);
            }

            // Ids of treatments that are currently selected as part of a bundle; may be null.
            List<Integer> uidList = data.getValue().getIsBundleSelected().getValue();

            // A treatment found in that list hides its top part and separator together.
            if(uidList != null && uidList.contains(data.getValue().getVenueTreatment().getId())){
                topContainer.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }else{
                topContainer.setVisibility(View.VISIBLE);
                // Otherwise the separator follows the item's own flag.
                if(data.getValue().hasSeparator()){
                    separator.setVisibility(View.VISIBLE);
                }else{
                    separator.setVisibility(View.GONE);
                }
            }

        }
    }



    /**
     * Applies the selected or unselected style in one place: selected rows get the light green
     * background, the staff picker and the left marker, while unselected rows get a white
     * background and hide both. A null selection counts as unselected.
     */
    private void setSelected(final BookingTreatmentSelectionValue selection){

        if(selection != null && selection.isSelected()) { //controllo che sia stato selezionato
            currentState = true;
            background.setBackgroundColor(StaticCache.getInstance(mContext).uala_light_green_booking_background);
            select.setVisibility(View.VISIBLE);
            leftSelection.setVisibility(View.VISIBLE);
        }else{
            currentState = false;
            background.setBackgroundColor(StaticCache.getInstance(mContext).white);
            select.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the marker's space, so the row's content does not
            // shift when selection changes.
            leftSelection.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Chooses a staff member's display name: the first name when present and not blank after
     * trimming, otherwise the last name.
     */
    private CharSequence getStaffMember(final StaffMember staffMember){
        // A first name made only of spaces counts as blank, so such a member is shown by last
        // name.
        if(staffMember.getFirstName() != null && (staffMember.getFirstName() == null || !staffMember.getFirstName().trim().equals(""))){
            return staffMember.getFirstName();
        }else{
            return staffMember.getLastName();
        }
    }
}
