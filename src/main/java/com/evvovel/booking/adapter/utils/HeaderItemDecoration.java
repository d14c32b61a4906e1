/*
 * On every frame, onDrawOver finds the header of the first child and inflates and binds a fresh
 * view for it through StickyHeaderInterface. It then measures the view against the list and draws
 * it at the top, or just above the next header once that header touches its bottom edge. The drawn
 * header's position and height are kept in fields that the touch listener reads to decide whether
 * a touch falls on the header. Both fields are rewritten on every draw, so a tap always matches
 * the last frame drawn.
 */
package com.evvovel.booking.adapter.utils;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost visible row over the list and pushes it up when the next header
 * reaches it. The adapter says which rows are headers and how to draw them; a tap on the drawn
 * header goes to the optional action interface instead of the rows below it.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface mListener;
    private final StickyHeaderActionInterface mActionListener;
    /**
     * Measured height of the last drawn header; a touch with y at or above this value counts as a
     * touch on the header.
     */
    private int mStickyHeaderHeight;
    /**
     * Adapter position of the header drawn in the last frame, or NO_POSITION when none was drawn;
     * while it is NO_POSITION, the touch listener lets every event through.
     */
    private int mStickyHeaderPosition = RecyclerView.NO_POSITION;

    public HeaderItemDecoration(RecyclerView recyclerView, StickyHeaderInterface listener) {
        this(recyclerView, listener, null);
    }

    public HeaderItemDecoration(RecyclerView recyclerView, StickyHeaderInterface listener, StickyHeaderActionInterface actionListener) {
        mListener = listener;
        mActionListener = actionListener;

        // Without an action interface no tap is taken, so no touch listener is left on the list
        // each time a decoration is made.
        if (actionListener == null) {
            return;
        }
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only taps inside a drawn header are taken, and only when someone handles them.
                if (mActionListener == null || mStickyHeaderPosition == RecyclerView.NO_POSITION || e.getY() > mStickyHeaderHeight) {
                    return false;
                }
                // Every event in the header area is intercepted, the down event included, so the
                // rows below see no part of the gesture. Only an up event reports a tap.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    mActionListener.headerClicked(mStickyHeaderPosition);
                }
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // After the interception, the rest of the gesture arrives here. An up still within
                // the header's height reports the tap; an up that has moved below it reports
                // nothing.
                if (e.getAction() == MotionEvent.ACTION_UP && mStickyHeaderPosition != RecyclerView.NO_POSITION && e.getY() <= mStickyHeaderHeight) {
                    mActionListener.headerClicked(mStickyHeaderPosition);
                }
            }
        });
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The position is cleared first, so any early return below leaves the touch listener with
        // no header to report.
        mStickyHeaderPosition = RecyclerView.NO_POSITION;

        // The first laid-out child is the topmost row of the vertical list; an empty list draws
        // nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child that is being removed or is not yet bound has no adapter position, so no header
        // is drawn in this frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        // A negative result means the top row has no header, such as -1 for rows above the first
        // header.
        if (headerPosition < 0) {
            return;
        }

        // A new view is inflated and bound on every frame; nothing is cached between draws.
        View currentHeader = getHeaderView(headerPosition, parent);
        fixLayoutSize(parent, currentHeader);
        mStickyHeaderPosition = headerPosition;

        // The header is laid out with its top at 0, so its bottom equals its measured height, the
        // y at which the next header starts to push it.
        int contactPoint = currentHeader.getBottom();
        View childInContact = getChildInContact(parent, contactPoint);
        if (childInContact != null) {
            int contactPosition = parent.getChildAdapterPosition(childInContact);
            // Only a different header row pushes. When the row at the contact point is the
            // header's own row or a plain row, the header stays pinned at the top.
            if (contactPosition != RecyclerView.NO_POSITION && contactPosition != headerPosition && mListener.isHeader(contactPosition)) {
                moveHeader(c, currentHeader, childInContact);
                return;
            }
        }
        drawHeader(c, currentHeader);
    }

    private View getHeaderView(int headerPosition, RecyclerView parent) {
        int layoutResId = mListener.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        mListener.bindHeaderData(header, headerPosition);
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // For example, with a header 60 high and the next header's top at 40, the shift is -20.
        // The header's bottom then meets the next header's top, and the header slides up as that
        // header rises.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The match is a child whose top is at or above the contact y and whose bottom is
            // below it. With a contact point of 60, a child spanning 50 to 110 matches, while one
            // spanning 0 to 60 does not.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the header at the list's width, since it is never attached.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        // The width is forced to the list's width, and the height is left unbounded, so the header
        // takes the height its content needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // The list's padding is subtracted, and the header's own layout params decide within those
        // limits. The params are not null because inflate was given the parent.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        mStickyHeaderHeight = view.getMeasuredHeight();
        // The header is laid out at the origin, so drawHeader needs no shift; only moveHeader
        // translates it.
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight);
    }

    public interface StickyHeaderInterface {

        /**
         * Position of the header row for the given row, or -1 when it has none.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        /**
         * Used only to test the row that touches the drawn header's bottom edge.
         */
        boolean isHeader(int itemPosition);
    }

    public interface StickyHeaderActionInterface {

        /**
         * Receives the header's adapter position when a tap ends inside the drawn header.
         */
        void headerClicked(int headerPosition);
    }
}
