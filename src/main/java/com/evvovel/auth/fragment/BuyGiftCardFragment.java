/*
 * Builds a gift card purchase information screen as a list inside a bottom sheet, with a top bar
 * whose background fades in as the list scrolls. getList assembles a header, spaced info texts and
 * an activation entry whose click goes back and then opens the activation flow as a modal.
 * initView binds the top bar, finds the BottomSheetBehavior on the fragment container, expands it
 * after 800 ms, and lets a shared trigger in BuyGiftCardFragmentGlue expand it again, but only
 * once that first expansion has run. Collapsing the sheet and going back both hide the soft
 * keyboard.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataGiftCardModalTop;
import com.evvovel.auth.adapter.model.AdapterDatarGiftCardGoToActivation;
import com.evvovel.auth.fragment.support.BuyGiftCardFragmentGlue;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class BuyGiftCardFragment extends BridgeDefaultMListFragment {

    private View topbar;
    private View topbar_back;
    private TextView topbar_title;
    /**
     * Its alpha is driven by the scroll listener in onViewCreated, from 0 at the top of the list
     * to 1 once scrolled past 203dp.
     */
    private View topbar_background;

    /**
     * Set only when the container's layout behavior is a BottomSheetBehavior; both delayed
     * expansion and the glue trigger use it.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    /**
     * Items are shown in insertion order: header, then texts separated by paddings, then the
     * activation entry, then trailing padding.
     */
    @Override
    protected List<AdapterDataGenericElement> getList() {
        final List<AdapterDataGenericElement> ret = new ArrayList<>();

        ret.add(new AdapterDataGiftCardModalTop());

        // One Integer is reused for every padding: 25 separates sections and 15 separates a
        // heading from its body text.
        Integer size = 25;
        ret.add(new AdapterDataPadding(size));

        String infoText = getString(R.string.giftcard_info_message);
        Typeface textFont = FontKb.getInstance().SemiboldFont();
        int textColor = StaticCache.getInstance(getContext()).uala_black;
        int gravity = Gravity.LEFT;
        int marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        int marginEnd = SizeUtils.dipToPixelsInt( getContext(), 25f);
        // The intro text keeps a 25dp margin on both sides and passes 23 where the later headings
        // pass 18 and the bodies 16.
        TextValue text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 23, 2);
        ret.add(new AdapterDataText(text));

        ret.add(new AdapterDataPadding(size));

        // The same locals are reassigned for each block; from here on the end margin narrows to
        // 15dp while the start stays 25dp.
        infoText = getString(R.string.giftcard_info_message_2);
        textFont = FontKb.getInstance().SemiboldFont();
        textColor = StaticCache.getInstance(getContext()).uala_black;
        gravity = Gravity.LEFT;
        marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        marginEnd = SizeUtils.dipToPixelsInt( getContext(), 15f);
        text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 18, 2);
        ret.add(new AdapterDataText(text));

        size = 15;
        ret.add(new AdapterDataPadding(size));

        infoText = getString(R.string.giftcard_info_message_3);
        // Light font with 16 marks a body paragraph, following each semibold heading with 18.
        textFont = FontKb.getInstance().LightFont();
        textColor = StaticCache.getInstance(getContext()).uala_black;
        gravity = Gravity.LEFT;
        marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        marginEnd = SizeUtils.dipToPixelsInt( getContext(), 15f);
        text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 16, 2);
        ret.add(new AdapterDataText(text));

        size = 25;
        ret.add(new AdapterDataPadding(size));

        infoText = getString(R.string.giftcard_info_message_4);
        textFont = FontKb.getInstance().SemiboldFont();
        textColor = StaticCache.getInstance(getContext()).uala_black;
        gravity = Gravity.LEFT;
        marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        marginEnd = SizeUtils.dipToPixelsInt( getContext(), 15f);
        text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 18, 2);
        ret.add(new AdapterDataText(text));

        size = 15;
        ret.add(new AdapterDataPadding(size));

        infoText = getString(R.string.giftcard_info_message_5);
        textFont = FontKb.getInstance().LightFont();
        textColor = StaticCache.getInstance(getContext()).uala_black;
        gravity = Gravity.LEFT;
        marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        marginEnd = SizeUtils.dipToPixelsInt( getContext(), 15f);
        text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 16, 2);
        ret.add(new AdapterDataText(text));

        size = 25;
        ret.add(new AdapterDataPadding(size));

        infoText = getString(R.string.giftcard_info_message_6);
        textFont = FontKb.getInstance().SemiboldFont();
        textColor = StaticCache.getInstance(getContext()).uala_black;
        gravity = Gravity.LEFT;
        marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        marginEnd = SizeUtils.dipToPixelsInt( getContext(), 15f);
        text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 18, 2);
        ret.add(new AdapterDataText(text));

        size = 15;
        ret.add(new AdapterDataPadding(size));

        infoText = getString(R.string.giftcard_info_message_7);
        textFont = FontKb.getInstance().LightFont();
        textColor = StaticCache.getInstance(getContext()).uala_black;
        gravity = Gravity.LEFT;
        marginStart = SizeUtils.dipToPixelsInt( getContext(), 25f);
        marginEnd = SizeUtils.dipToPixelsInt( getContext(), 15f);
        text = new TextValue(infoText, textFont, gravity, textColor, marginStart,marginEnd, 0, 0, null,  false, 16, 2);
        ret.add(new AdapterDataText(text));

        size = 25;
        ret.add(new AdapterDataPadding(size));

        // goBack runs first, hiding the keyboard and leaving this screen, and only then is the
        // activation graph opened as a modal.
        View.OnClickListener onActivateClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
                modalFragment(R.id.uala_activate_gift_card_graph);
            }
        };
        ret.add(new AdapterDatarGiftCardGoToActivation(onActivateClick));

        size = 25;
        ret.add(new AdapterDataPadding(size));

        // The two trailing paddings add 163 in total after the activation entry.
        size = 138;
        ret.add(new AdapterDataPadding(size));

        return ret;
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_buy_gift_card;
    }


    @Override
    protected void initView(final View v) {
        // The base class setup runs before any of the views below are looked up.
        super.initView(v);

        topbar = v.findViewById(R.id.topbar);
        topbar_back = v.findViewById(R.id.topbar_back);
        topbar_title = v.findViewById(R.id.topbar_title);
        topbar_background = v.findViewById(R.id.topbar_background);

        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });


        // The title uses the same semibold font as the list headings.
        topbar_title.setTypeface(FontKb.getInstance().SemiboldFont());

        View fragment = v.findViewById(R.id.fragment);

        // The cast assumes the container sits directly in a CoordinatorLayout; any other parent
        // would throw ClassCastException here.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fragment.getLayoutParams();
        if (params.getBehavior() instanceof BottomSheetBehavior) {
            mBottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();

            mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Only the collapsed state matters: the keyboard is hidden when the sheet
                    // closes, and sliding is ignored.
                    if( newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        hideSoftInputBase();
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }

        // Refreshes the list once the views and the bottom sheet behavior are in place.
        updateList();

        // A one-element array lets both anonymous callbacks below read and change the flag, since
        // captured locals must be effectively final.
        final boolean[] firstOpen = {true};
        // After 800 ms the sheet is expanded through isReady, and the flag is cleared so later
        // triggers are honored.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        firstOpen[0] = false;
                    }
                });

            }
        }, 800);

        // Observed with this fragment as lifecycle owner; the Boolean value is ignored, so any
        // emission counts as a request to open.
        BuyGiftCardFragmentGlue.openBottomSheetTrigger.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                       // Requests arriving before the delayed first expansion has run are dropped
                       // rather than queued.
                       if( !firstOpen[0]) {
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void goBack() {
        // The keyboard is hidden before the base navigation runs, so the same order applies to the
        // back arrow and the activation click.
        hideSoftInputBase();
        super.goBack();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fades the top bar background according to how far the list has scrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Scroll state changes are passed to the base behavior unchanged.
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Stays 0 when the layout manager is not linear, so the fade is still computed
                // from the offset.
                int firstVisibleItem = 0;
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
                // which also falls into the fade branch below.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                }

                // Once the first fully visible item is past position 1, the background stays fully
                // opaque.
                float alpha = 1f;
                if (firstVisibleItem <= 1) {
                    float scrollY = recyclerView.computeVerticalScrollOffset();
                    // Scroll offset is in pixels and the threshold is 203dp converted to pixels;
                    // at density 2 the threshold is 406px, so an offset of 203px gives alpha 0.5.
                    alpha = (scrollY / SizeUtils.dipToPixels(getContext(), 203));
                    // The net value is unchanged, so alpha stays equal to the ratio computed
                    // above.
                    alpha = 1f - (1f - alpha);
                    if (scrollY > SizeUtils.dipToPixels(getContext(), 203)) {
                        // Beyond the background threshold the top bar stays fully opaque.
                        alpha = 1f;
                    }
                }
                // Applied on every scroll callback, so scrolling back to the top fades the
                // background out again toward 0.
                topbar_background.setAlpha(alpha);
            }
        });
    }

}
