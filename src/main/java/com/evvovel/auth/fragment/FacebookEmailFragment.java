/*
 * Collects a real email for a user whose account email ends in @facebook.com, saves it with a
 * profile update, then continues either into a booking or into the activity's post-login step.
 * getList lays out a title, a subtitle, an email field and an error row. The shared emailWrong
 * LiveData links validation in action() to the error row, the field status and the button colours.
 * A successful update leads to success(), which either hands back to the host activity or runs
 * performBooking: fetch payment methods, check payment readiness, create the booking and open the
 * recap. currentDialog is opened once in action() and closed in whichever async branch ends the
 * flow, and onDetach logs out a session whose last login still has the placeholder email.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.TextWrongValue;
import com.evvovel.auth.adapter.model.AdapterDataEditText;
import com.evvovel.auth.adapter.model.AdapterDataLoginSignupEmailWrong;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.booking.analytics.BookingTrackCache;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.fragment.data.BookingFromLoginData;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.AvailableOnlinePaymentMethod;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.paymentMethod.PaymentMethodsResponse;
import com.evvovel.booking.support.IBookingActivity;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.model.error.registrations.ErrorRegistrationsResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.Validation;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class FacebookEmailFragment extends BridgeDefaultMListFragment {

    /**
     * Argument keys read once in onCreate; ARG_FROM_BOOKING and ARG_FROM_ECOMMERCE choose the
     * branch taken after a successful update.
     */
    public static final String ARG_CURRENT_PHONE = "ARG_CURRENT_PHONE";
    public static final String ARG_SHOULD_VERIFY = "ARG_SHOULD_VERIFY";
    public static final String ARG_IS_REGISTRATION = "ARG_IS_REGISTRATION";

    public static final String ARG_FROM_BOOKING = "ARG_FROM_BOOKING";
    public static final String ARG_FROM_ECOMMERCE = "ARG_FROM_ECOMMERCE";

    public static final String ARG_VENUE_CURRENCY = "ARG_VENUE_CURRENCY";
    private TextView actionButtonText;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> result = new ArrayList<>();

        // Title row: centred semibold text with two 35 dp values converted to pixels for the
        // current density; the remaining arguments are passed through as literals.
        TextValue textValue = new TextValue(getString(R.string.email_facebook_title),
                FontKb.getInstance().SemiboldFont(), Gravity.CENTER,
                StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(), 35), SizeUtils.dipToPixelsInt(getContext(), 35),
                0, 0, null, false, 24, 2);

        result.add(new AdapterDataText(textValue));
        result.add(new AdapterDataPadding(20));

        TextValue value = new TextValue(getString(R.string.email_facebook_subtitle),
                FontKb.getInstance().LightFont(), Gravity.CENTER,
                StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(), 35), SizeUtils.dipToPixelsInt(getContext(), 35),
                0, 0, null, false, 15, 2);

        result.add(new AdapterDataText(value));
        result.add(new AdapterDataPadding(20));

        // The error row is built around emailWrong, the same LiveData that action() and the email
        // observer post to.
        result.add(new AdapterDataEditText(emailTextValue));
        result.add(new AdapterDataLoginSignupEmailWrong(new TextWrongValue(getString(R.string.per_favore_inserisci_un_indirizzo_email_valido), emailWrong)));

        result.add(new AdapterDataPadding(20));

        return result;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_facebook_email;
    }

    /**
     * Held as a field because the dialog opened in action() is closed from several later
     * callbacks, including those deep inside performBooking.
     */
    private NoTextProgressDialog currentDialog;

    private EditTextValue emailTextValue;
    /**
     * Starts with no value. The email observer in initView skips validation while it is null, so
     * typing shows no OK or KO status until the first button press posts true or false.
     */
    private final MutableLiveData<Boolean> emailWrong = new MutableLiveData<>();

    /**
     * Package-private so the generated Icepick class in this package can assign them directly when
     * state is saved and restored.
     */
    boolean argFromEcommerce;
    boolean argFromBooking;
    String argPhone;
    boolean argShouldVerify;
    boolean argIsRegistration;
    String currencyIsoCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null &&
                getArguments().keySet() != null &&
                getArguments().keySet().size() > 0) {

            argPhone = getArguments().getString(ARG_CURRENT_PHONE);
            argShouldVerify = getArguments().getBoolean(ARG_SHOULD_VERIFY);
            argIsRegistration = getArguments().getBoolean(ARG_IS_REGISTRATION);
            argFromBooking = getArguments().getBoolean(ARG_FROM_BOOKING);
            argFromEcommerce = getArguments().getBoolean(ARG_FROM_ECOMMERCE);
            currencyIsoCode = getArguments().getString(ARG_VENUE_CURRENCY);

            // The bundle is emptied after copying, so a later onCreate on this instance finds no
            // keys and leaves the copied fields as they are.
            getArguments().clear();
        }

        // Always true here and passed to the email field. The field's value and status LiveData
        // start empty; initView observes them and action() posts to them.
        MutableLiveData<Boolean> editable = new MutableLiveData<>();
        editable.setValue(true);
        emailTextValue = new EditTextValue(getString(R.string.email),
                getString(R.string.signup_email_hint),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.EMAIL,
                null,
                editable,
                null);
    }

    /**
     * Can be called from any branch: it does nothing when no dialog was opened and swallows any
     * exception from cancel, so repeated calls in chained callbacks do no harm.
     */
    private void dismissCurrentDialog() {
        if (currentDialog != null) {
            try {
                currentDialog.cancel();
            } catch (Exception exc) {
            }
        }
    }

    @Override
    public void onDetach() {
        // The check is case-insensitive, skips a null email, and runs on every detach, so leaving
        // the screen while the last login still shows the placeholder domain ends the session.
        super.onDetach();
        // A session still carrying a Facebook placeholder email is not kept
        if (UserSingleton.getInstance(getContext()).isLoggedIn() &&
                (UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail() != null &&
                        UserSingleton.getInstance(getContext()).getLastLogin().getUser().getEmail().toLowerCase().endsWith("@facebook.com")))
            UserSingleton.getInstance(getContext()).logout(getContext());
    }

    private View actionButton;

    @Override
    protected void initView(View view) {
        super.initView(view);

        ((TextView) view.findViewById(R.id.button_text)).setTypeface(FontKb.getInstance().SemiboldFont());

        // The top-bar arrow only navigates back; onDetach then decides whether the session is
        // kept.
        View topBarBack = view.findViewById(R.id.topbar_back);
        topBarBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                goBack();
            }
        });

        actionButton = view.findViewById(R.id.button);
        actionButtonText = (TextView) view.findViewById(R.id.button_text);
        actionButtonText.setTypeface(FontKb.getInstance().SemiboldFont());
        // Clicks are never blocked. Each press re-validates in action(), which runs inside
        // isReady's callback, so it has an activity and context.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        action();
                    }
                });

            }
        });

        emailTextValue.getValue().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                if (emailWrong.getValue() != null) {

                    boolean valid = Validation.isValidEmail(emailTextValue.getValue().getValue());
                    // This observer only clears emailWrong; setting it back to true is left to
                    // action().
                    if (emailWrong.getValue() && valid) {
                        emailWrong.postValue(false);
                    }
                    // The status follows only Validation.isValidEmail, so an address at
                    // @facebook.com shows OK here while action() still rejects it.
                    emailTextValue.getStatus().postValue(valid ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                }

            }
        });

        emailWrong.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {


                // Only colours change. True gives the disabled text and background colours; false
                // or null gives black text on yellow. The click listener stays in place.
                if (aBoolean != null && aBoolean) {
                	actionButtonText.setTextColor(StaticCache.getInstance(getContext()).uala_button_disabled);
                    actionButton.setBackgroundColor(StaticCache.getInstance(getContext()).uala_button_disabled_background);
                } else {
                	actionButtonText.setTextColor(StaticCache.getInstance(getContext()).uala_black);
                    actionButton.setBackgroundColor(StaticCache.getInstance(getContext()).uala_yellow);
                }
            }
        });


        // Runs after emailTextValue exists and the observers are attached, because getList reads
        // both emailTextValue and emailWrong.
        updateList();
    }

    private void action() {
        String email = emailTextValue.getValue().getValue();

        if (!Validation.isValidEmail(email) || (email.trim().toLowerCase().endsWith("@facebook.com"))) {
            emailWrong.postValue(true);
            return;
        } else {
            // Passing validation marks the field OK and clears the error before the request goes
            // out.
            emailTextValue.getStatus().postValue(EditTextValue.Status.OK);
            emailWrong.postValue(false);
        }


        // Opened before the request and kept in currentDialog; every outcome below closes it
        // through dismissCurrentDialog, some only after further requests.
        currentDialog = NoTextProgressDialog.show(getContext(), null, null);
        // Only the email is sent; every other profile argument is null.
        APIClientManager.getInstance().updateProfile(getContext(),
                email,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new ResultsErrorListener<ProfileResult, ErrorRegistrationsResult>() {
                    @Override
                    public void onSuccess(final ProfileResult result, final ErrorRegistrationsResult errorBody) {
                        // A null result closes the dialog at once. With a result the dialog stays
                        // open, because success() may go on into performBooking, which closes it
                        // at the end of the booking chain.
                        if (result == null) {
                            dismissCurrentDialog();
                        }

                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {


                                if (result != null) {
                                    success();
                                } else {
                                    // Message choice: no error body, or an error body with no
                                    // text, gives the generic communication message; otherwise the
                                    // server's text is published.
                                    if (errorBody == null) {
                                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                                    } else {
                                        ErrorKb.errorSubject.onNext(errorBody.getErrorString() == null ? getString(R.string.problemi_di_comunicazione) : errorBody.getErrorString());
                                    }
                                }

                            }
                        });


                    }


                    @Override
                    public void onFailure(Throwable e) {
                        dismissCurrentDialog();

                        // The dialog is closed even when the fragment is gone, but the error is
                        // published only while the fragment is added, since getString needs an
                        // attached fragment.
                        if (!isAdded() || getActivity() == null)
                            return;

                        ErrorKb.errorSubject.onNext(getString(R.string.problemi_di_comunicazione));
                    }
                });

    }

    private void success() {
        // The booking path keeps the dialog open; the other path closes it before handing back to
        // the activity.
        if (argFromBooking) {
            performBooking();
        } else {
            dismissCurrentDialog();

            getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                @Override
                public void apply(OverlayViewSupportActivity value) {
                    // Navigation back happens before the activity's post-login step, which
                    // receives false and null in both variants; the cast requires the host to
                    // implement IAuthActivity.
                    goBack();

                    if (argFromEcommerce) {
                        ((IAuthActivity) value).successLoginShowProfilationEcommerce(false, null);
                    } else {
                        ((IAuthActivity) value).successLoginShowProfilation(false, null);
                    }


                }
            });
        }
    }

    /**
     * Runs four asynchronous steps in order, each resumed through isReady. It loads the venue's
     * payment methods, asks the booking activity whether payment is ready for the chosen key,
     * creates the booking from the stored slots, then opens the recap over the booking page.
     * Missing booking data, or a failure of either request, closes the dialog and returns to the
     * booking page.
     */
    private void performBooking() {
        if (getContext() == null)
            return;
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity value) {
                if (value instanceof IAuthActivity) {
                    // Booking data stored for the login detour; it supplies the venue, date and
                    // treatments used below.
                    final BookingFromLoginData bookingFromLoginData = Glue.getInstance().getBookingFromLoginData(value);

                    // With no stored booking data, the dialog is closed and the user goes back to
                    // the booking page.
                    if (bookingFromLoginData != null) {
                        com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(value)
                                .paymentMethods(bookingFromLoginData.getmVenue().getId(), new ResultsListener<PaymentMethodsResponse>() {

                                    @Override
                                    public void onSuccess(PaymentMethodsResponse paymentMethodsResponse) {

                                        isReady(new ActivityContextCallable() {
                                            @Override
                                            public void call(Activity activity, Context paymentContext) {
                                                getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                                                    @Override
                                                    public void apply(final OverlayViewSupportActivity value) {
                                                        // The activity is read again after the request, and
                                                        // the rest runs only if it implements
                                                        // IBookingActivity.
                                                        if (value instanceof IBookingActivity) {

                                                            final String key;
                                                            boolean paypalEnabled = false;
                                                            PaymentMethodsResponse finalPaymentMethodsResponse;
                                                            // Example: the methods [Stripe with key K, PayPal]
                                                            // give key K and PayPal enabled. Names match
                                                            // case-insensitively, and with several Stripe
                                                            // entries the last one's key wins. A missing
                                                            // response or list gives a null key and an empty
                                                            // method list, so the recap always receives a
                                                            // non-null object.
                                                            if (paymentMethodsResponse != null && paymentMethodsResponse.getAvailableOnlinePaymentMethods() != null) {
                                                                String publishableKey = null;

                                                                for (AvailableOnlinePaymentMethod method : paymentMethodsResponse.getAvailableOnlinePaymentMethods()) {
                                                                    if (method.getName().equalsIgnoreCase("stripe")) {
                                                                        publishableKey = method.getPublishableKey();
                                                                    }
                                                                    if (method.getName().equalsIgnoreCase("paypal")) {
                                                                        paypalEnabled = true;
                                                                    }
                                                                }
                                                                key = publishableKey;
                                                                finalPaymentMethodsResponse = paymentMethodsResponse;
                                                            } else {
                                                                key = null;
                                                                finalPaymentMethodsResponse = new PaymentMethodsResponse();
                                                                finalPaymentMethodsResponse.setAvailableOnlinePaymentMethods(new ArrayList<>());
                                                                paypalEnabled = false;
                                                            }
                                                            // Copied into a final local so the anonymous
                                                            // listeners below can read it.
                                                            final boolean finalPaypalEnabled = paypalEnabled;
                                                            ((IBookingActivity) value).isReadyToPay(key, new OnCompleteListener<Boolean>() {
                                                                @Override
                                                                public void onComplete(@NonNull final Task<Boolean> task) {

                                                                    isReady(new ActivityContextCallable() {
                                                                        @Override
                                                                        public void call(Activity activity, Context bookingContext) {

                                                                            // Slots come from the shared Glue.
                                                                            // acceptsOnlinePayments is passed once as it is and
                                                                            // once with null turned into false. The promo id is
                                                                            // taken from the selected bundle only when one is
                                                                            // set.
                                                                            com.evvovel.booking.net.RESTClient.APIClientManager.getInstance(bookingContext)
                                                                                    .bookings(
                                                                                            Glue.getInstance().getLastSlots(bookingContext),
                                                                                            true,
                                                                                            null,
                                                                                            null,
                                                                                            bookingFromLoginData.getmVenue().getAcceptsOnlinePayments(),
                                                                                            bookingFromLoginData.getmVenue().getAcceptsOnlinePayments() != null ? bookingFromLoginData.getmVenue().getAcceptsOnlinePayments() : false,
                                                                                            null,
                                                                                            BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null,
                                                                                            new MarketingPromotionsParameter(true, true, null, null),
                                                                                            new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                                                                                @Override
                                                                                                public void onSuccess(final BookingResult result, final HTTPResultCodeResult code) {

                                                                                                    // Each callback goes back through isReady before
                                                                                                    // touching the fragment or its activity.
                                                                                                    isReady(new ActivityContextCallable() {
                                                                                                        @Override
                                                                                                        public void call(Activity activity, Context context) {

                                                                                                            // The booking result, its HTTP code, the tracked
                                                                                                            // treatments and the venue treatment list are stored
                                                                                                            // before the recap opens.
                                                                                                            dismissCurrentDialog();

                                                                                                            Glue.getInstance().setLastBookingResult(context, result);
                                                                                                            Glue.getInstance().setLastBookingResultCode(context, code.getCode());

                                                                                                            new BookingTrackCache().setBookingTrackCacheTreatments(bookingContext, bookingFromLoginData.getSelectedVenueTreatments());

                                                                                                            // Recap arguments. ARG_GPAY_ENABLED is true only
                                                                                                            // when the readiness task succeeded and returned
                                                                                                            // true, so a failed task gives false whatever its
                                                                                                            // result.
                                                                                                            Bundle bundle = new Bundle();
                                                                                                            bundle.putString("ARG_VENUE_CURRENCY", bookingFromLoginData.getmVenue().getCurrencyIsoCode());
                                                                                                            bundle.putParcelable("ARG_VENUE", bookingFromLoginData.getmVenue());
                                                                                                            bundle.putSerializable("ARG_DATE", bookingFromLoginData.getSelectedDate());
                                                                                                            bundle.putParcelable("ARG_PAYMENT_METHODS", finalPaymentMethodsResponse);
                                                                                                            bundle.putBoolean("ARG_GPAY_ENABLED", task.isSuccessful() && task.getResult() != null && task.getResult());
                                                                                                            bundle.putBoolean("ARG_PAYPAL_ENABLED", finalPaypalEnabled);

                                                                                                            // Uses the context captured in the payment-methods
                                                                                                            // step rather than the one from this callback.
                                                                                                            Glue.getInstance().setLastVT(paymentContext, bookingFromLoginData.getmVenueTreatmentList());

                                                                                                            ((IAuthActivity) value).goBackToBookingPage();

                                                                                                            // The activity first returns to the booking page,
                                                                                                            // then the recap opens as a modal with the bundle
                                                                                                            // above.
                                                                                                            modalFragment(com.evvovel.booking.R.id.bookingRecapFragment, bundle);
                                                                                                        }
                                                                                                    });


                                                                                                }

                                                                                                @Override
                                                                                                public void onFailure(Throwable e) {
                                                                                                    // A booking failure closes the dialog and returns to
                                                                                                    // the booking page without publishing an error.
                                                                                                    dismissCurrentDialog();

                                                                                                    ((IAuthActivity) value).goBackToBookingPage();
                                                                                                }
                                                                                            });
                                                                        }
                                                                    });

                                                                }
                                                            });
                                                        }
                                                    }
                                                });

                                            }
                                        });


                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {


                                        // A payment-methods failure ends the flow the same way,
                                        // after passing through isReady.
                                        isReady(new ActivityContextCallable() {
                                            @Override
                                            public void call(Activity activity, Context context) {

                                                dismissCurrentDialog();
                                                ((IAuthActivity) value).goBackToBookingPage();
                                            }
                                        });

                                    }
                                });
                    } else {
                        dismissCurrentDialog();
                        ((IAuthActivity) value).goBackToBookingPage();
                    }
                }
            }
        });
    }

}
