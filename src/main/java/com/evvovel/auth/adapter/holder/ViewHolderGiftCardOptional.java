/*
 * Shows a fixed label made of a black word followed, after a space, by a grey parenthesised
 * qualifier, all in the regular font. The data element is not inspected, so every bind produces
 * the same text from string resources alone.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderGiftCardOptional extends ViewHolder {
    private final TextView text;

    public ViewHolderGiftCardOptional(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(R.string.personalizza));
        ssb.append(" ");
        ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // start marks where the bracketed part begins, after the space; with a label of 11
        // characters it is 12, so the grey span covers only the parentheses and their contents.
        int start = ssb.length();
        ssb.append("(");
        ssb.append(mContext.getString(R.string.opzionale));
        ssb.append(")");
        ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The regular typeface spans the whole string, both colour ranges included.
        ssb.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setText(ssb);
    }
}
