package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;

/**
 * Binds the editor screen's views and wires the editor and image buttons to the activity's click
 * handlers.
 */
public class RecruitPublishH5Activity_ViewBinding implements Unbinder {

    private RecruitPublishH5Activity target;

    /**
     * These button views are kept so unbind can detach their listeners, which hold the activity.
     */
    private View selectEditorView;

    private View selectImageView;

    @UiThread
    public RecruitPublishH5Activity_ViewBinding(final RecruitPublishH5Activity recruitPublishH5Activity, View view) {
        MethodBeat.i(86061);
        this.target = recruitPublishH5Activity;
        recruitPublishH5Activity.mKeyboardLayout = Utils.findRequiredViewAsType(view, R.id.root_h5_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
        recruitPublishH5Activity.mEditorMenuView = Utils.findRequiredViewAsType(view, R.id.h5_editor_menu_view, "field 'mEditorMenuView'", H5EditorMenuViewReplce.class);
        recruitPublishH5Activity.mBottomCommonMenu = Utils.findRequiredView(view, R.id.layout_bottom_menu, "field 'mBottomCommonMenu'");
        recruitPublishH5Activity.mImageCountTv = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        recruitPublishH5Activity.mPickImageLayout = Utils.findRequiredViewAsType(view, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        recruitPublishH5Activity.post_time = Utils.findRequiredViewAsType(view, R.id.post_time, "field 'post_time'", TextView.class);
        recruitPublishH5Activity.post_word_count = Utils.findRequiredViewAsType(view, R.id.post_word_count, "field 'post_word_count'", TextView.class);
        recruitPublishH5Activity.post_category_info = Utils.findRequiredViewAsType(view, R.id.post_category_info, "field 'post_category_info'", TextView.class);
        View selectEditor = Utils.findRequiredView(view, R.id.select_editor, "method 'onEditorMenuClick'");
        this.selectEditorView = selectEditor;
        // The debouncing listener ignores a second click in the same frame, so one tap calls the
        // handler once.
        selectEditor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(85106);
                recruitPublishH5Activity.onEditorMenuClick();
                MethodBeat.o(85106);
            }
        });
        View selectImage = Utils.findRequiredView(view, R.id.select_image, "method 'onImageClick'");
        this.selectImageView = selectImage;
        selectImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(85332);
                recruitPublishH5Activity.onImageClick();
                MethodBeat.o(85332);
            }
        });
        MethodBeat.o(86061);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86062);
        RecruitPublishH5Activity recruitPublishH5Activity = this.target;
        if (recruitPublishH5Activity != null) {
            this.target = null;
            recruitPublishH5Activity.mKeyboardLayout = null;
            recruitPublishH5Activity.mEditorMenuView = null;
            recruitPublishH5Activity.mBottomCommonMenu = null;
            recruitPublishH5Activity.mImageCountTv = null;
            recruitPublishH5Activity.mPickImageLayout = null;
            recruitPublishH5Activity.post_time = null;
            recruitPublishH5Activity.post_word_count = null;
            recruitPublishH5Activity.post_category_info = null;
            // Listeners are removed before the references are dropped so the views no longer keep
            // the activity reachable; a second unbind throws instead of reaching this.
            this.selectEditorView.setOnClickListener(null);
            this.selectEditorView = null;
            this.selectImageView.setOnClickListener(null);
            this.selectImageView = null;
            MethodBeat.o(86062);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(86062);
        throw illegalStateException;
    }
}
