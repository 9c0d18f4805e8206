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
 * Binds the head row's views and releases them again through unbind().
 */
public class DiaryListAdapter$DiaryListHeadViewHolder_ViewBinding implements Unbinder {
    private DiaryListAdapter.DiaryListHeadViewHolder target;

    @UiThread
    public DiaryListAdapter$DiaryListHeadViewHolder_ViewBinding(DiaryListAdapter.DiaryListHeadViewHolder target, View source) {
        MethodBeat.i(88401);
        this.target = target;
        // Each lookup throws if its view id is missing from the inflated layout, so the layout has
        // to contain all three ids.
        target.head_text = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_text'", TextView.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        // lock_iv is bound as a TextView, so the view with the lock_iv id must be a TextView.
        target.lock_iv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lock_iv'", TextView.class);
        MethodBeat.o(88401);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(88402);
        DiaryListAdapter.DiaryListHeadViewHolder target = this.target;
        // A second call to unbind() throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88402);
            throw exception;
        }
        this.target = null;

        target.head_text = null;
        target.count_tv = null;
        target.lock_iv = null;

        MethodBeat.o(88402);
    }
}
