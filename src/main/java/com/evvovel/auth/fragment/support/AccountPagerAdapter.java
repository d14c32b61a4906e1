/*
 * Feeds a ViewPager2 one fragment per AccountPagerValue in the given list, so page count and order
 * follow that list. createFragment maps each entry's enum value to a fresh fragment instance. The
 * three constructors differ only in which host owns the fragments' lifecycle.
 */
package com.evvovel.auth.fragment.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evvovel.auth.fragment.CouponPagerFragment;
import com.evvovel.auth.fragment.OrdersFragment;
import com.evvovel.auth.fragment.ProfilePagerFragment;
import com.evvovel.auth.fragment.ReservationPagerFragment;
import com.evvovel.auth.fragment.WalletPagerFragment;
import com.evvovel.auth.fragment.support.pager.AccountPagerValue;
import com.evvovel.auth.fragment.support.pager.AccountPagerValueEnum;

import java.util.List;

public class AccountPagerAdapter extends FragmentStateAdapter {

    /**
     * The list is held by reference, not copied, and is read again on every count query and every
     * page creation.
     */
    private final List<AccountPagerValue> accountPagerTitleValues;

    public AccountPagerAdapter(FragmentActivity fa, List<AccountPagerValue> accountPagerTitleValues) {
        super(fa);
        this.accountPagerTitleValues = accountPagerTitleValues;
    }

    public AccountPagerAdapter(Fragment fr, List<AccountPagerValue> accountPagerTitleValues) {
        super(fr);
        this.accountPagerTitleValues = accountPagerTitleValues;
    }

    public AccountPagerAdapter(FragmentManager fm, Lifecycle lifecycle, List<AccountPagerValue> accountPagerTitleValues) {
        super(fm, lifecycle);
        this.accountPagerTitleValues = accountPagerTitleValues;
    }

    @Override
    public Fragment createFragment(int position) {
        // position must lie between 0 and size minus one, because List.get throws otherwise.
        AccountPagerValue value = accountPagerTitleValues.get(position);
        if (value.getValue() == AccountPagerValueEnum.reservations) {
            return ReservationPagerFragment.newInstance();
        } else if (value.getValue() == AccountPagerValueEnum.profile) {
            return ProfilePagerFragment.newInstance();
        } else if (value.getValue() == AccountPagerValueEnum.wallet) {
            return WalletPagerFragment.newInstance();
        } else if (value.getValue() == AccountPagerValueEnum.coupon) {
            return CouponPagerFragment.newInstance();
        } else if (value.getValue() == AccountPagerValueEnum.orders) {
            return OrdersFragment.newInstance();
        } else {
            return ReservationPagerFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return accountPagerTitleValues.size();
    }
}
