/*
 * Binds a marketing-consent row with a main check and a box of three channel checks (SMS, email,
 * push), each backed by an observable boolean on the element's value. Taps on the row or on a
 * channel only flip the matching value with postValue; they don't touch the views. Each observer
 * records the new state in its field and, on a real change, posts notifyItemChanged. The adapter
 * then binds the item again, and bind redraws every check and the box visibility from the current
 * values. The value must be a SignupNewTosSmallMultipleValue, since every access casts to it.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.SignupNewTosSmallMultipleValue;
import com.evvovel.auth.adapter.model.AdapterDataSignupNewTosSmallMultiple;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSignupNewTosSmallMultiple extends ViewHolderWithLifecycle {

	private final TextView text;
	private final TextView smsText;
	private final TextView emailText;
	private final TextView pushText;
	private final ImageView check;
	private final ImageView smsCheck;
	private final ImageView emailCheck;
	private final ImageView pushCheck;
	private final LinearLayout sms;
	private final LinearLayout email;
	private final LinearLayout push;
	private final LinearLayout box;

	/**
	 * Last state seen for each of the four toggles. Incoming values are compared against these, so
	 * an identical update does not trigger another refresh.
	 */
	private Boolean smsCurrentState;
	private Boolean emailCurrentState;
	private Boolean pushCurrentState;
	private Boolean marketingCommunicationsAcceptedAtState;

	public ViewHolderSignupNewTosSmallMultiple(View itemView) {
		super(itemView);

		text = (TextView) itemView.findViewById(R.id.row_signup_new_tos);
		check = (ImageView) itemView.findViewById(R.id.row_signup_new_tos_check);
		sms = (LinearLayout) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_sms);
		email = (LinearLayout) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_email);
		push = (LinearLayout) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_push);
		smsCheck = (ImageView) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_sms_check);
		emailCheck = (ImageView) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_email_check);
		pushCheck = (ImageView) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_push_check);
		box = (LinearLayout) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_box);
		smsText = (TextView) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_sms_text);
		emailText = (TextView) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_email_text);
		pushText = (TextView) itemView.findViewById(R.id.row_signup_new_tos_small_multiple_push_text);



	}

	@Override
	public void bind(AdapterDataGenericElement element, final HomeAdapter homeAdapter) {
		super.bind(element, homeAdapter);

		// Fonts are applied before the type check, so an element of another type still gets them.
		text.setTypeface(FontKb.getInstance()
				.RegularFont());

		smsText.setTypeface(FontKb.getInstance()
				.LightFont());
		emailText.setTypeface(FontKb.getInstance()
				.LightFont());
		pushText.setTypeface(FontKb.getInstance()
				.LightFont());

		if (element instanceof AdapterDataSignupNewTosSmallMultiple) {
			final AdapterDataSignupNewTosSmallMultiple item = (AdapterDataSignupNewTosSmallMultiple) element;

			text.setText(item.getValue().getTitle());

			Boolean value = ((SignupNewTosSmallMultipleValue)item.getValue()).getMarketingCommunicationsAcceptedAt().getValue();

			// A null value counts as not accepted: the channel box is hidden and the main check is
			// drawn empty.
			marketingCommunicationsAcceptedAtState = value != null && value;

			// The channel box is visible only while the main consent is accepted, so the three
			// channel rows can be tapped only then.
			if (marketingCommunicationsAcceptedAtState) {
				box.setVisibility(View.VISIBLE);
				check.setImageResource(R.drawable.check);
			} else {
				box.setVisibility(View.GONE);
				check.setImageResource(R.drawable.check_empty);
			}

			((SignupNewTosSmallMultipleValue)item.getValue()).getMarketingCommunicationsAcceptedAt().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					// This observer only stores the state and schedules a refresh. The box and
					// main check change when bind runs again for the item.
					if (aBoolean != null && marketingCommunicationsAcceptedAtState != aBoolean) {
						marketingCommunicationsAcceptedAtState = aBoolean;

						//we need to notify the changed of this element only if the state has really changed
						itemView.post(new Runnable() {
							@Override
							public void run() {
								// getAdapterPosition is read when the posted task runs, after the
								// observer callback has returned.
								homeAdapter.notifyItemChanged(getAdapterPosition());
							}
						});
					}
				}
			});

			// A tap anywhere else on the row flips the main consent: null or false becomes true,
			// and true becomes false. postValue hands the value to the main thread, so observers
			// see it on a later message, not inside this click.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean current = ((SignupNewTosSmallMultipleValue)item.getValue()).getMarketingCommunicationsAcceptedAt().getValue();
					if (current == null || !current) {
						((SignupNewTosSmallMultipleValue)item.getValue()).getMarketingCommunicationsAcceptedAt().postValue(true);
					} else {
						((SignupNewTosSmallMultipleValue)item.getValue()).getMarketingCommunicationsAcceptedAt().postValue(false);
					}
				}
			});
			// Each channel row flips only its own value, in the same way. Because these rows have
			// their own listeners, taps on them do not reach the row listener above.
			sms.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean current = ((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingSmsNotifications().getValue();
					if (current == null || !current) {
						((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingSmsNotifications().postValue(true);
					} else {
						((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingSmsNotifications().postValue(false);
					}
				}
			});
			email.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean current = ((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingEmailNotifications().getValue();
					if (current == null || !current) {
						((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingEmailNotifications().postValue(true);
					} else {
						((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingEmailNotifications().postValue(false);
					}
				}
			});
			push.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean current = ((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingPushNotifications().getValue();
					if (current == null || !current) {
						((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingPushNotifications().postValue(true);
					} else {
						((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingPushNotifications().postValue(false);
					}
				}
			});

			((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingSmsNotifications().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					// The SMS check icon is not changed here; it is redrawn by the bind that the
					// posted refresh causes.
					if (aBoolean != null && smsCurrentState != aBoolean) {
						smsCurrentState = aBoolean;

						//we need to notify the changed of this element only if the state has really changed
						itemView.post(new Runnable() {
							@Override
							public void run() {
								homeAdapter.notifyItemChanged(getAdapterPosition());
							}
						});
					}
				}
			});

			((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingEmailNotifications().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					// Same as the SMS observer: only the email state is stored, and the icon waits
					// for the rebind.
					if (aBoolean != null && emailCurrentState != aBoolean) {
						emailCurrentState = aBoolean;

						//we need to notify the changed of this element only if the state has really changed
						itemView.post(new Runnable() {
							@Override
							public void run() {
								homeAdapter.notifyItemChanged(getAdapterPosition());
							}
						});
					}
				}
			});

			((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingPushNotifications().observe(this, new Observer<Boolean>() {
				@Override
				public void onChanged(Boolean aBoolean) {
					// Same as the SMS observer: only the push state is stored, and the icon waits
					// for the rebind.
					if (aBoolean != null && pushCurrentState != aBoolean) {
						pushCurrentState = aBoolean;

						//we need to notify the changed of this element only if the state has really changed
						itemView.post(new Runnable() {
							@Override
							public void run() {
								homeAdapter.notifyItemChanged(getAdapterPosition());
							}
						});
					}
				}
			});

			// Each channel field is set here to the current value. A later update equal to it then
			// causes no refresh.
			Boolean smsValue = ((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingSmsNotifications().getValue();

			smsCurrentState = smsValue != null && smsValue;

			// A null channel value is drawn as unchecked; e.g. a form with no values yet shows
			// three empty checks.
			if (smsCurrentState) {
				smsCheck.setImageResource(R.drawable.check);
			} else {
				smsCheck.setImageResource(R.drawable.check_empty);
			}

			Boolean emailValue = ((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingEmailNotifications().getValue();

			emailCurrentState = emailValue != null && emailValue;

			if (emailCurrentState) {
				emailCheck.setImageResource(R.drawable.check);
			} else {
				emailCheck.setImageResource(R.drawable.check_empty);
			}

			Boolean pushValue = ((SignupNewTosSmallMultipleValue)item.getValue()).getShouldReceiveMarketingPushNotifications().getValue();

			pushCurrentState = pushValue != null && pushValue;

			if (pushCurrentState) {
				pushCheck.setImageResource(R.drawable.check);
			} else {
				pushCheck.setImageResource(R.drawable.check_empty);
			}

		}
	}
}
