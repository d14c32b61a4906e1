/*
 * Shows the account-deletion confirmation screen, with a close button that goes back and a
 * continue area that starts the deletion. The loader view's visibility also acts as the busy flag
 * that blocks repeated requests. On success the user is logged out, and if the hosting activity
 * implements IAuthActivity it is sent home. On failure the loader is reset and a generic message
 * is posted to ErrorKb.errorSubject.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evvovel.auth.R;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.BounceCircles;

import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

public class AccountDeleteFragment extends BaseFragment {

    private Button closeButton;
    private View continueButton;
    private FrameLayout loadingContainer;
    private BounceCircles loadingView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_account_delete;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        ((TextView) view.findViewById(R.id.fragment_account_delete_text_1)).setTypeface(FontKb.getInstance().SemiboldFont());
        ((TextView) view.findViewById(R.id.fragment_account_delete_text_2)).setTypeface(FontKb.getInstance().SemiboldFont());
        ((TextView) view.findViewById(R.id.fragment_account_delete_text_3)).setTypeface(FontKb.getInstance().LightFont());
        ((TextView) view.findViewById(R.id.fragment_account_delete_text_4)).setTypeface(FontKb.getInstance().SemiboldFont());

        closeButton = view.findViewById(R.id.fragment_account_delete_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        closeButton.setTypeface(FontKb.getInstance().BoldFont());

        // Held as a plain View because the click target is a container rather than a Button.
        continueButton = view.findViewById(R.id.fragment_account_delete_continue_container);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDelete();
            }
        });

        loadingContainer = view.findViewById(R.id.fragment_account_delete_loading_container);
        loadingView = view.findViewById(R.id.fragment_account_delete_loading);
    }

    private void doDelete() {
        // Ignore taps while a delete request is already running
        if (loadingView.getVisibility() == View.INVISIBLE) {
            // The gate compares strictly against INVISIBLE, so the loader must start INVISIBLE in
            // the layout; a GONE starting state would block every tap.
            loadingContainer.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation();

            APIClientManager.getInstance().deleteProfile(getContext(), new ResultsListener<Void>() {

                @Override
                public void onSuccess(Void aVoid) {
                    // Logout runs before navigation; the loader is not hidden here because success
                    // leaves the screen. If the host is not an IAuthActivity, the user is logged
                    // out with no navigation.
                    UserSingleton.getInstance(getContext()).logout(getContext());
                    getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                        @Override
                        public void apply(OverlayViewSupportActivity value) {
                            if (value instanceof IAuthActivity) {
                                ((IAuthActivity) value).goHomeFromLogout();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Like the change-password screen, this callback checks isAdded
                    // before touching views and strings.
                    if (isAdded()) {
                        networkFailure();
                    }
                }
            });
        }
    }

    /**
     * Resets to INVISIBLE rather than GONE, which is the state doDelete() checks for, so the user
     * can tap continue again to retry.
     */
    private void networkFailure() {
        String errorString = getString(R.string.problemi_di_comunicazione);
        loadingContainer.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        loadingView.stopAnimation();
        ErrorKb.errorSubject.onNext(errorString);
    }

}
