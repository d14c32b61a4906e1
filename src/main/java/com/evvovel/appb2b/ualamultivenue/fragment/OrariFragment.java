/*
 * Shows the selected venue's weekly timetable as a list. The list has padding, a logo image, one
 * row per timetable entry and closing padding, and sits behind a top bar. The venue comes from
 * DataCache in onCreate. The initial toolbar position comes from the "ARG_TOOLBAR_POS" argument
 * and is then cleared. That field is package-visible so OrariFragment$$Icepick can save and
 * restore it. The list is built once in onViewCreated.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.OrariOrarioValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataOrariImageResource;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataOrariOrario;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.component.TopBar;
import com.evvovel.appb2b.ualamultivenue.fragment.support.TabBarBridgeDefaultMListFragment;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.venues.VenuesCallImage;
import com.evvovel.common.model.venues.VenuesCallTimeTable;
import com.evvovel.common.model.venues.VenuesCallVenue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrariFragment extends TabBarBridgeDefaultMListFragment {

    private TopBar topbar;
    private VenuesCallVenue venue;

    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    /**
     * Null unless the argument was present or a saved state restored it. getToolbarInitPosition
     * returns it as is.
     */
    TabBar.ToolbarPosition toolbarInitPosition;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getContext()!=null) {
            DataCache dataCache = new DataCache();
            venue = dataCache.getVenue(getContext());
            if(getArguments()!=null){
                toolbarInitPosition = (TabBar.ToolbarPosition) getArguments().getSerializable("ARG_TOOLBAR_POS");
                // Clearing the arguments means a later onCreate finds no position there. The field
                // is then left to saved state.
                getArguments().clear();
            }
        }

    }

    protected List<AdapterDataGenericElement> getList() {
        mList.clear();
        int padding = 25;
        mList.add(new AdapterDataPadding(padding));
        if (venue.getImages() != null && venue.getImages().size() > 4) {
            ((VenuesCallImage) venue.getImages().get(4)).getOriginal();
        }
        // The image shown is always the fixed splash_logo drawable.
        mList.add(new AdapterDataOrariImageResource(R.drawable.splash_logo));
        mList.add(new AdapterDataPadding(padding));
        List<AdapterDataOrariOrario> mListTemp = new ArrayList<>();
        for (VenuesCallTimeTable orario : venue.getTimeTable()) {
            mListTemp.add(new AdapterDataOrariOrario(new OrariOrarioValue(orario)));
        }
        // A rotation by -1 moves the first entry to the end. For example, entries [a, b, c, d, e,
        // f, g] become [b, c, d, e, f, g, a].
        Collections.rotate(mListTemp, -1);
        mList.addAll(mListTemp);
        mList.add(new AdapterDataPadding(padding));
        return mList;
    }

    protected int getLayoutResourceId() {
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.fragment_orari_dark : R.layout.fragment_orari;
    }

    @Override
    protected TabBar.ToolbarPosition getToolbarInitPosition() {
        return toolbarInitPosition;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is filled before the top bar is set up. The venue must have been loaded in
        // onCreate, because getList dereferences it.
        updateList();
        topbar = (TopBar)view.findViewById(R.id.topbar);
        topbar.initialize(this::goBack,getString(R.string.uala_custom_timetables_title), null, false);
    }
}
