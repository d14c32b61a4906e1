/*
 * Loads the signed-in user's profile from the API, shows it as an editable list of personal fields
 * and consent toggles, and sends every change back as a full profile update. initView shows a
 * loader and requests the profile. On success the callback fills the shared LiveData fields,
 * registers the toggle observers once, hides the loader and calls updateList, which makes getList
 * build the rows. Edits reach saveAccount through the field save triggers and the toggle
 * observers. saveAccount gathers every value, calls updateProfile and, on success, replaces
 * profileResult. The observers and saveAccount read profileResult, so it has to be loaded before
 * any of them run.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.AccountServiceCommunicationsValue;
import com.evvovel.auth.adapter.data.AccountSettingsValue;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.PhoneValue;
import com.evvovel.auth.adapter.data.SignupNewTos2Value;
import com.evvovel.auth.adapter.data.SignupNewTosSmallMultipleValue;
import com.evvovel.auth.adapter.model.AdapterDataAccountDelete;
import com.evvovel.auth.adapter.model.AdapterDataAccountLogoutButton;
import com.evvovel.auth.adapter.model.AdapterDataAccountPassword;
import com.evvovel.auth.adapter.model.AdapterDataAccountServiceCommunications;
import com.evvovel.auth.adapter.model.AdapterDataAccountSettings;
import com.evvovel.auth.adapter.model.AdapterDataAccountSettingsTitle;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentContainer;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTreatmentSeparator;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.auth.adapter.model.AdapterDataEditTextAndGender;
import com.evvovel.auth.adapter.model.AdapterDataPhoneEdit;
import com.evvovel.auth.adapter.model.AdapterDataSignupNewTos2;
import com.evvovel.auth.adapter.model.AdapterDataSignupNewTosSmallMultiple;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;

import io.michaelrocks.libphonenumber.android.PhoneNumberMatch;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Rows come from getList. The LiveData fields below are shared between the row models, which write
 * user input into them, and this fragment, which seeds them from the server and reads them back in
 * saveAccount.
 */
public class ProfilePagerFragment extends BridgeDefaultMListFragment {

    /**
     * Built lazily by getList only once and then reused across rebuilds, so its expanded or
     * collapsed state survives updateList. Index 0 is always the settings header row, and every
     * later row is appended by addSettings.
     */
    private List<AdapterDataGenericElement> listSettings;
    /**
     * True means the settings are collapsed to the header. Null counts as false, so the list
     * starts expanded because addSettings runs when listSettings is first built.
     */
    private MutableLiveData<Boolean> settingsValue = new MutableLiveData<>();

    /**
     * The four text fields are created in onCreate, filled in the profile success callback, and
     * read again by saveAccount when it builds the update request.
     */
    private EditTextValue nomeCognomeTextValue;
    private EditTextValue emailTextValue;
    private EditTextValue addressTextValue;
    private EditTextValue birthdayTextValue;

    /**
     * The loader overlay is shown before each network call and hidden in its callbacks.
     */
    private FrameLayout loadingContainer;
    private BounceCircles loadingFullscreenView;

    /**
     * The last profile returned by the server, which stays null until the first load. While it is
     * null getList returns an empty list. The observers compare user input against it to decide
     * whether a save is needed.
     */
    private ProfileResult profileResult;

    /**
     * Set to true in onCreate and handed to every field and to the phone row.
     */
    private MutableLiveData<Boolean> alwaysVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReceiveSmsNotifications = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReceiveEmailNotifications = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReceivePushNotifications = new MutableLiveData<>();
    /**
     * Holds true when the server reports a profiling acceptance date and false when that date is
     * null.
     */
    private MutableLiveData<Boolean> profilationAcceptedAt = new MutableLiveData<>();

