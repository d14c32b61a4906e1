/*
 * Shows the account screen in one of two forms, picked once from the login state when the view is
 * built. Logged out, it fills the inherited recycler list with a login prompt, a login button and
 * a language row; a subscription to locale triggers rebuilds that list. Logged in, it hides the
 * list and builds a ViewPager2 of account tabs with a MagicIndicator title strip. It then requests
 * the profile to fill the top bar, and chains domain data into a wallet request to put a balance
 * badge on the wallet tab. An optional ARG_GO_TO argument is read once in onCreate and applied
 * after layout to preselect a tab.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.evvovel.auth.R;
import com.evvovel.auth.UALAAuth;
import com.evvovel.auth.adapter.data.ButtonValue;
import com.evvovel.auth.adapter.data.SettingsLanguageValue;
import com.evvovel.auth.adapter.model.AdapterDataButtonYellow;
import com.evvovel.auth.adapter.model.AdapterDataSettingsLanguage;
import com.evvovel.auth.component.AccountTopBar;
import com.evvovel.auth.fragment.support.AccountPagerAdapter;
import com.evvovel.auth.fragment.support.pager.AccountPagerTitleView;
import com.evvovel.auth.fragment.support.pager.AccountPagerValue;
import com.evvovel.auth.fragment.support.pager.AccountPagerValueEnum;
import com.evvovel.auth.fragment.support.pager.ViewPager2Helper;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.net.model.wallet.WalletResponse;
import com.evvovel.booking.utils.Boxing;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.utils.NumberUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.grandcentrix.tray.AppPreferences;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class Account2020Fragment extends BridgeDefaultMListFragment {

    /**
     * Argument key; its value is read back as a serialized AccountPagerValueEnum.
     */
    public final static String ARG_GO_TO = "ARG_GO_TO";
    /**
     * Null means no pending jump. Otherwise it holds the requested tab until the post in initView
     * applies it and resets the field to null.
     */
    private Boxing<AccountPagerValueEnum> argGoTo = null;

    private ProfileResult profileResult;
    private Disposable localeDisposable;

    /**
     * Only looked up in the logged-in branch, so it stays null on the logged-out screen.
     */
    private AccountTopBar accountTopBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read and then cleared. A later onCreate on the same bundle therefore finds
        // it empty and does not repeat the jump. Any non-empty bundle is treated as carrying
        // ARG_GO_TO.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            argGoTo = new Boxing<>((AccountPagerValueEnum) getArguments().getSerializable(ARG_GO_TO));
            getArguments().clear();
        }
        // On every locale trigger, the list is rebuilt only while logged out. The logged-in layout
        // hides the list, so rebuilding it there would change nothing visible.
        localeDisposable = LocaleKb.localeTriggerSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean trigger) throws Exception {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, final Context context) {
                        if (!UserSingleton.getInstance(getContext()).isLoggedIn()) {
                            updateList();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_account_2020;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        final View mRecyclerView = view.findViewById(getRecyclerViewResourceId());
        // The login state is checked only here. Logging in or out later does not switch this view
        // between its two forms.
        final boolean loggato = UserSingleton.getInstance(getContext()).isLoggedIn();
        if (!loggato) {
            mRecyclerView.setVisibility(View.VISIBLE);
            updateList();
        } else {
            mRecyclerView.setVisibility(View.GONE);

            final List<AccountPagerValue> accountPagerTitleValues = new ArrayList<>();
            // Kept in a field even when it is not added to the tab list, so updateWalletBadge can
            // change its badge in place.
            walletPagerValue = new AccountPagerValue(getString(R.string.wallet_title), AccountPagerValueEnum.wallet);
            accountPagerTitleValues.add(new AccountPagerValue(getString(R.string.prenotazioni_title), AccountPagerValueEnum.reservations));
            accountPagerTitleValues.add(new AccountPagerValue(getString(R.string.ordini_title), AccountPagerValueEnum.orders));
            // Tab order: reservations, orders, then wallet and coupon only when isFunkmartini is
            // false, and profile last. With isFunkmartini set, the list has three tabs instead of
            // five.
            if (!UALAAuth.isFunkmartini) {
                accountPagerTitleValues.add(walletPagerValue);
                accountPagerTitleValues.add(new AccountPagerValue(getString(R.string.buoni_title), AccountPagerValueEnum.coupon));
            }
            accountPagerTitleValues.add(new AccountPagerValue(getString(R.string.profilo_title), AccountPagerValueEnum.profile));
            accountTopBar = view.findViewById(R.id.uala_auth_fragment_account_2020_account_topbar);
            accountTopBar.settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushFragment(R.id.settingsFragment);
                }
            });
            // The settings button, which pushes settingsFragment, is hidden unless isMultilanguage
            // is set.
            if (!UALAAuth.isMultilanguage) {
                accountTopBar.settings.setVisibility(View.GONE);
            }
            final Context context = getContext();
            if (context != null) {
                // Both callbacks check isAdded and the activity first, because the response can
                // arrive after the fragment is detached. A success with no profile publishes the
                // error, if there is one, and leaves the screen with goBack.
                APIClientManager.getInstance().profile(context, new ResultsErrorListener<ProfileResult, ErrorResult>() {
                    @Override
                    public void onSuccess(ProfileResult _profileResult, ErrorResult errorResult) {
                        FragmentActivity activityFragmentManager = getActivity();
                        if (isAdded() && activityFragmentManager != null) {
                            if (_profileResult != null) {
                                profileResult = _profileResult;
                                accountTopBar.setTopBar(profileResult);
                            } else if (errorResult != null) {
                                ErrorKb.errorSubject.onNext(errorResult.getError());
                                goBack();
                            } else {
                                goBack();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        FragmentActivity activityFragmentManager = getActivity();
                        if (isAdded() && activityFragmentManager != null) {
                            // A transport failure shows the communication-problem string and also
                            // leaves the screen.
                            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                            goBack();
                        }
                    }
                });
            }
            final ViewPager2 mViewPager = view.findViewById(R.id.view_pager);
            // Pages are owned by the child fragment manager and tied to this fragment's lifecycle.
            adapter = new AccountPagerAdapter(getChildFragmentManager(), getLifecycle(), accountPagerTitleValues);
            mViewPager.setAdapter(adapter);
            final MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator);
            final CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // With adjust mode off, titles keep their own widths instead of being stretched to
            // fill the strip.
            commonNavigator.setAdjustMode(false);
            // Stored in a field so updateWalletBadge can call notifyDataSetChanged and redraw the
            // titles. getCount reads the same list that feeds the pager, so titles and pages stay
            // in step.
            magicAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return accountPagerTitleValues.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    AccountPagerTitleView accountPagerTitleView = new AccountPagerTitleView(context);
                    accountPagerTitleView.setValue(accountPagerTitleValues.get(index));
                    accountPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on a title selects its page. ViewPager2Helper.bind below links
                            // the indicator and the pager.
                            mViewPager.setCurrentItem(index);
                        }
                    });
                    return accountPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    linePagerIndicator.setColors(StaticCache.getInstance(context).uala_green);
                    return linePagerIndicator;
                }
            };
            commonNavigator.setAdapter(magicAdapter);
            magicIndicator.setNavigator(commonNavigator);
            ViewPager2Helper.bind(magicIndicator, mViewPager);
            if (getContext() != null) {
                // Domain data is requested first, and wallets only once it has arrived. The
                // country list is needed to map the wallet's country to a currency.
                com.evvovel.common.net.APIClientManager.getInstance().domainData(getContext(), new ResultsListener<DomainDataResult>() {
                    @Override
                    public void onSuccess(final DomainDataResult domainDataResult) {
                        FragmentActivity activityFragmentManager = getActivity();
                        if (isAdded() && activityFragmentManager != null && getContext() != null && domainDataResult != null) {
                            com.evvovel.auth.net.APIClientManager.getInstance().wallets(getContext(), new ResultsErrorListener<WalletResponse, ErrorResult>() {
                                @Override
                                public void onSuccess(WalletResponse walletResponse, ErrorResult errorResult) {
                                    FragmentActivity activityFragmentManager = getActivity();
                                    if (isAdded() && activityFragmentManager != null && walletResponse != null) {
                                        // Defaults to eur. The loop does not break, so if several
                                        // countries share the id, the last match wins.
                                        String isoCode = "eur";
                                        for(Country country : domainDataResult.getCountries()) {
                                            if (country.getId().equals(walletResponse.getCountryId())) {
                                                isoCode = country.getCurrencyIsoCode();
                                            }
                                        }
                                        // intValue divided by 100d keeps the cents. For example,
                                        // 1250 cents becomes 12.5, which is formatted with the
                                        // chosen ISO code.
                                        updateWalletBadge(NumberUtils.getCurrencyMap(walletResponse.getResidualAmountCents().intValue() / 100d, isoCode));
                                    }
                                }

                                // Failures in either request are ignored, so the wallet tab simply
                                // shows no badge.
                                @Override
                                public void onFailure(Throwable e) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }
            // For history and appointment_last_rebook, a flag is written to AppPreferences under a
            // ReservationPagerFragment key. Exceptions are swallowed, so a preference failure does
            // not stop the view setup.
            if (argGoTo != null) {
                switch (argGoTo.value) {
                    case history:
                        try {
                            AppPreferences appPreferences = new AppPreferences(context);
                            appPreferences.put(ReservationPagerFragment.OPEN_YELLOW_PASS_HISTORY, true);
                        } catch (Exception e) {
                        }
                        break;
                    case appointment_last_rebook:
                        try {
                            AppPreferences appPreferences = new AppPreferences(context);
                            appPreferences.put(ReservationPagerFragment.OPEN_APPOINTMENT_LAST_REBOOK, true);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
            // Deferred with post, so setCurrentItem runs after this initView call has set the
            // pager's adapter and bound the indicator.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (argGoTo != null) {
                        // Every reservation-related value selects page 0. Orders, wallet, coupon
                        // and profile select 1, 2, 3 and 4, matching their positions in the
                        // five-tab list.
                        switch (argGoTo.value) {
                            case history:
                                mViewPager.setCurrentItem(0);
                                break;
                            case appointment_last_rebook:
                                mViewPager.setCurrentItem(0);
                                break;
                            case reservations:
                                mViewPager.setCurrentItem(0);
                                break;
                            case orders:
                                mViewPager.setCurrentItem(1);
                                break;
                            case wallet:
                                mViewPager.setCurrentItem(2);
                                break;
                            case coupon:
                                mViewPager.setCurrentItem(3);
                                break;
                            case profile:
                                mViewPager.setCurrentItem(4);
                                break;
                            case appointment_last_rate:
                                mViewPager.setCurrentItem(0);
                                break;
                        }
                        // Reset here so the jump happens only once.
                        argGoTo = null;
                    }
                }
            });
        }
    }
    private AccountPagerValue walletPagerValue;
    /**
     * A badge is applied only when the logged-in tabs exist. walletPagerValue and magicAdapter are
     * both set in that branch, so the null check on the first also guards the second. The first
     * non-null badge is stored and the title strip is redrawn.
     */
    public void updateWalletBadge(String badge) {
        if (walletPagerValue != null && (badge != null || walletPagerValue.getBadge() != null)) {
            if (walletPagerValue.getBadge() == null && badge != null) {
                walletPagerValue.setBadge(badge);
                magicAdapter.notifyDataSetChanged();
            } else if (walletPagerValue.getBadge() != null && walletPagerValue.getBadge().equalsIgnoreCase(badge)) {
                walletPagerValue.setBadge(badge);
                magicAdapter.notifyDataSetChanged();
            }
        }
    }
    private AccountPagerAdapter adapter;
    private CommonNavigatorAdapter magicAdapter;

    /**
     * Disposes the locale subscription, so triggers stop reaching this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(localeDisposable != null) {
            localeDisposable.dispose();
        }
    }

    @Override
    protected int getRecyclerViewResourceId() {
        // The inherited list uses this ID. initView shows or hides the same view depending on the
        // login state.
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Builds the logged-out list from top to bottom: a title, a body text, the login button, a
        // colored separator band, a settings heading and the language row. The padding rows space
        // them out. Each text gets 25dp side margins converted to pixels.
        List<AdapterDataGenericElement> adapterDataGenericElements = new ArrayList<>();
        adapterDataGenericElements.add(new AdapterDataPadding(20));

        String string = getString(R.string.profile_not_logged_in_title);
        TextValue textValue = new TextValue(string, FontKb.getInstance().SemiboldFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 25f), SizeUtils.dipToPixelsInt(getContext(), 25f), 0, 0, null, false, 28, 2);
        adapterDataGenericElements.add(new AdapterDataText(textValue));

        adapterDataGenericElements.add(new AdapterDataPadding(32));

        string = getString(R.string.profile_not_logged_in_text);
        textValue = new TextValue(string, FontKb.getInstance().RegularFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 25f), SizeUtils.dipToPixelsInt(getContext(), 25f), 0, 0, null, false, 21, 2);
        adapterDataGenericElements.add(new AdapterDataText(textValue));

        adapterDataGenericElements.add(new AdapterDataPadding(30));

        string = getString(R.string.accedi);
        ButtonValue buttonValue = new ButtonValue(string, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, final Context context) {
                        // Opens the authentication graph as a modal.
                        modalFragment(R.id.uala_auth_graph);
                    }
                });
            }
        });
        adapterDataGenericElements.add(new AdapterDataButtonYellow(buttonValue));

        adapterDataGenericElements.add(new AdapterDataPadding(30));

        adapterDataGenericElements.add(new AdapterDataPadding(20, R.color.uala_auth_separator));

        adapterDataGenericElements.add(new AdapterDataPadding(35));

        string = getString(R.string.impostazioni_title);
        textValue = new TextValue(string, FontKb.getInstance().SemiboldFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 25f), SizeUtils.dipToPixelsInt(getContext(), 25f), 0, 0, null, false, 16, 2);
        adapterDataGenericElements.add(new AdapterDataText(textValue));

        adapterDataGenericElements.add(new AdapterDataPadding(35));

        // A copy of the current configuration supplies the locale shown in the language row.
        Configuration config = getContext().getResources().getConfiguration();
        final Locale configLocale = new Configuration(config).locale;
        SettingsLanguageValue settingsLanguageValue = new SettingsLanguageValue(configLocale, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                // The bottom sheet needs the support fragment manager, so it opens
                                // only from a FragmentActivity. It receives this fragment as its
                                // parent, and both dismiss and close call reloadOverlays.
                                if (activity instanceof FragmentActivity) {
                                    SelectLanguageFragment selectLanguageFragment = SelectLanguageFragment.newInstance();
                                    selectLanguageFragment.parent = Account2020Fragment.this;
                                    selectLanguageFragment.setListener(new BottomSheetDialogBaseFragment.BottomSheetDialogBaseFragmentListener() {
                                        @Override
                                        public void onDismiss() {
                                            reloadOverlays();
                                        }

                                        @Override
                                        public void onClose() {
                                            reloadOverlays();
                                        }
                                    });
                                    selectLanguageFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "SelectLanguageFragment_sheet");
                                }
                            }
                        });
                    }
                });
            }
        });
        adapterDataGenericElements.add(new AdapterDataSettingsLanguage(settingsLanguageValue));

        adapterDataGenericElements.add(new AdapterDataPadding(35));

        return adapterDataGenericElements;
    }

}
