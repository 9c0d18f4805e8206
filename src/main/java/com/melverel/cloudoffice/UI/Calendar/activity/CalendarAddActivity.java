package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarAddFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarInputFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CalendarEventAddView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarCreateResult;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarDraftManager;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a calendar event; the form lives in a CalendarAddFragment, and this activity
 * drives submit, media upload, draft handling and voice callbacks.
 */
public class CalendarAddActivity extends CalendarRecordBaseActivity implements CalendarEventAddView, BatchUploader.Listener {
    private CalendarAddFragment addFragment;

    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator pagerSlidingIndicator;

    private boolean autoSave = true;
    /**
     * Set when a submit starts and cleared on failure or after the delayed finish, so a second tap
     * on the confirm item cannot start a parallel save.
     */
    private boolean submitting = false;
    protected LoadDialog loadDialog;
    /**
     * Draft key taken from the passed user; it stays null when no user extra is given or after
     * recreation, and the draft is then deleted under a null key.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42832);
        super.onCreate(savedInstanceState);
        // flagUnused is set before any intent extras are read, ahead of the rest of setup.
        flagUnused = true;
        this.setTitle("");
        boolean showLogic = false;

        // Only a fresh start builds the fragment from intent extras; after recreation the fragment
        // manager has already restored it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            CloudContact user = getIntent().getParcelableExtra("key_user_id");
            ScheduleTypeList pickedType = getIntent().getParcelableExtra("key_calendar_type");
            CalendarDay data = getIntent().getParcelableExtra("key_selected_date");
            // A missing start or end time arrives as 0, and it is passed to the builder unchanged.
            long startTime = getIntent().getLongExtra("key_start_time", 0);
            long endTime = getIntent().getLongExtra("key_end_time", 0);
            ArrayList<CalendarEvent3.CalendarUser> inviteUserList = getIntent().getParcelableArrayListExtra("key_invite_user_list");
            ArrayList<CalendarEvent3.CalendarUser> followUserList = getIntent().getParcelableArrayListExtra("key_follow_user_list");
            ArrayList<LocalPhoto> designateLimitList = getIntent().getParcelableArrayListExtra("key_album_user_list");
            CalendarInputFragment.ArgsBuilder builder = new CalendarInputFragment.ArgsBuilder();
            builder.setGid(gid).setCalendarType(pickedType);
            builder.setSelectedDate(data);
            builder.setStartTime(startTime);
            builder.setEndTime(endTime);
            builder.setLunar(getIntent().getBooleanExtra("key_time_lunar", false));
            builder.setWholeDayFlag(getIntent().getBooleanExtra("key_whole_day", false));
            builder.setRemindChoice((RemindChoice) getIntent().getParcelableExtra("key_remind_choice"));
            builder.setRepeatChoice((RepeatRule) getIntent().getParcelableExtra("key_repeat_choice"));
            builder.setLocationList(getIntent().getParcelableArrayListExtra("key_location_list"));
            boolean isMulti = getIntent().getBooleanExtra("key_multi", false);
            builder.setMulti(isMulti);
            if (user != null) {
                key = user.getUserId();
                builder.setUserId(user.getUserId());
                builder.setUserName(user.getUserName());
            }
            // The user lists are set only when present, so the builder keeps its own defaults for
            // absent extras.
            if (inviteUserList != null) builder.setInviteUsers(inviteUserList);
            if (followUserList != null) builder.setFollowUsers(followUserList);
            if (designateLimitList != null) builder.setAlbumUsers(designateLimitList);
            addFragment = builder.createFragment(CalendarAddFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, addFragment).commit();
            // On a fresh start the indicator selects position 1 for multi mode and 0 otherwise;
            // after recreation it always resets to 0.
            showLogic = isMulti;
        } else {
            addFragment = (CalendarAddFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        pagerSlidingIndicator.setSelection(showLogic ? 1 : 0);
        pagerSlidingIndicator.setOnIndicatorItemClickListener(new PagerSlidingIndicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onIndicatorItemClick(int position) {
                MethodBeat.i(42994);
                if (addFragment != null) {
                    // Indicator clicks go to the fragment, which decides whether the click is
                    // accepted; with no fragment the click is accepted.
                    boolean color = addFragment.setImageCount(position);
                    MethodBeat.o(42994);
                    return color;
                }
                MethodBeat.o(42994);
                return true;
            }
        });

        // The indicator is only shown for users with more than one group or a special group
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no current user, or only one group and no special group, the indicator is hidden
        // entirely.
        if (accountManager2 == null || (accountManager2.getGroups().size() <= 1 && !TgroupManager.getInstance().hasSpecialTgroup())) {
            pagerSlidingIndicator.setVisibility(View.GONE);
        } else {
            setTitle("");
            pagerSlidingIndicator.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(42832);
    }

    public PagerSlidingIndicator getPagerSlidingIndicator() {
        return pagerSlidingIndicator;
    }

    @Override
    public void showLoading(String data) {
        MethodBeat.i(42833);
        showLoadDialog(null);
        MethodBeat.o(42833);
    }

    @Override
    public void onSuccess(CalendarCreateResult state) {
        MethodBeat.i(42834);
        autoSave = false;
        hideEmptyView();
        ToastUtils.showResString(this, R.string.zz);
        CalendarChangeEvent.postFinish();
        CalendarDetailWebActivity.launch(this, state.subject, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), state.calId, 0);
        final CalendarAddActivity activity = CalendarAddActivity.this;
        // submitting stays true until this delayed finish, so the confirm item stays blocked
        // during the one-second delay.
        new Handler().postDelayed(() -> activity.finishAfterSave(), 1000);
        MethodBeat.o(42834);
    }

    private void finishAfterSave() {
        MethodBeat.i(42869);
        submitting = false;
        finish();
        MethodBeat.o(42869);
    }

    @Override
    public void onFailure(CalendarCreateResult state) {
        MethodBeat.i(42835);
        submitting = false;
        hideEmptyView();
        if (state.isQuotaError()) {
            final CalendarAddActivity activity = CalendarAddActivity.this;
            new AlertDialog.Builder(this)
                    .setMessage(state.getMessage())
                    .setPositiveButton(R.string.a2m, (dialog, which) -> activity.onConfirmTypeFilter(dialog, which))
                    .setNegativeButton(R.string.a0_, (dialog, which) -> activity.onOpenSettingsClick(dialog, which))
                    .show();
        } else {
            ToastUtils.showMessage(this, gid, state.getCode(), state.getMessageRes(R.string.zl));
        }
        MethodBeat.o(42835);
    }

    private void onConfirmTypeFilter(DialogInterface dialog, int which) {
        MethodBeat.i(42868);
        CalendarTypeFilterActivity.start(this, gid, false);
        MethodBeat.o(42868);
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        MethodBeat.i(42867);
        // The negative button only closes the dialog; the form stays as it is.
        MethodBeat.o(42867);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42836);
        getMenuInflater().inflate(R.menu.v, menu);
        boolean created = super.onCreateOptionsMenu(menu);
        MethodBeat.o(42836);
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42837);
        if (item.getItemId() == R.id.calendar_add_ok) {
            // The confirm item starts the submit; super is still called for every item.
            refreshList();
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(42837);
        return selected;
    }

    @Override
    protected boolean shouldInterceptBack() {
        MethodBeat.i(42838);
        if (addFragment != null) {
            addFragment.hasPicturePreview();
        }
        MethodBeat.o(42838);
        return false;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(42839);
        if (addFragment != null) {
            addFragment.hasPicturePreview();
        }
        super.onBackPressed();
        MethodBeat.o(42839);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(42840);
        super.onPause();
        // Runs on every pause, so input typed so far is handled even if the process is later
        // killed.
        saveDraftIfNeeded();
        MethodBeat.o(42840);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42841);
        // Draft handling must run before super.onDestroy while the fragment is still reachable.
        saveOrClearDraft();
        super.onDestroy();
        MethodBeat.o(42841);
    }

    /**
     * Returns the fragment's input text, or null when there is no fragment.
     */
    private String initRecordController() {
        MethodBeat.i(42842);
        String inputText;
        if (addFragment == null) {
            MethodBeat.o(42842);
            return null;
        }
        inputText = addFragment.getInputText();
        MethodBeat.o(42842);
        return inputText;
    }

