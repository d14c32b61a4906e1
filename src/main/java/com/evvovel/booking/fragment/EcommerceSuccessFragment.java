/*
 * Supplies its layout to AppBaseFragment and, in initView, wires the close button to goBack. It
 * holds no other state.
 */
package com.evvovel.booking.fragment;

import android.view.View;

import com.evvovel.booking.R;

/**
 * Screen shown after a shop order is paid: it says the order is confirmed, and its button closes
 * it, back to the shop.
 */
public class EcommerceSuccessFragment extends AppBaseFragment{

    //views
    private View closeButton;

    //--------------------------------------------------------------------------
    //region STANDARD CALLBACKS
    //--------------------------------------------------------------------------

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_ecommerce_success;
    }

    @Override
    protected void initView(View view) {
        // The base setup runs before the close button is looked up in the inflated view.
        super.initView(view);

        closeButton = view.findViewById(R.id.close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves this screen through the base fragment's goBack; no result is handed back.
                goBack();
            }
        });
    }

    //endregion
}
