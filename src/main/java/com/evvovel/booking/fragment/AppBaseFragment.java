/*
 * Base fragment for the app's screens. It requires the host activity to implement
 * OnFragmentListener, holding it from attach to detach, and keeps the activity as context from
 * onCreate onward. The setters store toolbar presence and position in the arguments bundle, and
 * both onCreate and onResume copy them into fields, so a setter call takes effect at the next of
 * those callbacks. It also supplies tracking overloads that turn string resources into text only
 * while attached, a guard that runs work only while active, and enter animations that stack newer
 * fragments above older ones.
 */
package com.evvovel.booking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.evvovel.booking.component.UalaToolbarComponent;

import it.matteocorradin.tsupportlibrary.component.OverlayAbstractFactory;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class AppBaseFragment extends BaseFragment {

    /**
     * The host activity, captured in onCreate; null before then.
     */
    Context context;

    public static final String ARG_TITLE = "title";

    public static final String ARG_HAS_TOOLBAR = "hasToolbar";
    public static final String ARG_TOOLBAR_SELECTION = "toolbarSelection";

    /*
    * toolbar var
    * */
    private boolean hasToolbar = false;
    /**
     * Defaults used when the arguments carry no toolbar settings.
     */
    private UalaToolbarComponent.ToolbarPosition toolbarPosition = UalaToolbarComponent.ToolbarPosition.search;
    /*
    * bool var
    * */
    boolean canGoBack = true;
    /*
    * listener
    * */
    OnFragmentListener mListener;


    /*
    * tracking methods
    * */
    public void trackEvent(String category, String action) {}
    /**
     * The string tracking methods do nothing here; the resource-id overloads below resolve their
     * ids and delegate to them, so a subclass overriding these gets both forms.
     */
    public void trackScreen(String screenName) {}
    public void trackEvent(String category, String action, String label) {}

    /*
    * tracking methods
    * */
    public void trackEvent(int category, int action){
        FragmentActivity activity = getActivity();
        // getString needs an attached fragment, so while detached the event is silently dropped
        // instead of throwing.
        if(isAdded() && activity != null){
            trackEvent(getString(category), getString(action));
        }
    }

    public void trackScreen(int screenName){
        FragmentActivity activity = getActivity();
        if(isAdded() && activity != null){
            trackScreen(getString(screenName));
        }
    }

    public void trackEvent(int category, int action, String label){
        FragmentActivity activity = getActivity();
        if(isAdded() && activity != null){
            trackEvent(getString(category), getString(action), label);
        }
    }
    /*
    * tracking methods end
    * */

    /*
    * activity transferring position enum
    * */
    public enum ActivityCallback {
        /**
         * The only callback kind; AdapterDataGenericActionFragment reacts to it by calling
         * gpsPermissionChanged.
         */
        GPS_PERMISSION
    };

    /*
    * life cycle methods
    * */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        /*
        * store context
        * */
        this.context = getActivity();
        /*
        * read title from parameters
        * */
        if(getArguments() != null && getArguments().getCharSequence(ARG_TITLE) != null && !getArguments().getCharSequence(ARG_TITLE).toString().isEmpty()){
        }
        /*
       * read hasToolbar from parameters
       * */
        if(getArguments() != null && getArguments().getBoolean(ARG_HAS_TOOLBAR)){
            // Only ever switches the flag on: a false or absent argument leaves the current value,
            // so once on the toolbar cannot be turned off through the arguments.
            hasToolbar = true;
        }

        /*
         * read toolbar position from parameters
         * */
        if(getArguments() != null && getArguments().getSerializable(ARG_TOOLBAR_SELECTION) != null){
            // The stored value must be a ToolbarPosition, otherwise this cast throws
            // ClassCastException.
            toolbarPosition = (UalaToolbarComponent.ToolbarPosition)getArguments().getSerializable(ARG_TOOLBAR_SELECTION);
        }

        if(getActivity() != null){
        }
    }

    /**
     * @note callback for activity
     * */
    public void activityCallback(ActivityCallback activityCallback){}
    public void returnFromPush() {}

    @Override
    public List<OverlayAbstractFactory> overlayElementList() {
        return super.overlayElementList();
    }

    @Override
    public void onResume() {
        super.onResume();

        /*
        * read title from parameters
        * */
        if(getArguments() != null && getArguments().getCharSequence(ARG_TITLE) != null && !getArguments().getCharSequence(ARG_TITLE).toString().isEmpty()){
        }
        /*
        * read hasToolbar from parameters
        * */
        if(getArguments() != null && getArguments().getBoolean(ARG_HAS_TOOLBAR)){
            hasToolbar = true;
        }

        /*
         * read toolbar position from parameters
         * */
        if(getArguments() != null && getArguments().getSerializable(ARG_TOOLBAR_SELECTION) != null){
            toolbarPosition = (UalaToolbarComponent.ToolbarPosition)getArguments().getSerializable(ARG_TOOLBAR_SELECTION);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        /*
        * build listener
        * */
        if (!(context instanceof OnFragmentListener)) {
            // A host that does not implement OnFragmentListener fails immediately at attach rather
            // than later at first use.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentListener");
        }
        mListener = (OnFragmentListener) context;
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Cleared so that no later call reaches the detached activity; handlers using mListener
        // must run only while the fragment is attached.
        mListener = null;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Fragments are destroyed before they detach, so mListener is still set here, and the host
        // is told the back stack changed.
        mListener.onBackStackChanged();
    }

    /*
    * end life cycle methods
    * */

    /*
    * public methods
    * */
    public boolean isHasToolbar() {
        return hasToolbar;
    }

    public UalaToolbarComponent.ToolbarPosition getToolbarPosition() {
        return toolbarPosition;
    }

    public void setTitle(CharSequence charSequence){
        // Reuses the existing arguments bundle, or creates one, so other stored arguments are
        // kept.
        Bundle bundle = getArguments();
        if(getArguments() == null){
            bundle = new Bundle();
        }
        bundle.putCharSequence(AppBaseFragment.ARG_TITLE, charSequence);
        setArguments(bundle);
    }

    public void setHasToolbar(Boolean hasToolbar){
        Bundle bundle = getArguments();
        if(getArguments() == null){
            bundle = new Bundle();
        }
        // The Boolean is unboxed, so passing null throws NullPointerException.
        bundle.putBoolean(AppBaseFragment.ARG_HAS_TOOLBAR, hasToolbar);
        setArguments(bundle);
    }

    public void setToolbarPosition(UalaToolbarComponent.ToolbarPosition ToolbarSelection){
        Bundle bundle = getArguments();
        if(getArguments() == null){
            bundle = new Bundle();
        }
        bundle.putSerializable(AppBaseFragment.ARG_TOOLBAR_SELECTION, ToolbarSelection);
        setArguments(bundle);
    }
    public boolean canGoBack() {
        return canGoBack;
    }

    public void showAlert(String title, String message) {
    }

    public void scrollToTop() {

    }

    public void loggedStateChanged() {
    }

    public void onBackPressed() {

    }

    protected void setColor(int color) {

    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim){
        Animation anim = null;
        /*
        * enter animation
        * */
        if(nextAnim != 0){
            try{
                anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // keep the entering fragment on top of the exiting one
                        if(getView() != null) if(enter) ViewCompat.setTranslationZ(getView(), System.currentTimeMillis());
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }catch(Exception e){
                // If the animation cannot be loaded or set up, the view is still raised, whether
                // entering or not, and no animation is used. Because the current time serves as Z,
                // each fragment raised later sits above those raised earlier.
                ViewCompat.setTranslationZ(getView(), System.currentTimeMillis());
                return null;
            }
        }
        return anim;
    }

    /**
     * Runs doI only while the fragment is attached to an activity; any exception it throws is
     * printed and swallowed, so callers get no failure signal.
     */
    public void doIfActive(Callable<Void> doI) {

        FragmentActivity activity = getActivity();
        if(isAdded() && activity != null){
            try{
                doI.call();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


    /*
    * listener callbacks
    * */
    public interface OnFragmentListener {
        /**
         * Calls the host activity must support; the shown code uses requestGps and
         * onBackStackChanged.
         */
        void goToToolbarPosition(UalaToolbarComponent.ToolbarPosition position);

        void onBackStackChanged();

        void failEcommerce();
        void successEcommerce();

        void cancelEcommerce();
        void goBackToBookingPage();
        void goBackToFirstVenuePageOrAccount();
        void goHomeFromLogout();

        void openLogin();
        void openLoginFromBooking(String shopToken);
        void requestGps();
        void successLogin();

    }
}
