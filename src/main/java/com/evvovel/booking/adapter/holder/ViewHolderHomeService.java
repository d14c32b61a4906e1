/*
 * Holds the image and text views of a home service row, looked up once in the constructor so the
 * adapter can bind both without further lookups; the image is a Fresco drawee view.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;

public class ViewHolderHomeService extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView text;
    public final SimpleDraweeView imageView;

    public ViewHolderHomeService(View itemView) {
        super(itemView);

        mView = itemView;
        imageView = (SimpleDraweeView) itemView.findViewById(R.id.row_home_service_image);
        text = (TextView) itemView.findViewById(R.id.row_home_service_text);

    }

}
