package com.melverel.cloudoffice.UI.Note.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds listView to R.id.list_view and releases it on unbind.
 */
public class NoteMultiMergeMsgDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NoteMultiMergeMsgDetailFragment target;

    @UiThread
    public NoteMultiMergeMsgDetailFragment_ViewBinding(NoteMultiMergeMsgDetailFragment target, View view) {
        super(target, view);
        MethodBeat.i(35293);
        this.target = target;

        // Throws if the layout has no ListView with this id.
        target.listView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'listView'", ListView.class);
        MethodBeat.o(35293);
    }

    @Override
    public void unbind() {
        MethodBeat.i(35294);
        NoteMultiMergeMsgDetailFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35294);
            throw e;
        }
        // The target is cleared before the fields, so a re-entrant unbind hits the already-cleared
        // check.
        this.target = null;

        target.listView = null;

        super.unbind();
        MethodBeat.o(35294);
    }
}
