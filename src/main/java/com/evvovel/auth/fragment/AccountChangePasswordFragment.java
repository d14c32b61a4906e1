/*
 * Runs a change-password screen whose list holds three password fields: the current password, the
 * new password and its repeat. Each field's text LiveData is observed, so any edit re-runs
 * check(), which shows or hides the save button. onCreate builds the field holders and observers
 * before initView assigns saveButton, and check() relies on that button. Save sends the new
 * password, its repeat and the current password to updateProfile while a fullscreen loader runs.
 * The result is reported through ErrorKb.errorSubject, and on success the screen closes.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.ui.loader.BounceCircles;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class AccountChangePasswordFragment extends BridgeDefaultMListFragment {

    /**
     * Applies to the current and the new password only; the repeat passes through equality with
     * the new one, so a 6-character value fails and a 7-character value passes.
     */
    public static final int MIN_PASSWORD_LENGTH = 7;

    /**
     * These holders are shared between the list rows built in getList() and check(); their
     * getValue() LiveData carries the typed text.
     */
    private EditTextValue passwordAttuale;
    private EditTextValue nuovaPassword;
    private EditTextValue ripetiPassword;
    /**
     * Assigned in initView; check() switches it between VISIBLE and INVISIBLE.
     */
    private Button saveButton;

    /**
     * Overlay and animation shown for the duration of the updateProfile request and hidden again
     * in each callback branch that runs.
     */
    private FrameLayout loadingContainer;
    private BounceCircles loadingFullscreenView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so the holders exist before the observers below attach and before
        // getList() wraps them in rows.
        passwordAttuale = new EditTextValue(getString((R.string.password_attuale)),"",new MutableLiveData<>(),new MutableLiveData<>(), EditTextValue.EditTextType.PASSWORD);
        nuovaPassword = new EditTextValue(getString((R.string.nuova_password)),"", new MutableLiveData<>(),new MutableLiveData<>(), EditTextValue.EditTextType.PASSWORD);
        ripetiPassword = new EditTextValue(getString((R.string.ripeti_nuova_password)),"",new MutableLiveData<>(),new MutableLiveData<>(), EditTextValue.EditTextType.PASSWORD);

        // All three observers call the same check(), which reads every field, so an edit to any
        // one field re-evaluates the whole form; with this fragment as owner they receive changes
        // only while it is started.
        passwordAttuale.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                check();
            }
        });

        nuovaPassword.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                check();
            }
        });

        ripetiPassword.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                check();
            }
        });
    }

    // Save is shown only when all fields are set, long enough and the new passwords match
    private void check(){
        // Null checks come first so that length() and equals() never run on null. Example: current
        // "1234567", new "abcdefg", repeat "abcdefg" gives ok; a repeat of "abcdefh" or a current
        // password of "123456" hides the button.
        boolean ok = passwordAttuale.getValue().getValue() != null &&
                nuovaPassword.getValue().getValue() != null &&
                ripetiPassword.getValue().getValue() != null &&
                passwordAttuale.getValue().getValue().length() >= MIN_PASSWORD_LENGTH &&
                nuovaPassword.getValue().getValue().length() >= MIN_PASSWORD_LENGTH &&
                nuovaPassword.getValue().getValue().equals(ripetiPassword.getValue().getValue());

        if (ok) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, so the screen does not shift as the form
            // toggles between valid and invalid.
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_account_change_password;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Padding rows of 26 alternate with the three field rows in current, new, repeat order;
        // updateList() in initView turns this list into the recycler's content.
        List<AdapterDataGenericElement> list = new ArrayList<>();

        list.add(new AdapterDataPadding(26));
        list.add(new AdapterDataEditText(passwordAttuale));

        list.add(new AdapterDataPadding(26));
        list.add(new AdapterDataEditText(nuovaPassword));

        list.add(new AdapterDataPadding(26));
        list.add(new AdapterDataEditText(ripetiPassword));
        list.add(new AdapterDataPadding(26));

        return list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The close icon and the annulla button both go through the overridden goBack(), so the
        // keyboard is dismissed either way.
        view.findViewById(R.id.fragment_account_change_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        Button annulla = view.findViewById(R.id.fragment_account_change_password_annulla);
        annulla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        annulla.setTypeface(FontKb.getInstance().BoldFont());

        TextView title = view.findViewById(R.id.fragment_account_change_password_title);
        title.setTypeface(FontKb.getInstance().SemiboldFont());

        // No visibility is set here, so the button keeps its layout state until the first text
        // change triggers check().
        saveButton = view.findViewById(R.id.fragment_account_change_password_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cambioPassword();
            }
        });
        saveButton.setTypeface(FontKb.getInstance().BoldFont());


        loadingContainer = view.findViewById(R.id.fragment_account_change_password_loading_container);
        loadingFullscreenView = view.findViewById(R.id.fragment_account_change_password_fullscreen_loading);

        sendAnalytics();
        // Runs after every view lookup, so the rows are bound only once the screen is fully wired.
        updateList();
    }

    @Override
    public void goBack() {
        // The keyboard is hidden before the base navigation runs, so it does not linger over the
        // previous screen.
        hideSoftInputBase();
        super.goBack();
    }

    private void sendAnalytics() {
        UalaAnalytics ua = new UalaAnalytics(getContext());
        ua.screen("ForgotPassword");
    }

    private void cambioPassword() {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();
        hideSoftInputBase();
        // The argument order is new password, repeat, then current password.
        APIClientManager.getInstance().updateProfile(
                getContext(),
                nuovaPassword.getValue().getValue(),
                ripetiPassword.getValue().getValue(),
                passwordAttuale.getValue().getValue(),
                new ResultsErrorListener<ProfileResult, ErrorRegistrationsResult>() {
                    @Override
                    public void onSuccess(ProfileResult profileResult, ErrorRegistrationsResult errorRegistrationsResult) {
                        FragmentActivity activity = getActivity();
                        // The response can arrive after the fragment has left its activity; the
                        // guard keeps getString() and view updates from running then, and the
                        // loader is left untouched in that case.
                        if (isAdded() && activity != null) {
                            // A non-null profile counts as success: the loader stops, a
                            // confirmation string goes out on the shared error subject, and the
                            // screen closes.
                            if (profileResult != null) {
                                loadingContainer.setVisibility(View.GONE);
                                loadingFullscreenView.stopAnimation();
                                ErrorKb.errorSubject.onNext(getString(R.string.profilo_aggiornato_correttamente));
                                goBack();
                            } else {
                                // Without a profile, the error result's own string is shown when
                                // present; a missing result or a null string both fall back to the
                                // communication-problem message.
                                if (errorRegistrationsResult == null) {
                                    ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                                } else {
                                    ErrorKb.errorSubject.onNext(errorRegistrationsResult.getErrorString() == null ? getString(R.string.problemi_di_comunicazione) : errorRegistrationsResult.getErrorString());
                                }
                                loadingContainer.setVisibility(View.GONE);
                                loadingFullscreenView.stopAnimation();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            // Any transport failure shows only the generic message; the loader is
                            // hidden so the user can edit and retry.
                            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                            loadingContainer.setVisibility(View.GONE);
                            loadingFullscreenView.stopAnimation();
                        }
                    }
                });
    }

}
