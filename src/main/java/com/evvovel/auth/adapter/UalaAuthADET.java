/*
 * Catalogues the kinds of adapter element used by this package. Each enum constant wraps an
 * anonymous IAdapterDataElementType that pairs a name string with a factory for view holders.
 * Callers pick a constant and call getAdet() to reach its wrapper. From the wrapper, getFactory()
 * gives a fresh AdapterDataViewHolderAbstractFactory and getName() gives a label. The wrapper is
 * built once per constant during enum initialisation and kept in the adet field, so getAdet()
 * always hands back the same object, while getFactory() builds a new factory on every call. Every
 * getName() returns a literal spelled exactly like its constant, and each constant builds its own
 * factory class except EDIT_TEXT and EDIT_TEXT_TRANSITION_ACTIVE, which both build
 * EditTextFactory.
 */
package com.evvovel.auth.adapter;

import com.evvovel.auth.adapter.factory.AccountDeleteFactory;
import com.evvovel.auth.adapter.factory.AccountLogoutButtonFactory;
import com.evvovel.auth.adapter.factory.AccountPasswordFactory;
import com.evvovel.auth.adapter.factory.AccountServiceCommunicationsFactory;
import com.evvovel.auth.adapter.factory.AccountSettingsFactory;
import com.evvovel.auth.adapter.factory.AccountSettingsTitleFactory;
import com.evvovel.auth.adapter.factory.AlreadyUsedEmailFactory;
import com.evvovel.auth.adapter.factory.AlreadyUsedPhoneFactory;
import com.evvovel.auth.adapter.factory.AppointmentBadgeFactory;
import com.evvovel.auth.adapter.factory.AppointmentContainerFactory;
import com.evvovel.auth.adapter.factory.AppointmentDateFactory;
import com.evvovel.auth.adapter.factory.AppointmentDateSmallFactory;
import com.evvovel.auth.adapter.factory.AppointmentFooterCancelFactory;
import com.evvovel.auth.adapter.factory.AppointmentFooterNoActionFactory;
import com.evvovel.auth.adapter.factory.AppointmentFooterNoActionPastFactory;
import com.evvovel.auth.adapter.factory.AppointmentFooterRebookFactory;
import com.evvovel.auth.adapter.factory.AppointmentMapFactory;
import com.evvovel.auth.adapter.factory.AppointmentPriceFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewBodyFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewRatingFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewRatingNoResultFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewRatingResultFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewTitleFactory;
import com.evvovel.auth.adapter.factory.AppointmentReviewTitleModifyFactory;
import com.evvovel.auth.adapter.factory.AppointmentSeparatorFactory;
import com.evvovel.auth.adapter.factory.AppointmentShadowContainerFactory;
import com.evvovel.auth.adapter.factory.AppointmentTitleFactory;
import com.evvovel.auth.adapter.factory.AppointmentTitlePriceFactory;
import com.evvovel.auth.adapter.factory.AppointmentTreatmentFactory;
import com.evvovel.auth.adapter.factory.AppointmentTreatmentSeparatorFactory;
import com.evvovel.auth.adapter.factory.AppointmentVenueRatingFactory;
import com.evvovel.auth.adapter.factory.ButtonYellowFactory;
import com.evvovel.auth.adapter.factory.ButtonYellowFullFactory;
import com.evvovel.auth.adapter.factory.ChipFactory;
import com.evvovel.auth.adapter.factory.CouponFactory;
import com.evvovel.auth.adapter.factory.CouponNewFactory;
import com.evvovel.auth.adapter.factory.CustomButtonYellowFullFactory;
import com.evvovel.auth.adapter.factory.EditTextFactory;
import com.evvovel.auth.adapter.factory.EditTextTransitionPassiveFactory;
import com.evvovel.auth.adapter.factory.EditTextWithGenderFactory;
import com.evvovel.auth.adapter.factory.GiftCardGoToActivationFactory;
import com.evvovel.auth.adapter.factory.GiftCardModalTopFactory;
import com.evvovel.auth.adapter.factory.GiftCardOptionalFactory;
import com.evvovel.auth.adapter.factory.GiftCardSuccessModalTopFactory;
import com.evvovel.auth.adapter.factory.HappyBoxFactory;
import com.evvovel.auth.adapter.factory.HappyBoxInfoFactory;
import com.evvovel.auth.adapter.factory.HappyBoxItemFactory;
import com.evvovel.auth.adapter.factory.HappyBoxPointsFactory;
import com.evvovel.auth.adapter.factory.HappyBoxSheetFactory;
import com.evvovel.auth.adapter.factory.HappyBoxTitleFactory;
import com.evvovel.auth.adapter.factory.HorizontalRecyclerViewFactory;
import com.evvovel.auth.adapter.factory.LoginEmailFactory;
import com.evvovel.auth.adapter.factory.LoginFacebookFactory;
import com.evvovel.auth.adapter.factory.LoginSignupEmailRecoveryPopupFactory;
import com.evvovel.auth.adapter.factory.LoginSignupEmailWrongFactory;
import com.evvovel.auth.adapter.factory.LoginSignupPrivacyFactory;
import com.evvovel.auth.adapter.factory.LoginSignupSmallCenteredFactory;
import com.evvovel.auth.adapter.factory.LoginSignupTitleFactory;
import com.evvovel.auth.adapter.factory.PhoneEditFactory;
import com.evvovel.auth.adapter.factory.PhoneVerifyCodeFactory;
import com.evvovel.auth.adapter.factory.PhoneVerifyRequestFactory;
import com.evvovel.auth.adapter.factory.RoundEditTextErrorFactory;
import com.evvovel.auth.adapter.factory.RoundEditTextFactory;
import com.evvovel.auth.adapter.factory.SelectionFactory;
import com.evvovel.auth.adapter.factory.SettingsLanguageFactory;
import com.evvovel.auth.adapter.factory.SignupBlackCenteredTextFactory;
import com.evvovel.auth.adapter.factory.SignupConsentFactory;
import com.evvovel.auth.adapter.factory.SignupConsentRightFactory;
import com.evvovel.auth.adapter.factory.SignupGreyTextFactory;
import com.evvovel.auth.adapter.factory.SignupGreyUnderlinedTextFactory;
import com.evvovel.auth.adapter.factory.SignupNewTos2Factory;
import com.evvovel.auth.adapter.factory.SignupNewTosSmallMultipleFactory;
import com.evvovel.auth.adapter.factory.SignupTextMedium15Factory;
import com.evvovel.auth.adapter.factory.SmsCodeFactory;
import com.evvovel.auth.adapter.factory.TextSemibold24Factory;
import com.evvovel.auth.adapter.factory.TwoRoundEditTextFactory;
import com.evvovel.auth.adapter.factory.WalletAmountFactory;
import com.evvovel.auth.adapter.factory.WalletDetailFactory;
import com.evvovel.auth.adapter.factory.WalletFactory;
import com.evvovel.auth.adapter.factory.WrongGiftCardCodeFactory;
import com.evvovel.auth.adapter.factory.WrongGiftCardPriceFactory;
import com.evvovel.auth.adapter.factory.WrongGifteeEmailFactory;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.model.IAdapterDataElementType;

