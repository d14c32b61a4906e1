/*
 * Draws one tab title of a pager indicator: a text label plus an optional badge, inflated from a
 * layout and given bold and semibold fonts. setValue fills it from an AccountPagerValue. The four
 * getContent methods report the bounds of the drawn text, so the indicator can size itself to the
 * text rather than to the whole tab. onEnter and onLeave blend the text color between grey and
 * black as pages scroll.
 */
package com.evvovel.auth.fragment.support.pager;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class AccountPagerTitleView extends RelativeLayout implements IMeasurablePagerTitleView {

    private View badge;
    private TextView badgeText;
    /**
     * Public field; the content-bound methods read its text, paint and laid-out size.
     */
    public TextView text;

    public AccountPagerTitleView(Context context) {
        super(context);
        initControl(context);
    }

    private void initControl(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_auth_component_account_pager_title_view, this);
        badge = findViewById(R.id.badge);
        badgeText = findViewById(R.id.badge_text);
        text = findViewById(R.id.text);

        badgeText.setTypeface(FontKb.getInstance().BoldFont());
        text.setTypeface(FontKb.getInstance().SemiboldFont());
    }

    public void setValue(AccountPagerValue value) {
        text.setText(value.getTitle());
        // A null badge hides the badge view with GONE so it takes no space; an empty string still
        // shows it.
        if (value.getBadge() != null) {
            badgeText.setText(value.getBadge());
            badge.setVisibility(VISIBLE);
        } else {
            badge.setVisibility(GONE);
        }
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String labelForMeasure = "";
        // For multi-line titles only the line with the most characters is measured, by length
        // rather than pixel width, and ties keep the first line. For example, "Wallet\nBalance"
        // measures "Balance".
        if (text.getText().toString().contains("\n")) {
            for (String split : text.getText().toString().split("\\n")) {
                if (split.length() > labelForMeasure.length())
                    labelForMeasure = split;
            }
        } else {
            labelForMeasure = text.getText().toString();
        }
        TextPaint textPaint = text.getPaint();
        textPaint.getTextBounds(labelForMeasure, 0, labelForMeasure.length(), bound);
        int contentWidth = bound.width();
        // The text bounds are centred on the label. With a view left of 100, a label left of 0, a
        // label width of 200 and a text width of 80, the result is 100 + 0 + 100 - 40 = 160.
        return getLeft() + text.getLeft() + text.getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        TextPaint textPaint = text.getPaint();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The height uses the font's full top-to-bottom extent rather than the actual glyphs, so
        // it is the same for any text drawn with this paint.
        float contentHeight = metrics.bottom - metrics.top;
        // The result is relative to the label's own top, not the parent. For example, a height of
        // 40 with an extent of 20 gives 20 - 10 = 10.
        return (int) (text.getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String labelForMeasure = "";
        if (text.getText().toString().contains("\n")) {
            for (String split : text.getText().toString().split("\\n")) {
                if (split.length() > labelForMeasure.length())
                    labelForMeasure = split;
            }
        } else {
            labelForMeasure = text.getText().toString();
        }

        TextPaint textPaint = text.getPaint();
        textPaint.getTextBounds(labelForMeasure, 0, labelForMeasure.length(), bound);
        int contentWidth = bound.width();
        // Mirrors getContentLeft, with the same longest-line choice, but adds half the text width;
        // the example there gives 240.
        return getLeft() + text.getLeft() + text.getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        TextPaint paint = text.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (text.getHeight() / 2 + contentHeight / 2);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leavePercent of 0 keeps black and 1 gives grey, with values in between blended;
        // onEnter below runs the same blend in reverse.
        int color = ArgbEvaluatorHolder.eval(leavePercent, StaticCache.getInstance(getContext()).uala_black, StaticCache.getInstance(getContext()).uala_grey);
        text.setTextColor(color);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, StaticCache.getInstance(getContext()).uala_grey, StaticCache.getInstance(getContext()).uala_black);
        text.setTextColor(color);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }
}
