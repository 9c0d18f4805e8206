package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the recycler view and root layout of the education grid, and clears both on unbind.
 */
public class ResumeEducationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResumeEducationFragment target;

    @UiThread
    public ResumeEducationFragment_ViewBinding(ResumeEducationFragment resumeEducationFragment, View view) {
        super(resumeEducationFragment, view);
        MethodBeat.i(39846);
        this.target = resumeEducationFragment;
        // Throws at bind time if the layout lacks the id or the view type differs.
        resumeEducationFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        resumeEducationFragment.root_layout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        MethodBeat.o(39846);
    }

    @Override
    public void unbind() {
        MethodBeat.i(39847);
        ResumeEducationFragment resumeEducationFragment = this.target;
        // Unbinding twice is rejected with an exception.
        if (resumeEducationFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39847);
            throw illegalStateException;
        }
        // The target is cleared first so a repeated unbind fails at the null check.
        this.target = null;
        resumeEducationFragment.recyclerView = null;
        resumeEducationFragment.root_layout = null;
        super.unbind();
        MethodBeat.o(39847);
    }
}
