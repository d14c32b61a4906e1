/*
 * Shows the checkout failure screen; its close button and its continue button both just call
 * goBack, so neither retries the payment from here.
 */
package com.evvovel.booking.fragment;

import android.view.View;

import com.evvovel.booking.R;

public class CheckoutFailFragment extends AppBaseFragment{

    //views
    private View closeButton;
    private View continueButton;

    //--------------------------------------------------------------------------
    //region STANDARD CALLBACKS
    //--------------------------------------------------------------------------

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_checkout_fail;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        closeButton = view.findViewById(R.id.fragment_checkout_fail_close);
        // The layout must contain a view with this id; findViewById returns null otherwise and the
        // setOnClickListener call below would throw.
        continueButton = view.findViewById(R.id.fragment_booking_payment_selection_continue_container);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });


    }

    //endregion
}
