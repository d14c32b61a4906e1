/*
 * Shows a text-and-icon row whose visibility follows a Boolean LiveData that is itself the row's
 * value. On bind it reads the current value, treats null as false, and shows or hides both views,
 * fading them in when they become visible. Its observer only records a changed value and asks the
 * adapter to rebind this position, so the new state is drawn by the next bind and not inside the
 * observer.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSafePayment;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Arrays;
import java.util.List;

public class ViewHolderSafePayment extends ViewHolderWithLifecycle
{
    private final TextView text;
    private final ImageView icon;
    /**
     * The last visibility state seen; set at bind and compared in the observer, so unchanged
     * values cause no rebind.
     */
    private Boolean currentState = null;

    public ViewHolderSafePayment( View root )
    {
        super( root );
        this.text = (TextView) root.findViewById( R.id.text );
        this.icon = (ImageView) root.findViewById( R.id.icon );
    }

    @Override
    public void bind( final AdapterDataGenericElement elem, final HomeAdapter homeAdapter )
    {
        super.bind( elem, homeAdapter );

        if( elem instanceof AdapterDataSafePayment )
        {
            final AdapterDataSafePayment data = (AdapterDataSafePayment) elem;
            text.setTypeface( FontKb.getInstance().LightFont() );

            // The value is read directly because the observer skips any value equal to
            // currentState, so it would never draw the state the row starts with.
            final Boolean value = data.getValue().getValue();
            currentState = value != null && value;

            if( !currentState )
                setVisibility( View.GONE );
            else
                setVisibility( View.VISIBLE );

            ( (LiveData<Boolean>) data.getValue() ).observe( this, new Observer<Boolean>()
            {
                @Override
                public void onChanged( Boolean aBoolean )
                {
                    if( aBoolean == null || currentState == aBoolean )
                        return;

                    currentState = aBoolean;

                    // The notify is posted to the view's queue instead of being made inside the
                    // callback, which may arrive while the RecyclerView is computing a layout,
                    // when notifying is not allowed.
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
     * Changes visibility only when it differs from the current one. A view that was not visible
     * fades from transparent to opaque over 500 ms after a 200 ms delay, and hiding happens at
     * once.
     */
    private void setVisibility( int  visibility )
    {
        final List<View> views = getViews();

        for( View v : views )
        {
            // Null views, such as ids missing from the inflated layout, are skipped.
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
        return Arrays.asList( text, icon );
    }
}
