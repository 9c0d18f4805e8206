package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * 群组列表Activity基类的ViewBinding版本
 */

public class AbsGroupListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a second unbind finds it null and throws instead of running twice.
     */
    private AbsGroupListActivity target;
    
    /**
     * Each clickable view is kept so unbind can detach its listener; the target fields alone do
     * not cover back_layout, which has no field.
     */
    private View viewMessageMore;
    private View viewMessageSearch;
    private View viewMessageOrder;
    private View viewSort;
    private View viewTitleBar;
    private View viewBackLayout;

    /**
     * Required views throw if absent from the layout; back_img is the only optional lookup and may
     * stay null.
     */
    @UiThread
    public AbsGroupListActivity_ViewBinding(AbsGroupListActivity target, View source) {
        super(target, source);
        MethodBeat.i(55169);
        this.target = target;

        target.sg_group_list_choose = Utils.findRequiredViewAsType(source, R.id.sg_group_list_choose, "field 'sg_group_list_choose'", PagerSlidingIndicator.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_message_more, "field 'more_btn' and method 'onMessageMoreClick'");
        target.more_btn = Utils.castView(view, R.id.iv_message_more, "field 'more_btn'", ImageView.class);
        viewMessageMore = view;
        // DebouncingOnClickListener drops clicks that follow another too quickly, so the handlers
        // need no guard against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55848);
                target.onMessageMoreClick();
                MethodBeat.o(55848);
            }
        });
        target.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
        view = Utils.findRequiredView(source, R.id.iv_message_search, "field 'search_btn' and method 'onMessageSearchClick'");
        target.search_btn = Utils.castView(view, R.id.iv_message_search, "field 'search_btn'", ImageView.class);
        viewMessageSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(56305);
                target.onMessageSearchClick();
                MethodBeat.o(56305);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.group_list_fragment, "field 'viewPager'", ViewPager.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_message_order, "field 'orderIv' and method 'onOrderClick'");
        target.orderIv = Utils.castView(view, R.id.iv_message_order, "field 'orderIv'", ImageView.class);
        viewMessageOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55915);
                target.onOrderClick();
                MethodBeat.o(55915);
            }
        });
        // Optional: layouts without back_img still bind, leaving the field null, so code using it
        // must check for null.
        target.back_img = Utils.findOptionalViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rl_sort' and method 'onSortClick'");
        target.rl_sort = Utils.castView(view, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
        viewSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55942);
                target.onSortClick();
                MethodBeat.o(55942);
            }
        });
        target.tv_selected_sort = Utils.findRequiredViewAsType(source, R.id.tv_selected_sort, "field 'tv_selected_sort'", TextView.class);
        target.tv_group_count = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tv_group_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'mToolbar' and method 'onRlTitleBarClick'");
        target.mToolbar = Utils.castView(view, R.id.rl_title_bar, "field 'mToolbar'", RelativeLayout.class);
        viewTitleBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55689);
                target.onRlTitleBarClick();
                MethodBeat.o(55689);
            }
        });
        // This view is bound only for its click handler and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackLayoutClick'");
        viewBackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(56257);
                target.onBackLayoutClick();
                MethodBeat.o(56257);
            }
        });
        MethodBeat.o(55169);
    }

    /**
     * Fields are nulled and listeners detached before super.unbind so the base binding is released
     * last, mirroring the constructor calling super first.
     */
    @Override
    public void unbind() {
        MethodBeat.i(55170);
        AbsGroupListActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55170);
            throw exception;
        } else {
            this.target = null;
            target.sg_group_list_choose = null;
            target.more_btn = null;
            target.iv_message_cross_notify = null;
            target.search_btn = null;
            target.viewPager = null;
            target.mTitleTv = null;
            target.orderIv = null;
            target.back_img = null;
            target.rl_sort = null;
            target.tv_selected_sort = null;
            target.tv_group_count = null;
            target.mToolbar = null;
            // Listeners hold the target, so detaching them lets the activity be collected even if
            // the views outlive it.
            viewMessageMore.setOnClickListener(null);
            viewMessageMore = null;
            viewMessageSearch.setOnClickListener(null);
            viewMessageSearch = null;
            viewMessageOrder.setOnClickListener(null);
            viewMessageOrder = null;
            viewSort.setOnClickListener(null);
            viewSort = null;
            viewTitleBar.setOnClickListener(null);
            viewTitleBar = null;
            viewBackLayout.setOnClickListener(null);
            viewBackLayout = null;
            super.unbind();
            MethodBeat.o(55170);
        }
    }
}
