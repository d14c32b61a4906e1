/*
 * Compound view showing whether a promotion applies to the booking: a coupon icon switches to its
 * active form, and when a valid promotion lowers the price the text shows a styled discount line.
 * initialize observes three LiveData sources: the promotion result, the booking result and the
 * payment method. Each observer stores its latest value in a field and then calls updateText with
 * all three cached values, so the view reflects whatever combination arrived last. Coupon taps go
 * to the handler when one is set.
 */
package com.evvovel.booking.component.booking.recap;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

public class PromoBarComponent extends RelativeLayout {

    private View couponButton;
    private ImageView coupon;
    private ImageView couponActive;
    private ImageView wallet;
    private ImageView walletActive;
    private TextView textView;
    /**
     * Latest values shared by the three observers; each stays null until its source delivers a
     * usable value.
     */
    private BookingResult currentBookingResult;
    private PaymentMethodValue currentPaymentMethodValue;
    private PromotionUsabilitiesResult currentPromotionUsabilitiesResult;
    /**
     * Set by initialize and used to format the discount amount.
     */
    private String currencyIsoCode;

    /**
     * Optional and read at tap time, so it can be set before or after initialize.
     */
    private PromoBarComponentHandler promoBarComponentHandler;

    public void setPromoBarComponentHandler(PromoBarComponentHandler promoBarComponentHandler) {
        this.promoBarComponentHandler = promoBarComponentHandler;
    }

    public interface PromoBarComponentHandler {
        void couponTap();
    }

    public PromoBarComponent(Context context) {
        super(context);
        this.initControl(context);
    }

    public PromoBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initControl(context);
    }

    public PromoBarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initControl(context);
    }

    public PromoBarComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater layoutInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below find them.
        layoutInflater.inflate(R.layout.uala_booking_component_promobar, this);
        couponButton = findViewById(R.id.uala_booking_component_promobar_coupon_button);
        coupon = findViewById(R.id.uala_booking_component_promobar_coupon_icon);
        couponActive = findViewById(R.id.uala_booking_component_promobar_coupon_active_icon);
        wallet = findViewById(R.id.uala_booking_component_promobar_wallet_icon);
        walletActive = findViewById(R.id.uala_booking_component_promobar_wallet_active_icon);
        textView = findViewById(R.id.uala_booking_component_promobar_text);

        couponButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(promoBarComponentHandler != null){
                    promoBarComponentHandler.couponTap();
                }
            }
        });
    }

    public void initialize(LifecycleOwner lifecycleOwner, final LiveData<PromoResult> currentPromotion, final LiveData<BookingResult> bookingResult, String currencyIsoCode, LiveData<PaymentMethodValue> paymentMethodValueLiveData){
        // Stored before the observers are attached, because LiveData may deliver a value right
        // away when the owner is already started, and the discount text needs the code.
        this.currencyIsoCode = currencyIsoCode;

        currentPromotion.observe(lifecycleOwner, new Observer<PromoResult>() {
            @Override
            public void onChanged( PromoResult promotionUsabilitiesResult) {
                // A promotion result only counts when it carries a booking result, which also
                // replaces the cached one, so the promotion and the prices it applies to arrive
                // together. Otherwise only the icons switch back to the inactive coupon.
                if (promotionUsabilitiesResult!=null && promotionUsabilitiesResult.getBookingResult() != null) {
                    currentBookingResult = promotionUsabilitiesResult.getBookingResult();
                    currentPromotionUsabilitiesResult = promotionUsabilitiesResult.getPromo();
                    updateText(currentBookingResult, currentPromotionUsabilitiesResult,currentPaymentMethodValue);
                }else{
                    coupon.setVisibility(VISIBLE);
                    couponActive.setVisibility(INVISIBLE);
                }
            }
        });
        bookingResult.observe(lifecycleOwner, new Observer<BookingResult>() {
            @Override
            public void onChanged( BookingResult bookingResult) {
                // Null booking results are ignored, so the previous cached one stays in use.
                if (bookingResult != null) {
                    currentBookingResult = bookingResult;
                    updateText(currentBookingResult, currentPromotionUsabilitiesResult,currentPaymentMethodValue);
                }
            }
        });
        paymentMethodValueLiveData.observe(lifecycleOwner, new Observer<PaymentMethodValue>() {
            @Override
            public void onChanged( PaymentMethodValue paymentMethodValue) {
                // Null values are ignored; a non-null one is cached and triggers a redraw with the
                // current booking and promotion.
                if (paymentMethodValue != null) {
                    currentPaymentMethodValue = paymentMethodValue;
                    updateText(currentBookingResult, currentPromotionUsabilitiesResult,currentPaymentMethodValue);
                }
            }
        });

    }

    /**
     * Reads bookingResult only when the promotion is valid. By then it is non-null, because a
     * promotion is only cached by the promotion observer, which stores a non-null booking result
     * just before, and no observer ever stores null.
     */
    private void updateText(BookingResult bookingResult, PromotionUsabilitiesResult promotionUsabilitiesResult, PaymentMethodValue paymentMethodValue){
        if(promotionUsabilitiesResult != null && promotionUsabilitiesResult.getValid()){
            coupon.setVisibility(INVISIBLE);
            couponActive.setVisibility(VISIBLE);
            textView.setText("");
            double discountApplied = 0;
            // The discount is total minus discounted price, computed only when the two differ, and
            // compared as objects with equals. For example, a total of 50.0 and a discounted price
            // of 42.5 give 7.5. Equal prices leave 0, and a discounted price above the total gives
            // a negative value; both take the empty-text branch.
            if(!bookingResult.getTotalPrice().equals(bookingResult.getTotalDiscountedPrice()))
                discountApplied = bookingResult.getTotalPrice() - bookingResult.getTotalDiscountedPrice();
            if(discountApplied > 0) {
                StaticCache staticCache = StaticCache.getInstance(getContext());
                String creditoApplicato = getContext().getString(R.string.credito_applicato);
                // The prefix is the localized applied-credit string plus a space, styled light,
                // 12sp and grey over its whole length. SPAN_EXCLUSIVE_EXCLUSIVE keeps these spans
                // from stretching over text appended after them, and index marks where the amount
                // starts.
                SpannableStringBuilder recapText = new SpannableStringBuilder(creditoApplicato).append(" ");
                recapText.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, recapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                recapText.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, getContext())), 0, recapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                recapText.setSpan(new ForegroundColorSpan(staticCache.uala_grey), 0, recapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int index = recapText.length();

                // The amount is a minus sign followed by the discount formatted in
                // currencyIsoCode, styled light, 16sp and black from index to the end, so 7.5
                // shows larger and darker than the prefix.
                recapText.append("-").append(NumberUtils.getCurrency(discountApplied, currencyIsoCode));
                recapText.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), index, recapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                recapText.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, getContext())), index, recapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                recapText.setSpan(new ForegroundColorSpan(staticCache.uala_black), index, recapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(recapText);
            } else {
                textView.setText("");
                textView.setTypeface(FontKb.getInstance().LightFont());
            }
        }else{
            // With no promotion or an invalid one, the inactive coupon icon is shown and the text
            // is cleared.
            coupon.setVisibility(VISIBLE);
            couponActive.setVisibility(INVISIBLE);
            textView.setText("");
        }
    }

}
