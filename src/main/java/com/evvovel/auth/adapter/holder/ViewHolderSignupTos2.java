/*
 * Binds a single terms checkbox row to an observable boolean on the element's value. A tap on the
 * row flips that value with postValue. The observer stores the new state and, when it really
 * differs, posts notifyItemChanged; the adapter then binds the item again, and bind redraws the
 * check from the current value. The value must be a SignupNewTos2Value, since each access casts to
 * it.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.SignupNewTos2Value;
import com.evvovel.auth.adapter.model.AdapterDataSignupNewTos2;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSignupTos2 extends ViewHolderWithLifecycle {

	private final TextView text;
	private final ImageView check;

	/**
	 * Last state applied to the check. Incoming values are compared against it, so an unchanged
	 * value does not cause a refresh.
	 */
	private Boolean currentState;

	public ViewHolderSignupTos2(View itemView) {
		super(itemView);

		text = (TextView) itemView.findViewById(R.id.row_signup_new_tos);
		check = (ImageView) itemView.findViewById(R.id.row_signup_new_tos_check);



	}

	@Override
	public void bind(AdapterDataGenericElement element, final HomeAdapter homeAdapter) {
		super.bind(element, homeAdapter);

		if (element instanceof AdapterDataSignupNewTos2) {
			final AdapterDataSignupNewTos2 item = (AdapterDataSignupNewTos2) element;

			text.setText(item.getValue().getTitle());

			((SignupNewTos2Value)item.getValue()).getValue().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					// Null updates are ignored. The icon is not touched here; it is redrawn by the
					// bind that the refresh causes.
					if (aBoolean != null && currentState != aBoolean) {
						currentState = aBoolean;

						//we need to notify the changed of this element only if the state has really changed
						itemView.post(new Runnable() {
							@Override
							public void run() {
								// The position is taken when the posted task runs, not when the
								// value changed.
								homeAdapter.notifyItemChanged(getAdapterPosition());
							}
						});
					}
				}
			});

			Boolean value = ((SignupNewTos2Value)item.getValue()).getValue().getValue();

			// A null value is drawn as an unchecked box.
			currentState = value != null && value;

			if (currentState) {
				check.setImageResource(R.drawable.check);
			} else {
				check.setImageResource(R.drawable.check_empty);
			}

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean current = ((SignupNewTos2Value)item.getValue()).getValue().getValue();
					// null or false becomes true, and true becomes false. The posted value reaches
					// the observer on a later main-thread message.
					if (current == null || !current) {
						((SignupNewTos2Value)item.getValue()).getValue().postValue(true);
					} else {
						((SignupNewTos2Value)item.getValue()).getValue().postValue(false);
					}
				}
			});

		}


		// The font is set after the type check, so rows bound to any element type get it.
		text.setTypeface(FontKb.getInstance()
				.RegularFont());
	}
}
