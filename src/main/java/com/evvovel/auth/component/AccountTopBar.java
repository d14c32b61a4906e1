/*
 * A RelativeLayout that inflates its own binding, exposes the settings view, and fills the
 * username text from a ProfileResult. The constructor must inflate before settings is read,
 * because settings is taken from the binding.
 */
package com.evvovel.auth.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvovel.auth.databinding.UalaAuthComponentAccountTopbarBinding;
import com.evvovel.auth.net.model.ProfileResult;
import com.evvovel.common.kb.FontKb;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the account screen: the user's name over the avatar placeholder, and the settings button.
 */
public class AccountTopBar extends RelativeLayout {

    /**
     * Public and final so the host can reach this view directly; it is the same view object the
     * binding holds.
     */
    public final View settings;
    private final UalaAuthComponentAccountTopbarBinding binding;

    public AccountTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UalaAuthComponentAccountTopbarBinding.inflate(LayoutInflater.from(context), this, true);
        settings = binding.settings;
    }

    /**
     * profileResult must not be null, since it is dereferenced without a check.
     */
    public void setTopBar(ProfileResult profileResult) {
        // Only non-null parts are joined, so a missing name leaves no stray space: "Jo" and "Ray"
        // give "Jo Ray", "Jo" and null give "Jo", and two nulls give an empty string.
        List<String> names = new ArrayList<>();
        if (profileResult.getFirstName() != null) names.add(profileResult.getFirstName());
        if (profileResult.getLastName() != null) names.add(profileResult.getLastName());
        binding.ualaAuthComponentAccountTopbarUsername.setTypeface(FontKb.getInstance().SemiboldFont());
        binding.ualaAuthComponentAccountTopbarUsername.setText(TextUtils.join(" ", names));
    }
}
