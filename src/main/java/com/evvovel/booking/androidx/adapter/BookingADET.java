/*
 * Maps each kind of booking-screen list element to an IAdapterDataElementType from the support
 * library. Every constant wraps an anonymous implementation. Its getName returns a string literal
 * equal to the constant's own name, and its getFactory builds a new view holder factory for that
 * kind. Callers pick a constant and read its wrapped object through getAdet, so the enum works as
 * a fixed table of element types and their factories. The wrapped objects hold no state, and each
 * constant's single field is set once while the enum class initializes.
 */
package com.evvovel.booking.androidx.adapter;

import androidx.annotation.NonNull;

import com.evvovel.booking.androidx.adapter.factory.DynamicPaddingFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.AbbonamentoBoxFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.AbbonamentoInfoFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingBundleFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingBundleTreatmentStaffSelectionFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingCategoryFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingPriceListTitleFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingSearchFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingSearchTreatmentFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingTreatmentBundleFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingTreatmentFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.BookingTreatmentSeparatorFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.LanguageFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.PaymentMethodFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.ReviewFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.ReviewsRecapFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.StaffTitleFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.StaffTreatmentRatingFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.StaffValueFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.SubscriptionSelectionFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.TextSpacingFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VenueDetailDayFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VenueEcommerceFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VenueInfoFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VenueMainInfoFactory;
import com.evvovel.booking.androidx.adapter.factory.booking.VipCardSelectionFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

/**
 * Declaration order fixes each constant's ordinal() and the order values() returns. Inserting or
 * moving a constant shifts those for every constant after it, while the strings from getName stay
 * the same.
 */
public enum BookingADET {

    /**
     * Each wrapped object is created once, while the enum initializes. getAdet therefore hands
     * back the same instance for the life of the class, while the factory that instance yields is
     * new on each request.
     */
    VENUE_MAIN_INFO(new IAdapterDataElementType() {

        // The name is a hard-coded literal rather than name(), so it matches the constant only
        // while both are edited together. Renaming VENUE_MAIN_INFO alone would leave getName still
        // returning the old text.
        @NonNull
        @Override
        public String getName() {
            return "VENUE_MAIN_INFO";
        }

        // A new factory object is built on every call and nothing is cached. Two calls return
        // distinct instances, and any state one factory keeps is not seen by another.
        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VenueMainInfoFactory();
        }
    }),
    BOOKING_TREATMENT(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            // Because each literal equals its constant's name, BOOKING_TREATMENT.name() and
            // BOOKING_TREATMENT.getAdet().getName() give the same string. This holds for every
            // constant in this enum.
            return "BOOKING_TREATMENT";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingTreatmentFactory();
        }
    }),
    BOOKING_SEARCH(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_SEARCH";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingSearchFactory();
        }
    }),
    BOOKING_TREATMENT_SEPARATOR(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_TREATMENT_SEPARATOR";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingTreatmentSeparatorFactory();
        }
    }),
    BOOKING_CATEGORY(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_CATEGORY";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingCategoryFactory();
        }
    }),
    BOOKING_PRICE_LIST_TITLE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_PRICE_LIST_TITLE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingPriceListTitleFactory();
        }
    }),
    /**
     * BOOKING_SEARCH_TREATMENT shares the BOOKING_SEARCH prefix but is its own kind, with a
     * separate name and factory. Nothing here links the two apart from their text.
     */
    BOOKING_SEARCH_TREATMENT(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_SEARCH_TREATMENT";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingSearchTreatmentFactory();
        }
    }),
    VENUE_INFO(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "VENUE_INFO";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VenueInfoFactory();
        }
    }),
    /**
     * REVIEWS_RECAP and REVIEW are separate kinds whose names differ only by suffix. Each gets its
     * own factory, so a list holding both uses two different view holder builders.
     */
    REVIEWS_RECAP(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "REVIEWS_RECAP";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ReviewsRecapFactory();
        }
    }),
    REVIEW(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "REVIEW";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ReviewFactory();
        }
    }),
    VENUE_DETAIL_DAY(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "VENUE_DETAIL_DAY";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VenueDetailDayFactory();
        }
    }),
    PAYMENT_METHOD(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "PAYMENT_METHOD";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PaymentMethodFactory();
        }
    }),
    STAFF_TITLE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "STAFF_TITLE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new StaffTitleFactory();
        }
    }),
    STAFF_VALUE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "STAFF_VALUE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new StaffValueFactory();
        }
    }),
    STAFF_TREATMENT_RATING(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "STAFF_TREATMENT_RATING";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new StaffTreatmentRatingFactory();
        }
    }),
    LANGUAGE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "LANGUAGE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LanguageFactory();
        }
    }),

    /**
     * This is the only factory in this enum imported from the parent factory package. Every other
     * one comes from factory.booking, which matters when moving or renaming either package.
     */
    DYNAMIC_PADDING(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return "DYNAMIC_PADDING";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new DynamicPaddingFactory();
        }
    }),

    /**
     * The three bundle kinds that follow (treatment bundle, bundle, bundle treatment staff
     * selection) each carry their own name and factory. Nothing in this enum groups them, so code
     * handling them together must list all three itself.
     */
    BOOKING_TREATMENT_BUNDLE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_TREATMENT_BUNDLE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingTreatmentBundleFactory();
        }
    }),
    BOOKING_BUNDLE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_BUNDLE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingBundleFactory();
        }
    }),
    /**
     * The longest name in the enum. The literal must stay character-for-character equal to the
     * constant for the name() and getName() strings to keep matching.
     */
    BOOKING_BUNDLE_TREATMENT_STAFF_SELECTION(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "BOOKING_BUNDLE_TREATMENT_STAFF_SELECTION";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new BookingBundleTreatmentStaffSelectionFactory();
        }
    }),
    ABBONAMENTO_INFO(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "ABBONAMENTO_INFO";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AbbonamentoInfoFactory();
        }
    }),

    TEXT_SPACING(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "TEXT_SPACING";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new TextSpacingFactory();
        }
    }),

    ABBONAMENTO_BOX(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "ABBONAMENTO_BOX";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AbbonamentoBoxFactory();
        }
    }),

    VIP_CARD_SELECTION(new IAdapterDataElementType() {
        @NonNull
        @Override
        public String getName() {
            return "VIP_CARD_SELECTION";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VipCardSelectionFactory();
        }
    }),

    SUBSCRIPTION_SELECTION(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "SUBSCRIPTION_SELECTION";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SubscriptionSelectionFactory();
        }
    }),

    /**
     * VENUE_ECOMMERCE closes the constant list with the semicolon below. A new constant goes
     * before that semicolon, separated by a comma, or the field and constructor after it will not
     * compile.
     */
    VENUE_ECOMMERCE(new IAdapterDataElementType() {

        @NonNull
        @Override
        public String getName() {
            return "VENUE_ECOMMERCE";
        }

        @NonNull
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new VenueEcommerceFactory();
        }
    });

    /**
     * Holds the wrapped element type. It is private and assigned only in the constructor, so after
     * initialization each constant keeps the same object.
     */
    private IAdapterDataElementType adet;

    /**
     * Runs once per constant, in declaration order, during class initialization. It stores the
     * argument as given without a null check, and every constant here passes a non-null anonymous
     * instance.
     */
    BookingADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    /**
     * Returns the stored instance unchanged on every call. For example,
     * BOOKING_SEARCH.getAdet().getName() yields "BOOKING_SEARCH", and each getFactory() call on it
     * yields a fresh BookingSearchFactory.
     */
    public IAdapterDataElementType getAdet() {
        return adet;
    }
}
