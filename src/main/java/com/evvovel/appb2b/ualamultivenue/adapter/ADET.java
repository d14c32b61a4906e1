/*
 * Maps each kind of list row to a view-holder factory and a string name. Every constant wraps its
 * own anonymous IAdapterDataElementType, and getAdet() hands out that wrapper. The wrapper's
 * getFactory() builds a fresh factory object on each call, and its getName() returns a fixed
 * string equal to the constant's own name. The enum holds no state beyond the wrapper stored by
 * the constructor, so no call order is required.
 */
package com.evvovel.appb2b.ualamultivenue.adapter;

import com.evvovel.appb2b.ualamultivenue.adapter.factory.AltroFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.AltroSeparatorFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.GalleryFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.GpsRequestCenteredFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.GpsRequestFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeAppointmentDayFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeAppointmentRebookFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeAppointmentReviewFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeAppointmentReviewSeparatorFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeNextBookingFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeNoBookingFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomePrevBookingFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeVenueFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.HomeVenueFixedImageFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.NewsFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.OrariImageFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.OrariOrarioFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.PreHomeVenueFactory;
import com.evvovel.appb2b.ualamultivenue.adapter.factory.SelectVenueFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

/**
 * Declaration order fixes each constant's ordinal(), so inserting or moving a constant shifts the
 * ordinals of the constants after it; names from name() or getName() do not change when constants
 * are reordered.
 */
public enum ADET {
    /**
     * Each constant passes its wrapper into the constructor. The two overridden methods are the
     * whole contract with the adapter library: one builds the row's view-holder factory and the
     * other names the row type.
     */
    PRE_HOME_VENUE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PreHomeVenueFactory();
        }

        @Override
        public String getName() {
            return "PRE_HOME_VENUE";
        }
    }),
    HOME_VENUE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeVenueFactory();
        }

        @Override
        public String getName() {
            return "HOME_VENUE";
        }
    }),
    HOME_VENUE_FIXED_IMAGE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeVenueFixedImageFactory();
        }

        @Override
        public String getName() {
            return "HOME_VENUE_FIXED_IMAGE";
        }
    }),
    HOME_NO_BOOKING(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeNoBookingFactory();
        }

        @Override
        public String getName() {
            return "HOME_NO_BOOKING";
        }
    }),
    ALTRO(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AltroFactory();
        }

        @Override
        public String getName() {
            return "ALTRO";
        }
    }),
    /**
     * ALTRO_SEPARATOR has its own constant and factory, so a separator goes into the list as an
     * element of its own type rather than as a variant of ALTRO.
     */
    ALTRO_SEPARATOR(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AltroSeparatorFactory();
        }

        @Override
        public String getName() {
            return "ALTRO_SEPARATOR";
        }
    }),
    GALLERY(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GalleryFactory();
        }

        @Override
        public String getName() {
            return "GALLERY";
        }
    }),
    SELECT_VENUE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SelectVenueFactory();
        }

        @Override
        public String getName() {
            return "SELECT_VENUE";
        }
    }),
    ORARI_IMAGE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new OrariImageFactory();
        }

        @Override
        public String getName() {
            return "ORARI_IMAGE";
        }
    }),
    ORARI_ORARIO(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new OrariOrarioFactory();
        }

        @Override
        public String getName() {
            return "ORARI_ORARIO";
        }
    }),
    NEWS(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new NewsFactory();
        }

        @Override
        public String getName() {
            return "NEWS";
        }
    }),
    /////////////////////////////////////////////////
    ////////////////// HOME APPUNTI /////////////////
    /////////////////////////////////////////////////
    HOME_NEXT_BOOKING(new IAdapterDataElementType() {
        // The banner above is only a comment; these constants are built and behave exactly like
        // the ones before it.
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeNextBookingFactory();
        }

        @Override
        public String getName() {
            return "HOME_NEXT_BOOKING";
        }
    }),
    HOME_APPOINTMENT_REVIEW(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeAppointmentReviewFactory();
        }

        @Override
        public String getName() {
            return "HOME_APPOINTMENT_REVIEW";
        }
    }),
    /**
     * The constant and its getName() string are both spelled HOOME_PREV_BOOKING, so any lookup by
     * name, such as ADET.valueOf, must use that exact spelling.
     */
    HOOME_PREV_BOOKING(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomePrevBookingFactory();
        }

        @Override
        public String getName() {
            return "HOOME_PREV_BOOKING";
        }
    }),
    HOME_APPOINTMENT_REVIEW_SEPARATOR(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeAppointmentReviewSeparatorFactory();
        }

        @Override
        public String getName() {
            return "HOME_APPOINTMENT_REVIEW_SEPARATOR";
        }
    }),
    HOME_APPOINTMENT_DAY(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeAppointmentDayFactory();
        }

        @Override
        public String getName() {
            return "HOME_APPOINTMENT_DAY";
        }
    }),
    HOME_APPOINTMENT_REBOOK(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HomeAppointmentRebookFactory();
        }

        @Override
        public String getName() {
            return "HOME_APPOINTMENT_REBOOK";
        }
    }),
    /**
     * GPS_REQUEST and GPS_REQUEST_CENTERED differ only in which factory getFactory() builds and in
     * their names.
     */
    GPS_REQUEST(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GpsRequestFactory();
        }

        @Override
        public String getName() {
            return "GPS_REQUEST";
        }
    }),
    GPS_REQUEST_CENTERED(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GpsRequestCenteredFactory();
        }

        @Override
        public String getName() {
            return "GPS_REQUEST_CENTERED";
        }
    }),
    /**
     * This semicolon closes the constant list; Java requires it here because a field, a
     * constructor and a getter follow the constants.
     */
    ;

    /**
     * The constructor sets this once and nothing in this enum reassigns it, so each constant
     * returns the same wrapper object from every getAdet() call.
     */
    private IAdapterDataElementType adet;

    /**
     * Enum constructors are private by rule, so only the constants above can supply a wrapper, and
     * no other code can create another ADET.
     */
    ADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    /**
     * Returns the stored wrapper itself rather than a new one; callers then call getFactory() or
     * getName() on it.
     */
    public IAdapterDataElementType getAdet() {
        return adet;
    }
}
