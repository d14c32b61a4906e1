/*
 * Binds a VIP card info row whose lower block, the hidable layout, expands and collapses to follow
 * a LiveData open flag carried by AdapterDataVipCardInfo. The constructor looks up every view
 * once. bind sets the fonts, hands the action text the data's click listener, applies the current
 * open state, then observes the flag with this holder as lifecycle owner. setVisibility serves
 * both paths: on open it measures the full content height and animates toward it, and on close it
 * animates toward zero; each path also swaps the action label.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVipCardInfo;
import com.evvovel.booking.utils.ExpandCollapseViewAnimation;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderVipCardInfo extends ViewHolderWithLifecycle {
  private final View indicator;
  private final TextView vip1;
  private final TextView vip2;
  private final TextView vip3;
  private final TextView vip4;
  private final TextView vip5;
  private final TextView vip6;
  private final TextView vip7;
  private final TextView action;
  private final LinearLayout hidable;

  public ViewHolderVipCardInfo(@NonNull View itemView) {
    super(itemView);
    indicator = itemView.findViewById(R.id.indicator);
    vip1 = itemView.findViewById(R.id.vip_1);
    vip2 = itemView.findViewById(R.id.vip_2);
    vip3 = itemView.findViewById(R.id.vip_3);
    vip4 = itemView.findViewById(R.id.vip_4);
    vip5 = itemView.findViewById(R.id.vip_5);
    vip6 = itemView.findViewById(R.id.vip_6);
    vip7 = itemView.findViewById(R.id.vip_7);
    action = itemView.findViewById(R.id.vip_action);
    hidable = itemView.findViewById(R.id.hidable);
  }

  @Override
  public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
    super.bind(adapterDataGenericElement, adapter);
    // Fonts are set on every bind, before the type check, so they apply even when the element is
    // not an AdapterDataVipCardInfo.
    vip1.setTypeface(FontKb.getInstance().MediumFont());
    vip2.setTypeface(FontKb.getInstance().SemiboldFont());
    vip3.setTypeface(FontKb.getInstance().RegularFont());
    vip4.setTypeface(FontKb.getInstance().MediumFont());
    vip5.setTypeface(FontKb.getInstance().RegularFont());
    vip6.setTypeface(FontKb.getInstance().MediumFont());
    vip7.setTypeface(FontKb.getInstance().RegularFont());
    action.setTypeface(FontKb.getInstance().RegularFont());
    if (adapterDataGenericElement instanceof AdapterDataVipCardInfo) {
      AdapterDataVipCardInfo data = ((AdapterDataVipCardInfo) adapterDataGenericElement);
      action.setOnClickListener(data.getValue().getOnClickListener());
      // The flag's current value is applied right away, so a recycled holder shows the right state
      // before any change arrives; a null value reaches setVisibility as null and takes the
      // collapse branch.
      setVisibility((Boolean) data.getValue().getIsOpen().getValue());
      // The holder itself is passed as LifecycleOwner, so later changes to the flag re-run
      // setVisibility only while that lifecycle is active.
      data.getValue().getIsOpen().observe(this, new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
          setVisibility(aBoolean);
        }
      });
    }
  }

  private void setVisibility(Boolean value) {
    // Null counts as closed: only an explicit true expands.
    if (value != null && value){
      // The four extra rows are made visible first so that the measure below counts them in the
      // content height.
      vip4.setVisibility(View.VISIBLE);
      vip5.setVisibility(View.VISIBLE);
      vip6.setVisibility(View.VISIBLE);
      vip7.setVisibility(View.VISIBLE);

      int widthSpec = View.MeasureSpec.makeMeasureSpec(hidable.getWidth(), View.MeasureSpec.EXACTLY);
      // Width stays EXACTLY at the current width while height is UNSPECIFIED, so the measured
      // height is the full height the content asks for, not the current, possibly collapsed,
      // height.
      int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      hidable.measure(widthSpec, heightSpec);
      int init_height = hidable.getMeasuredHeight();
      ExpandCollapseViewAnimation expand = new ExpandCollapseViewAnimation(hidable, init_height, true);
      expand.setDuration(300);
      hidable.requestLayout();
      hidable.startAnimation(expand);
      action.setText(mContext.getString(R.string.comprimi));
    }else {
      ExpandCollapseViewAnimation expand = new ExpandCollapseViewAnimation(hidable, 0, false);
      expand.setDuration(300);
      hidable.requestLayout();
      hidable.startAnimation(expand);
      action.setText(mContext.getString(R.string.vip_info));
    }
  }
}
