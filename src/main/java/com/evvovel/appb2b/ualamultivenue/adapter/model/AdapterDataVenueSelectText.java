/*
 * Builds a text element that shows a venue name in the regular font, left aligned and dark grey.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import android.view.Gravity;
import android.content.Context;

import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.SizeUtils;

public class AdapterDataVenueSelectText extends AdapterDataText
{
    /**
     * The arguments match AdapterDataBrandName's except for two: the darkGrey colour from
     * CStaticCache, and 16 in place of 38. The Context serves the colour lookup and the
     * 25dp-to-pixel conversions.
     */
    public AdapterDataVenueSelectText(Context mContext, String venueName)
    {
        super(new TextValue(venueName,
                FontKb.getInstance().RegularFont(),
                Gravity.LEFT, CStaticCache.getInstance(mContext).darkGrey,
                SizeUtils.dipToPixelsInt(mContext, 25f),
                SizeUtils.dipToPixelsInt(mContext, 25f),
                0,
                0, null, false, 16, 2));
    }
}
