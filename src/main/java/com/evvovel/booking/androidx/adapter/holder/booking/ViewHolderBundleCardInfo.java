/*
 * Binds a card that shows a bundle description with a toggle that expands or collapses it. The
 * open state comes from the isOpen LiveData: it is applied at bind and again on every change.
 * Expanded shows all lines and the comprimi label. Collapsed shows two lines and the read_more
 * label, and after layout it hides the toggle if the visible text already matches the description.
 * Each state change re-measures the hidable container at its current width and animates it to the
 * measured height.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.BundleCardInfoValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBundleCardInfo;
import com.evvovel.booking.utils.ExpandCollapseViewAnimation;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderBundleCardInfo extends ViewHolderWithLifecycle {

    private final TextView action;
    private final TextView description;
    private final LinearLayout hidable;

    public ViewHolderBundleCardInfo(View itemView) {
        super(itemView);
        action = itemView.findViewById(R.id.action);
        description = itemView.findViewById(R.id.description);
        hidable = itemView.findViewById(R.id.hidable);
    }

    @Override
    public void bind(AdapterDataGenericElement item, final HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        action.setTypeface(FontKb.getInstance().RegularFont());
        description.setTypeface(FontKb.getInstance().RegularFont());
        if (item instanceof AdapterDataBundleCardInfo) {
            final AdapterDataBundleCardInfo info = (AdapterDataBundleCardInfo) item;
            description.setText(info.getValue().getDescription());

            action.setOnClickListener(info.getValue().getOnClickListener());
            action.setVisibility(View.VISIBLE);

            // The current value is applied before observing. A null value is treated as collapsed.
            setVisibility(info.getValue().getIsOpen().getValue(), info.getValue().getDescription());
            info.getValue().getIsOpen().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    setVisibility(aBoolean, info.getValue().getDescription());
                }
            });
        }
    }


    private void setVisibility(Boolean value, final String description2) {
        if (value != null && value) {
            description.setMaxLines(Integer.MAX_VALUE);

            // Measures with the current width as EXACTLY and an UNSPECIFIED height, which gives
            // the height the content needs under the new line limit. That height is the animation
            // target. If the container has not been laid out yet, its width is 0.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(hidable.getWidth(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            hidable.measure(widthMeasureSpec, heightMeasureSpec);

            ExpandCollapseViewAnimation animation =
                    new ExpandCollapseViewAnimation(
                            hidable,
                            hidable.getMeasuredHeight(),
                            true);

            // 300 ms, using a path interpolator with control point (0.25, 1).
            animation.setDuration(300);
            animation.setInterpolator(PathInterpolatorCompat.create(0.25f, 1f));

            hidable.requestLayout();
            hidable.startAnimation(animation);

            action.setText(mContext.getString(R.string.comprimi));
        } else {
            description.setMaxLines(2);

            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(hidable.getWidth(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            hidable.measure(widthMeasureSpec, heightMeasureSpec);

            ExpandCollapseViewAnimation animation =
                    new ExpandCollapseViewAnimation(
                            hidable,
                            hidable.getMeasuredHeight(),
                            true);

            animation.setDuration(300);
            animation.setInterpolator(PathInterpolatorCompat.create(0.25f, 1f));

            hidable.requestLayout();
            hidable.startAnimation(animation);

            action.setText(mContext.getString(R.string.read_more));

            // Posting defers the check until the text view has been laid out with two lines, since
            // its layout is only available after that pass.
            description.post(new Runnable() {
                @Override
                public void run() {
                    String text = description.getLayout().getText().toString();
                    // The collapsed text already shows the whole description: hide the toggle
                    if (text.equalsIgnoreCase(description2)) {
                        action.setVisibility(View.GONE);
                        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(hidable.getWidth(), View.MeasureSpec.EXACTLY);
                        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        hidable.measure(widthMeasureSpec, heightMeasureSpec);

                        ExpandCollapseViewAnimation animation =
                                new ExpandCollapseViewAnimation(
                                        hidable,
                                        hidable.getMeasuredHeight(),
                                        true);

                        // Zero duration, so the container snaps to its new height once the toggle
                        // is removed.
                        animation.setDuration(0);

                        hidable.requestLayout();
                        hidable.startAnimation(animation);
                    }
                }
            });

        }

    }
}
