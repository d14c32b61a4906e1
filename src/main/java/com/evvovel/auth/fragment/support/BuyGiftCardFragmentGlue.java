/*
 * Exposes one static MutableLiveData of Boolean, shared by every observer in the process.
 */
package com.evvovel.auth.fragment.support;

import androidx.lifecycle.MutableLiveData;

public class BuyGiftCardFragmentGlue {

    public static MutableLiveData<Boolean> openBottomSheetTrigger = new MutableLiveData<>();

}
