package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class ResumeExpericeFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ResumeExpericeFragment fragment;

    @UiThread
    public ResumeExpericeFragment_ViewBinding(ResumeExpericeFragment target, View source) {
        // The base bindings are made first. unbind clears this class's fields before calling the
        // base unbind.
        super(target, source);
        com.tencent.matrix.trace.core.MethodBeat.i(37062);
        this.fragment = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        com.tencent.matrix.trace.core.MethodBeat.o(37062);
    }

    @Override
    public void unbind() {
        com.tencent.matrix.trace.core.MethodBeat.i(37063);
        ResumeExpericeFragment target = fragment;
        // A second unbind fails fast. The exit marker is recorded before throwing so it stays
        // paired with the entry marker.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            com.tencent.matrix.trace.core.MethodBeat.o(37063);
            throw e;
        }
        fragment = null;

        target.recycler_view = null;
        target.root_layout = null;

        super.unbind();
        com.tencent.matrix.trace.core.MethodBeat.o(37063);
    }
}
