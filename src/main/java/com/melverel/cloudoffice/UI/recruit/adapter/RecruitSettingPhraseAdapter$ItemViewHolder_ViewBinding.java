package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitSettingPhraseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RecruitSettingPhraseAdapter.ItemViewHolder target;

    @UiThread
    public RecruitSettingPhraseAdapter$ItemViewHolder_ViewBinding(RecruitSettingPhraseAdapter.ItemViewHolder target, View source) {
        MethodBeat.i(39485);
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.divider_line = Utils.findRequiredView(source, R.id.divider_line, "field 'divider_line'");
        MethodBeat.o(39485);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(39486);
        RecruitSettingPhraseAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39486);
            throw illegalStateException;
        } else {
            this.target = null;
            target.tvTitle = null;
            target.divider_line = null;
            MethodBeat.o(39486);
        }
    }
}
