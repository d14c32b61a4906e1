/*
 * Binds one user review: rating, truncated user name, formatted creation date, body text and a row
 * of treatment tags. The tags are built as views at bind time inside a FlowLayout.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataReview;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.ReviewCornerFontTextView;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.venues.NewReviewsResult;
import com.evvovel.common.utils.DateUtils;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderReview extends ViewHolder {

    private final TextView rating, name, date, body;
    private final FlowLayout tags;

    public ViewHolderReview(View itemView) {
        super(itemView);
        rating = (TextView) itemView.findViewById(R.id.rating);
        name = (TextView) itemView.findViewById(R.id.name);
        date = (TextView) itemView.findViewById(R.id.date);
        body = (TextView) itemView.findViewById(R.id.body);
        tags = (FlowLayout) itemView.findViewById(R.id.tags);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        rating.setTypeface(FontKb.getInstance().SemiboldFont());
        name.setTypeface(FontKb.getInstance().BoldFont());
        date.setTypeface(FontKb.getInstance().RegularFont());
        body.setTypeface(FontKb.getInstance().RegularFont());
        // Tags are cleared before anything else so a recycled holder does not keep the previous
        // review's tags; this runs even when the element is not a review.
        tags.removeAllViews();

        if(element instanceof AdapterDataReview) {
            AdapterDataReview item = (AdapterDataReview) element;

            NewReviewsResult review = item.getValue();

            name.setText(review.getUserTruncatedName());

            body.setText(review.getBody());

            // Only the first ten characters of createdAt are passed on, so the timestamp must have
            // at least ten characters or substring throws. DateUtils receives them together with
            // the dd/MM/yyyy pattern.
            date.setText(DateUtils.getStringForStringDate(review.getCreatedAt().substring(0,10), "dd/MM/yyyy"));

            rating.setText(String.valueOf(review.getRating()));

            // One tag view is created per treatment name, in list order; an empty list leaves the
            // tag area empty.
            for(int i=0; i < review.getTreatments().size(); i++){
                ReviewCornerFontTextView tag = new ReviewCornerFontTextView(mContext);

                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(SizeUtils.dipToPixelsInt(mContext, 6), SizeUtils.dipToPixelsInt(mContext, 8));
                tag.setLayoutParams(params);
                
                tag.setText(review.getTreatments().get(i));
                tag.setGravity(Gravity.CENTER_VERTICAL);
                tag.setTypeface(FontKb.getInstance().RegularFont());
                // setTextSize with a single float is in scaled pixels. The padding is converted
                // from 5dp to pixels and applied on the left and right only.
                tag.setTextSize(12f);
                tag.setPadding(SizeUtils.dipToPixelsInt(mContext, 5), 0, SizeUtils.dipToPixelsInt(mContext, 5),0);

                tags.addView(tag);
            }
        }
    }
}