    /**
     * Set to false in onCreate and passed only to the email field.
     */
    private MutableLiveData<Boolean> notEditable = new MutableLiveData<>();
    /**
     * Fields post to this trigger to request a save, and the observer in onCreate runs
     * saveAccount(). The birthday field has its own trigger so that an invalid date can abort the
     * save.
     */
    private MutableLiveData<Boolean> saveAccountTrigger = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveAccountBirthdayTrigger = new MutableLiveData<>();

    /**
     * Created in onCreate once a Context is available. The profile callback uses it to parse the
     * stored phone number.
     */
    private PhoneNumberUtil util = null;

    /**
     * Reused by every getList call, which clears it first, so the adapter keeps working on a
     * single list instance.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    /**
     * phone holds the national number without spaces, and phone_prefix holds the calling code
     * digits without a plus sign. saveAccount joins them as "+" + prefix + number.
     */
    private MutableLiveData<String> phone = new MutableLiveData<>();
    private MutableLiveData<String> phone_prefix = new MutableLiveData<>();
    private MutableLiveData<PhoneValue.Status> phoneStatus = new MutableLiveData<>();
    /**
     * Holds "m" or "f" from the gender buttons, or the value the server sent.
     */
    private MutableLiveData<String> gender = new MutableLiveData<>();

