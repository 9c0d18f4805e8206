package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the send button to onDynamicCommentSend on top of the parent binding.
 */
public class AttendDynamicListCommentFragment_ViewBinding extends DynamicListCommentFragment_ViewBinding {
    private AttendDynamicListCommentFragment target;
    private View sendButton;

    @UiThread
    public AttendDynamicListCommentFragment_ViewBinding(AttendDynamicListCommentFragment target, View source) {
        super(target, source);
        MethodBeat.i(52690);
        this.target = target;
        // The send button is required; a layout without R.id.btn_send fails at bind time.
        View findRequiredView = Utils.findRequiredView(source, R.id.btn_send, "method 'onDynamicCommentSend'");
        this.sendButton = findRequiredView;
        // Debounced so a double tap on send posts only one comment.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(52298);
                target.onDynamicCommentSend();
                MethodBeat.o(52298);
            }
        });
        MethodBeat.o(52690);
    }

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListCommentFragment_ViewBinding, com.melverel.cloudoffice.Base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(52691);
        // Checks only this class's target; the parent binding keeps its own target and performs
        // its own check.
        if (this.target != null) {
            this.target = null;
            // The listener is removed before super.unbind so the button stops holding the
            // fragment.
            this.sendButton.setOnClickListener(null);
            this.sendButton = null;
            super.unbind();
            MethodBeat.o(52691);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(52691);
        throw illegalStateException;
    }
}
