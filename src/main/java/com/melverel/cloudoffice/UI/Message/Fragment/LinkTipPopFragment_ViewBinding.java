package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds LinkTipPopFragment's views. Every lookup is required, so a missing id in the layout fails
 * at bind time with the quoted description.
 */
public class LinkTipPopFragment_ViewBinding extends BaseFragment_ViewBinding {

    private LinkTipPopFragment target;

    private View linkCardView;

    @UiThread
    public LinkTipPopFragment_ViewBinding(LinkTipPopFragment target, View source) {
        super(target, source);
        MethodBeat.i(58807);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.link_card_layout, "field 'link_card_layout' and method 'layoutOnclick'");
        target.link_card_layout = Utils.castView(view, R.id.link_card_layout, "field 'link_card_layout'", LinearLayout.class);
        // Kept so unbind can clear the click listener on this exact view.
        linkCardView = view;
        // The Butterknife debouncer drops taps that follow too quickly, so layoutOnclick does not
        // fire twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(58906);
                target.layoutOnclick();
                MethodBeat.o(58906);
            }
        });
        target.link_card_title = Utils.findRequiredViewAsType(source, R.id.link_card_title, "field 'link_card_title'", TextView.class);
        target.link_card_iamge = Utils.findRequiredViewAsType(source, R.id.link_card_iamge, "field 'link_card_iamge'", ImageView.class);
        target.link_card_tontent = Utils.findRequiredViewAsType(source, R.id.link_card_tontent, "field 'link_card_tontent'", TextView.class);
        target.link_tips_txt = Utils.findRequiredViewAsType(source, R.id.link_tips_txt, "field 'link_tips_txt'", TextView.class);
        target.link_non_txt = Utils.findRequiredViewAsType(source, R.id.link_non_txt, "field 'link_non_txt'", TextView.class);
        target.link_bar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'link_bar'", ProgressBar.class);
        MethodBeat.o(58807);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58808);
        LinkTipPopFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58808);
            throw illegalStateException;
        }
        // Cleared before the fields, so any repeated call hits the check above.
        this.target = null;

        target.link_card_layout = null;
        target.link_card_title = null;
        target.link_card_iamge = null;
        target.link_card_tontent = null;
        target.link_tips_txt = null;
        target.link_non_txt = null;
        target.link_bar = null;

        // Removing the listener stops the view from reaching the fragment through the anonymous
        // class.
        linkCardView.setOnClickListener(null);
        linkCardView = null;

        super.unbind();
        MethodBeat.o(58808);
    }
}
