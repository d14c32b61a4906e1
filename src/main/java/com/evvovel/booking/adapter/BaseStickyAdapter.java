package com.evvovel.booking.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.cardform.utils.CardType;
import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataActionHandler;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterGenericActionCallElement;
import com.evvovel.booking.adapter.utils.AdapterDataActionCallSubject;
import com.evvovel.booking.adapter.utils.AdapterDataActionCallTransition;
import com.evvovel.booking.adapter.utils.HeaderItemDecoration;
import com.evvovel.booking.adapter.utils.OnLoadMoreListener;
import com.evvovel.booking.adapter.utils.PreCachingLayoutManager;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import org.apache.commons.lang3.time.FastDateFormat;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvovel.booking.adapter.utils.AdapterDataSwitchListener;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;
import com.evvovel.common.kb.style.UALAStyle;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.evvovel.booking.adapter.holder.AbstractViewHolderEdit;
import com.evvovel.booking.adapter.holder.AbstractViewHolderVenueCard;
import com.evvovel.booking.adapter.holder.AbstractViewTreatment;
import com.evvovel.booking.adapter.model.AbstractAdapterDataFilter;
import com.evvovel.booking.adapter.model.AbstractAdapterDataTreatment;
import com.evvovel.booking.adapter.model.AbstractAdapterDataVenueCard;
import com.evvovel.booking.adapter.model.AdapterDataAccountLogoutButton;
import com.evvovel.booking.adapter.model.AdapterDataAccountServiceCommunications;
import com.evvovel.booking.adapter.model.AdapterDataAccountSettings;
import com.evvovel.booking.adapter.model.AdapterDataAccountSettingsTitle;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentBadge;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentContainer;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentDate;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentFooterCancel;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentFooterNoAction;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentFooterNoActionPast;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentFooterRebook;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentMap;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentPrice;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentRecapTreatment;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentRecapVenueTitle;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentReview;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentReviewRating;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentReviewRatingNoResult;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentReviewRatingResult;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentReviewRatingResultBody;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentReviewTitleModify;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentShadowContainer;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentTitle;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentTitlePrice;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentTreatment;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentVenueRating;
import com.evvovel.booking.adapter.model.AdapterDataBookingCategory;
import com.evvovel.booking.adapter.model.AdapterDataBookingCreditCard;
import com.evvovel.booking.adapter.model.AdapterDataBookingCreditCardAdd;
import com.evvovel.booking.adapter.model.AdapterDataBookingPaymentSelection;
import com.evvovel.booking.adapter.model.AdapterDataBookingPaymentSelectionData;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapDate;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapLittleTitle;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapPrice;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapPriceLittle;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapPromoCodeTextEdit;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapTreatment;
import com.evvovel.booking.adapter.model.AdapterDataBookingRememberCreditCard;
import com.evvovel.booking.adapter.model.AdapterDataBookingSearch;
import com.evvovel.booking.adapter.model.AdapterDataBookingTreatment;
import com.evvovel.booking.adapter.model.AdapterDataButtonYellow;
import com.evvovel.booking.adapter.model.AdapterDataButtonYellow2;
import com.evvovel.booking.adapter.model.AdapterDataCreditCardExpireCvvEdit;
import com.evvovel.booking.adapter.model.AdapterDataCreditCardTextEdit;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailBrand;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailFranchise;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailOrder;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailZone;
import com.evvovel.booking.adapter.model.AdapterDataFilterOnline;
import com.evvovel.booking.adapter.model.AdapterDataGenericEdit;
import com.evvovel.booking.adapter.model.AdapterDataGreenKeyword;
import com.evvovel.booking.adapter.model.AdapterDataHappyBoxInfo;
import com.evvovel.booking.adapter.model.AdapterDataHappyBoxItem;
import com.evvovel.booking.adapter.model.AdapterDataHappyBoxPoints;
import com.evvovel.booking.adapter.model.AdapterDataHistorySearch;
import com.evvovel.booking.adapter.model.AdapterDataHistorySearchVenue;
import com.evvovel.booking.adapter.model.AdapterDataHistoryVenue;
import com.evvovel.booking.adapter.model.AdapterDataHomeAppointmentCard;
import com.evvovel.booking.adapter.model.AdapterDataHomeText;
import com.evvovel.booking.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.booking.adapter.model.AdapterDataLanguage;
import com.evvovel.booking.adapter.model.AdapterDataListingOverlayDate;
import com.evvovel.booking.adapter.model.AdapterDataListingOverlayLocation;
import com.evvovel.booking.adapter.model.AdapterDataLoading;
import com.evvovel.booking.adapter.model.AdapterDataLoadingCenter;
import com.evvovel.booking.adapter.model.AdapterDataNearVenueMap;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.adapter.model.AdapterDataPasswordTextEdit;
import com.evvovel.booking.adapter.model.AdapterDataPaymentMethod;
import com.evvovel.booking.adapter.model.AdapterDataPhoneEdit;
import com.evvovel.booking.adapter.model.AdapterDataProduct;
import com.evvovel.booking.adapter.model.AdapterDataSearchAppointmentCard;
import com.evvovel.booking.adapter.model.AdapterDataSearchHeader;
import com.evvovel.booking.adapter.model.AdapterDataSearchItemLocation;
import com.evvovel.booking.adapter.model.AdapterDataSearchItemTreatment;
import com.evvovel.booking.adapter.model.AdapterDataSearchKeyword;
import com.evvovel.booking.adapter.model.AdapterDataSearchVenue;
import com.evvovel.booking.adapter.model.AdapterDataSignupNewTos;
import com.evvovel.booking.adapter.model.AdapterDataSignupNewTos2;
import com.evvovel.booking.adapter.model.AdapterDataSignupNewTosSmallMultiple;
import com.evvovel.booking.adapter.model.AdapterDataSignupTos;
import com.evvovel.booking.adapter.model.AdapterDataSmallTitle;
import com.evvovel.booking.adapter.model.AdapterDataTextEdit;
import com.evvovel.booking.adapter.model.AdapterDataTreatmentDescription;
import com.evvovel.booking.adapter.model.AdapterDataTreatmentPromotion;
import com.evvovel.booking.adapter.model.AdapterDataTreatmentTitle;
import com.evvovel.booking.adapter.model.AdapterDataVenueCard;
import com.evvovel.booking.adapter.model.AdapterDataVenueCardShadow;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailDay;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailHorizontalRecyclerView;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailImages;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailLittleTitle;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailMap;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailRating;
import com.evvovel.booking.adapter.model.AdapterDataVenueDetailShadowContainer;
import com.evvovel.booking.adapter.model.AdapterDataVenueFavorite;
import com.evvovel.booking.adapter.model.AdapterDataVenueInfoText;
import com.evvovel.booking.adapter.model.AdapterDataVenueInfoTitle;
import com.evvovel.booking.adapter.model.AdapterDataVenueListing;
import com.evvovel.booking.adapter.model.AdapterDataVenueRatingBar;
import com.evvovel.booking.adapter.model.AdapterDataVenueRatingBarValue;
import com.evvovel.booking.adapter.model.AdapterDataVenueRatingFilter;
import com.evvovel.booking.adapter.model.AdapterDataVenueRatingReview;
import com.evvovel.booking.adapter.model.AdapterDataVenueReviewsFilterCancel;
import com.evvovel.booking.adapter.model.AdapterDataWelcome;
import com.evvovel.booking.adapter.model.AdapterDataYellowKeyword;
import com.evvovel.booking.adapter.model.AdapterProfilationSelection;
import com.evvovel.booking.adapter.utils.ThreeValues;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.component.SearchKeywordComponent;
import com.evvovel.booking.component.booking.spinner.NiceSpinner;
import com.evvovel.booking.component.data.SearchKeywordValue;
import com.evvovel.booking.data.DataCache;
import com.evvovel.booking.data.DataManager;
import com.evvovel.booking.data.utils.Range;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.AvailableCreditCard;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.ExpandCollapseViewAnimation;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.component.CustomerCountView;
import com.evvovel.common.component.CustomerCountViewSpan;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.singlevenue.Image;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;
import com.evvovel.common.model.venues.TreatmentsCombosBestPrice;
import com.evvovel.common.model.venues.VenuesCallImage;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import org.apache.commons.lang3.text.WordUtils;
import org.joda.time.DateTime;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailValue;
import com.evvovel.booking.adapter.model.AdapterDataTextEditType;
import com.evvovel.booking.adapter.utils.DoNothingTransformation;

/**
 * Adapter that binds every AdapterDataElementType row, dispatching on the holder's view type
 * ordinal, and reports taps through the PublishSubjects below rather than through direct
 * callbacks. Nested lists bind a fresh BaseStickyAdapter per row, so the same click contract
 * applies at every depth.
 */