    public static ProfilePagerFragment newInstance() {

        return new ProfilePagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The PhoneNumberUtil instance is created only when none exists yet and a Context is
        // attached. Without a Context, util stays null.
        super.onCreate(savedInstanceState);
        if(util == null && getContext() != null) {
            util = PhoneNumberUtil.createInstance(getContext());
        }
        alwaysVisible.setValue(true);
        notEditable.setValue(false);
        // The name, address and birthday fields each receive a save trigger in the last position.
        // The email field is built with eight arguments and gets notEditable there instead of a
        // trigger.
        nomeCognomeTextValue = new EditTextValue(getString(R.string.signup_namesurname), getString(R.string.signup_namesurname_hint), new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.TEXT_NO_CLEAR, alwaysVisible, null, null, saveAccountTrigger);
        emailTextValue = new EditTextValue(getString(R.string.email), getString(R.string.signup_email_hint), new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.EMAIL_NO_CLEAR, alwaysVisible, null, notEditable);
        addressTextValue = new EditTextValue(getString(R.string.element_fragment_profile_account_address_text), "", new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.TEXT_NO_CLEAR, alwaysVisible, null, null, saveAccountTrigger);
        // The birthday field posts to saveAccountBirthdayTrigger, so its saves go through
        // saveAccount(true), which returns early when the date is invalid.
        birthdayTextValue = new EditTextValue(getString(R.string.birthday), "00 / 00 / 0000", new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.DATE, alwaysVisible, null, null, saveAccountBirthdayTrigger);
        // Both trigger observers are bound to the fragment's lifecycle, so they stop receiving
        // updates once the fragment is destroyed.
        saveAccountTrigger.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ProfilePagerFragment.this.saveAccount();
            }
        });
        saveAccountBirthdayTrigger.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ProfilePagerFragment.this.saveAccount(true);
            }
        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // The rebuilt list contains padding, a container with the profile fields, padding, a
        // container with the settings rows, and a final padding row. When profileResult is null
        // the list comes back empty, which happens while the first load is pending.
        mList.clear();
        if (profileResult != null) {
            mList.add(new AdapterDataPadding(35));
            List<AdapterDataGenericElement> currentList = new ArrayList<>();
            currentList.add(new AdapterDataPadding(26));
            // The name row is combined with two gender buttons that post "m" or "f". The gender
            // observer then saves only when the new value differs from the server's value.
            currentList.add(new AdapterDataEditTextAndGender(new AdapterDataEditText(nomeCognomeTextValue, true), gender, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender.postValue("m");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender.postValue("f");
                }
            }));
            currentList.add(new AdapterDataPadding(26));
            currentList.add(new AdapterDataEditText(emailTextValue, true));
            currentList.add(new AdapterDataPadding(26));
            // The phone row shares the phone, prefix and status LiveData with this fragment and
            // posts to the common save trigger.
            currentList.add(new AdapterDataPhoneEdit(new PhoneValue(phone, phone_prefix, phoneStatus, alwaysVisible, null, saveAccountTrigger)));
            currentList.add(new AdapterDataPadding(26));
            currentList.add(new AdapterDataEditText(addressTextValue, true));
            currentList.add(new AdapterDataPadding(26));
            currentList.add(new AdapterDataEditText(birthdayTextValue, true));
            currentList.add(new AdapterDataPadding(26));
            mList.add(new AdapterDataAppointmentContainer(currentList));
            mList.add(new AdapterDataPadding(20));
            // The settings rows are built only on the first call. Later rebuilds reuse the same
            // list object, together with any rows the toggle removed or added.
            if (listSettings == null) {
                listSettings = new ArrayList<>();
                listSettings.add(new AdapterDataAccountSettings(new AccountSettingsValue(settingsValue, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null value counts as expanded. On the first click val is false, so
                        // true is posted, rows 1 to the end are removed and only the header stays.
                        // The next click calls addSettings again.
                        Boolean value = settingsValue.getValue();
                        boolean val = value != null && value;
                        settingsValue.postValue(!val);
                        if(!val) {
                            // subList(1, size).clear() removes everything after the header in the
                            // backing list. It changes the same object the container row holds, so
                            // no rebuild is needed.
                            listSettings.subList(1, listSettings.size()).clear();
                        } else {
                            addSettings();
                        }
                        // The adapter is notified directly because only the contents of
                        // listSettings changed and getList is not called again.
                        getAdapter().notifyDataSetChanged();
                    }
                })));
                addSettings();
            }
            mList.add(new AdapterDataAppointmentContainer(listSettings));
            mList.add(new AdapterDataPadding(25));
        }
        return mList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_profile;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        loadingContainer = v.findViewById(R.id.fragment_account_loading_container);
        loadingFullscreenView = v.findViewById(R.id.fragment_account_fullscreen_loading);

        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();

        if(getContext() != null) {
            APIClientManager.getInstance().profile(getContext(), new ResultsErrorListener<ProfileResult, ErrorResult>() {
                @Override
                public void onSuccess(ProfileResult result, ErrorResult errorBody) {
                    // The callback can arrive after the fragment has been detached. Returning
                    // early avoids touching views or resources that no longer belong to an
                    // attached fragment.
                    FragmentActivity activity = getActivity();
                    if (!isAdded() || activity == null) {
                        return;
                    }

                    if (result != null) {
                        profileResult = result;
                        // The default prefix comes from the device locale. The loop looks for the
                        // supported region that matches the locale country, ignoring case, and
                        // takes that region's calling code. A code of 0 leaves the prefix empty,
                        // and for example a code of 39 becomes "39".
                        PhoneNumberUtil instance = PhoneNumberUtil.createInstance(getContext());
                        Set<String> supportedRegions = instance.getSupportedRegions();

                        String country = Locale.getDefault().getCountry();
                        String prefix_current= "";
                        for (String region :supportedRegions) {
                            if(country.equalsIgnoreCase(region)) {
                                try {
                                    int i = instance.getCountryCodeForRegion(region);
                                    if(i != 0) {
                                        prefix_current = "" + i;
                                    }
                                } catch (Exception e) {}
                            }
                        }

                        // The stored phone is parsed with the profile locale as the region hint,
                        // and only the first match is used. The number is formatted in national
                        // format with its spaces removed. When the match carries a country code,
                        // that code replaces the locale prefix.
                        Iterable<PhoneNumberMatch> phoneNumberMatches = util.findNumbers(profileResult.getPhone(), profileResult.getLocale());
                        String number = "";
                        if(phoneNumberMatches.iterator().hasNext()) {
                            PhoneNumberMatch next = phoneNumberMatches.iterator().next();
                            number = util.format(next.number(), PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replace(" ", "");
                            if(next.number().hasCountryCode()) {
                                prefix_current = String.valueOf(next.number().getCountryCode());
                            }
                        }
                        phone_prefix.postValue(prefix_current);
                        phone.postValue(number);
                        // First and last name are joined with a single space, and saveAccount
                        // splits the name again at its first space.
                        nomeCognomeTextValue.getValue().postValue(profileResult.getFirstName() + " " + profileResult.getLastName());
                        addressTextValue.getValue().postValue(profileResult.getAddress());
                        birthdayTextValue.getValue().postValue(profileResult.getBirthdayDDMMYYYY());
                        emailTextValue.getValue().postValue(profileResult.getEmail());
                        // The consent flags become booleans according to whether the server sent
                        // an acceptance date. The channel flags are posted exactly as the server
                        // sent them.
                        marketingCommunicationsAcceptedAt.postValue(profileResult.getMarketingCommunicationsAcceptedAt() != null);
                        shouldReceiveMarketingSmsNotifications.postValue(profileResult.getShouldReceiveMarketingSmsNotifications());
                        shouldReceiveMarketingEmailNotifications.postValue(profileResult.getShouldReceiveMarketingEmailNotifications());
                        shouldReceiveMarketingPushNotifications.postValue(profileResult.getShouldReceiveMarketingPushNotifications());
                        shouldReceiveSmsNotifications.postValue(profileResult.getShouldReceiveSmsNotifications());
                        shouldReceiveEmailNotifications.postValue(profileResult.getShouldReceiveEmailNotifications());
                        shouldReceivePushNotifications.postValue(profileResult.getShouldReceivePushNotifications());
                        profilationAcceptedAt.postValue(profileResult.getProfilationAcceptedAt() != null);
                        gender.postValue(profileResult.getGender());
                        // The observers are registered only once, after the values are posted.
                        // Each observer compares its value with profileResult, so delivering these
                        // server values triggers no save.
                        if (!observersRegistered) {
                            observersRegistered = true;
                            registerObservers();
                        }
                        loadingContainer.setVisibility(View.GONE);
                        loadingFullscreenView.stopAnimation();
                        updateList();
                    } else if (errorBody != null) {
                        ErrorKb.errorSubject.onNext(errorBody.getError());
                        goBack();
                    } else {
                        goBack();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    FragmentActivity activity = getActivity();
                    if (!isAdded() || activity == null) {
                        return;
                    }
                    ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                    goBack();
                }
            });
        }

        // Live check of the birthday field using the same rules as saveAccount. It only flags the
        // field KO and does not block typing. A non-numeric year tail is treated as invalid.
        birthdayTextValue.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // When the value is null, no status is posted. For "05/11/1990" the parts are day
                // "05", month "11" and year 1990, and "1990-11-05" parses, so the status becomes
                // NONE. For "31/02/1990" the strict parse throws and the status becomes KO. A year
                // of 1900 or lower, or text shorter than 10 characters, also gives KO.
                String revertDate = s;
                if (revertDate != null) {
                    boolean isDateValid = false;
                    if (revertDate.length() >= 10) {
                        String day = revertDate.substring(0, 2);
                        String month = revertDate.substring(3, 5);
                        int anno = parseYear(revertDate.substring(6));
                        if (anno > 1900) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                // With strict parsing, out-of-range days and months are rejected
                                // instead of being rolled into the next month.
                                sdf.setLenient(false);
                                Date date = sdf.parse(revertDate.substring(6) + "-" + month + "-" + day);
                                // Today's date and any later date count as invalid.
                                isDateValid = (date != null && date.before(new Date()));
                            } catch (Exception e) {
                                isDateValid = false;
                            }
                        }
                    }

                    ProfilePagerFragment.this.birthdayTextValue.getStatus().postValue(isDateValid ? EditTextValue.Status.NONE : EditTextValue.Status.KO);
                }
            }
        });
        // The analytics screen event is sent on every initView, even when the profile request is
        // skipped.
        sendAnalyticsProfile();
    }

    /**
     * These marketing LiveData fields are shared by the multi-choice consent row, the observers
     * and saveAccount. A successful save posts the server's values to them again.
     */
    private MutableLiveData<Boolean> marketingCommunicationsAcceptedAt = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReceiveMarketingSmsNotifications = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReceiveMarketingEmailNotifications = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldReceiveMarketingPushNotifications = new MutableLiveData<>();
    /**
     * Set in the profile success callback so that a second successful load does not add a second
     * set of observers.
     */
    private boolean observersRegistered = false;

    /**
     * Every observer saves only when its value differs from profileResult. After a successful save
     * the fresh server values match, so reposting them does not start another save.
     */
    private void registerObservers() {
        marketingCommunicationsAcceptedAt.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // This parses as (date == null) == aBoolean. It is true when the box is checked
                // while the server has no date, or unchecked while it has one, which means the
                // value differs from the server.
                if(profileResult.getMarketingCommunicationsAcceptedAt() == null == aBoolean) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        shouldReceiveMarketingSmsNotifications.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Boolean shouldReceiveMarketingSmsNotifications = profileResult.getShouldReceiveMarketingSmsNotifications();
                // Null counts as false on both sides, so a null coming from the server and an
                // unchecked box are treated as equal.
                if((shouldReceiveMarketingSmsNotifications != null && shouldReceiveMarketingSmsNotifications) != (aBoolean != null && aBoolean)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        shouldReceiveMarketingEmailNotifications.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Boolean shouldReceiveMarketingEmailNotifications = profileResult.getShouldReceiveMarketingEmailNotifications();
                if((shouldReceiveMarketingEmailNotifications != null && shouldReceiveMarketingEmailNotifications) != (aBoolean != null && aBoolean)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        shouldReceiveMarketingPushNotifications.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Boolean shouldReceiveMarketingPushNotifications = profileResult.getShouldReceiveMarketingPushNotifications();
                if((shouldReceiveMarketingPushNotifications != null && shouldReceiveMarketingPushNotifications) != (aBoolean != null && aBoolean)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });

        shouldReceiveSmsNotifications.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Boolean shouldReceiveSmsNotifications = profileResult.getShouldReceiveSmsNotifications();
                if((shouldReceiveSmsNotifications != null && shouldReceiveSmsNotifications) != (aBoolean != null && aBoolean)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        shouldReceiveEmailNotifications.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Boolean shouldReceiveEmailNotifications = profileResult.getShouldReceiveEmailNotifications();
                if((shouldReceiveEmailNotifications != null && shouldReceiveEmailNotifications) != (aBoolean != null && aBoolean)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        shouldReceivePushNotifications.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Boolean shouldReceivePushNotifications = profileResult.getShouldReceivePushNotifications();
                if((shouldReceivePushNotifications != null && shouldReceivePushNotifications) != (aBoolean != null && aBoolean)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        profilationAcceptedAt.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The same difference test as for marketing consent, applied to the profiling
                // acceptance date.
                if (profileResult.getProfilationAcceptedAt() == null == aBoolean) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
        gender.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // When the server has no gender, changes made here never trigger a save from this
                // observer. The comparison ignores case.
                if(profileResult.getGender() != null && !profileResult.getGender().equalsIgnoreCase(s)) {
                    ProfilePagerFragment.this.saveAccount();
                }
            }
        });
    }

    /**
     * Returns 0 for text that is not an integer, for example "19x0". The date checks require a
     * year greater than 1900, so 0 always fails.
     */
    private static int parseYear(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reports the "AccountUserDetail" screen through UalaAnalytics.
     */
    private void sendAnalyticsProfile() {
        new UalaAnalytics(getContext()).screen("AccountUserDetail");
    }

    /**
     * Appends, after the header, the marketing consent row with its channels, the service
     * communications row and the profiling row. Then come the password row, left out for Facebook
     * logins, and the delete and logout rows. The toggle relies on all of these following index 0.
     */
    private void addSettings() {
        listSettings.add(new AdapterDataPadding(25));
        listSettings.add(new AdapterDataAccountSettingsTitle(getString(R.string.consensi_privacy)));
        listSettings.add(new AdapterDataPadding(16));

        listSettings.add(new AdapterDataSignupNewTosSmallMultiple(new SignupNewTosSmallMultipleValue(
                getString(R.string.signup_tos_2), marketingCommunicationsAcceptedAt, shouldReceiveMarketingSmsNotifications,
                shouldReceiveMarketingEmailNotifications, shouldReceiveMarketingPushNotifications)));
        listSettings.add(new AdapterDataPadding(25));
        listSettings.add(new AdapterDataAppointmentTreatmentSeparator());
        listSettings.add(new AdapterDataPadding(25));

        listSettings.add(new AdapterDataAccountSettingsTitle(getString(R.string.comunicazioni_di_servizio)));
        listSettings.add(new AdapterDataPadding(16));

        listSettings.add(new AdapterDataAccountServiceCommunications(new AccountServiceCommunicationsValue(shouldReceiveSmsNotifications, shouldReceiveEmailNotifications, shouldReceivePushNotifications)));
        listSettings.add(new AdapterDataPadding(25));
        listSettings.add(new AdapterDataAppointmentTreatmentSeparator());
        listSettings.add(new AdapterDataPadding(25));

        listSettings.add(new AdapterDataAccountSettingsTitle(getString(R.string.suggerimenti_personalizzati)));
        listSettings.add(new AdapterDataPadding(16));

        listSettings.add(new AdapterDataSignupNewTos2(new SignupNewTos2Value(getString(R.string.signup_tos_3), profilationAcceptedAt)));
        listSettings.add(new AdapterDataPadding(25));
        listSettings.add(new AdapterDataAppointmentTreatmentSeparator());

        // The provider is trimmed and lowercased before the comparison, so values such as "
        // Facebook" hide the password row. A null provider shows the row.
        if(UserSingleton.getInstance(getContext()).getLastLogin().getUser().getProvider() == null || !UserSingleton.getInstance(getContext()).getLastLogin().getUser().getProvider().trim().toLowerCase().equals("facebook")) {
            listSettings.add(new AdapterDataAccountPassword(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openChangePassword();
                }
            }));
            listSettings.add(new AdapterDataAppointmentTreatmentSeparator());
        }
        listSettings.add(new AdapterDataAccountDelete(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserDelete();
            }
        }));
        listSettings.add(new AdapterDataAppointmentTreatmentSeparator());
        listSettings.add(new AdapterDataAccountLogoutButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        }));
    }

    /**
     * Clears the session through UserSingleton. If the host activity implements IAuthActivity, it
     * then asks that activity to return home.
     */
    private void logout() {
        UserSingleton.getInstance(getContext()).logout(getContext());
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                if(value instanceof IAuthActivity) {
                    ((IAuthActivity)value).goHomeFromLogout();
                }
            }
        });
    }

    private void saveAccount() {
        saveAccount(false);
    }

    /**
     * Hides the keyboard and starts from the values stored in profileResult. It then overrides
     * them with the toggle values whenever the settings list has been built. The name, phone,
     * birthday and gender values are added before updateProfile sends everything in one request.
     */
    private void saveAccount(boolean isBirthday) {
        hideSoftInputBase();

        Boolean value = profileResult.getShouldReceiveEmailNotifications();
        Boolean value2 = profileResult.getShouldReceiveSmsNotifications();
        Boolean value3 = profileResult.getShouldReceivePushNotifications();
        Boolean value4_1 = profileResult.getShouldReceiveMarketingEmailNotifications();
        Boolean value4_2 = profileResult.getShouldReceiveMarketingSmsNotifications();
        Boolean value4_3 = profileResult.getShouldReceiveMarketingPushNotifications();
        Boolean value5 = profileResult.getProfilationAcceptedAt() != null;
        // listSettings is built together with the first non-null profile list, so from then on the
        // toggle LiveData hold current values.
        if(listSettings != null) {
            value2 = shouldReceiveSmsNotifications.getValue();
            value = shouldReceiveEmailNotifications.getValue();
            value3 = shouldReceivePushNotifications.getValue();
            // If marketing consent is unchecked or null, all three marketing channels are sent as
            // false. If consent was already on the server, the chosen channels are sent. If
            // consent is new, all three are sent as true.
            if(marketingCommunicationsAcceptedAt.getValue() == null || !marketingCommunicationsAcceptedAt.getValue()) {
                value4_1 = false;
                value4_2 = false;
                value4_3 = false;
            } else if(profileResult.getMarketingCommunicationsAcceptedAt() != null) {
                value4_1 = shouldReceiveMarketingEmailNotifications.getValue();
                value4_2 = shouldReceiveMarketingSmsNotifications.getValue();
                value4_3 = shouldReceiveMarketingPushNotifications.getValue();
            } else {
                value4_1 = true;
                value4_2 = true;
                value4_3 = true;
            }
            // profilationAcceptedAt can still be null here when no value was ever posted.
            value5 = profilationAcceptedAt.getValue();
        }

        String name = nomeCognomeTextValue.getValue().getValue();

        if(name == null) {
            name = "";
        }

        // For "Anna Maria Rossi" the first space is at index 4, giving "Anna" and "Maria Rossi".
        // Without a space, indexOf returns -1 and substring(0, -1) throws, so firstName stays ""
        // and the whole name becomes lastName. For "" both parts stay empty.
        int indexOfSpace = name.indexOf(" ");

        String firstName = "";
        try {
            firstName = name.substring(0, indexOfSpace);
        } catch (Exception e) {

        }
        String lastName = "";
        try {
            if(name.length() > indexOfSpace+1) {
                lastName = name.substring(indexOfSpace + 1);
            }
        } catch (Exception e) {

        }

        // The phone is sent as "+" + prefix + number, for example "+39" + "123456", only when the
        // number is not empty. Otherwise null is sent.
        boolean hasPhone = phone.getValue() != null && !phone.getValue().equals("");

        String revertDate = null;
        boolean isDateValid = false;
        // The input is expected as "DD / MM / YYYY"-like text of at least 10 characters: day at
        // 0-1, month at 3-4, year from index 6 on. For "05/11/1990" it sends revertDate
        // "1990/11/05". A non-numeric tail counts as an invalid date.
        if(birthdayTextValue.getValue() != null && birthdayTextValue.getValue().getValue() != null && birthdayTextValue.getValue().getValue().length() >= 10) {
            if(birthdayTextValue.getValue().getValue().length() >= 10) {
                String day = birthdayTextValue.getValue().getValue().substring(0, 2);
                String month = birthdayTextValue.getValue().getValue().substring(3, 5);
                int anno = parseYear(birthdayTextValue.getValue().getValue().substring(6));
                if(anno > 1900) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        sdf.setLenient(false);
                        Date date = sdf.parse(birthdayTextValue.getValue().getValue().substring(6) + "-" + month + "-" + day);
                        isDateValid = (date != null && date.before(new Date()));

                        // revertDate is set only for a valid date, so an invalid or empty birthday
                        // is sent as null.
                        if (isDateValid) {
                            revertDate = birthdayTextValue.getValue().getValue().substring(6) + "/" + month + "/" + day;
                        }
                    } catch (Exception e) {
                        isDateValid = false;
                    }
                }
            }
        }

        // Only a save started from the birthday field is aborted by an invalid date. Saves from
        // other triggers continue and send a null birthday.
        if(isBirthday && !isDateValid) {
            return;
        }

        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();
        // The email is taken from profileResult and not from the email field.
        APIClientManager.getInstance().updateProfile(getContext(), profileResult.getEmail(), firstName, lastName, hasPhone ? "+" + phone_prefix.getValue() + phone.getValue() : null, addressTextValue.getValue().getValue(), revertDate, value, value2, value3, value4_1, value4_2, value4_3, value5, gender.getValue(), new ResultsErrorListener<ProfileResult, ErrorRegistrationsResult>() {
            @Override
            public void onSuccess(ProfileResult result, ErrorRegistrationsResult errorBody) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                if (result != null) {
                    loadingContainer.setVisibility(View.GONE);
                    loadingFullscreenView.stopAnimation();
                    // Replacing profileResult makes later observer comparisons use the saved
                    // state. The marketing channels are posted again so the toggles show what the
                    // server stored.
                    profileResult = result;
                    shouldReceiveMarketingSmsNotifications.postValue(profileResult.getShouldReceiveMarketingSmsNotifications());
                    shouldReceiveMarketingEmailNotifications.postValue(profileResult.getShouldReceiveMarketingEmailNotifications());
                    shouldReceiveMarketingPushNotifications.postValue(profileResult.getShouldReceiveMarketingPushNotifications());
                    updateList();
                    ErrorKb.errorSubject.onNext(getString(R.string.profilo_aggiornato_correttamente));
                    // Clears any KO status left on the birthday field by the live check.
                    birthdayTextValue.getStatus().postValue(EditTextValue.Status.NONE);
                } else {
                    // When there is no result, the server's error string is shown, or the generic
                    // message when the string is null. The list is rebuilt, while profileResult
                    // keeps its previous value.
                    if (errorBody == null) {
                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                    } else {
                        ErrorKb.errorSubject.onNext(errorBody.getErrorString() == null ? getString(R.string.problemi_di_comunicazione) : errorBody.getErrorString());
                    }
                    loadingContainer.setVisibility(View.GONE);
                    loadingFullscreenView.stopAnimation();
                    updateList();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }

                // On a transport failure the message is shown and the loader hidden, but the list
                // is not rebuilt.
                ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                loadingContainer.setVisibility(View.GONE);
                loadingFullscreenView.stopAnimation();
            }
        });
    }

    /**
     * Shared failure handler for deleteBooking. It checks attachment before touching the loader.
     */
    private void networkFailure() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) {
            return;
        }

        loadingContainer.setVisibility(View.GONE);
        loadingFullscreenView.stopAnimation();
        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
    }

    /**
     * Shows the loader and deletes the booking identified by token through the booking module's
     * client. A successful delete continues in reloadAppointments.
     */
    private void deleteBooking(String token) {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();
        com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(getContext()).deleteBooking(token, new ResultsListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                reloadAppointments();
            }

            @Override
            public void onFailure(Throwable t) {
                networkFailure();
            }
        });
    }

    /**
     * The returned appointment list is not used. A successful load only hides the loader, while a
     * failed load shows an error and leaves the screen.
     */
    private void reloadAppointments() {
        APIClientManager.getInstance().appointments(getContext(), new ResultsErrorListener<List<AppointmentsResult>, ErrorResult>() {
            @Override
            public void onSuccess(List<AppointmentsResult> appointmentsList, ErrorResult errorBody) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                loadingContainer.setVisibility(View.GONE);
                loadingFullscreenView.stopAnimation();
            }

            @Override
            public void onFailure(Throwable t) {
                FragmentActivity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }
                ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                goBack();
            }
        });
    }

    /**
     * Opens the delete-user navigation graph as a modal.
     */
    private void openUserDelete() {
        modalFragment(R.id.uala_delete_user_graph);
    }

    /**
     * Opens the change-password navigation graph as a modal.
     */
    private void openChangePassword() {
        modalFragment(R.id.uala_change_password_graph);
    }

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof BaseFragment) {
            return ((BaseFragment) parentFragment).overlayElementList();
        }
        return super.overlayElementList();
    }
}
