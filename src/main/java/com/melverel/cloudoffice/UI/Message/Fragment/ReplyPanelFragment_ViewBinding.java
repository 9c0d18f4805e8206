package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CustomViewPager;

public class ReplyPanelFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ReplyPanelFragment target;

    @UiThread
    public ReplyPanelFragment_ViewBinding(ReplyPanelFragment target, View source) {
        super(target, source);
        MethodBeat.i(60705);
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", CustomViewPager.class);
        MethodBeat.o(60705);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60706);
        ReplyPanelFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60706);
            throw illegalStateException;
        }
        this.target = null;

        target.mViewPager = null;

        super.unbind();
        MethodBeat.o(60706);
    }
}
