package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.NoSlideWithTouchViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds views of the search screen into the activity's fields and wires two click handlers; keeps
 * the clicked views so unbind can detach their listeners.
 */
public class MainSearchActivity_ViewBinding implements Unbinder {
    private MainSearchActivity target;
    private View viewActionChecked;
    private View viewClose;

    @UiThread
    public MainSearchActivity_ViewBinding(final MainSearchActivity target, View source) {
        MethodBeat.i(48045);
        this.target = target;

        View view;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // This view is both stored in a field and given a click handler, so it is fetched once
        // with findRequiredView and cast separately.
        view = Utils.findRequiredView(source, R.id.action_checked, "field 'itemChecked' and method 'toggleCheckedAll'");
        target.itemChecked = Utils.castView(view, R.id.action_checked, "field 'itemChecked'", TextView.class);
        this.viewActionChecked = view;
        // Debouncing drops a repeat click that lands right after the first, so toggleCheckedAll is
        // not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(48148);
                target.toggleCheckedAll();
                MethodBeat.o(48148);
            }
        });
        target.focusView = Utils.findRequiredView(source, R.id.focusview, "field 'focusView'");
        target.menu_checked = Utils.findRequiredViewAsType(source, R.id.menu_checked, "field 'menu_checked'", TextView.class);
        target.menu_we_chat = Utils.findRequiredViewAsType(source, R.id.menu_we_chat, "field 'menu_we_chat'", TextView.class);
        target.menu_down = Utils.findRequiredViewAsType(source, R.id.menu_down, "field 'menu_down'", TextView.class);
        target.menu_move = Utils.findRequiredViewAsType(source, R.id.menu_move, "field 'menu_move'", TextView.class);
        target.menu_more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'menu_more'", TextView.class);
        target.divider_line = Utils.findRequiredView(source, R.id.divider_line, "field 'divider_line'");
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_task, "field 'mViewPager'", NoSlideWithTouchViewPager.class);
        target.llRoot = Utils.findRequiredView(source, R.id.ll_search, "field 'llRoot'");
        // The close button is bound only for its click handler; no activity field holds it, so
        // viewClose is the only reference kept.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        this.viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(48325);
                target.onClose();
                MethodBeat.o(48325);
            }
        });
        MethodBeat.o(48045);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48046);
        MainSearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, so callers must unbind exactly
        // once.
        if (target == null) {
            MethodBeat.o(48046);
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.searchView = null;
            target.toolbarTitle = null;
            target.itemChecked = null;
            target.focusView = null;
            target.menu_checked = null;
            target.menu_we_chat = null;
            target.menu_down = null;
            target.menu_move = null;
            target.menu_more = null;
            target.divider_line = null;
            target.tabs = null;
            target.mViewPager = null;
            target.llRoot = null;
            // Listeners are cleared before dropping the references, since the anonymous listeners
            // capture the activity and would keep it reachable through the views.
            this.viewActionChecked.setOnClickListener(null);
            this.viewActionChecked = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            MethodBeat.o(48046);
        }
    }
}
