/*
 * Venue header row. bind fills the title, subtitle, distance and image from an
 * AdapterDataHomeVenue element, wires the CambiaSaloneButton and the gallery button to the
 * element's listeners, and sizes the container to the screen height minus 240dp and the title bar.
 * When the element carries transition names, they are copied onto six views for shared-element
 * transitions. The CambiaSaloneButton is shown only when the element asks for it, and the distance
 * text and its icon are always left invisible.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeVenue;
import com.evvovel.appb2b.ualamultivenue.component.CambiaSaloneButton;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHomeVenue extends ViewHolder{

    private final RelativeLayout container;
    private final SimpleDraweeView image;
    private final TextView title;
    private final TextView subtitle;
    private final TextView distance;
    private final View background;
    private final View distanceIcon;
    private final CambiaSaloneButton cambiaSaloneButton;
    private final View galleryButton;

    public ViewHolderHomeVenue(final View itemView) {
        super(itemView);
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        image = (SimpleDraweeView) itemView.findViewById(R.id.image_view);
        title = (TextView) itemView.findViewById(R.id.text_title);
        subtitle = (TextView) itemView.findViewById(R.id.text_subtitle);
        distance = (TextView) itemView.findViewById(R.id.text_distance);
        background = itemView.findViewById(R.id.view_background);
        distanceIcon = itemView.findViewById(R.id.icon_distance);
        cambiaSaloneButton = (CambiaSaloneButton) itemView.findViewById(R.id.button_cambia_salone);
        galleryButton = itemView.findViewById(R.id.button_gallery);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataHomeVenue){
            AdapterDataHomeVenue value = (AdapterDataHomeVenue) data;
            title.setText(value.getValue().getTitle());
            subtitle.setText(value.getValue().getSubtitle());
            distance.setText(value.getValue().getDistance());
            title.setTypeface(FontKb.getInstance().RegularFont());
            subtitle.setTypeface(FontKb.getInstance().RegularFont());
            distance.setTypeface(FontKb.getInstance().RegularFont());
            image.setImageURI(value.getValue().getImage());
            cambiaSaloneButton.setOnClickListener(value.getValue().getClickListenerSalone());
            galleryButton.setOnClickListener(value.getValue().getClickListenerGallery());
            //calcola altezza container
            Rect r= new Rect();
            // The cast requires the row's context to be an Activity; any other context throws a
            // ClassCastException here.
            Window window = ((Activity) itemView.getContext()).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            // The top edge of the visible display frame is taken as the status bar height.
            int statusBarHeight = r.top;
            int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            // Content view top minus the status bar height gives the title bar height. Math.abs
            // below keeps a negative difference from adding height to the container.
            int titleBarHeight = contentViewTop - statusBarHeight;
            ViewGroup.LayoutParams params =  container.getLayoutParams();
            // Example: a 2000px screen at density 3 gives 2000 - 720 - |title bar|, so a 150px
            // title bar leaves 1130px for the container.
            params.height = Resources.getSystem().getDisplayMetrics().heightPixels - SizeUtils.dipToPixelsInt(mContext, 240) - Math.abs(titleBarHeight);
            container.setLayoutParams(params);

            // Without transition names, the views keep whatever names a recycled row set earlier,
            // since nothing resets them.
            if(value.getValue().getTransitionNameValue() != null) {
                ViewCompat.setTransitionName(title, value.getValue().getTransitionNameValue().getTitle());
                ViewCompat.setTransitionName(subtitle, value.getValue().getTransitionNameValue().getSubtitle());
                ViewCompat.setTransitionName(distance, value.getValue().getTransitionNameValue().getDistance());
                ViewCompat.setTransitionName(image, value.getValue().getTransitionNameValue().getImage());
                ViewCompat.setTransitionName(background, value.getValue().getTransitionNameValue().getBackground());
                ViewCompat.setTransitionName(distanceIcon, value.getValue().getTransitionNameValue().getDistanceIcon());
            }

            // Both branches set the visibility, so a recycled row never keeps the previous state
            // of the button.
            if (value.getValue().shouldShowSelectVenueButton()){
                cambiaSaloneButton.setVisibility(View.VISIBLE);
            }else{
                cambiaSaloneButton.setVisibility(View.GONE);
            }

            // The distance text is filled above, but both it and its icon are hidden on every
            // bind. INVISIBLE keeps their space in the layout.
            distance.setVisibility(View.INVISIBLE);
            distanceIcon.setVisibility(View.INVISIBLE);


        }
    }
}
