package com.melverel.cloudoffice.UI.Note.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the single count label; unbind() clears it so the activity keeps no view reference.
 */
public class NoteSearchPicActivity_ViewBinding implements Unbinder {
    private NoteSearchPicActivity target;

    @UiThread
    public NoteSearchPicActivity_ViewBinding(NoteSearchPicActivity noteSearchPicActivity, View view) {
        MethodBeat.i(34803);
        this.target = noteSearchPicActivity;
        noteSearchPicActivity.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        MethodBeat.o(34803);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(34804);
        NoteSearchPicActivity noteSearchPicActivity = this.target;
        // A repeated unbind() throws rather than doing nothing, so it must be called exactly once.
        if (noteSearchPicActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(34804);
            throw illegalStateException;
        }
        this.target = null;
        noteSearchPicActivity.tvCount = null;
        MethodBeat.o(34804);
    }
}
