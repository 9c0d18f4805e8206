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
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;
import com.melverel.cloudoffice.View.ObservableScrollView;

/**
 * Butter Knife view binding for CalendarInputFragment: it writes views into the fragment's fields
 * and wires click handlers, and unbind() undoes both so the fragment stops holding the view tree.
 */
public class CalendarInputFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    /**
     * Set to null by unbind(); a second unbind() sees the null and throws instead of clearing
     * twice.
     */
    private CalendarInputFragment target;
    /**
     * These fields keep each clickable view so unbind() can take its listener off again; the
     * fragment field alone is not enough, because five of the views have no fragment field.
     */
    private View commonTypeLayoutView;
    private View locationLayoutView;
    private View remindLayoutView;
    private View repeatLayoutView;
    private View followLayoutView;
    private View recorderButtonView;
    private View inviteLayoutView;
    private View setTimeLayoutView;
    private View chooseAtView;
    private View chooseImageView;
    private View chooseTopicView;

    @UiThread
    public CalendarInputFragment_ViewBinding(CalendarInputFragment target, View source) {
        // The parent binding fills the fields it declares first, so its lookups must succeed
        // against the same source view before any of these run.
        super(target, source);
        MethodBeat.i(44451);
        this.target = target;

        View view;
        // Each findRequiredView call throws if the id is missing from source, so a layout without
        // any of these ids fails here at bind time rather than later with a null field.
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.calendar_bar_fragment_container, "field 'mBottomLayout'");
        target.mPicturePreviewLayout = Utils.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        target.mAssignUserIdText = Utils.findRequiredViewAsType(source, R.id.calendar_assign_user_id, "field 'mAssignUserIdText'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.calendar_add_edit, "field 'mEditText'", MsgReplyEditText.class);
        target.mStartTimeNotSetLayout = Utils.findRequiredView(source, R.id.calendar_start_time_none_layout, "field 'mStartTimeNotSetLayout'");
        target.mStartTimeHasSetLayout = Utils.findRequiredView(source, R.id.calendar_start_time_set_layout, "field 'mStartTimeHasSetLayout'");
        target.mEndTimeNotSetLayout = Utils.findRequiredView(source, R.id.calendar_end_time_none_layout, "field 'mEndTimeNotSetLayout'");
        target.mEndTimeHasSetLayout = Utils.findRequiredView(source, R.id.calendar_end_time_set_layout, "field 'mEndTimeHasSetLayout'");
        target.mStartTimeSetDate = Utils.findRequiredViewAsType(source, R.id.calendar_start_time_date, "field 'mStartTimeSetDate'", TextView.class);
        target.mStartTimeSetTime = Utils.findRequiredViewAsType(source, R.id.calendar_start_time_time, "field 'mStartTimeSetTime'", TextView.class);
        target.mEndTimeSetDate = Utils.findRequiredViewAsType(source, R.id.calendar_end_time_date, "field 'mEndTimeSetDate'", TextView.class);
        target.mEndTimeSetTime = Utils.findRequiredViewAsType(source, R.id.calendar_end_time_time, "field 'mEndTimeSetTime'", TextView.class);
        target.mInviteAddIv = Utils.findRequiredViewAsType(source, R.id.calendar_invite_iv, "field 'mInviteAddIv'", ImageView.class);
        target.mFollowAddIv = Utils.findRequiredViewAsType(source, R.id.calendar_follow_iv, "field 'mFollowAddIv'", ImageView.class);
        target.optBar = Utils.findRequiredView(source, R.id.opt_bar, "field 'optBar'");
        target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'observableScrollView'", ObservableScrollView.class);
        // A DebouncingOnClickListener drops a click that comes too soon after another handled
        // click, so a quick double tap runs the handler once.
        view = Utils.findRequiredView(source, R.id.calendar_common_type_layout, "field 'commonTypeLayout' and method 'onCommonTypeClick'");
        target.commonTypeLayout = view;
        commonTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45231);
                target.onCommonTypeClick();
                MethodBeat.o(45231);
            }
        });
        // This location row calls onSetTimeClick, the same handler as the set-time row bound
        // further down, so both rows open the same action.
        view = Utils.findRequiredView(source, R.id.calendar_location_layout, "field 'locationLayout' and method 'onSetTimeClick'");
        target.locationLayout = view;
        locationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44925);
                target.onSetTimeClick();
                MethodBeat.o(44925);
            }
        });
        target.mCommonTypeText = Utils.findRequiredViewAsType(source, R.id.calendar_common_type_text, "field 'mCommonTypeText'", TextView.class);
        target.mLocationText = Utils.findRequiredViewAsType(source, R.id.calendar_location_text, "field 'mLocationText'", TextView.class);
        target.calendarInviteText = Utils.findRequiredViewAsType(source, R.id.calendar_invite_text, "field 'calendarInviteText'", TextView.class);
        target.calendarFollowText = Utils.findRequiredViewAsType(source, R.id.calendar_follow_text, "field 'calendarFollowText'", TextView.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        target.mEndTimeLayout = Utils.findRequiredView(source, R.id.calendar_add_end_time_layout, "field 'mEndTimeLayout'");
        target.mTriangleView = Utils.findRequiredView(source, R.id.triangle, "field 'mTriangleView'");
        view = Utils.findRequiredView(source, R.id.calendar_remind_layout, "field 'mRemindLayout' and method 'onRemindClick'");
        target.mRemindLayout = view;
        remindLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45234);
                target.onRemindClick();
                MethodBeat.o(45234);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_repeat_layout, "field 'mRepeatLayout' and method 'onRepeatClick'");
        target.mRepeatLayout = view;
        repeatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44654);
                target.onRepeatClick();
                MethodBeat.o(44654);
            }
        });
        target.mRemindText = Utils.findRequiredViewAsType(source, R.id.calendar_remind_text, "field 'mRemindText'", TextView.class);
        target.mRepeatText = Utils.findRequiredViewAsType(source, R.id.calendar_repeat_text, "field 'mRepeatText'", TextView.class);
        target.chooseTopicImg = Utils.findRequiredViewAsType(source, R.id.choose_topic_img, "field 'chooseTopicImg'", ImageView.class);
        target.ivTimeLocation = Utils.findRequiredViewAsType(source, R.id.iv_time_location, "field 'ivTimeLocation'", ImageView.class);
        // The view is found first and then cast with castView, so the fragment field gets the
        // TextView type while recorderButtonView keeps the plain View for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'recordStartButton' and method 'onRecoder'");
        target.recordStartButton = Utils.castView(view, R.id.btn_recorder, "field 'recordStartButton'", TextView.class);
        recorderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45163);
                target.onRecoder();
                MethodBeat.o(45163);
            }
        });
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        target.mBottomControlBtn = Utils.findRequiredView(source, R.id.bottom_opt_menu, "field 'mBottomControlBtn'");
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickRelativeLayout.class);
        target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        target.full_record_view = Utils.findRequiredViewAsType(source, R.id.full_record_view, "field 'full_record_view'", FullDragViewModify.class);
        // Views bound only for a method get no fragment field; the binding's own field is the only
        // reference used to detach their listener.
        view = Utils.findRequiredView(source, R.id.calendar_add_set_time_layout, "method 'onSetTimeClick'");
        setTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44887);
                target.onSetTimeClick();
                MethodBeat.o(44887);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_invite_layout, "method 'onInviteClick'");
        inviteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45151);
                target.onInviteClick();
                MethodBeat.o(45151);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_follow_layout, "method 'onFollowClick'");
        followLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44649);
                target.onFollowClick();
                MethodBeat.o(44649);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_image, "method 'onImageClick'");
        chooseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44413);
                target.onImageClick();
                MethodBeat.o(44413);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_at, "method 'onAtClick'");
        chooseAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44656);
                target.onAtClick();
                MethodBeat.o(44656);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_input_choose_topic, "method 'onTopicClick'");
        chooseTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45156);
                target.onTopicClick();
                MethodBeat.o(45156);
            }
        });
        // The begin and end trace calls wrap the whole constructor, so every early exit must also
        // reach the matching end call.
        MethodBeat.o(44451);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44452);
        CalendarInputFragment target = this.target;
        // The end trace call runs before the throw so the trace for this method is still closed
        // when unbinding twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44452);
            throw exception;
        } else {
            // Cleared first, so if a later step throws, a retry fails with the "already cleared"
            // exception instead of running part of the clearing again.
            this.target = null;
            target.mKeyboardLayout = null;
            target.mBottomLayout = null;
            target.mPicturePreviewLayout = null;
            target.mAssignUserIdText = null;
            target.mEditText = null;
            target.mStartTimeNotSetLayout = null;
            target.mStartTimeHasSetLayout = null;
            target.mEndTimeNotSetLayout = null;
            target.mEndTimeHasSetLayout = null;
            target.mStartTimeSetDate = null;
            target.mStartTimeSetTime = null;
            target.mEndTimeSetDate = null;
            target.mEndTimeSetTime = null;
            target.mInviteAddIv = null;
            target.mFollowAddIv = null;
            target.optBar = null;
            target.observableScrollView = null;
            target.commonTypeLayout = null;
            target.locationLayout = null;
            target.mCommonTypeText = null;
            target.mLocationText = null;
            target.calendarInviteText = null;
            target.calendarFollowText = null;
            target.mImageCountTv = null;
            target.mEndTimeLayout = null;
            target.mTriangleView = null;
            target.mRemindLayout = null;
            target.mRepeatLayout = null;
            target.mRemindText = null;
            target.mRepeatText = null;
            target.chooseTopicImg = null;
            target.ivTimeLocation = null;
            target.recordStartButton = null;
            target.mRecorderLayout = null;
            target.mBottomControlBtn = null;
            target.mPlayLayout = null;
            target.mVoiceCompleteView = null;
            target.bottom_bar = null;
            target.full_record_layout = null;
            target.full_record_view = null;
            // Listeners are removed before the references are dropped; otherwise the view would
            // keep the anonymous listener, and through it the fragment, after unbind.
            this.commonTypeLayoutView.setOnClickListener(null);
            this.commonTypeLayoutView = null;
            this.locationLayoutView.setOnClickListener(null);
            this.locationLayoutView = null;
            this.remindLayoutView.setOnClickListener(null);
            this.remindLayoutView = null;
            this.repeatLayoutView.setOnClickListener(null);
            this.repeatLayoutView = null;
            this.recorderButtonView.setOnClickListener(null);
            this.recorderButtonView = null;
            this.setTimeLayoutView.setOnClickListener(null);
            this.setTimeLayoutView = null;
            this.inviteLayoutView.setOnClickListener(null);
            this.inviteLayoutView = null;
            this.followLayoutView.setOnClickListener(null);
            this.followLayoutView = null;
            this.chooseImageView.setOnClickListener(null);
            this.chooseImageView = null;
            this.chooseAtView.setOnClickListener(null);
            this.chooseAtView = null;
            this.chooseTopicView.setOnClickListener(null);
            this.chooseTopicView = null;
            // The parent clears its own fields last, after this class is done with target.
            super.unbind();
            MethodBeat.o(44452);
        }
    }
}
