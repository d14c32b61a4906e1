/*
 * Shows a venue's news feed as a padded list behind a top bar with a back button. onCreate reads
 * the selected venue from DataCache. onViewCreated fetches the feed for that venue's Facebook
 * account uid. On success it stores the result, stops the loader and calls the inherited
 * updateList.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataNews;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.component.TopBar;
import com.evvovel.appb2b.ualamultivenue.fragment.support.TabBarBridgeDefaultMListFragment;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.net.APIClientManager;
import com.evvovel.appb2b.ualamultivenue.net.model.news.Datum;
import com.evvovel.appb2b.ualamultivenue.net.model.news.FacebookFeedResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.venues.VenuesCallVenue;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends TabBarBridgeDefaultMListFragment {

    /**
     * Reused across calls. getList clears and refills it, so its contents always reflect the
     * latest feed.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    private TopBar topbar;
    private BounceCircles bounceCircles;
    private VenuesCallVenue venue;

    /**
     * Stays null until the fetch succeeds.
     */
    private FacebookFeedResult feed;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getContext()!=null) {
            DataCache dataCache = new DataCache();
            venue = dataCache.getVenue(getContext());
        }
    }

    protected List<AdapterDataGenericElement> getList() {
        mList.clear();
        // The layout is 25 of top padding, then each news item followed by 15 of padding. For
        // example, a feed of 2 items gives 5 elements. A null feed or null data gives only the
        // first padding.
        mList.add(new AdapterDataPadding(25));
        if(feed!=null && feed.getData()!=null){
            for(Datum datum : feed.getData()){
                mList.add(new AdapterDataNews(datum));
                mList.add(new AdapterDataPadding(15));
            }
        }
        return mList;
    }

    protected int getLayoutResourceId() {
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.fragment_news_dark : R.layout.fragment_news;
    }

    @Override
    protected TabBar.ToolbarPosition getToolbarInitPosition() {
        // Always opens with the altro tab position.
        return TabBar.ToolbarPosition.altro;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bounceCircles = (BounceCircles) view.findViewById(R.id.fragment_news_bounceCircles);
        bounceCircles.startAnimation();
        topbar = (TopBar)view.findViewById(R.id.topbar);
        topbar.initialize(this::goBack,getString(R.string.uala_custom_news_title), null, TopBar.ButtonType.BACK);
        if(getContext()!=null){
            APIClientManager.getInstance().news2(getContext(), venue.getFacebookAccountUid(), new ResultsListener<FacebookFeedResult>() {
                @Override
                public void onSuccess(FacebookFeedResult result) {
                    // A failed fetch has an empty handler, so only a success stops the loader and
                    // fills the list.
                    bounceCircles.stopAnimation();
                    feed = result;
                    updateList();
                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
        }
    }
}
