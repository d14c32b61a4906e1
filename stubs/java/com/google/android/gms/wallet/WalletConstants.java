// Stand-in for Google Pay (com.google.android.gms.wallet), not served: the Wallet environments.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
