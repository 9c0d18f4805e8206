package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarChooseTypeActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRecordBaseActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRemindMainActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRepeatMainActivity;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarTaskQuery;
import com.melverel.cloudoffice.UI.Calendar.util.MemberIdUtils;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3.CalendarUser;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.notify.MentionTextWatcher;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.entity.TagRange;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;
import com.melverel.cloudoffice.View.LongPressDetector;
import com.melverel.cloudoffice.View.ObservableScrollView;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.View.RippleView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class CalendarInputFragment extends AbsCalendarFragment implements CompoundButton.OnCheckedChangeListener, CategoryView, PictureChoicePreviewFragment.PictureChoiceListener, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {

    @BindView(R.id.calendar_add_edit)
    protected MsgReplyEditText mEditText;

    @BindView(R.id.calendar_start_time_set_layout)
    protected View mStartTimeHasSetLayout;
    @BindView(R.id.calendar_start_time_none_layout)
    protected View mStartTimeNotSetLayout;
    @BindView(R.id.calendar_start_time_date)
    protected TextView mStartTimeSetDate;
    @BindView(R.id.calendar_start_time_time)
    protected TextView mStartTimeSetTime;

    @BindView(R.id.calendar_add_end_time_layout)
    View mEndTimeLayout;
    @BindView(R.id.calendar_end_time_set_layout)
    protected View mEndTimeHasSetLayout;
    @BindView(R.id.calendar_end_time_date)
    protected TextView mEndTimeSetDate;
    @BindView(R.id.calendar_end_time_time)
    protected TextView mEndTimeSetTime;
    @BindView(R.id.calendar_end_time_none_layout)
    protected View mEndTimeNotSetLayout;

    @BindView(R.id.calendar_remind_layout)
    protected View mRemindLayout;

    @BindView(R.id.calendar_remind_text)
    protected TextView mRemindText;

    @BindView(R.id.calendar_repeat_layout)
    protected View mRepeatLayout;

    @BindView(R.id.calendar_repeat_text)
    protected TextView mRepeatText;

    @BindView(R.id.calendar_invite_iv)
    protected ImageView mInviteAddIv;

    @BindView(R.id.calendar_invite_text)
    TextView calendarInviteText;

    @BindView(R.id.calendar_follow_iv)
    protected ImageView mFollowAddIv;

    @BindView(R.id.calendar_follow_text)
    TextView calendarFollowText;

    @BindView(R.id.calendar_assign_user_id)
    protected TextView mAssignUserIdText;

    @BindView(R.id.choose_topic_img)
    ImageView chooseTopicImg;

    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;

    @BindView(R.id.btn_recorder)
    TextView recordStartButton;
    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;

    // Full Record
    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;
    @BindView(R.id.full_record_view)
    FullDragViewModify full_record_view;

    MsgVoice voiceMessage;

    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView;

    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;

    @BindView(R.id.bottom_opt_menu)
    View mBottomControlBtn;

    @BindView(R.id.triangle)
    View mTriangleView;

    @BindView(R.id.root_layout)
    protected AutoHeightLayout mKeyboardLayout;
    @BindView(R.id.bottom_bar)
    InterceptLongClickRelativeLayout bottom_bar;


    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;

    @BindView(R.id.calendar_bar_fragment_container)
    protected View mBottomLayout;

    @BindView(R.id.opt_bar)
    protected View optBar;


    @BindView(R.id.scrollView)
    ObservableScrollView observableScrollView;

    AlbumHelper albumHelper;

    PictureChoicePreviewFragment picturePreviewFragment;

    @BindView(R.id.calendar_common_type_layout)
    View commonTypeLayout;

    @BindView(R.id.calendar_common_type_text)
    protected TextView mCommonTypeText;

    @BindView(R.id.calendar_location_text)
    protected TextView mLocationText;

    @BindView(R.id.calendar_location_layout)
    View locationLayout;

    @BindView(R.id.iv_time_location)
    ImageView ivTimeLocation;

    protected String userId;

    protected CalendarDay selectedDate;
    protected RemindChoice remindChoice;
    protected RepeatRule repeatChoice;
    protected Date startDate;
    protected Date endDate;
    protected ScheduleTypeList calendarType;
    protected ArrayList<LocalPhoto> albumUsers = new ArrayList<>();
    protected ContactSelection inviteContacts;
    protected ContactSelection followContacts;

    protected boolean lunarTime;
    protected boolean wholeDay;

    protected ArrayList<CalendarUser> inviteUsers = new ArrayList<>();
    protected ArrayList<CalendarUser> followUsers = new ArrayList<>();
    protected AlbumGroup choiceAlbum;
    protected boolean keyboardPending;
    protected ArrayList<OfficeLocation> locationList;
    protected List<CalendarUser> groupUsers = new ArrayList<>();

    int imageCount;

    private MentionTextWatcher.AtListener atListener = new MentionTextWatcher.AtListener() {
        @Override
        public void onAtStart() {
            openAtChooser();
        }
    };
    protected TopicTagList topicList; //话题

    private String recruitInviteId;
    private String calendarContent;
    private String userName;
    private String resumeId;

    /**
     * Reads the launch arguments. A start or end time of 0 or less leaves the date null, so
     * setStartTime and setEndTime fill their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("key_user_id");
            userName = args.getString("key_user_name");
            calendarType = args.getParcelable("key_calendar_type");
            selectedDate = args.getParcelable("key_selected_date");
            long startTimeMillis = args.getLong("key_start_time");
            long endTimeMillis = args.getLong("key_end_time");
            if (startTimeMillis > 0) {
                startDate = new Date(startTimeMillis);
            }
            if (endTimeMillis > 0) {
                endDate = new Date(endTimeMillis);
            }
            lunarTime = args.getBoolean("key_time_lunar");
            wholeDay = args.getBoolean("key_whole_day", false);
            remindChoice = args.getParcelable("key_remind_choice");
            repeatChoice = args.getParcelable("key_repeat_choice");
            locationList = args.getParcelableArrayList("key_location_list");
            recruitInviteId = args.getString("recruit_invite_id");
            calendarContent = args.getString("key_calendar_content");
            resumeId = args.getString("resume_id");
        }

        // Registration is paired with unregister in onDestroy. Contact selections arrive through
        // onEventMainThread.
        EventBusUtil.register(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInviteAddIv.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a18));
        mFollowAddIv.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a18));
        mKeyboardLayout.setOnResizeListener(this);
        mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight());
        mKeyboardLayout.hideAutoView();
        mKeyboardLayout.setAutoViewUIListener(this);
        mEditText.setAtListener(atListener);

        // Start must be set before end, because the end default is derived from startDate.
        setStartTime(startDate);
        setEndTime(endDate);

        updateAssignUser();

        initEmptyState();
        optBar.setVisibility(View.VISIBLE);

        Drawable drawable = chooseTopicImg.getDrawable();
        drawable.setColorFilter(getActivity().getResources().getColor(R.color.pt),PorterDuff.Mode.SRC_ATOP);


        bottom_bar.setCustomerLongClickListener(new LongPressDetector.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onRecordLongClick(v);
            }

        });

        full_record_view.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragStart() {
                MethodBeat.i(44555);
                if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    AbsRecorderAndPlayerActivity activity = (AbsRecorderAndPlayerActivity) getActivity();
                    //开始录音
                    activity.recordVoice(full_record_view, true);
                }
                MethodBeat.o(44555);
            }

            @Override
            public void onDragTap() {

            }

            @Override
            public void onDragCancel() {
                MethodBeat.i(44556);
                if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    AbsRecorderAndPlayerActivity activity = (AbsRecorderAndPlayerActivity) getActivity();
                    activity.onRecordPause();
                }
                MethodBeat.o(44556);
            }

            @Override
            public void onRevokeChanged(boolean b) {
                MethodBeat.i(44557);
                if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    ((AbsRecorderAndPlayerActivity) getActivity()).setPopupMode(b);
                }
                MethodBeat.o(44557);
            }
        });
    }


    /**
     * 展示图片
     *
     * @param localPhotos 要展示的图片
     */
    protected void addPictureList(List<LocalPhoto> localPhotos) {
        // A null or empty list does nothing. Otherwise the photos are passed through the same path
        // as an album result.
        if (localPhotos != null && localPhotos.size() > 0) {
            AlbumGroup albumGroup = new AlbumGroup("album_local_device");
            albumGroup.addAlbums(localPhotos);
            onReady(albumGroup.getAlbumTag(), albumGroup);
        }
    }

    protected void setWholeDay(boolean wholeDay) {
        this.wholeDay = wholeDay;
    }

    /**
     * The album helper is attached here, then every restored choice is rendered. A null remind or
     * repeat choice is replaced by a default.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);
        setLocationList(locationList);
        setCalendarType(calendarType);
        setRemindChoice(remindChoice);
        setRepeatChoice(repeatChoice);
        setImageCount(0);
    }

    /**
     * Each request code matches one launcher below: 999 location, 994 remind, 995 repeat, 996
     * topic, 997 time, 998 type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 999:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setLocationList(data.getParcelableArrayListExtra("key_location_list"));
                }
                break;
            case 994:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    RemindChoice remindChoice = data.getParcelableExtra("key_remind_choice");
                    setRemindChoice(remindChoice);
                }
                break;
            case 995:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    RepeatRule repeatRule = data.getParcelableExtra("key_repeat_choice");
                    setRepeatChoice(repeatRule);
                }
                break;
            case 996: //选择话题
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setTopicList((TopicTagList) data.getParcelableExtra("key_topic_list"));
                }
                break;
            case 997:
                if (resultCode == Activity.RESULT_OK) {
                    //选择时间返回
                    lunarTime = data.getBooleanExtra("key_time_lunar", false);
                    wholeDay = data.getBooleanExtra("key_whole_day", false);
                    // A missing time extra becomes Date(0), not null, so the defaults in
                    // setStartTime and setEndTime do not apply to it.
                    Date startDate = new Date(data.getLongExtra("key_start_time", 0));
                    Date endDate = new Date(data.getLongExtra("key_end_time", 0));
                    setStartTime(startDate);
                    setEndTime(endDate);

                    setRemindChoice((RemindChoice) data.getParcelableExtra("key_remind_choice"));
                    setRepeatChoice((RepeatRule) data.getParcelableExtra("key_repeat_choice"));
                    setLocationList(data.getParcelableArrayListExtra("key_location_list"));
                    setCalendarType((ScheduleTypeList) data.getParcelableExtra("key_calendar_type"));
                }

                break;
            case 998:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setCalendarType((ScheduleTypeList) data.getParcelableExtra("key_calendar_type"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turning the switch on guarantees non-null dates, using the current time. Both rows are
     * re-rendered either way.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (startDate == null) {
                startDate = new Date();
            }
            if (endDate == null) {
                endDate = new Date();
            }
        }
        setStartTime(this.startDate);
        setEndTime(endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    //全屏录制
    @OnClick(R.id.recoder_view)
    public void onRecoder() {
        /*如果弹起键盘则先隐藏键盘*/
        if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity)
            ((AbsRecorderAndPlayerActivity) getActivity()).hideSoftInput();
        full_record_layout.setVisibility(View.VISIBLE);
        full_record_view.setMode(1);
    }


    @OnClick({R.id.calendar_start_time_set_layout, R.id.calendar_end_time_set_layout})
    public void onSetTimeClick() {
        CalendarAddSetTimeActivity.launchForResult(this, gid, 997,
                startDate != null ? startDate.getTime() : 0, endDate != null ? endDate.getTime() : 0, lunarTime, wholeDay, remindChoice, repeatChoice, calendarType, locationList);
    }

    @OnClick(R.id.calendar_remind_layout)
    public void onRemindClick() {
        CalendarRemindMainActivity.start(this, remindChoice, 994);
    }

    @OnClick(R.id.calendar_repeat_layout)
    public void onRepeatClick() {
        CalendarRepeatMainActivity.launch(this, repeatChoice, 995);
    }

    @OnClick(R.id.calendar_common_type_layout)
    public void onCommonTypeClick() {
        // Taps less than 1000 ms apart are dropped, so the type chooser does not open twice.
        if (isClickTooFast()) return;
        openCommonTypeChooser();
    }

    private boolean isClickTooFast() {
        return DisplayUtil.isFastClick(1000);
    }

    @OnClick(R.id.calendar_invite_iv)
    public void onInviteClick() {
        openInviteChooser(inviteContacts);
    }

    @OnClick(R.id.calendar_follow_iv)
    public void onFollowClick() {
        openFollowChooser(followContacts);
    }

    @OnClick(R.id.choose_image_layout)
    public void onImageClick() {
        openMediaChoice();
    }

    @OnClick(R.id.choose_at_layout)
    public void onAtClick() {
        openAtChooser();
    }

    //选择话题
    @OnClick(R.id.choose_topic_layout)
    public void onTopicClick() {
        // keyboardPending reopens the keyboard in onResume after the topic screen returns.
        keyboardPending = true;
        // The chooser starts from the topics currently in the text, not from the previous result.
        if (topicList == null) {
            topicList = new TopicTagList();
        }
        topicList.getTags().clear();
        List<TopicTag> topicTag = parseTopics(getInputText());
        if (topicTag != null && !topicTag.isEmpty()) {
            topicList.addTags(topicTag);
        }
        NewsTopicListWithSearchActivity.startWithFragment(getActivity(), this, R.string.bvt, gid, topicList, 996);
    }

    @Override
    public void onAutoViewShow() {
        hidePicturePreview();
    }

    @Override
    public void onAutoViewHide() {
        updatePicturePreview();
    }

    /**
     * A constraint of 0 is ignored. Scrolling is posted so it runs after the resize layout pass.
     */
    @Override
    public void onHeadFull(int constraints) {
        if (constraints == 0) {
            return;
        }
        mKeyboardLayout.post(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        });
    }

    private void scrollToBottom() {
        if (observableScrollView == null) {
            return;
        }
        observableScrollView.fullScroll(ScrollView.FOCUS_DOWN);

        hidePicturePreview();
    }

    /**
     * Posted so the preview is updated after the layout has settled.
     */
    @Override
    public void onTailFull(int constraints) {
        mKeyboardLayout.post(new Runnable() {
            @Override
            public void run() {
                updatePreviewAfterHide();
            }
        });
    }

    private void updatePreviewAfterHide() {
        updatePicturePreview();
    }

    @Override
    public void onNeitherFull(int constraints) {

    }

    /**
     * The preview is set before updatePicturePreview, because that method does nothing while the
     * preview fragment is null.
     */
    @Override
    public void onReady(final String albumTag, final AlbumGroup albumGroup) {
        choiceAlbum = albumGroup;
        imageCount = albumGroup.getAlbumCount();

        setPictureChoice(albumGroup);
        updatePicturePreview();

        //更新imageCount 后须执行这个
        setImageCount(imageCount);
    }

    public void onAlbumOptionSelected(int albumOption, String AlbumTag) {

    }

    public void onVoiceSelected(MsgVoice voice) {

    }

    @Override
    public void showTaskList(LocalPhoto photo) {

    }

    @Override
    public void onError(String msg) {

    }

    public void onPictureAddClick() {
        openMediaChoice();
    }

    /**
     * The current preview item is removed from the chosen album before the new count is applied,
     * so both agree.
     */
    @Override
    public void onPictureCountChanged(int count) {
        //将要删除的图片从图片数据源中移除
        if (choiceAlbum != null) {
            choiceAlbum.removeAlbum(picturePreviewFragment.getCurrentItem());
        }
        imageCount = count;
        setImageCount(imageCount);
        updatePicturePreview();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a91;
    }

    @Override
    public boolean onTypesLoadFailed(ScheduleTypeList typeList) {
        ToastUtils.showErrorWithCode(getActivity(), gid, typeList.getErrorCode(), typeList.getErrorMessage());
        return false;
    }

    @Override
    public boolean onTypesLoaded(ScheduleTypeList typeList) {
        return false;
    }

    public boolean isTopicValid(String user) {
        return false;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return CalendarInputFragment.this;
    }

    protected boolean isAtEnabled() {
        return false;
    }


    /**
     * Up to 15 items. The current album is passed in, so earlier picks stay selected. The auto
     * view is hidden after launching.
     */
    private void openMediaChoice() {
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(15)
                .setMinSize(-1L)
                .setAlbumData(choiceAlbum)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100)
                .setOkMenuAlways(true)
                .setActivityClass(MediaChoiceForTaskActivity.class);
        builder.start();

        mKeyboardLayout.hideAutoView();
    }

    /**
     * The preview fragment is created only for the first non-empty album. Later calls only swap
     * its albums.
     */
    private void setPictureChoice(AlbumGroup albumGroup) {
        if (picturePreviewFragment == null) {
            if (albumGroup != null && albumGroup.getAlbumCount() > 0) {
                picturePreviewFragment = PictureChoicePreviewFragment.newInstance(albumGroup);
                picturePreviewFragment.setListener(this);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.picture_choice_preview_fragment_container, picturePreviewFragment).commitAllowingStateLoss();
            }
        } else {
            picturePreviewFragment.setAlbums(albumGroup.getAlbums());
        }
    }

    /**
     * A negative count from the preview means it has no number yet. In that case the locally
     * tracked imageCount decides.
     */
    private boolean hasPicturePreview() {
        return picturePreviewFragment.getPictureCount() > 0
                || (picturePreviewFragment.getPictureCount() < 0 && imageCount > 0);
    }

    /**
     * The preview is never shown while the soft keyboard is visible. Showing is posted, and
     * showPicturePreview checks again whether the auto view is up by then.
     */
    private void updatePicturePreview() {
        if (picturePreviewFragment == null) {
            return;
        }

        if (mKeyboardLayout == null || mKeyboardLayout.isKeyboardVisible()) {
            return;
        }


        if (hasPicturePreview()) {
            mPicturePreviewLayout.post(new Runnable() {
                @Override
                public void run() {
                    showPicturePreview();
                }
            });
        } else {
            mPicturePreviewLayout.setVisibility(View.GONE);
        }
    }

    private void showPicturePreview() {
        if (mKeyboardLayout == null || mKeyboardLayout.isAutoViewShown()) {
            return;
        }

        mPicturePreviewLayout.setVisibility(View.VISIBLE);
    }

    private void hidePicturePreview() {
        if (picturePreviewFragment == null) {
            return;
        }
        mPicturePreviewLayout.setVisibility(View.GONE);
    }


    private void setImageCount(int count) {
        if (count > 0) {
            mImageCountTv.setVisibility(View.VISIBLE);
            mImageCountTv.setText(String.valueOf(count));
        } else {
            mImageCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Current user ids are filtered out of the invite list. Group and cross-group options follow
     * isAtEnabled.
     */
    private void openInviteChooser(ContactSelection inviteUsers) {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder mBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        mBuilder.setGid(gid);
        mBuilder.setContactFrom(0)
                .setToolBarTitleRes(R.string.aig).setCateId(null)
                .setChoiceConfig(inviteUsers)
                .setEventBusFlag(getInviteEventKey())
                .setFilterEmptyGroup(false)
                .setFilterAccounts(MemberIdUtils.create().getCurrentUserIds())
                .setShowContactCombine(false)
                .setShowChatGroup(true)
                .setCheckContactGid(false).setGroupChoiceMode(128)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        mBuilder.setBackAsConfirm(false).setUnzipCloudGroupToContact(false);
        mBuilder.setCanSwitchGroup(isAtEnabled()).setRecentShowAll(isAtEnabled()).setShowMultiGroupTogether(isAtEnabled()).setShowCrossGroup(isAtEnabled());
        mBuilder.start();
    }

    private void openFollowChooser(ContactSelection followUsers) {
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder mBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getActivity());
        mBuilder.setGid(gid);
        mBuilder.setContactFrom(0)
                .setToolBarTitleRes(R.string.aib).setCateId(null)
                .setChoiceConfig(followUsers)
                .setEventBusFlag(getFollowEventKey())
                .setFilterEmptyGroup(false)
                .setFilterAccounts(MemberIdUtils.create().getCurrentUserIds())
                .setShowContactCombine(true)
                .setShowChatGroup(true).setGroupShowMasterGroup(true)
                .setCheckContactGid(false).setActivityClass(MultiContactChoiceMainActivity.class);
        mBuilder.setBackAsConfirm(false).setUnzipCloudGroupToContact(false);
        mBuilder.setCanSwitchGroup(isAtEnabled()).setRecentShowAll(isAtEnabled()).setShowMultiGroupTogether(isAtEnabled()).setShowCrossGroup(isAtEnabled());
        mBuilder.start();

    }

    private void openAtChooser() {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder double_choice_builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        double_choice_builder.setGid(gid);
        double_choice_builder.setContactFrom(0).setToolBarTitleRes(R.string.aod)
                .setCateId(null)
                .setFilterAccounts(null)//设置过滤的联系人id
                .setFilterEmptyGroup(false).setShowChatGroup(false).setShowCrossGroup(false)
                .setCanSwitchGroup(isAtEnabled()).setRecentShowAll(isAtEnabled()).setCheckContactGid(false).setEventBusFlag(getAtEventKey())
                .setShowContactCombine(false).setActivityClass(SingleContactChoiceMainActivity.class);
        double_choice_builder.start();

        keyboardPending = true;
    }

    /**
     * The assigned user is preselected as an invitee only when an id and a name are both present
     * and the id is not the current user.
     */
    private void updateAssignUser() {
        if (TextUtils.isEmpty(userId)) {
            mAssignUserIdText.setVisibility(View.GONE);
        } else if (userId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())) {
            mAssignUserIdText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(userName)) {
            mAssignUserIdText.setVisibility(View.GONE);
        } else {
            ContactSelection contactSelection = new ContactSelection();
            CloudContact assignUser = CloudContactHelper.getInstance().findOrFetchContact(gid, userId);
            contactSelection.selectCancelable(assignUser, true);
            setInviteContacts(contactSelection);
        }
    }

    /**
     * Builds the remind and repeat labels. A row whose label comes out empty is hidden.
     */
    protected void updateRemindRepeatText() {
        String remindText = null;
        String repeatText = null;

        if(remindChoice != null) {
            int type = remindChoice.getType();

            // Types 100 and 101 have their own strings. Type 1 produces no text, so its row is
            // hidden. Any other type indexes the string array at type - 1: type 2 reads element 1.
            switch (type) {
                case 100:
                    remindText = getString(R.string.a3s);
                    break;
                case 101:
                    remindText = getString(R.string.a3r);
                    break;
                default:
                    if (type != 1) {
                        String remindTextsArray[] = getResources().getStringArray(R.array.i);
                        remindText = remindTextsArray[type - 1];
                    }

                    break;
            }
        }

        if(repeatChoice != null) {
            int type = repeatChoice.getRepeatType();
            // Repeat type 100 takes its text from the repeat mode, 0 to 3, and any other mode
            // leaves it empty. Type 1 leaves it empty. Other types index the array at type - 1 and
            // add a suffix.
            switch (type) {
                case 100:
                    switch (repeatChoice.getRepeatMode()) {
                        case 0:
                            repeatText = getString(R.string.a4d) + getString(R.string.a47);
                            break;
                        case 1:
                            repeatText = getString(R.string.a4f) + getString(R.string.a47);
                            break;
                        case 2:
                            repeatText = getString(R.string.a4e) + getString(R.string.a47);
                            break;
                        case 3:
                            repeatText = getString(R.string.a4g) + getString(R.string.a47);
                            break;
                        default:
                            break;
                    }

                    break;
                case 1:

                    break;
                default:
                    String repeatTextsArray[] = getResources().getStringArray(R.array.h);
                    repeatText = repeatTextsArray[type - 1] + getString(R.string.a40);
                    break;
            }
        }

        if (!TextUtils.isEmpty(remindText)) {
            mRemindLayout.setVisibility(View.VISIBLE);
            mRemindText.setText(remindText);
        } else {
            mRemindLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(repeatText)) {
            mRepeatLayout.setVisibility(View.VISIBLE);
            mRepeatText.setText(repeatText);
        } else {
            mRepeatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The at-listener is removed while the mention is inserted. This stops the inserted text from
     * calling onAtButtonClicked and reopening the chooser. It is then restored.
     */
    protected void insertAtText(String idAndText, String chooserName) {
        mEditText.setAtListener(null);
        EditTextUtils.restoreMentions(idAndText, chooserName, mEditText);
        mEditText.setSelection(mEditText.length());
        mEditText.setAtListener(atListener);
    }

    /**
     * Fills the start time and shows it. A null date is replaced by a default rather than left
     * unset, so the "not set" layout below is never shown from this method.
     */
    protected void setStartTime(Date startDate) {
        if (startDate == null) {
            // With a selected day, the default is that day at the current time, rounded up to the
            // next half hour with seconds cleared. 10:12 becomes 10:30 and 10:45 becomes 11:00.
            // Without a selected day, the current moment is used unrounded.
            Calendar calendar = Calendar.getInstance();
            if (selectedDate != null) {
                calendar.set(Calendar.YEAR, selectedDate.getYear());
                calendar.set(Calendar.MONTH, selectedDate.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, selectedDate.getDay());
                calendar.set(Calendar.SECOND, 0);
                int minute = calendar.get(Calendar.MINUTE);
                // Adding an hour at 23:30 or later rolls into the next day, because Calendar
                // carries the overflow.
                if (minute >= 30) {
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                    calendar.set(Calendar.MINUTE, 0);
                } else {
                    calendar.set(Calendar.MINUTE, 30);
                }
            }
            startDate = calendar.getTime();
        }
        this.startDate = startDate;

        if (this.startDate == null) {
            mStartTimeNotSetLayout.setVisibility(View.VISIBLE);
            mStartTimeHasSetLayout.setVisibility(View.GONE);
        } else {
            mStartTimeNotSetLayout.setVisibility(View.GONE);
            mStartTimeHasSetLayout.setVisibility(View.VISIBLE);
            if (wholeDay) {
                mStartTimeSetDate.setTextColor(getResources().getColor(R.color.bx));
                mStartTimeSetTime.setTextColor(getResources().getColor(R.color.bu));
                mStartTimeSetDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
                mStartTimeSetTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
                mStartTimeSetDate.setText(CalendarDateFormatter.formatYearMonth(this.startDate));
                mStartTimeSetTime.setText(CalendarDateFormatter.formatWeekdayLabel(this.startDate));
                mStartTimeSetTime.setText(CalendarDateFormatter.formatFullDateTime(this.startDate));
                mStartTimeSetTime.setVisibility(View.GONE);


            } else {
                mStartTimeSetDate.setTextColor(getResources().getColor(R.color.bu));
                mStartTimeSetTime.setTextColor(getResources().getColor(R.color.bx));
                mStartTimeSetDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
                mStartTimeSetTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);

                mStartTimeSetDate.setText(CalendarDateFormatter.formatYearMonth(this.startDate) + " " + CalendarDateFormatter.formatWeekdayLabel(this.startDate));
                mStartTimeSetTime.setText(CalendarDateFormatter.formatFullDateTime(this.startDate));

                mStartTimeSetTime.setVisibility(View.VISIBLE);
            }

            // Whatever the branches above wrote, the date label ends with the lunar or year-month
            // text plus the weekday, and the time label ends with formatTime.
            if (lunarTime) {
                mStartTimeSetDate.setText(CalendarDateFormatter.formatLunarDayLabel(this.startDate) + " " + CalendarDateFormatter.formatWeekdayLabel(this.startDate));
            } else {
                mStartTimeSetDate.setText(CalendarDateFormatter.formatYearMonth(this.startDate) + " " + CalendarDateFormatter.formatWeekdayLabel(this.startDate));
            }
            mStartTimeSetTime.setText(CalendarDateFormatter.formatTime(this.startDate));
        }
    }

    /**
     * Fills the end time. Call it after setStartTime, because the default here reads the field
     * startDate.
     */
    protected void setEndTime(Date endDate) {
        if (endDate == null) {
            // The default is the selected day, or today, at the current time plus one hour.
            Calendar calendar = Calendar.getInstance();
            if (selectedDate != null) {
                calendar.set(Calendar.YEAR, selectedDate.getYear());
                calendar.set(Calendar.MONTH, selectedDate.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, selectedDate.getDay());
            }
            endDate = calendar.getTime();
            endDate.setTime(endDate.getTime() + (1 * 60 * 60 * 1000));
            // When a day is selected and a start exists, the end is exactly one hour after the
            // start: a 10:30 start gives an 11:30 end.
            if (selectedDate != null && startDate != null) {
                endDate = new Date(startDate.getTime() + (1 * 60 * 60 * 1000));
            }
        }
        this.endDate = endDate;

        if (this.endDate == null) {
            mEndTimeNotSetLayout.setVisibility(View.VISIBLE);
            mEndTimeHasSetLayout.setVisibility(View.GONE);
        } else {
            mEndTimeNotSetLayout.setVisibility(View.GONE);
            mEndTimeHasSetLayout.setVisibility(View.VISIBLE);
            if (wholeDay) {
                mEndTimeSetDate.setTextColor(getResources().getColor(R.color.bx));
                mEndTimeSetTime.setTextColor(getResources().getColor(R.color.bu));
                mEndTimeSetDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
                mEndTimeSetTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);

                mEndTimeSetDate.setText(CalendarDateFormatter.formatYearMonth(this.endDate));
                mEndTimeSetTime.setText(CalendarDateFormatter.formatWeekdayLabel(this.endDate));
                mEndTimeSetTime.setText(CalendarDateFormatter.formatFullDateTime(this.endDate));
                mEndTimeSetTime.setVisibility(View.GONE);
            } else {
                mEndTimeSetDate.setTextColor(getResources().getColor(R.color.bu));
                mEndTimeSetTime.setTextColor(getResources().getColor(R.color.bx));
                mEndTimeSetDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
                mEndTimeSetTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);

                mEndTimeSetDate.setText(CalendarDateFormatter.formatYearMonth(this.endDate) + " " + CalendarDateFormatter.formatWeekdayLabel(this.endDate));
                mEndTimeSetTime.setText(CalendarDateFormatter.formatTime(this.endDate));
                mEndTimeSetTime.setText(CalendarDateFormatter.formatFullDateTime(this.endDate));
                mEndTimeSetTime.setVisibility(View.VISIBLE);
            }

            if (lunarTime) {
                mEndTimeSetDate.setText(CalendarDateFormatter.formatLunarDayLabel(this.endDate) + " " + CalendarDateFormatter.formatWeekdayLabel(this.endDate));
            } else {
                mEndTimeSetDate.setText(CalendarDateFormatter.formatYearMonth(this.endDate) + " " + CalendarDateFormatter.formatWeekdayLabel(this.endDate));
            }
            mEndTimeSetTime.setText(CalendarDateFormatter.formatTime(this.endDate));

        }

        // Runs last so the end row's visibility reflects the new start and end pair.
        updateTriangleVisibility();
    }

    /**
     * For a whole-day event starting and ending on the same calendar day, the end row is hidden.
     * INVISIBLE keeps its space in the layout. In every other case the end row and the triangle
     * are shown.
     */
    protected void updateTriangleVisibility() {
        if (startDate != null && endDate != null) {
            if (wholeDay) {
                CalendarDay startDay = CalendarDay.fromDate(startDate);
                CalendarDay endDay = CalendarDay.fromDate(endDate);
                if (startDay.equals(endDay)) {
                    mTriangleView.setVisibility(View.GONE);
                    mEndTimeLayout.setVisibility(View.INVISIBLE);
                } else {
                    mTriangleView.setVisibility(View.VISIBLE);
                    mEndTimeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mTriangleView.setVisibility(View.VISIBLE);
                mEndTimeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mTriangleView.setVisibility(View.VISIBLE);
            mEndTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null stands for the default reminder, never for no reminder.
     */
    public void setRemindChoice(RemindChoice choice) {
        this.remindChoice = choice != null ? choice : RemindChoice.createDefault();
        updateRemindRepeatText();
    }

    /**
     * A null rule is derived from the start time, or from now when no start exists.
     */
    protected void setRepeatChoice(RepeatRule choice) {
        this.repeatChoice = choice != null ? choice : RepeatRule.fromTime(startDate != null ? startDate.getTime() : System.currentTimeMillis());
        updateRemindRepeatText();
    }

    /**
     * One location shows its text. Several show the first one plus the total count. None hides the
     * row and shows the location icon.
     */
    protected void setLocationList(ArrayList<OfficeLocation> locationList) {
        this.locationList = locationList;
        if (locationList != null && locationList.size() > 0) {
            String location = locationList.get(0).getLocation();
            int size = this.locationList.size();
            if (size == 1) {
                mLocationText.setText(location);
            } else {
                mLocationText.setText(getString(R.string.a5f, location, size));
            }
            locationLayout.setVisibility(View.VISIBLE);
            ivTimeLocation.setVisibility(View.GONE);
        } else {
            mLocationText.setText("");
            locationLayout.setVisibility(View.GONE);
            ivTimeLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same display rule as locations: first type name, with the count when there are several.
     */
    protected void setCalendarType(ScheduleTypeList calendarType) {
        this.calendarType = calendarType;
        if (calendarType != null && calendarType.getTypes().size() > 0) {
            String commonType = this.calendarType.getTypes().get(0).name;

            int size = this.calendarType.getTypes().size();
            if (size == 1) {
                mCommonTypeText.setText(commonType);
            } else {
                mCommonTypeText.setText(getString(R.string.a5c, commonType, size));
            }
            commonTypeLayout.setVisibility(View.VISIBLE);
        } else {
            mCommonTypeText.setText("");
            commonTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Filtered entries are deselected before the selection is stored and counted.
     */
    protected void setInviteContacts(ContactSelection contacts) {
        contacts.deselectFiltered();

        this.inviteContacts = contacts;

        // Invite categories go into a fresh throwaway list, so only invited people are kept in
        // fields.
        updateContactText(this.inviteContacts, calendarInviteText, inviteUsers, new ArrayList<CalendarUser>());
        if (TextUtils.isEmpty(calendarInviteText.getText())) {
            calendarInviteText.setText(R.string.a24);
        }

    }

    protected void setFollowContacts(ContactSelection contacts) {
        contacts.deselectFiltered();
        this.followContacts = contacts;

        updateContactText(this.followContacts, calendarFollowText, followUsers, groupUsers);
        if (TextUtils.isEmpty(calendarFollowText.getText())) {
            calendarFollowText.setText(R.string.a1w);
        }

    }

    /**
     * Rebuilds userList and cateList from the selection. Both are cleared first, so repeated calls
     * never accumulate.
     */
    private void updateContactText(ContactSelection contacts, TextView textView, List<CalendarUser> userList, List<CalendarUser> cateList) {
        userList.clear();
        cateList.clear();
        for (ContactChoice2 choice2 : contacts.getChoices()) {
            // Choice type 1 is a person and type 2 is a category. Other types are skipped.
            if(choice2.type == 1){
                userList.add(new CalendarUser().withUser(choice2.gid,choice2.id,choice2.show));
            } else if(choice2.type == 2){
                cateList.add(new CalendarUser().setCategory(choice2.gid,choice2.id, choice2.show));
            }
        }
        for (CloudContact cloudContact : contacts.getSectionContacts()) {
            userList.add(new CalendarUser().withUser(cloudContact.getAvatarUrl(), cloudContact.getUserId(), cloudContact.getUserName()));
        }
        for (CloudGroup calendarGroup : contacts.getSectionGroups()) {
            cateList.add(new CalendarUser().setCategory(calendarGroup.getAvatarUrl(),calendarGroup.getCateId(),calendarGroup.getCateName()));
        }
        userList.addAll(contacts.getCalendarMembers());
        // Only people are deduplicated, after all sources are merged. Categories are counted as
        // collected.
        MemberIdUtils.create().removeDuplicateUsers(userList);
        int userCount = userList.size();
        int cateCount = cateList.size();
        // Picks the label: people and categories, only people, only categories, or empty. Callers
        // replace an empty label with their placeholder.
        if(userCount>0&&cateCount>0){
            textView.setText(getString(R.string.a5d, userCount, cateCount));
        } else if(userCount>0){
            textView.setText(getString(R.string.a5e, userCount));
        } else if(cateCount>0){
            textView.setText(getString(R.string.a5b, cateCount));
        } else{
            textView.setText("");
        }
    }

    private void insertAtContact(ContactSelection contacts) {
        EditTextUtils.insertContactsMentions(contacts, mEditText);
    }

    /**
     * A selection result is routed by the sign it carries. Each key embeds this instance's
     * identity, so results meant for another fragment, or another chooser, are ignored.
     */
    public void onEventMainThread(ContactSelection contacts) {//联系人选择后回调
        if (ContactSelection.matchesSign(getInviteEventKey(), contacts)) {
            setInviteContacts(contacts);
        } else if (ContactSelection.matchesSign(getFollowEventKey(), contacts)) {
            setFollowContacts(contacts);
        } else if (ContactSelection.matchesSign(getAtEventKey(), contacts)) {
            insertAtContact(contacts);
        }
    }

    /**
     * Every invited and followed person is also added to the combined uid list with its gid.
     * Follow categories go only to the category lists.
     */
    protected void fillCalendarParams(EventFormBuilder builder) {

        builder.setContent(mEditText.getIDandText());
        builder.setAlarm(remindChoice);
        builder.setRepeat(repeatChoice);
        if (inviteUsers != null) {
            List<String> userIds = new ArrayList<>();
            for (CalendarUser invitePerson : inviteUsers) {
                    userIds.add(invitePerson.userId);
                    builder.addAllUid(invitePerson.userId, invitePerson.gid);
            }
            builder.addInviteUids(userIds);
        }


        if (followUsers != null) {
            List<String> userIds = new ArrayList<>();
            for (CalendarUser followPerson : followUsers) {
                userIds.add(followPerson.userId);
                builder.addAllUid(followPerson.userId, followPerson.gid);
            }
            builder.addFollowUids(userIds);
        }

        if (groupUsers != null) {
            List<String> cateIds = new ArrayList<>();
            for (CalendarUser followGroup : groupUsers) {
                cateIds.add(followGroup.cateId);
                builder.addAllCate(followGroup.cateId, followGroup.gid);
            }
            builder.addFollowCates(cateIds);
        }
        builder.setMulti(isAtEnabled());

        if(calendarType != null && calendarType.getTypes().size() > 0){
            for(ScheduleTypeList.ScheduleType type : calendarType.getTypes()){
                builder.addTypeId(type.id);
            }
        }
        builder.setAllDay(wholeDay ? 1 : 0);

        if(locationList != null){
            builder.setMaps(locationList);
        }
        builder.setLunar(lunarTime);

        builder.setVoice(voiceMessage);

        builder.setBusId(recruitInviteId);
        builder.setResumeId(resumeId);

    }

    public static class ArgsBuilder {
        private String gid;
        private String userId;
        private String userName;
        private ScheduleTypeList calendarType;
        private CalendarDay selectedDate;
        private long startTime; //毫秒
        private long endTime; //毫秒
        private boolean lunar;
        private boolean wholeDay;
        private RemindChoice remindChoice;
        private RepeatRule repeatChoice;
        private ArrayList<CalendarUser> inviteUsers;
        private ArrayList<CalendarUser> followUsers;
        private ArrayList<LocalPhoto> albumUsers;
        private ArrayList<OfficeLocation> locationList;
        private boolean multi;

        private String content;

        private String eventBusFlag;
        private String inviteId;
        private String calendarContent;
        private String resumeId;

        public ArgsBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public ArgsBuilder setWholeDayFlag(Boolean wholeDayFlag) {
            MethodBeat.i(45041);
            this.wholeDay = wholeDayFlag;
            MethodBeat.o(45041);
            return this;
        }

        public ArgsBuilder setRemindChoice(RemindChoice remindChoice) {
            this.remindChoice = remindChoice;
            return this;
        }

        public ArgsBuilder setRepeatChoice(RepeatRule repeatChoice) {
            this.repeatChoice = repeatChoice;
            return this;
        }

        public ArgsBuilder setLocationList(ArrayList<OfficeLocation> locationList) {
            this.locationList = locationList;
            return this;
        }

        public ArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ArgsBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public ArgsBuilder setCalendarType(ScheduleTypeList calendarType) {
            this.calendarType = calendarType;
            return this;
        }

        public ArgsBuilder setSelectedDate(CalendarDay selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public ArgsBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ArgsBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public ArgsBuilder setLunar(boolean lunarTime) {
            this.lunar = lunarTime;
            return this;
        }

        public ArgsBuilder setInviteUsers(ArrayList<CalendarUser> inviteUsers) {
            this.inviteUsers = inviteUsers;
            return this;
        }

        public ArgsBuilder setFollowUsers(ArrayList<CalendarUser> followUsers) {
            this.followUsers = followUsers;
            return this;
        }

        public ArgsBuilder setAlbumUsers(ArrayList<LocalPhoto> albumUsers) {
            this.albumUsers = albumUsers;
            return this;
        }

        public ArgsBuilder setMulti(boolean multi) {
            this.multi = multi;
            return this;
        }

        public ArgsBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ArgsBuilder setInviteId(String inviteId) {
            this.inviteId = inviteId;
            return this;
        }

        public ArgsBuilder setCalendarContent(String calendarContent) {
            this.calendarContent = calendarContent;
            return this;
        }

        public ArgsBuilder setResumeId(String resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        /**
         * Lists are written only when non-null and content only when non-empty. The others are
         * always written, null values included.
         */
        public Bundle toBundle() {
            MethodBeat.i(45042);
            Bundle bundle = new Bundle();
            bundle.putString("key_gid", gid);
            bundle.putString("key_user_id", userId);
            bundle.putString("key_user_name", userName);
            bundle.putParcelable("key_calendar_type", calendarType);
            bundle.putString("key_event_bus_flag", eventBusFlag);
            bundle.putParcelable("key_selected_date", selectedDate);
            bundle.putLong("key_start_time", startTime);
            bundle.putLong("key_end_time", endTime);
            bundle.putBoolean("key_time_lunar", lunar);
            bundle.putBoolean("key_whole_day", wholeDay);
            bundle.putParcelable("key_remind_choice", remindChoice);
            bundle.putParcelable("key_repeat_choice", repeatChoice);

            bundle.putParcelableArrayList("key_location_list", locationList);
            bundle.putString("recruit_invite_id", inviteId);
            bundle.putString("key_calendar_content", calendarContent);
            bundle.putString("resume_id", resumeId);
            if (inviteUsers != null) {
                bundle.putParcelableArrayList("key_invite_user_list", inviteUsers);
            }
            if (followUsers != null) {
                bundle.putParcelableArrayList("key_follow_user_list", followUsers);
            }
            if (albumUsers != null) {
                bundle.putParcelableArrayList("key_album_user_list", albumUsers);
            }
            bundle.putBoolean("key_multi", multi);
            if (content != null && !"".equals(content)) {
                bundle.putString("content", content);
            }
            MethodBeat.o(45042);
            return bundle;
        }

        /**
         * Returns null if the class cannot be instantiated.
         */
        public final <T extends AbsCalendarFragment> T createFragment(Class<T> fragmentClazz) {
            MethodBeat.i(45043);
            AbsCalendarFragment fragment = null;
            try {
                fragment = fragmentClazz.newInstance();
                fragment.setArguments(toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(45043);
            return (T) fragment;
        }
    }

    public String getInputText() {
        return mEditText.getIDandText().trim();
    }

    public AlbumGroup getChoiceAlbum() {
        return choiceAlbum;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (keyboardPending) {
            KeyboardUtils.showSoftInput(mEditText, 100);
            keyboardPending = false;
        }
    }

    /**
     * Records that the keyboard was up, so onResume can show it again. It is shown after a 100 ms
     * delay and the flag is cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mKeyboardLayout.isKeyboardVisible()) {
            keyboardPending = true;
        }
    }

    public void onVoiceDeleted(MsgVoice voice) {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void openCommonTypeChooser() {
        CalendarChooseTypeActivity.startForResultFromFragment(this, 998, gid, calendarType);
    }

    /**
     * Stores the chosen topics and rewrites the bracketed topic block at the start of the input to
     * match them.
     */
    public void setTopicList(TopicTagList topicList) {
        this.topicList = topicList;
        String topicChoiceText = null;
        if ((topicList != null)) {
            List<String> tags = topicList.getTagNames();
            if (tags != null && !tags.isEmpty()) {
                StringBuilder topicChoiceTextBuilder = new StringBuilder();
                for (String tag : tags) {
                    topicChoiceTextBuilder.append("["+tag+"]");
                }
                topicChoiceText = topicChoiceTextBuilder.toString();
            }
        }
        // The old block is taken from the trimmed input. Its position in the raw text is therefore
        // the leading whitespace count plus its length. For "  [a][b]rest", it covers characters 0
        // to 8.
        String oldTopicText = buildAtText(getInputText());
        // No topics chosen: the old block is deleted. Changed topics replace the old block, or are
        // inserted at 0 when none existed. Identical topics leave the text untouched.
        if (TextUtils.isEmpty(topicChoiceText)) {
            if (!TextUtils.isEmpty(oldTopicText)) {
                int topicCharStart = countLeadingSpaces(((AppCompatEditText) mEditText).getText().toString());
                ((AppCompatEditText) mEditText).getText().delete(0, topicCharStart + oldTopicText.length());
            }
        } else if (!topicChoiceText.equals(oldTopicText)) {
            if (!TextUtils.isEmpty(oldTopicText)) {
                int topicCharStart = countLeadingSpaces(((AppCompatEditText) mEditText).getText().toString());
                ((AppCompatEditText) mEditText).getText().replace(0, topicCharStart + oldTopicText.length(), topicChoiceText);
            } else {
                ((AppCompatEditText) mEditText).getText().insert(0, topicChoiceText);
            }
        }

    }

    /**
     * The suffix separates invite, follow and at results that come from the same instance.
     */
    private String getInviteEventKey() {
        return IdentityUtils.identityString(CalendarInputFragment.this) + "_invite";
    }

    private String getFollowEventKey() {
        return IdentityUtils.identityString(CalendarInputFragment.this) + "_follow";
    }

    private String getAtEventKey() {
        return IdentityUtils.identityString(CalendarInputFragment.this) + "_at";
    }

    public void onVoiceStarted(MsgVoice voice) {
    }

    public void setKeyboardPending(boolean pending) {
        this.keyboardPending = pending;
    }

    /**
     * Returns every tag found in the text, each wrapped in brackets. It returns null, not an empty
     * string, when there are none.
     */
    protected String buildAtText(String tagText) {
        List<TagRange> tagRangeList = CalendarTaskQuery.queryTasks(tagText);
        if (tagRangeList != null && !tagRangeList.isEmpty()) {
            StringBuilder atTextBuilder = new StringBuilder();
            for (TagRange tagRange : tagRangeList) {
                atTextBuilder.append("["+tagRange.tagText+"]");
            }
            return atTextBuilder.toString();
        } else {
            return null;
        }
    }

    protected List<TopicTag> parseTopics(String tagText) {
        List<TagRange> tagRangeList = CalendarTaskQuery.queryTasks(tagText);
        if (tagRangeList != null && !tagRangeList.isEmpty()) {
            List<TopicTag> topics = new ArrayList<>();
            for (TagRange tagRange : tagRangeList) {
                topics.add(new TopicTag(tagRange.tagText));
            }
            return topics;
        } else {
            return null;
        }
    }

    /**
     * Counts leading characters with a code of 32 or less, which covers spaces and control
     * characters. "  x" gives 2, and an empty or null string gives 0.
     */
    protected int countLeadingSpaces(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        int index = 0, length = text.length();
        while (index <= length - 1) {
            if (text.charAt(index) > 32) break;//根据ascii 码  小于等于空格 都算空格
            index++;
        }
        return index;
    }


    /**
     * The recorder container is always cleared first. When entering, the drag view fills it and
     * the bottom controls are hidden.
     */
    public void setRecorderMode(View dragView, boolean enter) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mRecorderLayout.removeAllViews();
        if (enter) {
            mRecorderLayout.addView(dragView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mBottomControlBtn.setVisibility(View.GONE);
            playRippleView(dragView);
        } else {
            mBottomControlBtn.setVisibility(View.VISIBLE);
        }
    }

    public void stopVoicePlayback(boolean cancel) {
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.showStopped(true);
        }
    }


    public void onVoicePlayState(MsgVoice voice, boolean playing) {
        if (mPlayLayout != null) {
            if (playing) {
                mPlayLayout.showPlaying();
            } else {
                mPlayLayout.showStopped(true);
            }
        }
    }

    public void onVoiceProgress(MsgVoice voice, int max) {
        if (mPlayLayout != null) {
            mPlayLayout.setProgress(voice.getPercent());
        }
    }


    public void onVoiceVolume(MsgVoice voice, double data) {
        if (mPlayLayout != null) {
            mPlayLayout.setPreviewVolume((int) data);
            if (!mPlayLayout.isPlaying()) {
                voice.setPlay(true);
                mPlayLayout.setVoice(voice);
            }
        }
    }

    /** 播放声音 */
    public void playVoice(final MsgVoice voice) {
        if (mPlayLayout == null) {
            return;
        }

        mPlayLayout.post(new Runnable() {
            @Override
            public void run() {
                showVoice(voice);
            }
        });
    }


    /**
     * The voice is kept in voiceMessage and submitted by fillCalendarParams. The play button
     * clears it and hides the voice view.
     */
    private void showVoice(final MsgVoice voice) {
        if (mPlayLayout == null) {
            return;
        }
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        voiceMessage = voice;
        mPlayLayout.setVoice(voice);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(43914);
                ((CalendarRecordBaseActivity) getActivity()).onRecordSelected(voiceMessage);
                MethodBeat.o(43914);
            }

            @Override
            public void onPlayButtonClick(View view) {
                MethodBeat.i(43915);
                mPlayLayout.setVoice(null);
                mVoiceCompleteView.setVisibility(View.GONE);
                voiceMessage = null;
                ((CalendarRecordBaseActivity) getActivity()).deleteVoice();
                MethodBeat.o(43915);
            }

            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

    }

    protected void playRippleView(View rippleUpView) {
        if (rippleUpView != null) {
            View rippleView = rippleUpView.findViewById(R.id.ripple_view);
            if (rippleView != null && rippleView instanceof RippleView) {
                ((RippleView) rippleView).start();
            }
        }
    }

    public void setScrollVisible(boolean isFullScreen) {
        if (observableScrollView != null) {
            observableScrollView.setVisibility(isFullScreen ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Opens full-screen recording on long press only when the host is a recorder activity with no
     * popup showing. Returning true consumes the click.
     */
    private boolean onRecordLongClick(View v) {
        //弹起全屏录音
        if (getActivity() != null) {
            if (getActivity() instanceof AbsRecorderAndPlayerActivity) {
                AbsRecorderAndPlayerActivity activity = (AbsRecorderAndPlayerActivity) getActivity();
                if (!activity.isPopupShowing()) {
                    /*如果弹起键盘则先隐藏键盘*/
                    activity.hideSoftInput();
                    full_record_layout.setVisibility(View.VISIBLE);
                    full_record_view.setMode(1);
                    return true;
                }
            }
        }
        return false;
    }

    private void initEmptyState() {
    }
}
