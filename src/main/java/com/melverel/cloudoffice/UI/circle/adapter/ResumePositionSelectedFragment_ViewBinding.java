package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.TagGroup;

public class ResumePositionSelectedFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResumePositionSelectedFragment target;

    @UiThread
    public ResumePositionSelectedFragment_ViewBinding(ResumePositionSelectedFragment target, View source) {
        super(target, source);

        MethodBeat.i(86537);
        this.target = target;

        // A missing view or wrong type throws here, so both ids must exist in the layout.
        target.addTagView = Utils.findRequiredViewAsType(source, R.id.addTagView, "field 'addTagView'", TagGroup.class);
        target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
        MethodBeat.o(86537);
    }

    @Override
    public void unbind() {
        MethodBeat.i(86538);
        ResumePositionSelectedFragment target = this.target;
        // Unbinding twice throws, so callers must unbind exactly once.
        if (target == null) {
            MethodBeat.o(86538);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addTagView = null;
        target.tag_tv = null;

        // Fragment fields are cleared before the base binding unbinds.
        super.unbind();
        MethodBeat.o(86538);
    }
}
