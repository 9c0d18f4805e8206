package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Binds the activity's views and click handlers from the given root, and clears them again in
 * unbind. It keeps its own reference to every view that got a listener so unbind can detach it.
 */
public class CalendarEditReasonOrFinishActivity_ViewBinding implements Unbinder {
    private CalendarEditReasonOrFinishActivity target;
    private View recorderBtnView;
    private View selectImageView;
    private View selectEditorView;
    private View selectLocationView;
    private View selectEmotionView;
    private View selectAtView;

    /**
     * Must run on the UI thread. Each findRequired call throws if the id is missing from source or
     * the view has the wrong type; the quoted text names the field or method in that error.
     */
    @UiThread
    public CalendarEditReasonOrFinishActivity_ViewBinding(CalendarEditReasonOrFinishActivity target,
                                                          View source) {
        MethodBeat.i(42555);
        this.target = target;

        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        // Plain findViewById, so mLoading stays null when the layout has no loading_layout; code
        // that uses it must allow for that.
        target.mLoading = source.findViewById(R.id.loading_layout);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_h5_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
        target.mKeyboardPanel = Utils.findRequiredViewAsType(source, R.id.root_panel, "field 'mKeyboardPanel'", KPSwitchPanelLinearLayout.class);
        target.mBottomEmotionLayout = Utils.findRequiredView(source, R.id.emotion_layout, "field 'mBottomEmotionLayout'");
        target.parent_recorder_btn = Utils.findRequiredViewAsType(source, R.id.parent_recorder_btn, "field 'parent_recorder_btn'", RelativeLayout.class);
        // The same view is stored on the activity as a TextView and kept here as a plain View so
        // its listener can be removed in unbind.
        View view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onRecorder'");
        target.mRecorderBtn = Utils.castView(view, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        this.recorderBtnView = view;
        // The debouncing listener ignores clicks that follow too quickly after one it has already
        // handled, so a double tap does not run onRecorder twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42872);
                target.onRecorder();
                MethodBeat.o(42872);
            }
        });
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
        target.mEditorMenuView = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mEditorMenuView'", H5EditorMenuViewReplce.class);
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLocationView'", LocationView.class);
        target.mPickImageLayout = Utils.findRequiredViewAsType(source, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", H5EditorView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mBottomCommonMenu = Utils.findRequiredView(source, R.id.layout_bottom_menu, "field 'mBottomCommonMenu'");
        View selectImage = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImage' and method 'chooseImage'");
        target.mSelectImage = selectImage;
        this.selectImageView = selectImage;
        selectImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42562);
                target.chooseImage();
                MethodBeat.o(42562);
            }
        });
        // mSelectFile gets no listener, so unbind only clears the field and has nothing to detach.
        target.mSelectFile = Utils.findRequiredView(source, R.id.select_file, "field 'mSelectFile'");
        View selectLocation = Utils.findRequiredView(source, R.id.select_location, "field 'mSelectLocation' and method 'chooseLocation'");
        target.mSelectLocation = selectLocation;
        this.selectLocationView = selectLocation;
        selectLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42817);
                target.chooseLocation();
                MethodBeat.o(42817);
            }
        });
        View selectEditor = Utils.findRequiredView(source, R.id.select_editor, "field 'mSelectEditor' and method 'onEditorMenuClick'");
        target.mSelectEditor = selectEditor;
        this.selectEditorView = selectEditor;
        selectEditor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42475);
                target.onEditorMenuClick();
                MethodBeat.o(42475);
            }
        });
        View selectEmotion = Utils.findRequiredView(source, R.id.select_emotion, "field 'mSelectEmotion' and method 'onClickEmotion'");
        target.mSelectEmotion = Utils.castView(selectEmotion, R.id.select_emotion, "field 'mSelectEmotion'", TextView.class);
        this.selectEmotionView = selectEmotion;
        selectEmotion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42730);
                target.onClickEmotion();
                MethodBeat.o(42730);
            }
        });
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        target.frame_content_editor = Utils.findRequiredViewAsType(source, R.id.frame_content_editor, "field 'frame_content_editor'", FrameLayout.class);
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", android.view.ViewGroup.class);
        target.mBottomControlBtn = Utils.findRequiredView(source, R.id.bottom_reply_layout, "field 'mBottomControlBtn'");
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        // This view is bound only for its click handler; the activity has no field for it.
        View selectAt = Utils.findRequiredView(source, R.id.select_at, "method 'onAtClick'");
        this.selectAtView = selectAt;
        selectAt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(42461);
                target.onAtClick();
                MethodBeat.o(42461);
            }
        });
        MethodBeat.o(42555);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(42556);
        CalendarEditReasonOrFinishActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42556);
            throw illegalStateException;
        } else {
            // The field is cleared first, so any later unbind fails fast while the rest of this
            // call works on the local copy.
            this.target = null;
            target.linAll = null;
            target.mLoading = null;
            target.mKeyboardLayout = null;
            target.mKeyboardPanel = null;
            target.mBottomEmotionLayout = null;
            target.parent_recorder_btn = null;
            target.mRecorderBtn = null;
            target.bottom_bar = null;
            target.mEditorMenuView = null;
            target.mLocationView = null;
            target.mPickImageLayout = null;
            target.mWebView = null;
            target.mProgressBar = null;
            target.mBottomCommonMenu = null;
            target.mSelectImage = null;
            target.mSelectFile = null;
            target.mSelectLocation = null;
            target.mSelectEditor = null;
            target.mSelectEmotion = null;
            target.mImageCountTv = null;
            target.frame_content_editor = null;
            target.mRecorderLayout = null;
            target.mBottomControlBtn = null;
            target.mPlayLayout = null;
            target.mVoiceCompleteView = null;
            // Removing the listeners keeps views that outlive this binding from holding the
            // activity through the anonymous listeners.
            this.recorderBtnView.setOnClickListener(null);
            this.recorderBtnView = null;
            this.selectImageView.setOnClickListener(null);
            this.selectImageView = null;
            this.selectLocationView.setOnClickListener(null);
            this.selectLocationView = null;
            this.selectEditorView.setOnClickListener(null);
            this.selectEditorView = null;
            this.selectEmotionView.setOnClickListener(null);
            this.selectEmotionView = null;
            this.selectAtView.setOnClickListener(null);
            this.selectAtView = null;
            MethodBeat.o(42556);
        }
    }
}
