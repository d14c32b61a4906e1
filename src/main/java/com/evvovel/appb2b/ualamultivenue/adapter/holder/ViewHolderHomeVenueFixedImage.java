/*
 * Binds a home-page row that shows a fixed image resource, a venue-change button and a gallery
 * button, with both buttons wired to click listeners carried by the AdapterDataHomeVenueFixedImage
 * value. On each bind it also resizes the container to the display height minus 240 dp minus the
 * title-bar height measured from the hosting Activity's window. Any other element type only goes
 * through super.bind.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeVenueFixedImage;
import com.evvovel.appb2b.ualamultivenue.component.CambiaSaloneButton;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHomeVenueFixedImage extends ViewHolder {

    private final ImageView image;
    private final CambiaSaloneButton cambiaSaloneButton;
    private final View galleryButton;
    private final RelativeLayout container;

    /**
     * The four child views are looked up once here, so bind only has to set their content.
     */
    public ViewHolderHomeVenueFixedImage(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        image = itemView.findViewById(R.id.image_view);
        cambiaSaloneButton = itemView.findViewById(R.id.button_cambia_salone);
        galleryButton = itemView.findViewById(R.id.button_gallery);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGeneric, HomeAdapter mHomeAdapter) {
        super.bind(adapterDataGeneric, mHomeAdapter);
        // For any other element type the views keep whatever an earlier bind set on this recycled
        // holder.
        if (adapterDataGeneric instanceof AdapterDataHomeVenueFixedImage) {
            AdapterDataHomeVenueFixedImage data = (AdapterDataHomeVenueFixedImage) adapterDataGeneric;
            image.setImageResource(data.getValue().getImage());
            cambiaSaloneButton.setOnClickListener(data.getValue().getClickListenerSalone());
            galleryButton.setOnClickListener(data.getValue().getClickListenerGallery());

            //get screen size
            Rect r = new Rect();
            // The cast requires the item view's context to be an Activity; any other context type
            // throws ClassCastException here.
            Window window = ((Activity) itemView.getContext()).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            // The top of the visible display frame is taken as the status bar height.
            int statusHeight = r.top;
            int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            // The content view's top minus the status height gives the title-bar height, e.g.
            // content top 200 px and status 72 px give 128 px.
            int titleBarHeight = contentViewTop - statusHeight;
            //end get screen size

            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Uses the whole system display height, not the window's, e.g. 1920 px at density 3:
            // 1920 - 720 (240 dp) - 128 = 1072 px; abs turns a negative title-bar value, such as
            // content top 0 with status 72, into 72.
            params.height = Resources.getSystem().getDisplayMetrics().heightPixels - SizeUtils.dipToPixelsInt(mContext, 240) - Math.abs(titleBarHeight);
            // Setting the params again is what requests a new layout with the new height.
            container.setLayoutParams(params);

            // The transition name is only set when present, so a recycled image otherwise keeps
            // the name from an earlier bind.
            if (data.getValue().getTransitionNameValue() != null)
                ViewCompat.setTransitionName(image, data.getValue().getTransitionNameValue().getImage());
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            if (data.getValue().shouldShowSelectVenueButton())
                cambiaSaloneButton.setVisibility(View.VISIBLE);
            else
                cambiaSaloneButton.setVisibility(View.GONE);
        }
    }
}
