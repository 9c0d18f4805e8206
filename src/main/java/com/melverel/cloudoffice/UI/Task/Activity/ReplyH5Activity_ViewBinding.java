package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Binds the reply editor's views into ReplyH5Activity and wires seven click handlers. Each
 * clickable view is also kept in a private field, because unbind must still reach it after the
 * target's fields have been set to null.
 */
public class ReplyH5Activity_ViewBinding implements Unbinder {
    private ReplyH5Activity target;

    private View selectImageView;
    private View selectFileView;
    private View selectLocationView;
    private View selectEditorView;
    private View selectEmotionView;
    private View selectAtView;
    private View recordButtonView;

    @UiThread
    public ReplyH5Activity_ViewBinding(ReplyH5Activity target, View source) {
        MethodBeat.i(79828);
        this.target = target;

        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", RelativeLayout.class);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_h5_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
        target.mKeyboardPanel = Utils.findRequiredViewAsType(source, R.id.root_panel, "field 'mKeyboardPanel'", KPSwitchPanelLinearLayout.class);
        target.mBottomEmotionLayout = Utils.findRequiredView(source, R.id.emotion_layout, "field 'mBottomEmotionLayout'");
        target.mEditorMenuView = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mEditorMenuView'", H5EditorMenuViewReplce.class);
        target.mBottomCommonMenu = Utils.findRequiredView(source, R.id.layout_bottom_menu, "field 'mBottomCommonMenu'");
        View view;
        // Stored as a plain View, so any view type works for this id. Only the emotion, at and
        // record buttons must be TextViews.
        view = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImage' and method 'onImageClick'");
        target.mSelectImage = view;
        selectImageView = view;
        // DebouncingOnClickListener drops a click that arrives while a click from any bound view
        // is still pending, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79643);
                target.onImageClick();
                MethodBeat.o(79643);
            }

        });
        view = Utils.findRequiredView(source, R.id.select_file, "field 'mSelectFile' and method 'onFileClick'");
        target.mSelectFile = view;
        selectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79258);
                target.onFileClick();
                MethodBeat.o(79258);
            }

        });
        view = Utils.findRequiredView(source, R.id.select_location, "field 'mSelectLocation' and method 'onLocaleClick'");
        target.mSelectLocation = view;
        selectLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79687);
                target.onLocaleClick();
                MethodBeat.o(79687);
            }

        });
        view = Utils.findRequiredView(source, R.id.select_editor, "field 'mSelectEditor' and method 'onEditorMenuClick'");
        target.mSelectEditor = view;
        selectEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79461);
                target.onEditorMenuClick();
                MethodBeat.o(79461);
            }

        });
        view = Utils.findRequiredView(source, R.id.select_emotion, "field 'mSelectEmotion' and method 'onClickEmotion'");
        // castView throws if the view found under this id is not a TextView.
        target.mSelectEmotion = Utils.castView(view, R.id.select_emotion, "field 'mSelectEmotion'", TextView.class);
        selectEmotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79824);
                target.onClickEmotion();
                MethodBeat.o(79824);
            }

        });
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLocationView'", LocationView.class);
        target.mFileCountTv = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'mFileCountTv'", ImageRedCircleView.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        view = Utils.findRequiredView(source, R.id.select_at, "field 'select_at' and method 'onAtClick'");
        target.select_at = Utils.castView(view, R.id.select_at, "field 'select_at'", TextView.class);
        selectAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79613);
                target.onAtClick();
                MethodBeat.o(79613);
            }

        });
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        target.parent_recorder_btn = Utils.findRequiredViewAsType(source, R.id.parent_recorder_btn, "field 'parent_recorder_btn'", RelativeLayout.class);
        // The record button follows the same pattern: typed as TextView, with its listener removed
        // in unbind.
        view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onRecordClick'");
        target.mRecorderBtn = Utils.castView(view, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        recordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(79717);
                target.onRecordClick();
                MethodBeat.o(79717);
            }

        });
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
        target.mBottomControlBtn = Utils.findRequiredView(source, R.id.bottom_reply_layout, "field 'mBottomControlBtn'");
        target.mPickImageLayout = Utils.findRequiredViewAsType(source, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        target.frame_content_editor = Utils.findRequiredViewAsType(source, R.id.frame_content_editor, "field 'frame_content_editor'", FrameLayout.class);
        target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        MethodBeat.o(79828);
    }

    /**
     * Calling unbind a second time throws, since target is already null after the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79829);
        ReplyH5Activity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(79829);
            throw e;
        }
        this.target = null;

        // Fields are cleared first. The listeners are removed afterwards through the private
        // copies, which still hold the views.
        target.linAll = null;
        target.mKeyboardLayout = null;
        target.mKeyboardPanel = null;
        target.mBottomEmotionLayout = null;
        target.mEditorMenuView = null;
        target.mBottomCommonMenu = null;
        target.mSelectImage = null;
        target.mSelectFile = null;
        target.mSelectLocation = null;
        target.mSelectEditor = null;
        target.mSelectEmotion = null;
        target.mLocationView = null;
        target.mFileCountTv = null;
        target.mImageCountTv = null;
        target.select_at = null;
        target.mRecorderLayout = null;
        target.mPlayLayout = null;
        target.mVoiceCompleteView = null;
        target.parent_recorder_btn = null;
        target.mRecorderBtn = null;
        target.bottom_bar = null;
        target.mBottomControlBtn = null;
        target.mPickImageLayout = null;
        target.frame_content_editor = null;
        target.full_record_layout = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        selectImageView.setOnClickListener(null);
        selectImageView = null;
        selectFileView.setOnClickListener(null);
        selectFileView = null;
        selectLocationView.setOnClickListener(null);
        selectLocationView = null;
        selectEditorView.setOnClickListener(null);
        selectEditorView = null;
        selectEmotionView.setOnClickListener(null);
        selectEmotionView = null;
        selectAtView.setOnClickListener(null);
        selectAtView = null;
        recordButtonView.setOnClickListener(null);
        recordButtonView = null;
        MethodBeat.o(79829);
    }
}