    // After a successful save the draft is dropped, otherwise it is kept
    private void saveOrClearDraft() {
        MethodBeat.i(42843);
        if (autoSave) {
            saveDraftIfNeeded();
        } else {
            clearDraft();
        }
        MethodBeat.o(42843);
    }

    /**
     * Empty or missing input deletes any stored draft instead of keeping an empty one.
     */
    private void saveDraftIfNeeded() {
        MethodBeat.i(42844);
        String inputText = initRecordController();
        if (TextUtils.isEmpty(inputText)) {
            clearDraft();
            MethodBeat.o(42844);
            return;
        }
        if (addFragment != null) {
            addFragment.updatePicturePreview();
        }
        MethodBeat.o(42844);
    }

    private void clearDraft() {
        MethodBeat.i(42845);
        // Assumes a logged-in user; getCurrentUser returning null here would throw.
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
        CalendarDraftManager.getInstance().deleteDraft(userId, gid, key);
        MethodBeat.o(42845);
    }

    /**
     * The dialog is created once and reused; it cannot be cancelled by back or an outside touch,
     * so it must be dismissed by a result callback.
     */
    private void showLoadDialog(String msgRes) {
        MethodBeat.i(42846);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCancelable(false);
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.setMessage(msgRes);
        loadDialog.show();
        MethodBeat.o(42846);
    }

    private void hideEmptyView() {
        MethodBeat.i(42847);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(42847);
    }

