/*
 * Drives a consent row from two observable booleans on the bound element: one decides whether the
 * whole row is shown, the other whether its check icon is filled. bind applies both current values
 * at once, then registers observers with this holder as lifecycle owner. currentState remembers
 * the visibility last applied, so the visibility observer reacts only to real changes: it fades
 * the row in when it appears and asks the adapter to refresh the item.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataSignupConsent;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSignupConsent extends ViewHolderWithLifecycle {

	private final ImageView icon;
	private final TextView text;
	private final View container;

	/**
	 * Last visibility applied to the row; null until the first bind.
	 */
	private Boolean currentState = null;

	public ViewHolderSignupConsent(View itemView) {
		super(itemView);

		container = itemView.findViewById(R.id.container);
		icon = (ImageView) itemView.findViewById(R.id.row_signup_new_tos_check);
		text = (TextView) itemView.findViewById(R.id.row_signup_new_tos);


	}

	@Override
	public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {
		super.bind(element, adapter);

		if (element instanceof AdapterDataSignupConsent) {
			final AdapterDataSignupConsent dataSignupConsent = (AdapterDataSignupConsent) element;

			Boolean active = dataSignupConsent.getValue().getActive().getValue();

			// A null active value counts as hidden.
			currentState = active != null && active;

			if (currentState) {
				// Only a row that was not already visible fades in, so re-binding a shown row does
				// not restart the animation. The fade waits 200 ms, then lasts 500 ms.
				boolean shouldAnimate = icon.getVisibility() != View.VISIBLE;

				container.setVisibility(View.VISIBLE);
				icon.setVisibility(View.VISIBLE);
				text.setVisibility(View.VISIBLE);

				if (shouldAnimate) {
					icon.setAlpha(0f);
					icon.animate().alpha(1f).setStartDelay(200).setDuration(500);

					text.setAlpha(0f);
					text.animate().alpha(1f).setStartDelay(200).setDuration(500);
				}
			}
			else {
				container.setVisibility(View.GONE);
				icon.setVisibility(View.GONE);
				text.setVisibility(View.GONE);
			}

			Boolean iconState = dataSignupConsent.getValue().getValue().getValue();
			if (iconState != null && iconState) {
				icon.setImageResource(R.drawable.check);
			} else {
				icon.setImageResource(R.drawable.check_empty);
			}

			// The listener comes from the model; nothing here changes the consent value on a tap.
			container.setOnClickListener(dataSignupConsent.getValue().getOnClickListener());

			// Keeps the icon in step with later changes of the consent value. Unlike the
			// visibility observer, it neither compares with a saved state nor notifies the
			// adapter.
			dataSignupConsent.getValue().getValue().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					if (aBoolean != null && aBoolean) {
						icon.setImageResource(R.drawable.check);
					} else {
						icon.setImageResource(R.drawable.check_empty);
					}
				}
			});

			text.setText(dataSignupConsent.getValue().getTitle());

			dataSignupConsent.getValue().getActive().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					// Null updates are ignored and leave the row as it is. currentState is set
					// before the views change, so a repeat of the same value is skipped next time.
					if (aBoolean != null && currentState != aBoolean) {
						currentState = aBoolean;
						if (currentState) {
							boolean shouldAnimate = icon.getVisibility() != View.VISIBLE;

							container.setVisibility(View.VISIBLE);
							icon.setVisibility(View.VISIBLE);
							text.setVisibility(View.VISIBLE);

							if (shouldAnimate) {
								icon.setAlpha(0f);
								icon.animate().alpha(1f).setStartDelay(200).setDuration(500);

								text.setAlpha(0f);
								text.animate().alpha(1f).setStartDelay(200).setDuration(500);
							}
						} else {
							container.setVisibility(View.GONE);
							icon.setVisibility(View.GONE);
							text.setVisibility(View.GONE);
						}

						//we need to notify the changed of this element only if the state has really changed
						container.post(new Runnable() {
							@Override
							public void run() {
								// The position is read when the posted task runs rather than when
								// the change arrives, so the refresh targets where the item sits
								// at that moment.
								adapter.notifyItemChanged(getAdapterPosition());
							}
						});

					}
				}
			});
		}
	}
}
