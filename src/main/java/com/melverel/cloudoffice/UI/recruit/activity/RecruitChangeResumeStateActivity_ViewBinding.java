package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;

/**
 * Binds the resume state screen views and wires three debounced click handlers. The clicked views
 * are kept so their listeners can be removed in unbind.
 */
public class RecruitChangeResumeStateActivity_ViewBinding implements Unbinder {
    private RecruitChangeResumeStateActivity target;

    private View selectAtView;
    private View selectImageView;
    private View selectEditorView;

    @UiThread
    public RecruitChangeResumeStateActivity_ViewBinding(RecruitChangeResumeStateActivity target,
                                                        View source) {
        MethodBeat.i(37494);
        this.target = target;

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
        target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
        View view;
        // Each clickable view is looked up once, then stored both in the target and in this
        // binder. The stored copy is what lets unbind clear the listener after the target fields
        // are nulled.
        view = Utils.findRequiredView(source, R.id.select_at, "field 'select_at' and method 'SelectAt'");
        target.select_at = view;
        selectAtView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so SelectAt and the other handlers
        // do not fire twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(38312);
                target.SelectAt();
                MethodBeat.o(38312);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImageLayout' and method 'onImageClick'");
        target.mSelectImageLayout = view;
        selectImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(39113);
                target.onImageClick();
                MethodBeat.o(39113);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_editor, "field 'mSelectEditorLayout' and method 'onEditorMenuClick'");
        target.mSelectEditorLayout = view;
        selectEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(38306);
                target.onEditorMenuClick();
                MethodBeat.o(38306);
            }
        });
        // The OK button is the view with id reply, the same id the annotation screen binds as its
        // reply field.
        target.okButton = Utils.findRequiredViewAsType(source, R.id.reply, "field 'okButton'", TextView.class);
        target.who_can_review = Utils.findRequiredViewAsType(source, R.id.who_can_review, "field 'who_can_review'", TextView.class);
        target.mPickImageLayout = Utils.findRequiredViewAsType(source, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        target.mEditorMenuView = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mEditorMenuView'", H5EditorMenuViewReplce.class);
        MethodBeat.o(37494);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37495);
        RecruitChangeResumeStateActivity target = this.target;
        // Bindings may be cleared only once. Clearing the listeners below relies on the three
        // views being non-null, which holds only for the first call.
        if (target == null) {
            MethodBeat.o(37495);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.root_layout = null;
        target.toolbar_title = null;
        target.mWebView = null;
        target.layout_bottom = null;
        target.select_at = null;
        target.mSelectImageLayout = null;
        target.mSelectEditorLayout = null;
        target.okButton = null;
        target.who_can_review = null;
        target.mPickImageLayout = null;
        target.mImageCountTv = null;
        target.mEditorMenuView = null;

        // Listeners are removed so the detached views stop holding the anonymous handlers, which
        // in turn hold the activity.
        selectAtView.setOnClickListener(null);
        selectAtView = null;
        selectImageView.setOnClickListener(null);
        selectImageView = null;
        selectEditorView.setOnClickListener(null);
        selectEditorView = null;
        MethodBeat.o(37495);
    }
}
