// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.R;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

/**
 * What the page fragments and the bottom sheets share: the host activity, isReady, navigation
 * through the app's NavController, the keyboard and the row list.
 */
final class FragmentSupport {

    private FragmentSupport() {
    }

    static Optional<OverlayViewSupportActivity> getBaseActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return activity instanceof OverlayViewSupportActivity
                ? Optional.ofNullable((OverlayViewSupportActivity) activity)
                : Optional.<OverlayViewSupportActivity>empty();
    }

    /**
     * Runs the callable with the activity and a context while the fragment is attached; otherwise
     * runs notReady, when given.
     */
    static void isReady(Fragment fragment, ActivityContextCallable callable, Runnable notReady) {
        Activity activity = fragment.getActivity();
        Context context = fragment.getContext();
        if (fragment.isAdded() && activity != null && context != null) {
            callable.call(activity, context);
        } else if (notReady != null) {
            notReady.run();
        }
    }

    /**
     * The NavController of the nav host holding this fragment; for a dialog shown outside the
     * host (a bottom sheet), the activity's nav host.
     */
    static NavController findNavController(Fragment fragment) {
        try {
            return NavHostFragment.findNavController(fragment);
        } catch (IllegalStateException notInHost) {
            Activity activity = fragment.getActivity();
            if (activity instanceof FragmentActivity) {
                Fragment primary = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
                if (primary instanceof NavHostFragment) {
                    return ((NavHostFragment) primary).getNavController();
                }
                for (Fragment candidate : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (candidate instanceof NavHostFragment) {
                        return ((NavHostFragment) candidate).getNavController();
                    }
                }
            }
            return null;
        }
    }

    static void navigate(Fragment fragment, int destinationId, Bundle args, NavOptions options) {
        NavController controller = findNavController(fragment);
        if (controller != null) {
            controller.navigate(destinationId, args, options);
        }
    }

    /**
     * A page pushed on the stack slides in from the right, and back out to the right.
     */
    static NavOptions pushOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(android.R.anim.slide_out_right)
                .build();
    }

    /**
     * A modal page slides up from the bottom over the current one, and back down.
     */
    static NavOptions modalOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_bottom)
                .setExitAnim(R.anim.nothing)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.slide_out_bottom)
                .build();
    }

    static boolean goBack(Fragment fragment) {
        NavController controller = findNavController(fragment);
        return controller != null && controller.popBackStack();
    }

    static boolean hideSoftInput(Fragment fragment, View view) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return false;
        }
        View focused = activity.getCurrentFocus();
        View target = view != null && view.getWindowToken() != null ? view : focused;
        if (target == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    static boolean isLocationPermission(String[] permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the list in the page layout and gives it its adapter (and a vertical layout manager
     * when the layout sets none).
     */
    static RecyclerView setUpList(View root, int recyclerViewResourceId, HomeAdapter adapter) {
        RecyclerView recyclerView = root.findViewById(recyclerViewResourceId);
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
            }
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    static void submit(HomeAdapter adapter, List<AdapterDataGenericElement> list) {
        adapter.submitList(list != null ? list : new ArrayList<AdapterDataGenericElement>());
    }
}
