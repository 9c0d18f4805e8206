package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the fragment's views and the add button's click handler; unbind() undoes exactly what the
 * constructor set, in the same field set.
 */
public class RecruitIngFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitIngFragment target;

    private View fabAddBtnView;

    @UiThread
    public RecruitIngFragment_ViewBinding(RecruitIngFragment target, View source) {
        super(target, source);
        MethodBeat.i(40780);

        this.target = target;

        // Optional lookup: this id may be absent from the layout, leaving the field null, so
        // callers must null-check it; the other lookups throw if their view is missing.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        View view = Utils.findRequiredView(source, R.id.fab_add_btn, "field 'floating_menu_button' and method 'addNewPosition'");
        target.floating_menu_button = Utils.castView(view, R.id.fab_add_btn, "field 'floating_menu_button'", FloatingActionButton.class);
        // Kept so unbind() can detach the click listener after the target fields are cleared.
        fabAddBtnView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so addNewPosition
        // is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(39712);
                target.addNewPosition();
                MethodBeat.o(39712);
            }
        });

        MethodBeat.o(40780);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40781);

        RecruitIngFragment target = this.target;
        // A second unbind() finds target already null and throws rather than silently clearing
        // twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40781);
            throw exception;
        } else {
            this.target = null;

            target.autoScrollBackLayout = null;
            target.mRefreshLayout = null;
            target.listView = null;
            target.empty_view = null;
            target.floating_menu_button = null;

            // Detaching the listener drops the anonymous class's reference to the fragment, so the
            // view no longer holds it after unbind.
            fabAddBtnView.setOnClickListener((View.OnClickListener) null);
            fabAddBtnView = null;

            super.unbind();
            MethodBeat.o(40781);
        }
    }
}
