/*
 * Callback contract for what follows a login, in plain and ecommerce variants, and for moving to
 * the account, booking, venue or home screens.
 */
package com.evvovel.auth.support;

import com.evvovel.auth.fragment.support.pager.AccountPagerValueEnum;

public interface IAuthActivity {

    void successLogin();

    /**
     * The profile variants also receive whether the email is confirmed and the email itself.
     */
    void successLoginShowProfilation(boolean isEmailConfirm, String email);

    void successLoginEcommerce();

    void successLoginShowProfilationEcommerce(boolean isEmailConfirm, String email);

    void goToAccountPage(AccountPagerValueEnum accountPagerValueEnum);

    void goBackToBookingPage();

    void goBackToFirstVenuePageOrAccount();

    void goHomeFromLogout();
}
