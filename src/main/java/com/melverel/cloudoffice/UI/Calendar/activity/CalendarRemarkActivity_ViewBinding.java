package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LinkTextView;

/**
 * Binds the remark text view on top of the base activity's bindings.
 */
public class CalendarRemarkActivity_ViewBinding extends CalendarBaseActivity_ViewBinding {
    private CalendarRemarkActivity target;

    @UiThread
    public CalendarRemarkActivity_ViewBinding(CalendarRemarkActivity target, View view) {
        super(target, view);
        MethodBeat.i(42479);
        this.target = target;
        // findRequiredViewAsType fails at bind time if the layout lacks calendar_remark_tv, so
        // mLinkTv is non-null after binding.
        target.mLinkTv = Utils.findRequiredViewAsType(view, R.id.calendar_remark_tv, "field 'mLinkTv'", LinkTextView.class);
        MethodBeat.o(42479);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42480);
        CalendarRemarkActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42480);
            throw illegalStateException;
        }
        // This class's field is cleared before super.unbind(), so subclass views go first, then
        // the base activity's.
        this.target = null;

        target.mLinkTv = null;

        super.unbind();
        MethodBeat.o(42480);
    }
}
