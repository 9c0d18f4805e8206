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
 * Binds the short-text row's text view; it uses the same id as the long-text row, so both layouts
 * must define it as a TextView.
 */
public class FriendCirclePersonalPageCategoryListAdapter$TextViewHolder_ViewBinding implements Unbinder {
    private FriendCirclePersonalPageCategoryListAdapter.TextViewHolder target;

    @UiThread
    public FriendCirclePersonalPageCategoryListAdapter$TextViewHolder_ViewBinding(FriendCirclePersonalPageCategoryListAdapter.TextViewHolder target, View source) {
        MethodBeat.i(52151);
        this.target = target;
        target.firend_circle_text = Utils.findRequiredViewAsType(source, R.id.firend_circle_text, "field 'firend_circle_text'", TextView.class);
        MethodBeat.o(52151);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52152);
        FriendCirclePersonalPageCategoryListAdapter.TextViewHolder target = this.target;
        // Unbind runs once; the target is nulled before its field, so a second call throws.
        if (target == null) {
            MethodBeat.o(52152);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.firend_circle_text = null;
        MethodBeat.o(52152);
    }
}
