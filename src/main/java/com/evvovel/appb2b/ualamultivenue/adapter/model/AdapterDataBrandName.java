/*
 * Builds a text element that shows a venue name in the regular font, left aligned and black.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import android.view.Gravity;
import android.content.Context;

import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.SizeUtils;

public class AdapterDataBrandName extends AdapterDataText
{
    /**
     * The Context is needed to read the black colour from CStaticCache and to turn the two 25dp
     * values into pixels. The trailing 0, 0, null, false, 38, 2 are fixed arguments.
     */
    public AdapterDataBrandName(Context mContext, String venueName)
    {
        super(new TextValue(venueName,
                FontKb.getInstance().RegularFont(),
                Gravity.LEFT, CStaticCache.getInstance(mContext).black,
                SizeUtils.dipToPixelsInt(mContext, 25f),
                SizeUtils.dipToPixelsInt(mContext, 25f),
                0,
                0, null, false, 38, 2));
    }
}
