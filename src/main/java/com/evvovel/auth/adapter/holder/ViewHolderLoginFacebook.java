/*
 * Binds a login row whose model value carries a click listener, a visibility LiveData and a
 * loading LiveData. bind sets the current visibility at once, then observes both LiveData objects
 * with this holder as lifecycle owner. Later changes switch the whole row between visible and
 * invisible and swap the label area for a bouncing-circles loader. The label joins two trimmed
 * string resources with one space, light font first, semibold second.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataLoginFacebook;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.ui.loader.BounceCircles;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderLoginFacebook extends ViewHolderWithLifecycle {
    private final RelativeLayout container;
    private final TextView text;
    /**
     * Animated loader shown in place of hideContainer while the loading LiveData is true.
     */
    private final BounceCircles loading;
    private final View realContainer;
    /**
     * Holds the label; it is set INVISIBLE rather than GONE during loading, so the row keeps its
     * size.
     */
    private final LinearLayout hideContainer;

    public ViewHolderLoginFacebook(View itemView) {
        super(itemView);
        // Outer view whose visibility follows the visibility LiveData.
        realContainer = (View) itemView.findViewById(R.id.container);
        container = itemView.findViewById(R.id.row_login_signup_facebook_container);
        text = itemView.findViewById(R.id.row_login_signup_facebook_text);
        loading = itemView.findViewById(R.id.row_login_signup_facebook_loading);
        hideContainer = itemView.findViewById(R.id.row_login_signup_facebook_hide_container);
    }

    @Override
    public void bind(AdapterDataGenericElement model, HomeAdapter adapter) {
        super.bind(model, adapter);
        if (model instanceof AdapterDataLoginFacebook) {
            AdapterDataLoginFacebook classCast = (AdapterDataLoginFacebook) model;
            container.setOnClickListener(classCast.getValue().getClickListener());
            // The current value is read before observing, so the row shows the right state
            // straight away; null counts as hidden.
            Boolean visibilityMutable = classCast.getValue().getVisibility().getValue();
            if(visibilityMutable!=null && visibilityMutable) {
                realContainer.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the row's space, so showing it later does not move the rows
                // around it.
                realContainer.setVisibility(View.INVISIBLE);
            }
            // Applies the same rule to later values, tied to this holder's lifecycle.
            classCast.getValue().getVisibility().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean!=null && aBoolean) {
                        realContainer.setVisibility(View.VISIBLE);
                    } else {
                        realContainer.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // True starts the loader and hides the label; false or null stops the loader and shows
            // the label again.
            classCast.getValue().getMutableLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean!=null && aBoolean){
                        loading.startAnimation();
                        hideContainer.setVisibility(View.INVISIBLE);
                    }else {
                        loading.stopAnimation();
                        hideContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Trimming both parts and adding one space gives exactly one space between them,
            // whatever spacing the resources carry.
            String str1 = mContext.getString(R.string.continua_con).trim();
            String str2 = mContext.getString(R.string.facebook).trim();
            SpannableStringBuilder builder = new SpannableStringBuilder(str1+" "+str2);
            builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The semibold span starts at str1.length(), so it covers the joining space as well:
            // with an 8-character first part and a 6-character second, 0 to 8 is light and 8 to 15
            // is semibold.
            builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), str1.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(builder);
        }
    }
}
