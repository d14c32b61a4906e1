/*
 * A gift card purchase form inside a list: a horizontal row of preset amount chips, a custom
 * amount field, from and to names, a giftee email, a message, and a buy button. The fragment keeps
 * its state in MutableLiveData fields: the current amount (a preset, or a custom value with id 5),
 * the last preset to restore, and two error flags that drive the error rows. onCreate must build
 * the EditTextValue fields before getList and initView read them. initView preselects the first
 * preset, attaches observers that validate the amount and the email, fills the list, and posts an
 * open-bottom-sheet trigger on every selection change. The buy button builds a
 * BuyGiftCardParameter and hands it to BuyGiftCardSupport.startWith.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.ButtonValue;
import com.evvovel.auth.adapter.data.ChipValue;
import com.evvovel.auth.adapter.data.EditTextValue;
import com.evvovel.auth.adapter.data.TwoRoundEditTextData;
import com.evvovel.auth.adapter.model.AdapterDataChip;
import com.evvovel.auth.adapter.model.AdapterDataCustomButtonYellowFull;
import com.evvovel.auth.adapter.model.AdapterDataGiftCardOptional;
import com.evvovel.auth.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.auth.adapter.model.AdapterDataRoundEditText;
import com.evvovel.auth.adapter.model.AdapterDataRoundEditTextError;
import com.evvovel.auth.adapter.model.AdapterDataTwoRoundEditText;
import com.evvovel.auth.adapter.model.AdapterDataWrongGiftCardPrice;
import com.evvovel.auth.adapter.model.AdapterDataWrongGifteeEmail;
import com.evvovel.auth.fragment.support.BuyGiftCardFragmentGlue;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.model.giftcard.GiftCardValue;
import com.evvovel.auth.model.support.IDValue;
import com.evvovel.auth.net.model.SessionsCallResult;
import com.evvovel.booking.net.RESTClient.model.parameter.BuyGiftCardParameter;
import com.evvovel.booking.net.RESTClient.model.parameter.MarketingPromotion;
import com.evvovel.booking.support.BuyGiftCardSupport;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.net.ResultsListener;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.Validation;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BuyGiftCardBottomSheetFragment extends BridgeDefaultMListFragment {

    //region GIFT CARD VALUE LIST
    public static final List<GiftCardValue> giftCardValueList = Collections.unmodifiableList(Arrays.asList(
            new GiftCardValue(1, 3000),
            new GiftCardValue(2, 5000),
            new GiftCardValue(3, 7000),
            new GiftCardValue(4, 10000)));
    //endregion


    private MutableLiveData<IDValue> giftCardSelectedAmount = new MutableLiveData<>();
    /**
     * Remembers the preset that was selected before a custom amount replaced it, so that preset
     * can be restored when the custom text is cleared or becomes invalid.
     */
    private MutableLiveData<IDValue> lastNonCustomgiftCardSelectedAmount = new MutableLiveData<>();
    /**
     * True while the typed amount is out of range or unparsable; bound to the
     * AdapterDataWrongGiftCardPrice row.
     */
    private MutableLiveData<Boolean> priceWrong = new MutableLiveData<>();
    /**
     * True while a non-empty email fails validation; this flag alone can block the purchase in
     * action.
     */
    private MutableLiveData<Boolean> gifteeEmailWrong = new MutableLiveData<>();

    /**
     * Each field owns a MutableLiveData for its text and one for its Status; the observers in
     * initView read the first and write the second.
     */
    private EditTextValue amountTextValue, gifteeEmailTextValue, messageTextValue, fromTextValue, toTextValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The NUMBER type matters here because initView's observer runs Integer.parseInt on this
        // text.
        amountTextValue = new EditTextValue(null,
                getString(R.string.importo_gift_card),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.NUMBER,
                null,
                null,
                null,
                null);

        // The email can be left empty; action then falls back to the last logged-in user's email.
        gifteeEmailTextValue = new EditTextValue(null,
                getString(R.string.giftcard_email_destinatario),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.EMAIL_NO_CLEAR,
                null,
                null,
                null,
                null);

        messageTextValue = new EditTextValue(null,
                getString(R.string.giftcard_destinatario),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.TEXT_NO_CLEAR,
                null,
                null,
                null,
                null);

        fromTextValue = new EditTextValue(null,
                getString(R.string.giftcard_from),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.TEXT_NO_CLEAR,
                null,
                null,
                null,
                null);

        toTextValue = new EditTextValue(null,
                getString(R.string.giftcard_to),
                new MutableLiveData<String>(),
                new MutableLiveData<EditTextValue.Status>(),
                EditTextValue.EditTextType.TEXT_NO_CLEAR,
                null,
                null,
                null,
                null);
    }


    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {

        List<AdapterDataGenericElement> list = new ArrayList<>();

        Integer smallerTopPadding = 6;

        list.add(new AdapterDataPadding(smallerTopPadding));

        String string = getString(R.string.giftcard_importo_title);

        Typeface typeface = FontKb.getInstance().RegularFont();
        int color = StaticCache.getInstance(getContext()).uala_black;
        int start = SizeUtils.dipToPixelsInt(getContext(), 22.5f);
        int end = SizeUtils.dipToPixelsInt(getContext(), 22.5f);

        TextValue textValue = new TextValue(string, typeface, Gravity.LEFT, color, start, end, 0, 0, null, false, 16, 2);

        list.add(new AdapterDataText(textValue));

        Integer smallerPadding = 10;

        list.add(new AdapterDataPadding(smallerPadding));

        List<AdapterDataGenericElement> chipsList = new ArrayList<>();

        Integer mediumPadding = 15;

        // The paddings inside the chip row take the extra true argument, unlike the paddings in
        // the outer list.
        chipsList.add(new AdapterDataPadding(mediumPadding, true));

        for(final GiftCardValue giftCardValue : giftCardValueList){

            // This local shadows the field but refers to the same LiveData object, so every chip
            // shares one selection.
            MutableLiveData<IDValue> giftCardSelectedAmount = this.giftCardSelectedAmount;

            View.OnClickListener onChipClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click posts the chosen preset and then clears the custom amount. Both
                    // posts run in order on the main thread, so when the amount observer sees the
                    // empty text, the selection already has a preset id rather than 5, and that
                    // selection is kept.
                    isReady(new ActivityContextCallable() {
                        @Override
                        public void call(Activity activity, Context context) {

                            hideSoftInputBase();

                            BuyGiftCardBottomSheetFragment.this.giftCardSelectedAmount.postValue(giftCardValue);
                            amountTextValue.getValue().postValue("");
                        }
                    });
                }
            };

            // Every chip receives the shared selection LiveData together with a listener that
            // writes into it.
            ChipValue object = new ChipValue(giftCardValue, giftCardSelectedAmount, onChipClickListener);

            chipsList.add(new AdapterDataChip(object));

            chipsList.add(new AdapterDataPadding(smallerPadding, true));

        }

        Integer smallestPadding = 5;

        chipsList.add(new AdapterDataPadding(smallestPadding, true));

        list.add(new AdapterDataHorizontalRecyclerView(chipsList));

        list.add(new AdapterDataPadding(smallerPadding));

        // The amount field is followed directly by its error row, which is bound to priceWrong.
        list.add(new AdapterDataRoundEditTextError(amountTextValue, true));

        list.add(new AdapterDataWrongGiftCardPrice(priceWrong));

        list.add(new AdapterDataPadding(mediumPadding));

        list.add(new AdapterDataGiftCardOptional());

        Integer doublePadding = 20;

        list.add(new AdapterDataPadding(doublePadding));

        // The from and to fields share one row through TwoRoundEditTextData.
        TwoRoundEditTextData post = new TwoRoundEditTextData(
                fromTextValue,
                toTextValue);

        list.add(new AdapterDataTwoRoundEditText(post));

        list.add(new AdapterDataRoundEditTextError(gifteeEmailTextValue, true));

        list.add(new AdapterDataWrongGifteeEmail(gifteeEmailWrong));

        list.add(new AdapterDataRoundEditText(messageTextValue, true));

        Integer doubleTopPadding = 25;

        list.add(new AdapterDataPadding(doubleTopPadding));

        String title = getString(R.string.acquista_gift_card);

        View.OnClickListener onButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        };

        ButtonValue buttonObject = new ButtonValue(title, onButtonClickListener);

        list.add(new AdapterDataCustomButtonYellowFull(buttonObject));

        return list;
    }

    @Override
    public boolean hideSoftInputBase() {
        // Moves focus to the list before hiding the keyboard, so no edit text keeps focus. The
        // chip click and action both go through this override.
        recyclerView.requestFocus();
        return super.hideSoftInputBase();
    }

    private void action(){

        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {

                // A null flag counts as valid; it is null until email text has been typed.
                boolean allIsOk = true;

                if(gifteeEmailWrong.getValue() != null){
                    boolean value = gifteeEmailWrong.getValue();
                    if(value){
                        allIsOk = false;
                    }
                }

                if(allIsOk){

                    hideSoftInputBase();

                    // The cast holds because every value written to this LiveData is a
                    // GiftCardValue, whether a preset, the id-5 custom value or a restored preset.
                    GiftCardValue selectedValue = (GiftCardValue) giftCardSelectedAmount.getValue();

                    if(selectedValue != null) {
                        BuyGiftCardParameter buyGiftCardParameter = new BuyGiftCardParameter();

                        MarketingPromotion marketingPromotion = new MarketingPromotion();
                        marketingPromotion.setAmountCents(selectedValue.getAmountCents());

                        // Each double getValue reads the field's current text, which is null if
                        // the user never typed in it.
                        marketingPromotion.setGifterName(fromTextValue.getValue().getValue());
                        marketingPromotion.setMessage(messageTextValue.getValue().getValue());
                        marketingPromotion.setGifteeName(toTextValue.getValue().getValue());

                        String gifteeEmail = gifteeEmailTextValue.getValue().getValue();

                        // A null or blank email is replaced with the last login's email. If there
                        // is no stored login or user, null is sent.
                        if(gifteeEmail == null || gifteeEmail.trim().equalsIgnoreCase("")){
                            SessionsCallResult lastUser = UserSingleton.getInstance(context).getLastLogin();

                            if(lastUser != null && lastUser.getUser() != null){
                                gifteeEmail = lastUser.getUser().getEmail();
                            }
                        }

                        marketingPromotion.setGifteeEmail(gifteeEmail);

                        buyGiftCardParameter.setMarketingPromotion(marketingPromotion);

                        BuyGiftCardSupport.startWith(BuyGiftCardBottomSheetFragment.this, buyGiftCardParameter, new ResultsListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {

                            }

                            @Override
                            public void onFailure(Throwable error) {

                            }
                        });

                    }

                }
            }
        });

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_buy_gift_card_bottom_dialog;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        //Seleziona il primo valore di default
        giftCardSelectedAmount.setValue(giftCardValueList.get(0));

        //Observe cambiamento cifra digitata sul valore custom
        amountTextValue.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String price) {

                if(price != null){
                    boolean priceIsWrong = false;
                    boolean createCustomItem = false;

                    int custom_int = 0;

                    // Only input of two or more characters is validated; a single character is
                    // handled like an empty field. For example, "15" becomes 1500 cents (valid),
                    // "250" becomes 25000 (above 20000, wrong), and "9" just clears the errors.
                    if(price.length() > 1){
                        //Se il valore impostato e' sostanzionale

                        try {
                            // Any text that does not parse as an int throws, and the catch marks
                            // the price wrong. The valid range is 1500 to 20000 cents, that is 15
                            // to 200 whole units.
                            int userCustomPrice = Integer.parseInt(price)*100;
                            custom_int = userCustomPrice;

                            if(userCustomPrice < 1500 || userCustomPrice > 20000){
                                priceIsWrong = true;
                            }else{
                                createCustomItem = true;
                            }
                        }catch (Exception e){priceIsWrong = true;}

                        priceWrong.postValue(priceIsWrong);
                        amountTextValue.getStatus().postValue(priceIsWrong ? EditTextValue.Status.KO : EditTextValue.Status.OK);
                    }else{
                        //Altrimenti, se l'utente sta cancellando, azzera gli errori
                        priceWrong.postValue(false);
                        amountTextValue.getStatus().postValue(EditTextValue.Status.NONE);

                        //Cancella quindi il tipo di prezzo custom
                        createCustomItem = false;
                    }

                    //Se bisogna creare oggetto
                    if(createCustomItem){

                        // The preset is saved only when the current selection is not already
                        // custom, so successive keystrokes of a custom amount do not overwrite the
                        // remembered preset.
                        if(giftCardSelectedAmount.getValue() != null && giftCardSelectedAmount.getValue().getId() != 5) {
                            //Non tentare la persistenza con importi customizzati
                            lastNonCustomgiftCardSelectedAmount.setValue(giftCardSelectedAmount.getValue());
                        }

                        //Seleziona il valore custom
                        giftCardSelectedAmount.postValue(new GiftCardValue(5, custom_int));

                    }else if(giftCardSelectedAmount.getValue() != null && giftCardSelectedAmount.getValue().getId() == 5){
                        //In caso di cancellazione importo, riseleziona l'ultimo
                        if(lastNonCustomgiftCardSelectedAmount.getValue() != null){
                            // Reached when the custom text is cleared or becomes invalid while the
                            // custom amount is selected; the remembered preset comes back.
                            giftCardSelectedAmount.postValue(lastNonCustomgiftCardSelectedAmount.getValue());
                        }else{
                            // With no remembered preset, the selection falls back to the first
                            // preset (id 1, 3000).
                            giftCardSelectedAmount.postValue(giftCardValueList.get(0));
                        }
                    }else{
                        // Re-posting the unchanged value still notifies observers, so the
                        // open-sheet trigger at the end fires on every amount edit.
                        giftCardSelectedAmount.postValue(giftCardSelectedAmount.getValue());
                    }
                }
            }
        });

        gifteeEmailTextValue.getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String mail) {

                if(mail != null){

                    if(mail.length() > 0) {
                        // An empty email is treated as "not given", not as wrong, so it resets the
                        // flag and sets status NONE.
                        boolean correctEmail = Validation.isValidEmail(mail);

                        gifteeEmailWrong.postValue(!correctEmail);
                        gifteeEmailTextValue.getStatus().postValue(correctEmail ? EditTextValue.Status.OK : EditTextValue.Status.KO);
                    }else{
                        gifteeEmailWrong.postValue(false);
                        gifteeEmailTextValue.getStatus().postValue(EditTextValue.Status.NONE);
                    }

                }

            }
        });

        // Builds the list after both observers are attached, which is when the fields are bound to
        // their rows.
        updateList();

        //Per ogni cambiamento dell'importo selezionato, richiede l'apertura della modal
        giftCardSelectedAmount.observe(this, new Observer<IDValue>() {
            @Override
            public void onChanged(@Nullable IDValue idValue) {
                BuyGiftCardFragmentGlue.openBottomSheetTrigger.postValue(true);
            }
        });

    }

}
