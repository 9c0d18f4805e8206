package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarFinishActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarRecordBaseActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarJsonEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.activity.SingleCrossContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.View.RippleView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;

public class CalendarReplyBaseFragment extends AbsCalendarFragment implements EmotionReplyFragment.EmotionClickListener, PictureChoicePreviewFragment.PictureChoiceListener, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {
    protected String userId;
    protected String sourceUserId;
    protected String calendarId;
    protected long startTime;
    protected String replyUid;
    protected String replyUserName;
    protected String replyId;
    protected boolean multiMode;
    @BindView(R.id.root_layout)
    AutoHeightLayout mKeyboardLayout;
    @BindView(R.id.calendar_reply_edittext)
    MsgReplyEditText mEditText;
    @BindView(R.id.calendar_bar_fragment_container)
    View mBottomLayout;
    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    @BindView(R.id.calendar_reply_bar)
    View mReplyBar;
    @BindView(R.id.bottom_opt_menu)
    View mBottomControlBtn;
    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;
    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView;
    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;
    @BindView(R.id.calendar_emotion_icon)
    ImageView emotionIcon;
    @BindView(R.id.calendar_emotion_icon_txt)
    TextView emotionIconTxt;
    @BindView(R.id.tv_pick_image_count)
    TextView mImageCountTv;
    @BindView(R.id.rl_location_request)
    View locationRequest;

    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;    /**
     * 完全替换为抵拉的录音控制    *
     */
    @BindView(R.id.full_record_view)
    FullDragViewModify full_record_view;

    @BindView(R.id.btn_recorder)
    TextView recordStartButton;

    @BindView(R.id.calendar_input_choose_emotion)
    View calendar_input_choose_emotion;

    @BindView(R.id.calendar_input_choose_at)
    View calendar_input_choose_at;

    @BindView(R.id.calendar_input_choose_image)
    View calendar_input_choose_image;

