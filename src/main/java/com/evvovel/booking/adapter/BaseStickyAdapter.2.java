package com.evvovel.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.holder.ViewHolderAccountAppointmentBadge;
import com.evvovel.booking.adapter.holder.ViewHolderAccountLogoutButton;
import com.evvovel.booking.adapter.holder.ViewHolderAccountServiceCommunications;
import com.evvovel.booking.adapter.holder.ViewHolderAccountSettings;
import com.evvovel.booking.adapter.holder.ViewHolderAccountSettingsTitle;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentContainer;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentDate;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentDateSmall;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentFooterCancel;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentFooterNoAction;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentFooterNoActionPast;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentFooterRebook;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentMap;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentPrice;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentRecapVenueTitle;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentReview;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentReviewRating;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentReviewRatingNoResult;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentReviewRatingResult;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentReviewRatingResultBody;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentReviewTitleModify;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentShadowContainer;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentTitle;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentTitlePrice;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentTreatment;
import com.evvovel.booking.adapter.holder.ViewHolderAppointmentVenueRating;
import com.evvovel.booking.adapter.holder.ViewHolderBookingAddCreditCard;
import com.evvovel.booking.adapter.holder.ViewHolderBookingCategory;
import com.evvovel.booking.adapter.holder.ViewHolderBookingCreditCard;
import com.evvovel.booking.adapter.holder.ViewHolderBookingPaymentSelection;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRecapDate;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRecapLittleTitle;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRecapPrice;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRecapPriceLittle;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRecapPromoCodeTextEdit;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRecapTreatment;
import com.evvovel.booking.adapter.holder.ViewHolderBookingRememberCreditCard;
import com.evvovel.booking.adapter.holder.ViewHolderBookingSearch;
import com.evvovel.booking.adapter.holder.ViewHolderBookingTreatment;
import com.evvovel.booking.adapter.holder.ViewHolderButton;
import com.evvovel.booking.adapter.holder.ViewHolderButtonYellow;
import com.evvovel.booking.adapter.holder.ViewHolderCreditCardEdit;
import com.evvovel.booking.adapter.holder.ViewHolderCreditCardExpireCvvEdit;
import com.evvovel.booking.adapter.holder.ViewHolderFilter;
import com.evvovel.booking.adapter.holder.ViewHolderFilterDetailSelection;
import com.evvovel.booking.adapter.holder.ViewHolderFilterSwitch;
import com.evvovel.booking.adapter.holder.ViewHolderGreenKeyword;
import com.evvovel.booking.adapter.holder.ViewHolderHappyBoxInfo;
import com.evvovel.booking.adapter.holder.ViewHolderHappyBoxItem;
import com.evvovel.booking.adapter.holder.ViewHolderHappyBoxPoints;
import com.evvovel.booking.adapter.holder.ViewHolderHistorySearch;
import com.evvovel.booking.adapter.holder.ViewHolderHistorySearchVenue;
import com.evvovel.booking.adapter.holder.ViewHolderHistoryVenue;
import com.evvovel.booking.adapter.holder.ViewHolderHomeAppointmentCardImage;
import com.evvovel.booking.adapter.holder.ViewHolderHomeAppointmentCardMap;
import com.evvovel.booking.adapter.holder.ViewHolderHomeMap;
import com.evvovel.booking.adapter.holder.ViewHolderHomeService;
import com.evvovel.booking.adapter.holder.ViewHolderHomeText;
import com.evvovel.booking.adapter.holder.ViewHolderHorizontalRecyclerView;
import com.evvovel.booking.adapter.holder.ViewHolderLanguage;
import com.evvovel.booking.adapter.holder.ViewHolderListingOverlayDate;
import com.evvovel.booking.adapter.holder.ViewHolderListingOverlayLocation;
import com.evvovel.booking.adapter.holder.ViewHolderLoading;
import com.evvovel.booking.adapter.holder.ViewHolderLoadingCenter;
import com.evvovel.booking.adapter.holder.ViewHolderPadding;
import com.evvovel.booking.adapter.holder.ViewHolderPasswordTextEdit;
import com.evvovel.booking.adapter.holder.ViewHolderPaymentMethod;
import com.evvovel.booking.adapter.holder.ViewHolderPhoneEdit;
import com.evvovel.booking.adapter.holder.ViewHolderProduct;
import com.evvovel.booking.adapter.holder.ViewHolderProfilationSelection;
import com.evvovel.booking.adapter.holder.ViewHolderSearchAppointmentCardImage;
import com.evvovel.booking.adapter.holder.ViewHolderSearchHeader;
import com.evvovel.booking.adapter.holder.ViewHolderSearchItemText;
import com.evvovel.booking.adapter.holder.ViewHolderSearchKeyword;
import com.evvovel.booking.adapter.holder.ViewHolderSearchVenue;
import com.evvovel.booking.adapter.holder.ViewHolderSignupNewTos;
import com.evvovel.booking.adapter.holder.ViewHolderSignupNewTosSmallMultiple;
import com.evvovel.booking.adapter.holder.ViewHolderSignupTos;
import com.evvovel.booking.adapter.holder.ViewHolderSmallTitle;
import com.evvovel.booking.adapter.holder.ViewHolderTextEdit;
import com.evvovel.booking.adapter.holder.ViewHolderTreatmentDescription;
import com.evvovel.booking.adapter.holder.ViewHolderTreatmentPromotion;
import com.evvovel.booking.adapter.holder.ViewHolderTreatmentTitle;
import com.evvovel.booking.adapter.holder.ViewHolderVenueCard;
import com.evvovel.booking.adapter.holder.ViewHolderVenueCardNoShadow;
import com.evvovel.booking.adapter.holder.ViewHolderVenueCardShadow;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailDay;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailHorizontalRecyclerView;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailImages;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailLittleTitle;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailMap;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailRating;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailShadowContainer;
import com.evvovel.booking.adapter.holder.ViewHolderVenueDetailTreatment;
import com.evvovel.booking.adapter.holder.ViewHolderVenueFavorite;
import com.evvovel.booking.adapter.holder.ViewHolderVenueInfoText;
import com.evvovel.booking.adapter.holder.ViewHolderVenueInfoTitle;
import com.evvovel.booking.adapter.holder.ViewHolderVenueListing;
import com.evvovel.booking.adapter.holder.ViewHolderVenueRatingBar;
import com.evvovel.booking.adapter.holder.ViewHolderVenueRatingFilter;
import com.evvovel.booking.adapter.holder.ViewHolderVenueRatingReview;
import com.evvovel.booking.adapter.holder.ViewHolderVenueReviewsFilterCancel;
import com.evvovel.booking.adapter.holder.ViewHolderVoid;
import com.evvovel.booking.adapter.holder.ViewHolderWelcome;
import com.evvovel.booking.adapter.holder.ViewHolderYellowKeyword;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.utils.AdapterDataSwitchListener;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;
import com.evvovel.booking.adapter.utils.HeaderItemDecoration;
import com.evvovel.common.kb.style.UALAStyle;

