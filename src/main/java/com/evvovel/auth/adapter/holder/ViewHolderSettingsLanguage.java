/*
 * Binds a settings row showing the language of a Locale taken from the bound element, with a fixed
 * label, the language name and a flag icon. bind ignores elements that are not
 * AdapterDataSettingsLanguage. For a matching element it sets the fonts and texts, picks the icon
 * from the language code, and attaches the click listener supplied by the element's value, so the
 * model decides what a tap does.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataSettingsLanguage;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ViewHolderSettingsLanguage extends ViewHolder {

	public final TextView text;
	public final TextView title;
	public final ImageView icon;

	public ViewHolderSettingsLanguage(View itemView) {
		super(itemView);

		title = (TextView) itemView.findViewById(R.id.title);
		text = (TextView) itemView.findViewById(R.id.text);
		icon = (ImageView) itemView.findViewById(R.id.icon);
	}

	@Override
	public void bind(AdapterDataGenericElement element, HomeAdapter adapter) {
		super.bind(element, adapter);

		if (element instanceof AdapterDataSettingsLanguage){
			final AdapterDataSettingsLanguage elementSettingsObject = (AdapterDataSettingsLanguage) element;

			title.setTypeface(FontKb.getInstance()
					.RegularFont());
			text.setTypeface(FontKb.getInstance()
					.RegularFont());

			title.setText(mContext.getString(R.string.lingua_settings));

			Locale l = elementSettingsObject.getValue().getLocale();
			// getDisplayLanguage names the language in the device's default locale, and capitalize
			// upper-cases only the first character; e.g. Locale "it" under an Italian default
			// gives "italiano", shown as "Italiano".
			text.setText(StringUtils.capitalize(l.getDisplayLanguage()));

			// Three language codes are mapped to drawables by hand; every other code goes to the
			// lookup by name in the final branch.
			if (l.getLanguage().toLowerCase().equalsIgnoreCase("do")) {
				icon.setImageResource(com.evvovel.booking.R.drawable.do_f);
			}
			else if (l.getLanguage().toLowerCase().equalsIgnoreCase("en")) {
				icon.setImageResource(com.evvovel.booking.R.drawable.gb);
			}
			else if (l.getLanguage().toLowerCase().equalsIgnoreCase("el")) {
				icon.setImageResource(com.evvovel.booking.R.drawable.gr);
			}
			else {
				// flag drawables are named after the language code
				int resID = mContext.getResources().getIdentifier(l.getLanguage().toLowerCase(), "drawable", mContext.getPackageName());
				icon.setImageResource(resID);
			}

			itemView.setOnClickListener(elementSettingsObject.getValue().getOnClickListener());


		}
	}
}
