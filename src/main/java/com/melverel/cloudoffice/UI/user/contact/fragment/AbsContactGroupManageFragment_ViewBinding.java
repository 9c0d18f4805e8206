package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

public class AbsContactGroupManageFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private AbsContactGroupManageFragment target;

    @UiThread
    public AbsContactGroupManageFragment_ViewBinding(AbsContactGroupManageFragment target, View source) {
        super(target, source);
        MethodBeat.i(65540);
        this.target = target;

        // Throws if either view is missing from the layout, so R.layout.a53 must contain drag_list
        // and empty.
        target.mDragSortListView = Utils.findRequiredViewAsType(source, R.id.drag_list, "field 'mDragSortListView'", DragSortListView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
        MethodBeat.o(65540);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65541);
        AbsContactGroupManageFragment target = this.target;
        // A second unbind is an error; target is cleared below so repeat calls reach this throw.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65541);
            throw illegalStateException;
        }
        this.target = null;

        // Views are nulled before the base unbind so the fragment holds no destroyed views.
        target.mDragSortListView = null;
        target.mEmptyView = null;

        super.unbind();
        MethodBeat.o(65541);
    }
}
