/*
 * Binds a verification-code row: a text view showing the phone number and a code line that shows
 * either a countdown message or a prompt to request the code again. The active flag shows or hides
 * all four text views, and any change to it posts an adapter redraw, which runs bind again. Each
 * countdown value rebuilds the styled code text, and a click on it is passed to the model's
 * listener only when the countdown is exactly zero.
 */
package com.evvovel.auth.adapter.holder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.PhoneVerifyCodeValue;
import com.evvovel.auth.adapter.model.AdapterDataPhoneVerifyCode;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderPhoneVerifyCode extends ViewHolderWithLifecycle {

        public final View container;
        public final TextView title1;
        public final TextView title2;
        public final TextView text;
        public final TextView code;

    /**
     * Fonts and colours are read once when the holder is created and reused by setText on every
     * countdown value.
     */
    final Typeface SFUISemibold = FontKb.getInstance().SemiboldFont();
    final Typeface SFUILight = FontKb.getInstance().LightFont();
    final int uala_black = StaticCache.getInstance(mContext).uala_black;
    final int uala_orange = StaticCache.getInstance(mContext).uala_orange;

    public ViewHolderPhoneVerifyCode(View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.container);
        text = (TextView) itemView.findViewById(R.id.row_phone_verify_code);
        code = (TextView) itemView.findViewById(R.id.row_phone_verify_code_text);
        title1 = (TextView) itemView.findViewById(R.id.row_phone_verify_title_1);
        title2 = (TextView) itemView.findViewById(R.id.row_phone_verify_title_2);

    }

    /**
     * Last active state applied by bind; the active observer compares against it, so only a real
     * change triggers a redraw.
     */
    private Boolean currentState = null;

    @Override
        public void bind(final AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter homeAdapter) {
            super.bind(adapterDataGenericElement,homeAdapter);


            if(adapterDataGenericElement instanceof AdapterDataPhoneVerifyCode) {
                final AdapterDataPhoneVerifyCode item = (AdapterDataPhoneVerifyCode) adapterDataGenericElement;

                Boolean value = item.getValue().getActive().getValue();
                // A null active value counts as inactive, which hides all four views.
                currentState = value != null && value;
                if (currentState) {
                    text.setVisibility(View.VISIBLE);
                    code.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                }
                else
                {

                    text.setVisibility(View.GONE);
                    code.setVisibility(View.GONE);
                    title1.setVisibility(View.GONE);
                    title2.setVisibility(View.GONE);

                }

                // Shows the current phone at once; the observer below keeps it updated after that.
                text.setText(item.getValue().getPhone().getValue());

                item.getValue().getPhone().observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                             text.setText(s);
                    }
                });

                item.getValue().getActive().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                       // Null counts as false, matching the state computed in bind.
                       boolean newState = aBoolean != null && aBoolean;
                       if (currentState != newState)
                       {
                           currentState = newState;
                           // Posted so that notifyItemChanged runs after the observer returns; the
                           // resulting bind reapplies visibility from the new active value.
                           container.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        homeAdapter.notifyItemChanged(getAdapterPosition());
                                    }
                            });
                        }
                    }
                });
                // Draws the current countdown immediately. A null countdown leaves the code line
                // unchanged.
                setText(item.getValue().getCountdown().getValue());

                item.getValue().getCountdown().observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        setText(aLong);
                    }
                });

                // The code can be requested again only once the countdown has reached zero
                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getValue().getCountdown().getValue() != null && item.getValue().getCountdown().getValue() == 0) item.getValue().getOnClickListener().onClick(v);
                    }
                });
            }
        }

        /**
         * Null leaves the text as it is. At 0 the whole request string becomes semibold, black and
         * underlined. For any other value the message is light and black, followed by the count
         * and unit in semibold orange. Example: 5 produces the message, then "5" and the plural
         * unit string, with the orange span covering that tail from text.length() to the end. The
         * value 1 uses the singular unit.
         */
        private void setText(Long aLong) {
            if (aLong != null) {
                if (aLong == 0) {
                    String text = mContext.getString(R.string.modifica_numero_richiedi_codice);
                    SpannableStringBuilder spanTxt = new SpannableStringBuilder(text);

                    spanTxt.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTxt.setSpan(new ForegroundColorSpan(uala_black), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTxt.setSpan(new UnderlineSpan(), 0, text.length(), 0);

                    code.setText(spanTxt);
                } else {
                    String text = mContext.getString(R.string.sbagliato_codidce_riprova);
                    String seconds = String.valueOf(aLong) + (aLong == 1 ? mContext.getString(R.string.secondo) : mContext.getString(R.string.secondi));
                    SpannableStringBuilder spanTxt = new SpannableStringBuilder(text + seconds);
                    spanTxt.setSpan(new CustomTypefaceSpan("", SFUILight), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTxt.setSpan(new ForegroundColorSpan(uala_black), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTxt.setSpan(new CustomTypefaceSpan("", SFUISemibold), text.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTxt.setSpan(new ForegroundColorSpan(uala_orange), text.length(), spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    code.setText(spanTxt);
                }
            }
        }
}
