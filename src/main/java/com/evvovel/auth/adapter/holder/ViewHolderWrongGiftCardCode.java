/*
 * Shows a gift-card-code error row whose visibility follows an observable boolean held by the
 * bound element. The row's text ends in a tappable phrase that passes taps to the element's click
 * listener. On bind, the current boolean sets visibility at once, and an observer is registered
 * with the holder as lifecycle owner. When the observed value changes, the new value goes into
 * currentState and a rebind of this adapter position is posted, so the next bind applies the
 * visibility. The styled message is rebuilt on every bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataWrongGiftCardCode;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderWrongGiftCardCode extends ViewHolderWithLifecycle {

    private final LinearLayout container;
    private final TextView text;

    /**
     * Holds the last state applied by bind or recorded by the observer. It is null only before the
     * first bind, since bind always stores true or false.
     */
    private Boolean currentState = null;

    public ViewHolderWrongGiftCardCode(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(@NonNull AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data,adapter);
        if (data instanceof AdapterDataWrongGiftCardCode) {
            AdapterDataWrongGiftCardCode value = (AdapterDataWrongGiftCardCode) data;

            // Reads the observable's current value and casts it to Boolean. A null value counts as
            // false on the next line, so the row starts hidden.
            Boolean state = (Boolean) value.getValue().getValue().getValue();
            currentState = state != null && state;
            if(currentState){
                text.setVisibility(View.VISIBLE);
            }
            else{
                text.setVisibility(View.GONE);
            }

            // A new observer is registered on each bind, with this holder as lifecycle owner.
            value.getValue().getValue().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // An unchanged value requests no rebind, so delivering the value bind just
                    // applied does not loop back into bind.
                    if (currentState == aBoolean)
                        return;
                    currentState = aBoolean;
                    // Posting defers the notification to the view's message queue, outside the
                    // observer callback. The adapter position is read only when the runnable runs.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(getAdapterPosition());
                        }
                    });
                }
            });

            // The text is the first line plus a newline, then span1Text, then span2Text, and each
            // range is taken from ssb.length() right after an append. With a 20-char first line
            // and 10- and 9-char phrases, the ranges are 0–21, 21–31 and 31–40.
            final SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(R.string.giftcard_check_code) + "\n" );
            String span1Text = mContext.getString(R.string.giftcard_need_help) + " ";
            String span2Text = mContext.getString(R.string.contattaci);

            // Exclusive ends keep the semibold face from spreading onto text appended later.
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(span1Text);
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), ssb.length() - span1Text.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(span2Text);

            // Covers only the final phrase, draws it underlined, and on tap calls the listener
            // held by the bound element.
            ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                value.getValue().getOnClickListener().onClick(view);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(true);
                            } },
                    ssb.length() - span2Text.length(),
                    ssb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), ssb.length() - span2Text.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Colour and size are added last, so their ranges span all three parts of the message.
            ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_red), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(12, mContext)), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            text.setText(ssb);
            // Without a link movement method, the clickable span would not receive taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
