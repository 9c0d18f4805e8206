package com.melverel.cloudoffice.UI.Calendar.Fragment.h5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;

/**
 * Binds the H5 editor views and wires the click handlers for record, file, image, @, topic and
 * editor label.
 */
public class CalendarH5EditorUIFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarH5EditorUIFragment target;

    private View recordButton;
    private View selectFileButton;
    private View chooseImageView;
    private View chooseAtView;
    private View chooseTopicView;
    private View editorLabelView;

    /**
     * Every view except loading_view is required. A missing id throws here, before any listener is
     * set.
     */
    @UiThread
    public CalendarH5EditorUIFragment_ViewBinding(CalendarH5EditorUIFragment target, View source) {
        super(target, source);
        MethodBeat.i(44213);

        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", CustomWebView.class);
        target.mBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mBottomEditMenus'", H5EditorMenuViewReplce.class);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.calendar_bar_fragment_container, "field 'mBottomLayout'");
        target.mPicturePreviewLayout = Utils.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        target.optBar = Utils.findRequiredView(source, R.id.opt_bar, "field 'optBar'");
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        target.chooseTopicImg = Utils.findRequiredViewAsType(source, R.id.choose_topic_img, "field 'chooseTopicImg'", ImageView.class);
        // The click view is kept in a field so unbind can remove its listener. The same applies to
        // the other listener views below.
        View view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'recordStartButton' and method 'onRecordClick'");
        target.recordStartButton = Utils.castView(view, R.id.btn_recorder, "field 'recordStartButton'", TextView.class);
        recordButton = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(44361);
                target.onRecordClick();
                MethodBeat.o(44361);
            }
        });
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        target.mBottomControlBtn = Utils.findRequiredView(source, R.id.bottom_opt_menu, "field 'mBottomControlBtn'");
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickRelativeLayout.class);
        target.tv_sel_file_count = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'tv_sel_file_count'", ImageRedCircleView.class);
        view = Utils.findRequiredView(source, R.id.select_file, "field 'select_file' and method 'selectFiles'");
        target.select_file = Utils.castView(view, R.id.select_file, "field 'select_file'", FrameLayout.class);
        selectFileButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(44377);
                target.selectFiles();
                MethodBeat.o(44377);
            }
        });
        // loading_view is optional: a plain lookup that leaves the field null when the layout does
        // not contain it.
        target.loading_view = source.findViewById(R.id.loading_view);
        // These views only carry click handlers and have no field on the target, so they are held
        // only here.
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_image, "method 'onImageClick'");
        chooseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(44364);
                target.onImageClick();
                MethodBeat.o(44364);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_at, "method 'onAtClick'");
        chooseAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(44380);
                target.onAtClick();
                MethodBeat.o(44380);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_topic, "method 'onTopicClick'");
        chooseTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(44373);
                target.onTopicClick();
                MethodBeat.o(44373);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_editor_label, "method 'onClickEditorBtn'");
        editorLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(44381);
                target.onClickEditorBtn();
                MethodBeat.o(44381);
            }
        });
        MethodBeat.o(44213);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44214);
        CalendarH5EditorUIFragment target = this.target;
        if (target == null) {
            RuntimeException runtimeException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44214);
            throw runtimeException;
        }
        this.target = null;

        target.mWebView = null;
        target.mBottomEditMenus = null;
        target.mKeyboardLayout = null;
        target.mBottomLayout = null;
        target.mPicturePreviewLayout = null;
        target.optBar = null;
        target.mImageCountTv = null;
        target.chooseTopicImg = null;
        target.recordStartButton = null;
        target.mRecorderLayout = null;
        target.mBottomControlBtn = null;
        target.mPlayLayout = null;
        target.mVoiceCompleteView = null;
        target.bottom_bar = null;
        target.tv_sel_file_count = null;
        target.select_file = null;
        target.loading_view = null;

        // The listeners are detached because each one references the target, and leaving them
        // attached would keep the fragment reachable from its views.
        recordButton.setOnClickListener(null);
        recordButton = null;
        selectFileButton.setOnClickListener(null);
        selectFileButton = null;
        chooseImageView.setOnClickListener(null);
        chooseImageView = null;
        chooseAtView.setOnClickListener(null);
        chooseAtView = null;
        chooseTopicView.setOnClickListener(null);
        chooseTopicView = null;
        editorLabelView.setOnClickListener(null);
        editorLabelView = null;

        super.unbind();
        MethodBeat.o(44214);
    }
}
