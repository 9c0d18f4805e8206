package com.melverel.cloudoffice.UI.Message.Fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MessageListFragment$$ViewInjector {
    /**
     * Binds views by resource id; findRequiredView throws if an id is missing from the layout.
     */
    public static void inject(butterknife.internal.Finder finder, final MessageListFragment target, Object source) {
        target.viewPager = (ViewPager) finder.findRequiredView(source, 2131624645, "field 'viewPager'");
        View view = finder.findRequiredView(source, 2131624644, "field 'more_btn' and method 'onMessageMoreClick'");
        target.more_btn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onMessageMoreClick();
            }
        });
        target.sg_message_choose = (SegmentedGroup) finder.findRequiredView(source, 2131624640, "field 'sg_message_choose'");
        target.rl_title_bar = finder.findRequiredView(source, 2131624233, "field 'rl_title_bar'");
        finder.findRequiredView(source, 2131624643, "method 'onMessageSearchClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onMessageSearchClick();
            }
        });

        // The list order, recent first and department second, defines the index that the presenter
        // maps to pager positions.
        target.check_radiobuttons = butterknife.internal.Finder.listOf((RadioButton) finder.findRequiredView(source, 2131624641, "check_radiobuttons"), (RadioButton) finder.findRequiredView(source, 2131624642, "check_radiobuttons"));
    }

    /**
     * Clears view references so the fragment keeps no hold on a destroyed view hierarchy.
     */
    public static void reset(MessageListFragment target) {
        target.viewPager = null;
        target.more_btn = null;
        target.sg_message_choose = null;
        target.rl_title_bar = null;
        target.check_radiobuttons = null;
    }
}
