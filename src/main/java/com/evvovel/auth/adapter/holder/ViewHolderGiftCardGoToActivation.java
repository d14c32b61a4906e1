/*
 * Renders one line of text ending in a tappable phrase: a light black lead-in, then a semibold
 * green link whose tap is forwarded to the click listener held by the bound item. The styled
 * string is rebuilt from resources on every bind, and elements of another type leave the text
 * unchanged.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDatarGiftCardGoToActivation;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderGiftCardGoToActivation extends ViewHolder {
    private final TextView text;

    public ViewHolderGiftCardGoToActivation(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if (adapterDataGenericElement instanceof AdapterDatarGiftCardGoToActivation) {
            AdapterDatarGiftCardGoToActivation adapterData = (AdapterDatarGiftCardGoToActivation) adapterDataGenericElement;

            // The trailing space belongs to the lead-in, so it takes the black light styling and
            // keeps the link apart from the sentence.
            SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(R.string.giftcard_gift_text) + " ");
            ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String clickString = mContext.getString(R.string.attivala_qui);
            ssb.append(clickString);
            // The link range is taken from the end: a 20-character lead-in plus its space and a
            // 10-character link give offsets 21 to 31.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    adapterData.getValue().onClick(widget);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // super applies the default link look first; clearing the underline afterwards
                    // is what removes it, so the order matters.
                    ds.setUnderlineText(false);
                }
            }, ssb.length() - clickString.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_green), ssb.length() - clickString.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), ssb.length() - clickString.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The 12sp size is converted to pixels and covers the whole string, link included.
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, mContext)), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            text.setText(ssb);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // so the link would not respond.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
