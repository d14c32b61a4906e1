/*
 * Maps the row kinds of a recap list, such as dates, treatments, bar rows, subtotals, cart items
 * and shipping, to IAdapterDataElementType wrappers. Each wrapper reports a name and creates a new
 * view holder factory on every getFactory call. Callers obtain the wrapper through getAdet, which
 * returns the instance stored when the enum initialized. Most names are string literals, while
 * SHIPPING_SELECTION and BUNDLE_CARD_INFO derive theirs from name(). The factories come from three
 * packages, one of them the auth adapter factory package.
 */
package com.evvovel.booking.androidx.adapter;

import androidx.annotation.NonNull;

import com.evvovel.booking.androidx.adapter.factory.AlreadyPayedFactory;
import com.evvovel.auth.adapter.factory.AppointmentTreatmentSeparatorFactory;
import com.evvovel.booking.androidx.adapter.factory.BookingRecapDateFactory;
import com.evvovel.booking.androidx.adapter.factory.BookingRecapTreatmentFactory;
import com.evvovel.booking.androidx.adapter.factory.CartItemRecapFactory;
import com.evvovel.booking.androidx.adapter.factory.GiftCardRecapFactory;
import com.evvovel.booking.androidx.adapter.factory.PaymentBarRowFactory;
import com.evvovel.booking.androidx.adapter.factory.PromoBarRowFactory;
import com.evvovel.booking.androidx.adapter.factory.ShippingOptionFactory;
import com.evvovel.booking.androidx.adapter.factory.ShippingSelectionFactory;
import com.evvovel.booking.androidx.adapter.factory.SubscriptionBarRowFactory;
import com.evvovel.booking.androidx.adapter.factory.SubtotalRowFactory;
import com.evvovel.booking.androidx.adapter.factory.VenueNameFactory;
import com.evvovel.booking.androidx.adapter.factory.VipCardBarRowFactory;
import com.evvovel.booking.androidx.adapter.factory.WalletBarRowFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BundleCardInfoFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.MarketingPromotionRecapFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VenuePageVipCardPageFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VipCardBoxFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VipCardInfoFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

/**
 * A separate enum from BookingADET, so its ordinals start again at zero. None of its names repeats
 * one used in BookingADET or PaymentADET.
 */
public enum BookingRecapADET {

    BOOKING_RECAP_DATE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_RECAP_DATE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingRecapDateFactory();
        }
    }),
    /**
     * The factory here is imported from the auth adapter factory package. This is the only element
     * kind in this enum that depends on a package outside booking.
     */
    APPOINTMENT_TREATMENT_SEPARATOR(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "APPOINTMENT_TREATMENT_SEPARATOR";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentTreatmentSeparatorFactory();
        }
    }),
    BOOKING_RECAP_TREATMENT(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return "BOOKING_RECAP_TREATMENT";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingRecapTreatmentFactory();
        }
    }),

    /**
     * PROMO_BAR_ROW, PAYMENT_BAR_ROW, WALLET_BAR_ROW, VIP_CARD_BAR_ROW and SUBSCRIPTION_BAR_ROW
     * are five independent kinds, each with its own factory. Nothing in the enum marks them as a
     * group.
     */
    PROMO_BAR_ROW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "PROMO_BAR_ROW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PromoBarRowFactory();
        }
    }),

    PAYMENT_BAR_ROW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "PAYMENT_BAR_ROW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PaymentBarRowFactory();
        }
    }),

    WALLET_BAR_ROW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "WALLET_BAR_ROW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WalletBarRowFactory();
        }
    }),

    SUBTOTAL_ROW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "SUBTOTAL_ROW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SubtotalRowFactory();
        }
    }),

    VENUE_NAME(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "VENUE_NAME";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VenueNameFactory();
        }
    }),

    GIFT_CARD_RECAP(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "GIFT_CARD_RECAP";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GiftCardRecapFactory();
        }
    }),

    /**
     * The literal repeats the constant's spelling exactly. Changing either one alone makes name()
     * and getName() disagree.
     */
    ALREADY_PAYED(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "ALREADY_PAYED";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AlreadyPayedFactory();
        }
    }),

    CART_ITEM_RECAP(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "CART_ITEM_RECAP";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CartItemRecapFactory();
        }
    }),

    /**
     * The constant and its factory are named differently. SHIPPING_OPTION_RECAP reports
     * "SHIPPING_OPTION_RECAP" but builds a ShippingOptionFactory, so searching by factory name
     * will not lead to this constant.
     */
    SHIPPING_OPTION_RECAP(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "SHIPPING_OPTION_RECAP";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ShippingOptionFactory();
        }
    }),

    /**
     * The names differ here too. VENUE_PAGE_VIP_CARD builds a VenuePageVipCardPageFactory,
     * imported from factory.booking rather than factory.
     */
    VENUE_PAGE_VIP_CARD(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return "VENUE_PAGE_VIP_CARD";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VenuePageVipCardPageFactory();
        }
    }),

    VIP_CARD_INFO(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return "VIP_CARD_INFO";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VipCardInfoFactory();
        }
    }),

    VIP_CARD_BOX(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "VIP_CARD_BOX";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VipCardBoxFactory();
        }
    }),

    MARKETING_PROMOTION_RECAP(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return "MARKETING_PROMOTION_RECAP";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new MarketingPromotionRecapFactory();
        }
    }),
    VIP_CARD_BAR_ROW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "VIP_CARD_BAR_ROW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VipCardBarRowFactory();
        }
    }),
    SUBSCRIPTION_BAR_ROW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "SUBSCRIPTION_BAR_ROW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SubscriptionBarRowFactory();
        }
    }),

    SHIPPING_SELECTION(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            // name() is read from the constant when getName runs, not when the anonymous object is
            // built. By then the enum has finished initializing and the constant is set. The
            // result follows the constant automatically if it is renamed, so SHIPPING_SELECTION
            // reports "SHIPPING_SELECTION".
            return BookingRecapADET.SHIPPING_SELECTION.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ShippingSelectionFactory();
        }
    }),
    BUNDLE_CARD_INFO(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            // Same derivation as SHIPPING_SELECTION, so BUNDLE_CARD_INFO.getAdet().getName()
            // returns "BUNDLE_CARD_INFO". This is the last constant, and new ones go before the
            // closing semicolon.
            return BookingRecapADET.BUNDLE_CARD_INFO.name();
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BundleCardInfoFactory();
        }
    });

    /**
     * Private and assigned only in the constructor, so each constant keeps its wrapper for the
     * life of the class.
     */
    private IAdapterDataElementType adet;

    /**
     * Called once per constant in declaration order during class initialization. The argument is
     * stored without checks.
     */
    BookingRecapADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    /**
     * Returns the same wrapper every time, while each getFactory call on it builds a new factory.
     */
    public IAdapterDataElementType getAdet() {
        return adet;
    }
}
