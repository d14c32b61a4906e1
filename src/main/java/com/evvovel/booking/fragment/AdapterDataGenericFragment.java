/*
 * Sets up the RecyclerView that shows a fragment's element list. It configures the layout manager,
 * creates the adapter over mList with a sticky header decoration, and routes the adapter's four
 * click streams to the clicked element's actions, with this fragment as the handler. The list
 * starts empty, and populateData, called last in onCreateView, is where a subclass fills it. The
 * parent's lookup hooks are overridden to search mList.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.BaseStickyAdapter;
import com.evvovel.booking.adapter.model.AdapterDataActionHandler;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.adapter.model.AdapterGenericActionCallElement;
import com.evvovel.booking.adapter.utils.AdapterDataActionCallSubject;
import com.evvovel.booking.adapter.utils.AdapterDataActionCallTransition;
import com.evvovel.booking.adapter.utils.HeaderItemDecoration;
import com.evvovel.booking.adapter.utils.PreCachingLayoutManager;
import com.evvovel.booking.kb.SysKb;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterDataGenericFragment extends AdapterDataGenericActionFragment {

    /**
     * These flags are read in onCreateView, so they must be set before the view is created;
     * preCaching wins when both are true.
     */
    protected boolean preCaching = false;
    protected boolean innerLayout = false;

    /**
     * Created anew in each onCreateView and shared with the adapter by reference, so changes to it
     * show once the adapter is notified. It is null before the first view creation.
     */
    protected List<AdapterDataGenericElement> mList;

    protected RecyclerView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected AdapterDataGenericElementWithValue findElementWithKeyForCurrentList(String key){
        // Depends on mList, so call this only after onCreateView.
        return findElementWithKey(mList, key);
    }

    @Override
    protected List<AdapterDataGenericElementWithValue> findElementsWithKeyForCurrentList(String key){
        return findElementsWithKey(mList, key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The root view from the superclass must contain a RecyclerView with id list, or the cast
        // or the calls below fail.
        View rootView = super.onCreateView(inflater, container, bundle);
        /*
        * listView binding
        * */
        listView = (RecyclerView)rootView.findViewById(R.id.list);
        /*
        * layout manager setup
        * */
        if(preCaching){
            /*
            * pre-caching layout manager
            * */
            PreCachingLayoutManager manager = new PreCachingLayoutManager(context);
            /*
            * setup listview
            * */
            listView.setLayoutManager(manager);
            /*
            * pre-caching
            * */
            listView.setItemViewCacheSize(30);
            listView.setDrawingCacheEnabled(true);
            listView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }else if(innerLayout){
            // This branch relies on the layout already giving the RecyclerView a layout manager,
            // since none is created here.
            listView.getLayoutManager().setAutoMeasureEnabled(true);
        }

        /*
        * setup recycledViewPool
        * */
        listView.setRecycledViewPool(SysKb.pool);

        /*
        * create adapter
        * */
        mList = new ArrayList<>();
        // The adapter is built after the layout manager is settled because it receives that
        // manager, which must be a LinearLayoutManager for the cast to succeed.
        adapter = new BaseStickyAdapter(listView, mList, context, (LinearLayoutManager) listView.getLayoutManager());
        // The decoration receives getStickyHeaderActionInterface, which is null unless a subclass
        // overrides it.
        listView.addItemDecoration(new HeaderItemDecoration(listView, adapter, getStickyHeaderActionInterface()));
        listView.setAdapter(adapter);

        /*
        * local ctx
        * */
        final AdapterDataGenericFragment ctx = this;

        /*
        * listen for click events
        * */
        adapter.getPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
            @Override
            public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                // Row clicks run the element's own action, if any, passing this fragment so the
                // action can call any handler method such as openMap.
                if (adapterDataGenericElement.hasAction()) {
                    adapterDataGenericElement.getAction().call(ctx, adapterDataGenericElement);
                }

            }
        });

        /*
        * listen for button clicks
        * */
        adapter.getOnClickSubjectAction().subscribe(new Consumer<AdapterGenericActionCallElement>() {
            @Override
            public void accept(AdapterGenericActionCallElement adapterGenericActionCallElement) throws Exception {
                // Button events carry an action and the element it applies to; events without an
                // action are ignored.
                if (adapterGenericActionCallElement.getAction() != null) {
                    adapterGenericActionCallElement.getAction().call(ctx, adapterGenericActionCallElement.getElement());
                }
            }
        });

        /*
        * listen for secondary clicks
        * */
        adapter.getSecondaryPositionClicks().subscribe(new Consumer<AdapterDataGenericElement>() {
            @Override
            public void accept(AdapterDataGenericElement adapterDataGenericElement) throws Exception {
                if (adapterDataGenericElement.hasSecondaryAction()) {
                    // Secondary clicks use the element's separate secondary action.
                    adapterDataGenericElement.getSecondaryAction().call(ctx, adapterDataGenericElement);
                }

            }
        });

        /*
        * listen for transition clicks
        * */
        adapter.getOnClickSubjectTransition().subscribe(new Consumer<AdapterDataActionCallSubject<Void,AdapterDataActionHandler, AdapterDataActionCallTransition>>() {
            @Override
            public void accept(AdapterDataActionCallSubject<Void,AdapterDataActionHandler, AdapterDataActionCallTransition> adapterGenericActionCallTransition) throws Exception {
                // Every transition event must carry an action, since it is invoked without a
                // check; the action receives the transition data rather than an element.
                adapterGenericActionCallTransition.getAction().call(ctx, adapterGenericActionCallTransition.getAdapterDataActionCallTransition());

            }
        });

        /*
        * init recycler items
        * */
        populateData();

        /*
        * return full layout
        * */
        return rootView;
    }

    /**
     * Hook for sticky header interaction; returning null leaves the decoration without one.
     */
    protected HeaderItemDecoration.StickyHeaderActionInterface getStickyHeaderActionInterface(){
        return null;
    }

}