    @BindView(R.id.calendar_input_choose_location)
    View calendar_input_choose_location;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_location_check_pic)
    ImageView iv_location_check_pic;
    @BindView(R.id.iv_location_close)
    ImageView iv_location_close;
    @BindView(R.id.bottom_bar)
    InterceptLongClickRelativeLayout bottom_bar;
    EmotionReplyFragment emotionFragment;

    PictureChoicePreviewFragment picturePreviewFragment;
    int imageCount;
    AlbumGroup albumSelection;

    AlbumHelper albumHelper;
    ReplyListener replyListener;
    private Bundle locationBundle;
    MsgVoice currentVoice;
    private OfficeLocation location;
    /**
     * When true, the saved draft survives onDestroyView. It is cleared only after a
     * CalendarJsonEvent arrives or discardDraft is called.
     */
    boolean keepDraft = true;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(44975);
        super.onAttach(activity);
        // The listener is optional. Every callback below checks for null, so a host that does not
        // implement ReplyListener still works and just gets no updates.
        if (activity instanceof ReplyListener) {
            this.replyListener = (ReplyListener) activity;
        }
        MethodBeat.o(44975);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44976);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // Reset on every create so a CalendarJsonEvent seen by an earlier instance does not leave
        // this one discarding drafts.
        keepDraft = true;
        if (getArguments() != null) {
            this.userId = getArguments().getString("key_user_id");
            this.sourceUserId = getArguments().getString("key_source_user_id");
            this.calendarId = getArguments().getString("key_calendar_id");
            // Falls back to 0 when the key is absent.
            this.startTime = getArguments().getLong("key_start_time");
            this.replyUid = getArguments().getString("key_calendar_reply_uid");
            this.replyUserName = getArguments().getString("key_calendar_reply_user_name");
            this.replyId = getArguments().getString("key_calendar_reply_id");
            // Chooses the cross-group contact chooser in openAtContactChooser. A missing key gives
            // false.
            this.multiMode = getArguments().getBoolean("key_multi");
        }
        MethodBeat.o(44976);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(44977);
        super.onViewCreated(view, savedInstanceState);
        initViews();
        MethodBeat.o(44977);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44978);
        super.onActivityCreated(savedInstanceState);
        // The helper is attached to the child fragment manager, so it must wait until the fragment
        // is attached. resetInput and updateImageCount run after it because the bound views from
        // initViews already exist by then.
        this.albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        this.albumHelper.setListener(this);
        resetInput();
        updateImageCount(0);
        MethodBeat.o(44978);
    }

    @Override
    public void onResume() {
        MethodBeat.i(44979);
        super.onResume();
        // The 400 ms delay gives the window time to take focus before the keyboard is requested.
        // An immediate request can be ignored.
        KeyboardUtils.showSoftInput(mEditText, 400L);
        MethodBeat.o(44979);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(44980);
        // Drafts are handled only for a plain reply. A reply to a specific user starts from a
        // generated @ prefix, so its text is neither saved nor cleared.
        if (TextUtils.isEmpty(replyUid)) {
            clearDraftIfNeeded();
        }
        super.onDestroyView();
        // Registered in onCreate but unregistered here. A view recreated without a new onCreate
        // would stop receiving events.
        EventBusUtil.unregister(this);
        MethodBeat.o(44980);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(44981);
        super.onDetach();
        this.replyListener = null;
        MethodBeat.o(44981);
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8n;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    private void initViews() {
        MethodBeat.i(44982);
        this.mKeyboardLayout.setOnResizeListener(this);
        this.mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        // The auto view (emotion panel area) takes the last known keyboard height, so switching
        // between keyboard and panel does not make the layout jump.
        this.mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight());
        this.mKeyboardLayout.hideAutoView();
        this.mKeyboardLayout.setAutoViewUIListener(this);
        this.mPicturePreviewLayout.setVisibility(View.GONE);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(44652);
                if (replyListener != null) {
                    replyListener.onReplyTextChanged(s);
                }
                MethodBeat.o(44652);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Typing the @ trigger in the text opens the same chooser as the @ button.
        mEditText.setAtListener(this::openAtContactChooser);
        // 完成日程页面隐藏定位与录音入口
        if (getActivity() instanceof CalendarFinishActivity) {
            this.calendar_input_choose_location.setVisibility(View.GONE);
            this.recordStartButton.setVisibility(View.GONE);
        }

        bottom_bar.setCustomerLongClickListener(view -> onBottomBarLongClick(view));
        full_record_view.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragStart() {
                MethodBeat.i(44453);
                // Recording is driven by the host activity. A host that is not an
                // AbsRecorderAndPlayerActivity ignores drag gestures.
                if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    //这个视图是全屏的视图
                    ((AbsRecorderAndPlayerActivity) getActivity()).recordVoice(CalendarReplyBaseFragment.this.full_record_view, true);
                }
                MethodBeat.o(44453);
            }

            @Override
            public void onDragCancel() {
                MethodBeat.i(44454);
                if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    ((AbsRecorderAndPlayerActivity) getActivity()).onRecordPause();
                }
                MethodBeat.o(44454);
            }

            @Override
            public void onDragTap() {

            }

            @Override
            public void onRevokeChanged(boolean revoking) {
                MethodBeat.i(44455);
                if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
                    ((AbsRecorderAndPlayerActivity) getActivity()).setPopupMode(revoking);
                }
                MethodBeat.o(44455);
            }
        });
        MethodBeat.o(44982);
    }

    public void resetInput() {
        MethodBeat.i(44983);
        // Clearing first means the @ prefix or the restored draft replaces the text instead of
        // being appended to it.
        mEditText.setText(null);
        if (!TextUtils.isEmpty(replyUid)) {
            // The @ listener is detached while "@uid:" is inserted. Otherwise the inserted @ would
            // open the contact chooser.
            mEditText.setAtListener(null);
            EditTextUtils.restoreMentions(gid, "@" + replyUid + ":", mEditText);
            mEditText.setSelection(mEditText.length());
            mEditText.setAtListener(this::openAtContactChooser);
        } else {
            // Without a reply target, the text comes from the saved draft stored under the gid
            // with the "CalendarReply" tag.
            EditTextUtils.previewDraft(mEditText, gid, 0, "CalendarReply");
        }
        // Puts the cursor after the restored text. When there is a reply target, this repeats the
        // selection set above.
        mEditText.setSelection(mEditText.length());
        if (replyListener != null) {
            // Reports zero images because input is reset, even if an album selection is still
            // held.
            replyListener.onImageCountChanged(0);
        }
        MethodBeat.o(44983);
    }

    @OnClick(R.id.btn_recorder)
    public void onRecoder() {
        MethodBeat.i(44984);
        if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {//点击直接全屏情况。非自己进入全屏
            ((AbsRecorderAndPlayerActivity) getActivity()).prepareRecord();
        }

        // Mode 1 is the same value the long press on the bottom bar uses, so both entry points
        // show the full-screen recorder alike.
        full_record_layout.setVisibility(View.VISIBLE);
        full_record_view.setMode(1);
        MethodBeat.o(44984);
    }

    @OnClick(R.id.calendar_input_choose_image)
    public void onImageClick() {
        MethodBeat.i(44985);
        openMediaChooser();
        MethodBeat.o(44985);
    }

    @OnClick(R.id.calendar_input_choose_emotion)
    public void onEmotionClick() {
        MethodBeat.i(44986);
        toggleEmotionPanel();
        MethodBeat.o(44986);
    }

    @OnClick(R.id.calendar_input_choose_at)
    public void onAtClick() {
        MethodBeat.i(44987);
        openAtContactChooser();
        MethodBeat.o(44987);
    }

    @OnClick(R.id.calendar_input_choose_location)
    public void onLocationClick() {
        MethodBeat.i(44988);
        openLocationPicker();
        MethodBeat.o(44988);
    }

    @OnClick(R.id.tv_reset_location)
    public void onResetLocation() {
        MethodBeat.i(44989);
        openLocationPicker();
        MethodBeat.o(44989);
    }

    @OnClick(R.id.iv_location_close)
    public void onLocationClose() {
        MethodBeat.i(44990);
        // Dropping the bundle makes the next openLocationPicker open an empty map instead of the
        // old place.
        locationBundle = null;
        location = null;
        tv_address.setText("所在位置");
        tv_address.setTextColor(getResources().getColor(R.color.nl));
        iv_location_check_pic.setImageResource(R.drawable.a3a);
        iv_location_close.setVisibility(View.INVISIBLE);
        locationRequest.setVisibility(View.GONE);
        // Removes the right margin that made room for the close icon, which is now hidden.
        setAddressMargin(0);
        if (replyListener != null) {
            // location is null at this point, so the listener learns the location was removed.
            replyListener.onLocationChanged(location);
        }
        MethodBeat.o(44990);
    }

    @Override
    public void onReady(String parent, AlbumGroup result) {
        MethodBeat.i(44991);
        this.albumSelection = result;
        // The count comes from the chooser result, so updateImageCount and the listener both show
        // the same number.
        this.imageCount = result.getAlbumCount();
        updatePicturePreviewFragment(this.albumSelection);
        refreshPicturePreview();
        updateImageCount(this.imageCount);
        if (replyListener != null) {
            replyListener.onImageCountChanged(this.imageCount);
        }
        MethodBeat.o(44991);
    }

    @Override
    public void onAddPictureClick() {
        MethodBeat.i(44992);
        hidePicturePreview();
        MethodBeat.o(44992);
    }

    @Override
    public void showTaskList(LocalPhoto item) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onAutoViewShow() {
        MethodBeat.i(44993);
        refreshPicturePreview();
        hideEmotionPanel();
        MethodBeat.o(44993);
    }

    @Override
    public void onAutoViewHide() {
        MethodBeat.i(44994);
        MethodBeat.o(44994);
    }

    @Override
    public void onPictureCountChanged(int imageCount) {
        MethodBeat.i(44995);
        if (this.albumSelection != null) {
            // Copies the preview's current list back into the selection, so removing an image
            // there is reflected the next time the chooser opens.
            this.albumSelection.setAlbums(this.picturePreviewFragment.getAlbums());
        }
        this.imageCount = imageCount;
        if (replyListener != null) {
            replyListener.onImageCountChanged(imageCount);
        }
        updateImageCount(this.imageCount);
        refreshPicturePreview();
        MethodBeat.o(44995);
    }

    @Override
    public void onEmotionClick(String code) {
        MethodBeat.i(44996);
        mEditText.appendEmotion(code);
        MethodBeat.o(44996);
    }

    @Override
    public void onHeadFull(int keyboardHeight) {
        MethodBeat.i(44997);
        // Posted so the panels are hidden after the layout has applied the keyboard resize, not
        // partway through it.
        mKeyboardLayout.post(this::handleKeyboardShown);
        MethodBeat.o(44997);
    }

    private void handleKeyboardShown() {
        MethodBeat.i(45034);
        hidePicturePreview();
        hideEmotionPanel();
        updateEmotionIcon(true);
        MethodBeat.o(45034);
    }

    @Override
    public void onNeitherFull(int keyboardHeight) {

    }

    @Override
    public void onTailFull(int keyboardOffset) {
        MethodBeat.i(44998);
        if (mKeyboardLayout != null) {
            // Posted so the keyboard-visible check in refreshPicturePreview sees the state after
            // the keyboard has gone.
            mKeyboardLayout.post(this::refreshPicturePreview);
        }
        MethodBeat.o(44998);
    }

    public void openAtContactChooser() {
        MethodBeat.i(44999);
        if (multiMode) {
            // Both choosers use the sign "CALENDAR_CHOOSE_AT". The result arrives through
            // onEventMainThread(ContactSelection) and only that sign is accepted.
            SingleCrossContactChoiceMainActivity.SingleCrossContactBuilder builder = new SingleCrossContactChoiceMainActivity.SingleCrossContactBuilder(getActivity());
            builder.setGid(gid);
            builder.setTitle(R.string.c5n, new Object[0]).setCalendarId(this.calendarId).setSourceUserId(this.sourceUserId).setSign("CALENDAR_CHOOSE_AT").setChoiceMode(1).setActivityClass(SingleCrossContactChoiceMainActivity.class);
            builder.start();
        } else {
            SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
            builder.setGid(gid);
            builder.setChoiceMode(0).setToolBarTitleRes(R.string.aod).setShowChatGroup(false).setShowCrossGroup(false).setEventBusFlag("CALENDAR_CHOOSE_AT").setShowViewerWithSearch(false).setActivityClass(SingleContactChoiceMainActivity.class);
            builder.start();
        }
        MethodBeat.o(44999);
    }

    public void openLocationPicker() {
        MethodBeat.i(45000);
        if (locationBundle != null) {
            CommonShowMapActivity.CommonMapIntentBuilder b = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
            // The sign is this fragment's identity string. onEventMainThread(LocationInfo) accepts
            // only results carrying this sign, so other open pickers do not change this fragment.
            b.setSignExtra(IdentityUtils.identityString(this));
            b.setActivityClass(CommonShowMapActivity.class);
            // With a location already chosen, the map opens on it, so resetting the location
            // starts from the current place.
            b.setLocationModel(locationBundle);
            b.setModuleSign(2);
            b.start();
        } else {

            CommonShowMapActivity.CommonMapIntentBuilder b = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
            b.setSignExtra(IdentityUtils.identityString(this));
            b.setActivityClass(CommonShowMapActivity.class);
            b.setModuleSign(2);
            b.start();
        }
        MethodBeat.o(45000);
    }

    private void openMediaChooser() {
        MethodBeat.i(45001);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        // The choice sign is the helper's display name, so the chooser's result comes back to this
        // fragment's AlbumHelper through onReady. At most 15 items can be chosen, and the current
        // selection is passed in so it can be edited.
        builder.setChoiceSign(albumHelper.getDisplayName()).setMaxCount(15).setMinSize(-1L)
                .setAlbumData(albumSelection).setAlbumType(0).setSortType(100)
                .setFilterType(100).setOkMenuAlways(true).setActivityClass(MediaChoiceForTaskActivity.class);
        builder.start();
        mKeyboardLayout.hideAutoView();
        MethodBeat.o(45001);
    }

    /**
     * Created lazily on first use. The null check stops a second transaction from replacing the
     * container again.
     */
    protected void ensureEmotionFragment() {
        MethodBeat.i(45002);
        if (emotionFragment == null) {
            emotionFragment = new EmotionReplyFragment.FragmentBuilder().setFromType(4).build();
            emotionFragment.setListener(this);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.calendar_bar_fragment_container, emotionFragment)
                    .commit();
        }
        MethodBeat.o(45002);
    }

    private void updatePicturePreviewFragment(AlbumGroup selection) {
        MethodBeat.i(45003);
        if (picturePreviewFragment == null) {
            // No preview fragment is created for an empty selection. Until one exists, the preview
            // helpers below return early.
            if (selection != null && selection.getAlbumCount() > 0) {
                this.picturePreviewFragment = PictureChoicePreviewFragment.newInstance(selection);
            } else {
                MethodBeat.o(45003);
                return;
            }
            this.picturePreviewFragment.setListener(this);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.picture_choice_preview_fragment_container, this.picturePreviewFragment)
                    .commitAllowingStateLoss();
        } else {
            this.picturePreviewFragment.updateAlbum(selection);
        }
        MethodBeat.o(45003);
    }

    private boolean shouldShowPicturePreview() {
        MethodBeat.i(45004);
        // A negative picture count seems to mean the preview does not know its count yet, so the
        // image count held here decides. For example, -1 with imageCount 3 shows the preview, and
        // 0 never does.
        boolean result = picturePreviewFragment.getPictureCount() > 0 || picturePreviewFragment.getPictureCount() < 0 && imageCount > 0;
        MethodBeat.o(45004);
        return result;
    }

    private void refreshPicturePreview() {
        MethodBeat.i(45005);
        if (picturePreviewFragment == null) {
            MethodBeat.o(45005);
            return;
        }
        // The preview never shows over an open keyboard. onKeyboardHide calls this again once the
        // keyboard has gone.
        if (mKeyboardLayout == null || mKeyboardLayout.isKeyboardVisible()) {
            MethodBeat.o(45005);
            return;
        }
        if (shouldShowPicturePreview()) {
            // Posted, and checked again in showPicturePreview, because the emotion panel may open
            // before the post runs.
            mPicturePreviewLayout.post(this::showPicturePreview);
        } else {
            mPicturePreviewLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(45005);
    }

    private void showPicturePreview() {
        MethodBeat.i(45033);
        if (mKeyboardLayout == null || mKeyboardLayout.isAutoViewShown()) {
            MethodBeat.o(45033);
            return;
        }
        mPicturePreviewLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45033);
    }

    private void hidePicturePreview() {
        MethodBeat.i(45006);
        if (picturePreviewFragment == null) {
            MethodBeat.o(45006);
            return;
        }
        mPicturePreviewLayout.setVisibility(View.GONE);
        MethodBeat.o(45006);
    }

    private void toggleEmotionPanel() {
        MethodBeat.i(45007);
        // With the keyboard up or nothing open, the emotion panel opens. When the panel is already
        // shown, the keyboard comes back. The icon always offers the other choice.
        if (mKeyboardLayout.isKeyboardVisible()) {
            showEmotionPanel();
            updateEmotionIcon(false);
        } else if (mKeyboardLayout.isAutoViewShown()) {
            showKeyboard();
            updateEmotionIcon(true);
        } else {
            showEmotionPanel();
            updateEmotionIcon(false);
        }
        MethodBeat.o(45007);
    }

    private void updateEmotionIcon(boolean keyboardIconVisible) {
        MethodBeat.i(45008);
        emotionIcon.setImageResource(keyboardIconVisible ? R.mipmap.tq : R.drawable.abk);
        emotionIconTxt.setText(keyboardIconVisible ? getResources().getString(R.string.yp) : getResources().getString(R.string.ym));
        MethodBeat.o(45008);
    }

    private void setAddressMargin(int margin) {
        MethodBeat.i(45009);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_address.getLayoutParams();
        params.rightMargin = DisplayUtil.dipToPx(getActivity(), margin);
        tv_address.setLayoutParams(params);
        MethodBeat.o(45009);
    }

    private void hideKeyboardPanel() {
        MethodBeat.i(45010);
        if (mKeyboardLayout.isKeyboardVisible()) {
            // Stops the layout from collapsing the auto view when the keyboard goes down. Without
            // this, the panel about to be shown would be hidden at once.
            mKeyboardLayout.setAutoHideWhenKeyboardHide(false);
            KeyboardUtils.hideSoftInput(mEditText);
        }
        mKeyboardLayout.showAutoView();
        MethodBeat.o(45010);
    }

    private void showEmotionPanel() {
        MethodBeat.i(45011);
        hideKeyboardPanel();
        ensureEmotionFragment();
        this.emotionFragment.setReplyVisibility(View.VISIBLE);
        MethodBeat.o(45011);
    }

    private void hideEmotionPanel() {
        MethodBeat.i(45012);
        if (emotionFragment != null) {
            emotionFragment.setReplyVisibility(View.GONE);
        }
        MethodBeat.o(45012);
    }

    private void showKeyboard() {
        MethodBeat.i(45013);
        KeyboardUtils.showSoftInput(mEditText, 0L);
        MethodBeat.o(45013);
    }

    private void updateImageCount(int count) {
        MethodBeat.i(45014);
        if (count > 0) {
            mImageCountTv.setVisibility(View.VISIBLE);
            mImageCountTv.setText(String.valueOf(count));
        } else {
            mImageCountTv.setVisibility(View.GONE);
        }
        MethodBeat.o(45014);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(45015);
        if (ContactSelection.matchesSign("CALENDAR_CHOOSE_AT", selection)) {
            EditTextUtils.insertContactsMentions(selection, this.mEditText);
        }
        MethodBeat.o(45015);
    }

    public void onEventMainThread(LocationInfo info) {
        MethodBeat.i(45016);
        // Only results for a picker opened by this fragment are applied. The coordinates arrive as
        // strings, and parseDouble throws on text that is not a number.
        if (info.sign.equals(IdentityUtils.identityString(this))) {
            location = new OfficeLocation(Double.parseDouble(info.latitude), Double.parseDouble(info.longitude), info.name, info.mid, info.address);
            tv_address.setText(location.getLocation());
            iv_location_close.setVisibility(View.VISIBLE);
            tv_address.setTextColor(getResources().getColor(R.color.e4));
            setAddressMargin(10);
            iv_location_check_pic.setImageResource(R.drawable.a3_);
            locationRequest.setVisibility(View.VISIBLE);
            // Kept so that reopening the picker can start from this location.
            locationBundle = new Bundle();
            locationBundle.putString("longitude", info.longitude);
            locationBundle.putString("latitude", info.latitude);
            locationBundle.putString("address", info.address);
            locationBundle.putString("name", info.name);
            locationBundle.putString("pic", info.pic);
            locationBundle.putString("mid", info.mid);
            if (replyListener != null) {
                replyListener.onLocationChanged(location);
            }
        }
        MethodBeat.o(45016);
    }

    public void onEventMainThread(CalendarJsonEvent event) {
        // Any CalendarJsonEvent marks the draft for clearing when the view is destroyed.
        if (event != null) {
            keepDraft = false;
        }
    }

    @Override
    public void onPause() {
        MethodBeat.i(45017);
        super.onPause();
        // Saved on every pause, not only at exit, so text survives when the process is killed in
        // the background. Replies to a user are skipped to match resetInput.
        if (TextUtils.isEmpty(replyUid)) {
            saveDraft();
        }
        MethodBeat.o(45017);
    }

    public void saveDraft() {
        MethodBeat.i(45018);
        EditTextUtils.saveDraft(mEditText, gid, getActivity());
        MethodBeat.o(45018);
    }

    public void clearDraftIfNeeded() {
        MethodBeat.i(45019);
        if (!keepDraft) {
            EditTextUtils.clearDraft();
        }
        MethodBeat.o(45019);
    }

    public void discardDraft() {
        MethodBeat.i(45020);
        keepDraft = false;
        EditTextUtils.clearDraft();
        MethodBeat.o(45020);
    }

    public AlbumGroup getAlbumSelection() {
        return albumSelection;
    }

    public String getFormattedReplyText() {
        MethodBeat.i(45021);
        if (mEditText == null) {
            MethodBeat.o(45021);
            return null;
        }
        String result = mEditText.getIDandTextForReply();
        // Multi-line text becomes one <p> per line, and blank or whitespace-only lines are
        // dropped. For example, "a\n\nb" gives "<p>a</p><p>b</p>". Single-line text stays
        // unwrapped.
        if (result.contains("\n")) {
            String[] array = result.split("\n");
            result = "";
            for (String str : array) {
                if (!TextUtils.isEmpty(str.trim())) {
                    result += "<p>" + str + "</p>";
                }
            }
        }
        // Links are added after wrapping, so it runs on the final HTML in both cases.
        result = WebUtils.linkifyHtml(result);
        MethodBeat.o(45021);
        return result;
    }

    public String getMessageText() {
        MethodBeat.i(45022);
        String result = mEditText != null ? mEditText.getMessageText() : null;
        MethodBeat.o(45022);
        return result;
    }

    public OfficeLocation getLocation() {
        return location;
    }

    public MsgVoice getCurrentVoice() {
        return currentVoice;
    }

    public void showRecorderView(View recorder, boolean show) {
        MethodBeat.i(45023);
        // Skipped while the activity is finishing, so no views are added to a window that is going
        // away.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(45023);
            return;
        }
        // The layout holds at most one recorder view. It is emptied before adding, and when show
        // is false it stays empty.
        mRecorderLayout.removeAllViews();
        if (show) {
            mRecorderLayout.addView(recorder, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBottomControlBtn.setVisibility(View.GONE);
            playRippleEffect(recorder);
        } else {
            mBottomControlBtn.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(45023);
    }

    public void onVoiceSelected(MsgVoice voice) {
    }

    public void onVoiceDeselected(MsgVoice voice) {
    }

    public void onVoiceRemoved(MsgVoice voice) {
    }

    public void stopVoicePlayback(boolean deselect) {
        MethodBeat.i(45024);
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.showStopped(true);
        }
        MethodBeat.o(45024);
    }

    public void onVoicePlayStateChanged(MsgVoice voice, boolean play) {
        MethodBeat.i(45025);
        if (mPlayLayout != null) {
            if (play) {
                mPlayLayout.showPlaying();
            } else {
                mPlayLayout.showStopped(true);
            }
        }
        MethodBeat.o(45025);
    }

    public void onVoiceProgressChanged(MsgVoice voice, int percent) {
        MethodBeat.i(45026);
        if (mPlayLayout != null) {
            // Uses the voice's own percent. The percent argument is not read.
            mPlayLayout.setProgress(voice.getPercent());
        }
        MethodBeat.o(45026);
    }

    public void onVoiceVolumeChanged(MsgVoice voice, double volume) {
        MethodBeat.i(45027);
        if (mPlayLayout != null) {
            mPlayLayout.setPreviewVolume((int) volume);
            // While not playing, the volume update also binds the voice, marked playing, so the
            // preview displays it.
            if (!mPlayLayout.isPlaying()) {
                voice.setPlay(true);
                mPlayLayout.setVoice(voice);
            }
        }
        MethodBeat.o(45027);
    }

    public void playVoice(final MsgVoice voice) {
        MethodBeat.i(45028);
        if (mPlayLayout == null) {
            MethodBeat.o(45028);
            return;
        }
        // Posted so the binding runs on the UI thread after any pending layout of the play view.
        mPlayLayout.post(() -> bindVoice(voice));
        MethodBeat.o(45028);
    }

    private void bindVoice(MsgVoice voice) {
        MethodBeat.i(45032);
        if (mPlayLayout == null) {
            MethodBeat.o(45032);
            return;
        }
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        currentVoice = voice;
        mPlayLayout.setVoice(voice);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(44549);
                ((CalendarRecordBaseActivity) getActivity()).onRecordSelected(currentVoice);
                MethodBeat.o(44549);
            }

            @Override
            public void onPlayButtonClick(View view) {
                MethodBeat.i(44550);
                // This button removes the recording, not plays it. The view, the held voice and
                // the host's record are all cleared together.
                mPlayLayout.setVoice(null);
                mVoiceCompleteView.setVisibility(View.GONE);
                currentVoice = null;
                ((CalendarRecordBaseActivity) getActivity()).deleteVoice();
                if (replyListener != null) {
                    // An empty text change is sent so the host re-checks what can be sent after
                    // the voice is removed.
                    replyListener.onReplyTextChanged("");
                }
                MethodBeat.o(44550);
            }

            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        if (replyListener != null) {
            replyListener.onReplyTextChanged("");
        }
        MethodBeat.o(45032);
    }

    protected void playRippleEffect(View recorder) {
        MethodBeat.i(45029);
        if (recorder != null) {
            View v = recorder.findViewById(R.id.ripple_view);
            if (v != null && v instanceof RippleView) {
                ((RippleView) v).start();
            }
        }
        MethodBeat.o(45029);
    }

    public void setEditTextHidden(boolean hidden) {
        MethodBeat.i(45030);
        if (mEditText != null) {
            mEditText.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
        MethodBeat.o(45030);
    }

    private boolean onBottomBarLongClick(View v) {
        MethodBeat.i(45031);
        if (getActivity() != null && getActivity() instanceof AbsRecorderAndPlayerActivity) {
            AbsRecorderAndPlayerActivity absRecorderAndPlayerActivity = (AbsRecorderAndPlayerActivity) getActivity();
            // A long press starts recording only while the host shows no popup. Returning false
            // otherwise lets the bar handle the press normally.
            if (!absRecorderAndPlayerActivity.isPopupShowing()) {
                absRecorderAndPlayerActivity.prepareRecord();
                full_record_layout.setVisibility(View.VISIBLE);
                full_record_view.setMode(1);
                MethodBeat.o(45031);
                return true;
            }
        }
        MethodBeat.o(45031);
        return false;
    }

    public void onReplyAction(int action, String text) {

    }

    @Override
    public void onEmotionManageClick(View v) {
    }


    public interface ReplyListener {
        void onReplyTextChanged(CharSequence text);

        void onImageCountChanged(int imageCount);

        void onLocationChanged(OfficeLocation latLng);
    }

    public static class ReplyArgsBuilder {
        private String gid;
        private String userId;
        private String sourceUserId;
        private String calendarId;
        private long startTime;
        private String replyUid;
        private String replyUserName;
        private String replyId;
        private boolean multi;


        public ReplyArgsBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public ReplyArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ReplyArgsBuilder setSourceUserId(String sourceUserId) {
            this.sourceUserId = sourceUserId;
            return this;
        }

        public ReplyArgsBuilder setCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public ReplyArgsBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ReplyArgsBuilder setReplyUid(String replyUid) {
            this.replyUid = replyUid;
            return this;
        }

        public ReplyArgsBuilder setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
            return this;
        }

        public ReplyArgsBuilder setReplyId(String replyId) {
            this.replyId = replyId;
            return this;
        }

        public ReplyArgsBuilder setMulti(boolean multi) {
            this.multi = multi;
            return this;
        }

        public Bundle toBundle() {
            MethodBeat.i(45157);
            Bundle bundle = new Bundle();
            // The fragment shown here never reads "key_gid". gid is used as an inherited field, so
            // it is presumably read by the parent class.
            bundle.putString("key_gid", gid);
            bundle.putString("key_user_id", userId);
            bundle.putString("key_source_user_id", sourceUserId);
            bundle.putString("key_calendar_id", calendarId);
            bundle.putLong("key_start_time", startTime);
            bundle.putString("key_calendar_reply_uid", replyUid);
            bundle.putString("key_calendar_reply_user_name", replyUserName);
            bundle.putString("key_calendar_reply_id", replyId);
            bundle.putBoolean("key_multi", multi);
            MethodBeat.o(45157);
            return bundle;
        }

        /**
         * Builds a fragment of any subclass with these arguments. The subclass needs a public
         * no-argument constructor, and on failure the trace is printed and null is returned.
         */
        public final <T extends CalendarReplyBaseFragment> T newFragment(Class<T> cls) {
            MethodBeat.i(45158);
            T fragment = null;
            try {
                fragment = cls.newInstance();
                fragment.setArguments(toBundle());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            MethodBeat.o(45158);
            return fragment;
        }
    }
}