    /**
     * Submit entry point. It is ignored when there is no fragment, while a submit is running, or
     * when the text is empty. Media then takes one of three routes: no album saves directly, a
     * local album is uploaded first, and a cloud album has its sizes fetched first.
     */
    private void refreshList() {
        MethodBeat.i(42848);
        if (addFragment == null) {
            MethodBeat.o(42848);
            return;
        }
        if (submitting) {
            MethodBeat.o(42848);
            return;
        }
        if (TextUtils.isEmpty(addFragment.getInputText())) {
            ToastUtils.showResString(this, R.string.bv3);
            MethodBeat.o(42848);
            return;
        }
        submitting = true;
        AlbumGroup group = addFragment.getChoiceAlbum();
        if (group == null) {
            attachImagePath(null);
        } else if (group.hasLocalAlbum()) {
            List<MessageItem> list = group.toMessageItems(gid);
            startUpload(list);
        } else {
            uploadAlbum(group);
        }
        MethodBeat.o(42848);
    }

    /**
     * Final save step. imagePath is null when no media was chosen; otherwise it is the upload id
     * or the cloud path string.
     */
    private void attachImagePath(String imagePath) {
        MethodBeat.i(42849);
        if (addFragment == null) {
            MethodBeat.o(42849);
            return;
        }
        EventFormBuilder form = addFragment.openMediaChoice();
        form.setImage(imagePath);
        presenter.createEvent(gid, form);
        MethodBeat.o(42849);
    }

    @Override
    public void onItem(MessageItem data) {
        MethodBeat.i(42850);
        submitting = false;
        hideEmptyView();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            ToastUtils.showMessage(this, gid, data.getMessage(), data.getDetail());
        }
        MethodBeat.o(42850);
    }

    @Override
    public void onComplete(String accountName, String id) {
        MethodBeat.i(42851);
        hideEmptyView();
        attachImagePath(id);
        MethodBeat.o(42851);
    }

    @Override
    public void onProgress(int i, int i1) {
        MethodBeat.i(42852);
        // A single file shows a plain message; more show "i of i1", for example 2 of 5.
        showLoadDialog(i1 == 1 ? getString(R.string.bv4) : getString(R.string.bv5, i, i1));
        MethodBeat.o(42852);
    }

    private void startUpload(List<MessageItem> items) {
        MethodBeat.i(42853);
        BatchUploader batchUploader = new BatchUploader(this, items);
        batchUploader.setListener(this);
        batchUploader.start();
        MethodBeat.o(42853);
    }

    private void uploadAlbum(AlbumGroup group) {
        MethodBeat.i(42854);
        showLoadDialog(null);
        MediaSizeHelper.fetchSizeString(this, group.getCloudAlbums(), new MediaSizeHelper.StringCallback() {
            @Override
            public void onRetrieve(String imagePath) {
                MethodBeat.i(43430);
                attachImagePath(imagePath);
                MethodBeat.o(43430);
            }
        });
        MethodBeat.o(42854);
    }

    @Override
    protected void setRecordLayoutVisible(View view, boolean isVisible) {
        MethodBeat.i(42855);
        if (addFragment != null) {
            addFragment.setRecorderMode(view, isVisible);
        }
        MethodBeat.o(42855);
    }

    @Override
    protected void setPlayingState(boolean isRecording) {
        MethodBeat.i(42856);
        if (addFragment != null) {
            addFragment.stopVoicePlayback(isRecording);
        }
        MethodBeat.o(42856);
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean checked) {
        MethodBeat.i(42857);
        if (addFragment != null) {
            addFragment.onVoicePlayState(voice, checked);
        }
        MethodBeat.o(42857);
    }

    @Override
    protected void showVoice(MsgVoice voice) {
        MethodBeat.i(42858);
        if (addFragment != null) {
            addFragment.onVoiceSelected(voice);
        }
        MethodBeat.o(42858);
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
        MethodBeat.i(42859);
        if (addFragment != null) {
            addFragment.onVoiceDeleted(voice);
        }
        MethodBeat.o(42859);
    }

    @Override
    protected void onLoadError(int errorCode, String errorMessage) {
        MethodBeat.i(42860);
        if (addFragment != null) {
            addFragment.onAlbumOptionSelected(errorCode, errorMessage);
        }
        MethodBeat.o(42860);
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int position) {
        MethodBeat.i(42861);
        if (addFragment != null) {
            addFragment.onVoiceProgress(voice, position);
        }
        MethodBeat.o(42861);
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double progress) {
        MethodBeat.i(42862);
        if (addFragment != null) {
            addFragment.onVoiceVolume(voice, progress);
        }
        MethodBeat.o(42862);
    }

    @Override
    protected void bindVoice(MsgVoice voice) {
        MethodBeat.i(42863);
        if (addFragment != null) {
            addFragment.onVoiceStarted(voice);
        }
        MethodBeat.o(42863);
    }

    @Override
    protected void publishVoice(MsgVoice voice) {
        MethodBeat.i(42864);
        if (addFragment != null) {
            addFragment.playVoice(voice);
        }
        MethodBeat.o(42864);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(42865);
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
        MethodBeat.o(42865);
    }

    @Override
    protected void onRecordStateChanged(boolean isFullRecord) {
        MethodBeat.i(42866);
        if (addFragment != null) {
            addFragment.setScrollVisible(isFullRecord);
        }
        MethodBeat.o(42866);
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a76;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
