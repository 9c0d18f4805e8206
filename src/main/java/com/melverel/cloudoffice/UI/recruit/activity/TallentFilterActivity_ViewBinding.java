package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds each annotated field of TallentFilterActivity to its view in the given layout root.
 */
public class TallentFilterActivity_ViewBinding implements Unbinder {
    private TallentFilterActivity target;

    @UiThread
    public TallentFilterActivity_ViewBinding(TallentFilterActivity target, View source) {
        MethodBeat.i(36965);
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvJobexperice = Utils.findRequiredViewAsType(source, R.id.tv_jobexperice, "field 'tvJobexperice'", TextView.class);
        target.recyclerWorkExperience = Utils.findRequiredViewAsType(source, R.id.recycler_work_experience, "field 'recyclerWorkExperience'", RecyclerView.class);
        target.tvEducatiom = Utils.findRequiredViewAsType(source, R.id.tv_educatiom, "field 'tvEducatiom'", TextView.class);
        target.recyclerWorkEducation = Utils.findRequiredViewAsType(source, R.id.recycler_work_education, "field 'recyclerWorkEducation'", RecyclerView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.lineVertical = Utils.findRequiredView(source, R.id.line_vertical, "field 'lineVertical'");
        target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        MethodBeat.o(36965);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Runs at most once; a second call throws, since target is set to null on the first call.
        MethodBeat.i(36966);
        TallentFilterActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(36966);
            throw illegalStateException;
        }
        // Both the binder's reference and each bound field are cleared, so the views are no longer
        // held through the activity after unbinding.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvJobexperice = null;
        target.recyclerWorkExperience = null;
        target.tvEducatiom = null;
        target.recyclerWorkEducation = null;
        target.tvReset = null;
        target.lineVertical = null;
        target.tvEnter = null;
        target.layoutBottom = null;
        target.rootLayout = null;
        MethodBeat.o(36966);
    }
}
