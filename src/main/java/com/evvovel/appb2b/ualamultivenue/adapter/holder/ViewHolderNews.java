/*
 * Binds a news row: it loads the full picture URL into a wrapping drawee view, shows the message
 * text, and converts the created time from yyyy-MM-dd into day, full month name and year. Fonts
 * are set again on each bind, before the element type is checked.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataNews;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.support.WrapContentDraweeView;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.text.ParseException;

import org.apache.commons.lang3.time.FastDateFormat;

public class ViewHolderNews extends ViewHolder {

    private final WrapContentDraweeView image;
    private final TextView date, content;
    /**
     * Parses the incoming created time; FastDateFormat instances are thread-safe and can be reused
     * across binds.
     */
    private FastDateFormat dateFormat1 = FastDateFormat.getInstance("yyyy-MM-dd");
    /**
     * Four or more M letters print the full month name, in the default locale.
     */
    private FastDateFormat dateFormat2 = FastDateFormat.getInstance("dd MMMMM yyyy");

    public ViewHolderNews(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_view);
        date = itemView.findViewById(R.id.text_date);
        content = itemView.findViewById(R.id.text_content);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGeneric, HomeAdapter mHomeAdapter) {
        super.bind(adapterDataGeneric, mHomeAdapter);
        date.setTypeface(FontKb.getInstance().RegularFont());
        content.setTypeface(FontKb.getInstance().RegularFont());
        if (adapterDataGeneric instanceof AdapterDataNews) {
            AdapterDataNews data = (AdapterDataNews) adapterDataGeneric;
            // The picture string goes through parseUriOrNull, so a null URL gives a null URI
            // instead of throwing.
            image.setImageURI(UriUtil.parseUriOrNull(data.getValue().getFullPicture()), mContext);
            // The empty default means a parse failure shows a blank date rather than the date left
            // by a previous bind.
            String newDateFormat = "";
            try {
                // Parse and reformat in one step; a ParseException skips the assignment and leaves
                // the empty string.
                newDateFormat = dateFormat2.format(dateFormat1.parse(data.getValue().getCreatedTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            date.setText(newDateFormat);
            content.setText(data.getValue().getMessage());
        }
    }
}
