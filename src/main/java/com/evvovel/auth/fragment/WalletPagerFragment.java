/*
 * Loads domain data and then the user's wallet, shows a loading overlay until they arrive, and
 * renders one wallet card that opens the detail sheet when tapped. The two requests run in
 * sequence: the wallet call starts only after domain data succeeds while the fragment is still
 * attached. On success it also pushes the balance, in the wallet country's currency, to the parent
 * when that parent is an Account2020Fragment. Network failures hide the overlay and post the
 * generic communication message, a server error result posts its own error, and overlays come from
 * the parent fragment when it is a BaseFragment.
 */
package com.evvovel.auth.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.WalletValue;
import com.evvovel.auth.adapter.model.AdapterDataWallet;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.wallet.WalletResponse;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletPagerFragment extends BridgeDefaultMListFragment {

    private FrameLayout loadingContainer;
    private BounceCircles loadingFullscreenView;
    private DomainDataResult domainDataResult;
    private WalletResponse walletResult;

    /**
     * Reused between calls: getList clears and refills this same list rather than creating a new
     * one.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    public static WalletPagerFragment newInstance() {
        return new WalletPagerFragment();
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Cleared first so repeated updateList calls never show more than one wallet card.
        mList.clear();

        // The card appears only once both the domain data and the wallet have loaded; before that
        // the list is empty.
        if (domainDataResult != null && walletResult != null) {
            mList.add(new AdapterDataWallet(new WalletValue(domainDataResult, walletResult, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            })));
        }

        return mList;
    }

    private void openDetail() {
        // Needs an activity for its fragment manager, and both loaded objects for the sheet's
        // arguments.
        if (getActivity() == null || domainDataResult == null || walletResult == null) {
            return;
        }
        WalletDetailFragment fragment = WalletDetailFragment.newInstance(walletResult, domainDataResult);
        // Overlays are reloaded whether the sheet is dismissed or closed.
        fragment.setListener(new BottomSheetDialogBaseFragment.BottomSheetDialogBaseFragmentListener() {
            @Override
            public void onDismiss() {
                reloadOverlays();
            }

            @Override
            public void onClose() {
                reloadOverlays();
            }
        });
        fragment.show(getActivity().getSupportFragmentManager(), "WalletDetailFragment_sheet");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_wallet;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        loadingContainer = rootView.findViewById(R.id.fragment_wallet_loading_container);
        loadingFullscreenView = rootView.findViewById(R.id.fragment_wallet_fullscreen_loading);
        // The overlay is shown as soon as the view exists and is hidden by the wallet success path
        // or by networkFailure.
        loadingContainer.setVisibility(View.VISIBLE);
        loadingFullscreenView.startAnimation();

        if (getContext() != null) {
            com.evvovel.common.net.APIClientManager.getInstance().domainData(getContext(), new ResultsListener<DomainDataResult>() {
                @Override
                public void onSuccess(DomainDataResult domainDataResult) {
                    // Stored before the attachment check, so the domain data is kept even if the
                    // fragment has been detached by then.
                    WalletPagerFragment.this.domainDataResult = domainDataResult;

                    FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null && getContext() != null) {
                        // Requested only after domain data is in place, since the currency lookup
                        // below and the wallet card both need it.
                        APIClientManager.getInstance().wallets(getContext(), new ResultsErrorListener<WalletResponse, ErrorResult>() {
                            @Override
                            public void onSuccess(WalletResponse walletResponse, ErrorResult errorResult) {
                                FragmentActivity activity = getActivity();
                                if (isAdded() && activity != null) {
                                    // A null wallet falls through to the error result, or to the
                                    // generic failure when that is null too.
                                    if (walletResponse != null) {
                                        WalletPagerFragment.this.walletResult = walletResponse;
                                        loadingContainer.setVisibility(View.GONE);
                                        loadingFullscreenView.stopAnimation();
                                        // The list is rebuilt after walletResult is set, so
                                        // getList now includes the card.
                                        updateList();
                                        // Same lookup as in WalletDetailFragment: defaults to eur
                                        // and takes the last country whose id matches the
                                        // wallet's.
                                        String currency = "eur";
                                        for (Country c : WalletPagerFragment.this.domainDataResult.getCountries()) {
                                            if (c.getId().equals(walletResponse.getCountryId())) {
                                                currency = c.getCurrencyIsoCode();
                                            }
                                        }

                                        // The badge gets the residual amount in currency units,
                                        // divided by 100. as floating point, so 1250 cents becomes
                                        // 12.5 before it is passed to NumberUtils.getCurrencyMap.
                                        Fragment fragment = getParentFragment();
                                        if (fragment instanceof Account2020Fragment) {
                                            ((Account2020Fragment) fragment).updateWalletBadge(NumberUtils.getCurrencyMap(walletResponse.getResidualAmountCents().intValue() / 100., currency));
                                        }
                                    } else {
                                        // A server error result posts its own error text instead
                                        // of the generic message.
                                        if (errorResult != null) {
                                            ErrorKb.errorSubject.onNext(errorResult.getError());
                                        } else {
                                            networkFailure();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                FragmentActivity activity = getActivity();
                                if (isAdded() && activity != null) {
                                    // On a failed request the loading overlay is hidden and the
                                    // error is posted.
                                    networkFailure();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    FragmentActivity activity = getActivity();
                    if (isAdded() && activity != null) {
                        networkFailure();
                    }
                }
            });
        }
    }

    /**
     * Checks attachment again because its callers are async callbacks, and getString and the views
     * need an attached fragment.
     */
    private void networkFailure() {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            loadingContainer.setVisibility(View.GONE);
            loadingFullscreenView.stopAnimation();
            ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
        }
    }

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).overlayElementList();
        } else {
            return super.overlayElementList();
        }
    }
}
