/*
 * Binds the row that offers to continue with email. For an AdapterDataLoginEmail model it uses the
 * model's value as the click listener of the whole container and fills the label from two string
 * resources joined together. FontKb supplies the light font for the first part and the semibold
 * font for the second.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataLoginEmail;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderLoginEmail extends ViewHolder {
    private final RelativeLayout container;
    private final TextView text;

    public ViewHolderLoginEmail(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.row_login_signup_email_container);
        text = itemView.findViewById(R.id.row_login_signup_email_text);
    }

    @Override
    public void bind(AdapterDataGenericElement model, HomeAdapter adapter) {
        super.bind(model, adapter);
        if (model instanceof AdapterDataLoginEmail) {
            AdapterDataLoginEmail classCast = (AdapterDataLoginEmail) model;
            // The model's value is the click listener itself and is passed through as it is.
            container.setOnClickListener(classCast.getValue());
            String str1 = mContext.getString(R.string.continua_con_l);
            String str2 = mContext.getString(R.string.email);
            // No separator is added, so any space between the two parts must come from the string
            // resources.
            SpannableStringBuilder builder = new SpannableStringBuilder(str1+str2);
            // Both spans split at str1.length(): with a 13-character first string and a
            // 5-character second, indices 0 to 13 get the light font and 13 to 18 the semibold
            // one. SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing when text is inserted at its
            // edges.
            builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), str1.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(builder);
        }
    }
}
