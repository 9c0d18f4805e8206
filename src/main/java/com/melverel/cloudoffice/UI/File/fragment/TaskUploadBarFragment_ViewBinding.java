package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.CircleProgressView;

/**
 * Binds the name, the progress circle and the root click that opens the upload list.
 */
public class TaskUploadBarFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskUploadBarFragment target;
    private View viewLlRoot;

    @UiThread
    public TaskUploadBarFragment_ViewBinding(final TaskUploadBarFragment target, View source) {
        super(target, source);
        MethodBeat.i(50106);
        this.target = target;
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circleProgressView'", CircleProgressView.class);
        View view;
        // The root view has no field of its own, so it is kept here only to detach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'goTaskUpload'");
        viewLlRoot = view;
        // Debounced, so a double tap starts the upload screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(49799);
                target.goTaskUpload();
                MethodBeat.o(49799);
            }
        });
        MethodBeat.o(50106);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(50107);
        TaskUploadBarFragment target = this.target;
        // Unbinding twice throws, which flags a view lifecycle that ends more than once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50107);
            throw illegalStateException;
        } else {
            this.target = null;
            target.nameTv = null;
            target.circleProgressView = null;
            // Detaching the listener releases the anonymous class that holds the fragment.
            this.viewLlRoot.setOnClickListener(null);
            this.viewLlRoot = null;
            super.unbind();
            MethodBeat.o(50107);
        }
    }
}
