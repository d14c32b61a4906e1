/*
 * Shows a subscription bundle as a bottom sheet list and lets the user buy it. newInstance packs
 * the bundle and the venue into arguments. onCreate first restores saved state through Bridge and
 * then, if arguments remain, takes both values from them and clears the arguments. initView wires
 * the buy and close buttons and refreshes the list, and getList reads the bundle. Buying refreshes
 * the profile and then sends each user one of three ways: unconfirmed users and users without a
 * usable phone go to phone verification, logged-out users go to login, and everyone else goes to
 * the purchase flow.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.livefront.bridge.Bridge;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.AbbonamentoInfoValue;
import com.evvovel.booking.androidx.adapter.data.booking.BundleCardInfoValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataAbbonamentoInfo;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBundleCardInfo;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataTextSpacing;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.fragment.AppBaseFragment;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyMarketingPromotionParameter;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.support.BuyMarketingPromotionSupport;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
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
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BookingAbbonamentiFragment  extends BottomSheetDialogMListFragment {

    /**
     * These argument keys are read once in onCreate, and both values stored under them are
     * parcelables.
     */
    public static final String ARG_VALUE = "ARG_VALUE";
    public static final String ARG_VENUE = "ARG_VENUE";

    @State
    GetMarketingPromotionsResult subscriptionBundle;
    @State
    SingleVenueResult venue;

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet's container to full height before the sheet is laid out.
        Dialog dialog = getDialog();
        if (dialog != null) {
            FrameLayout d = dialog.findViewById(R.id.design_bottom_sheet);
            d.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
        final View view = getView();
        // Posted so that it runs after the next layout pass, because before that the measured
        // height is still zero.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
            // Peeking at the full content height makes the collapsed sheet show all of its
            // content; for example, a view measured at 900 px peeks 900 px.
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Rows appear in display order: the promotion summary, an optional description card, then
        // three header and body text sections separated by padding rows.
        List<AdapterDataGenericElement> list = new ArrayList<>();
        // Domain data may be absent, in which case the currency code keeps its default.
        DomainDataResult domainDatabResult = APIClientManager.getInstance().getDomainData(getContext());

        // This default code holds when there is no domain data or no country id equals the
        // bundle's country id. If several countries match, the last one wins.
        String iso = "eur";
        if (domainDatabResult != null)
        for (Country c : domainDatabResult.getCountries()) {
            if (c.getId().equals(subscriptionBundle.getCountryId())) iso = c.getCurrencyIsoCode();
        }

        // The summary row receives the bundle together with the resolved currency code.
        AbbonamentoInfoValue value = new AbbonamentoInfoValue(subscriptionBundle, iso);
        list.add(new AdapterDataAbbonamentoInfo(value));

        // The card is added only for a non-null description that is not blank after trimming, so a
        // description made only of spaces adds nothing.
        if (subscriptionBundle.getDescription()!=null && !subscriptionBundle.getDescription().trim().equalsIgnoreCase(""))  {
            list.add(new AdapterDataPadding(8));
            BundleCardInfoValue bundleInfoValue = new BundleCardInfoValue(
                    subscriptionBundle.getDescription(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggles the shared flag and treats the initial null as false, so the
                            // first tap posts true and the second posts false. postValue applies
                            // the value on the main thread later, so reading getValue right after
                            // a tap can still return the old value.
                            infoVisibile.postValue((!(infoVisibile.getValue()==null? false: infoVisibile.getValue())));
                        }
                    },
                    infoVisibile
            );
            list.add(new AdapterDataBundleCardInfo(bundleInfoValue));
            // This is a one-unit padding row with a colour, unlike the plain spacer rows.
            list.add(new AdapterDataPadding(1, R.color.uala_light_grey));
        }
        list.add(new AdapterDataPadding(20));
        // Section headers are upper-cased and use the medium font in grey, and the body rows below
        // them use the regular font in black. Each of the two 20 dp values is converted to pixels
        // for the current screen.
        list.add(new AdapterDataTextSpacing(new TextValue(StringUtils.capitalize(getString(R.string.cos_e).toUpperCase()), FontKb.getInstance().MediumFont(), 3, StaticCache.getInstance(getContext()).uala_grey, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 10, 2)));
        list.add(new AdapterDataPadding(7));
        list.add(new AdapterDataText((new TextValue(StringUtils.capitalize(getString(R.string.abbonamento_info_1)), FontKb.getInstance().RegularFont(), 3, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 11, 2))));
        list.add(new AdapterDataPadding(16));
        list.add(new AdapterDataTextSpacing(new TextValue(StringUtils.capitalize(getString(R.string.come_funziona_bundle).toUpperCase()), FontKb.getInstance().MediumFont(), 3, StaticCache.getInstance(getContext()).uala_grey, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 10, 2)));
        list.add(new AdapterDataPadding(7));
        list.add(new AdapterDataText((new TextValue(StringUtils.capitalize(getString(R.string.abbonamento_info_2)), FontKb.getInstance().RegularFont(), 3, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 11, 2))));
        list.add(new AdapterDataPadding(16));
        list.add(new AdapterDataTextSpacing(new TextValue(StringUtils.capitalize(getString(R.string.utilizzi_e_rimborsi).toUpperCase()), FontKb.getInstance().MediumFont(), 3, StaticCache.getInstance(getContext()).uala_grey, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 10, 2)));
        list.add(new AdapterDataPadding(7));
        list.add(new AdapterDataText((new TextValue(StringUtils.capitalize(getString(R.string.abbonamento_info_3)), FontKb.getInstance().RegularFont(), 3, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 11, 2))));

        list.add(new AdapterDataPadding(20));

        return list;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_2020_fragment_abbonamenti;
    }

    public static BookingAbbonamentiFragment newInstance(GetMarketingPromotionsResult value, SingleVenueResult venue) {
        // Stores both values as arguments, which onCreate then copies into the @State fields. The
        // parent field is not set here.
        BookingAbbonamentiFragment fragment = new BookingAbbonamentiFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VALUE,value);
        args.putParcelable(ARG_VENUE,venue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is the buy button, kept once initView has found it.
     */
    private View add;

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        TextView textView = mainView.findViewById(R.id.addText);
        textView.setTypeface(FontKb.getInstance().SemiboldFont());
        add = mainView.findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole purchase check runs inside isReady, which supplies the activity and
                // context to use.
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        // On every branch that ends here the progress dialog is cancelled. On the
                        // purchase branch it is passed on to BuyMarketingPromotionSupport instead.
                        final NoTextProgressDialog bar = NoTextProgressDialog.show(context, null, null);
                        // Logged-out users skip the profile call and go straight to the login
                        // handoff.
                        if (UserSingleton.getInstance(context).isLoggedIn()) {
                            // The profile is fetched before deciding, while the decision itself
                            // reads the user from UserSingleton's last login.
                            com.evvovel.auth.net.APIClientManager.getInstance().profile(context, new ResultsErrorListener<ProfileResult, ErrorResult>() {
                                @Override
                                public void onSuccess(ProfileResult profileResult, ErrorResult dashboardErrorResult) {
                                    // A fresh isReady supplies the activity and context that are
                                    // current when the response arrives.
                                    isReady(new ActivityContextCallable() {
                                        @Override
                                        public void call(Activity currentActivity, Context currentContext) {
                                            boolean result = false;
                                            // Login is checked again, because the session may have
                                            // ended while the request ran.
                                            if (UserSingleton.getInstance(currentContext).isLoggedIn()) {
                                                // Only the exact state string "unconfirmed" triggers
                                                // verification.
                                                boolean shouldVerify = UserSingleton.getInstance(currentContext).getLastLogin().getUser().getState().equals("unconfirmed");
                                                // a missing, blank or placeholder phone number must be verified before buying
                                                result = UserSingleton.getInstance(currentContext).getLastLogin().getUser().getPhone() == null ?
                                                        true :
                                                        (UserSingleton.getInstance(currentContext).getLastLogin().getUser().getPhone().trim().equals("") || UserSingleton.getInstance(currentContext).getLastLogin().getUser().getPhone().trim().equals("0123456"));
                                                // For example, a confirmed user with a null phone
                                                // goes to verification with ARG_SHOULD_VERIFY set to
                                                // false, while an unconfirmed user with a real phone
                                                // goes with it set to true.
                                                if (result || shouldVerify) {
                                                    bar.cancel();
                                                    Bundle data = new Bundle();
                                                    data.putBoolean("ARG_SHOULD_VERIFY", shouldVerify);
                                                    data.putBoolean("ARG_FROM_BOOKING", false);
                                                    data.putString("ARG_CURRENT_PHONE", UserSingleton.getInstance(currentContext).getLastLogin().getUser().getPhone());
                                                    try {
                                                        // Any exception from opening the verification graph
                                                        // is swallowed, and the sheet is dismissed either
                                                        // way.
                                                        modalFragment(R.id.uala_phone_verify_graph, data);
                                                    } catch (Exception ignored) {

                                                    }
                                                    dismiss();
                                                } else {
                                                    // On the purchase path, this passes the parent
                                                    // fragment, the still-showing progress dialog, the
                                                    // venue, the bundle with its venue id, and a
                                                    // parameter carrying the bundle id.
                                                    BuyMarketingPromotionSupport.startWith(
                                                            parent,
                                                            bar,
                                                            venue,
                                                            2,
                                                            subscriptionBundle,
                                                            subscriptionBundle.getVenueId(),
                                                            new BuyMarketingPromotionParameter(
                                                                    subscriptionBundle.getId()
                                                            ), new ResultsListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    // Only success closes the sheet; on failure it stays
                                                                    // open.
                                                                    dismiss();
                                                                }

                                                                @Override
                                                                public void onFailure(Throwable t) {

                                                                }
                                                            }
                                                    );
                                                }
                                            } else {
                                                // The session ended before the profile arrived, so
                                                // this takes the same login handoff as the
                                                // logged-out branch below.
                                                bar.cancel();
                                                getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                    @Override
                                                    public void apply(OverlayViewSupportActivity activity) {
                                                        // Login opens and the sheet closes only when the
                                                        // host activity implements OnFragmentListener.
                                                        // Otherwise the sheet stays up with the dialog
                                                        // already cancelled.
                                                        if (activity instanceof AppBaseFragment.OnFragmentListener) {
                                                            ((AppBaseFragment.OnFragmentListener) activity).openLogin();
                                                            dismiss();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    // A profile failure only removes the progress dialog, and the
                                    // sheet stays open for another try.
                                    bar.cancel();
                                }
                            });
                        } else {
                            bar.cancel();
                            getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                @Override
                                public void apply(OverlayViewSupportActivity activity) {
                                    if (activity instanceof AppBaseFragment.OnFragmentListener) {
                                        ((AppBaseFragment.OnFragmentListener) activity).openLogin();
                                        dismiss();
                                    }
                                }
                            });
                        }

                    }
                });

            }
        });
        // Taps on the container view close the sheet.
        mainView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Builds the rows now that the views exist. Because getList reads subscriptionBundle,
        // onCreate must already have set it.
        updateList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @State fields are restored first, so when arguments are still present, the arguments
        // win.
        Bridge.restoreInstanceState(this, savedInstanceState);
        // Arguments are cleared after use. A fragment keeps its arguments across recreation, so
        // clearing them stops them from overwriting the restored state the next time.
        if (getArguments()!=null && getArguments().keySet()!=null && getArguments().keySet().size()>0) {
            subscriptionBundle = getArguments().getParcelable(ARG_VALUE);
            venue = getArguments().getParcelable(ARG_VENUE);

            getArguments().clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bridge writes the @State fields, subscriptionBundle and venue, into the outgoing state.
        Bridge.saveInstanceState(this, outState);
    }

    /**
     * This field is assigned from outside this class and is only used as the first argument of the
     * purchase flow.
     */
    public BaseFragment parent;
    /**
     * This visibility flag is shared with the description card. It starts with no value, which the
     * toggle treats as false.
     */
    private MutableLiveData<Boolean> infoVisibile = new MutableLiveData<>();

}
