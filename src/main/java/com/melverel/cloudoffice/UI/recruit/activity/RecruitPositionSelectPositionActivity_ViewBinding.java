package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the activity's view fields to views in the given root; unbind clears them again, and a
 * second unbind throws.
 */
public class RecruitPositionSelectPositionActivity_ViewBinding implements Unbinder {
    private RecruitPositionSelectPositionActivity target;

    @UiThread
    public RecruitPositionSelectPositionActivity_ViewBinding(RecruitPositionSelectPositionActivity recruitPositionSelectPositionActivity, View view) {
        MethodBeat.i(36987);
        this.target = recruitPositionSelectPositionActivity;
        // Every lookup here is required, so a layout missing any of these ids fails at bind time
        // with an exception naming the field, rather than later with a null field.
        recruitPositionSelectPositionActivity.mListView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
        recruitPositionSelectPositionActivity.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        recruitPositionSelectPositionActivity.mSearchPositionList = Utils.findRequiredViewAsType(view, R.id.list_search_position, "field 'mSearchPositionList'", ListViewExtensionFooter.class);
        recruitPositionSelectPositionActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        recruitPositionSelectPositionActivity.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        recruitPositionSelectPositionActivity.tagLayout = Utils.findRequiredViewAsType(view, R.id.tag_layout, "field 'tagLayout'", FrameLayout.class);
        MethodBeat.o(36987);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(36988);
        RecruitPositionSelectPositionActivity recruitPositionSelectPositionActivity = this.target;
        // A null target means unbind already ran; calling it twice is treated as an error, not
        // ignored.
        if (recruitPositionSelectPositionActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(36988);
            throw illegalStateException;
        }
        // The target is cleared before the fields so that any later unbind call hits the check
        // above.
        this.target = null;
        recruitPositionSelectPositionActivity.mListView = null;
        recruitPositionSelectPositionActivity.searchView = null;
        recruitPositionSelectPositionActivity.mSearchPositionList = null;
        recruitPositionSelectPositionActivity.emptyView = null;
        recruitPositionSelectPositionActivity.recycleView = null;
        recruitPositionSelectPositionActivity.tagLayout = null;
        MethodBeat.o(36988);
    }
}
