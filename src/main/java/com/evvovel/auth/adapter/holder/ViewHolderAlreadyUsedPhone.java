/*
 * Shows a row saying a phone number is already in use, with an optional login link and a contact
 * link, and keeps it in step with two LiveData values on the bound item. The visibility LiveData
 * is applied at once in bind; later changes are recorded in currentState, rebuild the text, and
 * post a rebind of the row. The error LiveData feeds currentError, which initText1 reads to choose
 * the message argument and whether the login link appears. initText1 runs in bind, after each
 * visibility change and after each error accepted while the row is shown.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.AlreadyUsedPhoneValue;
import com.evvovel.auth.adapter.model.AdapterDataAlreadyUsedPhone;
import com.evvovel.auth.net.model.error.PhoneError;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderAlreadyUsedPhone extends ViewHolderWithLifecycle {

    private final TextView text1;

    private final View container;

    private Boolean currentState;
    /**
     * Last error accepted from the error LiveData. When null, the message gets an empty argument
     * and the login link depends only on the listener.
     */
    private PhoneError currentError;

    public ViewHolderAlreadyUsedPhone(@NonNull View itemView){
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text1 = itemView.findViewById(R.id.row_already_used);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, final HomeAdapter homeAdapter) {
        super.bind(adapterDataElement, homeAdapter);
        if ((adapterDataElement instanceof AdapterDataAlreadyUsedPhone)){

            final AdapterDataAlreadyUsedPhone adapterDataAlreadyUsedPhone = ((AdapterDataAlreadyUsedPhone)adapterDataElement);

            initText1(adapterDataAlreadyUsedPhone);

            // A null LiveData value counts as hidden.
            if (adapterDataAlreadyUsedPhone.getValue().getVisible().getValue() != null && adapterDataAlreadyUsedPhone.getValue().getVisible().getValue()){
                currentState = true;
                setVisibility(View.VISIBLE);
            }else {
                currentState = false;
                setVisibility(View.GONE);
            }

            adapterDataAlreadyUsedPhone.getValue().getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean != null && currentState != aBoolean){
                        currentState = aBoolean;
                        // The text is rebuilt before the rebind so it reflects the latest
                        // currentError.
                        initText1(adapterDataAlreadyUsedPhone);
                        // Posted so the adapter is notified on a later pass of the main thread,
                        // not while RecyclerView may be laying out.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            adapterDataAlreadyUsedPhone.getValue().getError().observe(this, new Observer<PhoneError>() {
                @Override
                public void onChanged(PhoneError phoneError) {
                    // Errors that arrive while the row is hidden, or before bind set currentState,
                    // are dropped rather than stored, so a later show uses the last error accepted
                    // while visible.
                    if (currentState != null && currentState){
                        currentError = phoneError;
                        initText1(adapterDataAlreadyUsedPhone);
                    }
                }
            });
        }
    }

    private void setVisibility(int visibility){
        text1.setVisibility(visibility);
        container.setVisibility(visibility);
        if (visibility == View.VISIBLE && text1.getAlpha() < 1){
            text1.setAlpha(0f);
            text1.animate().alpha(1).setStartDelay(200).setDuration(500);
        }
    }

    private void initText1(final AdapterDataAlreadyUsedPhone adapterDataAlreadyUsedPhone){

        // True only when an error exists and its Facebook flag is non-null and true; a null flag
        // counts as false.
        boolean currentErrorIsFromFacebook = currentError != null && currentError.getFacebook() != null && currentError.getFacebook();

        String str0 = mContext.getString(R.string.telefono_usato_red);
        // The format argument is the Facebook string when that flag is true, the other email in
        // parentheses otherwise, or an empty string with no error. str1 begins with str0, the part
        // coloured red later.
        String str1 = str0 + mContext.getString(R.string.telefono_usato_1, currentError != null ? (currentError.getFacebook() != null && currentError.getFacebook() ? mContext.getString(R.string.phone_facebook_duplicated) : "("+currentError.getOtherEmail()+")") : "");
        String str3 = mContext.getString(R.string.telefono_usato_2);
        String str31 = mContext.getString(R.string.vuoi_fare_login) + " ";
        String str4 = "\n\n"+mContext.getString(R.string.telefono_usato_3);
        String str5 = mContext.getString(R.string.telefono_usato_4);
        String str6 = mContext.getString(R.string.contattaci);
        SpannableString spannableString;
        // Without a login listener, or for a Facebook error, str5 takes the place of str31 and
        // str4 and no login link is made; otherwise the login text and str4, which opens with two
        // newlines, sit between str3 and the contact text.
        if (adapterDataAlreadyUsedPhone.getValue().getLoginClickListener() == null || currentErrorIsFromFacebook) {
            spannableString = new SpannableString(str1+str3+str5+str6);
        }else {
            spannableString = new SpannableString(str1 + str3 + str31 + str4 + str6);
        }

        ClickableSpan clickableSpanContattaci = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                adapterDataAlreadyUsedPhone.getValue().getContattaciClickListener().onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                adapterDataAlreadyUsedPhone.getValue().getLoginClickListener().onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        if (adapterDataAlreadyUsedPhone.getValue().getLoginClickListener() != null && !currentErrorIsFromFacebook) {
            // Starts right after str3 and stops one short of str31's end, leaving its trailing
            // space unlinked: with str1 of 40, str3 of 15 and str31 of 12 characters including the
            // space, it covers 55 to 66.
            spannableString.setSpan(clickableSpan, str1.length()+str3.length(), str1.length()+str3.length()+str31.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The contact link is always the last str6.length() characters, whichever layout was
        // chosen.
        spannableString.setSpan(clickableSpanContattaci, spannableString.length()-str6.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), spannableString.length()-str6.length(), spannableString.length(), 0);

        spannableString.setSpan(new ForegroundColorSpan(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Added after the base colour so it draws over it on the first str0 characters only.
        spannableString.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_red), 0, mContext.getString(R.string.telefono_usato_red).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, mContext)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Semibold replaces the regular font for the str3 section only.
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont()), str1.length(), str1.length()+str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setText(spannableString);
        // Line height is 1.35 times the font's default, with no extra fixed spacing.
        text1.setLineSpacing(0f, 1.35f);
        // Needed for the TextView to deliver taps to the ClickableSpans.
        text1.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
