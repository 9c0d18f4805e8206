package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class CollectionMessageSearchActivity_ViewBinding implements Unbinder {

    private CollectionMessageSearchActivity target;

    private View closeView;

    @UiThread
    public CollectionMessageSearchActivity_ViewBinding(CollectionMessageSearchActivity target, View source) {
        MethodBeat.i(56522);

        this.target = target;

        target.focusview = Utils.findRequiredView(source, R.id.focusview, "field 'focusview'");
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        View closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
        target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.closeView = closeView;
        // A debouncing listener, so repeated taps in quick succession call onClose only once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(56005);
                
                target.onClose();
                
                MethodBeat.o(56005);
            }
        });
        target.searchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'searchAll'", TextView.class);
        target.searchWord = Utils.findRequiredViewAsType(source, R.id.search_word, "field 'searchWord'", TextView.class);
        target.searchLink = Utils.findRequiredViewAsType(source, R.id.search_link, "field 'searchLink'", TextView.class);
        target.searchLocal = Utils.findRequiredViewAsType(source, R.id.search_local, "field 'searchLocal'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        MethodBeat.o(56522);
    }

    /**
     * Subclasses that override unbind must call this, because it clears the target and the close
     * listener.
     */
    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(56523);

        CollectionMessageSearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56523);
            throw exception;
        }
        this.target = null;

        target.focusview = null;
        target.searchView = null;
        target.llSearch = null;
        target.ivClose = null;
        target.searchAll = null;
        target.searchWord = null;
        target.searchLink = null;
        target.searchLocal = null;
        target.listView = null;
        target.emptyView = null;
        target.scrollBackLayout = null;
        target.swipeRefreshLayout = null;

        // The listener is removed so the held view no longer refers back to the activity.
        closeView.setOnClickListener(null);
        closeView = null;

        MethodBeat.o(56523);
    }
}
