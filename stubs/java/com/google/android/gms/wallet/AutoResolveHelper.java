// Stand-in for Google Pay (com.google.android.gms.wallet), not served: shows no payment sheet; the sheet's outcome goes straight to the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {

    /** Result code of a failed sheet; the stand-in's sheet never fails this way. */
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /**
     * RESULT_OK with the payment data once the task has a result, RESULT_CANCELED otherwise; like
     * the real sheet's result, it arrives after this call returns.
     */
    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<PaymentData>() {
            @Override
            public void onComplete(Task<PaymentData> done) {
                if (done.isSuccessful() && done.getResult() != null) {
                    deliver(activity, requestCode, Activity.RESULT_OK,
                            new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, done.getResult().toJson()));
                } else {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                }
            }
        });
    }

    /** onActivityResult is protected; the platform calls it the same way from outside. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This stub gives the internal-error status whatever the intent holds, null included; the
     * library returns the status carried in the result intent, or null.
     */
    public static Status getStatusFromIntent(Intent data) {
        return Status.RESULT_INTERNAL_ERROR;
    }
}
