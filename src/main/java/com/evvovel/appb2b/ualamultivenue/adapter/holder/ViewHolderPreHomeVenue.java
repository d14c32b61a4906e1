/*
 * Binds a venue card in the pre-home list: title, subtitle, distance text, image URI, a row click
 * listener and shared-element transition names for six views, all taken from the element's value.
 * After binding it hands the value's transition names together with this holder's views to that
 * same click listener. The listener therefore has the exact views of the row it is attached to
 * when it later starts a transition.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.data.PreHomeVenueTransitionReturnValue;
import com.evvovel.appb2b.ualamultivenue.adapter.data.PreHomeVenueValue;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataPreHomeVenue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPreHomeVenue extends ViewHolder {

    private final SimpleDraweeView image;
    private final TextView title, subtitle, distance;
    private final View background, distanceIcon;

    public ViewHolderPreHomeVenue(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_view);
        title = itemView.findViewById(R.id.text_title);
        subtitle = itemView.findViewById(R.id.text_subtitle);
        distance = itemView.findViewById(R.id.text_distance);
        background = itemView.findViewById(R.id.view_background);
        distanceIcon = itemView.findViewById(R.id.icon_distance);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGeneric, HomeAdapter mHomeAdapter) {
        super.bind(adapterDataGeneric, mHomeAdapter);
        if (adapterDataGeneric instanceof AdapterDataPreHomeVenue) {
            AdapterDataPreHomeVenue data = (AdapterDataPreHomeVenue) adapterDataGeneric;
            title.setText(data.getValue().getTitle());
            subtitle.setText(data.getValue().getSubtitle());
            distance.setText(data.getValue().getDistance());

            // Fonts are set on every bind: medium for title and distance, regular for subtitle.
            title.setTypeface(FontKb.getInstance().MediumFont());
            subtitle.setTypeface(FontKb.getInstance().RegularFont());
            distance.setTypeface(FontKb.getInstance().MediumFont());

            image.setImageURI(data.getValue().getImage());
            // The whole row is clickable; this listener object also receives the views further
            // down.
            itemView.setOnClickListener(data.getValue().getClickListener());

            // The transition name value is used without a null check here, so an element without
            // one makes bind throw NullPointerException.
            ViewCompat.setTransitionName(title, data.getValue().getTransitionNameValue().getTitle());
            ViewCompat.setTransitionName(subtitle, data.getValue().getTransitionNameValue().getSubtitle());
            ViewCompat.setTransitionName(distance, data.getValue().getTransitionNameValue().getDistance());
            ViewCompat.setTransitionName(image, data.getValue().getTransitionNameValue().getImage());
            ViewCompat.setTransitionName(background, data.getValue().getTransitionNameValue().getBackground());
            ViewCompat.setTransitionName(distanceIcon, data.getValue().getTransitionNameValue().getDistanceIcon());

            // Runs on every bind so the listener of the element now shown holds this holder's
            // views and the names just set on them.
            data.getValue().getClickListener().setValue(new PreHomeVenueTransitionReturnValue(data.getValue().getTransitionNameValue(), image, title, subtitle, distance, background, distanceIcon));
        }
    }
}
