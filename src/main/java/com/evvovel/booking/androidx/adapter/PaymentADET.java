/*
 * Maps the element kinds of a payment list (method selection, adding a method, card entry, saving,
 * a safe-payment row, a save button and a separator) to IAdapterDataElementType wrappers, read
 * through getAdet. Unlike the literals in BookingADET, every getName here returns its constant's
 * name(), so the reported name always equals the constant; for example, CART_SEPARATOR reports
 * "CART_SEPARATOR".
 */
package com.evvovel.booking.androidx.adapter;

import androidx.annotation.NonNull;

import com.evvovel.booking.androidx.adapter.factory.AddPaymentFactory;
import com.evvovel.booking.androidx.adapter.factory.CardInputFactory;
import com.evvovel.booking.androidx.adapter.factory.CartSeparatorFactory;
import com.evvovel.booking.androidx.adapter.factory.PaymentSelectionFactory;
import com.evvovel.booking.androidx.adapter.factory.SafePaymentFactory;
import com.evvovel.booking.androidx.adapter.factory.SaveButtonFactory;
import com.evvovel.booking.androidx.adapter.factory.SavePaymentFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

public enum PaymentADET {

    PAYMENT_SELECTION(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            // Reading the constant inside its own initializer works because getName runs only
            // after initialization. Called during construction, it would find the constant still
            // null.
            return PaymentADET.PAYMENT_SELECTION.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PaymentSelectionFactory();
        }
    }),

    ADD_PAYMENT(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return PaymentADET.ADD_PAYMENT.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AddPaymentFactory();
        }
    }),

    CARD_INPUT(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return PaymentADET.CARD_INPUT.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CardInputFactory();
        }
    }),

    /**
     * SAVE_PAYMENT and SAFE_PAYMENT differ by one letter but are separate kinds with different
     * factories, SavePaymentFactory and SafePaymentFactory. Mixing them up selects the wrong view
     * holder.
     */
    SAVE_PAYMENT(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return PaymentADET.SAVE_PAYMENT.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SavePaymentFactory();
        }
    }),

    SAFE_PAYMENT(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return PaymentADET.SAFE_PAYMENT.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SafePaymentFactory();
        }
    }),

    SAVE_BUTTON(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return PaymentADET.SAVE_BUTTON.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SaveButtonFactory();
        }
    }),

    /**
     * The last constant, closed by the semicolon below. New kinds go before it.
     */
    CART_SEPARATOR(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return PaymentADET.CART_SEPARATOR.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CartSeparatorFactory();
        }
    });

    /**
     * Private and set only by the constructor, so each constant's wrapper stays fixed once the
     * enum has initialized.
     */
    private IAdapterDataElementType adet;

    PaymentADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    /**
     * Returns that stored wrapper, whose getFactory builds a new factory on each call.
     */
    public IAdapterDataElementType getAdet() {
        return adet;
    }
}
