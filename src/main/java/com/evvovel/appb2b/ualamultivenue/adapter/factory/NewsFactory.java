/*
 * Creates the holder for a news row. It picks the dark or regular news layout from the global
 * style each time it is called, and wraps the inflated view in a ViewHolderNews.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.holder.ViewHolderNews;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class NewsFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(final ViewGroup v){
        // With the dark style this inflates row_news_dark; with any other style it inflates
        // row_news.
        View rowView = LayoutInflater.from(v.getContext()).inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.row_news_dark : R.layout.row_news, v, false);
        return new ViewHolderNews(rowView);
    }
}
