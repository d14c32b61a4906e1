/*
 * Shows a list of navigation rows for the current venue inside a tab-bar list fragment. onCreate
 * loads the venue from DataCache, onViewCreated calls updateList, and getList rebuilds the rows on
 * each call: gallery, timetables, news and directions, with a separator between each pair, then a
 * separator and a call row when a phone number is available. The gallery and timetables rows pass
 * this screen's toolbar position to the screens they push. The directions row hands the venue's
 * coordinates to a map URL, and the call row opens the dialer.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.AltroValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataAltro;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataAltroSeparator;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.fragment.support.TabBarBridgeDefaultMListFragment;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.venues.VenuesCallVenue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class AltroFragment extends TabBarBridgeDefaultMListFragment {

    private List<AdapterDataGenericElement> mList = new ArrayList<>();
    /**
     * Read from DataCache in onCreate and left null if no context was attached then; the
     * directions row reads its coordinates.
     */
    private VenuesCallVenue venue;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getContext() != null)
        this.venue = new DataCache().getVenue(getContext());
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // getList refills the same list instance on every call, so it is emptied first; without
        // this each updateList would append a second copy of every row.
        mList.clear();

        mList.add(new AdapterDataPadding(40));

        mList.add(new AdapterDataAltro(new AltroValue(getString(R.string.uala_custom_gallery), R.drawable.gallery_altro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes this screen's position (altro) under ARG_TOOLBAR_POS, the key
                // GalleryFragment reads in its onCreate and then returns from its own
                // getToolbarInitPosition.
                bundle.putSerializable("ARG_TOOLBAR_POS", getToolbarInitPosition());
                pushFragment(R.id.galleryFragment, bundle);
            }
        })));
        mList.add(new AdapterDataAltroSeparator());

        mList.add(new AdapterDataAltro(new AltroValue(getString(R.string.uala_custom_timetables), R.drawable.orari, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Same toolbar-position argument as the gallery row, here for the timetables
                // screen.
                bundle.putSerializable("ARG_TOOLBAR_POS", getToolbarInitPosition());
                pushFragment(R.id.orariFragment, bundle);
            }
        })));
        mList.add(new AdapterDataAltroSeparator());

        mList.add(new AdapterDataAltro(new AltroValue(getString(R.string.uala_custom_news_title), R.drawable.news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // News is pushed without a toolbar-position bundle.
                pushFragment(R.id.newsFragment);
            }
        })));
        mList.add(new AdapterDataAltroSeparator());


        mList.add(new AdapterDataAltro(new AltroValue(getString(R.string.uala_custom_directions), R.drawable.map, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are read when the row is tapped, not when it is built.
                openMap(venue.getLatitude(), venue.getLongitude());
            }
        })));


        String phone = getString(R.string.phone_number);

        // Some venues override the default phone number
        if (getContext() != null) {
            // Reads the venue from DataCache again rather than using the venue field; a matching
            // id replaces the number taken from the string resource.
            Integer id = new DataCache().getVenue(getContext()).getId();
            if (id == 29462) { phone = "+300000000001"; }
            if (id == 29463) { phone = "+300000000002"; }
            if (id == 29466) { phone = "+300000000003"; }
            if (id == 29468) { phone = "+300000000004"; }
        }


        // The separator and call row are added only for a non-blank number; otherwise the list
        // ends with the directions row.
        if(!phone.trim().equals("")) {
            mList.add(new AdapterDataAltroSeparator());
            // Copied into a new local because phone is reassigned above and so cannot be captured
            // by the anonymous listener.
            String finalPhone = phone;
            mList.add(new AdapterDataAltro(new AltroValue(getString(R.string.uala_custom_call), R.drawable.phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",finalPhone, null));
                    startActivity(intent);                }
            })));
        }


        return mList;
    }

    /**
     * Does nothing unless both coordinates are present. Otherwise it builds a Google Maps
     * directions URL whose destination is "latitude,longitude" (45.1 and 9.2 give 45.1,9.2) and
     * starts an ACTION_VIEW intent for it.
     */
    private void openMap(Double latitude, Double longitude){

        if(latitude != null && longitude != null) {

            Uri.Builder builder = new Uri.Builder();
            // The empty appendPath adds a trailing slash before the query, and api=1 is set as a
            // query parameter next to the destination.
            builder.scheme("https").authority("www.google.com").appendPath("maps").appendPath("dir").appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", latitude + "," + longitude);
            String url = builder.build().toString();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // Picks the dark layout only when the global style is dark.
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.fragment_altro_dark : R.layout.fragment_altro;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is filled only after the base view setup, so the R.id.list recycler view
        // exists.
        updateList();
    }


    @Override
    protected TabBar.ToolbarPosition getToolbarInitPosition() {
        // Returned to the base class and also sent through ARG_TOOLBAR_POS to the gallery and
        // timetables screens.
        return TabBar.ToolbarPosition.altro;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }
}
