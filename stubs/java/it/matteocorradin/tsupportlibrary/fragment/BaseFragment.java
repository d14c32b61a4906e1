// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A page: inflates getLayoutResourceId() and hands the view to initView, tells the activity which
 * overlays it shows when its view is created (a page nested in another page leaves that to its
 * parent), and navigates through the app's NavController.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResourceId();

    protected void initView(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        onViewInflated(view);
        return view;
    }

    /**
     * Runs between inflating and initView, for the bases in this package.
     */
    void onViewInflated(View view) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // after the page's own onCreateView, and again when a page hands back a view it kept
        initView(view);
        if (!(getParentFragment() instanceof BaseFragment)) {
            reloadOverlays();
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

    /**
     * The overlays this page shows; none by default.
     */
    public List<OverlayAbstractFactory> overlayElementList() {
        return new ArrayList<>();
    }

    /**
     * Shows this page's overlays again (after something covered or changed them).
     */
    public void reloadOverlays() {
        final BaseFragment page = this;
        getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
            @Override
            public void apply(OverlayViewSupportActivity activity) {
                activity.showOverlays(page, overlayElementList());
            }
        });
    }

    public void goBack() {
        FragmentSupport.goBack(this);
    }

    public boolean hideSoftInputBase() {
        return FragmentSupport.hideSoftInput(this, getView());
    }

    public void pushFragment(int destinationId) {
        pushFragment(destinationId, null);
    }

    public void pushFragment(int destinationId, Bundle args) {
        FragmentSupport.navigate(this, destinationId, args, FragmentSupport.pushOptions());
    }

    public void modalFragment(int destinationId) {
        modalFragment(destinationId, null);
    }

    public void modalFragment(int destinationId, Bundle args) {
        FragmentSupport.navigate(this, destinationId, args, FragmentSupport.modalOptions());
    }

    public void showFragment(int destinationId, Bundle args) {
        FragmentSupport.navigate(this, destinationId, args, null);
    }

    /**
     * Called when the user answers a location permission request made from this page.
     */
    protected void gpsPermissionChanged() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (FragmentSupport.isLocationPermission(permissions)) {
            gpsPermissionChanged();
        }
    }
}
