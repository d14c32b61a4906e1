// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;

/**
 * A bottom sheet built like a page (getLayoutResourceId, initView); goBack closes it. The
 * listener is for the sheet's opener: the subclasses call it when they close.
 */
public abstract class BottomSheetDialogBaseFragment extends BottomSheetDialogFragment {

    public interface BottomSheetDialogBaseFragmentListener {
        void onDismiss();

        void onClose();
    }

    protected BottomSheetDialogBaseFragmentListener listener;

    public void setListener(BottomSheetDialogBaseFragmentListener listener) {
        this.listener = listener;
    }

    protected abstract int getLayoutResourceId();

    protected void initView(View view) {
    }

    /**
     * A fullscreen sheet opens expanded to the whole height.
     */
    public boolean isFullscreen() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        onViewInflated(view);
        initView(view);
        return view;
    }

    /**
     * Runs between inflating and initView, for the bases in this package.
     */
    void onViewInflated(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        View view = getView();
        if (isFullscreen() && dialog instanceof BottomSheetDialog && view != null && view.getParent() instanceof View) {
            View sheet = (View) view.getParent();
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                sheet.setLayoutParams(params);
            }
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public Optional<OverlayViewSupportActivity> getBaseActivity() {
        return FragmentSupport.getBaseActivity(this);
    }

    public void isReady(ActivityContextCallable callable) {
        FragmentSupport.isReady(this, callable, null);
    }

    public void isReady(ActivityContextCallable callable, Runnable notReady) {
        FragmentSupport.isReady(this, callable, notReady);
    }

    public void goBack() {
        if (isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public boolean hideSoftInputBase() {
        return FragmentSupport.hideSoftInput(this, getView());
    }

    public void modalFragment(int destinationId) {
        modalFragment(destinationId, null);
    }

    public void modalFragment(int destinationId, Bundle args) {
        FragmentSupport.navigate(this, destinationId, args, FragmentSupport.modalOptions());
    }
}
