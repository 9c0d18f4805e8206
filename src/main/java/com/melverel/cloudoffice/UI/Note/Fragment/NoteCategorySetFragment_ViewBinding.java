package com.melverel.cloudoffice.UI.Note.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

/**
 * Binds the drag list required by NoteCategorySetFragment. The parent binding covers the inherited
 * views.
 */
public class NoteCategorySetFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private NoteCategorySetFragment target;

    @UiThread
    public NoteCategorySetFragment_ViewBinding(NoteCategorySetFragment noteCategorySetFragment, View view) {
        super(noteCategorySetFragment, view);
        MethodBeat.i(35320);
        this.target = noteCategorySetFragment;
        // Throws at bind time if drag_list is missing or is not a DragSortListView.
        noteCategorySetFragment.dragSortListView = Utils.findRequiredViewAsType(view, R.id.drag_list, "field 'dragSortListView'", DragSortListView.class);
        MethodBeat.o(35320);
    }

    @Override
    public void unbind() {
        MethodBeat.i(35321);
        NoteCategorySetFragment noteCategorySetFragment = this.target;
        if (noteCategorySetFragment != null) {
            this.target = null;
            noteCategorySetFragment.dragSortListView = null;
            super.unbind();
            MethodBeat.o(35321);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(35321);
        throw illegalStateException;
    }
}
