package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CalendarRemarkEditActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
    private CalendarRemarkEditActivity target;

    @UiThread
    public CalendarRemarkEditActivity_ViewBinding(CalendarRemarkEditActivity target, View view) {
        super(target, view);
        MethodBeat.i(42688);
        this.target = target;
        target.mEditText = Utils.findRequiredViewAsType(view, R.id.calendar_remark, "field 'mEditText'", EditText.class);
        MethodBeat.o(42688);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42689);
        CalendarRemarkEditActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42689);
            throw illegalStateException;
        }
        this.target = null;

        target.mEditText = null;

        super.unbind();
        MethodBeat.o(42689);
    }
}
