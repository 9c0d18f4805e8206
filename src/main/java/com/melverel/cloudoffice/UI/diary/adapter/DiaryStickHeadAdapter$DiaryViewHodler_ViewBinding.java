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
 * Binds day, inWeek and des into the row holder; a layout without any of these ids fails when the
 * holder is built.
 */
public class DiaryStickHeadAdapter$DiaryViewHodler_ViewBinding implements Unbinder {

    private DiaryStickHeadAdapter.DiaryViewHodler target;

    @UiThread
    public DiaryStickHeadAdapter$DiaryViewHodler_ViewBinding(DiaryStickHeadAdapter.DiaryViewHodler target, View source) {
        MethodBeat.i(88372);
        this.target = target;
        target.day_tv = Utils.findRequiredViewAsType(source, R.id.day, "field 'day_tv'", TextView.class);
        target.inWeek_tv = Utils.findRequiredViewAsType(source, R.id.inWeek, "field 'inWeek_tv'", TextView.class);
        target.des_tv = Utils.findRequiredViewAsType(source, R.id.des, "field 'des_tv'", TextView.class);
        MethodBeat.o(88372);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88373);
        DiaryStickHeadAdapter.DiaryViewHodler target = this.target;
        // A repeated unbind throws IllegalStateException instead of doing nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88373);
            throw exception;
        }
        // Nulling the fields lets the row views be freed even while the holder is still
        // referenced.
        this.target = null;
        target.day_tv = null;
        target.inWeek_tv = null;
        target.des_tv = null;
        MethodBeat.o(88373);
    }
}
