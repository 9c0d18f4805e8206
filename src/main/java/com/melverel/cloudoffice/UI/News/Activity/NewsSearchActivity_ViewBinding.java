package com.melverel.cloudoffice.UI.News.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search screen's views and routes the close icon's clicks to onBackPressed; unbind can
 * run only once.
 */
public class NewsSearchActivity_ViewBinding implements Unbinder {
    private NewsSearchActivity target;

    private View ivCloseView;

    @UiThread
    public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
        MethodBeat.i(70994);
        this.target = target;

        View view;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_search_result, "field 'mIndicator'", PagerSlidingTabStrip.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager_result, "field 'mPager'", ViewPager.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        // One lookup serves both the ivClose field and the click handler, so the view is kept in
        // ivCloseView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBackPressed'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot trigger back
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(71064);
                target.onBackPressed();
                MethodBeat.o(71064);
            }
        });
        MethodBeat.o(70994);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(70995);
        NewsSearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(70995);
            throw exception;
        } else {
            this.target = null;

            target.mIndicator = null;
            target.mPager = null;
            target.searchView = null;
            target.ivClose = null;

            // The click listener is removed so the view no longer holds the anonymous listener
            // that captures the target.
            ivCloseView.setOnClickListener(null);
            ivCloseView = null;

            MethodBeat.o(70995);
        }
    }
}
