/*
 * A bottom-sheet screen that shows a fixed text list: a top header item, four paragraphs in
 * alternating semibold and light styles with padding between them, and trailing empty space.
 * initView sets up the top bar's back button and finds the container's BottomSheetBehavior so a
 * collapse hides the keyboard. It then fills the list and, after 800 ms, asks the sheet to expand.
 * onViewCreated adds a scroll listener that fades the top bar background in over the first 203 dp
 * of scrolling and keeps it opaque after that.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataGiftCardModalTop;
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

public class ActivateGiftCardFragment extends BridgeDefaultMListFragment {

    /**
     * Assigned only in initView, and only when the container's behavior is a BottomSheetBehavior;
     * otherwise it stays null.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private View topbar, topbar_back, topbar_background;
    private TextView topbar_title;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {

        // Items are added in display order, top to bottom, so moving an add call moves that block
        // on screen.
        List<AdapterDataGenericElement> list = new ArrayList<>();

        list.add(new AdapterDataGiftCardModalTop());

        // The padding sizes follow one pattern: smallPadding (15) between a heading and its body,
        // bigPadding (25) between one heading-and-body block and the next.
        Integer bigPadding = 25;

        list.add(new AdapterDataPadding(bigPadding));

        String string1 = getString(R.string.giftcard_activate_message_1);

        Typeface typeface1 = FontKb.getInstance().SemiboldFont();
        int color1 = StaticCache.getInstance(getContext()).uala_black;
        // Margins are converted from dp to pixels for the current screen density; for example, 25
        // dp at density 2.0 gives 50 px.
        int start1 = SizeUtils.dipToPixelsInt(getContext(), 25);
        int end1 = SizeUtils.dipToPixelsInt(getContext(), 15);

        // Paragraphs 1 and 3 pass the semibold font and 18, while 2 and 4 pass the light font and
        // 16. Headings and bodies differ only in those two arguments.
        TextValue textValue1 = new TextValue(string1, typeface1, Gravity.LEFT, color1, start1, end1, 0, 0, null, false, 18, 2);

        list.add(new AdapterDataText(textValue1));

        Integer smallPadding = 15;

        list.add(new AdapterDataPadding(smallPadding));

        String string2 = getString(R.string.giftcard_activate_message_2);

        Typeface typeface2 = FontKb.getInstance().LightFont();
        int color2 = StaticCache.getInstance(getContext()).uala_black;
        int start2 = SizeUtils.dipToPixelsInt(getContext(), 25);
        int end2 = SizeUtils.dipToPixelsInt(getContext(), 15);

        TextValue textValue2 = new TextValue(string2, typeface2, Gravity.LEFT, color2, start2, end2, 0, 0, null, false, 16, 2);

        list.add(new AdapterDataText(textValue2));

        list.add(new AdapterDataPadding(bigPadding));

        String string3 = getString(R.string.giftcard_activate_message_3);

        Typeface typeface3 = FontKb.getInstance().SemiboldFont();
        int color3 = StaticCache.getInstance(getContext()).uala_black;
        int start3 = SizeUtils.dipToPixelsInt(getContext(), 25);
        int end3 = SizeUtils.dipToPixelsInt(getContext(), 15);

        TextValue textValue3 = new TextValue(string3, typeface3, Gravity.LEFT, color3, start3, end3, 0, 0, null, false, 18, 2);

        list.add(new AdapterDataText(textValue3));

        list.add(new AdapterDataPadding(smallPadding));

        String string4 = getString(R.string.giftcard_activate_message_4);

        Typeface typeface4 = FontKb.getInstance().LightFont();
        int color4 = StaticCache.getInstance(getContext()).uala_black;
        int start4 = SizeUtils.dipToPixelsInt(getContext(), 25);
        int end4 = SizeUtils.dipToPixelsInt(getContext(), 15);

        TextValue textValue4 = new TextValue(string4, typeface4, Gravity.LEFT, color4, start4, end4, 0, 0, null, false, 16, 2);

        list.add(new AdapterDataText(textValue4));

        list.add(new AdapterDataPadding(bigPadding));

        //riempimento del monte
        Integer bottomFill = 138;
        // Adds 138 on top of the closing 25, so the list ends with extra empty space below the
        // last paragraph.
        list.add(new AdapterDataPadding(bottomFill));

        return list;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_activate_gift_card;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        topbar = v.findViewById(R.id.topbar);
        topbar_back = v.findViewById(R.id.topbar_back);
        topbar_title = v.findViewById(R.id.topbar_title);
        topbar_background = v.findViewById(R.id.topbar_background);

        // The back arrow goes through the overridden goBack, so the keyboard is hidden before the
        // base navigation runs.
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        topbar_title.setTypeface(FontKb.getInstance().SemiboldFont());

        // The cast requires the view with id fragment to be a direct child of a CoordinatorLayout;
        // otherwise a ClassCastException is thrown here.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (v.findViewById(R.id.fragment)).getLayoutParams();

        //set callback for fragment_main BottomSheetBehavior
        if(layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            mBottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    // Only the collapsed state hides the keyboard; every other state change and
                    // every slide event is ignored.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                        hideSoftInputBase();
                    }

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }

        updateList();

        // Waits 800 ms after initView, then expands the sheet from inside isReady's callback
        // rather than directly from this Runnable.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
            }
        }, 800);

    }

    @Override
    public void goBack() {
        // Hides the keyboard first, so it does not stay open after the base class handles the back
        // action.
        hideSoftInputBase();
        super.goBack();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int scroll = 0;
                boolean appear = false;

                // With any other layout manager, scroll stays 0 and the fade branch is always
                // taken.
                if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    scroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                }

                // Position 0 is the header and 1 is the first padding. The method returns -1 when
                // no item is fully visible, and that also takes the fade branch.
                if(scroll <= 1){
                    int offset = recyclerView.computeVerticalScrollOffset();

                    if(offset > SizeUtils.dipToPixels(getContext(), 203)){
                        appear = true;
                    }else{
                        float fine = SizeUtils.dipToPixels(getContext(), 203);

                        // The int offset is divided by a float, so this is real division. The two
                        // inversions cancel out, so alpha equals perc: at density 2.0, fine is 406
                        // px and an offset of 203 px gives alpha 0.5.
                        float perc = offset / fine;
                        float percInverted = 1 - perc;
                        float alpha = 1 - percInverted;

                        topbar_background.setAlpha(alpha);
                    }
                } else {
                    // Once item 2 or a later one is the first fully visible item, the background
                    // is forced fully opaque without reading the offset.
                    appear = true;
                }

                if(appear){
                    topbar_background.setAlpha(1);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }
}
