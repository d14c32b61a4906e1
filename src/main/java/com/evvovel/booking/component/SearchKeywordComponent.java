/*
 * Lays out a list of keyword chips in rows that fit a given pixel width, optionally capping the
 * number of rows. The constructor inflates a base layout and builds everything at once.
 * updateComponent calls getAnother repeatedly; getAnother measures chips one by one and fills a
 * horizontal row until the next chip would not fit, then returns the row and the keywords it did
 * not place. Those leftovers feed the next row, and on the last allowed row space is reserved for
 * a "+N" chip that counts the keywords left out.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evvovel.booking.R;
import com.evvovel.booking.component.data.SearchKeywordValue;
import com.evvovel.booking.utils.SizeUtils;

import java.util.List;

public class SearchKeywordComponent extends LinearLayout {
    /**
     * The chosen size sets chip layout and spacing: 6 dp, 4 dp and 1.5 dp between chips, and 6, 4
     * and 2 dp between rows, for big, mid and small.
     */
    public enum KeywordSize {
        small,mid,big
    }

    private List<SearchKeywordValue> left;

    private int mWidth = 0;
    private int mMaxRows = 1;
    private List<SearchKeywordValue> mList;
    private KeywordSize mSize;

    /**
     * Result of filling one row: the row view and the sublist of keywords that did not go into it.
     */
    private class ReturnValue {
        private LinearLayout linearLayout;
        private List<SearchKeywordValue> left;

        private ReturnValue(LinearLayout linearLayout, List<SearchKeywordValue> left) {
            this.linearLayout = linearLayout;
            this.left = left;
        }

        LinearLayout getLinearLayout() {
            return linearLayout;
        }

        List<SearchKeywordValue> getLeft() {
            return left;
        }
    }

    /**
     * Passes 0 as the row limit, which the build loop treats as unlimited.
     */
    public SearchKeywordComponent(Context pContext, List<SearchKeywordValue> mList, int mWidth, KeywordSize size) {
        this(pContext, mList, mWidth, 0, size);
    }

    public SearchKeywordComponent(Context pContext, List<SearchKeywordValue> mList, int mWidth, int mMaxRows, KeywordSize size) {
        super(pContext);
        this.mWidth = mWidth;
        this.mList = mList;
        this.mMaxRows = mMaxRows;
        this.mSize = size;

        initControl(pContext);
    }

    private void initControl(Context pContext) {
        LayoutInflater inflater = (LayoutInflater)pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_search_keyword, this);
        updateComponent(pContext, mList);
    }

    private void updateComponent(Context pContext, List<SearchKeywordValue> pArray) {
        LinearLayout llSuperGroup = new LinearLayout(pContext);
        llSuperGroup.setOrientation(LinearLayout.VERTICAL);
        llSuperGroup.setLayoutParams(new LinearLayout.LayoutParams(this.mWidth, LayoutParams.WRAP_CONTENT));

        ReturnValue returnValue;

        int i = 0;
        boolean first = true;

        // mMaxRows == 0 means no row limit: keep adding rows until every keyword is placed
        while(i < this.mMaxRows || (this.mMaxRows == 0 && pArray.size() > 0)) {
            i++;
            // mLast is only true on row number mMaxRows, so with no limit no row ever reserves
            // room for a counter.
            boolean mLast = (i == mMaxRows);
            returnValue = getAnother(pContext, pArray, mLast);
            if(!first)
                returnValue.linearLayout.setPadding(0,
                        SizeUtils.dipToPixelsInt(pContext, mSize == KeywordSize.big ? 6 : mSize == KeywordSize.small ? 2 : 4),
                        0, 0);
            llSuperGroup.addView(returnValue.linearLayout);
            // Each row takes at least one chip, so the remainder only equals the input in size
            // when the input is empty, and that ends the loop.
            if(returnValue.left.size() == pArray.size()) break;
            else {
                // The remainder is a subList view of the previous list, so each row works on a
                // window of the original list.
                pArray = returnValue.left;
            }
            first = false;
        }

        this.addView(llSuperGroup);
    }

    private ReturnValue getAnother(Context pContext, List<SearchKeywordValue> pArray, boolean pLast) {
        LinearLayout returnValue = new LinearLayout(pContext);
        returnValue.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        returnValue.setOrientation(LinearLayout.HORIZONTAL);

        // Width of the counter chip reserved on the last row; it stays 0 on other rows.
        int mLetfWidth = 0;

        // on the last row, reserve room for the "+N" counter of the keywords that don't fit
        if(pLast)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(mSize == KeywordSize.big ?
                            SizeUtils.dipToPixelsInt(pContext, 6) :
                        mSize == KeywordSize.small ?
                            SizeUtils.dipToPixelsInt(pContext, 1.5f) :
                            SizeUtils.dipToPixelsInt(pContext, 4),
                    0, 0, 0);
            // The counter is measured with the count of every keyword still waiting, so the
            // reserved width matches a counter for the whole remainder.
            SingleSearchKeywordComponent temp = new SingleSearchKeywordComponent(getContext(), "+" + String.valueOf(pArray.size()), mSize);
            temp.setLayoutParams(params);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            temp.measure(widthSpec, heightSpec);
            temp.layout(0,0,temp.getMeasuredWidth(),temp.getMeasuredHeight());
            mLetfWidth = temp.getMeasuredWidth();
        }
        int indexLeft = 0;
        boolean first = true;

        int i = 0;
        for(; i < pArray.size(); i++) {
            SingleSearchKeywordComponent temp = new SingleSearchKeywordComponent(getContext(), pArray.get(i).getText(), mSize);
            if(!first)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(mSize == KeywordSize.big ?
                                SizeUtils.dipToPixelsInt(pContext, 6) :
                            mSize == KeywordSize.small ?
                                SizeUtils.dipToPixelsInt(pContext, 1.5f) :
                                SizeUtils.dipToPixelsInt(pContext, 4),
                        0,0,0);
                temp.setLayoutParams(params);
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            temp.measure(widthSpec, heightSpec);
            temp.layout(0,0,temp.getMeasuredWidth(),temp.getMeasuredHeight());

            // indexLeft sums only the chips' measured widths, not their left margins.
            int mTempWidth = indexLeft + temp.getMeasuredWidth();

            // A chip fits if the running width stays below the row width minus the reserved
            // counter width minus 5 pixels; e.g. with mWidth 300 and a 40-pixel counter on the
            // last row, the chips must total under 255.
            if(mTempWidth < this.mWidth - (pLast ? mLetfWidth : 0) - 5) {
                returnValue.addView(temp);
                indexLeft += temp.getMeasuredWidth();
            } else {
                // A chip that does not fit gets a fixed, smaller width: big subtracts the counter
                // width and 70 dp, small uses measured width minus counter width capped at 80 dp,
                // and mid uses measured width minus counter width; the counter width is 0 off the
                // last row.
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(mSize == KeywordSize.big ?
                    temp.getMeasuredWidth() - mLetfWidth - SizeUtils.dipToPixelsInt(pContext, 70) :
                    mSize == KeywordSize.small && temp.getMeasuredWidth() - mLetfWidth > SizeUtils.dipToPixelsInt(pContext, 80) ?
                            SizeUtils.dipToPixelsInt(pContext, 80) :
                            temp.getMeasuredWidth() - mLetfWidth
                        , LayoutParams.WRAP_CONTENT);
                temp.setLayoutParams(ll);

                // An empty row always takes the first chip even when it is too wide, so every row
                // places at least one keyword and the build loop always makes progress.
                if(indexLeft == 0) {
                    returnValue.addView(temp);
                    indexLeft += temp.getMeasuredWidth();
                } else {
                    if(pLast) {
                        // Counts keyword i and everything after it; e.g. with 7 keywords and the
                        // break at i = 4, the chip reads "+3".
                        String text = i == pArray.size() - 1 ? "+1" : "+" + String.valueOf(pArray.subList(i, pArray.size()).size());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params.setMargins(mSize == KeywordSize.big ?
                                        SizeUtils.dipToPixelsInt(pContext, 6) :
                                        mSize == KeywordSize.small ?
                                                SizeUtils.dipToPixelsInt(pContext, 1.5f) :
                                                SizeUtils.dipToPixelsInt(pContext, 4),
                                0, 0, 0);
                        SingleSearchKeywordComponent tempPlus = new SingleSearchKeywordComponent(getContext(), text, mSize);
                        tempPlus.setLayoutParams(params);
                        widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        tempPlus.measure(widthSpec, heightSpec);
                        tempPlus.layout(0,0,tempPlus.getMeasuredWidth(),tempPlus.getMeasuredHeight());
                        returnValue.addView(tempPlus);
                    }
                    break;
                }
            }
            first = false;
        }

        // If the loop runs to the end, i equals the size and the remainder is empty.
        return new ReturnValue(returnValue, pArray.subList(i, pArray.size()));
    }
}
