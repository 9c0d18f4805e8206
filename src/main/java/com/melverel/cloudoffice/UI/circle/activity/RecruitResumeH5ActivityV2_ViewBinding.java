package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Fills the activity's annotated view fields from the inflated layout. Each lookup fails at once
 * if its id is missing or has the wrong type.
 */
public class RecruitResumeH5ActivityV2_ViewBinding extends MVPBaseActivity_ViewBinding {
    private RecruitResumeH5ActivityV2 target;

    @UiThread
    public RecruitResumeH5ActivityV2_ViewBinding(RecruitResumeH5ActivityV2 target, View source) {
        super(target, source);
        // Every exit from this method passes through the MethodBeat.i/o pair with the same number,
        // including the throw path in unbind.
        MethodBeat.i(85206);
        this.target = target;

        target.bottomView = Utils.findRequiredView(source, R.id.bottom_resume_common, "field 'bottomView'");
        target.communicate_layout = Utils.findRequiredViewAsType(source, R.id.linear_delivery_layout, "field 'communicate_layout'", LinearLayout.class);
        target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
        target.iv_favor = Utils.findRequiredViewAsType(source, R.id.iv_favor_resume, "field 'iv_favor'", ImageView.class);
        target.layout_bottom_more2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_more2, "field 'layout_bottom_more2'", LinearLayout.class);
        target.linear_favor = Utils.findRequiredViewAsType(source, R.id.linear_favor, "field 'linear_favor'", ViewGroup.class);
        MethodBeat.o(85206);
    }

    @Override
    public void unbind() {
        MethodBeat.i(85207);
        RecruitResumeH5ActivityV2 target = this.target;
        // A second unbind is treated as an error, not silently ignored.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85207);
            throw illegalStateException;
        }
        this.target = null;

        // Clearing the fields drops references to the views so the destroyed activity's view tree
        // can be freed.
        target.bottomView = null;
        target.communicate_layout = null;
        target.tv_delivery = null;
        target.iv_favor = null;
        target.layout_bottom_more2 = null;
        target.linear_favor = null;

        super.unbind();
        MethodBeat.o(85207);
    }
}
