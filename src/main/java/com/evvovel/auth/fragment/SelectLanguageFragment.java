/*
 * Bottom sheet listing six languages, sorted by display name, from which the user picks the app
 * language. initView builds localeList and calls updateList; getList then stores the current app
 * language's index in the LiveData selected, puts the system language (or English) first and lists
 * the others after it. A row click posts that row's localeList index to selected, and the add
 * button applies it through setLocale before dismissing. setLocale updates the default locale and
 * resources, saves the language through LocaleKb, resets the HeaderKb Accept-Language values and
 * emits on localeTriggerSubject, which SettingsFragment listens to.
 */
package com.evvovel.auth.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evvovel.auth.adapter.data.SelectionValue;
import com.evvovel.auth.adapter.model.AdapterDataSelection;
import com.evvovel.booking.R;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.LocaleKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.net.HeaderKb;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class SelectLanguageFragment extends BottomSheetDialogMListFragment {
    /**
     * Assigned by SettingsFragment before it shows the sheet.
     */
    public BaseFragment parent;

    private View add;

    /**
     * Holds an index into the sorted localeList, not an adapter row position; every selection row
     * receives it together with its own localeList index.
     */
    private MutableLiveData<Integer> selected = new MutableLiveData<>();
    /**
     * Replaced and sorted in initView; all indexes stored in selected and in the row listeners
     * refer to that sorted order.
     */
    private List<Locale> localeList = new ArrayList();

    @SuppressLint("RestrictedApi")
    @Override
    public void onStart() {
        super.onStart();

        // Stretching the sheet container to full height and, once laid out, setting the peek
        // height to the content's measured height makes the sheet open showing all of its content.
        Dialog d = getDialog();
        if (d != null ) {
            View bottomSheet = d.findViewById( R.id.design_bottom_sheet ) ;
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View contentView = getView();
        // Posted because the measured height is only known after layout; the behavior is read from
        // the parent's CoordinatorLayout params.
        contentView.post(() -> {
            View parent = (View) contentView.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(contentView.getMeasuredHeight());
        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return com.evvovel.auth.R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // conf.locale is the app's current language and defaultLocale the device's system
        // language; all matches below compare three-letter ISO language codes, so regions are
        // ignored.
        Configuration conf = new Configuration(getContext().getResources().getConfiguration());
        Locale defaultLocale = Resources.getSystem().getConfiguration().locale;

        ArrayList list = new ArrayList();
        Locale topLocale = new Locale("en");
        int selectedPosition = 0;
        int topPosition = 0;
        int index = 0;
        for(Locale l : localeList) {
            // Falls back to the position of English when the system language is not listed
            if (l.getISO3Language().equalsIgnoreCase(topLocale.getISO3Language())) {
                topPosition = index;
            }

            // Matching the system language replaces English as the top entry; once topLocale
            // changes, the check above only matches that same entry again, so e.g. a Spanish
            // device puts Spanish on top wherever English is sorted.
            if (l.getISO3Language().equalsIgnoreCase(defaultLocale.getISO3Language())) {
                topPosition = index;
                topLocale = l;
            }

            // The row of the app's current language is pre-selected; if none matches, index 0
            // stays selected.
            if (l.getISO3Language().equalsIgnoreCase(conf.locale.getISO3Language())) {
                selectedPosition = index;
            }
            index++;
        }
        // setValue updates synchronously, so the rows built below start with the current
        // selection; the click listeners use postValue instead.
        selected.setValue(selectedPosition);


        list.add(new AdapterDataPadding(25));
        list.add(new AdapterDataText(new TextValue(getString(com.evvovel.auth.R.string.change_app_language), FontKb.getInstance().SemiboldFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 16, 2)));
        list.add(new AdapterDataPadding(40));
        final int finalTopPosition = topPosition;
        // The top row uses topPosition as its index, so picking it selects the same localeList
        // entry it would have had in the loop below.
        list.add(new AdapterDataSelection(new SelectionValue(StringUtils.capitalize(topLocale.getDisplayLanguage()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected.postValue(finalTopPosition);
            }
        }, selected, topPosition)));
        list.add(new AdapterDataPadding(35));

        int i=0;
        for(Locale l : localeList) {
            // Skips the locale already shown on top, but i still counts every entry, so each row
            // keeps its localeList position; e.g. with English on top at 0, French at index 2
            // still posts 2.
            if (!l.getISO3Language().equalsIgnoreCase(topLocale.getISO3Language())) {
                final int finalI = i;
                list.add(new AdapterDataSelection(new SelectionValue(StringUtils.capitalize(l.getDisplayLanguage()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected.postValue(finalI);
                    }
                }, selected, i)));
                list.add(new AdapterDataPadding(7.5));
            }
            i++;
        }
        list.add(new AdapterDataPadding(25));
        return list;
    }

    @Override
    protected int getLayoutResourceId() {
        return com.evvovel.auth.R.layout.uala_auth_fragment_select_language;
    }

    public static SelectLanguageFragment newInstance() {
        SelectLanguageFragment fragment = new SelectLanguageFragment();
        return fragment;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        TextView cancel = v.findViewById(R.id.cancel);
        cancel.setTypeface(FontKb.getInstance().SemiboldFont());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView addText = v.findViewById(R.id.addText);
        addText.setTypeface(FontKb.getInstance().SemiboldFont());
        add = v.findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button applies the selection; cancel and a tap on the container
                // dismiss without changing the language.
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        setLocale(activity);
                        dismiss();
                    }
                });
            }
        });

        v.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must be filled before updateList because getList reads it.
        localeList = new ArrayList();
        localeList.add(new Locale("it"));
        localeList.add(new Locale("en"));
        localeList.add(new Locale("el"));
        localeList.add(new Locale("es"));
        localeList.add(new Locale("fr"));
        localeList.add(new Locale("pt"));

        // Display names follow the current default locale, so the order, and therefore every
        // stored index, can differ after the language changes.
        Collections.sort(localeList, new Comparator<Locale>() {
            @Override
            public int compare(Locale l1, Locale l2) {
                return l1.getDisplayLanguage().compareToIgnoreCase(l2.getDisplayLanguage());
            }
        });

        updateList();
    }

    public void setLocale(Activity activity) {
        // Null only if getList has not run yet, in which case nothing is changed.
        Integer index = selected.getValue();
        if(index != null) {
            Locale locale = localeList.get(index);

            Configuration conf = new Configuration(activity.getResources().getConfiguration());

            // The default locale, the base context's resources and the stored language are all
            // updated before the trigger below fires.
            Locale.setDefault(locale);
            conf.setLocale(locale);
            activity.getBaseContext().getResources().updateConfiguration(conf, activity.getBaseContext().getResources().getDisplayMetrics());

            new LocaleKb().setLanguage(activity, locale.getLanguage());
            HeaderKb.AcceptLanguageLocal = null;
            HeaderKb.AcceptLanguageServer = null;
            // Emitted last so subscribers such as SettingsFragment reload their strings from the
            // already-updated resources.
            LocaleKb.localeTriggerSubject.onNext(true);
        }
    }
}
