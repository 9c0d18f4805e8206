package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.IndicatorPreviewView;

/**
 * Binds the preview views and routes the save, share and close clicks to onClick, keeping those
 * views so their listeners can be removed.
 */
public class TaskCapturePreviewActivity_ViewBinding implements Unbinder {
    private TaskCapturePreviewActivity target;

    private View saveView;
    private View closeView;
    private View shareView;

    @UiThread
    public TaskCapturePreviewActivity_ViewBinding(TaskCapturePreviewActivity target, View source) {
        MethodBeat.i(80549);
        this.target = target;
        target.subSampleImageView = Utils.findRequiredViewAsType(source, R.id.subSampleImageView, "field 'subSampleImageView'", SubsamplingScaleImageView.class);
        target.indicator_frame = Utils.findRequiredViewAsType(source, R.id.indicator_frame, "field 'indicator_frame'", FrameLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorPreviewView.class);
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = view;
        this.saveView = view;
        // The debouncing listener drops clicks that come in rapid succession, so a double tap does
        // not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79830);
                target.onClick(v);
                MethodBeat.o(79830);
            }
        });
        target.save_text = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'save_text'", TextView.class);
        // The close and share views are used only for their click listeners and are never stored
        // on the target.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79610);
                target.onClick(v);
                MethodBeat.o(79610);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79704);
                target.onClick(v);
                MethodBeat.o(79704);
            }
        });
        MethodBeat.o(80549);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80550);
        TaskCapturePreviewActivity target = this.target;
        // Unbinding twice throws, because the target was cleared the first time.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80550);
            throw e;
        }
        this.target = null;
        target.subSampleImageView = null;
        target.indicator_frame = null;
        target.indicator = null;
        target.save = null;
        target.save_text = null;

        // Listeners are detached so the views no longer refer back to the destroyed activity.
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        MethodBeat.o(80550);
    }
}
