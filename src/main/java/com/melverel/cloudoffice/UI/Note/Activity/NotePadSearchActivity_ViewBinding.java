package com.melverel.cloudoffice.UI.Note.Activity;

import android.view.View;
import android.widget.ImageView;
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
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the search screen's views onto its fields and wires two click handlers; unbind() reverses
 * every step so the activity holds no view references afterward.
 */
public class NotePadSearchActivity_ViewBinding implements Unbinder {
    private NotePadSearchActivity target;
    private View ivCloseView;
    private View tvTopicView;

    @UiThread
    public NotePadSearchActivity_ViewBinding(NotePadSearchActivity target, View view) {
        // MethodBeat.i/o pairs bracket each method with the same id; every exit path, including
        // the throw in unbind(), must close with the matching o() call.
        MethodBeat.i(34857);
        this.target = target;
        target.listViewExtensionFooter = Utils.findRequiredViewAsType(view, R.id.note_pad_listView, "field 'listViewExtensionFooter'", FloatingActionListViewExtensionFooter.class);
        target.scroll_back_layout = Utils.findRequiredViewAsType(view, R.id.scroll_back_layout, "field 'scroll_back_layout'", AutoScrollBackLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the field cast and the click listener, so the view is kept in
        // ivCloseView to clear its listener on unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_close, "field 'iv_close' and method 'onCloseCllick'");
        target.iv_close = Utils.castView(findRequiredView, R.id.iv_close, "field 'iv_close'", ImageView.class);
        this.ivCloseView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat taps, so onCloseCllick runs once per burst
        // of clicks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34938);
                target.onCloseCllick();
                MethodBeat.o(34938);
            }
        });
        target.search_view = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'search_view'", YYWSearchView.class);
        target.loading_view = Utils.findRequiredView(view, R.id.loading_layout, "field 'loading_view'");
        target.tv_note_search_empty = Utils.findRequiredViewAsType(view, R.id.tv_note_search_empty, "field 'tv_note_search_empty'", CommonEmptyView.class);
        // The description names only the method, but the view is still cast into tv_topic; both
        // uses depend on R.id.tv_topic existing, or the lookup throws.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_topic, "method 'clickTag'");
        target.tv_topic = Utils.castView(findRequiredView2, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        this.tvTopicView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(34818);
                target.clickTag();
                MethodBeat.o(34818);
            }
        });
        target.tag_group = Utils.findRequiredViewAsType(view, R.id.tag_group, "field 'tag_group'", TagGroup.class);
        target.mDynamicCountTv = Utils.findRequiredViewAsType(view, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        target.top_layout = Utils.findRequiredView(view, R.id.top_layout, "field 'top_layout'");
        target.tag_layout = Utils.findRequiredView(view, R.id.tag_layout, "field 'tag_layout'");
        target.tag_divide = Utils.findRequiredView(view, R.id.tag_divide, "field 'tag_divide'");
        MethodBeat.o(34857);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(34858);
        NotePadSearchActivity notePadSearchActivity = this.target;
        // A second unbind() throws instead of silently passing, so callers must unbind exactly
        // once.
        if (notePadSearchActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(34858);
            throw illegalStateException;
        }
        this.target = null;
        notePadSearchActivity.listViewExtensionFooter = null;
        notePadSearchActivity.scroll_back_layout = null;
        notePadSearchActivity.refreshLayout = null;
        notePadSearchActivity.iv_close = null;
        notePadSearchActivity.search_view = null;
        notePadSearchActivity.loading_view = null;
        notePadSearchActivity.tv_note_search_empty = null;
        notePadSearchActivity.tv_topic = null;
        notePadSearchActivity.tag_group = null;
        notePadSearchActivity.mDynamicCountTv = null;
        notePadSearchActivity.top_layout = null;
        notePadSearchActivity.tag_layout = null;
        notePadSearchActivity.tag_divide = null;
        // Listeners are removed before the view references are dropped; the listeners capture the
        // activity, so leaving them would keep it reachable from the views.
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.tvTopicView.setOnClickListener(null);
        this.tvTopicView = null;
        MethodBeat.o(34858);
    }
}
