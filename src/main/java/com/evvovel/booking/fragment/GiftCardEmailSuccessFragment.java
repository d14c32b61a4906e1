/*
 * Confirmation screen that puts the recipient address into its message during initView and wires
 * its close button to goBack. The address comes only from the fragment arguments.
 */
package com.evvovel.booking.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;

/**
 * Screen shown after a gift card is sent by e-mail: it names the address it went to (ARG_EMAIL),
 * and its button closes it.
 */
public class GiftCardEmailSuccessFragment extends AppBaseFragment{

    //views
    private View closeButton;

    //--------------------------------------------------------------------------
    //region STANDARD CALLBACKS
    //--------------------------------------------------------------------------

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_gift_card_email_success;
    }

    @Override
    protected void initView(View view) {
        // Next, the text view is filled with gift_card_inviata_a formatted with ARG_EMAIL. The
        // fragment must be created with arguments, because getArguments() returning null makes
        // that line throw.
        super.initView(view);

        ((TextView) view.findViewById(R.id.text)).setText(getString(R.string.gift_card_inviata_a, getArguments().getString("ARG_EMAIL")));
        closeButton = view.findViewById(R.id.close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    //endregion
}
