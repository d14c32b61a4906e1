/*
 * Shows a row with a fixed message followed by a tappable login link, and keeps the row shown or
 * hidden to match a LiveData Boolean on the bound item. bind builds the styled text, applies the
 * current LiveData value at once, then observes it with the holder as lifecycle owner. The
 * observer does not change the views itself: it records the new state in currentState and asks the
 * adapter to rebind the row, and that rebind applies the visibility.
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
import com.evvovel.auth.adapter.data.AlreadyUsedEmailValue;
import com.evvovel.auth.adapter.model.AdapterDataAlreadyUsedEmail;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderAlreadyUsedEmail extends ViewHolderWithLifecycle {

    private final TextView text1;

    private final View container;

    /**
     * Last visibility recorded, true for shown. The observer compares each emission with it, so a
     * value equal to the current state does not trigger a rebind.
     */
    private Boolean currentState;

    public ViewHolderAlreadyUsedEmail(@NonNull View itemView){
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text1 = itemView.findViewById(R.id.row_already_used);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataElement, homeAdapter);
        if ((adapterDataElement instanceof AdapterDataAlreadyUsedEmail)){

            final AdapterDataAlreadyUsedEmail adapterDataAlreadyUsedEmail = ((AdapterDataAlreadyUsedEmail)adapterDataElement);

            initText1(adapterDataAlreadyUsedEmail);

            // A null LiveData value counts as hidden, the same as false.
            if (adapterDataAlreadyUsedEmail.getValue().getVisible().getValue() != null && adapterDataAlreadyUsedEmail.getValue().getVisible().getValue()){
                currentState = true;
                setVisibility(View.VISIBLE);
            }else {
                currentState = false;
                setVisibility(View.GONE);
            }

            adapterDataAlreadyUsedEmail.getValue().getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null emissions are ignored.
                    if (aBoolean != null && currentState != aBoolean){
                        currentState = aBoolean;
                        // The adapter call is posted to the container instead of made inside the
                        // callback, so it runs on a later pass of the main thread and not while
                        // RecyclerView may be laying out or scrolling.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Applies the same visibility to the text and its container. When showing a text that is not
     * fully opaque, alpha restarts at 0 and fades to 1 after 200 ms over 500 ms; a fully opaque
     * text just appears.
     */
    private void setVisibility(int visibility){
        text1.setVisibility(visibility);
        container.setVisibility(visibility);
        if (visibility == View.VISIBLE && text1.getAlpha() < 1){
            text1.setAlpha(0f);
            text1.animate().alpha(1).setStartDelay(200).setDuration(500);
        }
    }

    private void initText1(final AdapterDataAlreadyUsedEmail adapterDataAlreadyUsedEmail){
        String str = mContext.getString(R.string.email_gia_utilizzata);
        String str1 = mContext.getString(R.string.vuoi_fare_login);

        SpannableString spannableString = new SpannableString(str + str1);

        // The listener is read from the item when the link is tapped, not when the span is built.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                adapterDataAlreadyUsedEmail.getValue().getLoginClickListener().onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // The link covers only the last str1.length() characters: with a 30-character str and a
        // 12-character str1, it spans 30 to 42.
        spannableString.setSpan(clickableSpan, spannableString.length()-str1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), spannableString.length()-str1.length(), spannableString.length(), 0);
        // Base colour for the whole text follows the global style: white for dark, uala_black
        // otherwise.
        spannableString.setSpan(new ForegroundColorSpan(UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, mContext)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        text1.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
