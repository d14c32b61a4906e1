/*
 * Shows a save-button row whose container, label and button appear or disappear together as a
 * visible LiveData on the row's value changes. Bind reads the current value, hides the views when
 * it is null or false, and fades them in when they become visible. The observer records only a
 * real change and posts a rebind of this position, so the next bind redraws the views from the new
 * value. The button's click listener is taken from the row value.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSaveButton;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Arrays;
import java.util.List;

public class ViewHolderSaveButton extends ViewHolderWithLifecycle
{
    private final View container;
    private final TextView text;
    private final View button;
    /**
     * The last visibility state seen; compared in the observer so that repeated values cause no
     * rebind.
     */
    private Boolean currentState = null;

    public ViewHolderSaveButton( View root )
    {
        super( root );
        this.container = root.findViewById( R.id.container );
        this.text = (TextView) root.findViewById( R.id.text );
        this.button = root.findViewById( R.id.button );
    }

    @Override
    public void bind( final AdapterDataGenericElement elem, final HomeAdapter homeAdapter )
    {
        super.bind( elem, homeAdapter );

        if( elem instanceof AdapterDataSaveButton )
        {
            final AdapterDataSaveButton data = (AdapterDataSaveButton) elem;
            text.setTypeface( FontKb.getInstance().SemiboldFont() );

            button.setOnClickListener( data.getValue().getOnClickListener() );

            // Read directly because the observer ignores values equal to currentState, so the
            // initial state has to be drawn here.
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
                    // Null values are ignored, leaving the row as it is.
                    if( aBoolean == null || currentState == aBoolean )
                        return;

                    currentState = aBoolean;

                    // Posted rather than notified inside the callback, so it runs after any layout
                    // pass in progress; the adapter position is read only when the runnable runs.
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
        }
    }

    /**
     * Hides container, label and button at once. Showing fades in each view that was not yet
     * visible, starting after 200 ms and lasting 500 ms.
     */
    private void setVisibility( int  visibility )
    {
        final List<View> views = getViews();

        for( View v : views )
        {
            if( v == null )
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

    private List<View> getViews()
    {
        // Every view returned here is shown and hidden together by setVisibility.
        return Arrays.asList( container, text, button );
    }
}
