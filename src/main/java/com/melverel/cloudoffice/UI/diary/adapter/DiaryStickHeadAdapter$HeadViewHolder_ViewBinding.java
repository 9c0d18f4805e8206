package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds head_text into the header holder; a layout lacking it fails at construction.
 */
public class DiaryStickHeadAdapter$HeadViewHolder_ViewBinding implements Unbinder {

    private DiaryStickHeadAdapter.HeadViewHolder target;

    @UiThread
    public DiaryStickHeadAdapter$HeadViewHolder_ViewBinding(DiaryStickHeadAdapter.HeadViewHolder target, View source) {
        MethodBeat.i(88386);
        this.target = target;
        target.head_tv = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_tv'", TextView.class);
        MethodBeat.o(88386);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88387);
        DiaryStickHeadAdapter.HeadViewHolder target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88387);
            throw exception;
        }
        this.target = null;
        target.head_tv = null;
        MethodBeat.o(88387);
    }
}
