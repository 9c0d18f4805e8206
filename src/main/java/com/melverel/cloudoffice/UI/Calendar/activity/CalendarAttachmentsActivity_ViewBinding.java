package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Root binding with no superclass binding; the CallSuper annotation on unbind requires subclasses
 * to call it.
 */
public class CalendarAttachmentsActivity_ViewBinding implements Unbinder {
    private CalendarAttachmentsActivity target;

    @UiThread
    public CalendarAttachmentsActivity_ViewBinding(CalendarAttachmentsActivity target, View source) {
        MethodBeat.i(42830);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_attachment, "field 'mListView'", ListView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.attachment_info, "field 'mInfoTv'", TextView.class);
        // uploadBar and mEmpty are bound untyped because the activity only changes their
        // visibility.
        target.uploadBar = Utils.findRequiredView(source, R.id.upload_bar, "field 'uploadBar'");
        target.mEmpty = Utils.findRequiredView(source, R.id.tv_empty_file, "field 'mEmpty'");
        MethodBeat.o(42830);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(42831);
        CalendarAttachmentsActivity target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42831);
            throw illegalStateException;
        }
        // The target reference is cleared before the fields, so any later unbind call fails at the
        // check above.
        this.target = null;

        target.mListView = null;
        target.mInfoTv = null;
        target.uploadBar = null;
        target.mEmpty = null;
        MethodBeat.o(42831);
    }
}
