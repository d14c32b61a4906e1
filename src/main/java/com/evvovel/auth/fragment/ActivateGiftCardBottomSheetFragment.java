/*
 * Runs a gift-card activation sheet with a code field, a wrong-code row that links to a contact
 * email, a help text and an activate button. Activating calls redeem(), which sends a non-blank
 * code to giftCardRedeem behind a progress dialog. An API rejection marks the field KO and sets
 * codeWrong; any other failure posts a generic message. Success closes the sheet and opens the
 * activated-card graph with the result. Editing the code clears both error signals, and every
 * action runs inside an isReady callback that supplies the activity and context.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.ButtonValue;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.WrongGiftCardCodeData;
import com.evvovel.auth.adapter.model.AdapterDataCustomButtonYellowFull;
import com.evvovel.auth.adapter.model.AdapterDataRoundEditTextError;
import com.evvovel.auth.adapter.model.AdapterDataWrongGiftCardCode;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.net.model.GiftCardRedeemResult;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.net.APIThrowable;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ActivateGiftCardBottomSheetFragment extends BridgeDefaultMListFragment {

    /**
     * The holder's getValue() holds the typed code and its getStatus() holds the Status that
     * redeem() sets to KO and initView's observer resets to NONE.
     */
    private EditTextValue codeTextValue;

    /**
     * Passed to the wrong-code row. It is posted true when the API rejects the code, and false on
     * success or on any edit of the code.
     */
    private MutableLiveData<Boolean> codeWrong = new MutableLiveData<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label is null and the second argument is the in-field prompt string.
        codeTextValue = new EditTextValue(null, getString(R.string.inserisci_il_codice_qui),
                new MutableLiveData<>(), new MutableLiveData<>(), EditTextValue.EditTextType.TEXT_NO_CLEAR,
                null, null, null, null);
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();

        // Rows in order: padding, title text, padding, code field, wrong-code row, help text,
        // padding, activate button.
        list.add(new AdapterDataPadding(6));

        list.add(new AdapterDataText(new TextValue(
                getString(R.string.codice_di_attivazione),
                FontKb.getInstance().RegularFont(),
                Gravity.LEFT,
                StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(), 22.5f), SizeUtils.dipToPixelsInt(getContext(), 22.5f),
                0, 0, null, false,
                16, 2)));

        list.add(new AdapterDataPadding(10));

        list.add(new AdapterDataRoundEditTextError(codeTextValue, true));
        // The click opens an ACTION_SENDTO intent with "mailto:" data, which limits handlers to
        // email apps, and pre-fills the recipient with the contact address resource.
        list.add(new AdapterDataWrongGiftCardCode(new WrongGiftCardCodeData(codeWrong, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_contatto)});
                        startActivity(intent);
                    }
                });
            }
        })));

        list.add(new AdapterDataText(new TextValue(
                getString(R.string.dove_codice_di_attivazione),
                FontKb.getInstance().RegularFont(),
                Gravity.LEFT,
                StaticCache.getInstance(getContext()).uala_grey,
                SizeUtils.dipToPixelsInt(getContext(), 22.5f), SizeUtils.dipToPixelsInt(getContext(), 22.5f),
                0, 0, null, false,
                14, 2)));

        list.add(new AdapterDataPadding(25));

        // The activate button reaches redeem() through isReady, and redeem() wraps its body in
        // isReady again.
        list.add(new AdapterDataCustomButtonYellowFull(new ButtonValue(getString(R.string.attiva_la_giftcard), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        redeem();
                    }
                });
            }
        })));

        return list;
    }

    private void redeem() {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                String code = codeTextValue.getValue().getValue();
                // A null, empty or whitespace-only code such as "   " trims to "" and is ignored
                // with no dialog and no message.
                if (code != null && !code.trim().equals("")) {
                    // The message is resolved here, while a context is in hand, so the callbacks
                    // can post it without needing one later.
                    String errorString = context.getString(R.string.problemi_di_comunicazione);

                    NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                    APIClientManager.getInstance().giftCardRedeem(context, code, new ResultsListener<GiftCardRedeemResult>() {
                        @Override
                        public void onSuccess(GiftCardRedeemResult giftCardRedeemResult) {
                            // Dismiss errors are swallowed so that a dialog whose window is
                            // already gone cannot stop the result from being handled.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            // A null result is not treated as a wrong code: the field is left
                            // unmarked and only the generic message appears.
                            if (giftCardRedeemResult != null) {
                                codeWrong.postValue(false);
                                success(giftCardRedeemResult);
                            } else {
                                ErrorKb.errorSubject.onNext(errorString);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }

                            // Only an APIThrowable counts as a rejected code and marks the field;
                            // any other throwable gets the generic message.
                            if (throwable instanceof APIThrowable) {
                                // postValue can be called from any thread and delivers on the main
                                // thread.
                                codeTextValue.getStatus().postValue(EditTextValue.Status.KO);
                                codeWrong.postValue(true);
                            } else {
                                ErrorKb.errorSubject.onNext(errorString);
                            }
                        }
                    });
                }
            }
        });
    }

    private void success(GiftCardRedeemResult redeemResult) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                // The sheet closes first, then the activated-card graph opens with the redeem
                // result under "ARG_REDEEM", which requires GiftCardRedeemResult to be Parcelable.
                goBack();

                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_REDEEM", redeemResult);
                modalFragment(R.id.uala_gift_card_activated_graph, bundle);
            }
        });

    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_activate_gift_card_bottom_dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Any text change, including the first keystroke after an error, resets the field status
        // to NONE and codeWrong to false. Error state therefore lasts only until the next edit.
        codeTextValue.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                codeTextValue.getStatus().postValue(EditTextValue.Status.NONE);
                codeWrong.postValue(false);
            }
        });
        // Called after the observer is attached, so the field row is bound to a holder that
        // already clears errors on edit.
        updateList();
    }
}
