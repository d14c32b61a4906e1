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

/**
 * Adapter over a flat list of AdapterDataGenericElement that also tells HeaderItemDecoration which
 * rows are sticky headers and which layout to draw for each one.
 */
public class BaseStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface {

    private final PublishSubject<AdapterDataGenericElement> onClickSubject = PublishSubject.create();
    private final PublishSubject<AdapterDataActionCallSubject<Void,AdapterDataActionHandler,AdapterDataActionCallTransition>> onClickSubjectTransition = PublishSubject.create();
    private final PublishSubject<AdapterDataGenericElement> onClickSecondarySubject = PublishSubject.create();
    private final PublishSubject<AdapterDataActionCallSubject<Void,AdapterDataActionHandler,AdapterDataGenericElement>> onClickActionSubject = PublishSubject.create();
    private final PublishSubject<AdapterGenericActionCallElement> onClickSubjectAction = PublishSubject.create();

    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    //Card Drawable Icons
    private HashMap<CardType,Integer> cardsDrawables = null;

    //Date Formatters
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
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

}
