package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the long-text row's single text view to its field and clears it again on unbind.
 */
public class FriendCirclePersonalPageCategoryListAdapter$HasMoreViewHolder_ViewBinding implements Unbinder {
    private FriendCirclePersonalPageCategoryListAdapter.HasMoreViewHolder target;

    @UiThread
    public FriendCirclePersonalPageCategoryListAdapter$HasMoreViewHolder_ViewBinding(FriendCirclePersonalPageCategoryListAdapter.HasMoreViewHolder target, View source) {
        MethodBeat.i(52074);
        this.target = target;
        // Throws if the inflated row lacks this id or it is not a TextView, so the layout and
        // holder must agree.
        target.firend_circle_text = Utils.findRequiredViewAsType(source, R.id.firend_circle_text, "field 'firend_circle_text'", TextView.class);
        MethodBeat.o(52074);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52075);
        FriendCirclePersonalPageCategoryListAdapter.HasMoreViewHolder target = this.target;
        // A second unbind throws rather than silently clearing again; target is nulled first so
        // later calls detect this.
        if (target == null) {
            MethodBeat.o(52075);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.firend_circle_text = null;
        MethodBeat.o(52075);
    }
}