/**
 * Declaration order fixes each constant's ordinal() and the order of values(). Inserting a
 * constant anywhere but the end shifts the ordinal of every constant after it, which changes
 * anything that stores, compares or indexes by ordinal. Appending after the last constant leaves
 * existing ordinals as they are.
 */
public enum UalaAuthADET {
    /**
     * Each constant hands a new anonymous IAdapterDataElementType to the enum constructor once,
     * during class initialisation. The anonymous class captures no outer state, so all of its
     * behaviour is the two overrides below.
     */
    TEXT_SEMIBOLD_24(new IAdapterDataElementType() {
        // getFactory allocates instead of caching. Two calls on the same wrapper therefore return
        // two distinct factory objects, and none of them is retained by the enum.
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            // A new TextSemibold24Factory is built on each call. Any state a factory instance
            // holds lives only as long as the caller keeps a reference to it.
            return new TextSemibold24Factory();
        }

        @Override
        public String getName() {
            // The literal equals the constant's own name. When renaming a constant, change this
            // string too: nothing in the enum ties getName() to name(), so the two would silently
            // drift apart.
            return "TEXT_SEMIBOLD_24";
        }
    }),
    /**
     * SIGNUP_CONSENT and SIGNUP_CONSENT_RIGHT build separate factory classes. They stay two
     * independent element types even though their names share a prefix.
     */
    SIGNUP_CONSENT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupConsentFactory();
        }

        @Override
        public String getName() {
            return "SIGNUP_CONSENT";
        }
    }),
    SIGNUP_CONSENT_RIGHT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupConsentRightFactory();
        }

        @Override
        public String getName() {
            return "SIGNUP_CONSENT_RIGHT";
        }
    }),
    /**
     * BUTTON_YELLOW_FULL, CUSTOM_BUTTON_YELLOW_FULL and the final constant BUTTON_YELLOW each
     * construct a different factory class. Editing one of those factories leaves the other two
     * constants unaffected.
     */
    BUTTON_YELLOW_FULL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ButtonYellowFullFactory();
        }

        @Override
        public String getName() {
            return "BUTTON_YELLOW_FULL";
        }
    }),
    /**
     * The factory class here carries the same Custom prefix as the constant. Its getName() string
     * keeps that prefix too, which tells it apart from BUTTON_YELLOW_FULL by name as well as by
     * identity.
     */
    CUSTOM_BUTTON_YELLOW_FULL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CustomButtonYellowFullFactory();
        }

        @Override
        public String getName() {
            return "CUSTOM_BUTTON_YELLOW_FULL";
        }
    }),
    /**
     * The constants prefixed LOGIN_SIGNUP_ run contiguously from here through
     * LOGIN_SIGNUP_EMAIL_RECOVERY_POPUP. Each builds a factory class named after its constant, so
     * their ordinals form one unbroken block.
     */
    LOGIN_SIGNUP_TITLE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginSignupTitleFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_SIGNUP_TITLE";
        }
    }),
    LOGIN_SIGNUP_SMALL_CENTERED(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginSignupSmallCenteredFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_SIGNUP_SMALL_CENTERED";
        }
    }),
    LOGIN_SIGNUP_PRIVACY(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginSignupPrivacyFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_SIGNUP_PRIVACY";
        }
    }),
    /**
     * LOGIN_SIGNUP_EMAIL_WRONG and LOGIN_SIGNUP_EMAIL_RECOVERY_POPUP use different factories. A
     * caller shows one or the other by choosing the constant; nothing in the enum selects between
     * them.
     */
    LOGIN_SIGNUP_EMAIL_WRONG(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginSignupEmailWrongFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_SIGNUP_EMAIL_WRONG";
        }
    }),
    LOGIN_SIGNUP_EMAIL_RECOVERY_POPUP(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginSignupEmailRecoveryPopupFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_SIGNUP_EMAIL_RECOVERY_POPUP";
        }
    }),
    /**
     * LOGIN_FACEBOOK and LOGIN_EMAIL follow the LOGIN_SIGNUP_ block with factories of their own.
     * Their ordinals come straight after the recovery popup's.
     */
    LOGIN_FACEBOOK(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginFacebookFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_FACEBOOK";
        }
    }),
    LOGIN_EMAIL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new LoginEmailFactory();
        }

        @Override
        public String getName() {
            return "LOGIN_EMAIL";
        }
    }),
    /**
     * The passive variant builds its own EditTextTransitionPassiveFactory. The ACTIVE counterpart
     * that follows does not build a separately named factory.
     */
    EDIT_TEXT_TRANSITION_PASSIVE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new EditTextTransitionPassiveFactory();
        }

        @Override
        public String getName() {
            return "EDIT_TEXT_TRANSITION_PASSIVE";
        }
    }),
    /**
     * Builds EditTextFactory, the same class EDIT_TEXT builds, so both constants yield view
     * holders from identical factory code. They differ only in constant identity, ordinal and the
     * getName() string. Anything that switches on the constant or compares names still sees two
     * kinds.
     */
    EDIT_TEXT_TRANSITION_ACTIVE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            // Shares its factory class with the EDIT_TEXT constant, so a change to EditTextFactory
            // alters what both constants produce.
            return new EditTextFactory();
        }

        @Override
        public String getName() {
            // The name keeps the TRANSITION_ACTIVE wording although the factory is the plain one.
            // Code that matches on this string is unaffected by which factory sits behind it.
            return "EDIT_TEXT_TRANSITION_ACTIVE";
        }
    }),
    /**
     * Plain EDIT_TEXT is declared after the transition variants, so its ordinal is higher than
     * theirs even though its factory is the shared one.
     */
    EDIT_TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new EditTextFactory();
        }

        @Override
        public String getName() {
            return "EDIT_TEXT";
        }
    }),
    /**
     * ROUND_EDIT_TEXT has its own factory. TWO_ROUND_EDIT_TEXT and ROUND_EDIT_TEXT_ERROR, declared
     * much later, each build yet another class, so the three vary independently.
     */
    ROUND_EDIT_TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new RoundEditTextFactory();
        }

        @Override
        public String getName() {
            return "ROUND_EDIT_TEXT";
        }
    }),
    /**
     * SIGNUP_BLACK_CENTERED_TEXT is separated from the other SIGNUP_ text constants by
     * ALREADY_USED_EMAIL, PHONE_EDIT and ALREADY_USED_PHONE. Constants sharing a prefix are not
     * kept together in declaration order.
     */
    SIGNUP_BLACK_CENTERED_TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupBlackCenteredTextFactory();
        }

        @Override
        public String getName() {
            return "SIGNUP_BLACK_CENTERED_TEXT";
        }
    }),
    /**
     * ALREADY_USED_EMAIL and ALREADY_USED_PHONE are two constants with two factories rather than
     * one parameterised type. Which one appears depends only on the constant the caller supplies.
     */
    ALREADY_USED_EMAIL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AlreadyUsedEmailFactory();
        }

        @Override
        public String getName() {
            return "ALREADY_USED_EMAIL";
        }
    }),
    /**
     * PHONE_EDIT sits between the two ALREADY_USED_ constants. Its ordinal is one above
     * ALREADY_USED_EMAIL and one below ALREADY_USED_PHONE.
     */
    PHONE_EDIT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PhoneEditFactory();
        }

        @Override
        public String getName() {
            return "PHONE_EDIT";
        }
    }),
    ALREADY_USED_PHONE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AlreadyUsedPhoneFactory();
        }

        @Override
        public String getName() {
            return "ALREADY_USED_PHONE";
        }
    }),
    /**
     * The trailing number is part of both the constant name and the factory class name. getName()
     * returns it unchanged inside the literal.
     */
    SIGNUP_TEXT_MEDIUM_15(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupTextMedium15Factory();
        }

        @Override
        public String getName() {
            return "SIGNUP_TEXT_MEDIUM_15";
        }
    }),
    /**
     * The underlined and plain grey signup text constants build distinct factories. Switching a
     * row between them means switching the constant, not passing a flag.
     */
    SIGNUP_GREY_UNDERLINED_TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupGreyUnderlinedTextFactory();
        }

        @Override
        public String getName() {
            return "SIGNUP_GREY_UNDERLINED_TEXT";
        }
    }),
    SIGNUP_GREY_TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupGreyTextFactory();
        }

        @Override
        public String getName() {
            return "SIGNUP_GREY_TEXT";
        }
    }),
    /**
     * PHONE_VERIFY_REQUEST, PHONE_VERIFY_CODE and SMS_CODE are declared back to back, each with
     * its own factory. Their ordinals are consecutive.
     */
    PHONE_VERIFY_REQUEST(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PhoneVerifyRequestFactory();
        }

        @Override
        public String getName() {
            return "PHONE_VERIFY_REQUEST";
        }
    }),
    PHONE_VERIFY_CODE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new PhoneVerifyCodeFactory();
        }

        @Override
        public String getName() {
            return "PHONE_VERIFY_CODE";
        }
    }),
    SMS_CODE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SmsCodeFactory();
        }

        @Override
        public String getName() {
            return "SMS_CODE";
        }
    }),
    /**
     * HAPPY_BOX is declared here, away from HAPPY_BOX_TITLE, HAPPY_BOX_POINTS, HAPPY_BOX_ITEM,
     * HAPPY_BOX_INFO and HAPPY_BOX_SHEET further down. An ordinal range check or a values() slice
     * would not cover all HAPPY_BOX constants as one block.
     */
    HAPPY_BOX(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HappyBoxFactory();
        }

        @Override
        public String getName() {
            return "HAPPY_BOX";
        }
    }),
    /**
     * The APPOINTMENT_ constants run contiguously from APPOINTMENT_BADGE through
     * APPOINTMENT_CONTAINER, with no other prefix in between. Each builds its own factory class.
     */
    APPOINTMENT_BADGE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentBadgeFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_BADGE";
        }
    }),
    /**
     * The treatment separator precedes APPOINTMENT_TREATMENT in declaration order. Its factory is
     * unrelated to the one behind the later APPOINTMENT_SEPARATOR.
     */
    APPOINTMENT_TREATMENT_SEPARATOR(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentTreatmentSeparatorFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_TREATMENT_SEPARATOR";
        }
    }),
    APPOINTMENT_TREATMENT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentTreatmentFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_TREATMENT";
        }
    }),
    /**
     * The RESULT and NO_RESULT rating constants are two separate types with separate factories.
     * The caller chooses between them by constant.
     */
    APPOINTMENT_REVIEW_RATING_RESULT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewRatingResultFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW_RATING_RESULT";
        }
    }),
    /**
     * The NO_RESULT factory is independent of AppointmentReviewRatingFactory, used by
     * APPOINTMENT_REVIEW_RATING later in the block.
     */
    APPOINTMENT_REVIEW_RATING_NO_RESULT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewRatingNoResultFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW_RATING_NO_RESULT";
        }
    }),
    /**
     * APPOINTMENT_DATE_SMALL and APPOINTMENT_DATE are distinct constants with distinct factories.
     * The smaller one is declared first, so it has the lower ordinal.
     */
    APPOINTMENT_DATE_SMALL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentDateSmallFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_DATE_SMALL";
        }
    }),
    APPOINTMENT_DATE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentDateFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_DATE";
        }
    }),
    APPOINTMENT_TITLE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentTitleFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_TITLE";
        }
    }),
    /**
     * Venue rating builds its own factory, separate from every APPOINTMENT_REVIEW_RATING variant.
     */
    APPOINTMENT_VENUE_RATING(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentVenueRatingFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_VENUE_RATING";
        }
    }),
    APPOINTMENT_PRICE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentPriceFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_PRICE";
        }
    }),
    /**
     * APPOINTMENT_MAP builds a factory like every other constant here. The enum supplies no map
     * data itself, only the factory instance.
     */
    APPOINTMENT_MAP(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentMapFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_MAP";
        }
    }),
    /**
     * APPOINTMENT_SEPARATOR and APPOINTMENT_TREATMENT_SEPARATOR build different factory classes,
     * so changing one separator does not change the other.
     */
    APPOINTMENT_SEPARATOR(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentSeparatorFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_SEPARATOR";
        }
    }),
    /**
     * The footer constants CANCEL, NOACTION and REBOOK are consecutive. The related NOACTION_PAST
     * variant is declared later, after the review constants.
     */
    APPOINTMENT_FOOTER_CANCEL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentFooterCancelFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_FOOTER_CANCEL";
        }
    }),
    APPOINTMENT_FOOTER_NOACTION(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentFooterNoActionFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_FOOTER_NOACTION";
        }
    }),
    /**
     * The rebook footer's factory is not shared with the cancel or no-action footers.
     */
    APPOINTMENT_FOOTER_REBOOK(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentFooterRebookFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_FOOTER_REBOOK";
        }
    }),
    /**
     * APPOINTMENT_TITLE_PRICE is a separate type from both APPOINTMENT_TITLE and
     * APPOINTMENT_PRICE. Its factory does not delegate through either constant.
     */
    APPOINTMENT_TITLE_PRICE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentTitlePriceFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_TITLE_PRICE";
        }
    }),
    /**
     * APPOINTMENT_REVIEW_TITLE and APPOINTMENT_REVIEW_TITLE_MODIFY build different factories. A
     * caller switches between them by constant, with a review-related constant declared between
     * them.
     */
    APPOINTMENT_REVIEW_TITLE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewTitleFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW_TITLE";
        }
    }),
    APPOINTMENT_REVIEW_RATING(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewRatingFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW_RATING";
        }
    }),
    /**
     * APPOINTMENT_REVIEW and APPOINTMENT_REVIEW_BODY are separate constants. Each getFactory()
     * builds a different class.
     */
    APPOINTMENT_REVIEW(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW";
        }
    }),
    APPOINTMENT_REVIEW_TITLE_MODIFY(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewTitleModifyFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW_TITLE_MODIFY";
        }
    }),
    APPOINTMENT_REVIEW_BODY(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentReviewBodyFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_REVIEW_BODY";
        }
    }),
    /**
     * Declared apart from the other footers. Code relying on footer constants having adjacent
     * ordinals would miss this one.
     */
    APPOINTMENT_FOOTER_NOACTION_PAST(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentFooterNoActionPastFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_FOOTER_NOACTION_PAST";
        }
    }),
    /**
     * The shadow container and the plain container are two constants with two factories.
     * APPOINTMENT_CONTAINER closes the APPOINTMENT_ block.
     */
    APPOINTMENT_SHADOW_CONTAINER(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentShadowContainerFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_SHADOW_CONTAINER";
        }
    }),
    APPOINTMENT_CONTAINER(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AppointmentContainerFactory();
        }

        @Override
        public String getName() {
            return "APPOINTMENT_CONTAINER";
        }
    }),
    /**
     * The ACCOUNT_ constants start here and run through ACCOUNT_PASSWORD.
     * ACCOUNT_SERVICE_COMMUNICATIONS follows only after SIGNUP_NEW_TOS_SMALL_MULTIPLE is
     * interposed.
     */
    ACCOUNT_SETTINGS(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AccountSettingsFactory();
        }

        @Override
        public String getName() {
            return "ACCOUNT_SETTINGS";
        }
    }),
    ACCOUNT_SETTINGS_TITLE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AccountSettingsTitleFactory();
        }

        @Override
        public String getName() {
            return "ACCOUNT_SETTINGS_TITLE";
        }
    }),
    /**
     * The logout button has its own factory, distinct from BUTTON_YELLOW and the other button
     * factories in this enum.
     */
    ACCOUNT_LOGOUT_BUTTON(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AccountLogoutButtonFactory();
        }

        @Override
        public String getName() {
            return "ACCOUNT_LOGOUT_BUTTON";
        }
    }),
    ACCOUNT_DELETE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AccountDeleteFactory();
        }

        @Override
        public String getName() {
            return "ACCOUNT_DELETE";
        }
    }),
    ACCOUNT_PASSWORD(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AccountPasswordFactory();
        }

        @Override
        public String getName() {
            return "ACCOUNT_PASSWORD";
        }
    }),
    /**
     * This SIGNUP_ constant sits between ACCOUNT_PASSWORD and ACCOUNT_SERVICE_COMMUNICATIONS. Its
     * ordinal falls inside the range the ACCOUNT_ constants otherwise occupy.
     */
    SIGNUP_NEW_TOS_SMALL_MULTIPLE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupNewTosSmallMultipleFactory();
        }

        @Override
        public String getName() {
            return "SIGNUP_NEW_TOS_SMALL_MULTIPLE";
        }
    }),
    ACCOUNT_SERVICE_COMMUNICATIONS(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new AccountServiceCommunicationsFactory();
        }

        @Override
        public String getName() {
            return "ACCOUNT_SERVICE_COMMUNICATIONS";
        }
    }),
    /**
     * SIGNUP_NEW_TOS_2 and SIGNUP_NEW_TOS_SMALL_MULTIPLE build unrelated factories. The number is
     * carried unchanged into both the class name and the getName() literal.
     */
    SIGNUP_NEW_TOS_2(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SignupNewTos2Factory();
        }

        @Override
        public String getName() {
            return "SIGNUP_NEW_TOS_2";
        }
    }),
    /**
     * HAPPY_BOX_TITLE begins a contiguous run of HAPPY_BOX_ constants ending at HAPPY_BOX_SHEET.
     * HAPPY_BOX itself lies outside this run.
     */
    HAPPY_BOX_TITLE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HappyBoxTitleFactory();
        }

        @Override
        public String getName() {
            return "HAPPY_BOX_TITLE";
        }
    }),
    HAPPY_BOX_POINTS(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HappyBoxPointsFactory();
        }

        @Override
        public String getName() {
            return "HAPPY_BOX_POINTS";
        }
    }),
    HAPPY_BOX_ITEM(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HappyBoxItemFactory();
        }

        @Override
        public String getName() {
            return "HAPPY_BOX_ITEM";
        }
    }),
    HAPPY_BOX_INFO(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HappyBoxInfoFactory();
        }

        @Override
        public String getName() {
            return "HAPPY_BOX_INFO";
        }
    }),
    /**
     * HAPPY_BOX_SHEET ends the HAPPY_BOX_ run. The wallet constants follow directly.
     */
    HAPPY_BOX_SHEET(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HappyBoxSheetFactory();
        }

        @Override
        public String getName() {
            return "HAPPY_BOX_SHEET";
        }
    }),
    /**
     * WALLET, WALLET_AMOUNT and WALLET_DETAIL are consecutive, each with its own factory class.
     */
    WALLET(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WalletFactory();
        }

        @Override
        public String getName() {
            return "WALLET";
        }
    }),
    WALLET_AMOUNT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WalletAmountFactory();
        }

        @Override
        public String getName() {
            return "WALLET_AMOUNT";
        }
    }),
    WALLET_DETAIL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WalletDetailFactory();
        }

        @Override
        public String getName() {
            return "WALLET_DETAIL";
        }
    }),
    /**
     * COUPON and COUPON_NEW are two types. Each getFactory() builds a different class, so they
     * render through separate code.
     */
    COUPON(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CouponFactory();
        }

        @Override
        public String getName() {
            return "COUPON";
        }
    }),
    COUPON_NEW(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new CouponNewFactory();
        }

        @Override
        public String getName() {
            return "COUPON_NEW";
        }
    }),
    /**
     * The GIFT_CARD_ and WRONG_ constants from here on are interleaved with general-purpose ones
     * such as CHIP, HORIZONTAL_RECYCLER_VIEW and TWO_ROUND_EDIT_TEXT. Declaration order does not
     * group them by prefix.
     */
    GIFT_CARD_MODAL_TOP(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GiftCardModalTopFactory();
        }

        @Override
        public String getName() {
            return "GIFT_CARD_MODAL_TOP";
        }
    }),
    CHIP(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ChipFactory();
        }

        @Override
        public String getName() {
            return "CHIP";
        }
    }),
    /**
     * This constant builds a factory whose name refers to a horizontal RecyclerView. Like every
     * wrapper here, it returns a new instance on each getFactory() call.
     */
    HORIZONTAL_RECYCLER_VIEW(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new HorizontalRecyclerViewFactory();
        }

        @Override
        public String getName() {
            return "HORIZONTAL_RECYCLER_VIEW";
        }
    }),
    GIFT_CARD_GO_TO_ACTIVATION(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GiftCardGoToActivationFactory();
        }

        @Override
        public String getName() {
            return "GIFT_CARD_GO_TO_ACTIVATION";
        }
    }),
    /**
     * TWO_ROUND_EDIT_TEXT's factory is separate from RoundEditTextFactory. The enum does not
     * compose it from two ROUND_EDIT_TEXT elements.
     */
    TWO_ROUND_EDIT_TEXT(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new TwoRoundEditTextFactory();
        }

        @Override
        public String getName() {
            return "TWO_ROUND_EDIT_TEXT";
        }
    }),
    /**
     * The error variant of the round edit text has its own factory. Showing the error state means
     * using this constant instead of ROUND_EDIT_TEXT.
     */
    ROUND_EDIT_TEXT_ERROR(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new RoundEditTextErrorFactory();
        }

        @Override
        public String getName() {
            return "ROUND_EDIT_TEXT_ERROR";
        }
    }),
    /**
     * WRONG_GIFT_CARD_CODE and WRONG_GIFT_CARD_PRICE are consecutive constants with separate
     * factories. WRONG_GIFTEE_EMAIL appears a little later.
     */
    WRONG_GIFT_CARD_CODE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WrongGiftCardCodeFactory();
        }

        @Override
        public String getName() {
            return "WRONG_GIFT_CARD_CODE";
        }
    }),
    WRONG_GIFT_CARD_PRICE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WrongGiftCardPriceFactory();
        }

        @Override
        public String getName() {
            return "WRONG_GIFT_CARD_PRICE";
        }
    }),
    /**
     * The success modal top and GIFT_CARD_MODAL_TOP build different factory classes, so each top
     * section can change without affecting the other.
     */
    GIFT_CARD_SUCCESS_MODAL_TOP(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GiftCardSuccessModalTopFactory();
        }

        @Override
        public String getName() {
            return "GIFT_CARD_SUCCESS_MODAL_TOP";
        }
    }),
    WRONG_GIFTEE_EMAIL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new WrongGifteeEmailFactory();
        }

        @Override
        public String getName() {
            return "WRONG_GIFTEE_EMAIL";
        }
    }),
    GIFT_CARD_OPTIONAL(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new GiftCardOptionalFactory();
        }

        @Override
        public String getName() {
            return "GIFT_CARD_OPTIONAL";
        }
    }),
    /**
     * EDIT_TEXT_WITH_GENDER builds EditTextWithGenderFactory, not the shared EditTextFactory.
     * Changes to the plain edit text factory leave this constant untouched.
     */
    EDIT_TEXT_WITH_GENDER(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new EditTextWithGenderFactory();
        }

        @Override
        public String getName() {
            return "EDIT_TEXT_WITH_GENDER";
        }
    }),
    /**
     * SELECTION and SETTINGS_LANGUAGE each have their own factory and sit just before the final
     * constant.
     */
    SELECTION(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SelectionFactory();
        }

        @Override
        public String getName() {
            return "SELECTION";
        }
    }),
    SETTINGS_LANGUAGE(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new SettingsLanguageFactory();
        }

        @Override
        public String getName() {
            return "SETTINGS_LANGUAGE";
        }
    }),
    /**
     * BUTTON_YELLOW is the last constant, and the semicolon after its body ends the constant list.
     * A new constant appended here needs a comma after this one and must carry that semicolon
     * itself.
     */
    BUTTON_YELLOW(new IAdapterDataElementType() {
        @Override
        public AdapterDataViewHolderAbstractFactory getFactory() {
            return new ButtonYellowFactory();
        }

        @Override
        public String getName() {
            // This literal matches the constant name like every other getName() in the enum.
            return "BUTTON_YELLOW";
        }
    });

    /**
     * Written only by the constructor, and no method of the enum writes it again. Every constant
     * passes a non-null anonymous wrapper, so after class initialisation it always holds that
     * wrapper. Enum constants are shared singletons, so the same object is seen by every caller.
     */
    private IAdapterDataElementType adet;

    /**
     * Enum constructors are implicitly private and run once per constant during class
     * initialisation. The argument is stored without any null check.
     */
    UalaAuthADET(IAdapterDataElementType adet) {
        this.adet = adet;
    }

    /**
     * Returns the stored wrapper, the same instance on every call. A caller then calls
     * getFactory() on it to obtain a newly built factory, or getName() to obtain the constant's
     * label.
     */
    public IAdapterDataElementType getAdet() {
        return adet;
    }
}
