package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;

/**
 * Binds the reply bar views of CalendarReplyBaseFragment onto the fragment's fields and wires
 * their click handlers. The superclass binding runs first, so the base fragment's fields are set
 * before these.
 */
public class CalendarReplyBaseFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarReplyBaseFragment target;
    private View locationRequestView;
    private View locationCloseView;
    private View chooseImageView;
    private View chooseAtView;
    private View chooseEmotionView;
    private View chooseLocationView;
    /**
     * The clickable views are kept here only so unbind can detach their listeners after the
     * fragment's own fields are nulled.
     */
    private View recorderButtonView;

    @UiThread
    public CalendarReplyBaseFragment_ViewBinding(CalendarReplyBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(45152);
        CalendarReplyBaseFragment calendarReplyBaseFragment = target;
        this.target = calendarReplyBaseFragment;
        // MethodBeat.i and MethodBeat.o wrap every method body in matching pairs; each exit path,
        // including a throw, must call o with the same number as i.
        calendarReplyBaseFragment.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
        calendarReplyBaseFragment.mEditText = Utils.findRequiredViewAsType(source, R.id.calendar_reply_edittext, "field 'mEditText'", MsgReplyEditText.class);
        calendarReplyBaseFragment.mPicturePreviewLayout = Utils.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        calendarReplyBaseFragment.mBottomLayout = Utils.findRequiredView(source, R.id.calendar_bar_fragment_container, "field 'mBottomLayout'");
        calendarReplyBaseFragment.mReplyBar = Utils.findRequiredView(source, R.id.calendar_reply_bar, "field 'mReplyBar'");
        calendarReplyBaseFragment.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", TextView.class);
        // The field and the click handler share one view, so the field is assigned before the
        // listener and both refer to the same object.
        View view = Utils.findRequiredView(source, R.id.rl_location_request, "field 'locationRequest' and method 'onResetLocation'");
        calendarReplyBaseFragment.locationRequest = view;
        this.locationRequestView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another click, so a quick
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45233);
                target.onResetLocation();
                MethodBeat.o(45233);
            }
        });
        calendarReplyBaseFragment.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_location_close, "field 'iv_location_close' and method 'onLocationClose'");
        // castView checks that the found view is an ImageView and throws with the field name if it
        // is not.
        calendarReplyBaseFragment.iv_location_close = Utils.castView(view, R.id.iv_location_close, "field 'iv_location_close'", ImageView.class);
        this.locationCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45040);
                target.onLocationClose();
                MethodBeat.o(45040);
            }
        });
        calendarReplyBaseFragment.iv_location_check_pic = Utils.findRequiredViewAsType(source, R.id.iv_location_check_pic, "field 'iv_location_check_pic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_image, "field 'calendar_input_choose_image' and method 'onImageClick'");
        calendarReplyBaseFragment.calendar_input_choose_image = view;
        this.chooseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45232);
                target.onImageClick();
                MethodBeat.o(45232);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_at, "field 'calendar_input_choose_at' and method 'onAtClick'");
        calendarReplyBaseFragment.calendar_input_choose_at = view;
        this.chooseAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(44890);
                target.onAtClick();
                MethodBeat.o(44890);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_emotion, "field 'calendar_input_choose_emotion' and method 'onEmotionClick'");
        calendarReplyBaseFragment.calendar_input_choose_emotion = view;
        this.chooseEmotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45154);
                target.onEmotionClick();
                MethodBeat.o(45154);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_location, "field 'calendar_input_choose_location' and method 'onLocationClick'");
        calendarReplyBaseFragment.calendar_input_choose_location = view;
        this.chooseLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(44653);
                target.onLocationClick();
                MethodBeat.o(44653);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'recordStartButton' and method 'onRecoder'");
        // The field is typed as TextView while the listener sits on the raw view, which is the
        // same object.
        calendarReplyBaseFragment.recordStartButton = Utils.castView(view, R.id.btn_recorder, "field 'recordStartButton'", TextView.class);
        this.recorderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45162);
                target.onRecoder();
                MethodBeat.o(45162);
            }
        });
        calendarReplyBaseFragment.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        calendarReplyBaseFragment.mBottomControlBtn = Utils.findRequiredView(source, R.id.bottom_opt_menu, "field 'mBottomControlBtn'");
        calendarReplyBaseFragment.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        calendarReplyBaseFragment.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        calendarReplyBaseFragment.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickRelativeLayout.class);
        calendarReplyBaseFragment.emotionIcon = Utils.findRequiredViewAsType(source, R.id.calendar_emotion_icon, "field 'emotionIcon'", ImageView.class);
        calendarReplyBaseFragment.emotionIconTxt = Utils.findRequiredViewAsType(source, R.id.calendar_emotion_icon_txt, "field 'emotionIconTxt'", TextView.class);
        calendarReplyBaseFragment.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        calendarReplyBaseFragment.full_record_view = Utils.findRequiredViewAsType(source, R.id.full_record_view, "field 'full_record_view'", FullDragViewModify.class);
        MethodBeat.o(45152);
    }

    @Override
    public void unbind() {
        MethodBeat.i(45153);
        CalendarReplyBaseFragment calendarReplyBaseFragment = this.target;
        if (calendarReplyBaseFragment != null) {
            // target is nulled first so that a repeated call lands in the throw below.
            this.target = null;
            calendarReplyBaseFragment.mKeyboardLayout = null;
            calendarReplyBaseFragment.mEditText = null;
            calendarReplyBaseFragment.mPicturePreviewLayout = null;
            calendarReplyBaseFragment.mBottomLayout = null;
            calendarReplyBaseFragment.mReplyBar = null;
            calendarReplyBaseFragment.mImageCountTv = null;
            calendarReplyBaseFragment.locationRequest = null;
            calendarReplyBaseFragment.tv_address = null;
            calendarReplyBaseFragment.iv_location_close = null;
            calendarReplyBaseFragment.iv_location_check_pic = null;
            calendarReplyBaseFragment.calendar_input_choose_image = null;
            calendarReplyBaseFragment.calendar_input_choose_at = null;
            calendarReplyBaseFragment.calendar_input_choose_emotion = null;
            calendarReplyBaseFragment.calendar_input_choose_location = null;
            calendarReplyBaseFragment.recordStartButton = null;
            calendarReplyBaseFragment.mRecorderLayout = null;
            calendarReplyBaseFragment.mBottomControlBtn = null;
            calendarReplyBaseFragment.mPlayLayout = null;
            calendarReplyBaseFragment.mVoiceCompleteView = null;
            calendarReplyBaseFragment.bottom_bar = null;
            calendarReplyBaseFragment.emotionIcon = null;
            calendarReplyBaseFragment.emotionIconTxt = null;
            calendarReplyBaseFragment.full_record_layout = null;
            calendarReplyBaseFragment.full_record_view = null;
            // Listeners are removed so the anonymous handlers, which capture target, no longer
            // keep the fragment reachable from the views.
            this.locationRequestView.setOnClickListener(null);
            this.locationRequestView = null;
            this.locationCloseView.setOnClickListener(null);
            this.locationCloseView = null;
            this.chooseImageView.setOnClickListener(null);
            this.chooseImageView = null;
            this.chooseAtView.setOnClickListener(null);
            this.chooseAtView = null;
            this.chooseEmotionView.setOnClickListener(null);
            this.chooseEmotionView = null;
            this.chooseLocationView.setOnClickListener(null);
            this.chooseLocationView = null;
            this.recorderButtonView.setOnClickListener(null);
            this.recorderButtonView = null;
            // The superclass unbind runs last, after this level's fields are cleared.
            super.unbind();
            MethodBeat.o(45153);
            return;
        }
        // The exception is built before MethodBeat.o so the trace pair is closed before the throw.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(45153);
        throw illegalStateException;
    }
}
