/*
 * Header bar that inflates the layout returned by getLayout, which is dark or non-dark by global
 * style unless a subclass overrides it. It caches the title views and the left and right button
 * containers, and routes a tap on either container to one TopBarDelegate. initialize then shows
 * either a single title or a title with subtitle, plus the left container, the right one or
 * neither.
 */
package com.evvovel.appb2b.ualamultivenue.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.style.UALAStyle;

public class TopBar extends RelativeLayout {
    /**
     * Takes no arguments, so the delegate cannot tell whether the left or the right container was
     * tapped.
     */
    public interface TopBarDelegate {void action();}
    public enum ButtonType {CLOSE,BACK,NONE};
    private TopBarDelegate delegate;

    public void setDelegate(final TopBarDelegate val){
        this.delegate = val;
    }

    private LinearLayout component_top_bar_text_title_1_container;
    private TextView component_top_bar_text_title_1;
    private TextView component_top_bar_text_subtitle;
    private TextView component_top_bar_text_title;
    private RelativeLayout component_top_bar_left_container;
    private RelativeLayout component_top_bar_right_container;

    public TopBar(Context context){
        super(context);
        initControl(context, null);
    }

    public TopBar(Context context, AttributeSet attrs){
        super(context, attrs);
        initControl(context, attrs);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initControl(context, attrs);
    }

    /**
     * Package-private hook called from initControl during construction. An override therefore runs
     * before the subclass's own fields are initialised and must not depend on them.
     */
    int getLayout() {
        return UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.component_top_bar_dark : R.layout.component_top_bar;
    }

    private void initControl(Context context, AttributeSet attrs){

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (li != null){
            li.inflate(getLayout(), this);
        }

        component_top_bar_text_title = (TextView)findViewById(R.id.component_top_bar_text_title);
        component_top_bar_text_title.setTypeface(FontKb.getInstance().RegularFont());
        component_top_bar_left_container = (RelativeLayout)findViewById(R.id.component_top_bar_left_container);
        // The delegate is read at tap time, so setDelegate or initialize can change it after
        // construction; with a null delegate the tap does nothing.
        component_top_bar_left_container.setOnClickListener((View v) -> {
            if(delegate != null) delegate.action();
        });
        component_top_bar_right_container = (RelativeLayout)findViewById(R.id.component_top_bar_right_container);
        component_top_bar_right_container.setOnClickListener((View v) -> {
            if(delegate != null) delegate.action();
        });

        component_top_bar_text_title_1_container = (LinearLayout) findViewById(R.id.component_top_bar_text_title_1_container);
        component_top_bar_text_title_1 = (TextView)findViewById(R.id.component_top_bar_text_title_1);
        component_top_bar_text_subtitle = (TextView)findViewById(R.id.component_top_bar_text_subtitle);
    }

    /**
     * Single-title form: it passes a null subtitle, which selects the single title view.
     */
    public void initialize(TopBarDelegate delegate, String title, boolean isClose) {
        initialize(delegate, title, null, isClose);
    }

    public void initialize(TopBarDelegate delegate, String title1, String title2, boolean isClose) {
        // isClose true maps to CLOSE and false to BACK; NONE is reachable only through the
        // ButtonType overload.
        initialize(delegate, title1, title2, isClose ? ButtonType.CLOSE : ButtonType.BACK);
    }

    public void initialize(TopBarDelegate delegate, String title1, String title2, ButtonType buttonType) {
        setDelegate(delegate);

        // A null title2 shows the one-line title and hides the title-with-subtitle container. Any
        // non-null title2, even an empty one, shows the two-line container instead.
        if(title2 == null) {
            component_top_bar_text_title.setText(title1);
            component_top_bar_text_title.setVisibility(VISIBLE);
            component_top_bar_text_title_1_container.setVisibility(GONE);

        } else {
            component_top_bar_text_title.setVisibility(GONE);
            component_top_bar_text_title_1_container.setVisibility(VISIBLE);

            component_top_bar_text_title_1.setText(title1);
            component_top_bar_text_subtitle.setText(title2);
        }

        // At most one branch below matches. A null buttonType changes neither container, leaving
        // whatever the layout or a previous call set.
        if(buttonType == ButtonType.CLOSE) {
            component_top_bar_right_container.setVisibility(VISIBLE);
            component_top_bar_left_container.setVisibility(GONE);
        }

        if(buttonType == ButtonType.BACK) {
            component_top_bar_right_container.setVisibility(GONE);
            component_top_bar_left_container.setVisibility(VISIBLE);
        }

        if(buttonType == ButtonType.NONE) {
            component_top_bar_right_container.setVisibility(GONE);
            component_top_bar_left_container.setVisibility(GONE);
        }

    }


}
