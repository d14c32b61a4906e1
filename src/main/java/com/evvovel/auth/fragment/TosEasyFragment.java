/*
 * Shows a terms screen with two consent toggles and a confirm button, sends the choices to the
 * server, and leaves the screen on success. The toggles live in MutableLiveData fields that the
 * list rows observe and flip, and action() reads them, treating an unset value as false. When a
 * Facebook token arrived in the arguments, the button registers a new account with it; without one
 * it updates the current profile's consent flags instead. isLoading stops a second tap from
 * starting another request while the registration call runs, and networkError clears it and
 * reports the message through ErrorKb.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.segment.analytics.Properties;
import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.ConsentValue;
import com.evvovel.auth.adapter.model.AdapterDataButtonYellowFull;
import com.evvovel.auth.adapter.model.AdapterDataSignupConsentRight;
import com.evvovel.auth.adapter.model.AdapterDataTextSemibold24;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import icepick.State;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class TosEasyFragment extends BridgeDefaultMListFragment {

    public final static String ARG_FACEBOOK_TOKEN = "ARG_FACEBOOK_TOKEN";

    /**
     * Marketing consent choice; it starts unset (null) and is read as false until the user taps
     * its row.
     */
    private MutableLiveData<Boolean> marketingValue = new MutableLiveData<>();
    /**
     * Profiling consent choice, handled the same way as marketingValue.
     */
    private MutableLiveData<Boolean> profilazioneValue = new MutableLiveData<>();
    /**
     * Shared by both consent rows and set to true in onViewCreated before the list is built.
     */
    private MutableLiveData<Boolean> profilazioneVisibile = new MutableLiveData<>();

    /**
     * Saved and restored with the fragment state, so the token survives recreation even though the
     * arguments are cleared after the first read.
     */
    @State
    String facebookToken = null;

    /**
     * Set while a registration request is in flight; action() returns early while it is true.
     */
    private boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is read only when the arguments hold at least one key, and the arguments are
        // then cleared, so a later onCreate with the same arguments object finds them empty and
        // leaves facebookToken as it is.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            facebookToken = getArguments().getString(ARG_FACEBOOK_TOKEN);
            getArguments().clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Properties content = new Properties();
        content.put("referral_booking", true);
        UalaAnalytics analytics = new UalaAnalytics(getContext());
        analytics.screen("Terms", content);
        // Set before updateList so both consent rows are created with a non-null visibility value.
        profilazioneVisibile.setValue(true);
        updateList();
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();

        // Rows in display order: top padding, title, padding, the marketing and profiling consent
        // rows, padding, and the confirm button.
        list.add(new AdapterDataPadding(30));
        list.add(new AdapterDataTextSemibold24(getString(R.string.tcp)));
        list.add(new AdapterDataPadding(46));
        list.add(new AdapterDataSignupConsentRight(new ConsentValue(getString(R.string.signup_tos_easy_1), marketingValue, profilazioneVisibile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unset value counts as false, so the first tap turns consent on; postValue
                // delivers the change on the main thread rather than at once.
                Boolean val = marketingValue.getValue();
                if (val == null) {
                    val = false;
                }
                marketingValue.postValue(!val);
            }
        })));
        list.add(new AdapterDataSignupConsentRight(new ConsentValue(getString(R.string.signup_tos_easy_2), profilazioneValue, profilazioneVisibile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean val = profilazioneValue.getValue();
                if (val == null) {
                    val = false;
                }
                profilazioneValue.postValue(!val);
            }
        })));
        list.add(new AdapterDataPadding(10));
        // The button does no work itself; action() holds the guard against repeated taps.
        list.add(new AdapterDataButtonYellowFull(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        }));


        return list;
    }

    private void action() {
        // Does nothing when the fragment has no context or while a registration request is still
        // pending.
        if (getContext() == null || isLoading) {
            return;
        }

        // Read once here so the callbacks can use the message without calling getString after the
        // fragment may have been detached.
        String reloadString = getString(R.string.problemi_di_comunicazione);
        // The dialog is shown for both branches, and each callback path below dismisses it.
        NoTextProgressDialog dialog = NoTextProgressDialog.show(getContext(), null, null);


        // With a Facebook token the user is registered with the two consent flags, each null
        // choice sent as false; isLoading is set first so further taps are ignored until a
        // callback clears it.
        if (facebookToken != null) {
            isLoading = true;
            APIClientManager.getInstance().registrations(getContext(), facebookToken, marketingValue.getValue() != null ? marketingValue.getValue() : false,
                    profilazioneValue.getValue() != null ? profilazioneValue.getValue() : false,
                    new ResultsErrorListener<SessionsCallResult, ErrorRegistrationsResult>() {
                        @Override
                        public void onSuccess(SessionsCallResult sessionsCallResult, ErrorRegistrationsResult errorRegistrationsResult) {
                            // A response counts as success only if the fragment still has a
                            // context and the user singleton now reports a logged-in user;
                            // otherwise the generic communication error is shown.
                            if (getContext() != null && UserSingleton.getInstance(getContext()).isLoggedIn()) {
                                // Any exception while building or sending the analytics event is
                                // swallowed, so the screen still closes and the dialog is still
                                // dismissed.
                                try {
                                    Properties content = new Properties();
                                    content.put("referral_booking", "Booking");
                                    content.put("category", "login");

                                    // User details are added only when the response carries a
                                    // user; the event is tracked either way.
                                    if (sessionsCallResult.getUser() != null) {
                                        Properties user = new Properties();
                                        user.put("mail", sessionsCallResult.getUser().getEmail());
                                        user.put("id", sessionsCallResult.getUser().getId());
                                        user.put("phone", sessionsCallResult.getUser().getPhone());
                                        user.put("name", sessionsCallResult.getUser().getFirstName());
                                        user.put("surname", sessionsCallResult.getUser().getLastName());
                                        user.put("new", true);
                                        content.put("user", user);
                                    }

                                    UalaAnalytics analytics = new UalaAnalytics(getContext());
                                    analytics.track("LoginFb-Completed", content);
                                } catch (Exception ignored) {
                                }
                                isLoading = false;
                                goBack();
                                dialog.dismiss();
                            } else {
                                networkError(reloadString);
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            networkError(reloadString);
                            dialog.dismiss();
                        }
                    });
        } else {
            // Without a token the current profile is updated instead: the first three flags are
            // always true, the marketing choice fills the next three arguments and the profiling
            // choice the last, with null read as false.
            APIClientManager.getInstance().updateProfileProfilazione(getContext(), true, true, true, marketingValue.getValue() != null ? marketingValue.getValue() : false,
                    marketingValue.getValue() != null ? marketingValue.getValue() : false, marketingValue.getValue() != null ? marketingValue.getValue() : false,
                    profilazioneValue.getValue() != null ? profilazioneValue.getValue() : false, new ResultsErrorListener<ProfileResult, ErrorRegistrationsResult>() {
                        @Override
                        public void onSuccess(ProfileResult profileResult, ErrorRegistrationsResult errorRegistrationsResult) {
                            isLoading = false;
                            FragmentActivity activity = getActivity();
                            // The result is applied only while the fragment is attached; the
                            // dialog is dismissed either way.
                            if (isAdded() && activity != null) {
                                if (profileResult != null) {
                                    goBack();
                                } else {
                                    // Uses the server's error text when both the error result and
                                    // its string are present, and the generic communication
                                    // message otherwise.
                                    String errore = errorRegistrationsResult == null ? getString(R.string.problemi_di_comunicazione) : (errorRegistrationsResult.getErrorString() == null ? getString(R.string.problemi_di_comunicazione) : errorRegistrationsResult.getErrorString());
                                    networkError(errore);
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            networkError(reloadString);
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Clears isLoading so the button works again, then emits the message on the shared ErrorKb
     * subject.
     */
    private void networkError(String error) {
        isLoading = false;
        ErrorKb.errorSubject.onNext(error);
    }

    @Override
    protected int getLayoutResourceId() {
        // Picks the dark layout when the module-wide UALAAuth.style is dark, and the default
        // layout otherwise.
        return UALAAuth.style == UALAStyle.dark ? R.layout.uala_auth_fragment_tos_easy_fragment_dark : R.layout.uala_auth_fragment_tos_easy_fragment;
    }
}
