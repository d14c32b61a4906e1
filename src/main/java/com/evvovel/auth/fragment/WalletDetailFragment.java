/*
 * Shows a wallet's balance and its payments and recharges, newest first and grouped under month
 * headers, in a fullscreen bottom sheet. newInstance packs the wallet and domain data into the
 * arguments, onCreate unpacks them, initView merges and sorts the transactions once, and getList
 * turns them into adapter rows. The domain data supplies the currency by matching the wallet's
 * country. Without a wallet or domain data the sheet goes back and the list stays empty.
 */
package com.evvovel.auth.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.WalletDetailValue;
import com.evvovel.auth.adapter.data.WalletValue;
import com.evvovel.auth.adapter.model.AdapterDataWalletAmount;
import com.evvovel.auth.adapter.model.AdapterDataWalletDetail;
import com.evvovel.auth.fragment.support.FullscreenAppBottomSheetDialogMListFragment;
import com.evvovel.auth.net.model.wallet.ITransaction;
import com.evvovel.auth.net.model.wallet.WalletResponse;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.model.domainData.DomainDataResult;

import io.reactivex.Observable;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.FastDateFormat;

public class WalletDetailFragment extends FullscreenAppBottomSheetDialogMListFragment {

    private final static String ARG_WALLET = "ARG_WALLET";
    private final static String ARG_DOMAIN = "ARG_DOMAIN";
    private DomainDataResult domainDataResult;
    private WalletResponse walletResult;
    private List<ITransaction> transactions;
    /**
     * Parses ISO 8601 timestamps with a numeric zone offset such as +01:00; FastDateFormat
     * instances can be shared across threads.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");

    /**
     * Both objects travel as Parcelables in the arguments, so onCreate can read them again
     * whenever the fragment is created.
     */
    public static WalletDetailFragment newInstance(WalletResponse wallet, DomainDataResult domainDataResult) {
        WalletDetailFragment fragment = new WalletDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_WALLET, wallet);
        args.putParcelable(ARG_DOMAIN, domainDataResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            walletResult = getArguments().getParcelable(ARG_WALLET);
            domainDataResult = getArguments().getParcelable(ARG_DOMAIN);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_wallet_detail;
    }

    @Override
    protected void initView(final View rootView) {
        super.initView(rootView);
        // Tapping the background view dismisses the sheet.
        rootView.findViewById(R.id.background_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With missing data the fragment goes back; transactions stays null and getList returns an
        // empty list.
        if (walletResult == null || domainDataResult == null) {
            goBack();
        } else {
            // Payments and recharges are merged into one list before sorting, so both kinds
            // interleave by time.
            List<ITransaction> ordered = new ArrayList<>();
            ordered.addAll(walletResult.getPayments());
            ordered.addAll(walletResult.getRecharges());

            // Sorts by comparing the createdAt strings in reverse, which puts the newest first
            // when all timestamps share the same format and offset; blockingGet returns at once
            // because the source is an in-memory array.
            transactions = Observable.fromArray(ordered.toArray(new ITransaction[0])).sorted(new Comparator<ITransaction>() {
                @Override
                public int compare(ITransaction o1, ITransaction o2) {
                    return o2.getCreatedAt().compareToIgnoreCase(o1.getCreatedAt());
                }
            }).toList().blockingGet();
        }

        // Runs in both branches and rebuilds the rows from the current fields.
        updateList();
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();

        if (walletResult == null || domainDataResult == null) {
            return list;
        }

        list.add(new AdapterDataWalletAmount(new WalletValue(domainDataResult, walletResult)));
        list.add(new AdapterDataPadding(27));
        list.add(new AdapterDataPadding(1, R.color.uala_light_grey));
        list.add(new AdapterDataPadding(25));

        if (transactions != null) {
            // Falls back to eur when no country id matches the wallet's country; if several match,
            // the last one wins.
            String currency = "eur";
            for (Country c : domainDataResult.getCountries()) {
                if (c.getId().equals(walletResult.getCountryId())) {
                    currency = c.getCurrencyIsoCode();
                }
            }

            // Both start as null, so the first parsed transaction always opens a header, because
            // Integer.equals(null) is false.
            Integer lastMonth = null;
            Integer lastYear = null;
            Calendar cal = Calendar.getInstance();
            for (ITransaction t : transactions) {
                try {
                    // A createdAt that fails to parse drops that transaction entirely, with no row
                    // and no header.
                    cal.setTime(df.parse(t.getCreatedAt()));

                    Integer currentYear = cal.get(Calendar.YEAR);
                    Integer currentMonth = cal.get(Calendar.MONTH);

                    // A header is added whenever the year or the month differs from the previous
                    // row, so the same month in two different years gets two headers.
                    if (!currentYear.equals(lastYear) || !currentMonth.equals(lastMonth)) {
                        // Long month name in the device locale, upper-cased for the header; a null
                        // name skips the header but still updates the last month and year.
                        String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

                        if (monthName != null) {
                            list.add(new AdapterDataText(new TextValue(monthName.toUpperCase(), FontKb.getInstance().SemiboldFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_grey, SizeUtils.dipToPixelsInt(getContext(), 47), SizeUtils.dipToPixelsInt(getContext(), 32), 0, 0, null, false, 12, 2)));
                            list.add(new AdapterDataPadding(20));
                        }

                        lastYear = currentYear;
                        lastMonth = currentMonth;
                    }

                    list.add(new AdapterDataWalletDetail(new WalletDetailValue(currency, t)));
                    list.add(new AdapterDataPadding(20));
                } catch (ParseException ignored) {
                }
            }
        }

        return list;
    }

}
