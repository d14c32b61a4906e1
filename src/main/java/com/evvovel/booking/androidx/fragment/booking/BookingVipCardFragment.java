/*
 * Shows a bottom sheet where the user picks one VIP card promotion for a venue and buys it.
 * newInstance packs the promotion list and venue into arguments, onCreate unpacks them once, and
 * the @State fields carry them across recreation through Bridge. getList builds an info row plus a
 * horizontal strip of one box per promotion. Tapping a box posts its id to the selected LiveData,
 * which switches between the enabled and disabled add buttons. Pressing add requests the profile,
 * then sends the user to login, to phone verification, or to BuyMarketingPromotionSupport for the
 * purchase.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.livefront.bridge.Bridge;
import com.evvovel.auth.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.VipCardBoxValue;
import com.evvovel.booking.androidx.adapter.data.booking.VipCardInfoValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVipCardBox;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVipCardInfo;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.fragment.AppBaseFragment;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyMarketingPromotionParameter;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.support.BuyMarketingPromotionSupport;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;
import com.evvovel.common.model.error.ErrorResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.net.APIClientManager;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;

import icepick.State;
import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingVipCardFragment extends BottomSheetDialogMListFragment {
    public static final String ARG_VALUE = "ARG_VALUE";
    public static final String ARG_VENUE = "ARG_VENUE";

    /**
     * Promotions offered in the sheet; getList and the add button both iterate it, so onCreate
     * must have set it before the view is built.
     */
    @State
    ArrayList<GetMarketingPromotionsResult> vipCard;
    @State
    SingleVenueResult venue;

    /**
     * Id of the chosen promotion, null until a box is tapped; it is handed to every box row and
     * decides which add button is shown.
     */
    private MutableLiveData<Integer> selected = new MutableLiveData<>();
    private View add;
    private View addDisabled;
    /**
     * Toggled by the info row's click and handed to that row; a null value counts as false.
     */
    private MutableLiveData<Boolean> vipCardVisibile = new MutableLiveData<>();

    /**
     * Set by the caller and passed to BuyMarketingPromotionSupport when a purchase starts; it is
     * not part of the saved state.
     */
    public BaseFragment parent;

    @Override
    public void onStart() {
        super.onStart();
        // When no dialog is present, the height change is skipped but the peek height is still set
        // below.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The sheet's container is stretched to full height each time the fragment starts.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View view = getView();
        // Posting waits until the view has been laid out, so its measured height is known; using
        // that height as the peek height shows all of the content when the sheet opens.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    /**
     * Example: two promotions give a strip of padding, box, padding, box, padding, closing
     * padding, six items in all.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> toreturn = new ArrayList<>();
        toreturn.add(new AdapterDataVipCardInfo(
                new VipCardInfoValue(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag, treating null as false: null or false becomes true, true
                        // becomes false.
                        vipCardVisibile.postValue(!(vipCardVisibile.getValue() != null &&  vipCardVisibile.getValue()));
                    }
                }, vipCardVisibile)
        ));
        List<AdapterDataGenericElement> promo = new ArrayList<>();
        // Padding rows go before the first box, after each box and at the end of the strip.
        promo.add(new AdapterDataPadding(20, true));
        for (GetMarketingPromotionsResult marketingPromotionsResult: vipCard) {
            final GetMarketingPromotionsResult promotion = marketingPromotionsResult;
            // Currency defaults to eur; when domain data is available, the ISO code of the country
            // whose id matches the promotion's country id replaces it, and since the loop has no
            // break the last match wins.
            String currency = "eur";
            DomainDataResult domainDataResult = APIClientManager.getInstance().getDomainData(getContext());
            if (domainDataResult != null) {
                for (Country c: domainDataResult.getCountries()) {
                    if (c.getId().equals(marketingPromotionsResult.getCountryId())) {
                        currency = c.getCurrencyIsoCode();
                    }
                }
            }
            AdapterDataVipCardBox vipCardBox = new AdapterDataVipCardBox(
                    new VipCardBoxValue(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each box captures its own promotion, so its click posts that
                                    // promotion's id.
                                    selected.postValue(promotion.getId());
                                }
                            }, selected, marketingPromotionsResult, currency));
            promo.add(vipCardBox);
            promo.add(new AdapterDataPadding(15, true));
        }
        promo.add(new AdapterDataPadding(5, true));
        // All boxes go into one horizontal list row, placed after the info row.
        AdapterDataHorizontalRecyclerView r = new AdapterDataHorizontalRecyclerView(promo);
        toreturn.add(r);
        return toreturn;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_2020_fragment_vip_card;
    }

    public static BookingVipCardFragment newInstance(SingleVenueResult venue, List<GetMarketingPromotionsResult> vipCard) {
        BookingVipCardFragment fragment = new BookingVipCardFragment();
        Bundle args = new Bundle();
        // An ArrayList is passed as is; any other List is copied into one, because
        // putParcelableArrayList takes an ArrayList.
        if (vipCard instanceof ArrayList) {
            args.putParcelableArrayList(ARG_VALUE, (ArrayList<? extends Parcelable>) vipCard);
        } else {
            args.putParcelableArrayList(ARG_VALUE, new ArrayList<GetMarketingPromotionsResult>(vipCard));
        }
        args.putParcelable(ARG_VENUE, venue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootview) {
        super.initView(rootview);
        TextView cancel = rootview.findViewById(R.id.cancel);
        cancel.setTypeface(FontKb.getInstance().SemiboldFont());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView addTex = rootview.findViewById(R.id.addText);
        addTex.setTypeface(FontKb.getInstance().SemiboldFont());
        addDisabled = rootview.findViewById(R.id.addDisabled);
        add = rootview.findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {

                        GetMarketingPromotionsResult selectedResult = null;
                        // The selected id is matched against the offered promotions; with no
                        // selection, or an id not found in vipCard, the click does nothing.
                        Integer selectedId = selected.getValue();
                        if (selectedId != null) {
                            for (GetMarketingPromotionsResult getMarketingPromotionsResult : vipCard) {
                                if (getMarketingPromotionsResult.getId().equals(selectedId)) {
                                    selectedResult = getMarketingPromotionsResult;
                                    break;
                                }
                            }
                            if (selectedResult == null) { return; }
                            // The chosen promotion is copied to a final local so the nested
                            // callbacks can capture it.
                            final GetMarketingPromotionsResult selectedResultFinal = selectedResult;
                            isReady(new ActivityContextCallable() {
                                @Override
                                public void call(Activity activity, Context context) {
                                    // The progress dialog is cancelled on every path that ends
                                    // here, or handed to BuyMarketingPromotionSupport on the
                                    // purchase path.
                                    NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);
                                    // For a logged-in user the profile is requested first, and
                                    // login state is read again once it answers.
                                    if (com.evvovel.auth.kb.UserSingleton.getInstance(context).isLoggedIn()) {
                                        com.evvovel.auth.net.APIClientManager.getInstance().profile(context, new ResultsErrorListener<ProfileResult, ErrorResult>() {
                                            @Override
                                            public void onSuccess(ProfileResult profileResult, ErrorResult errorResult) {
                                                isReady((activity1, context1) -> {
                                                    if (com.evvovel.auth.kb.UserSingleton.getInstance(context1).isLoggedIn()) {
                                                        // A user whose state string is "unconfirmed" has to
                                                        // verify before buying.
                                                        boolean shouldVerify = com.evvovel.auth.kb.UserSingleton.getInstance(context1).getLastLogin().getUser().getState().equals("unconfirmed");
                                                        // The phone counts as unknown when it is null, blank
                                                        // after trimming, or equal to one fixed placeholder
                                                        // literal.
                                                        boolean unknownPhone = com.evvovel.auth.kb.UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone() == null;
                                                        if (!unknownPhone) {
                                                            unknownPhone = com.evvovel.auth.kb.UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone().trim().equals("") || com.evvovel.auth.kb.UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone().trim().equals("0123456");
                                                        }
                                                        // Verification opens the phone-verify graph as a
                                                        // modal, with flags telling it whether to verify and
                                                        // that the flow did not start from a booking.
                                                        if (unknownPhone || shouldVerify) {
                                                            dialog.cancel();
                                                            Bundle args = new Bundle();
                                                            args.putBoolean("ARG_SHOULD_VERIFY", shouldVerify);
                                                            args.putBoolean("ARG_FROM_BOOKING", false);
                                                            args.putString("ARG_CURRENT_PHONE", com.evvovel.auth.kb.UserSingleton.getInstance(context1).getLastLogin().getUser().getPhone());
                                                            modalFragment(R.id.uala_phone_verify_graph, args);
                                                            // The sheet is dismissed after the modal opens,
                                                            // leaving the verification flow on screen.
                                                            dismiss();
                                                        } else {
                                                            // The purchase receives the parent fragment, the
                                                            // still-open progress dialog, the venue, the literal
                                                            // 1 and the chosen promotion; the sheet closes only
                                                            // on success, and a failure leaves it open.
                                                            BuyMarketingPromotionSupport.startWith(parent, dialog, venue, 1, selectedResultFinal, selectedResultFinal.getVenueId(), new BuyMarketingPromotionParameter(selectedResultFinal.getId()), new ResultsListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    dismiss();
                                                                }

                                                                @Override
                                                                public void onFailure(Throwable t) { }
                                                            });
                                                        }
                                                    } else {
                                                        // A user who is no longer logged in when the profile
                                                        // answers is sent to login, as in the branch below.
                                                        dialog.cancel();
                                                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                            @Override
                                                            public void apply(OverlayViewSupportActivity oldValue) {
                                                                // Login opens and the sheet closes only when the
                                                                // hosting activity implements OnFragmentListener;
                                                                // otherwise only the progress dialog goes away.
                                                                if (oldValue instanceof AppBaseFragment.OnFragmentListener) {
                                                                    ((AppBaseFragment.OnFragmentListener) oldValue).openLogin();
                                                                    dismiss();
                                                                }
                                                            }
                                                        });
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(Throwable t) {
                                                // A failed profile request only removes the progress
                                                // dialog; the sheet stays open.
                                                dialog.cancel();
                                            }
                                        });
                                    } else {
                                        dialog.cancel();
                                        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                            @Override
                                            public void apply(OverlayViewSupportActivity oldValue) {
                                                if (oldValue instanceof AppBaseFragment.OnFragmentListener) {
                                                    ((AppBaseFragment.OnFragmentListener) oldValue).openLogin();
                                                    dismiss();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            };
        });
        // Visibility is set once from the current value, then follows every change; observing with
        // the view lifecycle owner stops updates once the view is destroyed.
        setAddVisibility(selected.getValue());
        selected.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setAddVisibility(integer);
            }
        });
        // Tapping the container view closes the sheet.
        View container = rootview.findViewById(R.id.container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        updateList();
    }

    /**
     * A non-null selection shows the active add button and hides the disabled one; null does the
     * reverse.
     */
    private void setAddVisibility(Integer integer) {
        if (integer != null) {
            add.setVisibility(View.VISIBLE);
            addDisabled.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.GONE);
            addDisabled.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
        // Arguments are used on first creation and then cleared, so a recreated fragment keeps the
        // values Bridge restored instead of reading the arguments again.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            vipCard = getArguments().getParcelableArrayList(ARG_VALUE);
            venue = getArguments().getParcelable(ARG_VENUE);
            getArguments().clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Bridge.saveInstanceState(this, state);
    }
}