public class BaseStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    /**
     * Primary tap stream: most rows emit their element here; nested adapters' emissions are routed
     * to the element's own action by the parent.
     */
    private final PublishSubject<AdapterDataGenericElement> onClickSubject = PublishSubject.create();
    /**
     * Tap stream for rows that open with a shared-element transition; carries the element, its
     * position and the view to animate.
     */
    private final PublishSubject<AdapterDataActionCallSubject<Void,AdapterDataActionHandler,AdapterDataActionCallTransition>> onClickSubjectTransition = PublishSubject.create();
    /**
     * Secondary tap stream for a second control on a row (favorite, share, forgotten password, the
     * "why" link on phone, the second TOS link).
     */
    private final PublishSubject<AdapterDataGenericElement> onClickSecondarySubject = PublishSubject.create();
    private final PublishSubject<AdapterDataActionCallSubject<Void,AdapterDataActionHandler,AdapterDataGenericElement>> onClickActionSubject = PublishSubject.create();
    /**
     * Stream of ad hoc actions, each pairing an element with the code to run against the handler
     * that the subscriber supplies.
     */
    private final PublishSubject<AdapterGenericActionCallElement> onClickSubjectAction = PublishSubject.create();

    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    //Card Drawable Icons
    /**
     * Maps card brand to icon resource; looked up for any credit card number of at least four
     * digits, so it must hold a drawable for every CardType that forCardNumber can return.
     */
    private HashMap<CardType,Integer> cardsDrawables = null;

    //Date Formatters
    /**
     * Parses ISO-8601 timestamps with an offset, such as 2019-05-03T10:00:00+02:00, for happy box
     * transaction dates.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
    /**
     * Output form for those dates, e.g. 03/05/2019.
     */
    private FastDateFormat df2 = FastDateFormat.getInstance("dd/MM/yyyy");
    /**
     * In Joda the pattern "e" gives the numeric day of week, from 1 for Monday to 7 for Sunday.
     */
    private DateTimeFormatter eFormatter = DateTimeFormat.forPattern("e");
    /**
     * One decimal place, so 4.36 prints as "4.4". The "#" pattern below prints no decimals, so 4.6
     * prints as "5".
     */
    private DecimalFormat decimalFormat1 = new DecimalFormat("0.0");
    /**
     * No decimals, e.g. 123.7 -> "124"; used for distances of 100 km or more.
     */
    private DecimalFormat decimalFormat2 = new DecimalFormat("#");

    /**
     * This is the default locale's decimal separator followed by "00", for example ".00" or ",00".
     */
    private String currencyReplacement = new DecimalFormat().getDecimalFormatSymbols().getDecimalSeparator() + "00";

    private List<AdapterDataGenericElement> mValues;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    //Ext vars from Static Cache
    private int uala_black;
    private int uala_grey;
    private int uala_red;
    private int uala_green;
    private int uala_ice;
    private int black;
    private Typeface SFUILight;
    private Typeface SFUIBold;
    private Typeface SFUIRegular;
    private Typeface SFUISemibold;
    private Typeface SFUIMedium;

    //Dp static
    private int dp55;
    private int dp70;
    private int sp18;
    private int sp11;
    private int dp5;
    private int dp15;
    private int sp16;
    private int sp21;
    private int sp15;
    private int dp30;
    private int dp50;
    private int sp13;
    private int sp14;

    public BaseStickyAdapter(RecyclerView recyclerView, List<AdapterDataGenericElement> mDataset, Context context, LinearLayoutManager layoutManager) {
        mContext = context;

        // Colours and typefaces are read once here. setContext later replaces only mContext and
        // does not refresh them.
        uala_black = StaticCache.getInstance(context).uala_black;
        uala_grey = StaticCache.getInstance(mContext).uala_grey;
        uala_red = StaticCache.getInstance(mContext).uala_red;
        uala_green = StaticCache.getInstance(mContext).uala_green;
        uala_ice = StaticCache.getInstance(mContext).uala_ice;
        black = ContextCompat.getColor(mContext,R.color.black);
        SFUILight = StaticCache.getInstance(mContext).SFUILight;
        SFUIBold = StaticCache.getInstance(mContext).SFUIBold;
        SFUIRegular = StaticCache.getInstance(mContext).SFUIRegular;
        SFUISemibold = StaticCache.getInstance(mContext).SFUISemibold;
        SFUIMedium = StaticCache.getInstance(mContext).SFUIMedium;

        // Pixel sizes are computed once from this context's display metrics.
        dp55 = SizeUtils.dipToPixelsInt(mContext, 55);
        dp70 = SizeUtils.dipToPixelsInt(mContext, 70);
        sp18 = SizeUtils.spToPixels(18, mContext);
        sp11 = SizeUtils.spToPixels(11, mContext);
        dp5 = SizeUtils.dipToPixelsInt(mContext, 5);
        dp15 = SizeUtils.dipToPixelsInt(mContext, 15);
        sp16 = SizeUtils.spToPixels(16, mContext);
        sp21 = SizeUtils.spToPixels(21, mContext);
        sp15 = SizeUtils.spToPixels(15, mContext);
        dp30 = SizeUtils.dipToPixelsInt(mContext, 30);
        dp50 = SizeUtils.dipToPixelsInt(mContext, 50);
        sp13 = SizeUtils.spToPixels(13, mContext);
        sp14 = SizeUtils.spToPixels(14, mContext);
        it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(mContext, 40);
        it.matteocorradin.tsupportlibrary.SizeUtils.dipToPixelsInt(mContext, 10);

        createCardsHash();
        mValues = mDataset;
        mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
        // The load-more scroll listener is attached only when both the RecyclerView and the layout
        // manager are given. The two-argument constructor never pages.
        if(recyclerView != null && layoutManager != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = mLayoutManager.getItemCount();
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    // Paging fires when the last visible row is within visibleThreshold of the
                    // end. For example, with 20 items and the last visible at 15, 20 <= 15 + 5
                    // triggers it. isLoading then stays true until setLoaded() is called, so
                    // scrolling alone never repeats the request.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null && onLoadMoreListener.shouldLoadMore()) {
                            isLoading = true;
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }
    }

    private void createCardsHash(){
        cardsDrawables = new HashMap<>();
        cardsDrawables.put(CardType.AMEX, R.drawable.amex);
        cardsDrawables.put(CardType.DINERS_CLUB, R.drawable.diners_club);
        cardsDrawables.put(CardType.DISCOVER, R.drawable.discover);
        cardsDrawables.put(CardType.JCB, R.drawable.uala_booking_online_checkout_jcb);
        cardsDrawables.put(CardType.MAESTRO, R.drawable.uala_booking_online_checkout_maestro);
        cardsDrawables.put(CardType.MASTERCARD, R.drawable.mastercard);
        cardsDrawables.put(CardType.UNIONPAY, R.drawable.uala_booking_online_checkout_unionpay);
        cardsDrawables.put(CardType.VISA, R.drawable.visa);
        // UNKNOWN maps to 0 rather than to a drawable resource.
        cardsDrawables.put(CardType.UNKNOWN, 0);
    }

    // Constructor without RecyclerView and layout manager
    public BaseStickyAdapter(List<AdapterDataGenericElement> mDataset,Context context) {
        this(null, mDataset,context,null);
    }

    /**
     * This must be called when a load-more request finishes, or paging stays blocked.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setContext(Context mContext){
        this.mContext = mContext;
    }

    public void setNewValues(List<AdapterDataGenericElement> mDataset){
        // Only the reference is swapped. The caller has to notify the adapter of the change
        // itself.
        mValues = mDataset;
    }

    public List<AdapterDataGenericElement> getValues(){
        return mValues;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, so reordering AdapterDataElementType changes the view
        // types.
        return mValues.get(position).getType().ordinal();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // With a PreCachingLayoutManager the passed position is ignored and the search starts from
        // the first visible row, so the sticky header always follows the top of the screen.
        if(mLayoutManager != null && mLayoutManager instanceof PreCachingLayoutManager) itemPosition = ((PreCachingLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        int headerPosition = -1;
        // The search runs at least once and walks backwards to the nearest header. It returns -1
        // when no header is found, including when the start is -1 because nothing is visible.
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        if (mValues.get(headerPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_ORDER) return R.layout.uala_booking_row_filter_detail_order;
        if (mValues.get(headerPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_ZONE) return R.layout.uala_booking_row_filter_detail_zone;
        if (mValues.get(headerPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_FRANCHISE) return R.layout.uala_booking_row_filter_detail_franchise;
        if (mValues.get(headerPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_BRAND) return R.layout.uala_booking_row_filter_detail_brand;
        // HEADER, and any other type, falls back to the search shadow header layout.
        return R.layout.uala_booking_row_search_shadow_header;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Positions outside the list count as not headers. This lets the backward search in
        // getHeaderPositionForItem step past the ends without an exception.
        if(itemPosition >= 0 && mValues.size() > itemPosition){
            if (mValues.get(itemPosition).getType() == AdapterDataElementType.HEADER) return true;
            if (mValues.get(itemPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_ORDER) return true;
            if (mValues.get(itemPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_ZONE) return true;
            if (mValues.get(itemPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_FRANCHISE) return true;
            if (mValues.get(itemPosition).getType() == AdapterDataElementType.FILTER_DETAIL_HEADER_BRAND) return true;
            return false;
        }
        return false;
    }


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


    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A holder bound with NO_POSITION (-1) has no element to read, so binding stops before
        // mValues.get would throw.
        if (position == -1) {
            return;
        }
        final AdapterDataGenericElement element = mValues.get(position);

        // region AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW | AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW_PADDING | AdapterDataElementType.VENUE_DETAIL_HORIZONTAL_RECYCLER_VIEW
        if (holder.getItemViewType() == AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW.ordinal() || holder.getItemViewType() == AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW_PADDING.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_HORIZONTAL_RECYCLER_VIEW.ordinal()) {
            // Each bind builds a new child adapter over the element's sub-list and shares one
            // static view pool, so nested horizontal lists reuse holders across rows.
            ViewHolderHorizontalRecyclerView mHolder = (ViewHolderHorizontalRecyclerView) holder;
            final AdapterDataHorizontalRecyclerView x = (AdapterDataHorizontalRecyclerView) element;
            final BaseStickyAdapter adapter = new BaseStickyAdapter(x.getValue(), mContext);
            mHolder.list.setRecycledViewPool(SysKb.pool);
            // A header decoration left by an earlier bind of a recycled holder's list is replaced,
            // so only one is attached at a time.
            replaceHeaderDecoration(mHolder.list, adapter);
            mHolder.list.setAdapter(adapter);
            mHolder.list.setHasFixedSize(true);
            if (x.shouldSnap()) {
                // Clears any previous snap helper's fling listener first; attachToRecyclerView
                // throws if a fling listener is already set.
                mHolder.list.setOnFlingListener(null);
                // Snap helper that jumps by as many items as the fling carries, then steps over
                // AdapterDataPadding items so a padding row is never the resting item.
                new LinearSnapHelper() {

                    // Fallback item size returned when no size can be measured; with it any
                    // nonzero fling distance counts as many items, so callers rely on the
                    // distancePerChild <= 0 guard and clamping.
                    private static final float INVALID_DISTANCE = 1f;
                    private OrientationHelper mVerticalHelper;
                    private OrientationHelper mHorizontalHelper;

                    // Turns the fling's projected scroll into an item count: the larger of the two
                    // axis distances divided by the average item size. Less than half an item
                    // counts as 0; e.g. distance 500 with 200 per item gives 2.
                    private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
                        int[] distances = calculateScrollDistance(velocityX, velocityY);
                        float distancePerChild = computeDistancePerChild(layoutManager, helper);
                        if (distancePerChild <= 0) {
                            return 0;
                        }
                        int distance =
                                Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
                        return (int) Math.floor(Math.abs(distance) < distancePerChild / 2f ? 0 : distance / distancePerChild);
                    }

                    // Average decorated size per item across the attached children, found from the
                    // span between the lowest and highest adapter positions. E.g. positions 3..5
                    // spanning 600 px give 200.
                    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                                          OrientationHelper helper) {
                        View minPosView = null;
                        View maxPosView = null;
                        int minPos = Integer.MAX_VALUE;
                        int maxPos = Integer.MIN_VALUE;
                        int itemCount = layoutManager.getChildCount();
                        if (itemCount == 0) {
                            return INVALID_DISTANCE;
                        }

                        for (int i = 0; i < itemCount; i++) {
                            View child = layoutManager.getChildAt(i);
                            int pos = layoutManager.getPosition(child);
                            // Children being removed or animated out report NO_POSITION and are
                            // left out of the span.
                            if (pos == RecyclerView.NO_POSITION) {
                                continue;
                            }
                            if (pos < minPos) {
                                minPos = pos;
                                minPosView = child;
                            }
                            if (pos > maxPos) {
                                maxPos = pos;
                                maxPosView = child;
                            }
                        }
                        if (minPosView == null || maxPosView == null) {
                            return INVALID_DISTANCE;
                        }
                        int start = Math.min(helper.getDecoratedStart(minPosView),
                                helper.getDecoratedStart(maxPosView));
                        int end = Math.max(helper.getDecoratedEnd(minPosView),
                                helper.getDecoratedEnd(maxPosView));
                        int distance = end - start;
                        if (distance == 0) {
                            return INVALID_DISTANCE;
                        }
                        // Counts the items from minPos to maxPos inclusive, so three items at
                        // positions 3, 4, 5 divide by 3.
                        return 1f * distance / ((maxPos - minPos) + 1);
                    }

                    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
                        if (mVerticalHelper == null) {
                            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                        }
                        return mVerticalHelper;
                    }

                    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
                        if (mHorizontalHelper == null) {
                            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                        }
                        return mHorizontalHelper;
                    }

                    @Override
                    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                        return super.findSnapView(layoutManager);
                    }

                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                        // The scroll vector is needed to tell which way the list runs; layout
                        // managers without one leave the choice to the default behaviour.
                        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
                            return RecyclerView.NO_POSITION;
                        }

                        final int itemCount = layoutManager.getItemCount();
                        if (itemCount == 0) {
                            return RecyclerView.NO_POSITION;
                        }

                        final View currentView = findSnapView(layoutManager);
                        if (currentView == null) {
                            return RecyclerView.NO_POSITION;
                        }

                        final int currentPosition =
                                layoutManager.getPosition(currentView);
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return RecyclerView.NO_POSITION;
                        }

                        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;

                        // deltaJumps sign comes from the velocity which may not match
                        // the order of children in the
                        // LayoutManager. To overcome this,
                        // we ask for a vector from the LayoutManager to get the direction.
                        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
                        if (vectorForEnd == null) {
                            // cannot get a vector for the given position.
                            return RecyclerView.NO_POSITION;
                        }

                        int vDeltaJump, hDeltaJump;
                        if (layoutManager.canScrollHorizontally()) {
                            hDeltaJump = estimateNextPositionDiffForFling(layoutManager,
                                    getHorizontalHelper(layoutManager), velocityX, 0);
                            // A negative x vector means higher positions lie to the left (reversed
                            // or RTL layout), so the jump sign is flipped to keep it in adapter
                            // order.
                            if (vectorForEnd.x < 0) {
                                hDeltaJump = -hDeltaJump;
                            }
                        } else {
                            hDeltaJump = 0;
                        }
                        if (layoutManager.canScrollVertically()) {
                            vDeltaJump = estimateNextPositionDiffForFling(layoutManager,
                                    getVerticalHelper(layoutManager), 0, velocityY);
                            if (vectorForEnd.y < 0) {
                                vDeltaJump = -vDeltaJump;
                            }
                        } else {
                            vDeltaJump = 0;
                        }

                        // Vertical scrolling wins when both axes can scroll.
                        int deltaJump = layoutManager.canScrollVertically() ? vDeltaJump : hDeltaJump;
                        if (deltaJump == 0) {
                            // The fling was too short to move an item, but the list rests on a
                            // padding entry; moves one step by velocity sign. Only velocityX is
                            // read, so this step assumes a horizontal list, and a negative
                            // velocity at position 0 yields -1.
                            if (x.getValue().get(currentPosition) instanceof AdapterDataPadding && currentPosition != itemCount - 1) {
                                if (velocityX > 0) {
                                    return currentPosition + 1;
                                } else {
                                    return currentPosition - 1;
                                }
                            }
                            return currentPosition;
                        }

                        // Clamped to 0 .. itemCount-1 so a long fling stops at either end.
                        int targetPos = currentPosition + deltaJump;
                        if (targetPos < 0) {
                            targetPos = 0;
                        }
                        if (targetPos >= itemCount) {
                            targetPos = itemCount - 1;
                        }
                        // Steps past a padding target in the fling direction; the last item is
                        // kept even if it is padding because there is nothing beyond it.
                        if (x.getValue().get(targetPos) instanceof AdapterDataPadding && targetPos != itemCount - 1) {
                            if (velocityX > 0) {
                                return targetPos + 1;
                            } else {
                                return targetPos - 1;
                            }
                        }
                        return targetPos;

                    }
                }.attachToRecyclerView(mHolder.list);
            } else {
                mHolder.list.setOnFlingListener(null);
            }
            if (element instanceof AdapterDataVenueDetailHorizontalRecyclerView && holder instanceof ViewHolderVenueDetailHorizontalRecyclerView) {
                ((ViewHolderVenueDetailHorizontalRecyclerView) holder).title.setText(((AdapterDataVenueDetailHorizontalRecyclerView) element).getTitle());
            }
            // Taps inside the nested list are run against the handler of the parent element, not
            // against this adapter's subscribers.
            final AdapterDataActionHandler ctx = x.getHandler();
            // A new subscription is made on every bind and never disposed; it lives as long as the
            // child adapter it observes.
            adapter.getPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
                @Override
                public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                    if (adapterDataGenericElement.hasAction()) {
                        adapterDataGenericElement.getAction().call(ctx, adapterDataGenericElement);
                    }
                }
            });
            adapter.getOnClickSubjectAction().subscribe(new Consumer<AdapterGenericActionCallElement>() {
                @Override
                public void accept(AdapterGenericActionCallElement adapterGenericActionCallElement) throws Exception {
                    if (adapterGenericActionCallElement.getAction() != null) {
                        adapterGenericActionCallElement.getAction().call(ctx, adapterGenericActionCallElement.getElement());
                    }
                }
            });

            // position is captured at bind time; the click re-reads mValues at that index, so it
            // reports whatever is there if the list changed without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        // endregion

        // region AdapterDataElementType.APPOINTMENT_SHADOW_CONTAINER
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_SHADOW_CONTAINER.ordinal()) {
            ViewHolderAppointmentShadowContainer mHolder = (ViewHolderAppointmentShadowContainer) holder;
            final AdapterDataAppointmentShadowContainer x = (AdapterDataAppointmentShadowContainer) element;
            final BaseStickyAdapter adapter = new BaseStickyAdapter(x.getValue(), mContext);
            replaceHeaderDecoration(mHolder.list, adapter);
            mHolder.list.setAdapter(adapter);
            if (x.shouldSnap()) {
                mHolder.list.setOnFlingListener(null);
                // Simple snap: any fling moves exactly one item forward or back, clamped to the
                // list, then skips a padding target unless it is the last item.
                new LinearSnapHelper() {
                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                        View centerView = findSnapView(layoutManager);
                        if (centerView == null)
                            return RecyclerView.NO_POSITION;

                        int position = layoutManager.getPosition(centerView);
                        // Stays -1 when the layout manager cannot scroll on either axis; the clamp
                        // below turns that into 0.
                        int targetPosition = -1;
                        if (layoutManager.canScrollHorizontally()) {
                            // Zero velocity counts as forward.
                            if (velocityX < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        if (layoutManager.canScrollVertically()) {
                            if (velocityY < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        final int firstItem = 0;
                        final int lastItem = layoutManager.getItemCount() - 1;
                        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                        // Padding is only skipped forward, even when the fling went backward.
                        if (x.getValue().get(targetPosition) instanceof AdapterDataPadding && targetPosition != lastItem) {
                            return targetPosition + 1;
                        }
                        return targetPosition;
                    }
                }.attachToRecyclerView(mHolder.list);
            } else {
                mHolder.list.setOnFlingListener(null);
            }
            final AdapterDataActionHandler ctx = x.getHandler();
            adapter.getPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
                @Override
                public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                    if (adapterDataGenericElement.hasAction()) {
                        adapterDataGenericElement.getAction().call(ctx, adapterDataGenericElement);
                    }
                }
            });
            adapter.getOnClickSubjectAction().subscribe(new Consumer<AdapterGenericActionCallElement>() {
                @Override
                public void accept(AdapterGenericActionCallElement adapterGenericActionCallElement) throws Exception {
                    if (adapterGenericActionCallElement.getAction() != null) {
                        adapterGenericActionCallElement.getAction().call(ctx, adapterGenericActionCallElement.getElement());
                    }
                }
            });
        }
        // endregion

        // region AdapterDataElementType.APPOINTMENT_CONTAINER
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_CONTAINER.ordinal()) {
            ViewHolderAppointmentContainer mHolder = (ViewHolderAppointmentContainer) holder;
            final AdapterDataAppointmentContainer x = (AdapterDataAppointmentContainer) element;
            final BaseStickyAdapter adapter = new BaseStickyAdapter(x.getValue(), mContext);
            replaceHeaderDecoration(mHolder.list, adapter);
            mHolder.list.setAdapter(adapter);
            if (x.shouldSnap()) {
                mHolder.list.setOnFlingListener(null);
                // Same one-step snap rule as the shadow container above.
                new LinearSnapHelper() {
                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                        View centerView = findSnapView(layoutManager);
                        if (centerView == null)
                            return RecyclerView.NO_POSITION;

                        int position = layoutManager.getPosition(centerView);
                        int targetPosition = -1;
                        if (layoutManager.canScrollHorizontally()) {
                            if (velocityX < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        if (layoutManager.canScrollVertically()) {
                            if (velocityY < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        final int firstItem = 0;
                        final int lastItem = layoutManager.getItemCount() - 1;
                        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                        if (x.getValue().get(targetPosition) instanceof AdapterDataPadding && targetPosition != lastItem) {
                            return targetPosition + 1;
                        }
                        return targetPosition;
                    }
                }.attachToRecyclerView(mHolder.list);
            } else {
                mHolder.list.setOnFlingListener(null);
            }
            final AdapterDataActionHandler ctx = x.getHandler();
            adapter.getPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
                @Override
                public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                    if (adapterDataGenericElement.hasAction()) {
                        adapterDataGenericElement.getAction().call(ctx, adapterDataGenericElement);
                    }
                }
            });
            // Only this container forwards secondary taps from its nested rows to their secondary
            // action.
            adapter.getSecondaryPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
                @Override
                public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                    if (adapterDataGenericElement.hasSecondaryAction()) {
                        adapterDataGenericElement.getSecondaryAction().call(ctx, adapterDataGenericElement);
                    }
                }
            });
            adapter.getOnClickSubjectAction().subscribe(new Consumer<AdapterGenericActionCallElement>() {
                @Override
                public void accept(AdapterGenericActionCallElement adapterGenericActionCallElement) throws Exception {
                    if (adapterGenericActionCallElement.getAction() != null) {
                        adapterGenericActionCallElement.getAction().call(ctx, adapterGenericActionCallElement.getElement());
                    }
                }
            });
        }
        // endregion

        // region AdapterDataElementType.HEADER
        if (holder.getItemViewType() == AdapterDataElementType.HEADER.ordinal()) {
            ViewHolderSearchHeader mHolder = (ViewHolderSearchHeader) holder;
            AdapterDataSearchHeader x = (AdapterDataSearchHeader) element;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        // endregion

        // region AdapterDataElementType.WELCOME
        if (holder.getItemViewType() == AdapterDataElementType.WELCOME.ordinal()) {
            ViewHolderWelcome mHolder = (ViewHolderWelcome) holder;
            AdapterDataWelcome x = (AdapterDataWelcome) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        // endregion

        // region AdapterDataElementType.HOME_TEXT
        if (holder.getItemViewType() == AdapterDataElementType.HOME_TEXT.ordinal()) {
            ViewHolderHomeText mHolder = (ViewHolderHomeText) holder;
            AdapterDataHomeText x = (AdapterDataHomeText) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        // endregion

        // region AdapterDataElementType.MAP_NEEDS_GPS
        if (holder.getItemViewType() == AdapterDataElementType.MAP_NEEDS_GPS.ordinal()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        // endregion

        // region AdapterDataElementType.PADDING
        if (holder.getItemViewType() == AdapterDataElementType.PADDING.ordinal()) {
            ViewHolderPadding mHolder = (ViewHolderPadding) holder;
            AdapterDataPadding x = (AdapterDataPadding) element;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The padding value is a width for horizontal lists and a height otherwise; when
            // scaled it is read as dp and converted to pixels, otherwise it is used as pixels.
            if (x.isHorizontal()) {
                if (x.isScaled()) {
                    params.width = (int) SizeUtils.dipToPixels(mContext, x.getValue());
                } else {
                    params.width = x.getValue().intValue();
                }
            } else {
                if (x.isScaled()) {
                    params.height = (int) SizeUtils.dipToPixels(mContext, x.getValue());
                } else {
                    params.height = x.getValue().intValue();
                }
            }
            mHolder.container.setLayoutParams(params);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        // endregion

        // region AdapterDataElementType.BUTTON_YELLOW_2
        if (holder.getItemViewType() == AdapterDataElementType.BUTTON_YELLOW_2.ordinal()) {
            ViewHolderButton mHolder = (ViewHolderButton) holder;
            AdapterDataButtonYellow2 x = (AdapterDataButtonYellow2) element;
            mHolder.button.setText(x.getValue());
            mHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BUTTON_YELLOW
        if (holder.getItemViewType() == AdapterDataElementType.BUTTON_YELLOW.ordinal()) {
            ViewHolderButtonYellow mHolder = (ViewHolderButtonYellow) holder;
            AdapterDataButtonYellow x = (AdapterDataButtonYellow) element;
            // Loading hides the button with INVISIBLE rather than GONE so the row keeps its height
            // while the spinner shows.
            if (x.isLoading()) {
                mHolder.button.setVisibility(View.INVISIBLE);
                mHolder.loading.setVisibility(View.VISIBLE);
                mHolder.loading.startAnimation();
            } else {
                mHolder.button.setVisibility(View.VISIBLE);
                mHolder.loading.setVisibility(View.INVISIBLE);
            }
            mHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_CARD
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_CARD.ordinal()) {
            ViewHolderVenueCard mHolder = (ViewHolderVenueCard) holder;
            AdapterDataVenueCard x = (AdapterDataVenueCard) element;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.MAP
        if (holder.getItemViewType() == AdapterDataElementType.MAP.ordinal()) {
            ViewHolderHomeMap mHolder = (ViewHolderHomeMap) holder;
            AdapterDataNearVenueMap x = (AdapterDataNearVenueMap) element;
            // Reuses an already created map and only refreshes it; initializing again would
            // rebuild the map view on every rebind.
            if (mHolder.map != null) {
                mHolder.updateMap();
            } else {
                mHolder.initializeMapView(x.getValue());
            }
            // The interceptor sits over the map to catch taps that the map would otherwise
            // consume.
            mHolder.interceptor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SEARCH_KEYWORD
        if (holder.getItemViewType() == AdapterDataElementType.SEARCH_KEYWORD.ordinal()) {
            final ViewHolderSearchKeyword mHolder = (ViewHolderSearchKeyword) holder;
            final AdapterDataSearchKeyword x = (AdapterDataSearchKeyword) element;
            // A recycled holder still holds the previous row's keyword views.
            if (mHolder.linear.getChildCount() > 0) {
                mHolder.linear.removeAllViews();
            }
            if (mHolder.linear.getChildCount() == 0) {

                List<TreatmentsCallResult> temp = x.getValue();
                final List<SearchKeywordValue> testList = new ArrayList<>();
                for (TreatmentsCallResult treatmentsCallResult : temp) {
                    testList.add(new SearchKeywordValue(treatmentsCallResult.getName(), treatmentsCallResult));
                }

                // Deferred until after layout because the keyword component needs the container's
                // measured width; at bind time getWidth() can still be 0.
                mHolder.linear.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared again inside the runnable since more than one posted build can
                        // queue for a rebound holder before any of them runs.
                        if (mHolder.linear.getChildCount() > 0) {
                            mHolder.linear.removeAllViews();
                        }
                        int width = mHolder.linear.getWidth();
                        SearchKeywordComponent keywordComponent = new SearchKeywordComponent(mContext, testList, mHolder.linear.getWidth(), SearchKeywordComponent.KeywordSize.big);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mHolder.linear.setOrientation(LinearLayout.VERTICAL);
                        keywordComponent.setLayoutParams(params);

                        mHolder.linear.addView(keywordComponent);

                        mHolder.linear.invalidate();
                    }
                });
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HISTORY_SEARCH
        if (holder.getItemViewType() == AdapterDataElementType.HISTORY_SEARCH.ordinal()) {
            final ViewHolderHistorySearch mHolder = (ViewHolderHistorySearch) holder;
            AdapterDataHistorySearch x = (AdapterDataHistorySearch) element;

            mHolder.location.setText(x.getValue().getAreaString());
            if (x.getValue().getWhen() == null) {
                mHolder.dateContainer.setVisibility(View.GONE);
            } else {
                mHolder.date.setText(DateUtils.getStringForDateAndPattern(x.getValue().getWhen(), "dd MMMM"));
                mHolder.dateContainer.setVisibility(View.VISIBLE);
            }
            final List<SearchKeywordValue> testList = new ArrayList<>();
            for (int i = 0; i < x.getValue().getTreatments().size(); i++) {
                testList.add(new SearchKeywordValue(x.getValue().getTreatments().get(i).getTreatment(), ""));
            }
            // Posted to read the laid-out width; clearing first keeps a rebound holder from
            // stacking keyword rows. The 2 limits the component to two lines in its small size.
            mHolder.keyword_container.post(new Runnable() {
                @Override
                public void run() {
                    mHolder.keyword_container.removeAllViews();
                    int width = mHolder.keyword_container.getWidth();
                    SearchKeywordComponent keywordComponent = new SearchKeywordComponent(mContext, testList, mHolder.keyword_container.getWidth(), 2, SearchKeywordComponent.KeywordSize.small);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mHolder.keyword_container.setOrientation(LinearLayout.VERTICAL);
                    keywordComponent.setLayoutParams(params);

                    mHolder.keyword_container.addView(keywordComponent);

                    mHolder.keyword_container.invalidate();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HISTORY_VENUE
        if (holder.getItemViewType() == AdapterDataElementType.HISTORY_VENUE.ordinal()) {
            ViewHolderHistoryVenue mHolder = (ViewHolderHistoryVenue) holder;
            AdapterDataHistoryVenue x = (AdapterDataHistoryVenue) element;
            mHolder.name.setText(x.getValue().getVenueName());
            mHolder.rating.setValue(x.getValue().getRating());
            mHolder.review.setText(mContext.getString(R.string.reviews_text, x.getValue().getReviewsCount()));

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImage(R.drawable.img_placeholder_listing)
                    .setRoundingParams(RoundingParams.fromCornersRadii(SizeUtils.dipToPixels(mContext, 8), SizeUtils.dipToPixels(mContext, 8), 0f, 0f))
                    .build();
            mHolder.image.setHierarchy(hierarchy);
            mHolder.image.setImageURI(x.getValue().getImage());

            mHolder.zona.setText(x.getValue().getAddressForVenueNoShadow(mContext));
            if (x.getValue().getZoneId() != null) {
                mHolder.location.setText(x.getValue().getFormattedZone());
                mHolder.location.setVisibility(View.VISIBLE);
            } else {
                mHolder.location.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HISTORY_SEARCH_VENUE
        if (holder.getItemViewType() == AdapterDataElementType.HISTORY_SEARCH_VENUE.ordinal()) {
            final ViewHolderHistorySearchVenue mHolder = (ViewHolderHistorySearchVenue) holder;
            AdapterDataHistorySearchVenue x = (AdapterDataHistorySearchVenue) element;
            mHolder.name.setText(x.getValue().getVenueName());

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImage(new ColorDrawable(0xffedecea))
                    .setRoundingParams(RoundingParams.fromCornersRadii(SizeUtils.dipToPixels(mContext, 8), SizeUtils.dipToPixels(mContext, 8), 0f, 0f))
                    .build();
            mHolder.image.setHierarchy(hierarchy);
            mHolder.image.setImageURI(x.getValue().getImage());

            if (x.getValue().getWhen() == null) {
                mHolder.datePrefix.setVisibility(View.GONE);
            } else {
                mHolder.datePrefix.setVisibility(View.VISIBLE);
            }
            // Runs even when getWhen() is null; only the prefix is hidden in that case, so the
            // date text relies on the helper accepting null.
            mHolder.date.setText(DateUtils.getStringForDateAndPattern(x.getValue().getWhen(), "dd MMMM"));

            final List<SearchKeywordValue> testList = new ArrayList<>();
            for (int i = 0; i < x.getValue().getTreatments().size(); i++) {
                testList.add(new SearchKeywordValue(x.getValue().getTreatments().get(i).getTreatment(), ""));
            }
            mHolder.keyword_container.post(new Runnable() {
                @Override
                public void run() {
                    mHolder.keyword_container.removeAllViews();
                    int width = mHolder.keyword_container.getWidth();
                    SearchKeywordComponent keywordComponent = new SearchKeywordComponent(mContext, testList, mHolder.keyword_container.getWidth(), 2, SearchKeywordComponent.KeywordSize.small);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mHolder.keyword_container.setOrientation(LinearLayout.VERTICAL);
                    keywordComponent.setLayoutParams(params);

                    mHolder.keyword_container.addView(keywordComponent);

                    mHolder.keyword_container.invalidate();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.YELLOW_KEYWORD
        if (holder.getItemViewType() == AdapterDataElementType.YELLOW_KEYWORD.ordinal()) {
            ViewHolderYellowKeyword mHolder = (ViewHolderYellowKeyword) holder;
            AdapterDataYellowKeyword x = (AdapterDataYellowKeyword) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.GREEN_KEYWORD
        if (holder.getItemViewType() == AdapterDataElementType.GREEN_KEYWORD.ordinal()) {
            ViewHolderGreenKeyword mHolder = (ViewHolderGreenKeyword) holder;
            AdapterDataGreenKeyword x = (AdapterDataGreenKeyword) element;
            mHolder.text.setText(x.getValue().getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SMALL_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.SMALL_TITLE.ordinal()) {
            ViewHolderSmallTitle mHolder = (ViewHolderSmallTitle) holder;
            AdapterDataSmallTitle x = (AdapterDataSmallTitle) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SEARCH_ITEM_TREATMENT
        if (holder.getItemViewType() == AdapterDataElementType.SEARCH_ITEM_TREATMENT.ordinal()) {
            final ViewHolderSearchItemText mHolder = (ViewHolderSearchItemText) holder;
            AdapterDataSearchItemTreatment x = (AdapterDataSearchItemTreatment) element;
            mHolder.text.setText(x.getValue().getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SEARCH_ITEM_LOCATION
        if (holder.getItemViewType() == AdapterDataElementType.SEARCH_ITEM_LOCATION.ordinal()) {
            ViewHolderSearchItemText mHolder = (ViewHolderSearchItemText) holder;
            AdapterDataSearchItemLocation x = (AdapterDataSearchItemLocation) element;

            // Each range bolds the matched part of the location name; the offsets must fall inside
            // getFormattedName() or setSpan throws.
            List<Range> ranges = x.getRange();
            final SpannableStringBuilder builder = new SpannableStringBuilder(x.getValue().getFormattedName());
            if (ranges != null) {
                for (Range range : ranges) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), range.getStart(), range.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            mHolder.text.setText(builder);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SEARCH_VENUE
        if (holder.getItemViewType() == AdapterDataElementType.SEARCH_VENUE.ordinal()) {
            ViewHolderSearchVenue mHolder = (ViewHolderSearchVenue) holder;
            AdapterDataSearchVenue x = (AdapterDataSearchVenue) element;
            mHolder.title.setText(x.getValue().getName());
            mHolder.address.setText(x.getValue().getAddressForVenueSearch(mContext));

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImage(new ColorDrawable(0xffedecea))
                    .setRoundingParams(RoundingParams.fromCornersRadius(8))
                    .build();
            mHolder.image.setHierarchy(hierarchy);
            mHolder.image.setImageURI(x.getValue().getThumbImageUrl());

            setDistance(mHolder.distanceContainer, mHolder.distance, x.getValue().getLatitude(), x.getValue().getLongitude());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_CARD_NO_SHADOW | AdapterDataElementType.VENUE_CARD_SHADOW | AdapterDataElementType.VENUE_CARD_SHADOW_TOP
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_CARD_NO_SHADOW.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_CARD_SHADOW.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_CARD_SHADOW_TOP.ordinal()) {
            AbstractViewHolderVenueCard mHolder = (AbstractViewHolderVenueCard) holder;
            AbstractAdapterDataVenueCard x = (AbstractAdapterDataVenueCard) element;
            // Only VENUE_CARD_SHADOW_TOP checks isShowFeatured; other card types show the badge
            // whenever the venue is featured.
            boolean isTop = x instanceof AdapterDataVenueCardShadow;

            if (x.getType() == AdapterDataElementType.VENUE_CARD_SHADOW_TOP) {
                if (((AdapterDataVenueCardShadow) x).isShowFeatured()) {
                    // Any positive area or zone level, or the featured flag, marks the venue as
                    // featured; null levels count as 0 and a null flag as false.
                    int featuredArea = x.getValue() != null && x.getValue().getFeaturedLevelArea() != null ? x.getValue().getFeaturedLevelArea() : 0;
                    int featuredZone = x.getValue() != null && x.getValue().getFeaturedLevelZone() != null ? x.getValue().getFeaturedLevelZone() : 0;
                    boolean superFeatured = x.getValue() != null && x.getValue().getFeatured() != null ? x.getValue().getFeatured() : false;
                    if (featuredArea > 0 || featuredZone > 0 || superFeatured) {
                        mHolder.featured.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.featured.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mHolder.featured.setVisibility(View.INVISIBLE);
                }
            } else {
                int featuredArea = x.getValue() != null && x.getValue().getFeaturedLevelArea() != null ? x.getValue().getFeaturedLevelArea() : 0;
                int featuredZone = x.getValue() != null && x.getValue().getFeaturedLevelZone() != null ? x.getValue().getFeaturedLevelZone() : 0;
                boolean superFeatured = x.getValue() != null && x.getValue().getFeatured() != null ? x.getValue().getFeatured() : false;
                if (featuredArea > 0 || featuredZone > 0 || superFeatured) {
                    mHolder.featured.setVisibility(View.VISIBLE);
                } else {
                    mHolder.featured.setVisibility(View.INVISIBLE);
                }
            }

            mHolder.title.setText(x.getValue().getName());
            mHolder.zona_address.setText(x.getValue().getAddressForVenueNoShadow(mContext));
            if (x.getValue().getZoneId() != null) {
                mHolder.zona_detail.setText(x.getValue().getFormattedZone());
                mHolder.zona_detail.setVisibility(View.VISIBLE);
            } else {
                mHolder.zona_detail.setVisibility(View.GONE);
            }
            mHolder.review.setText(x.getValue().getReviewCountString(mContext));
            mHolder.rating.setValue(x.getValue().getRatingValue());

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setPlaceholderImage(R.drawable.img_placeholder_listing)
                    .setRoundingParams(RoundingParams.fromCornersRadii(SizeUtils.dipToPixels(mContext, 5),
                            0,
                            0,
                            SizeUtils.dipToPixels(mContext, 5)))
                    .build();
            mHolder.image.setHierarchy(hierarchy);
            mHolder.image.setImageURI(x.getValue().getListingImageUrl());
            boolean showDistance = false;
            // Distance is shown only with location permission and a known last fix; without either
            // the label is GONE.
            if (SysKb.hasGpsPermission(mContext)) {
                LatLng latLng = SysKb.lastLocation;
                if (latLng != null && x != null && x.getValue() != null && x.getValue().getLatitude() != null && x.getValue().getLongitude() != null) {
                    double distanceInMeters = SphericalUtil.computeDistanceBetween(latLng, new LatLng(x.getValue().getLatitude(), x.getValue().getLongitude()));
                    DecimalFormat format;
                    // Metres to kilometres; e.g. 12 345 m -> 12.3 km, and 150 000 m -> "150" with
                    // no decimals.
                    double distance = distanceInMeters / 1000;
                    if (distance < 100.0) {
                        format = decimalFormat1;
                    } else {
                        format = decimalFormat2;
                    }
                    if (x.getValue() == null || x.getValue().getLatitude() == null || x.getValue().getLongitude() == null) {
                        showDistance = false;
                    } else {
                        showDistance = true;
                        String distanceText = format.format(distance) + mContext.getString(R.string.km);
                        mHolder.distance.setText(distanceText);
                    }
                }
            }
            mHolder.distance.setVisibility(showDistance ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.LOADING
        if (holder.getItemViewType() == AdapterDataElementType.LOADING.ordinal()) {
            ViewHolderLoading mHolder = (ViewHolderLoading) holder;
            AdapterDataLoading x = (AdapterDataLoading) element;
            mHolder.bounceCircles.startAnimation();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.LOADING_CENTER
        if (holder.getItemViewType() == AdapterDataElementType.LOADING_CENTER.ordinal()) {
            ViewHolderLoadingCenter mHolder = (ViewHolderLoadingCenter) holder;
            AdapterDataLoadingCenter x = (AdapterDataLoadingCenter) element;
            mHolder.bounceCircles.startAnimation();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.LISTING_OVERLAY_DATE
        if (holder.getItemViewType() == AdapterDataElementType.LISTING_OVERLAY_DATE.ordinal()) {
            ViewHolderListingOverlayDate mHolder = (ViewHolderListingOverlayDate) holder;
            AdapterDataListingOverlayDate x = (AdapterDataListingOverlayDate) element;
            if (x.getValue() != null) {
                FastDateFormat formatter = FastDateFormat.getInstance("EEEE dd MMMM");
                mHolder.text.setText(WordUtils.capitalize(formatter.format(x.getValue())));
            } else {
                mHolder.text.setText(mContext.getString(R.string.search_when_text));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.LISTING_OVERLAY_LOCATION
        if (holder.getItemViewType() == AdapterDataElementType.LISTING_OVERLAY_LOCATION.ordinal()) {
            ViewHolderListingOverlayLocation mHolder = (ViewHolderListingOverlayLocation) holder;
            AdapterDataListingOverlayLocation x = (AdapterDataListingOverlayLocation) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HERE_LOCATION
        if (holder.getItemViewType() == AdapterDataElementType.HERE_LOCATION.ordinal()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_LISTING
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_LISTING.ordinal()) {
            final ViewHolderVenueListing mHolder = (ViewHolderVenueListing) holder;
            final AdapterDataVenueListing x = (AdapterDataVenueListing) element;
            mHolder.title.setText(x.getValue().getName());
            mHolder.zona_address.setText(x.getValue().getAddressForVenueNoShadow(mContext));
            if (x.getValue().getZoneId() != null) {
                mHolder.zona_detail.setText(x.getValue().getFormattedZone());
                mHolder.zona_detail.setVisibility(View.VISIBLE);
            } else {
                mHolder.zona_detail.setVisibility(View.GONE);
            }
            mHolder.favoriteContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSecondarySubject.onNext(mValues.get(position));
                }
            });
            // The favorite icon is always reset to the empty heart on bind; the filled state is
            // not read from the element here.
            mHolder.favoriteFill.setVisibility(View.INVISIBLE);
            mHolder.favoriteEmpty.setVisibility(View.VISIBLE);
            mHolder.review.setText(x.getValue().getReviewCountString(mContext));
            mHolder.rating.setValue(x.getValue().getRatingValue());

            Double fromPrice = x.getValue().getFromPrice();
            if (fromPrice != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("");
                ssb.append(mContext.getString(R.string.booking_fragment_what_staff_details_from));
                // Spans are INCLUSIVE_INCLUSIVE, so the grey small style of the "from" prefix
                // would spread into text appended next to it; the price range gets its own size
                // and colour spans laid over it.
                ssb.setSpan(new AbsoluteSizeSpan(sp16), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(uala_grey), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                String price = NumberUtils.getCurrency(fromPrice, x.getValue().getCurrencyIsoCode());
                ssb.append(price);
                ssb.setSpan(new AbsoluteSizeSpan(sp21), ssb.length() - price.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(uala_black), ssb.length() - price.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mHolder.fromPrice.setText(ssb);
                mHolder.fromPrice.setVisibility(View.VISIBLE);
            } else {
                mHolder.fromPrice.setVisibility(View.GONE);
            }

            setDistance(mHolder.distanceContainer, mHolder.distance, x.getValue().getLatitude(), x.getValue().getLongitude());
            List<VenuesCallImage> tempImages = x.getValue().getImages();
            List<String> images = new ArrayList<>();
            // The listing image comes first in the slider, followed by every gallery original.
            if (x.getValue().getListingImageUrl() != null) {
                images.add(x.getValue().getListingImageUrl());
            }
            for (VenuesCallImage image : tempImages) {
                images.add(image.getOriginal());
            }
            mHolder.imageSlider.setImages(mContext, images);
            mHolder.imageSlider.setGestureDetector(new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap on the slider records the first best-price combo as touched only when
                    // the listing that matches the active filter state has treatment filters set.
                    if ((!DataCache.getInstance().getFilterData().isDefault() ? DataCache.getInstance().getListingDataTemp() : DataCache.getInstance().getListingData()).getTreatmentsId().size() > 0) {
                        if (x.getValue().getTreatmentsCombosBestPrices().size() > 0) {
                            Glue.getInstance().setListingTreatmentIdsTouched(x.getValue().getTreatmentsCombosBestPrices().get(0).getTreatmentsIds(), false);
                        }
                    }
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueListing) mValues.get(position)).getTransitionAction()));
                    return super.onSingleTapUp(e);
                }
            }));
            // The transition name carries the position so the shared-element transition can find
            // this exact slider among list rows.
            ViewCompat.setTransitionName(mHolder.imageSlider, "transition" + position);
            int featuredArea = x.getValue() != null && x.getValue().getFeaturedLevelArea() != null ? x.getValue().getFeaturedLevelArea() : 0;
            int featuredZone = x.getValue() != null && x.getValue().getFeaturedLevelZone() != null ? x.getValue().getFeaturedLevelZone() : 0;
            boolean superFeatured = x.getValue() != null && x.getValue().getFeatured() != null ? x.getValue().getFeatured() : false;
            if (featuredArea > 0 || featuredZone > 0 || superFeatured) {
                mHolder.featured.setVisibility(View.VISIBLE);
            } else {
                mHolder.featured.setVisibility(View.GONE);
            }
            // getOpenNow() is unboxed; a null value throws.
            if (x.getValue().getOpenNow()) {
                mHolder.closed.setVisibility(View.GONE);
            } else {
                mHolder.closed.setVisibility(View.VISIBLE);
            }

            // Counts the best-price combos; only the first three fill the three fixed slots,
            // further ones are skipped.
            int i = 0;
            final String tempString = mContext.getString(R.string.booking_fragment_what_staff_details_from);
            for (TreatmentsCombosBestPrice treatmentsCombosBestPrice : x.getValue().getTreatmentsCombosBestPrices()) {

                // Despite its name this builder holds the original price with strikethrough; it is
                // assigned to the bestPricesNPrice view.
                SpannableStringBuilder strikethroughPriceStringBuilder = new SpannableStringBuilder(tempString);
                strikethroughPriceStringBuilder.setSpan(new ForegroundColorSpan(uala_grey), 0, strikethroughPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strikethroughPriceStringBuilder.append(NumberUtils.getCurrency(treatmentsCombosBestPrice.getOriginalPrice(), x.getValue().getCurrencyIsoCode()));
                strikethroughPriceStringBuilder.setSpan(new CustomTypefaceSpan("", SFUIRegular), 0, strikethroughPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strikethroughPriceStringBuilder.setSpan(new AbsoluteSizeSpan(sp11), 0, strikethroughPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strikethroughPriceStringBuilder.setSpan(new ForegroundColorSpan(uala_black), tempString.length(), strikethroughPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strikethroughPriceStringBuilder.setSpan(new StrikethroughSpan(), 0, strikethroughPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Holds the current best price; assigned to the bestPricesNStrikethroughPrice
                // view, which is the one always shown.
                SpannableStringBuilder currentPriceStringBuilder = new SpannableStringBuilder(tempString);
                currentPriceStringBuilder.setSpan(new CustomTypefaceSpan("", SFUILight), 0, currentPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentPriceStringBuilder.setSpan(new ForegroundColorSpan(uala_grey), 0, currentPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentPriceStringBuilder.append(NumberUtils.getCurrency(treatmentsCombosBestPrice.getBestPrice(), x.getValue().getCurrencyIsoCode()));
                currentPriceStringBuilder.setSpan(new CustomTypefaceSpan("", SFUILight), 0, currentPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentPriceStringBuilder.setSpan(new AbsoluteSizeSpan(sp14), 0, currentPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentPriceStringBuilder.setSpan(new ForegroundColorSpan(uala_black), tempString.length(), currentPriceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Fraction to whole percent, truncated: 0.257 -> "- 25%".
                String tempDiscountPercentageTempString = "- " + (int) (treatmentsCombosBestPrice.getDiscountPercentAmount() * 100) + "%";
                SpannableStringBuilder discountPercentageSpannableStringBuilder = new SpannableStringBuilder();
                discountPercentageSpannableStringBuilder.append(tempDiscountPercentageTempString);
                discountPercentageSpannableStringBuilder.setSpan(new CustomTypefaceSpan("", SFUIBold), 0, discountPercentageSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                discountPercentageSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp11), 0, discountPercentageSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                discountPercentageSpannableStringBuilder.setSpan(new ForegroundColorSpan(uala_red), 0, discountPercentageSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (i == 0) {
                    // With no whole-percent discount the original-price line is hidden and the
                    // badge made INVISIBLE, so only the best price shows.
                    if ((int) (treatmentsCombosBestPrice.getDiscountPercentAmount() * 100) > 0) {
                        mHolder.bestPrices1StrikethroughPrice.setVisibility(View.VISIBLE);
                        mHolder.bestPrices1Price.setVisibility(View.VISIBLE);
                        mHolder.bestPrices1DiscountPercentage.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.bestPrices1StrikethroughPrice.setVisibility(View.VISIBLE);
                        mHolder.bestPrices1Price.setVisibility(View.GONE);
                        mHolder.bestPrices1DiscountPercentage.setVisibility(View.INVISIBLE);
                    }
                    mHolder.bestPrices1StrikethroughPrice.setText(currentPriceStringBuilder);
                    mHolder.bestPrices1Price.setText(strikethroughPriceStringBuilder);
                    mHolder.bestPrices1Text.setText(treatmentsCombosBestPrice.getName());
                    mHolder.bestPrices1DiscountPercentage.setText(discountPercentageSpannableStringBuilder);
                }
                if (i == 1) {
                    if ((int) (treatmentsCombosBestPrice.getDiscountPercentAmount() * 100) > 0) {
                        mHolder.bestPrices2StrikethroughPrice.setVisibility(View.VISIBLE);
                        mHolder.bestPrices2Price.setVisibility(View.VISIBLE);
                        mHolder.bestPrices2DiscountPercentage.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.bestPrices2StrikethroughPrice.setVisibility(View.VISIBLE);
                        mHolder.bestPrices2Price.setVisibility(View.GONE);
                        mHolder.bestPrices2DiscountPercentage.setVisibility(View.INVISIBLE);
                    }
                    mHolder.bestPrices2StrikethroughPrice.setText(currentPriceStringBuilder);
                    mHolder.bestPrices2Price.setText(strikethroughPriceStringBuilder);
                    mHolder.bestPrices2Text.setText(treatmentsCombosBestPrice.getName());
                    mHolder.bestPrices2DiscountPercentage.setText(discountPercentageSpannableStringBuilder);
                }
                if (i == 2) {
                    if ((int) (treatmentsCombosBestPrice.getDiscountPercentAmount() * 100) > 0) {
                        mHolder.bestPrices3StrikethroughPrice.setVisibility(View.VISIBLE);
                        mHolder.bestPrices3Price.setVisibility(View.VISIBLE);
                        mHolder.bestPrices3DiscountPercentage.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.bestPrices3StrikethroughPrice.setVisibility(View.VISIBLE);
                        mHolder.bestPrices3Price.setVisibility(View.GONE);
                        mHolder.bestPrices3DiscountPercentage.setVisibility(View.INVISIBLE);
                    }
                    mHolder.bestPrices3StrikethroughPrice.setText(currentPriceStringBuilder);
                    mHolder.bestPrices3Price.setText(strikethroughPriceStringBuilder);
                    mHolder.bestPrices3Text.setText(treatmentsCombosBestPrice.getName());
                    mHolder.bestPrices3DiscountPercentage.setText(discountPercentageSpannableStringBuilder);
                }
                i++;
            }
            // More than three combos leave i above 3, and then none of these branches runs and the
            // container visibility from a previous bind is kept.
            if (i == 0) {
                mHolder.bestPrices1Container.setVisibility(View.GONE);
                mHolder.bestPrices2Container.setVisibility(View.GONE);
                mHolder.bestPrices3Container.setVisibility(View.GONE);
            }
            if (i == 1) {
                mHolder.bestPrices1Container.setVisibility(View.VISIBLE);
                mHolder.bestPrices2Container.setVisibility(View.GONE);
                mHolder.bestPrices3Container.setVisibility(View.GONE);
            }
            if (i == 2) {
                mHolder.bestPrices1Container.setVisibility(View.VISIBLE);
                mHolder.bestPrices2Container.setVisibility(View.VISIBLE);
                mHolder.bestPrices3Container.setVisibility(View.GONE);
            }
            if (i == 3) {
                mHolder.bestPrices1Container.setVisibility(View.VISIBLE);
                mHolder.bestPrices2Container.setVisibility(View.VISIBLE);
                mHolder.bestPrices3Container.setVisibility(View.VISIBLE);
            }
            mHolder.bestPrices1Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size guard keeps a tap on a slot from indexing past the combos list.
                    if (x.getValue().getTreatmentsCombosBestPrices().size() > 0) {
                        Glue.getInstance().setListingTreatmentIdsTouched(x.getValue().getTreatmentsCombosBestPrices().get(0).getTreatmentsIds());
                    }
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueListing) mValues.get(position)).getTransitionAction()));
                }
            });
            mHolder.bestPrices2Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (x.getValue().getTreatmentsCombosBestPrices().size() > 1) {
                        Glue.getInstance().setListingTreatmentIdsTouched(x.getValue().getTreatmentsCombosBestPrices().get(1).getTreatmentsIds());
                    }
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueListing) mValues.get(position)).getTransitionAction()));
                }
            });
            mHolder.bestPrices3Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (x.getValue().getTreatmentsCombosBestPrices().size() > 2) {
                        Glue.getInstance().setListingTreatmentIdsTouched(x.getValue().getTreatmentsCombosBestPrices().get(2).getTreatmentsIds());
                    }
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueListing) mValues.get(position)).getTransitionAction()));
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((!DataCache.getInstance().getFilterData().isDefault() ? DataCache.getInstance().getListingDataTemp() : DataCache.getInstance().getListingData()).getTreatmentsId().size() > 0) {
                        if (x.getValue().getTreatmentsCombosBestPrices().size() > 0) {
                            Glue.getInstance().setListingTreatmentIdsTouched(x.getValue().getTreatmentsCombosBestPrices().get(0).getTreatmentsIds(), false);
                        }
                    }
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueListing) mValues.get(position)).getTransitionAction()));
                }
            });

        }
        //endregion

        // region AdapterDataElementType.VENUE_FAVORITE
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_FAVORITE.ordinal()) {
            final ViewHolderVenueFavorite mHolder = (ViewHolderVenueFavorite) holder;
            final AdapterDataVenueFavorite x = (AdapterDataVenueFavorite) element;
            mHolder.title.setText(x.getValue().getName());
            mHolder.zona_address.setText(x.getValue().getAddressForVenueNoShadow(mContext));
            if (x.getValue().getZoneId() != null) {
                mHolder.zona_detail.setText(x.getValue().getFormattedZone());
                mHolder.zona_detail.setVisibility(View.VISIBLE);
            } else {
                mHolder.zona_detail.setVisibility(View.GONE);
            }
            mHolder.favoriteContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSecondarySubject.onNext(mValues.get(position));
                }
            });
            mHolder.favoriteFill.setVisibility(View.INVISIBLE);
            mHolder.favoriteEmpty.setVisibility(View.VISIBLE);
            mHolder.review.setText(x.getValue().getReviewCountString(mContext));
            mHolder.rating.setValue(x.getValue().getRatingValue());

            mHolder.fromPrice.setVisibility(View.GONE);

            setDistance(mHolder.distanceContainer, mHolder.distance, x.getValue().getLatitude(), x.getValue().getLongitude());
            List<String> images = new ArrayList<>();
            images.add(x.getValue().getListingImageUrl());
            mHolder.imageSlider.setImages(mContext, images);
            mHolder.imageSlider.setGestureDetector(new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueFavorite) mValues.get(position)).getTransitionAction()));
                    return super.onSingleTapUp(e);
                }
            }));
            ViewCompat.setTransitionName(mHolder.imageSlider, "transition" + position);
            int featuredArea = x.getValue() != null && x.getValue().getFeaturedLevelArea() != null ? x.getValue().getFeaturedLevelArea() : 0;
            int featuredZone = x.getValue() != null && x.getValue().getFeaturedLevelZone() != null ? x.getValue().getFeaturedLevelZone() : 0;
            boolean superFeatured = x.getValue() != null && x.getValue().getFeatured() != null ? x.getValue().getFeatured() : false;
            if (featuredArea > 0 || featuredZone > 0 || superFeatured) {
                mHolder.featured.setVisibility(View.VISIBLE);
            } else {
                mHolder.featured.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubjectTransition.onNext(new AdapterDataActionCallSubject<>(new AdapterDataActionCallTransition(mValues.get(position), position, mHolder.imageSlider), ((AdapterDataVenueFavorite) mValues.get(position)).getTransitionAction()));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.FILTER_BRAND | AdapterDataElementType.FILTER_ZONE | AdapterDataElementType.FILTER_FRANCHISE | AdapterDataElementType.FILTER_ORDER
        if (holder.getItemViewType() == AdapterDataElementType.FILTER_BRAND.ordinal() || holder.getItemViewType() == AdapterDataElementType.FILTER_ZONE.ordinal() || holder.getItemViewType() == AdapterDataElementType.FILTER_FRANCHISE.ordinal() || holder.getItemViewType() == AdapterDataElementType.FILTER_ORDER.ordinal()) {
            ViewHolderFilter mHolder = (ViewHolderFilter) holder;
            AbstractAdapterDataFilter x = (AbstractAdapterDataFilter) element;
            mHolder.text.setText(x.getValue());
            mHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.FILTER_ONLINE
        if (holder.getItemViewType() == AdapterDataElementType.FILTER_ONLINE.ordinal()) {
            ViewHolderFilterSwitch mHolder = (ViewHolderFilterSwitch) holder;
            AdapterDataFilterOnline x = (AdapterDataFilterOnline) element;
            // Detaches the delegate before setChecked so restoring the bound value does not emit a
            // change as if the user had toggled.
            mHolder.adapterDataSwitchListener.setDelegate(null);
            mHolder.aSwitch.setChecked(x.getValue());
            mHolder.adapterDataSwitchListener.updateElement(x);
            mHolder.adapterDataSwitchListener.setDelegate(new AdapterDataSwitchListener.AdapterDataSwitchListenerDelegate() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.FILTER_DETAIL_ORDER
        if (holder.getItemViewType() == AdapterDataElementType.FILTER_DETAIL_ORDER.ordinal()) {
            ViewHolderFilterDetailSelection mHolder = (ViewHolderFilterDetailSelection) holder;
            AdapterDataFilterDetailOrder x = (AdapterDataFilterDetailOrder) element;
            setFilterDetailText(mHolder, x.getValue().getValue().getOrderText(), x.getValue());
            setFilterDetailIcon(mHolder, x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.FILTER_DETAIL_ZONE
        if (holder.getItemViewType() == AdapterDataElementType.FILTER_DETAIL_ZONE.ordinal()) {
            ViewHolderFilterDetailSelection mHolder = (ViewHolderFilterDetailSelection) holder;
            AdapterDataFilterDetailZone x = (AdapterDataFilterDetailZone) element;
            setFilterDetailText(mHolder, x.getValue().getValue().getFormattedName(), x.getValue());
            setFilterDetailIcon(mHolder, x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.FILTER_DETAIL_FRANCHISE
        if (holder.getItemViewType() == AdapterDataElementType.FILTER_DETAIL_FRANCHISE.ordinal()) {
            ViewHolderFilterDetailSelection mHolder = (ViewHolderFilterDetailSelection) holder;
            AdapterDataFilterDetailFranchise x = (AdapterDataFilterDetailFranchise) element;
            setFilterDetailText(mHolder, x.getValue().getValue().getName(), x.getValue());
            setFilterDetailIcon(mHolder, x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.FILTER_DETAIL_BRAND
        if (holder.getItemViewType() == AdapterDataElementType.FILTER_DETAIL_BRAND.ordinal()) {
            ViewHolderFilterDetailSelection mHolder = (ViewHolderFilterDetailSelection) holder;
            AdapterDataFilterDetailBrand x = (AdapterDataFilterDetailBrand) element;
            setFilterDetailText(mHolder, x.getValue().getValue().getName(), x.getValue());
            setFilterDetailIcon(mHolder, x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_SEARCH
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_SEARCH.ordinal()) {
            final ViewHolderBookingSearch mHolder = (ViewHolderBookingSearch) holder;
            final AdapterDataBookingSearch x = (AdapterDataBookingSearch) element;
            setTextInputAndTransformation(x.getEditType(), mHolder.editText);
            mHolder.adapterDataTextWatcher.updateElement(x);
            mHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mHolder.editText.setHint(x.getHint());
            mHolder.editText.setText(x.getValue());
            mHolder.editText.setTypeface(SFUILight);
            // An empty field uses 11sp so the hint fits; typed text switches to 16sp, and the
            // watcher below keeps the size in step as the user types.
            if (x.getValue().length() == 0) {
                mHolder.editText.setTextSize(11f);
            } else {
                mHolder.editText.setTextSize(16f);
            }
            // Listener is added on every bind and never removed, so a rebound holder runs several
            // of these watchers; each only sets the size, so the result is the same.
            mHolder.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        mHolder.editText.setTextSize(11f);
                    } else {
                        mHolder.editText.setTextSize(16f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mHolder.editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onClickSubject.onNext(mValues.get(position));
                    }
                    // Returns false so the EditText still handles the touch and takes focus.
                    return false;
                }
            });
            mHolder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses the field to 30dp as the close button fades out.
                    ExpandCollapseViewAnimation expandCollapseViewAnimation = new ExpandCollapseViewAnimation(mHolder.editText, dp30, false);
                    expandCollapseViewAnimation.setDuration(250);
                    expandCollapseViewAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mHolder.editText.startAnimation(expandCollapseViewAnimation);
                    mHolder.close.animate().alpha(0f).setDuration(250).start();
                    mHolder.editText.setText("");
                    mHolder.editText.clearFocus();
                    // Scrolls at once and again after the next frame, since the first scroll can
                    // be undone by the layout change from collapsing.
                    mRecyclerView.scrollToPosition(0);
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.scrollToPosition(0);
                        }
                    });
                    onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {

                        @Override
                        public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                            data.adapterDataHideKeyboard();
                            return null;
                        }
                    }));
                }
            });
            mHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (mRecyclerView != null) {
                            mRecyclerView.scrollToPosition(0);
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.scrollToPosition(0);
                                }
                            });
                        }
                        if (mHolder != null && mHolder.close != null && mHolder.editText != null) {
                            // On focus the field expands to 50dp and the close button fades in.
                            ExpandCollapseViewAnimation expandCollapseViewAnimation = new ExpandCollapseViewAnimation(mHolder.editText, dp50, true);
                            expandCollapseViewAnimation.setDuration(250);
                            expandCollapseViewAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            mHolder.close.animate().alpha(1f).setDuration(250).start();
                            mHolder.editText.startAnimation(expandCollapseViewAnimation);
                        }
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.TEXT_EDIT | AdapterDataElementType.PASSWORD_TEXT_EDIT | AdapterDataElementType.PHONE_EDIT | AdapterDataElementType.CREDIT_CARD_EDIT | AdapterDataElementType.CREDIT_CARD_EXPIRE_CVV_EDIT
        if (holder.getItemViewType() == AdapterDataElementType.TEXT_EDIT.ordinal() || holder.getItemViewType() == AdapterDataElementType.PASSWORD_TEXT_EDIT.ordinal() || holder.getItemViewType() == AdapterDataElementType.PHONE_EDIT.ordinal() || holder.getItemViewType() == AdapterDataElementType.CREDIT_CARD_EDIT.ordinal() || holder.getItemViewType() == AdapterDataElementType.CREDIT_CARD_EXPIRE_CVV_EDIT.ordinal()) {
            final AbstractViewHolderEdit mHolder = (AbstractViewHolderEdit) holder;
            final AdapterDataGenericEdit x = (AdapterDataGenericEdit) element;
            setTextInputAndTransformation(x.getEditType(), mHolder.editText);
            mHolder.adapterDataTextWatcher.updateElement(x);
            // The check re-reads the element by position so it validates the current row data,
            // colouring the separator green when valid and red or light grey when not.
            mHolder.adapterDataTextWatcher.setCheck(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    boolean correct = ((AdapterDataGenericEdit) mValues.get(position)).getIsCorrect().call();
                    if (correct) {
                        mHolder.separator.setBackgroundResource(R.color.uala_green);
                    } else {
                        mHolder.separator.setBackgroundResource(((AdapterDataGenericEdit) mValues.get(position)).getErrorIsRed() ? R.color.uala_red : R.color.uala_light_grey);
                    }

                    if (mValues.get(position) instanceof AdapterDataCreditCardTextEdit) {
                        ViewHolderCreditCardEdit mHolder = (ViewHolderCreditCardEdit) holder;
                        // Card brand is detected from the first four digits; fewer than four
                        // clears the icon.
                        if (((AdapterDataCreditCardTextEdit) mValues.get(position)).getValue().length() >= 4) {
                            CardType cardType = CardType.forCardNumber(((AdapterDataCreditCardTextEdit) mValues.get(position)).getValue().substring(0, 4));
                            mHolder.creditCard.setImageResource(cardsDrawables.get(cardType));
                        } else {
                            mHolder.creditCard.setImageResource(0);
                        }
                    }
                    return correct;
                }
            });
            if (x.isImeDone()) {
                mHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                mHolder.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            mHolder.editText.setHint(x.getHint());
            mHolder.editText.setText(x.getValue());
            mHolder.editText.setTypeface(SFUILight);
            mHolder.title.setText(x.getTitle());
            mHolder.editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                            @Override
                            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                                data.openedEditText(mValues.get(position), v);
                                return null;
                            }
                        }));
                    }
                    return false;
                }
            });
            if (x.getChangeListener() != null) {
                mHolder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Any real IME action (done, next and so on) commits the value;
                        // IME_ACTION_UNSPECIFIED, which hardware Enter can report, is ignored.
                        if ((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED) {
                            x.getChangeListener().onChange((String) x.getValue());
                        }
                        return false;
                    }
                });
            }
            mHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (mRecyclerView != null) {
                            // Posted so the scroll runs after the keyboard resize that focus can
                            // trigger.
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.smoothScrollToPosition(position);
                                }
                            });
                        }
                    }
                }
            });
            if (mHolder instanceof ViewHolderPasswordTextEdit && x instanceof AdapterDataPasswordTextEdit) {
                String temp = mContext.getString(R.string.password_dimenticata);
                SpannableString content = new SpannableString(temp);
                content.setSpan(new UnderlineSpan(), 0, temp.length(), 0);
                ((ViewHolderPasswordTextEdit) mHolder).buttonText.setText(content);
                ((ViewHolderPasswordTextEdit) mHolder).button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSecondarySubject.onNext(mValues.get(position));
                    }
                });
            }
            if (mHolder instanceof ViewHolderCreditCardExpireCvvEdit && x instanceof AdapterDataCreditCardExpireCvvEdit) {
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvTitle.setText(((AdapterDataCreditCardExpireCvvEdit) x).getTitleCvv());
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvText.setText(((AdapterDataCreditCardExpireCvvEdit) x).getCvv());
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvText.setHint(((AdapterDataCreditCardExpireCvvEdit) x).getHintCvv());
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).adapterDataTextWatcherCvv.updateElement(x);
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).adapterDataTextWatcherCvv.setCheck(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        boolean correct = ((AdapterDataCreditCardExpireCvvEdit) mValues.get(position)).getIsCorrectCvv().call();
                        ViewHolderCreditCardExpireCvvEdit mHolder = (ViewHolderCreditCardExpireCvvEdit) holder;
                        if (correct) {
                            mHolder.separator2.setBackgroundResource(R.color.uala_green);
                        } else {
                            mHolder.separator2.setBackgroundResource(((AdapterDataGenericEdit) mValues.get(position)).getErrorIsRed() ? R.color.uala_red : R.color.uala_light_grey);
                        }
                        return correct;
                    }
                });
                setTextInputAndTransformation(x.getEditType(), ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvText);
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(final View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                                @Override
                                public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                                    data.openedEditText(mValues.get(position), v);
                                    return null;
                                }
                            }));
                        }
                        return false;
                    }
                });
                ((ViewHolderCreditCardExpireCvvEdit) mHolder).cvvText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.smoothScrollToPosition(position);
                                }
                            });
                        }
                    }
                });
            }
            if (mHolder instanceof ViewHolderPhoneEdit && x instanceof AdapterDataPhoneEdit) {
                String temp = mContext.getString(R.string.perche);
                SpannableString content = new SpannableString(temp);
                content.setSpan(new UnderlineSpan(), 0, temp.length(), 0);
                ((ViewHolderPhoneEdit) mHolder).titleButtonText.setText(content);
                ((ViewHolderPhoneEdit) mHolder).titleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSecondarySubject.onNext(mValues.get(position));
                    }
                });
                ((ViewHolderPhoneEdit) mHolder).prefixText.setText(((AdapterDataPhoneEdit) x).getPrefix());
                ((ViewHolderPhoneEdit) mHolder).adapterDataTextWatcherPrefix.updateElement(x);
                ((ViewHolderPhoneEdit) mHolder).adapterDataTextWatcherPrefix.setCheck(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        boolean correct = ((AdapterDataPhoneEdit) mValues.get(position)).getIsCorrect().call();
                        ViewHolderPhoneEdit mHolder = (ViewHolderPhoneEdit) holder;
                        if (correct) {
                            mHolder.separator.setBackgroundResource(R.color.uala_green);
                        } else {
                            mHolder.separator.setBackgroundResource(((AdapterDataGenericEdit) mValues.get(position)).getErrorIsRed() ? R.color.uala_red : R.color.uala_light_grey);
                        }
                        return correct;
                    }
                });
                setTextInputAndTransformation(x.getEditType(), ((ViewHolderPhoneEdit) mHolder).prefixText);
                ((ViewHolderPhoneEdit) mHolder).prefixText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                ((ViewHolderPhoneEdit) mHolder).prefixText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(final View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                                @Override
                                public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                                    data.openedEditText(mValues.get(position), v);
                                    return null;
                                }
                            }));
                        }
                        return false;
                    }
                });
                ((ViewHolderPhoneEdit) mHolder).prefixText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if(mRecyclerView != null) {
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRecyclerView.smoothScrollToPosition(position);
                                    }
                                });
                            }
                        }
                    }
                });
                if (x.getChangeListener() != null) {
                    ((ViewHolderPhoneEdit) mHolder).prefixText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if ((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED) {
                                x.getChangeListener().onChange((String) x.getValue());
                            }
                            return false;
                        }
                    });
                }
            }
            if (x instanceof AdapterDataTextEdit) {
                if (((AdapterDataTextEdit) x).isEditable()) {
                    mHolder.editText.setFocusable(true);
                } else {
                    mHolder.editText.setFocusable(false);
                }
            }
            // Sets the initial separator colour at bind; a failing validator leaves it light grey
            // instead of failing the bind.
            try {
                boolean correct = x.getIsCorrect().call();
                if (correct) {
                    mHolder.separator.setBackgroundResource(R.color.uala_green);
                } else {
                    mHolder.separator.setBackgroundResource(x.getErrorIsRed() ? R.color.uala_red : R.color.uala_light_grey);
                }
            } catch (Exception e) {
                mHolder.separator.setBackgroundResource(R.color.uala_light_grey);
                e.printStackTrace();
            }
        }
        //endregion

        // region AdapterDataElementType.SIGNUP_TOS
        if (holder.getItemViewType() == AdapterDataElementType.SIGNUP_TOS.ordinal()) {
            ViewHolderSignupTos mHolder = (ViewHolderSignupTos) holder;
            AdapterDataSignupTos x = (AdapterDataSignupTos) element;

            String temp = mContext.getString(R.string.accetto_le);
            String tos = mContext.getString(R.string.condizioni_del_servizio);

            // Only the TOS part after the lead-in text is clickable and green; the rest is grey.
            SpannableString ssb = new SpannableString(temp + tos);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    onClickSubject.onNext(mValues.get(position));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link style without the underline that ClickableSpan draws by
                    // default.
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickableSpan, temp.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(uala_grey), 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(uala_green), temp.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.text.setText(ssb);
            // LinkMovementMethod is needed for ClickableSpan taps to be delivered.
            mHolder.text.setMovementMethod(LinkMovementMethod.getInstance());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the acceptance flag; the check image follows the validator's result,
                    // not the raw flag.
                    AdapterDataSignupTos x = (AdapterDataSignupTos) mValues.get(position);
                    x.setValue(!x.getValue());
                    boolean vcv = false;
                    try {
                        vcv = x.getIsCorrect().call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHolderSignupTos mHolder = (ViewHolderSignupTos) holder;
                    if (vcv) {
                        mHolder.check.setImageResource(R.drawable.filter_selected);
                    } else {
                        mHolder.check.setImageResource(R.drawable.filter_not_selected);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SIGNUP_NEW_TOS
        if (holder.getItemViewType() == AdapterDataElementType.SIGNUP_NEW_TOS.ordinal()) {
            ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
            AdapterDataSignupNewTos x = (AdapterDataSignupNewTos) element;

            String temp11 = mContext.getString(R.string.signup_tos_1_1);
            String temp12 = mContext.getString(R.string.signup_tos_1_2);
            String temp13 = mContext.getString(R.string.signup_tos_1_3);
            String temp14 = mContext.getString(R.string.signup_tos_1_4);
            String temp15 = mContext.getString(R.string.signup_tos_1_5);
            String temp16 = mContext.getString(R.string.signup_tos_1_6);
            String temp17 = mContext.getString(R.string.signup_tos_1_7);

            // The text is the seven strings joined; each span's offsets are sums of the part
            // lengths, so parts 1 and 3 toggle acceptance, 2 and 4 open the two links (primary and
            // secondary stream), and 5 onward toggles too.
            SpannableString ssb = new SpannableString(temp11 + temp12 + temp13 + temp14 + temp15 + temp16 + temp17);

            ClickableSpan clickableSpan13 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    onClickSubject.onNext(mValues.get(position));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan14 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    onClickSecondarySubject.onNext(mValues.get(position));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan11 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {

                    AdapterDataSignupNewTos x = (AdapterDataSignupNewTos) mValues.get(position);
                    x.setValue(!x.getValue());
                    boolean vcv = false;
                    try {
                        vcv = x.getIsCorrect().call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
                    if (vcv) {
                        mHolder.check.setImageResource(R.drawable.check);
                    } else {
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan12 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    AdapterDataSignupNewTos x = (AdapterDataSignupNewTos) mValues.get(position);
                    x.setValue(!x.getValue());
                    boolean vcv = false;
                    try {
                        vcv = x.getIsCorrect().call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
                    if (vcv) {
                        mHolder.check.setImageResource(R.drawable.check);
                    } else {
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan15 = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    AdapterDataSignupNewTos x = (AdapterDataSignupNewTos) mValues.get(position);
                    x.setValue(!x.getValue());
                    boolean vcv = false;
                    try {
                        vcv = x.getIsCorrect().call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
                    if (vcv) {
                        mHolder.check.setImageResource(R.drawable.check);
                    } else {
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickableSpan13, temp11.length(), temp11.length() + temp12.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpan14, temp11.length() + temp12.length() + temp13.length(), temp11.length() + temp12.length() + temp13.length() + temp14.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpan11, 0, temp11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpan12, temp11.length() + temp12.length(), temp11.length() + temp12.length() + temp13.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickableSpan15, temp11.length() + temp12.length() + temp13.length() + temp14.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the two link parts are underlined.
            ssb.setSpan(new UnderlineSpan(), temp11.length(), temp11.length() + temp12.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new UnderlineSpan(), temp11.length() + temp12.length() + temp13.length(), temp11.length() + temp12.length() + temp13.length() + temp14.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), temp11.length() + temp12.length() + temp13.length() + temp14.length() + temp15.length(), temp11.length() + temp12.length() + temp13.length() + temp14.length() + temp15.length() + temp16.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", SFUIRegular), 0, temp11.length() + temp12.length() + temp13.length() + temp14.length() + temp15.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The start offset adds temp15's length twice rather than temp16's, so where parts 5
            // and 6 differ in length this regular span begins at a shifted point.
            ssb.setSpan(new CustomTypefaceSpan("", SFUIRegular), temp11.length() + temp12.length() + temp13.length() + temp14.length() + temp15.length() + temp15.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.text.setText(ssb);
            mHolder.text.setMovementMethod(LinkMovementMethod.getInstance());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataSignupNewTos x = (AdapterDataSignupNewTos) mValues.get(position);
                    x.setValue(!x.getValue());
                    boolean vcv = false;
                    try {
                        vcv = x.getIsCorrect().call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
                    if (vcv) {
                        mHolder.check.setImageResource(R.drawable.check);
                    } else {
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SIGNUP_NEW_TOS_2 | AdapterDataElementType.SIGNUP_NEW_TOS_2_SMALL
        if (holder.getItemViewType() == AdapterDataElementType.SIGNUP_NEW_TOS_2.ordinal() || holder.getItemViewType() == AdapterDataElementType.SIGNUP_NEW_TOS_2_SMALL.ordinal()) {
            ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
            AdapterDataSignupNewTos2 x = (AdapterDataSignupNewTos2) element;
            mHolder.text.setText(x.getValue().getV1());
            if (x.getValue().getV2()) {
                mHolder.check.setImageResource(R.drawable.check);
            } else {
                mHolder.check.setImageResource(R.drawable.check_empty);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataSignupNewTos2 x = (AdapterDataSignupNewTos2) mValues.get(position);
                    // TwoValues is replaced, not mutated; V1 is the label and V2 the checked flag.
                    x.setValue(new TwoValues<String, Boolean>(x.getValue().getV1(), !x.getValue().getV2()));
                    boolean vcv = false;
                    try {
                        vcv = x.getIsCorrect().call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewHolderSignupNewTos mHolder = (ViewHolderSignupNewTos) holder;
                    if (vcv) {
                        mHolder.check.setImageResource(R.drawable.check);
                    } else {
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_DATE | AdapterDataElementType.APPOINTMENT_DATE_SMALL
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_DATE.ordinal() || holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_DATE_SMALL.ordinal()) {
            ViewHolderAppointmentDate mHolder = (ViewHolderAppointmentDate) holder;
            AdapterDataAppointmentDate x = (AdapterDataAppointmentDate) element;
            mHolder.date.setText(WordUtils.capitalize(DateUtils.getStringForStringDate(x.getValue().getAppointmentResult().getDate(), "EEEE dd MMM")));
            mHolder.timeStart.setText(x.getValue().getTimeStart());
            mHolder.timeEnd.setText(x.getValue().getTimeEnd());
            if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_DATE_SMALL.ordinal()) {
                ((ViewHolderAppointmentDateSmall) mHolder).paid.setVisibility(x.getValue().isPaid() ? View.VISIBLE : View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_TITLE.ordinal()) {
            ViewHolderAppointmentTitle mHolder = (ViewHolderAppointmentTitle) holder;
            AdapterDataAppointmentTitle x = (AdapterDataAppointmentTitle) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_TITLE_PRICE
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_TITLE_PRICE.ordinal()) {
            ViewHolderAppointmentTitlePrice mHolder = (ViewHolderAppointmentTitlePrice) holder;
            AdapterDataAppointmentTitlePrice x = (AdapterDataAppointmentTitlePrice) element;
            mHolder.title.setText(x.getValue().getV1());
            mHolder.price.setText(x.getValue().getV2());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_VENUE_RATING
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_VENUE_RATING.ordinal()) {
            ViewHolderAppointmentVenueRating mHolder = (ViewHolderAppointmentVenueRating) holder;
            AdapterDataAppointmentVenueRating x = (AdapterDataAppointmentVenueRating) element;
            mHolder.review.setText(x.getValue().getReviewCountString(mContext));
            mHolder.rating.setValue(x.getValue().getRatingValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_TREATMENT
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_TREATMENT.ordinal()) {
            ViewHolderAppointmentTreatment mHolder = (ViewHolderAppointmentTreatment) holder;
            AdapterDataAppointmentTreatment x = (AdapterDataAppointmentTreatment) element;
            // Treatment name at 18sp, then "with <first> <last>" at 13sp; missing names are left
            // blank.
            SpannableStringBuilder ssb = new SpannableStringBuilder(x.getValue().getData().getStaffMemberTreatment().getName());
            ssb.setSpan(new AbsoluteSizeSpan(sp18), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(mContext.getString(R.string.booking_fragment_confirm_withstaff))
                    .append(x.getValue().getData().getStaffMember().getFirstName() != null ? x.getValue().getData().getStaffMember().getFirstName() : "")
                    .append(" ").append(x.getValue().getData().getStaffMember().getLastName() != null ? x.getValue().getData().getStaffMember().getLastName() : "");
            ssb.setSpan(new AbsoluteSizeSpan(sp13), x.getValue().getData().getStaffMemberTreatment().getName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.title.setText(ssb);
            // A custom price set on the booking wins over the treatment's list price.
            mHolder.price.setText(NumberUtils.getCurrency(x.getValue().getData().getCustomPrice() != null ? x.getValue().getData().getCustomPrice() : x.getValue().getData().getStaffMemberTreatment().getPrice(), x.getValue().getCurrencyIsoCode()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_FOOTER_REBOOK
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_FOOTER_REBOOK.ordinal()) {
            ViewHolderAppointmentFooterRebook mHolder = (ViewHolderAppointmentFooterRebook) holder;
            AdapterDataAppointmentFooterRebook x = (AdapterDataAppointmentFooterRebook) element;
            mHolder.recap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
            mHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSecondarySubject.onNext(mValues.get(position));
                }
            });
            mHolder.rebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), ((AdapterDataAppointmentFooterRebook) mValues.get(position)).getRebookAction()));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION_PAST
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION_PAST.ordinal()) {
            ViewHolderAppointmentFooterNoActionPast mHolder = (ViewHolderAppointmentFooterNoActionPast) holder;
            AdapterDataAppointmentFooterNoActionPast x = (AdapterDataAppointmentFooterNoActionPast) element;
            mHolder.recap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
            mHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSecondarySubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_FOOTER_NOACTION.ordinal()) {
            ViewHolderAppointmentFooterNoAction mHolder = (ViewHolderAppointmentFooterNoAction) holder;
            AdapterDataAppointmentFooterNoAction x = (AdapterDataAppointmentFooterNoAction) element;
            mHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_FOOTER_CANCEL
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_FOOTER_CANCEL.ordinal()) {
            ViewHolderAppointmentFooterCancel mHolder = (ViewHolderAppointmentFooterCancel) holder;
            AdapterDataAppointmentFooterCancel x = (AdapterDataAppointmentFooterCancel) element;
            mHolder.recap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
            mHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), ((AdapterDataAppointmentFooterCancel) mValues.get(position)).getSecondaryAction()));
                }
            });
            mHolder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), ((AdapterDataAppointmentFooterCancel) mValues.get(position)).getCancelAction()));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_PRICE
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_PRICE.ordinal()) {
            ViewHolderAppointmentPrice mHolder = (ViewHolderAppointmentPrice) holder;
            AdapterDataAppointmentPrice x = (AdapterDataAppointmentPrice) element;
            mHolder.price.setText(x.getValue().getV1());
            mHolder.paid.setVisibility(x.getValue().getV2() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_MAP
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_MAP.ordinal()) {
            ViewHolderAppointmentMap mHolder = (ViewHolderAppointmentMap) holder;
            AdapterDataAppointmentMap x = (AdapterDataAppointmentMap) element;
            mHolder.initializeMapView(x.getValue().getLatitude(), x.getValue().getLongitude());
            GoogleMap mMap = mHolder.map;
            mHolder.address_grey.setText(x.getValue().getFormattedAddress());
            mHolder.address_black.setVisibility(View.GONE);
            mHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_DETAIL_MAP
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_MAP.ordinal()) {
            ViewHolderVenueDetailMap mHolder = (ViewHolderVenueDetailMap) holder;
            AdapterDataVenueDetailMap x = (AdapterDataVenueDetailMap) element;
            mHolder.initializeMapView(x.getValue().getLatitude(), x.getValue().getLongitude());
            GoogleMap mMap = mHolder.map;
            mHolder.address_grey.setText(x.getValue().getFormattedAddress());
            mHolder.address_black.setVisibility(View.GONE);
            mHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_REVIEW_RESULT
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_REVIEW_RESULT.ordinal()) {
            ViewHolderAppointmentReviewRatingResult mHolder = (ViewHolderAppointmentReviewRatingResult) holder;
            AdapterDataAppointmentReviewRatingResult x = (AdapterDataAppointmentReviewRatingResult) element;
            mHolder.text.setText(getStaffTreatment(x.getValue()));
            mHolder.rating.setValue(x.getValue().getRating());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_REVIEW_NO_RESULT
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_REVIEW_NO_RESULT.ordinal()) {
            ViewHolderAppointmentReviewRatingNoResult mHolder = (ViewHolderAppointmentReviewRatingNoResult) holder;
            AdapterDataAppointmentReviewRatingNoResult x = (AdapterDataAppointmentReviewRatingNoResult) element;
            mHolder.text.setText(getStaffTreatment(x.getValue()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_REVIEW_BODY
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_REVIEW_BODY.ordinal()) {
            ViewHolderAppointmentReviewRatingResultBody mHolder = (ViewHolderAppointmentReviewRatingResultBody) holder;
            AdapterDataAppointmentReviewRatingResultBody x = (AdapterDataAppointmentReviewRatingResultBody) element;
            mHolder.body.setText(x.getValue().getBody());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.ACCOUNT_LOGOUT_BUTTON
        if (holder.getItemViewType() == AdapterDataElementType.ACCOUNT_LOGOUT_BUTTON.ordinal()) {
            ViewHolderAccountLogoutButton mHolder = (ViewHolderAccountLogoutButton) holder;
            AdapterDataAccountLogoutButton x = (AdapterDataAccountLogoutButton) element;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_REVIEW_RATING
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_REVIEW_RATING.ordinal()) {
            ViewHolderAppointmentReviewRating mHolder = (ViewHolderAppointmentReviewRating) holder;
            AdapterDataAppointmentReviewRating x = (AdapterDataAppointmentReviewRating) element;
            mHolder.rating.setAppointments(x.getValue());
            mHolder.rating.setDelegate(x.getDelegate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_REVIEW
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_REVIEW.ordinal()) {
            ViewHolderAppointmentReview mHolder = (ViewHolderAppointmentReview) holder;
            AdapterDataAppointmentReview x = (AdapterDataAppointmentReview) element;
            mHolder.review.setAppointmentsResult(x.getValue());
            mHolder.review.setDelegate(x.getDelegate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER | AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER_FIRST | AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER | AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER_FIRST.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST.ordinal()) {
            ViewHolderVenueDetailShadowContainer mHolder = (ViewHolderVenueDetailShadowContainer) holder;
            final AdapterDataVenueDetailShadowContainer x = (AdapterDataVenueDetailShadowContainer) element;
            final BaseStickyAdapter adapter = new BaseStickyAdapter(x.getValue(), mContext);
            replaceHeaderDecoration(mHolder.list, adapter);
            mHolder.list.setAdapter(adapter);
            if (x.shouldSnap()) {
                mHolder.list.setOnFlingListener(null);
                new LinearSnapHelper() {
                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                        View centerView = findSnapView(layoutManager);
                        if (centerView == null)
                            return RecyclerView.NO_POSITION;

                        int position = layoutManager.getPosition(centerView);
                        int targetPosition = -1;
                        if (layoutManager.canScrollHorizontally()) {
                            if (velocityX < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        if (layoutManager.canScrollVertically()) {
                            if (velocityY < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        final int firstItem = 0;
                        final int lastItem = layoutManager.getItemCount() - 1;
                        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                        if (x.getValue().get(targetPosition) instanceof AdapterDataPadding && targetPosition != lastItem) {
                            return targetPosition + 1;
                        }
                        return targetPosition;
                    }
                }.attachToRecyclerView(mHolder.list);
            } else {
                mHolder.list.setOnFlingListener(null);
            }
            if (x.hasAccordion()) {
                mHolder.accordion.setVisibility(View.VISIBLE);
            } else {
                mHolder.accordion.setVisibility(View.INVISIBLE);
            }
            if (x.isLast()) {
                mHolder.endGradient.setVisibility(View.VISIBLE);
            } else {
                mHolder.endGradient.setVisibility(View.GONE);
            }
            final AdapterDataActionHandler ctx = x.getHandler();
            adapter.getPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
                @Override
                public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                    if (adapterDataGenericElement.hasAction()) {
                        adapterDataGenericElement.getAction().call(ctx, adapterDataGenericElement);
                    }
                }
            });
            adapter.getOnClickSubjectAction().subscribe(new Consumer<AdapterGenericActionCallElement>() {
                @Override
                public void accept(AdapterGenericActionCallElement adapterGenericActionCallElement) throws Exception {
                    if (adapterGenericActionCallElement.getAction() != null) {
                        adapterGenericActionCallElement.getAction().call(ctx, adapterGenericActionCallElement.getElement());
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_DETAIL_LITTLE_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_LITTLE_TITLE.ordinal()) {
            ViewHolderVenueDetailLittleTitle mHolder = (ViewHolderVenueDetailLittleTitle) holder;
            AdapterDataVenueDetailLittleTitle x = (AdapterDataVenueDetailLittleTitle) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_CATEGORY | AdapterDataElementType.VENUE_DETAIL_BOOKING_CATEGORY
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_CATEGORY.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_BOOKING_CATEGORY.ordinal()) {
            ViewHolderBookingCategory mHolder = (ViewHolderBookingCategory) holder;
            AdapterDataBookingCategory x = (AdapterDataBookingCategory) element;
            mHolder.title.setText(x.getValue().getTitle());
            if (x.getValue().isColored()) {
                mHolder.itemView.setBackgroundColor(StaticCache.getInstance(mContext).uala_ice);
            } else {
                mHolder.itemView.setBackgroundColor(StaticCache.getInstance(mContext).white);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_RECAP_PRICE
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_RECAP_PRICE.ordinal()) {
            ViewHolderBookingRecapPrice mHolder = (ViewHolderBookingRecapPrice) holder;
            AdapterDataBookingRecapPrice x = (AdapterDataBookingRecapPrice) element;
            mHolder.title.setText(x.getValue().getV1());
            mHolder.text.setText(x.getValue().getV2());
            if (x.isPaid()) {
                mHolder.paid.setVisibility(View.VISIBLE);
            } else {
                mHolder.paid.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_RECAP_PRICE_LITTLE
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_RECAP_PRICE_LITTLE.ordinal()) {
            ViewHolderBookingRecapPriceLittle mHolder = (ViewHolderBookingRecapPriceLittle) holder;
            AdapterDataBookingRecapPriceLittle x = (AdapterDataBookingRecapPriceLittle) element;
            mHolder.title.setText(x.getValue().getV1());
            if(x.isRed()) {
                mHolder.text.setTextColor(uala_red);
            } else {
                mHolder.text.setTextColor(uala_black);
            }
            mHolder.text.setText(x.getValue().getV2());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_INFO_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_INFO_TITLE.ordinal()) {
            ViewHolderVenueInfoTitle mHolder = (ViewHolderVenueInfoTitle) holder;
            AdapterDataVenueInfoTitle x = (AdapterDataVenueInfoTitle) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_TREATMENT | AdapterDataElementType.VENUE_DETAIL_TREATMENT | AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING | AdapterDataElementType.VENUE_DETAIL_TREATMENT_SELECTED | AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING_SELECTED
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_TREATMENT.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_TREATMENT.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_TREATMENT_SELECTED.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING_SELECTED.ordinal()) {
            AbstractViewTreatment mHolder = (AbstractViewTreatment) holder;
            AbstractAdapterDataTreatment x = (AbstractAdapterDataTreatment) element;
            SpannableStringBuilder ssbTitle = new SpannableStringBuilder(x.getValue().getVenueTreatment().getName());
            ssbTitle.setSpan(new CustomTypefaceSpan("", SFUIRegular), 0, ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitle.setSpan(new AbsoluteSizeSpan(sp18), 0, ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitle.setSpan(new ForegroundColorSpan(uala_black), 0, ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitle.append(" ").append(DateUtils.getTreatmentDurationString(x.getValue().getVenueTreatment().getDuration()));
            ssbTitle.setSpan(new CustomTypefaceSpan("", SFUIRegular), x.getValue().getVenueTreatment().getName().length(), ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitle.setSpan(new AbsoluteSizeSpan(sp13), x.getValue().getVenueTreatment().getName().length(), ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitle.setSpan(new ForegroundColorSpan(uala_grey), x.getValue().getVenueTreatment().getName().length(), ssbTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder ssbTitleSelected = new SpannableStringBuilder(x.getValue().getVenueTreatment().getName());
            ssbTitleSelected.setSpan(new CustomTypefaceSpan("", SFUIMedium), 0, ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitleSelected.setSpan(new AbsoluteSizeSpan(sp18), 0, ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (UALABooking.style == UALAStyle.dark) {
                ssbTitleSelected.setSpan(new ForegroundColorSpan(black), 0, ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssbTitleSelected.setSpan(new ForegroundColorSpan(com.evvovel.common.kb.StaticCache.getInstance(mContext).uala_black), 0, ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssbTitleSelected.append(" ").append(DateUtils.getTreatmentDurationString(x.getValue().getVenueTreatment().getDuration()));
            ssbTitleSelected.setSpan(new CustomTypefaceSpan("", SFUIRegular), x.getValue().getVenueTreatment().getName().length(), ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbTitleSelected.setSpan(new AbsoluteSizeSpan(sp13), x.getValue().getVenueTreatment().getName().length(), ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (UALABooking.style == UALAStyle.dark) {
                ssbTitleSelected.setSpan(new ForegroundColorSpan(black), x.getValue().getVenueTreatment().getName().length(), ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssbTitleSelected.setSpan(new ForegroundColorSpan(com.evvovel.common.kb.StaticCache.getInstance(mContext).uala_black), x.getValue().getVenueTreatment().getName().length(), ssbTitleSelected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mHolder.title.setText(ssbTitle);

            final String temp = mContext.getString(R.string.booking_fragment_what_staff_details_from);
            SpannableStringBuilder ssbPrice = new SpannableStringBuilder(temp);
            ssbPrice.setSpan(new CustomTypefaceSpan("", SFUILight), 0, ssbPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbPrice.setSpan(new ForegroundColorSpan(uala_grey), 0, ssbPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbPrice.append(NumberUtils.getCurrency(x.getValue().getVenueTreatment().getCustomPrice() != null ? x.getValue().getVenueTreatment().getCustomPrice() : x.getValue().getVenueTreatment().getPrice(), x.getValue().getCurrencyIsoCode()));
            ssbPrice.setSpan(new CustomTypefaceSpan("", SFUILight), 0, ssbPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbPrice.setSpan(new AbsoluteSizeSpan(sp14), 0, ssbPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbPrice.setSpan(new ForegroundColorSpan(uala_black), temp.length(), ssbPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            boolean isPercentage = false;
            if (x.getValue().getVenueTreatment().getPromotions() != null) {
                if (x.getValue().getVenueTreatment().getPromotions().size() > 0) {
                    // Only the last promotion in the list is shown.
                    Promotion promotion = x.getValue().getVenueTreatment().getPromotions().get(x.getValue().getVenueTreatment().getPromotions().size() - 1);


                    // A non-empty promotion description also makes the "more info" button visible.
                    if (promotion.getDescription() != null && promotion.getDescription().length() > 0) {
                        isPercentage = true;
                    }

                    // region Build Days
                    List<Integer> scontoPositionDay = new ArrayList<>();
                    if (promotion.getSunday()) {
                        scontoPositionDay.add(0);
                    }
                    if (promotion.getMonday()) {
                        scontoPositionDay.add(1);
                    }
                    if (promotion.getTuesday()) {
                        scontoPositionDay.add(2);
                    }

                    if (promotion.getWednesday()) {
                        scontoPositionDay.add(3);
                    }
                    if (promotion.getThursday()) {
                        scontoPositionDay.add(4);
                    }

                    if (promotion.getFriday()) {
                        scontoPositionDay.add(5);
                    }

                    if (promotion.getSaturday()) {
                        scontoPositionDay.add(6);
                    }
                    List<Integer> venueOpenDay = new ArrayList<>();
                    for (TimeTable timetable : x.getTimeTable()) {
                        venueOpenDay.add(timetable.getDay());
                    }
                    List<String> daysPricesStringToShow = new ArrayList<>();
                    boolean isToday = false;
                    // When the promotion covers every day the venue opens, it counts as valid
                    // today and no day list is shown.
                    if (scontoPositionDay.containsAll(venueOpenDay)) {
                        isToday = true;
                    } else {
                        boolean isOnlyToday = false;
                        if (scontoPositionDay.contains(x.getCurrentDay())) {
                            isToday = true;
                            // A promotion valid only today shows just that day's name.
                            if (scontoPositionDay.size() == 1) {
                                isOnlyToday = true;
                                // Converts Sunday from 0 to 7 because the "e" parser uses 1 =
                                // Monday .. 7 = Sunday.
                                Integer currentPrice = x.getCurrentDay() == 0 ? 7 : x.getCurrentDay();
                                daysPricesStringToShow.add(WordUtils.capitalize(eFormatter.parseDateTime("" + currentPrice).dayOfWeek().getAsShortText()));
                            }
                        }
                        if (!isOnlyToday) {
                            for (Integer discountedDayPrice : scontoPositionDay) {
                                Integer currentPrice = x.getCurrentDay() == 0 ? 7 : x.getCurrentDay();
                                Integer discountedDay = discountedDayPrice == 0 ? 7 : discountedDayPrice;
                                // Lists every discounted day and marks today's, e.g. "Mon (today)
                                // Wed".
                                daysPricesStringToShow.add(WordUtils.capitalize(eFormatter.parseDateTime("" + discountedDay).dayOfWeek().getAsShortText()) + (discountedDay.equals(currentPrice) ? " (" + mContext.getString(R.string.oggi_promo) + ")" : ""));
                            }
                        }
                    }
                    // endregion


                    String string = promotion.getDiscountType().toLowerCase().equals("percent") ? ("- " + (int) (promotion.getDiscountPercentAmount() * 100) + "%") : "- " + NumberUtils.getCurrency(promotion.getDiscountAbsoluteAmountCents().doubleValue() / 100.0, x.getValue().getCurrencyIsoCode()).replace(currencyReplacement, "");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String d : daysPricesStringToShow) {
                        stringBuilder.append(" ").append(d);
                    }
                    SpannableStringBuilder stringSpannableStringBuilder = new SpannableStringBuilder();
                    stringSpannableStringBuilder.append(string);
                    stringSpannableStringBuilder.append(stringBuilder.toString().toUpperCase());
                    stringSpannableStringBuilder.setSpan(new CustomTypefaceSpan("", SFUIBold), 0, stringSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp11), 0, stringSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringSpannableStringBuilder.setSpan(new ForegroundColorSpan(uala_red), 0, stringSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mHolder.percentage.setText(stringSpannableStringBuilder);
                    mHolder.percentage.setVisibility(View.VISIBLE);

                    // The discounted price and struck-through original are shown only when the
                    // promotion applies today; otherwise the plain price stays.
                    if (isToday) {
                        SpannableStringBuilder strikeThrough = new SpannableStringBuilder(temp);
                        strikeThrough.setSpan(new ForegroundColorSpan(uala_grey), 0, strikeThrough.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikeThrough.append(NumberUtils.getCurrency(x.getValue().getVenueTreatment().getCustomPrice() != null ? x.getValue().getVenueTreatment().getCustomPrice() : x.getValue().getVenueTreatment().getPrice(), x.getValue().getCurrencyIsoCode()));
                        strikeThrough.setSpan(new CustomTypefaceSpan("", SFUIRegular), 0, strikeThrough.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikeThrough.setSpan(new AbsoluteSizeSpan(sp11), 0, strikeThrough.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikeThrough.setSpan(new ForegroundColorSpan(uala_black), temp.length(), strikeThrough.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikeThrough.setSpan(new StrikethroughSpan(), 0, strikeThrough.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        SpannableStringBuilder ssbPromoPrice = new SpannableStringBuilder(temp);
                        ssbPromoPrice.setSpan(new CustomTypefaceSpan("", SFUILight), 0, ssbPromoPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssbPromoPrice.setSpan(new ForegroundColorSpan(uala_grey), 0, ssbPromoPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (promotion.getDiscountType().toLowerCase().equals("percent")) {
                            // Percent discount: price × (1 − fraction), e.g. 40 with 0.25 -> 30.
                            ssbPromoPrice.append(NumberUtils.getCurrency(x.getValue().getVenueTreatment().getCustomPrice() != null ? (x.getValue().getVenueTreatment().getCustomPrice() - (x.getValue().getVenueTreatment().getCustomPrice() * promotion.getDiscountPercentAmount())) : (x.getValue().getVenueTreatment().getPrice() - (x.getValue().getVenueTreatment().getPrice() * promotion.getDiscountPercentAmount())), x.getValue().getCurrencyIsoCode()));
                        } else {
                            // Absolute discount: price − cents/100, e.g. 40 − 500/100 = 35.
                            ssbPromoPrice.append(NumberUtils.getCurrency(((x.getValue().getVenueTreatment().getCustomPrice() != null ? x.getValue().getVenueTreatment().getCustomPrice() : x.getValue().getVenueTreatment().getPrice()) - (promotion.getDiscountAbsoluteAmountCents().doubleValue() / 100.0)), x.getValue().getCurrencyIsoCode()));
                        }
                        ssbPromoPrice.setSpan(new CustomTypefaceSpan("", SFUILight), 0, ssbPromoPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssbPromoPrice.setSpan(new AbsoluteSizeSpan(sp14), 0, ssbPromoPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssbPromoPrice.setSpan(new ForegroundColorSpan(uala_black), temp.length(), ssbPromoPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mHolder.strikethroughPrice.setText(strikeThrough);
                        mHolder.price.setText(ssbPromoPrice);
                        mHolder.strikethroughPrice.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.price.setText(ssbPrice);
                        mHolder.strikethroughPrice.setVisibility(View.INVISIBLE);
                    }

                } else {
                    mHolder.price.setText(ssbPrice);
                    mHolder.percentage.setVisibility(View.INVISIBLE);
                    mHolder.strikethroughPrice.setVisibility(View.INVISIBLE);
                }
            } else {
                mHolder.price.setText(ssbPrice);
                mHolder.percentage.setVisibility(View.INVISIBLE);
                mHolder.strikethroughPrice.setVisibility(View.INVISIBLE);
            }

            boolean hasDescription = x.getValue().getVenueTreatment().getDescription() != null && x.getValue().getVenueTreatment().getDescription().length() > 0;
            // Non-short-circuit OR; both values are already computed booleans, so this is the same
            // as ||.
            if (hasDescription | isPercentage) {
                mHolder.moreInfo.setVisibility(View.VISIBLE);
            } else {
                mHolder.moreInfo.setVisibility(View.GONE);
            }

            if (mHolder instanceof ViewHolderBookingTreatment && x instanceof AdapterDataBookingTreatment) {
                ViewHolderBookingTreatment mHolder2 = (ViewHolderBookingTreatment) mHolder;
                final AdapterDataBookingTreatment x2 = (AdapterDataBookingTreatment) x;
                if (x2.getValue().getVenueTreatment().getFavorite()) {
                    mHolder2.popular.setVisibility(View.VISIBLE);
                } else {
                    mHolder2.popular.setVisibility(View.GONE);
                }

                List<NiceSpinner.NiceSpinnerElement> elements = new ArrayList<>();
                // Entry 0 is "anyone" with a null staff member, so spinner index n maps to
                // staffMembers[n-1].
                elements.add(new NiceSpinner.NiceSpinnerElement(null, getStaffMember(mContext.getString(R.string.chiunque), false), getStaffMember(mContext.getString(R.string.chiunque), true)));
                // Treatments for more than one customer offer only "anyone"; staff choice is
                // hidden.
                if (x.getValue().getVenueTreatment().getMinCustomersCount() == null || x.getValue().getVenueTreatment().getMinCustomersCount() <= 1) {
                    for (StaffMember staffMember : x2.getValue().getVenueTreatment().getStaffMembers()) {
                        elements.add(new NiceSpinner.NiceSpinnerElement(staffMember, getStaffMember(staffMember, false, x2.getValue().getCurrencyIsoCode()), getStaffMember(staffMember, true, x2.getValue().getCurrencyIsoCode())));
                    }
                }
                mHolder2.select.setStaffList(elements);
                mHolder2.select.setHandler(new NiceSpinner.NiceSpinnerHandler() {
                    @Override
                    public void selectedElement(int selectedIndex) {
                        if (selectedIndex == 0) {
                            x2.getBookingTreatmentValue().setStaffMemberId(null);
                        } else {
                            x2.getBookingTreatmentValue().setStaffMemberId(x2.getValue().getVenueTreatment().getStaffMembers().get(selectedIndex - 1).getId());
                        }
                        if (x2.getChangeListener() != null) {
                            x2.getChangeListener().onChange(x2.getBookingTreatmentValue(), position);
                        }
                    }
                });
                // Finds the 1-based spinner index of the saved staff member; if none matches the
                // loop ends at the last member's index.
                int iSelectedIndex = 0;
                if (x.getValue().getVenueTreatment().getMinCustomersCount() == null || x.getValue().getVenueTreatment().getMinCustomersCount() <= 1) {
                    if (x2.getBookingTreatmentValue().getStaffMemberId() != null) {
                        for (StaffMember staffMember : x2.getValue().getVenueTreatment().getStaffMembers()) {
                            iSelectedIndex++;
                            if (staffMember.getId().equals(x2.getBookingTreatmentValue().getStaffMemberId())) {
                                break;
                            }
                        }
                    }
                }
                mHolder2.select.setSelectedIndex(iSelectedIndex);

                if (x2.getBookingTreatmentValue().isSelected()) {
                    mHolder2.itemView.setBackgroundColor(com.evvovel.common.kb.StaticCache.getInstance(mContext).uala_light_green_booking_background);
                    mHolder2.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted so the selection bar position is set after layout, when the
                            // view has its width.
                            if (mHolder2.leftSelection.getX() != 0) {
                                mHolder2.leftSelection.setX(0);
                            }
                        }
                    });
                    ViewGroup.LayoutParams params = mHolder2.select.getLayoutParams();
                    params.height = dp70;
                    mHolder2.select.setLayoutParams(params);
                    mHolder2.title.setText(ssbTitleSelected);
                } else {
                    mHolder2.itemView.setBackgroundColor(com.evvovel.common.kb.StaticCache.getInstance(mContext).white);
                    mHolder2.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            mHolder2.leftSelection.setX(-mHolder2.leftSelection.getWidth());
                            mHolder2.leftSelection.invalidate();
                        }
                    });
                    ViewGroup.LayoutParams params = mHolder2.select.getLayoutParams();
                    params.height = 0;
                    mHolder2.select.setLayoutParams(params);
                    mHolder2.title.setText(ssbTitle);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selected treatment is deselected only when getCanRemove allows it;
                        // selecting is always allowed.
                        boolean canRemove = (boolean) x2.getCanRemove().call(x2.getValue().getVenueTreatment().getId());
                        boolean canAct = false;
                        if (x2.getBookingTreatmentValue().isSelected()) {
                            if (!canRemove) {
                                canAct = false;
                            } else {
                                x2.getBookingTreatmentValue().setSelected(!x2.getBookingTreatmentValue().isSelected());
                                canAct = true;
                            }
                        } else {
                            x2.getBookingTreatmentValue().setSelected(!x2.getBookingTreatmentValue().isSelected());
                            canAct = true;
                        }
                        if (canAct) {
                            if (x2.getBookingTreatmentValue().isSelected()) {
                                mHolder2.itemView.setBackgroundColor(com.evvovel.common.kb.StaticCache.getInstance(mContext).uala_light_green_booking_background);
                                mHolder2.leftSelection.animate().x(0).setDuration(300).start();

                                ExpandCollapseViewAnimation expandCollapseViewAnimation = new ExpandCollapseViewAnimation(mHolder2.select, dp70, true);
                                expandCollapseViewAnimation.setDuration(300);
                                mHolder2.select.requestLayout();
                                mHolder2.select.startAnimation(expandCollapseViewAnimation);

                                mHolder2.title.setText(ssbTitleSelected);
                            } else {
                                mHolder2.itemView.setBackgroundColor(com.evvovel.common.kb.StaticCache.getInstance(mContext).white);
                                mHolder2.leftSelection.animate().x(-mHolder2.leftSelection.getWidth()).setDuration(300).start();

                                ExpandCollapseViewAnimation expandCollapseViewAnimation = new ExpandCollapseViewAnimation(mHolder2.select, 0, false);
                                expandCollapseViewAnimation.setDuration(300);
                                mHolder2.select.requestLayout();
                                mHolder2.select.startAnimation(expandCollapseViewAnimation);

                                mHolder2.title.setText(ssbTitle);
                            }
                            if (x2.getChangeListener() != null) {
                                x2.getChangeListener().onChange(x2.getBookingTreatmentValue(), position);
                            }
                        }
                        // Guards against a click arriving after the list shrank.
                        if (mValues != null && mValues.size() > position) {
                            onClickSubject.onNext(mValues.get(position));
                        }
                    }
                });
                if (hasDescription | isPercentage) {
                    mHolder2.moreInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mValues != null && mValues.size() > position) {
                                onClickSubjectAction.onNext(new AdapterGenericActionCallElement(element, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                                    @Override
                                    public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                                        if (value instanceof AdapterDataBookingTreatment) {
                                            data.openMoreInfo((AdapterDataBookingTreatment) value);
                                        }
                                        return null;
                                    }
                                }));
                            }
                        }
                    });
                } else {
                    mHolder2.moreInfo.setOnClickListener(null);
                }
                if (x.getValue().getVenueTreatment().getMinCustomersCount() != null && x.getValue().getVenueTreatment().getMinCustomersCount() > 1) {
                    mHolder2.customerCountView.setText(String.valueOf(x.getValue().getVenueTreatment().getMinCustomersCount()));
                    mHolder2.customerCountViewContainer.setVisibility(View.VISIBLE);
                } else {
                    mHolder2.customerCountViewContainer.setVisibility(View.GONE);
                }
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSubject.onNext(mValues.get(position));
                    }
                });
            }
        }
        //endregion

        // region AdapterDataElementType.VENUE_DETAIL_RATING
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_RATING.ordinal()) {
            ViewHolderVenueDetailRating mHolder = (ViewHolderVenueDetailRating) holder;
            AdapterDataVenueDetailRating x = (AdapterDataVenueDetailRating) element;
            mHolder.review.setText(mContext.getString(R.string.reviews_text, x.getValue().getReviewsCount()));
            // Stars get the rounded average, e.g. 4.6 -> 5, while the text shows "4.6".
            mHolder.ratingComponent.setValue((int) Math.round(x.getValue().getAverageRating()));
            mHolder.rating.setText(decimalFormat1.format(x.getValue().getAverageRating()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.TREATMENT_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.TREATMENT_TITLE.ordinal()) {
            ViewHolderTreatmentTitle mHolder = (ViewHolderTreatmentTitle) holder;
            AdapterDataTreatmentTitle x = (AdapterDataTreatmentTitle) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.TREATMENT_DESCRIPTION
        if (holder.getItemViewType() == AdapterDataElementType.TREATMENT_DESCRIPTION.ordinal()) {
            ViewHolderTreatmentDescription mHolder = (ViewHolderTreatmentDescription) holder;
            AdapterDataTreatmentDescription x = (AdapterDataTreatmentDescription) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.TREATMENT_PROMOTION
        if (holder.getItemViewType() == AdapterDataElementType.TREATMENT_PROMOTION.ordinal()) {
            ViewHolderTreatmentPromotion mHolder = (ViewHolderTreatmentPromotion) holder;
            AdapterDataTreatmentPromotion x = (AdapterDataTreatmentPromotion) element;
            mHolder.text.setText(x.getValue().getV1());
            mHolder.days.setText(x.getValue().getV2());
            if (x.getValue().getV1() != null && x.getValue().getV1().length() > 0) {
                mHolder.text.setVisibility(View.VISIBLE);
            } else {
                mHolder.text.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_DETAIL_IMAGES
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_IMAGES.ordinal()) {
            ViewHolderVenueDetailImages mHolder = (ViewHolderVenueDetailImages) holder;
            AdapterDataVenueDetailImages x = (AdapterDataVenueDetailImages) element;

            mHolder.one.setImageResource(0);
            mHolder.two.setImageResource(0);
            mHolder.three.setImageResource(0);
            int counter = 0;
            // At most three thumbnails; each tap opens the gallery at that index.
            for (final Image image : x.getValue()) {
                if (counter >= 3) {
                    break;
                }
                SimpleDraweeView view = null;
                if (counter == 0) {
                    view = mHolder.one;
                } else if (counter == 1) {
                    view = mHolder.two;
                } else {
                    view = mHolder.three;
                }
                final int finalI = counter;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickSubjectAction.onNext(new AdapterGenericActionCallElement(mValues.get(position), new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
                            @Override
                            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                                data.openGallery((List<Image>) ((AdapterDataVenueDetailImages) value).getValue(), finalI);
                                return null;
                            }
                        }));
                    }
                });
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(view.getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .build();
                view.setHierarchy(hierarchy);
                view.setImageURI(image.getThumb());
                counter++;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_DETAIL_DAY | AdapterDataElementType.VENUE_DETAIL_DAY_PADDING
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_DAY.ordinal() || holder.getItemViewType() == AdapterDataElementType.VENUE_DETAIL_DAY_PADDING.ordinal()) {
            ViewHolderVenueDetailDay mHolder = (ViewHolderVenueDetailDay) holder;
            AdapterDataVenueDetailDay x = (AdapterDataVenueDetailDay) element;

            DateTime tempDay = DateTime.now();
            DateTime correctDay = tempDay;
            int today = DateTime.now().dayOfWeek().get();
            // Joda counts 1 = Monday .. 7 = Sunday; Sunday becomes 0 to match the timetable's 0 =
            // Sunday days.
            today = today == 7 ? 0 : today;
            // Picks the date in the current Sunday-first week for this timetable day only to get
            // its localized name; e.g. today Wednesday (3) and day 1 gives two days back, a
            // Monday.
            if (x.getValue().getDay() < today) {
                correctDay = DateTime.now().minusDays(today - x.getValue().getDay());
            } else {
                correctDay = tempDay;
            }
            if (x.getValue().getDay() == today) {
                correctDay = DateTime.now();
            }
            if (x.getValue().getDay() > today) {
                correctDay = DateTime.now().plusDays(x.getValue().getDay() - today);
            }
            DateTimeFormatter f = DateTimeFormat.forPattern("EEEE");
            String day = WordUtils.capitalize(f.print(correctDay)) + (x.getValue().getDay() == today ? mContext.getString(R.string.element_venuedetails_timetable_today) : "");
            mHolder.day.setText(day);
            boolean isClosed = false;
            String time = "";
            if (x.getValue().getStartTime() != null) {
                // With a break the hours read "09:00 - 13:00, 14:00 - 19:00"; a null start time
                // means closed that day.
                if (x.getValue().getStartBreak() != null && x.getValue().getEndBreak() != null) {
                    time = x.getValue().getStartTime() + " - " + x.getValue().getStartBreak() + ", " + x.getValue().getEndBreak() + " - " + x.getValue().getEndTime();
                } else {
                    time = x.getValue().getStartTime() + " - " + x.getValue().getEndTime();
                }
                isClosed = false;
            } else {
                time = mContext.getString(R.string.element_venuedetails_timetable_closed);
                isClosed = true;
            }
            mHolder.time.setText(time);
            if (x.getValue().getDay() == today) {
                mHolder.day.setTypeface(SFUIMedium);
                mHolder.time.setTypeface(SFUIMedium);
            } else {
                mHolder.day.setTypeface(SFUILight);
                mHolder.time.setTypeface(SFUILight);
            }

            if (isClosed) {
                mHolder.time.setTextColor(uala_grey);
            } else {
                mHolder.time.setTextColor(uala_black);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.LANGUAGE
        if (holder.getItemViewType() == AdapterDataElementType.LANGUAGE.ordinal()) {
            ViewHolderLanguage mHolder = (ViewHolderLanguage) holder;
            AdapterDataLanguage x = (AdapterDataLanguage) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.PAYMENT_METHOD | AdapterDataElementType.PAYMENT_METHOD_INFO_PAGE
        if (holder.getItemViewType() == AdapterDataElementType.PAYMENT_METHOD.ordinal() || holder.getItemViewType() == AdapterDataElementType.PAYMENT_METHOD_INFO_PAGE.ordinal()) {
            ViewHolderPaymentMethod mHolder = (ViewHolderPaymentMethod) holder;
            AdapterDataPaymentMethod x = (AdapterDataPaymentMethod) element;

            mHolder.cashImage.setVisibility(x.getValue() ? View.VISIBLE : View.GONE);
            mHolder.cashText.setVisibility(x.getValue() ? View.VISIBLE : View.GONE);
            mHolder.creditCardImage.setVisibility(x.getValue() ? View.GONE : View.VISIBLE);
            mHolder.creditCardText.setVisibility(x.getValue() ? View.GONE : View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.PRODUCT
        if (holder.getItemViewType() == AdapterDataElementType.PRODUCT.ordinal()) {
            ViewHolderProduct mHolder = (ViewHolderProduct) holder;
            AdapterDataProduct x = (AdapterDataProduct) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_INFO_TEXT
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_INFO_TEXT.ordinal()) {
            ViewHolderVenueInfoText mHolder = (ViewHolderVenueInfoText) holder;
            AdapterDataVenueInfoText x = (AdapterDataVenueInfoText) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_RECAP_LITTLE_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_RECAP_LITTLE_TITLE.ordinal()) {
            ViewHolderBookingRecapLittleTitle mHolder = (ViewHolderBookingRecapLittleTitle) holder;
            AdapterDataBookingRecapLittleTitle x = (AdapterDataBookingRecapLittleTitle) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_RECAP_DATE
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_RECAP_DATE.ordinal()) {
            ViewHolderBookingRecapDate mHolder = (ViewHolderBookingRecapDate) holder;
            AdapterDataBookingRecapDate x = (AdapterDataBookingRecapDate) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_RECAP_PROMO_CODE_TEXT_EDIT
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_RECAP_PROMO_CODE_TEXT_EDIT.ordinal()) {
            ViewHolderBookingRecapPromoCodeTextEdit mHolder = (ViewHolderBookingRecapPromoCodeTextEdit) holder;
            AdapterDataBookingRecapPromoCodeTextEdit x = (AdapterDataBookingRecapPromoCodeTextEdit) element;
            setTextInputAndTransformation(x.getEditType(), mHolder.editText);
            mHolder.adapterDataTextWatcher.updateElement(x);
            if (x.isImeDone()) {
                mHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                mHolder.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            mHolder.editText.setHintTextColor(uala_grey);
            mHolder.editText.setTextColor(uala_black);
            // Validation styles the promo field as typing happens: valid is green with the OK
            // mark; invalid shows "apply" only when text is present.
            mHolder.adapterDataTextWatcher.setCheck(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    AdapterDataBookingRecapPromoCodeTextEdit x = (AdapterDataBookingRecapPromoCodeTextEdit) mValues.get(position);
                    boolean correct = x.getIsCorrect().call();
                    ViewHolderBookingRecapPromoCodeTextEdit mHolder = (ViewHolderBookingRecapPromoCodeTextEdit) holder;
                    if (correct) {
                        mHolder.editText.setTextColor(uala_green);
                        mHolder.container.setBackgroundResource(R.drawable.uala_booking_dashed_green_background);
                        mHolder.promoCodeOk.setVisibility(View.VISIBLE);
                        mHolder.wrong.setVisibility(View.GONE);
                        mHolder.apply.setVisibility(View.GONE);
                    } else {
                        mHolder.editText.setTextColor(uala_black);
                        mHolder.promoCodeOk.setVisibility(View.GONE);
                        if (x.getValue().length() > 0) {
                            mHolder.apply.setVisibility(View.VISIBLE);
                        } else {
                            mHolder.apply.setVisibility(View.GONE);
                        }
                        mHolder.wrong.setVisibility(View.GONE);
                        mHolder.container.setBackgroundResource(x.getErrorIsRed() ? R.drawable.uala_booking_dashed_red_background : R.drawable.uala_booking_dashed_light_grey_background);
                    }
                    return correct;
                }
            });

            mHolder.editText.setHint(x.getHint());
            mHolder.editText.setText(x.getValue());
            mHolder.editText.setTypeface(SFUILight);
            mHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.smoothScrollToPosition(position);
                            }
                        });
                    }
                }
            });
            mHolder.apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
            // Initial state at bind differs from the typing check: an invalid code with errorIsRed
            // shows the red text and wrong mark, and apply stays hidden.
            try {
                boolean correct = x.getIsCorrect().call();
                if (correct) {
                    mHolder.editText.setTextColor(uala_green);
                    mHolder.container.setBackgroundResource(R.drawable.uala_booking_dashed_green_background);
                    mHolder.promoCodeOk.setVisibility(View.VISIBLE);
                    mHolder.wrong.setVisibility(View.GONE);
                    mHolder.apply.setVisibility(View.GONE);
                } else {
                    mHolder.promoCodeOk.setVisibility(View.GONE);
                    if (x.getErrorIsRed()) {
                        mHolder.editText.setTextColor(uala_red);
                        mHolder.wrong.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.editText.setTextColor(uala_black);
                        mHolder.wrong.setVisibility(View.GONE);
                    }
                    mHolder.apply.setVisibility(View.GONE);
                    mHolder.container.setBackgroundResource(x.getErrorIsRed() ? R.drawable.uala_booking_dashed_red_background : R.drawable.uala_booking_dashed_light_grey_background);
                }
            } catch (Exception e) {
                mHolder.editText.setTextColor(uala_black);
                mHolder.promoCodeOk.setVisibility(View.GONE);
                mHolder.wrong.setVisibility(View.GONE);
                mHolder.apply.setVisibility(View.GONE);
                mHolder.container.setBackgroundResource(R.drawable.uala_booking_dashed_light_grey_background);
                e.printStackTrace();
            }

        }
        //endregion

        // region AdapterDataElementType.BOOKING_RECAP_TREATMENT | AdapterDataElementType.APPOINTMENT_RECAP_TREATMENT
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_RECAP_TREATMENT.ordinal() || holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_RECAP_TREATMENT.ordinal()) {
            ViewHolderBookingRecapTreatment mHolder = (ViewHolderBookingRecapTreatment) holder;
            String currencyIsoCode;
            double price;
            String treatmentName;
            String staffName;
            CustomerCountViewSpan customerCountViewSpan = null;

            if (element instanceof AdapterDataAppointmentRecapTreatment) {
                AdapterDataAppointmentRecapTreatment x = (AdapterDataAppointmentRecapTreatment) element;
                currencyIsoCode = x.getValue().getVenue().getCurrencyIsoCode();
                price = x.getValue().getData().getStaffMemberTreatment().getPrice();
                treatmentName = x.getValue().getData().getStaffMemberTreatment().getName();
                staffName = "";
                if (x.getValue().getData().getStaffMember().getFirstName() != null && x.getValue().getData().getStaffMember().getFirstName().length() > 0) {
                    staffName = staffName + x.getValue().getData().getStaffMember().getFirstName();
                }
                if (x.getValue().getData().getStaffMember().getLastName() != null && x.getValue().getData().getStaffMember().getLastName().length() > 0) {
                    // Adds a space before the last name only when a first name was added.
                    staffName = staffName.length() > 0 ? (staffName + " ") : "";
                    staffName = staffName + x.getValue().getData().getStaffMember().getLastName();
                }
                if (x.getValue().getTreatmentMinCustomersCount() != null && x.getValue().getTreatmentMinCustomersCount() > 1) {
                    CustomerCountView customerCountView = new CustomerCountView(mContext);
                    customerCountView.setText(String.valueOf(x.getValue().getTreatmentMinCustomersCount()));
                    customerCountViewSpan = new CustomerCountViewSpan(customerCountView, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else {
                AdapterDataBookingRecapTreatment x = (AdapterDataBookingRecapTreatment) element;
                currencyIsoCode = x.getValue().getCurrencyIsoCode();
                price = x.getValue().getAppointmentBooking().getTreatment().getPrice();
                treatmentName = x.getValue().getAppointmentBooking().getTreatment().getName();
                staffName = x.getValue().getAppointmentBooking().getTreatment().getStaffMember();
                if (x.getValue().getVenueTreatment() != null && x.getValue().getVenueTreatment().getMinCustomersCount() != null && x.getValue().getVenueTreatment().getMinCustomersCount() > 1) {
                    CustomerCountView customerCountView = new CustomerCountView(mContext);
                    customerCountView.setText(String.valueOf(x.getValue().getVenueTreatment().getMinCustomersCount()));
                    customerCountViewSpan = new CustomerCountViewSpan(customerCountView, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            mHolder.price.setText(NumberUtils.getCurrency(price, currencyIsoCode));
            SpannableStringBuilder ssb = new SpannableStringBuilder(treatmentName);
            ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(sp18), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int tempIndex = ssb.length();
            ssb.append(mContext.getString(R.string.booking_fragment_confirm_withstaff)).append(staffName);
            ssb.setSpan(new CustomTypefaceSpan("", SFUILight), tempIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(sp13), tempIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(uala_grey), tempIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (customerCountViewSpan != null) {
                // Two spaces: the span replaces only the last one with the customer count view,
                // and the first keeps a gap after the staff name.
                ssb.append("  ");
                ssb.setSpan(customerCountViewSpan, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mHolder.text.setText(ssb);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_RECAP_VENUE_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_RECAP_VENUE_TITLE.ordinal()) {
            ViewHolderAppointmentRecapVenueTitle mHolder = (ViewHolderAppointmentRecapVenueTitle) holder;
            AdapterDataAppointmentRecapVenueTitle x = (AdapterDataAppointmentRecapVenueTitle) element;
            mHolder.title.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_PAYMENT_SELECTION
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_PAYMENT_SELECTION.ordinal()) {
            ViewHolderBookingPaymentSelection mHolder = (ViewHolderBookingPaymentSelection) holder;
            final AdapterDataBookingPaymentSelection x = (AdapterDataBookingPaymentSelection) element;

            // Label text depends on the payment provider flag; V1 chooses card versus pay at
            // venue.
            if (x.getValue().getPaytpv()) {
                mHolder.payCard.setText(R.string.paga_ora_con_carta_paytpv);
            } else
                mHolder.payCard.setText(R.string.carta_o_paypal);

            if (x.getValue().getV1()) {
                mHolder.payVenue.setVisibility(View.GONE);
                mHolder.payVenueImage.setVisibility(View.GONE);
                mHolder.payCard.setVisibility(View.VISIBLE);
                mHolder.payCardImage.setVisibility(View.VISIBLE);
            } else {
                mHolder.payVenue.setVisibility(View.VISIBLE);
                mHolder.payVenueImage.setVisibility(View.VISIBLE);
                mHolder.payCard.setVisibility(View.GONE);
                mHolder.payCardImage.setVisibility(View.GONE);
            }
            if (x.getValue().getV2()) {
                mHolder.icoSelected.setVisibility(View.VISIBLE);
                mHolder.icoNotSelected.setVisibility(View.GONE);
            } else {
                mHolder.icoSelected.setVisibility(View.GONE);
                mHolder.icoNotSelected.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataBookingPaymentSelectionData value = x.getValue();
                    // Tapping a selected option does nothing; only the change from unselected to
                    // selected is reported, so deselection is left to the listener.
                    if (!value.getV2()) {
                        x.setValue(new AdapterDataBookingPaymentSelectionData(value.getV1(), !value.getV2(), value.getPaytpv()));
                        if (x.getChangeListener() != null) {
                            x.getChangeListener().onChange((((AdapterDataBookingPaymentSelectionData) x.getValue()).getV2()), position);
                        }
                        if (((AdapterDataBookingPaymentSelectionData) x.getValue()).getV2()) {
                            mHolder.icoSelected.setVisibility(View.VISIBLE);
                            mHolder.icoNotSelected.setVisibility(View.GONE);
                        } else {
                            mHolder.icoSelected.setVisibility(View.GONE);
                            mHolder.icoNotSelected.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_BADGE
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_BADGE.ordinal()) {
            ViewHolderAccountAppointmentBadge mHolder = (ViewHolderAccountAppointmentBadge) holder;
            AdapterDataAppointmentBadge x = (AdapterDataAppointmentBadge) element;
            // 0 days is "today", 1 is "tomorrow", otherwise "in N days".
            if (x.getValue() == 0) {
                mHolder.badge.setText(mContext.getString(R.string.oggi));
            } else if (x.getValue() == 1) {
                mHolder.badge.setText(R.string.DOMANI);
            } else {
                mHolder.badge.setText(mContext.getString(R.string.tra) + String.valueOf(x.getValue()) + mContext.getString(R.string.giorni));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HOME_APPOINTMENT_CARD_MAP
        if (holder.getItemViewType() == AdapterDataElementType.HOME_APPOINTMENT_CARD_MAP.ordinal()) {
            ViewHolderHomeAppointmentCardMap mHolder = (ViewHolderHomeAppointmentCardMap) holder;
            AdapterDataHomeAppointmentCard x = (AdapterDataHomeAppointmentCard) element;
            // The holder creates the map only once; a recycled holder moves its camera to this
            // row's location.
            mHolder.initializeMapView(x.getValue().getVenue().getLatitude(), x.getValue().getVenue().getLongitude());
            int days = DataManager.daysTillAppointmentResult(x.getValue());
            Appointment appointment = DataManager.getFirstValidAppointment(x.getValue().getAppointments());
            // "today" from the server or a zero day count both count as today.
            if (x.getValue().getTime().toLowerCase().equals("today") || days == 0) {
                mHolder.badge.setText(mContext.getString(R.string.oggi));
                String time = "";
                if (appointment != null) {
                    mHolder.venue.setText(appointment.getVenue().getName());
                    time = appointment.getFormattedStartTime();
                } else {
                    mHolder.venue.setText("");
                }
                String temp = mContext.getString(R.string.booking_fragment_confirm_confirm_ok_subtitle_will_attend);
                SpannableStringBuilder ssb = new SpannableStringBuilder(temp);
                ssb.setSpan(new ForegroundColorSpan(uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int templ = ssb.length();
                ssb.append(mContext.getString(R.string.booking_fragment_confirm_confirm_ok_subtitle_at_hour));
                ssb.setSpan(new ForegroundColorSpan(uala_grey), templ, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                templ = ssb.length();
                ssb.append(time);
                ssb.setSpan(new ForegroundColorSpan(uala_black), templ, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(sp16), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.time.setText(ssb);
            } else {
                if (days == 1) {
                    mHolder.badge.setText(mContext.getString(R.string.DOMANI));
                } else {
                    // days is never 1 here since that case is handled above, so the plural is
                    // always used.
                    String day = (days == 1 ? mContext.getString(R.string.giorno) : mContext.getString(R.string.giorni));
                    mHolder.badge.setText("TRA " + days + day);
                }
                if (appointment != null) {
                    String temp = mContext.getString(R.string.booking_fragment_what_staff_details_from);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(temp);
                    ssb.setSpan(new ForegroundColorSpan(uala_grey), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int templ = ssb.length();
                    ssb.append(appointment.getVenue().getName());
                    ssb.setSpan(new ForegroundColorSpan(uala_black), templ, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new AbsoluteSizeSpan(sp16), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mHolder.time.setText(ssb);
                    String time = appointment.getFormattedStartTime();
                    String data = WordUtils.capitalize(DateUtils.getStringForStringDate(appointment.getTimeDatepart(), "EEEE d MMM") + ", " + time);
                    mHolder.venue.setText(data);
                } else {
                    mHolder.venue.setText("");
                    mHolder.time.setText("");
                }
            }
            mHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HOME_APPOINTMENT_CARD_IMAGE
        if (holder.getItemViewType() == AdapterDataElementType.HOME_APPOINTMENT_CARD_IMAGE.ordinal()) {
            ViewHolderHomeAppointmentCardImage mHolder = (ViewHolderHomeAppointmentCardImage) holder;
            AdapterDataHomeAppointmentCard x = (AdapterDataHomeAppointmentCard) element;
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            mHolder.image.setHierarchy(hierarchy);
            mHolder.image.setImageURI(x.getValue().getVenue().getListingImageUrl());
            Appointment appointment = DataManager.getFirstValidAppointment(x.getValue().getAppointments());
            if (appointment != null) {
                String temp = mContext.getString(R.string.booking_fragment_what_staff_details_from);
                SpannableStringBuilder ssb = new SpannableStringBuilder(temp);
                ssb.setSpan(new ForegroundColorSpan(uala_grey), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int templ = ssb.length();
                ssb.append(appointment.getVenue().getName());
                ssb.setSpan(new ForegroundColorSpan(uala_black), templ, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(sp16), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.venue.setText(ssb);
                String time = appointment.getFormattedStartTime();
                String data = WordUtils.capitalize(DateUtils.getStringForStringDate(appointment.getTimeDatepart(), "EEEE d MMM") + ", " + time);
                mHolder.time.setText(data);
            } else {
                mHolder.venue.setText("");
                mHolder.time.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_RATING_REVIEW
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_RATING_REVIEW.ordinal()) {
            ViewHolderVenueRatingReview mHolder = (ViewHolderVenueRatingReview) holder;
            AdapterDataVenueRatingReview x = (AdapterDataVenueRatingReview) element;
            if (x.getValue().getProfilePicture() != null && !x.getValue().getProfilePicture().trim().equals("")) {
                RoundingParams params = RoundingParams.fromCornersRadius(5);
                params.setRoundAsCircle(true);
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.avatar.getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                        .setRoundingParams(params)
                        .build();
                mHolder.avatar.setHierarchy(hierarchy);
                mHolder.avatar.setImageURI(x.getValue().getProfilePicture());
            } else {
                mHolder.avatar.setImageResource(R.drawable.account_placeholder);
            }
            mHolder.name.setText(x.getValue().getName());
            mHolder.date.setText(x.getValue().getDate());
            mHolder.treatment.setText(x.getValue().getTreatment());
            mHolder.review.setText(x.getValue().getReview());
            if (x.getValue().getRating() != null) {
                mHolder.rating.setValue(x.getValue().getRating());
                mHolder.rating.setVisibility(View.VISIBLE);
            } else {
                mHolder.rating.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_RATING_FILTER
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_RATING_FILTER.ordinal()) {
            ViewHolderVenueRatingFilter mHolder = (ViewHolderVenueRatingFilter) holder;
            AdapterDataVenueRatingFilter x = (AdapterDataVenueRatingFilter) element;
            mHolder.text.setText(x.getValue());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.VENUE_RATING_BAR
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_RATING_BAR.ordinal()) {
            ViewHolderVenueRatingBar mHolder = (ViewHolderVenueRatingBar) holder;
            final AdapterDataVenueRatingBar x = (AdapterDataVenueRatingBar) element;
            SpannableStringBuilder ssb = new SpannableStringBuilder(x.getValue().getV1().getNumber());
            ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int temp = ssb.length();
            ssb.append("/5");
            ssb.setSpan(new CustomTypefaceSpan("", SFUILight), temp, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(sp16), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.number.setText(ssb);
            mHolder.value.setText(x.getValue().getV1().getValue());
            mHolder.progress.setProgress(x.getValue().getV1().getPercentage());
            if (x.getValue().getV2() != null) {
                mHolder.selectionContainer.setVisibility(View.VISIBLE);
                if (x.getValue().getV2()) {
                    mHolder.selected.setVisibility(View.VISIBLE);
                    mHolder.notSelected.setVisibility(View.GONE);
                } else {
                    mHolder.selected.setVisibility(View.GONE);
                    mHolder.notSelected.setVisibility(View.VISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TwoValues<AdapterDataVenueRatingBarValue, Boolean> value = x.getValue();
                        if (!value.getV2()) {
                            x.setValue(new TwoValues<AdapterDataVenueRatingBarValue, Boolean>(value.getV1(), !value.getV2()));
                            if (x.getChangeListener() != null) {
                                x.getChangeListener().onChange(x.getValue().getV2(), position);
                            }
                            if (x.getValue().getV2()) {
                                mHolder.selected.setVisibility(View.VISIBLE);
                                mHolder.notSelected.setVisibility(View.GONE);
                            } else {
                                mHolder.selected.setVisibility(View.GONE);
                                mHolder.notSelected.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            } else {
                mHolder.selectionContainer.setVisibility(View.GONE);
            }
        }
        //endregion

        // region AdapterDataElementType.VENUE_RATING_REVIEW_FILTER_CANCEL
        if (holder.getItemViewType() == AdapterDataElementType.VENUE_RATING_REVIEW_FILTER_CANCEL.ordinal()) {
            ViewHolderVenueReviewsFilterCancel mHolder = (ViewHolderVenueReviewsFilterCancel) holder;
            AdapterDataVenueReviewsFilterCancel x = (AdapterDataVenueReviewsFilterCancel) element;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_CREDIT_CARD_ADD
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_CREDIT_CARD_ADD.ordinal()) {
            ViewHolderBookingAddCreditCard mHolder = (ViewHolderBookingAddCreditCard) holder;
            AdapterDataBookingCreditCardAdd x = (AdapterDataBookingCreditCardAdd) element;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_CREDIT_CARD
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_CREDIT_CARD.ordinal()) {
            final ViewHolderBookingCreditCard mHolder = (ViewHolderBookingCreditCard) holder;
            final AdapterDataBookingCreditCard x = (AdapterDataBookingCreditCard) element;
            if (x.getValue().getV1().getCardNumber().length() >= 4) {
                CardType cardType = CardType.forCardNumber(x.getValue().getV1().getCardNumber().substring(0, 4));
                mHolder.icon.setImageResource(cardsDrawables.get(cardType));
            } else {
                mHolder.icon.setImageResource(0);
            }
            mHolder.number.setText(x.getValue().getV1().getCardNumber());
            if (x.getValue().getV2()) {
                mHolder.selected.setVisibility(View.VISIBLE);
                mHolder.notSelected.setVisibility(View.GONE);
            } else {
                mHolder.selected.setVisibility(View.GONE);
                mHolder.notSelected.setVisibility(View.VISIBLE);
            }
            mHolder.number.setTypeface(SFUILight);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!x.getValue().getV2()) {
                        x.setValue(new TwoValues<AvailableCreditCard, Boolean>(x.getValue().getV1(), true));
                        if (x.getChangeListener() != null) {
                            x.getChangeListener().onChange((x.getValue().getV2()), position);
                        }
                        if (x.getValue().getV2()) {
                            mHolder.selected.setVisibility(View.VISIBLE);
                            mHolder.notSelected.setVisibility(View.GONE);
                        } else {
                            mHolder.selected.setVisibility(View.GONE);
                            mHolder.notSelected.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.BOOKING_CREDIT_CARD_REMEMBER
        if (holder.getItemViewType() == AdapterDataElementType.BOOKING_CREDIT_CARD_REMEMBER.ordinal()) {
            final ViewHolderBookingRememberCreditCard mHolder = (ViewHolderBookingRememberCreditCard) holder;
            final AdapterDataBookingRememberCreditCard x = (AdapterDataBookingRememberCreditCard) element;
            if (x.getValue()) {
                mHolder.selected.setVisibility(View.VISIBLE);
                mHolder.notSelected.setVisibility(View.GONE);
            } else {
                mHolder.selected.setVisibility(View.GONE);
                mHolder.notSelected.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    x.setValue(!x.getValue());
                    if (x.getValue()) {
                        mHolder.selected.setVisibility(View.VISIBLE);
                        mHolder.notSelected.setVisibility(View.GONE);
                    } else {
                        mHolder.selected.setVisibility(View.GONE);
                        mHolder.notSelected.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HAPPY_BOX_INFO
        if (holder.getItemViewType() == AdapterDataElementType.HAPPY_BOX_INFO.ordinal()) {
            ViewHolderHappyBoxInfo mHolder = (ViewHolderHappyBoxInfo) holder;
            AdapterDataHappyBoxInfo x = (AdapterDataHappyBoxInfo) element;
            String temp = mContext.getString(R.string.happybox_description_1) + x.getValue().getPointsForPrize() + mContext.getString(R.string.happybox_description_2);
            mHolder.info.setText(temp);
            mHolder.text.setPaintFlags(mHolder.text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HAPPY_BOX_ITEM
        if (holder.getItemViewType() == AdapterDataElementType.HAPPY_BOX_ITEM.ordinal()) {
            ViewHolderHappyBoxItem mHolder = (ViewHolderHappyBoxItem) holder;
            final AdapterDataHappyBoxItem x = (AdapterDataHappyBoxItem) element;

            mHolder.title.setText(x.getValue().getDescription());
            mHolder.detail.setText(x.getValue().getVenueName());
            if (x.getValue().getRecharge()) {
                mHolder.background.setBackgroundResource(R.drawable.uala_booking_happy_box_item_background);
                mHolder.points.setTextColor(Color.parseColor("#27282D"));
                mHolder.points.setText("+" + x.getValue().getPoints());
            } else {
                mHolder.background.setBackgroundResource(R.drawable.uala_booking_happy_box_item_background_red);
                mHolder.points.setTextColor(Color.parseColor("#FFFFFF"));
                mHolder.points.setText("-" + x.getValue().getPoints());
            }
            try {
                mHolder.data.setText(df2.format(df.parse((x.getValue().getPointsTransactionDate()))));
            } catch (ParseException e) {
                mHolder.data.setText("");
                e.printStackTrace();
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HAPPY_BOX_POINTS
        if (holder.getItemViewType() == AdapterDataElementType.HAPPY_BOX_POINTS.ordinal()) {
            ViewHolderHappyBoxPoints mHolder = (ViewHolderHappyBoxPoints) holder;
            AdapterDataHappyBoxPoints x = (AdapterDataHappyBoxPoints) element;
            mHolder.points.setText(String.valueOf(x.getValue().getConfirmedPoints()));
            mHolder.totalPoints.setText(String.valueOf(x.getValue().getPointsForPrize()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.HAPPY_BOX_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.HAPPY_BOX_TITLE.ordinal()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SEARCH_APPOINTMENT_CARD_IMAGE
        if (holder.getItemViewType() == AdapterDataElementType.SEARCH_APPOINTMENT_CARD_IMAGE.ordinal()) {
            final ViewHolderSearchAppointmentCardImage mHolder = (ViewHolderSearchAppointmentCardImage) holder;
            AdapterDataSearchAppointmentCard x = (AdapterDataSearchAppointmentCard) element;
            Appointment appointment = DataManager.getFirstValidAppointment(x.getValue().getAppointments());
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mHolder.image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRoundingParams(RoundingParams.fromCornersRadii(0, SizeUtils.dipToPixels(mContext, 8), SizeUtils.dipToPixels(mContext, 8), 0f))
                    .build();
            mHolder.image.setHierarchy(hierarchy);
            mHolder.image.setImageURI(x.getValue().getVenue().getListingImageUrl());
            String temp = mContext.getString(R.string.booking_fragment_what_staff_details_from);
            SpannableStringBuilder ssb = new SpannableStringBuilder(temp);
            ssb.setSpan(new ForegroundColorSpan(uala_grey), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int templ = ssb.length();
            // appointment can be null when no valid appointment exists; the venue name is then
            // left empty.
            ssb.append(appointment != null ? appointment.getVenue().getName() : "");
            ssb.setSpan(new ForegroundColorSpan(uala_black), templ, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(sp16), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.venue.setText(ssb);
            // Lists the treatments of appointments whose state is at most MISSED, collected
            // synchronously on the calling thread.
            final List<SearchKeywordValue> testList = Observable.fromArray(x.getValue().getAppointments().toArray(new Appointment[x.getValue().getAppointments().size()]))
                    .filter(new Predicate<Appointment>() {
                        @Override
                        public boolean test(Appointment appointment) throws Exception {
                            return appointment.getStateAsInt() <= Appointment.MISSED;
                        }
                    })
                    .map(new Function<Appointment, SearchKeywordValue>() {
                        @Override
                        public SearchKeywordValue apply(Appointment appointment) throws Exception {
                            return new SearchKeywordValue(appointment.getData().getStaffMemberTreatment().getName(), "");
                        }
                    }).toList().blockingGet();
            mHolder.keyword_container.post(new Runnable() {
                @Override
                public void run() {
                    mHolder.keyword_container.removeAllViews();
                    int width = mHolder.keyword_container.getWidth();
                    // One line, medium size.
                    SearchKeywordComponent keywordComponent = new SearchKeywordComponent(mContext, testList, mHolder.keyword_container.getWidth(), 1, SearchKeywordComponent.KeywordSize.mid);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mHolder.keyword_container.setOrientation(LinearLayout.VERTICAL);
                    keywordComponent.setLayoutParams(params);

                    mHolder.keyword_container.addView(keywordComponent);

                    mHolder.keyword_container.invalidate();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.ACCOUNT_SETTINGS
        if (holder.getItemViewType() == AdapterDataElementType.ACCOUNT_SETTINGS.ordinal()) {
            final ViewHolderAccountSettings mHolder = (ViewHolderAccountSettings) holder;
            final AdapterDataAccountSettings x = (AdapterDataAccountSettings) element;
            if (x.getValue()) {
                mHolder.open.setVisibility(View.VISIBLE);
                mHolder.close.setVisibility(View.GONE);
            } else {
                mHolder.open.setVisibility(View.GONE);
                mHolder.close.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    x.setValue(!x.getValue());
                    if (x.getChangeListener() != null) {
                        x.getChangeListener().onChange(x.getValue(), position);
                    }
                    if (x.getValue()) {
                        mHolder.open.setVisibility(View.VISIBLE);
                        mHolder.close.setVisibility(View.GONE);
                    } else {
                        mHolder.open.setVisibility(View.GONE);
                        mHolder.close.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.ACCOUNT_SETTINGS_TITLE
        if (holder.getItemViewType() == AdapterDataElementType.ACCOUNT_SETTINGS_TITLE.ordinal()) {
            ViewHolderAccountSettingsTitle mHolder = (ViewHolderAccountSettingsTitle) holder;
            AdapterDataAccountSettingsTitle x = (AdapterDataAccountSettingsTitle) element;
            mHolder.text.setText(x.getValue());
        }
        //endregion

        // region AdapterDataElementType.ACCOUNT_DELETE
        if (holder.getItemViewType() == AdapterDataElementType.ACCOUNT_DELETE.ordinal()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.ACCOUNT_PASSWORD
        if (holder.getItemViewType() == AdapterDataElementType.ACCOUNT_PASSWORD.ordinal()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

        // region AdapterDataElementType.ACCOUNT_SERVICE_COMMUNICATIONS
        if (holder.getItemViewType() == AdapterDataElementType.ACCOUNT_SERVICE_COMMUNICATIONS.ordinal()) {
            final ViewHolderAccountServiceCommunications mHolder = (ViewHolderAccountServiceCommunications) holder;
            final AdapterDataAccountServiceCommunications x = (AdapterDataAccountServiceCommunications) element;
            if (x.getValue().getV1()) {
                mHolder.smsCheck.setImageResource(R.drawable.check);
            } else {
                mHolder.smsCheck.setImageResource(R.drawable.check_empty);
            }
            if (x.getValue().getV2()) {
                mHolder.emailCheck.setImageResource(R.drawable.check);
            } else {
                mHolder.emailCheck.setImageResource(R.drawable.check_empty);
            }
            if (x.getValue().getV3()) {
                mHolder.pushCheck.setImageResource(R.drawable.check);
            } else {
                mHolder.pushCheck.setImageResource(R.drawable.check_empty);
            }
            mHolder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataAccountServiceCommunications x = (AdapterDataAccountServiceCommunications) mValues.get(position);
                    x.setValue(new ThreeValues<>(!x.getValue().getV1(), x.getValue().getV2(), x.getValue().getV3()));
                    if (x.getSmsChangeListener() != null) {
                        x.getSmsChangeListener().onChange(x.getValue().getV1(), position);
                    }
                    if (x.getValue().getV1()) {
                        mHolder.smsCheck.setImageResource(R.drawable.check);
                    } else {
                        mHolder.smsCheck.setImageResource(R.drawable.check_empty);
                    }
                }
            });
            mHolder.email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataAccountServiceCommunications x = (AdapterDataAccountServiceCommunications) mValues.get(position);
                    x.setValue(new ThreeValues<>(x.getValue().getV1(), !x.getValue().getV2(), x.getValue().getV3()));
                    if (x.getEmailChangeListener() != null) {
                        x.getEmailChangeListener().onChange(x.getValue().getV2(), position);
                    }
                    if (x.getValue().getV2()) {
                        mHolder.emailCheck.setImageResource(R.drawable.check);
                    } else {
                        mHolder.emailCheck.setImageResource(R.drawable.check_empty);
                    }
                }
            });
            mHolder.push.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataAccountServiceCommunications x = (AdapterDataAccountServiceCommunications) mValues.get(position);
                    x.setValue(new ThreeValues<>(x.getValue().getV1(), x.getValue().getV2(), !x.getValue().getV3()));
                    if (x.getPushChangeListener() != null) {
                        x.getPushChangeListener().onChange(x.getValue().getV3(), position);
                    }
                    if (x.getValue().getV3()) {
                        mHolder.pushCheck.setImageResource(R.drawable.check);
                    } else {
                        mHolder.pushCheck.setImageResource(R.drawable.check_empty);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.SIGNUP_NEW_TOS_SMALL_MULTIPLE
        if (holder.getItemViewType() == AdapterDataElementType.SIGNUP_NEW_TOS_SMALL_MULTIPLE.ordinal()) {
            final ViewHolderSignupNewTosSmallMultiple mHolder = (ViewHolderSignupNewTosSmallMultiple) holder;
            final AdapterDataSignupNewTosSmallMultiple x = (AdapterDataSignupNewTosSmallMultiple) element;
            mHolder.text.setText(x.getValue().getV1());
            if (x.getValue().getV2()) {
                mHolder.box.setVisibility(View.VISIBLE);
                mHolder.check.setImageResource(R.drawable.check);
            } else {
                mHolder.box.setVisibility(View.GONE);
                mHolder.check.setImageResource(R.drawable.check_empty);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataSignupNewTosSmallMultiple x = (AdapterDataSignupNewTosSmallMultiple) mValues.get(position);
                    // Toggling the master box resets all three channel flags to true.
                    x.setValue(new ThreeValues<>(x.getValue().getV1(), !x.getValue().getV2(), new ThreeValues<>(true, true, true)));
                    if (x.getChangeListener() != null) {
                        x.getChangeListener().onChange(x.getValue().getV2(), position);
                    }
                    if (x.getValue().getV2()) {
                        mHolder.box.setVisibility(View.VISIBLE);
                        mHolder.check.setImageResource(R.drawable.check);
                        if (x.getValue().getV3().getV1()) {
                            mHolder.smsCheck.setImageResource(R.drawable.check);
                        } else {
                            mHolder.smsCheck.setImageResource(R.drawable.check_empty);
                        }
                        if (x.getValue().getV3().getV2()) {
                            mHolder.emailCheck.setImageResource(R.drawable.check);
                        } else {
                            mHolder.emailCheck.setImageResource(R.drawable.check_empty);
                        }
                        if (x.getValue().getV3().getV3()) {
                            mHolder.pushCheck.setImageResource(R.drawable.check);
                        } else {
                            mHolder.pushCheck.setImageResource(R.drawable.check_empty);
                        }
                    } else {
                        mHolder.box.setVisibility(View.GONE);
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }
            });

            // Channel checks are restored from the element whether or not the box is visible.
            if (x.getValue().getV3().getV1()) {
                mHolder.smsCheck.setImageResource(R.drawable.check);
            } else {
                mHolder.smsCheck.setImageResource(R.drawable.check_empty);
            }
            if (x.getValue().getV3().getV2()) {
                mHolder.emailCheck.setImageResource(R.drawable.check);
            } else {
                mHolder.emailCheck.setImageResource(R.drawable.check_empty);
            }
            if (x.getValue().getV3().getV3()) {
                mHolder.pushCheck.setImageResource(R.drawable.check);
            } else {
                mHolder.pushCheck.setImageResource(R.drawable.check_empty);
            }
            mHolder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataSignupNewTosSmallMultiple x = (AdapterDataSignupNewTosSmallMultiple) mValues.get(position);
                    x.setValue(new ThreeValues<>(x.getValue().getV1(), x.getValue().getV2(), new ThreeValues<>(!x.getValue().getV3().getV1(), x.getValue().getV3().getV2(), x.getValue().getV3().getV3())));
                    if (x.getSmsChangeListener() != null) {
                        x.getSmsChangeListener().onChange(x.getValue().getV3().getV1(), position);
                    }
                    if (x.getValue().getV3().getV1()) {
                        mHolder.smsCheck.setImageResource(R.drawable.check);
                    } else {
                        mHolder.smsCheck.setImageResource(R.drawable.check_empty);
                    }
                }
            });
            mHolder.email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataSignupNewTosSmallMultiple x = (AdapterDataSignupNewTosSmallMultiple) mValues.get(position);
                    x.setValue(new ThreeValues<>(x.getValue().getV1(), x.getValue().getV2(), new ThreeValues<>(x.getValue().getV3().getV1(), !x.getValue().getV3().getV2(), x.getValue().getV3().getV3())));
                    if (x.getEmailChangeListener() != null) {
                        x.getEmailChangeListener().onChange(x.getValue().getV3().getV2(), position);
                    }
                    if (x.getValue().getV3().getV2()) {
                        mHolder.emailCheck.setImageResource(R.drawable.check);
                    } else {
                        mHolder.emailCheck.setImageResource(R.drawable.check_empty);
                    }
                }
            });
            mHolder.push.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterDataSignupNewTosSmallMultiple x = (AdapterDataSignupNewTosSmallMultiple) mValues.get(position);
                    x.setValue(new ThreeValues<>(x.getValue().getV1(), x.getValue().getV2(), new ThreeValues<>(x.getValue().getV3().getV1(), x.getValue().getV3().getV2(), !x.getValue().getV3().getV3())));
                    if (x.getPushChangeListener() != null) {
                        x.getPushChangeListener().onChange(x.getValue().getV3().getV3(), position);
                    }
                    if (x.getValue().getV3().getV3()) {
                        mHolder.pushCheck.setImageResource(R.drawable.check);
                    } else {
                        mHolder.pushCheck.setImageResource(R.drawable.check_empty);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.PROFILATION_SELECT
        if (holder.getItemViewType() == AdapterDataElementType.PROFILATION_SELECT.ordinal()) {
            ViewHolderProfilationSelection mHolder = (ViewHolderProfilationSelection) holder;
            AdapterProfilationSelection x = (AdapterProfilationSelection) element;
            mHolder.text.setText(x.getValue().getV1());
            if (x.getValue().getV2()) {
                mHolder.check.setImageResource(R.drawable.check);
            } else {
                mHolder.check.setImageResource(R.drawable.check_empty);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterProfilationSelection x = (AdapterProfilationSelection) mValues.get(position);
                    x.setValue(new TwoValues<String, Boolean>(x.getValue().getV1(), !x.getValue().getV2()));
                    if (x.getChangeListener() != null) {
                        x.getChangeListener().onChange(x.getValue().getV2(), position);
                    }
                    if (x.getValue().getV2()) {
                        mHolder.check.setImageResource(R.drawable.check);
                    } else {
                        mHolder.check.setImageResource(R.drawable.check_empty);
                    }
                }
            });
        }
        //endregion

        // region AdapterDataElementType.APPOINTMENT_REVIEW_TITLE_MODIFY
        if (holder.getItemViewType() == AdapterDataElementType.APPOINTMENT_REVIEW_TITLE_MODIFY.ordinal()) {
            ViewHolderAppointmentReviewTitleModify mHolder = (ViewHolderAppointmentReviewTitleModify) holder;
            AdapterDataAppointmentReviewTitleModify x = (AdapterDataAppointmentReviewTitleModify) element;
            mHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(mValues.get(position));
                }
            });
        }
        //endregion

    }


    private void replaceHeaderDecoration(RecyclerView list, BaseStickyAdapter adapter) {
        for (int i = list.getItemDecorationCount() - 1; i >= 0; i--) {
            if (list.getItemDecorationAt(i) instanceof HeaderItemDecoration) {
                list.removeItemDecorationAt(i);
            }
        }
        list.addItemDecoration(new HeaderItemDecoration(list, adapter));
    }

    /**
     * Returns the given name unchanged; the flag is not used.
     */
    private CharSequence getStaffMember(String staff_member, boolean isMeridiana){
        return staff_member;
    }

    private CharSequence getStaffMember(StaffMember staff, boolean isMeridiana, String currencyIsoCode){
        // Falls back to the last name when the first name is null or blank after trimming; the
        // last name may itself be null.
        return staff.getFirstName() != null && !(staff.getFirstName() != null && staff.getFirstName().trim().equals("")) ? staff.getFirstName() : staff.getLastName();
    }

    private SpannableStringBuilder getStaffTreatment(Appointment appointment) {
        // The treatment name must be the builder's whole content when the first three spans are
        // set, so they span exactly the name; appending before them would style the staff text as
        // well.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(appointment.getData().getStaffMemberTreatment().getName());
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0,
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp16), 0,
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(uala_black),
                0, spannableStringBuilder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(mContext.getString(R.string.booking_fragment_confirm_withstaff));
        spannableStringBuilder.append(appointment.getData().getStaffMember().getFirstName());

        // The regular-weight, smaller, grey spans start at the end of the treatment name, so they
        // cover only the appended "with staff" text and the first name, and never overlap the
        // semibold part.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", SFUIRegular), appointment.getData().getStaffMemberTreatment().getName().length(),
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp15), appointment.getData().getStaffMemberTreatment().getName().length(),
                spannableStringBuilder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(uala_grey), appointment.getData().getStaffMemberTreatment().getName().length(),
                spannableStringBuilder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private void setTextInputAndTransformation(AdapterDataTextEditType adapterDataTextEditType, EditText editText) {
        switch (adapterDataTextEditType) {
            case TEXT: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Each case sets an explicit transformation so a recycled EditText that last
                // showed a password does not keep masking its text.
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case CREDIT_CARD: {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case TEXT_MULTI_LINE: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case EMAIL: {
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case PASSWORD: {
                // Setting a password input type can replace the typeface, so the current one is
                // saved here and put back after the transformation is applied.
                Typeface font = editText.getTypeface();
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setTypeface(font);
                break;
            }
            case NUMBER: {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
            case PHONE: {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setTransformationMethod(new DoNothingTransformation());
                break;
            }
        }
    }

    private void setFilterDetailText(ViewHolderFilterDetailSelection viewHolderFilterDetailSelection, String text, AdapterDataFilterDetailValue adapterDataFilterDetailValue) {
        // Both views get the same text and only one of them is visible, so the selected state is
        // shown by swapping views instead of restyling one.
        viewHolderFilterDetailSelection.textSelected.setText(text);
        viewHolderFilterDetailSelection.textNotSelected.setText(text);
        if (adapterDataFilterDetailValue.getSelected()) {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.VISIBLE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.GONE);
        } else {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.GONE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as the String overload, but takes a string resource id.
     */
    private void setFilterDetailText(ViewHolderFilterDetailSelection viewHolderFilterDetailSelection, int text, AdapterDataFilterDetailValue adapterDataFilterDetailValue) {
        viewHolderFilterDetailSelection.textSelected.setText(text);
        viewHolderFilterDetailSelection.textNotSelected.setText(text);
        if (adapterDataFilterDetailValue.getSelected()) {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.VISIBLE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.GONE);
        } else {
            viewHolderFilterDetailSelection.textSelected.setVisibility(View.GONE);
            viewHolderFilterDetailSelection.textNotSelected.setVisibility(View.VISIBLE);
        }
    }

    private void setFilterDetailIcon(ViewHolderFilterDetailSelection viewHolderFilterDetailSelection, AdapterDataFilterDetailValue adapterDataFilterDetailValue) {
        viewHolderFilterDetailSelection.icon.setImageResource(adapterDataFilterDetailValue.getSelected() ? R.drawable.filter_selected : R.drawable.filter_not_selected);
    }


    // Shows the distance in km from the last known user location, hiding the container when unknown
    private void setDistance(View view, TextView textView, Double distance_latitude, Double distance_longitute) {
        boolean hasDistance = false;
        if (distance_latitude != null && distance_longitute != null) {
            LatLng userLocation;
            // The distance is shown only when GPS permission is granted and a last location
            // exists; otherwise the container is hidden even though the business has coordinates.
            if (SysKb.hasGpsPermission(mContext) && (userLocation = SysKb.lastLocation) != null) {
                hasDistance = true;
                LatLng businessLocation = new LatLng(distance_latitude, distance_longitute);
                // computeDistanceBetween returns metres, so dividing by 1000 gives km; for example
                // 2350 m becomes 2.35.
                double distance = SphericalUtil.computeDistanceBetween(userLocation, businessLocation) / 1000.0;
                // Under 100 km one decimal is kept ("2.35" shows as "2.4"); from 100 km up the "#"
                // pattern rounds to a whole number ("123.6" shows as "124").
                DecimalFormat decimalFormat = distance < 100 ? decimalFormat1 : decimalFormat2;
                textView.setText(decimalFormat.format(distance));
            }
            // Visibility is set on every bind in both branches, so a recycled view never keeps the
            // state of an earlier item.
            view.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setTextAlignment(TextView textView, int gravity) {
        // setTextAlignment exists only from API 17, and TEXT_ALIGNMENT_GRAVITY makes it follow the
        // gravity set below, so both code paths align the same way.
        if (Build.VERSION.SDK_INT >= 17) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        textView.setGravity(gravity);
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

    }

    /**
     * Subjects are exposed only as Observables, so callers can subscribe to clicks but cannot emit
     * them.
     */
    public Observable<AdapterDataGenericElement> getPositionClicks() {
        return onClickSubject;
    }

    public Observable<AdapterDataGenericElement> getSecondaryPositionClicks() {
        return onClickSecondarySubject;
    }

    public Observable<AdapterGenericActionCallElement> getOnClickSubjectAction() {
        return onClickSubjectAction;
    }

    public Observable<AdapterDataActionCallSubject<Void,AdapterDataActionHandler, AdapterDataActionCallTransition>> getOnClickSubjectTransition() {
        return onClickSubjectTransition;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }
}
