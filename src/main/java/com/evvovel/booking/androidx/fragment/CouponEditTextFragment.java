/*
 * Shows a bottom-sheet dialog where the user types a promo code, validates it against the server
 * and reprices the booking with or without it. onCreate copies the arguments from newInstance into
 * @State fields, and Bridge keeps them across recreation. initView wires the text field and the
 * apply, remove and clear controls, and each of them leads into applyCode. A valid code, or an
 * empty one that removes the current promo, triggers a bookings request. That result is stored in
 * Glue and handed back through valueListener as a PromoResult before the dialog closes, while an
 * invalid code keeps the dialog open in its error state.
 */
package com.evvovel.booking.androidx.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.common.ui.loader.NoTextProgressDialog;
import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.kb.SysKb;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotionsParameter;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.model.error.HTTPResultCodeResult;
import com.evvovel.common.net.ResultsErrorListener;
import com.evvovel.common.net.ResultsListener;

import icepick.State;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogBaseValueFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponEditTextFragment extends BottomSheetDialogBaseValueFragment<PromoResult> {

    private static final String ARG_VENUE_ID = "ARG_VENUE_ID";
    private static final String ARG_SLOTS = "ARG_SLOTS";
    private static final String ARG_PAY_ONLINE = "ARG_PAY_ONLINE";
    private static final String ARG_USE_WALLET = "ARG_USE_WALLET";
    private static final String ARG_PREVIOUS_CODE = "ARG_PREVIOUS_CODE";
    private static final String ARG_IS_EDIT = "ARG_IS_EDIT";
    private static final String ARG_MP = "ARG_MP";

    private View container;
    private ImageView promoCodeOk;
    private LinearLayout wrong;
    private View wrongIcon;

    private EditText editText;

    private View removeView;
    private View applyView;

    /*********************************** ARGUMENTS ************************************************/

    @State Integer venueId;
    /**
     * The slots being booked, sent both to the promo check and to the repricing request.
     */
    @State ArrayList<Slot> lastSlots;
    @State boolean payOnline;
    @State boolean useWallet;
    /**
     * The code already applied to the booking, or null if none. It decides whether the text field
     * starts filled and which of apply or remove is shown.
     */
    @State String previousCode;
    @State boolean isEdit;
    @State MarketingPromotionsParameter marketingPromotionsParameter;

    /**
     * The last promo check result. It is set before any UI update and cleared to null when the
     * code is removed.
     */
    private PromotionUsabilitiesResult currentPromo;

    private String lastCode = "";

    /**
     * Optional callback, set by the host, that is told whenever the server reports the typed code
     * as not valid.
     */
    protected WrongPromoHandler wrongPromoHandler;

    public interface WrongPromoHandler {

        void sendWrongCouponAnalytics(PromotionUsabilitiesResult currentPromo);
    }

    public CouponEditTextFragment() {

    }

    public void setWrongPromoHandler(WrongPromoHandler wrongPromoHandler) {
        this.wrongPromoHandler = wrongPromoHandler;
    }

    /**
     * Packs every value into the argument Bundle. onCreate reads them back once and then clears
     * the Bundle.
     */
    public static CouponEditTextFragment newInstance(Integer venueId, ArrayList<Slot> lastSlots, boolean payOnline, boolean useWallet, String previousCode, boolean isEdit, MarketingPromotionsParameter marketingPromotionsParameter) {
        CouponEditTextFragment f = new CouponEditTextFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_VENUE_ID, venueId);
        args.putParcelableArrayList(ARG_SLOTS, lastSlots);
        args.putBoolean(ARG_PAY_ONLINE, payOnline);
        args.putBoolean(ARG_USE_WALLET, useWallet);
        args.putString(ARG_PREVIOUS_CODE, previousCode);
        args.putBoolean(ARG_IS_EDIT, isEdit);
        args.putParcelable(ARG_MP, marketingPromotionsParameter);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling by back press or by tapping outside still tells the host the sheet closed,
        // but no value is delivered.
        if(listener != null){
            listener.onClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // A zero dim amount with FLAG_DIM_BEHIND keeps the screen behind the sheet undimmed.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes((android.view.WindowManager.LayoutParams) params);

        // Forces the keyboard open as the sheet appears, so the user can type the code straight
        // away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initView(View self) {
        super.initView(self);
        container =  self.findViewById(R.id.row_booking_recap_promo_code);
        removeView = self.findViewById(R.id.row_booking_recap_promo_code_remove);
        applyView = self.findViewById(R.id.row_booking_recap_promo_code_apply);
        wrong = (LinearLayout) self.findViewById(R.id.row_booking_recap_promo_code_wrong);
        wrongIcon = self.findViewById(R.id.wrong_icon);
        promoCodeOk = (ImageView) self.findViewById(R.id.row_booking_recap_promo_code_ok);
        editText = (EditText) self.findViewById(R.id.row_booking_recap_promo_code_text);

        // Upper-cases every character as it is typed, so "summer" is entered as "SUMMER".
        editText.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Search, or a hardware Enter key-down all submit the code.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text is not sent, but the action is still consumed so the keyboard
                    // stays put.
                    if(v.getText().toString().length() > 0){
                        applyCode(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        editText.setHintTextColor(StaticCache.getInstance(getContext()).uala_grey);

        editText.setTextColor(StaticCache.getInstance(getContext()).uala_black);

        container.setBackgroundResource(R.drawable.uala_booking_dashed_light_grey_background);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a previous error display and the red background, so the error
                // stays only until the user changes the code.
                wrong.setVisibility(View.GONE);
                container.setBackgroundResource(R.drawable.uala_booking_dashed_light_grey_background);
                if (s.toString().length() > 0) {
                    // If the text equals the applied code, only remove is offered. With
                    // previousCode "SUMMER", typing "SUMMER" shows remove, and "SUMMER1" shows
                    // apply.
                    if (previousCode != null && s.toString().equals(previousCode)) {
                        applyView.setVisibility(View.GONE);
                        removeView.setVisibility(View.VISIBLE);
                    } else {
                        applyView.setVisibility(View.VISIBLE);
                        removeView.setVisibility(View.GONE);
                    }
                }
                else {
                    // With the field emptied and a code previously applied, apply stays visible.
                    // Pressing it sends an empty string, which takes the removal branch of
                    // applyCode.
                    if(previousCode != null) {
                        applyView.setVisibility(View.VISIBLE);
                    }
                    else {
                        applyView.setVisibility(View.GONE);
                    }
                    removeView.setVisibility(View.GONE);
                }
            }
        });
        // This runs after the watcher is attached, so filling in the applied code also sets the
        // buttons to show remove. The cursor is then placed at the end.
        if (previousCode != null) {
            editText.setText(previousCode);
            editText.setSelection(previousCode.length());
        }

        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCode(editText.getText().toString());
            }
        });

        wrongIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the watcher, which hides the error and resets the
                // buttons.
                editText.setText("");
            }
        });

        removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code takes the removal path, which reprices the booking without a
                // promotion.
                applyCode("");
            }
        });
    }

    /**
     * A non-blank value is checked with promotionUsabilities and, if valid, the booking is
     * repriced with the promotion. A blank or null value reprices without any promotion. Both
     * paths show a progress dialog that every callback dismisses. Nothing happens while the
     * fragment has no context.
     */
    private void applyCode(String value){
        if(getContext() != null) {
            if (value != null && !value.trim().equals("")) {
                lastCode = value;
                final NoTextProgressDialog d = NoTextProgressDialog.show(getContext(), null, null);

                // The message is resolved now because the callbacks may run after the fragment has
                // lost its context.
                final String errorString = getContext().getString(R.string.problemi_di_comunicazione);
                APIClientManager.getInstance(getContext()).promotionUsabilities(venueId, value, lastSlots, new ResultsListener<PromotionUsabilitiesResult>() {
                    @Override
                    public void onSuccess(PromotionUsabilitiesResult result) {
                        // If the fragment was detached while the request ran, only the progress
                        // dialog is dismissed.
                        if(getContext() != null) {
                            currentPromo = result;
                            // Updates the error state before branching, so an invalid code shows
                            // the red error even though no booking request follows.
                            updateCurrentPromoStatus();
                            if (result != null && result.getValid()) {

                                List replacingSlots = null;
                                // When editing an existing booking, the IDs of the appointments
                                // being replaced are sent along with the request.
                                if (isEdit) {
                                    replacingSlots = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(getContext());
                                }

                                // The promotion ID comes from the validated result. A bundle
                                // selected in BottomSheetGlue adds its promo ID, and otherwise
                                // null is sent.
                                APIClientManager.getInstance(CouponEditTextFragment.this.getContext()).bookings(lastSlots, true, result.getPromotion().getId(), null, payOnline, useWallet, replacingSlots, BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, marketingPromotionsParameter, new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                                    @Override
                                    public void onSuccess(BookingResult results, HTTPResultCodeResult e) {
                                        Glue.getInstance().setLastBookingResult(getContext(), results);
                                        Glue.getInstance().setLastBookingResultCode(getContext(), e.getCode());
                                        Glue.getInstance().setLastPromotion(getContext(), currentPromo);
                                        // Closes the sheet with the repriced booking and the promo
                                        // result, after Glue has been updated.
                                        setPromotion(results, result);
                                        d.dismiss();
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        d.dismiss();
                                        SysKb.errorSubject.onNext(errorString);
                                    }
                                });
                            } else {
                                // A null result is treated as a communication error. A result
                                // marked invalid has already been shown by
                                // updateCurrentPromoStatus, so no extra message is needed.
                                if (result == null) {
                                    SysKb.errorSubject.onNext(errorString);
                                }
                                d.dismiss();
                            }
                        }
                        else {
                            d.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        d.dismiss();
                        SysKb.errorSubject.onNext(errorString);
                    }
                });
            } else {
                final NoTextProgressDialog d = NoTextProgressDialog.show(getContext(), null, null);

                final String errorString = getContext().getString(R.string.problemi_di_comunicazione);

                List replacingSlots = null;
                if (isEdit) {
                    replacingSlots = Glue.getInstance().getCurrentEditingAppointmentsReplacingAppointmentsId(getContext());
                }

                APIClientManager.getInstance(CouponEditTextFragment.this.getContext()).bookings(lastSlots, true, null, null, payOnline, useWallet, replacingSlots, BottomSheetGlue.mutableSelectedBundle.getValue() != null ? BottomSheetGlue.mutableSelectedBundle.getValue().getPromo().getId() : null, marketingPromotionsParameter, new ResultsErrorListener<BookingResult, HTTPResultCodeResult>() {
                    @Override
                    public void onSuccess(BookingResult results, HTTPResultCodeResult e) {
                        // currentPromo is cleared before being saved to Glue, so the last stored
                        // promotion becomes null once the code is removed.
                        currentPromo = null;
                        Glue.getInstance().setLastBookingResult(getContext(), results);
                        Glue.getInstance().setLastBookingResultCode(getContext(), e.getCode());
                        Glue.getInstance().setLastPromotion(getContext(), currentPromo);
                        setPromotion(results, null);
                        d.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        d.dismiss();
                        SysKb.errorSubject.onNext(errorString);
                    }
                });
            }
        }
    }

    /**
     * Shows the error row only for a result that is present but not valid. Then it also hides
     * apply, reports to wrongPromoHandler if one is set, and turns the box red. A null or valid
     * result just hides the error.
     */
    private void updateCurrentPromoStatus(){
        if (currentPromo != null) {
            if (currentPromo.getValid()) {
                wrong.setVisibility(View.GONE);
            }
            else {
                applyView.setVisibility(View.GONE);
                wrong.setVisibility(View.VISIBLE);
                if (wrongPromoHandler != null) {
                    wrongPromoHandler.sendWrongCouponAnalytics(currentPromo);
                }
                container.setBackgroundResource(R.drawable.uala_booking_dashed_red_background);
            }
        } else {
            wrong.setVisibility(View.GONE);
        }
    }

    /**
     * The value is delivered before onClose and dismiss, so the host sees the PromoResult before
     * it learns the sheet has closed.
     */
    private void setPromotion(BookingResult promotionUsabilitiesResult,  PromotionUsabilitiesResult currentPromo) {
        if (valueListener != null) {
            valueListener.onCloseWithValue(new PromoResult(promotionUsabilitiesResult, currentPromo));
        }
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    /*********************************** ABSTRACT METHODS IMPLEMENTATION **************************************************/

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_coupon_edit_text;

    }

    /*********************************** FRAGMENT METHODS *****************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DialogStyle is applied here, before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);

        // Restores the @State fields first. Arguments, if still present, then override them.
        Bridge.restoreInstanceState(this, savedInstanceState);

        if (getArguments() != null && getArguments().keySet()!=null && getArguments().keySet().size()>0) {
            venueId = getArguments().getInt(ARG_VENUE_ID);
            lastSlots = getArguments().getParcelableArrayList(ARG_SLOTS);
            payOnline = getArguments().getBoolean(ARG_PAY_ONLINE);
            useWallet = getArguments().getBoolean(ARG_USE_WALLET);
            previousCode = getArguments().getString(ARG_PREVIOUS_CODE);
            isEdit = getArguments().getBoolean(ARG_IS_EDIT);
            marketingPromotionsParameter = getArguments().getParcelable(ARG_MP);
            // Clearing the arguments means that on recreation this block is skipped, so the
            // restored @State values are not replaced by the original arguments.
            getArguments().clear();
        }
        else if (savedInstanceState == null) {
            // A sheet with no arguments and no saved state has nothing to work with, so it closes
            // at once.
            dismiss();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the @State fields through Bridge, matching the restore call in onCreate.
        Bridge.saveInstanceState(this, outState);
    }
}
