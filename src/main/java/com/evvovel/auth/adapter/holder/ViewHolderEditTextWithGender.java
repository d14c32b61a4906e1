/*
 * Combines a text-field row with a gender picker: an embedded ViewHolderEditText, built over the
 * included layout, is bound with the model's text-field part, while this holder shows one of two
 * gender images and routes toggle taps to the model's listeners. A gender change seen through
 * LiveData asks the adapter to rebind the row, and setGender redraws it from the stored value.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataEditTextAndGender;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderEditTextWithGender extends ViewHolderWithLifecycle {
    private final View text_edit_include;
    /**
     * Created here over the included view, not by the adapter; bind is forwarded to it.
     */
    private final ViewHolderEditText viewHolderEditText;

    private final ImageView genderMale;
    private final ImageView genderFemale;
    private final View maleToggle;
    private final View femaleToggle;

    /**
     * Gender last drawn; the observer compares against it.
     */
    private String currentGender;

    public ViewHolderEditTextWithGender(@NonNull View itemView) {
        super(itemView);

        text_edit_include = itemView.findViewById(R.id.text_edit_include);
        viewHolderEditText = new ViewHolderEditText(text_edit_include);
        final View include = itemView.findViewById(R.id.gender_include);
        genderMale = include.findViewById(R.id.gender_male_image);
        genderFemale = include.findViewById(R.id.gender_female_image);
        maleToggle = include.findViewById(R.id.male_toggle);
        femaleToggle = include.findViewById(R.id.female_toggle);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataEditTextAndGender) {
            final AdapterDataEditTextAndGender adapterDataEditTextAndGender = (AdapterDataEditTextAndGender) adapterDataGenericElement;

            viewHolderEditText.bind(adapterDataEditTextAndGender.getAdapterDataEditText(), homeAdapter);

            currentGender = adapterDataEditTextAndGender.getGender().getValue();
            setGender();


            adapterDataEditTextAndGender.getGender().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String gender) {
                    // Comparison ignores case and counts null to non-null and non-null to null as
                    // changes; for example "M" to "m" causes no rebind.
                    if (currentGender == null ? gender != null : !currentGender.equalsIgnoreCase(gender)) {
                        currentGender = gender;
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            // Tap handling for the toggles stays in the model; this holder only redraws when the
            // observed gender changes.
            maleToggle.setOnClickListener(adapterDataEditTextAndGender.getMaleToggle());
            femaleToggle.setOnClickListener(adapterDataEditTextAndGender.getFemaleToggle());
        }
    }

    /**
     * Only "m" in either case shows the male image; null or any other value shows the female one.
     */
    private void setGender() {
        if (currentGender != null && currentGender.equalsIgnoreCase("m")) {
            genderMale.setVisibility(View.VISIBLE);
            genderFemale.setVisibility(View.GONE);
        } else {
            genderMale.setVisibility(View.GONE);
            genderFemale.setVisibility(View.VISIBLE);
        }
    }
}
