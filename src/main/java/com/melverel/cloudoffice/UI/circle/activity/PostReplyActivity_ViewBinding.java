/*
 * Binds the reply activity's content editor field to its view in the given layout, and clears that
 * field again on unbind so the activity keeps no view after teardown.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

public class PostReplyActivity_ViewBinding implements Unbinder {
    private PostReplyActivity target;

    @UiThread
    public PostReplyActivity_ViewBinding(PostReplyActivity target, View source) {
        MethodBeat.i(85619);
        this.target = target;
        // Finds the view with this id in the source layout and casts it to the reply edit text; a
        // missing or mistyped view fails here rather than on first use.
        target.editContent = Utils.findRequiredViewAsType(source, R.id.trs_content, "field 'editContent'", MsgReplyEditText.class);
        MethodBeat.o(85619);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85620);
        PostReplyActivity target = this.target;
        // A second unbind finds the target already cleared and throws; the trace exit is recorded
        // before the throw so the method's entry always gets a matching exit.
        if(target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85620);
            throw exception;
        } else {
            this.target = null;
            target.editContent = null;
            MethodBeat.o(85620);
        }
    }
}
