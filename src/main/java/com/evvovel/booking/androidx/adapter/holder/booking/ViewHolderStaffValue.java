/*
 * Binds a staff member card: display name, an initial, job title, an inline rating summary and a
 * nested vertical RecyclerView that holds the member's own list of elements. The inner adapter is
 * created lazily once per holder and reused on later binds. Each bind sets the layout manager,
 * adds decorations, attaches the adapter and then pushes the current list through updateList. The
 * protected methods let a subclass change the list, layout manager, decorations or adapter.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.auth.adapter.support.DefaultHomeAdapterForInnerRecyclerView;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataStaffValue;
import com.evvovel.booking.component.StaffSummaryInlineView;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.DefaultAdapterDataGenericElementDiffCallback;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderStaffValue extends ViewHolder {

    private final TextView name, name_capital, position;
    private final StaffSummaryInlineView rating;
    private final RecyclerView recyclerView;

    /**
     * The inner-list adapter, distinct from the outer HomeAdapter passed to bind; it stays null
     * until getAdapter first runs.
     */
    private HomeAdapter adapter;

    /**
     * Elements shown in the nested list, replaced with the item's list on each bind.
     */
    private List<AdapterDataGenericElement> mList = new ArrayList<>();

    public ViewHolderStaffValue(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
        name_capital = (TextView) itemView.findViewById(R.id.name_capital);
        position = (TextView) itemView.findViewById(R.id.position);
        rating = (StaffSummaryInlineView) itemView.findViewById(R.id.rating);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.list);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        name.setTypeface(FontKb.getInstance().RegularFont());
        name_capital.setTypeface(FontKb.getInstance().BoldFont());
        position.setTypeface(FontKb.getInstance().RegularFont());

        if(element instanceof AdapterDataStaffValue) {
            AdapterDataStaffValue item = (AdapterDataStaffValue) element;
            // Shows the first name unless it is null or only whitespace, in which case the last
            // name is used.
            name.setText(item.getValue().getStaffMember().getFirstName() != null && item.getValue().getStaffMember().getFirstName().trim().length() > 0 ? item.getValue().getStaffMember().getFirstName() : item.getValue().getStaffMember().getLastName());
            // Takes the first character of the full name, so an empty full name throws here.
            name_capital.setText(item.getValue().getStaffMember().getFullName().substring(0,1));
            position.setText(String.valueOf(item.getValue().getStaffMember().getJobTitleName()));

            rating.setData(item.getValue().getStaffMember().getAvgRating(), item.getValue().getStaffMember().getReviewsCount());

            if(item.getValue() != null) {
                mList = item.getValue().getList();
            }
            else{
                mList = new ArrayList<>();
            }

            recyclerView.setLayoutManager(getLayoutManager());

            List<RecyclerView.ItemDecoration> decorationList = getItemDecorations();

            if(decorationList.size() > 0){
                for(RecyclerView.ItemDecoration itemDecoration : decorationList){
                    recyclerView.addItemDecoration(itemDecoration);
                }
            }

            // After the first call, getAdapter returns the same instance every time, so this
            // attaches the cached adapter rather than a new one.
            recyclerView.setAdapter(getAdapter(recyclerView));

            // This runs after setAdapter, so the list goes to the adapter the RecyclerView is
            // already using.
            updateList();
        }
    }

    protected void updateList(){
        HomeAdapter adapter = getAdapter(recyclerView);

        if(adapter != null){
            adapter.submitList(getList());
            // notifyDataSetChanged follows submitList, so every row is rebound whatever the diff
            // reports.
            adapter.notifyDataSetChanged();
        }
    }

    protected HomeAdapter getAdapter(RecyclerView recyclerView) {

        if(adapter == null){
            adapter = new DefaultHomeAdapterForInnerRecyclerView(recyclerView, new DefaultAdapterDataGenericElementDiffCallback());
        }

        return adapter;
    }

    protected List<AdapterDataGenericElement> getList(){
        return mList;
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return linearLayoutManager;
    }

    /**
     * Returns an empty list by default, so bind adds no decorations unless a subclass overrides
     * this.
     */
    protected List<RecyclerView.ItemDecoration> getItemDecorations(){
        return new ArrayList<>();
    }
}
