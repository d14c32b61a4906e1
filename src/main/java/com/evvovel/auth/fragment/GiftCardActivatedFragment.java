/*
 * Shows the confirmation screen after a gift card has been redeemed. onCreate takes the redeem
 * result from the arguments. initView binds the top bar and the two buttons, then calls
 * updateList, which fills the recycler from getList. The redeemResult field marked @State is
 * carried across recreation by the matching Icepick class. onViewCreated adds a scroll listener
 * that fades the top bar background in as the list scrolls.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataGiftCardSuccessModalTop;
import com.evvovel.auth.fragment.support.pager.AccountPagerValueEnum;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.model.GiftCardRedeemResult;
import com.evvovel.auth.support.IAuthActivity;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import icepick.State;

import it.matteocorradin.tsupportlibrary.Optional;
import it.matteocorradin.tsupportlibrary.OverlayViewSupportActivity;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class GiftCardActivatedFragment extends BridgeDefaultMListFragment {

    @State
    GiftCardRedeemResult redeemResult;

    public static final String ARG_REDEEM = "ARG_REDEEM";

    private View topbar;
    private View topbar_back;
    private TextView topbar_title;
    private View topbar_background;
    private TextView goToWalletButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only when present and non-empty, then cleared, so a later onCreate
        // given the same Bundle skips this block instead of replacing redeemResult again.
        if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            redeemResult = getArguments().getParcelable(ARG_REDEEM);
            getArguments().clear();
        }
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // Rows in display order: the summary card for redeemResult, a gap, the user's name with
        // the first credit message beneath it, a gap, the second message, and a closing gap.
        List<AdapterDataGenericElement> mList = new ArrayList<>();
        mList.add(new AdapterDataGiftCardSuccessModalTop(redeemResult));
        mList.add(new AdapterDataPadding(30));
        // Both text rows share centered alignment, the same colour and two 20dp values converted
        // to pixels; only the font weight and the string differ.
        mList.add(new AdapterDataText(new TextValue(UserSingleton.getInstance(getContext()).getNameHome() + "\n" + getString(R.string.giftcard_credit_info_1), FontKb.getInstance().SemiboldFont(),
                Gravity.CENTER,
                StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(),20),
                SizeUtils.dipToPixelsInt(getContext(),20),
                0,
                0,
                null,
                false,18, 2)));
        mList.add(new AdapterDataPadding(23));
        mList.add(new AdapterDataText(new TextValue(getString(R.string.giftcard_credit_info_2), FontKb.getInstance().LightFont(),
                Gravity.CENTER,
                StaticCache.getInstance(getContext()).uala_black,
                SizeUtils.dipToPixelsInt(getContext(),20),
                SizeUtils.dipToPixelsInt(getContext(),20),
                0  ,
                0,
                null,
                false, 18, 2)));
        mList.add(new AdapterDataPadding(30));
        return mList;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_gift_card_activated;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        topbar = view.findViewById(R.id.topbar);
        topbar_back = view.findViewById(R.id.topbar_back);
        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_background = view.findViewById(R.id.topbar_background);

        // Both the top-bar back arrow and the booking button go through goBack, which first hides
        // the soft keyboard.
        topbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        topbar_title.setTypeface(FontKb.getInstance().SemiboldFont());
        ((TextView)view.findViewById(R.id.goToBookingText)).setTypeface(FontKb.getInstance().SemiboldFont());

        goToWalletButton = view.findViewById(R.id.goToWalletButton);
        goToWalletButton.setTypeface(FontKb.getInstance().SemiboldFont());
        goToWalletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBaseActivity yields an Optional, so nothing happens when no activity is
                // present or when it does not implement IAuthActivity; otherwise the account pages
                // open at AccountPagerValueEnum.wallet.
                getBaseActivity().ifPresent(new Optional.Action<OverlayViewSupportActivity>() {
                    @Override
                    public void apply(@NonNull OverlayViewSupportActivity value) {
                        if (value instanceof IAuthActivity) {
                            ((IAuthActivity)value).goToAccountPage(AccountPagerValueEnum.wallet);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.goToBookingButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Runs after every view above is bound, so the list is built once the layout is ready.
        updateList();
    }

    @Override
    public void goBack() {
        hideSoftInputBase();
        super.goBack();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Index of the first fully visible row, or 0 when the layout manager is not
                // linear, which always takes the fading branch below.
                int position = recyclerView.getLayoutManager() instanceof LinearLayoutManager ? ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() : 0;

                float percentage = 1f;

                // Near the top of the list the alpha follows the scroll offset; once neither of
                // the first two rows is fully visible, the background stays fully opaque.
                if (position <= 1) {
                    float scrollvalue = recyclerView.computeVerticalScrollOffset();
                    // The expression reduces to the offset divided by 203dp in pixels: with a
                    // 203px threshold, an offset of 101.5px gives alpha 0.5 and an offset of 0
                    // leaves the background transparent.
                    percentage = 1f - (1f - scrollvalue / SizeUtils.dipToPixels(getContext(), 203));

                    // Offsets past the threshold would give an alpha above 1, so they are pinned
                    // to fully opaque.
                    if (scrollvalue > SizeUtils.dipToPixels(getContext(), 203)) {
                        percentage = 1f;
                    }
                }

                topbar_background.setAlpha(percentage);
            }
        });
    }
}
