package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class ReplyEmptyFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ReplyEmptyFragment target;

    @UiThread
    public ReplyEmptyFragment_ViewBinding(ReplyEmptyFragment target, View source) {
        super(target, source);
        MethodBeat.i(58749);
        this.target = target;

        // Throws if the layout has no view with id tv, since the view is required.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        MethodBeat.o(58749);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58750);
        ReplyEmptyFragment target = this.target;
        // Unbinding twice is an error; target is cleared first so a second call fails here.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58750);
            throw illegalStateException;
        }
        this.target = null;

        target.tv = null;

        super.unbind();
        MethodBeat.o(58750);
    }
}
