package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the search list, refresh layout and count views of CalendarSearchFragment.
 */
public class CalendarSearchFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarSearchFragment target;

    @UiThread
    public CalendarSearchFragment_ViewBinding(CalendarSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(44771);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // The empty view, empty text and loading view are optional: they stay null when the layout
        // lacks them, so users of these fields must check for null.
        target.tvSearchEmpty = Utils.findOptionalViewAsType(source, R.id.tv_empty, "field 'tvSearchEmpty'", TextView.class);
        target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.topTagGroupLayout = Utils.findRequiredView(source, R.id.top_tag_group_layout, "field 'topTagGroupLayout'");
        target.tvSearchCount = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tvSearchCount'", TextView.class);
        target.loading_view = Utils.findOptionalViewAsType(source, R.id.loading_view, "field 'loading_view'", RelativeLayout.class);
        MethodBeat.o(44771);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44772);
        CalendarSearchFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mListView = null;
            target.mRefreshLayout = null;
            target.tvSearchEmpty = null;
            target.emptyView = null;
            target.topTagGroupLayout = null;
            target.tvSearchCount = null;
            target.loading_view = null;
            super.unbind();
            MethodBeat.o(44772);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(44772);
        throw illegalStateException;
    }
}
