/*
 * Lists the current venue's images as tappable rows and opens a full-screen detail view for the
 * one tapped. onCreate loads the venue from DataCache and takes the toolbar position from the
 * ARG_TOOLBAR_POS argument. getList turns each image into a row. openGallery writes the image list
 * and the tapped index to DataCache before opening the detail fragment, which reads them back in
 * its own onCreate.
 */
package com.evvovel.appb2b.ualamultivenue.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.GalleryValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataGallery;
import com.evvovel.appb2b.ualamultivenue.component.TabBar;
import com.evvovel.appb2b.ualamultivenue.component.TopBar;
import com.evvovel.appb2b.ualamultivenue.fragment.support.TabBarBridgeDefaultMListFragment;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.appb2b.ualamultivenue.kb.data.DataCache;
import com.evvovel.appb2b.ualamultivenue.kb.data.GalleryData;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.venues.VenuesCallImage;
import com.evvovel.common.model.venues.VenuesCallVenue;

import icepick.State;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends TabBarBridgeDefaultMListFragment {

    private List<AdapterDataGenericElement> mList = new ArrayList<>();
    private TopBar topbar;
    private float startZ;
    private VenuesCallVenue venue;
    /**
     * Saved and restored under the key toolbarInitPosition by the Icepick helper, and returned
     * from getToolbarInitPosition.
     */
    @State
    TabBar.ToolbarPosition toolbarInitPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getContext() != null) {
            this.venue = new DataCache().getVenue(getContext());
            if (getArguments() != null) {
                toolbarInitPosition = (TabBar.ToolbarPosition) getArguments().getSerializable("ARG_TOOLBAR_POS");
                // The arguments are emptied after reading, so a later onCreate finds no
                // ARG_TOOLBAR_POS in them.
                getArguments().clear();
            }
        }
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        mList.clear();

        int i = 0;
        // Each image is preceded by a padding row, and one more padding row closes the list: 3
        // images give 7 elements and no images give one padding row. The running index i matches
        // the image's place in venue.getImages().
        for (VenuesCallImage image: venue.getImages()) {
            mList.add(new AdapterDataPadding(10));
            // Copied into an effectively final local so the anonymous listener can capture this
            // row's index.
            int finalI = i;

            mList.add(new AdapterDataGallery(new GalleryValue(image.getOriginal(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGallery(finalI);
                }
            })));
            i++;
        }
        mList.add(new AdapterDataPadding(10));

        return mList;
    }

    private void openGallery(int pos){
        if(getContext() != null) {
            // Must be stored before the modal opens, because the detail fragment reads it from
            // DataCache in its onCreate.
            new DataCache().setGalleryData(getContext(), new GalleryData(venue.getImages(), pos));
            this.modalFragment(R.id.galleryDetailFragment);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.fragment_gallery_dark : R.layout.fragment_gallery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateList();

        this.topbar = view.findViewById(R.id.topbar);
        // The top bar's back action calls goBack, with the gallery title.
        this.topbar.initialize(this::goBack, getString(R.string.uala_custom_gallery_title), false);
    }


    @Override
    protected TabBar.ToolbarPosition getToolbarInitPosition() {
        return toolbarInitPosition;
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

}
