/*
 * Shows a save-payment row with a label and selected and not-selected indicators, driven by two
 * LiveData sources from the row's value. The selected observer swaps the two indicators directly
 * on each change. The visible value is read once at bind, and later changes to it only post a
 * rebind of this position. setVisibility hides all three views when the row is hidden, but when
 * showing it touches only the label. A tap anywhere on the row runs the value's click listener.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSavePayment;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Arrays;
import java.util.List;

public class ViewHolderSavePayment extends ViewHolderWithLifecycle
{
    private final TextView text;
    private final View icon_selected;
    private final View icon_not_selected;
    /**
     * The last visibility state seen; compared in the visible observer so that unchanged values
     * cause no rebind.
     */
    private Boolean currentState = null;

    public ViewHolderSavePayment( View root )
    {
        super( root );
        this.text = (TextView) root.findViewById( R.id.text );
        this.icon_selected = root.findViewById( R.id.icon_selected );
        this.icon_not_selected = root.findViewById( R.id.icon_not_selected );
    }

    @Override
    public void bind( final AdapterDataGenericElement elem, final HomeAdapter homeAdapter )
    {
        super.bind( elem, homeAdapter );

        if( elem instanceof AdapterDataSavePayment )
        {
            final AdapterDataSavePayment data = (AdapterDataSavePayment) elem;

            text.setTypeface( FontKb.getInstance().LightFont() );

            data.getValue().getSelected().observe( this, new Observer<Boolean>()
            {
                @Override
                public void onChanged( Boolean aBoolean )
                {
                    // A null selection counts as not selected.
                    if( aBoolean == null || !aBoolean )
                    {
                        icon_selected.setVisibility( View.GONE );
                        icon_not_selected.setVisibility( View.VISIBLE );
                    }
                    else
                    {
                        icon_selected.setVisibility( View.VISIBLE );
                        icon_not_selected.setVisibility( View.GONE );
                    }
                }
            } );

            // Visibility is applied after the selected observer is attached. When the row is
            // hidden, any indicator that observer has already shown is hidden again; when it is
            // shown, the indicators keep the state it chose.
            final Boolean value = (Boolean) data.getValue().getVisible().getValue();
            currentState = value != null && value;

            if( !currentState )
                setVisibility( View.GONE );
            else
                setVisibility( View.VISIBLE );

            data.getValue().getVisible().observe( this, new Observer<Boolean>()
            {
                @Override
                public void onChanged( Boolean aBoolean )
                {
                    // Null or unchanged values cause no rebind; a real change is drawn by the next
                    // bind, which reads the value again.
                    if( aBoolean == null || currentState == aBoolean )
                        return;

                    currentState = aBoolean;

                    // Posted so the notify runs outside the observer callback, which may arrive
                    // during a RecyclerView layout pass.
                    itemView.post( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            homeAdapter.notifyItemChanged( getAdapterPosition() );
                        }
                    } );
                }
            });

            // The whole row is the tap target, not only the indicators.
            itemView.setOnClickListener( data.getValue().getOnClickListener() );
        }
    }

    /**
     * A view going from not visible to visible fades from transparent to opaque over 500 ms after
     * a 200 ms delay; hiding happens at once.
     */
    private void setVisibility( int  visibility )
    {
        final List<View> views = getViews();

        for( View v : views )
        {
            if( v == null )
                continue;

            // Showing the row leaves the indicators to the selection observer, which shows one.
            if( visibility == View.VISIBLE && v != text )
                continue;

            final boolean mustFadeIn = visibility == View.VISIBLE && v.getVisibility() != View.VISIBLE;

            if( visibility != v.getVisibility() )
                v.setVisibility( visibility );

            if( mustFadeIn )
            {
                v.setAlpha( 0f );
                v.animate().alpha( 1f )
                        .setStartDelay( 200 )
                        .setDuration( 500 );
            }
        }
    }

    /**
     * Both selection indicators are listed, so hiding the row hides both; showing it shows the text
     * alone.
     */
    private List<View> getViews()
    {
        return Arrays.asList( text, icon_not_selected, icon_selected );
    }
}
