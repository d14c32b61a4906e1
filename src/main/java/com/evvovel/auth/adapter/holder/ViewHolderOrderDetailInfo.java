/*
 * Fills an order-detail card with data read from the bound order: the state title, the shipped
 * date, the recipient's name and address, and a tracking area. Fonts are reapplied on every bind.
 * The shipped date is parsed from an ISO-style timestamp with an offset and reformatted as a day
 * and month. The address is assembled from whichever parts are present. The tracking area shows
 * either a track-order button or a tracking-number line, never both.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataOrderDetailInfo;
import com.evvovel.auth.databinding.UalaAuthRowOrderDetailInfoBinding;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class ViewHolderOrderDetailInfo extends ViewHolder {

    private final UalaAuthRowOrderDetailInfoBinding binding;
    /**
     * df parses the server timestamps, whose pattern ends in an offset such as +01:00. df2 renders
     * the day number and the full month name. Both formats come from FastDateFormat, whose
     * instances can be shared across threads.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("d MMMM");

    public ViewHolderOrderDetailInfo(View view) {
        super(view);
        this.binding = UalaAuthRowOrderDetailInfoBinding.bind(view);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if (data instanceof AdapterDataOrderDetailInfo) {
            AdapterDataOrderDetailInfo adt = (AdapterDataOrderDetailInfo) data;

            binding.shippedAtText.setTypeface(FontKb.getInstance().RegularFont());
            binding.shippedAtTitle.setTypeface(FontKb.getInstance().RegularFont());
            binding.shippedToAddress.setTypeface(FontKb.getInstance().RegularFont());
            binding.shippedToName.setTypeface(FontKb.getInstance().RegularFont());
            binding.shippedToTitle.setTypeface(FontKb.getInstance().RegularFont());
            binding.trackOrderText.setTypeface(FontKb.getInstance().MediumFont());

            binding.shippedToTitle.setText(adt.getValue().getOrder().getStateString(mContext));
            // If the shipped timestamp is missing or fails to parse, the exception is swallowed
            // and shippedAt stays null, which hides the whole shipped-at container.
            String shippedAt = null;
            if (adt.getValue().getOrder().getShippedAt() != null) {
                try {
                    Date d = df.parse(adt.getValue().getOrder().getShippedAt());
                    shippedAt = df2.format(d);
                }
                catch (Exception e) {

                }
            }
            if (shippedAt != null) {
                binding.shippedAtText.setText(shippedAt);
                binding.shippedAtContainer.setVisibility(View.VISIBLE);
            }
            else {
                binding.shippedAtContainer.setVisibility(View.GONE);
            }
            // With no address, the name field is not set. A recycled view can then still show a
            // previous order's name.
            if (adt.getValue().getOrder().getAddress() != null) {
                binding.shippedToName.setText(adt.getValue().getOrder().getAddress().getFullName());
            }
            // Joins street, zip and state: a newline follows the street, and a space separates zip
            // and state. Street A, zip Z and state S give "A\nZ S". With A and S only, needNewline
            // is still true at the state step, giving "A\nS". With Z and S only, the result is "Z
            // S".
            StringBuilder sb = new StringBuilder();
            boolean needSpace = false;
            boolean needNewline = false;
            if (adt.getValue().getOrder().getAddress() != null) {
                if (adt.getValue().getOrder().getAddress().getAddress() != null) {
                    sb.append(adt.getValue().getOrder().getAddress().getAddress());
                    needNewline = true;
                }
                if (adt.getValue().getOrder().getAddress().getZip() != null) {
                    if (needNewline) {
                        sb.append("\n");
                        needNewline = false;
                    }
                    sb.append(adt.getValue().getOrder().getAddress().getZip());
                    needSpace = true;
                }
                if (adt.getValue().getOrder().getAddress().getState() != null) {
                    if (needNewline) {
                        sb.append("\n");
                    }
                    if (needSpace) {
                        sb.append(" ");
                    }
                    sb.append(adt.getValue().getOrder().getAddress().getState());
                }
            }

            binding.trackOrderNumberText.setTypeface(FontKb.getInstance().RegularFont());

            binding.shippedToAddress.setText(sb);
            // A non-empty tracking URL shows the track button and hides the number line. Otherwise
            // the number line appears only for a non-empty tracking number, prefixed by the
            // localized label and a space. An order with neither hides both.
            if (adt.getValue().getOrder().getTrackingUrl() != null && !adt.getValue().getOrder().getTrackingUrl().equalsIgnoreCase("")) {
                binding.trackOrder.setVisibility(View.VISIBLE);
                binding.trackOrderNumber.setVisibility(View.GONE);
            }
            else {
                binding.trackOrder.setVisibility(View.GONE);
                if (adt.getValue().getOrder().getTrackingNumber() != null && !adt.getValue().getOrder().getTrackingNumber().equalsIgnoreCase("")) {
                    binding.trackOrderNumberText.setText(mContext.getString(R.string.codice_tracciamento) + " " + adt.getValue().getOrder().getTrackingNumber());
                    binding.trackOrderNumber.setVisibility(View.VISIBLE);
                }
                else {
                    binding.trackOrderNumber.setVisibility(View.GONE);
                }
            }
            // Both tracking views share the same listener from the data, so the listener itself
            // must tell which action applies.
            binding.trackOrder.setOnClickListener(adt.getValue().getOnClickListener());
            binding.trackOrderNumber.setOnClickListener(adt.getValue().getOnClickListener());
        }
    }

}
