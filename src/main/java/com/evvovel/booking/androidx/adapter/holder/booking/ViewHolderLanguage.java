/*
 * Binds a language row in a list: the item's value is a language code, from which the row shows
 * the language's display name and a flag icon.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataLanguage;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ViewHolderLanguage extends ViewHolder {

    private final TextView text;
    private final ImageView icon;

    public ViewHolderLanguage(View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.text);
        icon = (ImageView) itemView.findViewById(R.id.icon);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        // The typeface is set on every bind, before the type check, so a recycled row always uses
        // the regular font.
        text.setTypeface(FontKb.getInstance().RegularFont());

        if(element instanceof AdapterDataLanguage) {
            AdapterDataLanguage item = (AdapterDataLanguage) element;

            Locale locale = new Locale(item.getValue());

            // getDisplayLanguage names the language in the device's default locale, and capitalize
            // upper-cases only the first character, so a lower-case name still starts with a
            // capital.
            String displayName = StringUtils.capitalize(locale.getDisplayLanguage());

            text.setText(displayName);

            // Three codes map to drawables whose names differ from the code. Every other code is
            // looked up as a drawable named exactly like the lower-cased code, so "it" would
            // resolve to a drawable named it.
            if(item.getValue().toLowerCase().equalsIgnoreCase("do")){
                icon.setImageResource(R.drawable.do_f);
            }
            else if(item.getValue().toLowerCase().equalsIgnoreCase("en")){
                icon.setImageResource(R.drawable.gb);
            }
            else if(item.getValue().toLowerCase().equalsIgnoreCase("el")){
                icon.setImageResource(R.drawable.gr);
            }
            else {
                // getIdentifier resolves the name at runtime in this app's package and returns 0
                // when no drawable has that name.
                int id = mContext.getResources().getIdentifier(item.getValue().toLowerCase(), "drawable", mContext.getPackageName());
                icon.setImageResource(id);
            }
        }
    }
}