/**
 * Shared adapter for the booking screens. Every row kind is an AdapterDataElementType, and the
 * view type integer is that constant's ordinal. It also plugs into HeaderItemDecoration through
 * StickyHeaderInterface.
 */
public class BaseStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    // Creates the right view holder for each row view type.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null if no branch matches viewType. An enum constant added without a branch
        // here makes the method return null for that row.
        RecyclerView.ViewHolder vh = null;
        View v;

        // The parent's context is used for inflation, not an application context, so rows pick up
        // the theme of the hosting RecyclerView.
        Context context = parent.getContext();

        // Each branch compares viewType with an enum ordinal. Whatever code reports a row's view
        // type must return the ordinal of the same AdapterDataElementType constant. Ordinals
        // follow declaration order, so reordering or inserting constants changes the numbers. That
        // is harmless only while both sides use ordinal() on the same enum at runtime. Ordinals
        // are never persisted here. Ordinals are distinct, so the order of the branches does not
        // affect which one matches; it only sets how many comparisons run before the match.
        if (viewType == AdapterDataElementType.HEADER.ordinal()) {
            // attachToRoot is false throughout. The RecyclerView attaches the row itself, and
            // passing parent lets the layout's root layout params be resolved against it.
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_search_header, parent, false);
            vh = new ViewHolderSearchHeader(v);
        } else if (viewType == AdapterDataElementType.PADDING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_padding, parent, false);
            vh = new ViewHolderPadding(v);
        } else if (viewType == AdapterDataElementType.UALA_LOGO.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_uala_logo, parent, false);
            // ViewHolderVoid is used for rows whose layout is static and needs no binding state
            // from a dedicated holder.
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.WELCOME.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_welcome, parent, false);
            vh = new ViewHolderWelcome(v);
        } else if (viewType == AdapterDataElementType.HOME_TEXT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_home_text, parent, false);
            vh = new ViewHolderHomeText(v);
        } else if (viewType == AdapterDataElementType.HOME_SERVICE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_home_service, parent, false);
            vh = new ViewHolderHomeService(v);
        } else if (viewType == AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_horizontal_recyclerview, parent, false);
            vh = new ViewHolderHorizontalRecyclerView(v);
        } else if (viewType == AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW_PADDING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_horizontal_recyclerview_padding, parent, false);
            // Same holder class as the row above, but a different layout. A separate view type
            // keeps the two layouts in separate recycle pools, so a holder inflated from one
            // layout is never rebound as the other.
            vh = new ViewHolderHorizontalRecyclerView(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_HORIZONTAL_RECYCLER_VIEW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_horizontal_recyclerview, parent, false);
            vh = new ViewHolderVenueDetailHorizontalRecyclerView(v);
        } else if (viewType == AdapterDataElementType.TREATMENT_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_treatment_title, parent, false);
            vh = new ViewHolderTreatmentTitle(v);
        } else if (viewType == AdapterDataElementType.TREATMENT_PROMOTION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_treatment_promotion, parent, false);
            vh = new ViewHolderTreatmentPromotion(v);
        } else if (viewType == AdapterDataElementType.TREATMENT_DESCRIPTION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_treatment_description, parent, false);
            vh = new ViewHolderTreatmentDescription(v);
        } else if (viewType == AdapterDataElementType.BUTTON_YELLOW_2.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_button_yellow_2, parent, false);
            vh = new ViewHolderButton(v);
        } else if (viewType == AdapterDataElementType.FAVORITE_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_favorite_title, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.BUTTON_YELLOW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_button_yellow, parent, false);
            vh = new ViewHolderButtonYellow(v);
        } else if (viewType == AdapterDataElementType.MAP.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_home_map_venue, parent, false);
            // Map holders take the context at creation as well as the view. One holder, with its
            // map, is created per inflated row and then reused on recycling.
            vh = new ViewHolderHomeMap(v, context);
        } else if (viewType == AdapterDataElementType.VENUE_CARD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_card, parent, false);
            vh = new ViewHolderVenueCard(v);
        } else if (viewType == AdapterDataElementType.SEARCH_KEYWORD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_search_keyword, parent, false);
            vh = new ViewHolderSearchKeyword(v);
        } else if (viewType == AdapterDataElementType.HISTORY_SEARCH.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_history_search, parent, false);
            vh = new ViewHolderHistorySearch(v);
        } else if (viewType == AdapterDataElementType.HISTORY_VENUE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_history_venue, parent, false);
            vh = new ViewHolderHistoryVenue(v);
        } else if (viewType == AdapterDataElementType.BOOKING_RECAP_PRICE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_price, parent, false);
            vh = new ViewHolderBookingRecapPrice(v);
        } else if (viewType == AdapterDataElementType.BOOKING_RECAP_PRICE_LITTLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_price_little, parent, false);
            vh = new ViewHolderBookingRecapPriceLittle(v);
        } else if (viewType == AdapterDataElementType.HISTORY_SEARCH_VENUE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_history_search_venue, parent, false);
            vh = new ViewHolderHistorySearchVenue(v);
        } else if (viewType == AdapterDataElementType.YELLOW_KEYWORD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_yellow_keyword, parent, false);
            vh = new ViewHolderYellowKeyword(v);
        } else if (viewType == AdapterDataElementType.GREEN_KEYWORD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_green_keyword, parent, false);
            vh = new ViewHolderGreenKeyword(v);
        } else if (viewType == AdapterDataElementType.SMALL_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_small_title, parent, false);
            vh = new ViewHolderSmallTitle(v);
        } else if (viewType == AdapterDataElementType.SEARCH_ITEM_TREATMENT.ordinal()) {
            // SEARCH_ITEM_TREATMENT and SEARCH_ITEM_LOCATION inflate the same layout and holder.
            // They stay separate view types, so each keeps its own recycle pool and the two can be
            // bound differently.
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_search_item, parent, false);
            vh = new ViewHolderSearchItemText(v);
        } else if (viewType == AdapterDataElementType.SEARCH_ITEM_LOCATION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_search_item, parent, false);
            vh = new ViewHolderSearchItemText(v);
        } else if (viewType == AdapterDataElementType.SEARCH_VENUE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_search_venue, parent, false);
            vh = new ViewHolderSearchVenue(v);
        } else if (viewType == AdapterDataElementType.VENUE_CARD_NO_SHADOW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_card_no_shadow, parent, false);
            vh = new ViewHolderVenueCardNoShadow(v);
        } else if (viewType == AdapterDataElementType.VENUE_CARD_SHADOW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_card_shadow, parent, false);
            vh = new ViewHolderVenueCardShadow(v);
        } else if (viewType == AdapterDataElementType.VENUE_CARD_SHADOW_TOP.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_card_shadow_top, parent, false);
            vh = new ViewHolderVenueCardShadow(v);
        } else if (viewType == AdapterDataElementType.LOADING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_loading, parent, false);
            vh = new ViewHolderLoading(v);
        } else if (viewType == AdapterDataElementType.LOADING_CENTER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_loading_center, parent, false);
            vh = new ViewHolderLoadingCenter(v);
        } else if (viewType == AdapterDataElementType.HERE_LOCATION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_here_location, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.VENUE_LISTING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_listing, parent, false);
            vh = new ViewHolderVenueListing(v);
        } else if (viewType == AdapterDataElementType.VENUE_FAVORITE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_favorite, parent, false);
            vh = new ViewHolderVenueFavorite(v);
        } else if (viewType == AdapterDataElementType.LISTING_OVERLAY_SEPARATOR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_listing_overlay_separator, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.BOOKING_SEPARATOR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_separator, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.FILTER_SEPARATOR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_separator, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_TREATMENT_SEPARATOR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_treatment_separator, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_SEPARATOR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_separator, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_TREATMENT_SEPARATOR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_treatment_separator, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.LISTING_OVERLAY_DATE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_listing_overlay_date, parent, false);
            vh = new ViewHolderListingOverlayDate(v);
        } else if (viewType == AdapterDataElementType.LISTING_OVERLAY_LOCATION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_listing_overlay_location, parent, false);
            vh = new ViewHolderListingOverlayLocation(v);
        } else if (viewType == AdapterDataElementType.FILTER_FRANCHISE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_franchise, parent, false);
            vh = new ViewHolderFilter(v);
        } else if (viewType == AdapterDataElementType.FILTER_ORDER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_order, parent, false);
            vh = new ViewHolderFilter(v);
        } else if (viewType == AdapterDataElementType.FILTER_BRAND.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_brand, parent, false);
            vh = new ViewHolderFilter(v);
        } else if (viewType == AdapterDataElementType.FILTER_ZONE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_zone, parent, false);
            vh = new ViewHolderFilter(v);
        } else if (viewType == AdapterDataElementType.FILTER_ONLINE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_switch, parent, false);
            // Each holder gets its own listener instance. A listener shared across holders would
            // leak events between rows when holders are recycled and rebound.
            vh = new ViewHolderFilterSwitch(v, new AdapterDataSwitchListener());
        } else if (viewType == AdapterDataElementType.FILTER_DETAIL_ORDER.ordinal() || viewType == AdapterDataElementType.FILTER_DETAIL_BRAND.ordinal() || viewType == AdapterDataElementType.FILTER_DETAIL_FRANCHISE.ordinal() || viewType == AdapterDataElementType.FILTER_DETAIL_ZONE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_detail_selection, parent, false);
            vh = new ViewHolderFilterDetailSelection(v);
        } else if (viewType == AdapterDataElementType.FILTER_DETAIL_HEADER_ORDER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_detail_order, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.FILTER_DETAIL_HEADER_BRAND.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_detail_brand, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.FILTER_DETAIL_HEADER_FRANCHISE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_detail_franchise, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.FILTER_DETAIL_HEADER_ZONE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_filter_detail_zone, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.TEXT_EDIT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_text_edit, parent, false);
            // A fresh AdapterDataTextWatcher per holder, so every recycled EditText keeps one
            // watcher of its own rather than sharing state with other rows.
            vh = new ViewHolderTextEdit(v, new AdapterDataTextWatcher());
        } else if (viewType == AdapterDataElementType.PASSWORD_TEXT_EDIT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_password_text_edit, parent, false);
            vh = new ViewHolderPasswordTextEdit(v, new AdapterDataTextWatcher());
        } else if (viewType == AdapterDataElementType.BOOKING_RECAP_PROMO_CODE_TEXT_EDIT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_promo_code, parent, false);
            vh = new ViewHolderBookingRecapPromoCodeTextEdit(v, new AdapterDataTextWatcher());
        } else if (viewType == AdapterDataElementType.BOOKING_SEARCH.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_search, parent, false);
            vh = new ViewHolderBookingSearch(v, new AdapterDataTextWatcher());
        } else if (viewType == AdapterDataElementType.CREDIT_CARD_EDIT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_text_edit_credit_card, parent, false);
            vh = new ViewHolderCreditCardEdit(v, new AdapterDataTextWatcher());
        } else if (viewType == AdapterDataElementType.PHONE_EDIT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_phone_edit, parent, false);
            // Two watchers, one per input field in this row. The second is built with the true
            // flag. The same pairing is used for the card expiry/CVV row below.
            vh = new ViewHolderPhoneEdit(v, new AdapterDataTextWatcher(), new AdapterDataTextWatcher(true));
        } else if (viewType == AdapterDataElementType.CREDIT_CARD_EXPIRE_CVV_EDIT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_text_edit_credit_card_expire_cvv, parent, false);
            vh = new ViewHolderCreditCardExpireCvvEdit(v, new AdapterDataTextWatcher(), new AdapterDataTextWatcher(true));
        } else if (viewType == AdapterDataElementType.SIGNUP_TOS.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_signup_tos, parent, false);
            vh = new ViewHolderSignupTos(v);
        } else if (viewType == AdapterDataElementType.SIGNUP_NEW_TOS.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_signup_new_tos, parent, false);
            // SIGNUP_NEW_TOS and SIGNUP_NEW_TOS_2 share a layout and holder;
            // SIGNUP_NEW_TOS_2_SMALL uses the same holder with a different layout. Their pools
            // remain separate.
            vh = new ViewHolderSignupNewTos(v);
        } else if (viewType == AdapterDataElementType.SIGNUP_NEW_TOS_2.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_signup_new_tos, parent, false);
            vh = new ViewHolderSignupNewTos(v);
        } else if (viewType == AdapterDataElementType.SIGNUP_NEW_TOS_2_SMALL.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_signup_new_tos_small, parent, false);
            vh = new ViewHolderSignupNewTos(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_BADGE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_badge, parent, false);
            vh = new ViewHolderAccountAppointmentBadge(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_SHADOW_CONTAINER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_shadow_container, parent, false);
            vh = new ViewHolderAppointmentShadowContainer(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_CONTAINER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_container, parent, false);
            vh = new ViewHolderAppointmentContainer(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_DATE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_date, parent, false);
            vh = new ViewHolderAppointmentDate(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_DATE_SMALL.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_date_small, parent, false);
            vh = new ViewHolderAppointmentDateSmall(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_title, parent, false);
            vh = new ViewHolderAppointmentTitle(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_TITLE_PRICE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_title_price, parent, false);
            vh = new ViewHolderAppointmentTitlePrice(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_VENUE_RATING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_venue_rating, parent, false);
            vh = new ViewHolderAppointmentVenueRating(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_TREATMENT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_treatment, parent, false);
            vh = new ViewHolderAppointmentTreatment(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_FOOTER_REBOOK.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_footer_rebook, parent, false);
            vh = new ViewHolderAppointmentFooterRebook(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION_PAST.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_footer_noaction_past, parent, false);
            vh = new ViewHolderAppointmentFooterNoActionPast(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_footer_noaction, parent, false);
            vh = new ViewHolderAppointmentFooterNoAction(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_FOOTER_CANCEL.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_footer_cancel, parent, false);
            vh = new ViewHolderAppointmentFooterCancel(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_PRICE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_price, parent, false);
            vh = new ViewHolderAppointmentPrice(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_MAP.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_map, parent, false);
            vh = new ViewHolderAppointmentMap(v, context);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_MAP.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_map, parent, false);
            vh = new ViewHolderVenueDetailMap(v, context);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review_title, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW_TITLE_MODIFY.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review_title_modify, parent, false);
            vh = new ViewHolderAppointmentReviewTitleModify(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW_RESULT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review_rating_result, parent, false);
            vh = new ViewHolderAppointmentReviewRatingResult(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW_BODY.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review_rating_result_body, parent, false);
            vh = new ViewHolderAppointmentReviewRatingResultBody(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW_NO_RESULT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review_rating_no_result, parent, false);
            vh = new ViewHolderAppointmentReviewRatingNoResult(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_LOGOUT_BUTTON.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_logout_button, parent, false);
            vh = new ViewHolderAccountLogoutButton(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW_RATING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review_rating, parent, false);
            vh = new ViewHolderAppointmentReviewRating(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_REVIEW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_appointment_review, parent, false);
            vh = new ViewHolderAppointmentReview(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_shadow_container, parent, false);
            vh = new ViewHolderVenueDetailShadowContainer(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER_FIRST.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_shadow_container_first, parent, false);
            // Four shadow-container types reuse ViewHolderVenueDetailShadowContainer with
            // different layouts. The _FIRST variants differ only in the layout inflated here.
            vh = new ViewHolderVenueDetailShadowContainer(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_shadow_overlay_container, parent, false);
            vh = new ViewHolderVenueDetailShadowContainer(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_shadow_overlay_container_first, parent, false);
            vh = new ViewHolderVenueDetailShadowContainer(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_LITTLE_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_little_title, parent, false);
            vh = new ViewHolderVenueDetailLittleTitle(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_RECAP_VENUE_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_appointment_recap_venue_title, parent, false);
            vh = new ViewHolderAppointmentRecapVenueTitle(v);
        } else if (viewType == AdapterDataElementType.BOOKING_CATEGORY.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_category, parent, false);
            vh = new ViewHolderBookingCategory(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_BOOKING_CATEGORY.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_booking_category, parent, false);
            vh = new ViewHolderBookingCategory(v);
        } else if (viewType == AdapterDataElementType.VENUE_INFO_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_info_title, parent, false);
            vh = new ViewHolderVenueInfoTitle(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_TREATMENT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_treatment, parent, false);
            // The selected and padding variants of the treatment row are separate view types with
            // separate layouts but one holder class. A selection change has to be reported as a
            // view type change for the row to switch layouts.
            vh = new ViewHolderVenueDetailTreatment(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_TREATMENT_SELECTED.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_treatment_selected, parent, false);
            vh = new ViewHolderVenueDetailTreatment(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_treatment_padding, parent, false);
            vh = new ViewHolderVenueDetailTreatment(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING_SELECTED.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_treatment_padding_selected, parent, false);
            vh = new ViewHolderVenueDetailTreatment(v);
        } else if (viewType == AdapterDataElementType.BOOKING_TREATMENT.ordinal()) {
            // The layout is chosen from UALABooking.style when the holder is created. Holders
            // already inflated and sitting in the recycle pool keep the layout of the style that
            // was active at that moment.
            v = LayoutInflater.from(context).inflate(UALABooking.style == UALAStyle.dark ? R.layout.uala_booking_row_booking_treatment_dark : R.layout.uala_booking_row_booking_treatment, parent, false);
            vh = new ViewHolderBookingTreatment(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_RATING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_rating_row, parent, false);
            vh = new ViewHolderVenueDetailRating(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_IMAGES.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_images, parent, false);
            vh = new ViewHolderVenueDetailImages(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_DAY.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_day, parent, false);
            vh = new ViewHolderVenueDetailDay(v);
        } else if (viewType == AdapterDataElementType.VENUE_DETAIL_DAY_PADDING.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_detail_day_padding, parent, false);
            // The padded day row shares ViewHolderVenueDetailDay with the plain day row; only the
            // layout differs.
            vh = new ViewHolderVenueDetailDay(v);
        } else if (viewType == AdapterDataElementType.LANGUAGE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_language, parent, false);
            vh = new ViewHolderLanguage(v);
        } else if (viewType == AdapterDataElementType.PAYMENT_METHOD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_payment_method, parent, false);
            vh = new ViewHolderPaymentMethod(v);
        } else if (viewType == AdapterDataElementType.PAYMENT_METHOD_INFO_PAGE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_payment_method_info_page, parent, false);
            // The info-page variant uses the same holder as PAYMENT_METHOD, with its own layout.
            vh = new ViewHolderPaymentMethod(v);
        } else if (viewType == AdapterDataElementType.PRODUCT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_product_text, parent, false);
            vh = new ViewHolderProduct(v);
        } else if (viewType == AdapterDataElementType.VENUE_INFO_TEXT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_info_text, parent, false);
            vh = new ViewHolderVenueInfoText(v);
        } else if (viewType == AdapterDataElementType.DOT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_dot, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.BOOKING_RECAP_DATE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_date, parent, false);
            vh = new ViewHolderBookingRecapDate(v);
        } else if (viewType == AdapterDataElementType.BOOKING_RECAP_LITTLE_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_little_title, parent, false);
            vh = new ViewHolderBookingRecapLittleTitle(v);
        } else if (viewType == AdapterDataElementType.BOOKING_RECAP_TREATMENT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_treatment, parent, false);
            vh = new ViewHolderBookingRecapTreatment(v);
        } else if (viewType == AdapterDataElementType.APPOINTMENT_RECAP_TREATMENT.ordinal()) {
            // APPOINTMENT_RECAP_TREATMENT reuses the booking recap treatment layout and holder
            // as-is. It is a separate view type only so it can be reported independently.
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_recap_treatment, parent, false);
            vh = new ViewHolderBookingRecapTreatment(v);
        } else if (viewType == AdapterDataElementType.BOOKING_PAYMENT_SELECTION.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_payment_selection, parent, false);
            vh = new ViewHolderBookingPaymentSelection(v);
        } else if (viewType == AdapterDataElementType.HOME_APPOINTMENT_CARD_MAP.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_home_appointment_card_map, parent, false);
            // This holder needs the context for its map content, like the other map rows.
            vh = new ViewHolderHomeAppointmentCardMap(v, context);
        } else if (viewType == AdapterDataElementType.HOME_APPOINTMENT_CARD_IMAGE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_home_appointment_card_image, parent, false);
            vh = new ViewHolderHomeAppointmentCardImage(v);
        } else if (viewType == AdapterDataElementType.VENUE_RATING_BAR.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_rating_bar, parent, false);
            vh = new ViewHolderVenueRatingBar(v);
        } else if (viewType == AdapterDataElementType.VENUE_RATING_FILTER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_rating_filter, parent, false);
            vh = new ViewHolderVenueRatingFilter(v);
        } else if (viewType == AdapterDataElementType.VENUE_RATING_REVIEW.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_rating_review, parent, false);
            vh = new ViewHolderVenueRatingReview(v);
        } else if (viewType == AdapterDataElementType.VENUE_RATING_REVIEW_FILTER_CANCEL.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_venue_reviews_filter_cancel, parent, false);
            vh = new ViewHolderVenueReviewsFilterCancel(v);
        } else if (viewType == AdapterDataElementType.BOOKING_CREDIT_CARD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_credit_card, parent, false);
            vh = new ViewHolderBookingCreditCard(v);
        } else if (viewType == AdapterDataElementType.BOOKING_CREDIT_CARD_ADD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_add_credit_card, parent, false);
            vh = new ViewHolderBookingAddCreditCard(v);
        } else if (viewType == AdapterDataElementType.BOOKING_CREDIT_CARD_REMEMBER.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_remember_credit_card, parent, false);
            vh = new ViewHolderBookingRememberCreditCard(v);
        } else if (viewType == AdapterDataElementType.HAPPY_BOX_INFO.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_happy_box_info, parent, false);
            vh = new ViewHolderHappyBoxInfo(v);
        } else if (viewType == AdapterDataElementType.HAPPY_BOX_ITEM.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_happy_box_item, parent, false);
            vh = new ViewHolderHappyBoxItem(v);
        } else if (viewType == AdapterDataElementType.HAPPY_BOX_POINTS.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_happy_box_points, parent, false);
            vh = new ViewHolderHappyBoxPoints(v);
        } else if (viewType == AdapterDataElementType.HAPPY_BOX_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_happy_box_title, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.LOGIN_SIGNUP_PHONE_COMPLETE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_login_signup_phone_complete, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.LOGIN_SIGNUP_PASSWORD_RECOVERY.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_login_signup_password_recovery, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.SEARCH_APPOINTMENT_CARD_IMAGE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_search_appointment_card_image, parent, false);
            vh = new ViewHolderSearchAppointmentCardImage(v);
        } else if (viewType == AdapterDataElementType.MAP_NEEDS_GPS.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_home_map_needs_gps, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_SETTINGS.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_settings, parent, false);
            vh = new ViewHolderAccountSettings(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_SETTINGS_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_settings_title, parent, false);
            vh = new ViewHolderAccountSettingsTitle(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_DELETE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_delete, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_PASSWORD.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_password, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_FACEBOOK_CONFIRM_TITLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_facebook_confirm_title, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.ACCOUNT_SERVICE_COMMUNICATIONS.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_account_service_communications, parent, false);
            vh = new ViewHolderAccountServiceCommunications(v);
        } else if (viewType == AdapterDataElementType.SIGNUP_NEW_TOS_SMALL_MULTIPLE.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_signup_new_tos_small_multiple, parent, false);
            vh = new ViewHolderSignupNewTosSmallMultiple(v);
        } else if (viewType == AdapterDataElementType.PROFILATION_POPUP_STEP1.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_profilation_popup_step1, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.PROFILATION_POPUP_STEP2.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_profilation_popup_step2, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.PROFILATION_POPUP_STEP3.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_profilation_popup_step3, parent, false);
            vh = new ViewHolderVoid(v);
        } else if (viewType == AdapterDataElementType.PROFILATION_SELECT.ordinal()) {
            v = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_profilation_selection, parent, false);
            // This is the last branch. Any viewType not matched above falls through and leaves vh
            // null.
            vh = new ViewHolderProfilationSelection(v);
        }

        // The result is null when viewType matched no branch.
        return vh;
    }

}
