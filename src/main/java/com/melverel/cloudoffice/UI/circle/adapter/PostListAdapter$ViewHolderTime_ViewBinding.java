package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the visit-time text view of the time header row.
 */
public class PostListAdapter$ViewHolderTime_ViewBinding implements Unbinder {
    private PostListAdapter.ViewHolderTime target;

    @UiThread
    public PostListAdapter$ViewHolderTime_ViewBinding(PostListAdapter.ViewHolderTime target, View source) {
        MethodBeat.i(86499);
        this.target = target;

        target.tv_renect_visit = Utils.findRequiredViewAsType(source, R.id.tv_renect_visit, "field 'tv_renect_visit'", TextView.class);
        MethodBeat.o(86499);
    }

    /**
     * A repeated unbind throws. A single unbind clears the field.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86500);
        PostListAdapter.ViewHolderTime target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86500);
            throw localIllegalStateException;
        }
        this.target = null;

        target.tv_renect_visit = null;
        MethodBeat.o(86500);
    }
}
