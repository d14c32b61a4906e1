/*
 * Settings screen with a title and a single language row showing the app's current locale; tapping
 * the row opens SelectLanguageFragment as a bottom sheet. The fragment subscribes to
 * LocaleKb.localeTriggerSubject in onCreate and disposes the subscription in onDestroy, so a
 * language applied in the sheet rebuilds the title and row with the new resources. reloadLocale
 * fills mList and getList only returns it, so reloadLocale runs before each updateList.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.SettingsLanguageValue;
import com.evvovel.auth.adapter.model.AdapterDataSettingsLanguage;
import com.evvovel.common.kb.LocaleKb;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.DefaultMListFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends DefaultMListFragment {

    /**
     * Null until initView, while the locale subscription starts in onCreate, which is why
     * reloadLocale checks it before setting the title.
     */
    private TextView topbar_title;

    private Disposable localeDisposable;
    /**
     * Rebuilt by reloadLocale and returned unchanged by getList.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lives for the whole fragment lifetime, not just the view's; the emitted value is ignored
        // and any emission reloads the screen.
        localeDisposable = LocaleKb.localeTriggerSubject.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean changed) throws Exception {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        reloadLocale();
                        updateList();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops locale callbacks from reaching a destroyed fragment.
        if(localeDisposable != null)
            localeDisposable.dispose();
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        topbar_title = v.findViewById(R.id.topbar_title);

        // Fills mList before the first updateList, since getList does not build rows itself.
        reloadLocale();
        updateList();

        v.findViewById(R.id.topbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void reloadLocale() {
        if(topbar_title != null)
            topbar_title.setText(getString(R.string.impostazioni_title));

        // The row displays the locale of this context's current configuration, which setLocale in
        // the sheet updates.
        Configuration conf = new Configuration(getContext().getResources().getConfiguration());

        mList.clear();
        mList.add(new AdapterDataSettingsLanguage(new SettingsLanguageValue(conf.locale, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                // The sheet needs a FragmentActivity's support fragment manager;
                                // with any other activity the tap does nothing.
                                if(activity instanceof FragmentActivity) {
                                    SelectLanguageFragment fragment = SelectLanguageFragment.newInstance();
                                    // Lets the sheet refer back to the settings screen that opened
                                    // it.
                                    fragment.parent = SettingsFragment.this;
                                    fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "SelectLanguageFragment_sheet");
                                }
                            }
                        });
                    }
                });
            }
        })));
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        return mList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_settings;
    }
}
