package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * View binder that looks up this activity's views in addition to those bound by the parent binder.
 */
public class ResumeMatchingPositionActivity_ViewBinding extends RecruitNewPositionSelectPositionActivity_ViewBinding {
    private ResumeMatchingPositionActivity target;

    @UiThread
    public ResumeMatchingPositionActivity_ViewBinding(ResumeMatchingPositionActivity target, View source) {
        super(target, source);
        MethodBeat.i(38988);
        this.target = target;

        // Every view is required. If an id is missing from the layout, an exception naming the
        // field is thrown at bind time.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListViewExtensionFooter.class);
        target.listSearchPosition = Utils.findRequiredViewAsType(source, R.id.list_search_position, "field 'listSearchPosition'", ListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", FrameLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        MethodBeat.o(38988);
    }

    @Override
    public void unbind() {
        MethodBeat.i(38989);
        ResumeMatchingPositionActivity target = this.target;
        // Unbinding a second time fails with an exception instead of passing silently. The trace
        // exit is recorded before the throw so begin and end calls stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38989);
            throw illegalStateException;
        }
        this.target = null;

        // These references are cleared before the parent unbinds, so the views can be collected
        // once the activity is gone.
        target.list = null;
        target.listSearchPosition = null;
        target.emptyView = null;
        target.fragmentContainer = null;
        target.tagLayout = null;
        target.recycleView = null;

        super.unbind();
        MethodBeat.o(38989);
    }
}
