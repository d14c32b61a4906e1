/*
 * Binds the reviews summary block: the average rating with the total count, plus five bars from
 * 5/5 down to 1/5. Each bar carries its count and its share of all reviews.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataReviewsRecap;
import com.evvovel.booking.component.ReviewBarsView;
import com.evvovel.booking.component.ReviewSummaryView;
import com.evvovel.booking.component.utils.ReviewBarData;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderReviewsRecap extends ViewHolder {

    private final ReviewSummaryView reviewSummaryView;
    private final ReviewBarsView reviewBarsView;

    public ViewHolderReviewsRecap(View itemView) {
        super(itemView);

        this.reviewSummaryView = (ReviewSummaryView)itemView.findViewById(R.id.reviewSummaryView);
        this.reviewBarsView = (ReviewBarsView)itemView.findViewById(R.id.reviewBarsView);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        if(element instanceof AdapterDataReviewsRecap) {
            AdapterDataReviewsRecap item = (AdapterDataReviewsRecap) element;

            SingleVenueResult review = item.getValue();

            reviewSummaryView.setData(review.getAverageRating(), review.getReviewsCount());

            // Bars are added in order from 5/5 to 1/5. A null count is shown as "0" and, through
            // getPercentageForRatingCounts, as 0 percent.
            List<ReviewBarData> list = new ArrayList<>();

            list.add(new ReviewBarData("5/5", review.getReviewRatingCounts().get5() != null ? String.valueOf(review.getReviewRatingCounts().get5()) : "0", getPercentageForRatingCounts(review.getReviewsCount(), review.getReviewRatingCounts().get5())));
            list.add(new ReviewBarData("4/5", review.getReviewRatingCounts().get4() != null ? String.valueOf(review.getReviewRatingCounts().get4()) : "0", getPercentageForRatingCounts(review.getReviewsCount(), review.getReviewRatingCounts().get4())));
            list.add(new ReviewBarData("3/5", review.getReviewRatingCounts().get3() != null ? String.valueOf(review.getReviewRatingCounts().get3()) : "0", getPercentageForRatingCounts(review.getReviewsCount(), review.getReviewRatingCounts().get3())));
            list.add(new ReviewBarData("2/5", review.getReviewRatingCounts().get2() != null ? String.valueOf(review.getReviewRatingCounts().get2()) : "0", getPercentageForRatingCounts(review.getReviewsCount(), review.getReviewRatingCounts().get2())));
            list.add(new ReviewBarData("1/5", review.getReviewRatingCounts().get1() != null ? String.valueOf(review.getReviewRatingCounts().get1()) : "0", getPercentageForRatingCounts(review.getReviewsCount(), review.getReviewRatingCounts().get1())));

            reviewBarsView.setData(list);
        }
    }

    /**
     * Returns the share of total that value represents as a whole percentage, truncated toward
     * zero. With total 8 and value 3, 3 / 8f is 0.375, times 100 is 37.5, and the cast gives 37.
     * If either argument is null the result is 0.
     */
    private int getPercentageForRatingCounts(Integer total, Integer value){
        if(value != null && total != null) {
            // The division is done in float because integer division would give 0 for any value
            // smaller than total.
            return (int) ((value.intValue() / (float) total.intValue()) * 100);
        }
        else{
            return 0;
        }
    }
}
