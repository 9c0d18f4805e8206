package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.HorizontalListView;

/**
 * Binds TaskReplyImagePickerFragment's list field and its picker click, and undoes both in unbind.
 */
public class TaskReplyImagePickerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskReplyImagePickerFragment target;
    private View imagePickerView;

    @UiThread
    public TaskReplyImagePickerFragment_ViewBinding(final TaskReplyImagePickerFragment target, View source) {
        super(target, source);
        MethodBeat.i(83086);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mListView'", HorizontalListView.class);
        // The picker view is found only to attach a click handler and is not stored on the target.
        // This binding's own field is the only way unbind can reach it.
        View view = Utils.findRequiredView(source, R.id.iv_image_picker, "method 'onClick'");
        imagePickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(82097);
                target.onClick(clicked);
                MethodBeat.o(82097);
            }
        });
        MethodBeat.o(83086);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83087);
        TaskReplyImagePickerFragment target = this.target;
        // A second unbind throws, and the trace is closed before that throw.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83087);
            throw illegalStateException;
        }
        this.target = null;
        target.mListView = null;
        // The listener is removed through the stored view because the target keeps no reference to
        // it.
        imagePickerView.setOnClickListener(null);
        imagePickerView = null;
        super.unbind();
        MethodBeat.o(83087);
    }
}
