/*
 * Shows two consent lines, each made of a plain lead-in string followed by a tappable link that
 * runs either the terms listener or the privacy listener from the bound data. Visibility comes
 * from a LiveData flag in the data. bind reads the flag's current value, shows or hides the row,
 * then observes the flag with this holder as lifecycle owner. When the flag changes, the holder
 * does not toggle views directly; it asks the adapter to rebind this position, and the rebind
 * applies the new state. Text setup runs before the visibility step on every bind.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.PrivacyValue;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupPrivacy;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

/**
 * currentState caches the last visibility applied from the LiveData flag, so the observer can skip
 * values that would not change anything.
 */
public class ViewHolderLoginSignupPrivacy extends ViewHolderWithLifecycle {

    private final View container;
    private final TextView text1;
    private final TextView text2;
    private Boolean currentState;

    public ViewHolderLoginSignupPrivacy(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        text1 = view.findViewById(R.id.row_login_signupprivacy_text1);
        text2 = view.findViewById(R.id.row_login_signupprivacy_text2);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if (data instanceof AdapterDataLoginSignupPrivacy) {
            AdapterDataLoginSignupPrivacy adt = (AdapterDataLoginSignupPrivacy) data;
            initText1(adt);
            initText2(adt);

            // A flag that is null or not yet set counts as hidden, so the row starts GONE until a
            // true value arrives.
            Boolean onResumeVisible = adt.getValue().getVisible().getValue();
            this.currentState = onResumeVisible != null && onResumeVisible;
            if (this.currentState) {
                setVisibility(View.VISIBLE);
            }
            else {
                setVisibility(View.GONE);
            }

            // The observer only records the new state and requests a rebind of this position; the
            // rebind then calls setVisibility. Values equal to currentState, and nulls, are
            // ignored, so the LiveData delivering its current value on subscription does not cause
            // a loop of rebinds.
            adt.getValue().getVisible().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean != null && ViewHolderLoginSignupPrivacy.this.currentState != aBoolean) {
                        ViewHolderLoginSignupPrivacy.this.currentState = aBoolean;
                        // Posting to the container's message queue delays notifyItemChanged until
                        // after the current callback returns, so the adapter is not notified from
                        // inside a bind or layout pass.
                        ViewHolderLoginSignupPrivacy.this.container.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Hides or shows both texts and their container together. The fade-in restarts from
     * transparent only when text1's alpha is already below 1. A fully opaque text1 is shown at
     * once, with no animation. The fade waits 200 ms and then lasts 500 ms.
     */
    private void setVisibility(int vis) {
        text1.setVisibility(vis);
        text2.setVisibility(vis);
        container.setVisibility(vis);

        if (vis == View.VISIBLE && text1.getAlpha() < 1) {
            text1.setAlpha(0f);
            text1.animate().alpha(1f).setStartDelay(200).setDuration(500);

            text2.setAlpha(0f);
            text2.animate().alpha(1f).setStartDelay(200).setDuration(500);
        }
    }

    /**
     * Builds the terms line as lead-in plus link. All span ranges are split at text11.length().
     * For example, a 20-character lead-in and a 10-character link put the clickable, coloured and
     * semibold spans on 20..30, and the regular-font and first-colour spans on 0..20.
     */
    private void initText1(AdapterDataLoginSignupPrivacy adt) {
        String text11 = mContext.getString(R.string.consenso_1);
        String text12 = mContext.getString(R.string.consenso_2);

        SpannableString spannableString;
        spannableString = new SpannableString(text11+text12);
        // The clickable span covers only the second string and sends the tap to the terms
        // listener. updateDrawState turns off the default link underline but keeps the rest of the
        // link styling.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                adt.getValue().getTosClickListener().onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, text11.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In the dark style both parts are white. Otherwise the lead-in uses the black colour and
        // the link uses the green colour.
        int color1 = UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black;
        int color2 = UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_green;
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, text11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), text11.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 12sp size span covers the whole text; the false flag means the size is given in
        // pixels, already converted by spToPixels.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, mContext), false), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont()), text11.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, text11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text1.setText(spannableString);
        // LinkMovementMethod is what routes touches to the ClickableSpan. Without it, taps on the
        // link do nothing.
        text1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the second line the same way as initText1, from the third and fourth consent strings,
     * but the link calls the privacy listener instead.
     */
    private void initText2(AdapterDataLoginSignupPrivacy adt) {
        String text21 = mContext.getString(R.string.consenso_3);
        String text22 = mContext.getString(R.string.consenso_4);
        SpannableString spannableString = new SpannableString(text21+text22);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                adt.getValue().getPrivacyClickListener().onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, text21.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color1 = UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_black;
        int color2 = UALAAuth.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).uala_green;
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, text21.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), text21.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, mContext), false), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().SemiboldFont()), text21.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, text21.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text2.setText(spannableString);
        text2.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
