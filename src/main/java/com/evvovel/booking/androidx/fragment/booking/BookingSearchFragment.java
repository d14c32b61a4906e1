/*
 * Lets the user search a venue's treatments by typed words and pick one. The treatment list comes
 * from the arguments, and DataManager derives the favourites from it. Every edit in the search box
 * triggers updateList, which rebuilds the rows through getList. With text present, the rows are
 * the matching treatments with highlight ranges; otherwise, they are up to five favourites.
 * Picking a row stores the treatment in the static BookingSearchGlue.toAdd and goes back.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.BookingSearchTreatmentValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingSearchTreatment;
import com.evvovel.booking.androidx.fragment.booking.data.BookingSearchGlue;
import com.evvovel.booking.data.DataManager;
import com.evvovel.booking.data.utils.Range;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.fragment.support.BridgeDefaultMListFragment;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class BookingSearchFragment extends BridgeDefaultMListFragment {

    public final static String ARG_VALUE = "ARG_VALUE";
    /**
     * The full list searched by getList whenever the query is non-empty.
     */
    ArrayList<VenueTreatment> venueTreatmentList;
    private List<VenueTreatment> favorite;
    private EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
            venueTreatmentList = getArguments().getParcelableArrayList(ARG_VALUE);
            getArguments().clear();
        }
        // Favourites are computed after the arguments are read, so they come from the treatment
        // list just passed in.
        favorite = DataManager.getFavoriteTreatments(venueTreatmentList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        TextView textView = (TextView)view.findViewById(R.id.cancel);;
        textView.setTypeface(FontKb.getInstance().SemiboldFont());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        editText = (EditText)view.findViewById(R.id.editText);;
        editText.setTypeface(FontKb.getInstance().RegularFont());

        // The first list is built before the watcher is attached, so favourites show before any
        // typing.
        updateList();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds after every edit, including deleting the text, which switches the rows
                // back to favourites.
                updateList();
            }
        });
    }

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_booking_search;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        // With text, a treatment is listed only when each space-separated word occurs in its name,
        // ignoring case. With no text, the favourites are listed; with neither, the list is empty.
        List<AdapterDataGenericElement> list = new ArrayList<>();
        Editable editable = editText.getText();
        if (editable != null && editable.length() > 0) {
            list.add(new AdapterDataPadding(23));
            TextValue title = new TextValue(getString(R.string.trattamenti).toUpperCase(),
                    FontKb.getInstance().RegularFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_grey, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 10, TypedValue.COMPLEX_UNIT_SP);
            list.add(new AdapterDataText(title));
            list.add(new AdapterDataPadding(14));
            List<String> searchList = new ArrayList<>();
            for (VenueTreatment venueTreatment: venueTreatmentList) {
                boolean shouldBeAdded = true;
                List<Range> rangeList = new ArrayList<>();
                String[] words = editable.toString().split(" ");
                for (String word : words) {
                    // Empty words from repeated spaces would never advance the search
                    if (word.isEmpty()) {
                        continue;
                    }
                    boolean anyFound = false;
                    int position = 0;
                    // Collects each non-overlapping occurrence, resuming just past every hit; e.g.
                    // "ta" in "taglio tavolo" gives ranges 0–2 and 7–9, and "aa" in "aaaa" gives
                    // 0–2 and 2–4.
                    while (position != -1) {
                        position = venueTreatment.getName().toLowerCase().indexOf(word.toLowerCase(), position);
                        if (position != -1 ) {
                            anyFound = true;
                            // Ranges are end-exclusive and appended word by word, so they are
                            // grouped per word rather than sorted by position.
                            rangeList.add(new Range(position, position + word.length()));
                            position += word.length();
                        }
                    }
                    // One missing word drops the treatment even when the other words matched.
                    if (!anyFound) {
                        shouldBeAdded = false;
                    }
                }
                // The size check drops every treatment when the query holds only spaces: no word
                // was searched, so nothing failed, but no range exists either.
                if (shouldBeAdded && rangeList.size() > 0) {
                    list.add(new AdapterDataBookingSearchTreatment(new BookingSearchTreatmentValue(venueTreatment.getName(), rangeList, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectTreatment(venueTreatment);
                        }
                    })));
                }
            }
        } else if (favorite != null && favorite.size() > 0) {
            list.add(new AdapterDataPadding(23));
            TextValue title = new TextValue(getString(R.string.piu_popolari),
                    FontKb.getInstance().RegularFont(), Gravity.LEFT, StaticCache.getInstance(getContext()).uala_grey, SizeUtils.dipToPixelsInt(getContext(), 20), SizeUtils.dipToPixelsInt(getContext(), 20), 0, 0, null, false, 10, TypedValue.COMPLEX_UNIT_SP);
            list.add(new AdapterDataText(title));
            list.add(new AdapterDataPadding(14));
            int i = 0;
            for (VenueTreatment treatment : favorite) {
                // Favourites carry null ranges, so nothing in them is highlighted.
                list.add(new AdapterDataBookingSearchTreatment(new BookingSearchTreatmentValue(treatment.getName(), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTreatment(treatment);
                    }
                })));
                i += 1;
                // Stops after the fifth favourite, capping the section at five rows.
                if (i == 5)
                    break;
            }
        }


        return list;
    }

    /**
     * Runs once isReady invokes the callback. The choice is handed over through the static
     * BookingSearchGlue.toAdd field, not a result Bundle, before goBack leaves the screen.
     */
    private void selectTreatment(final VenueTreatment venueTreatment) {
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, Context context) {
                BookingSearchGlue.toAdd = venueTreatment;
                goBack();
            }
        });
    }
}
