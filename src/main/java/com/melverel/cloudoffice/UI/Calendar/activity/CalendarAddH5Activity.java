package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarAddH5Fragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarInputFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.h5.CalendarH5EditorUIFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.ItemSelectView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarCreateResult;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.EventFormBuilder;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.CalendarEventAddView;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CalendarAddH5Activity extends CalendarRecordBaseActivity implements CalendarH5EditorUIFragment.RecordListener, ItemSelectView, CalendarEventAddView, View.OnLayoutChangeListener {

    @BindView(R.id.tv_this_group)
    TextView tv_this_group;

    @BindView(R.id.tv_multi_group)
    TextView tv_multi_group;

    @BindView(R.id.iv_line_this_group)
    ImageView iv_line_this_group;

    @BindView(R.id.iv_line_multi_group)
    ImageView iv_line_multi_group;

    @BindView(R.id.layout_switch_current_or_multi)
    LinearLayout layout_switch_current_or_multi;

    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;

    @BindView(R.id.lin_all)
    FrameLayout linAll;
    private String contactId;
    private CalendarAddH5Fragment addFragment;
    private int displayHeight;
    private int keyboardThreshold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42482);
        super.onCreate(savedInstanceState);
        flagUnused = true;
        displayHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // This threshold is fixed once at creation from the display height and is not recomputed
        // after rotation.
        keyboardThreshold = displayHeight / 3;
        setTitle("");
        boolean multi = false;
        // Extras are read only on a fresh start. After recreation the fragment manager has already
        // restored the fragment, so adding another one would stack a duplicate in the container.
        if (savedInstanceState == null) {
            CloudContact cc = getIntent().getParcelableExtra("key_user_id");
            ScheduleTypeList calendarType = getIntent().getParcelableExtra("key_calendar_type");
            CalendarDay selectedDate = getIntent().getParcelableExtra("key_selected_date");
            long startTime = getIntent().getLongExtra("key_start_time", 0);
            long endTime = getIntent().getLongExtra("key_end_time", 0);
            boolean includeInviteMyself = getIntent().getBooleanExtra("key_include_invite_myself", true);
            ArrayList<CalendarEvent3.CalendarUser> inviteList = getIntent().getParcelableArrayListExtra("key_invite_user_list");
            // A missing extra yields null, so an empty list is used instead; the fragment always
            // receives a non-null invite list.
            if (inviteList == null) {
                inviteList = new ArrayList<>();
            }
            // When the caller gives no invitees and has not opted out, the current user becomes
            // the only invitee. The opt-out flag defaults to true when the extra is absent.
            if (includeInviteMyself && inviteList.size() <= 0) {
                CalendarEvent3.CalendarUser user = new CalendarEvent3.CalendarUser();
                user.userId = AccountUtil.getCurrentUserId();
                inviteList.add(user);
            }
            ArrayList<CalendarEvent3.CalendarUser> followList = getIntent().getParcelableArrayListExtra("key_follow_user_list");
            ArrayList<LocalPhoto> albumList = getIntent().getParcelableArrayListExtra("key_album_user_list");
            getIntent().getStringExtra("content");
            CalendarInputFragment.ArgsBuilder args = new CalendarInputFragment.ArgsBuilder();
            args.setGid(gid)
                    .setCalendarType(calendarType);
            args.setSelectedDate(selectedDate);
            args.setStartTime(startTime);
            args.setEndTime(endTime);
            args.setLunar(getIntent().getBooleanExtra("key_time_lunar", false));
            args.setWholeDayFlag(getIntent().getBooleanExtra("key_whole_day", false));
            args.setRemindChoice(getIntent().getParcelableExtra("key_remind_choice"));
            args.setRepeatChoice(getIntent().getParcelableExtra("key_repeat_choice"));
            args.setLocationList(getIntent().getParcelableArrayListExtra("key_location_list"));
            args.setInviteId(getIntent().getStringExtra("recruit_invite_id"));
            args.setCalendarContent(getIntent().getStringExtra("key_calendar_content"));
            args.setResumeId(getIntent().getStringExtra("resume_id"));
            // The multi flag is only read on a fresh start. After recreation it stays false here,
            // so the tabs show "this group" until the user selects again.
            multi = getIntent().getBooleanExtra("key_multi", false);
            args.setMulti(multi);
            args.setContent(getIntent().getStringExtra("content"));
            if (cc != null) {
                contactId = cc.getUserId();
                args.setUserId(cc.getUserId());
                args.setUserName(cc.getUserName());
            }
            args.setInviteUsers(inviteList);
            if (followList != null) {
                args.setFollowUsers(followList);
            }
            if (albumList != null) {
                args.setAlbumUsers(albumList);
            }
            addFragment = args.createFragment(CalendarAddH5Fragment.class);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, addFragment)
                    .commit();
        } else {
            addFragment = (CalendarAddH5Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        // 0 = this group, 1 = multiple groups
        updateGroupTabs(multi ? 1 : 0);
        // Taps are throttled to one per 800 ms so that fast repeated taps do not re-run the tab
        // switch.
        RxView.clicks(tv_this_group).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe((aVoid) -> selectThisGroup(aVoid));
        RxView.clicks(tv_multi_group).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe((aVoid) -> selectMultiGroup(aVoid));
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // The switcher is shown only to users in more than one group, or who belong to a special
        // group.
        if (user != null && (user.getGroups().size() > 1 || TgroupManager.getInstance().hasSpecialTgroup())) {
            setTitle("");
            layout_switch_current_or_multi.setVisibility(View.VISIBLE);
        } else {                //普通用户，只允许选择当前群组。不用切换
            layout_switch_current_or_multi.setVisibility(View.GONE);
        }
        tipView.setVisibility(View.GONE);
        fullRecordView.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragTap() {
            }

            @Override
            public void onDragStart() {
                MethodBeat.i(42552);
                recordVoice(fullRecordView, true);
                MethodBeat.o(42552);
            }

            @Override
            public void onDragCancel() {
                MethodBeat.i(42553);
                onRecordPause();
                MethodBeat.o(42553);
            }

            @Override
            public void onRevokeChanged(boolean canSend) {
                MethodBeat.i(42554);
                setPopupMode(canSend);
                MethodBeat.o(42554);
            }
        });
        MethodBeat.o(42482);
    }

    private void selectThisGroup(Void aVoid) {
        MethodBeat.i(42515);
        updateGroupTabs(0);
        if (addFragment != null && addFragment.isAdded()) {
            // The argument matches the tab index passed to updateGroupTabs, where 0 is this group
            // and 1 is multiple groups.
            addFragment.updateImageCount(0);
        }
        MethodBeat.o(42515);
    }

    private void selectMultiGroup(Void aVoid) {
        MethodBeat.i(42514);
        updateGroupTabs(1);
        if (addFragment != null && addFragment.isAdded()) {
            addFragment.updateImageCount(1);
        }
        MethodBeat.o(42514);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(42483);
        super.onResume();
        // The listener is added on every resume and never removed in the code shown, so it can be
        // registered more than once over the activity's lifetime.
        linAll.addOnLayoutChangeListener(this);
        MethodBeat.o(42483);
    }

    /**
     * The type must be 0 or 1. Any other value leaves both tabs unhighlighted and drawn in the
     * normal style.
     */
    public void updateGroupTabs(int type) {
        MethodBeat.i(42484);
        iv_line_this_group.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        iv_line_multi_group.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        tv_this_group.setTypeface(Typeface.defaultFromStyle(type == 0 ? Typeface.BOLD : Typeface.NORMAL));
        tv_multi_group.setTypeface(Typeface.defaultFromStyle(type == 1 ? Typeface.BOLD : Typeface.NORMAL));
        tv_this_group.setTextColor(getResources().getColor(type == 0 ? R.color.q3 : R.color.cz));
        tv_multi_group.setTextColor(getResources().getColor(type == 1 ? R.color.q3 : R.color.cz));
        MethodBeat.o(42484);
    }

    @Override
    public boolean onName(String msgType) {
        MethodBeat.i(42485);
        showLoading(null);
        MethodBeat.o(42485);
        // Returning false leaves the callback unconsumed, so the caller's default handling still
        // runs after the loading dialog is shown.
        return false;
    }


    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(42486);
        if (event.isFinishType()) {
            navigateBack();
        }
        MethodBeat.o(42486);
    }

    @Override
    public boolean onCreated(CalendarCreateResult result) {
        MethodBeat.i(42487);
        // The loading dialog is dismissed before navigating away so that it is not left attached
        // to a finishing window.
        initRecordController();
        ToastUtils.showWithType(this, getString(R.string.zz), 1);
        // A finish event is posted so that other listeners also close, and this activity's own
        // handler navigates back.
        CalendarChangeEvent.postFinish();
        if (addFragment != null) {
            addFragment.closeEditor();
        }
        // The detail page opens before this activity finishes, so it appears in place of the
        // editor.
        CalendarDetailWebActivity.start(CalendarAddH5Activity.this, result.subject, AccountUtil.getCurrentUserId(), result.calId, 0);
        submitting = false;
        finish();
        MethodBeat.o(42487);
        return false;
    }

    /** The presenter's answer to createEvent (it talks to its view as a CalendarEventAddView). */
    @Override
    public void onSuccess(CalendarCreateResult result) {
        onCreated(result);
    }

    @Override
    public void onFailure(CalendarCreateResult result) {
        onCreateError(result);
    }

    @Override
    public boolean onCreateError(CalendarCreateResult result) {
        MethodBeat.i(42488);
        submitting = false;
        initRecordController();
        // A quota error offers a choice: the positive button opens the type filter, and the
        // negative button cancels the pending submit. Any other error is shown as a toast and the
        // fragment is told the save failed.
        if (result.isQuotaError()) {
            new AlertDialog.Builder(this)
                    .setMessage(result.getMessage())
                    .setPositiveButton(R.string.a2m, (dialog, which) -> openTypeFilter(dialog, which))
                    .setNegativeButton(R.string.a0_, (dialog, which) -> onDiscardClicked(dialog, which))
                    .show();
        } else {
            // The error string resource is the fallback text used when the result has no message
            // of its own.
            ToastUtils.showMessage(this, gid, result.getErrorCode(), (TextUtils.isEmpty(result.getErrorMessage()) ? getString(R.string.zl) : result.getErrorMessage()));
            if (addFragment != null) {
                addFragment.onSaveFailed();
            }
        }
        MethodBeat.o(42488);
        return false;
    }

    private void openTypeFilter(DialogInterface dialog, int which) {
        MethodBeat.i(42513);
        CalendarTypeFilterActivity.start(CalendarAddH5Activity.this, gid, false);
        MethodBeat.o(42513);
    }

    private void onDiscardClicked(DialogInterface dialog, int which) {
        MethodBeat.i(42512);
        if (addFragment != null) {
            addFragment.cancelSubmit();
        }
        MethodBeat.o(42512);
    }

    protected LoadDialog loadDialog7;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42489);
        getMenuInflater().inflate(R.menu.v, menu);
        // The menu is inflated before calling super, so items added by the base class come after
        // this one.
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(42489);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42490);
        if (item.getItemId() == R.id.calendar_add_ok) {
            if (addFragment != null) {
                // The OK item does not save directly. It installs a listener on the fragment and
                // then stops any recording; the fragment is expected to call back with whether the
                // save is a draft.
                addFragment.setSaveListener(saveDraft -> onScreenStateChanged(saveDraft));
            }
            abortRecording();
            MethodBeat.o(42490);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(42490);
        return onOptionsItemSelected;
    }

    private void onScreenStateChanged(boolean saveDraft) {
        MethodBeat.i(42511);
        // A non-draft save with an invalid form is refused with a toast. Drafts skip validation
        // and go straight to the web-side submit.
        if (!saveDraft && !addFragment.isFormValid()) {
            ToastUtils.showWithType(this, getString(R.string.bv3), 3);
            addFragment.scheduleInputFocus();
        } else {
            // The submit goes through the fragment's web layer so that it runs after the web
            // editor is ready.
            addFragment.runOnWeb(() -> getTitle2());
        }
        MethodBeat.o(42511);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(42491);
        // Back handling is fully delegated to the fragment. Super is never called, so the activity
        // closes only if the fragment decides to.
        if (addFragment != null) {
            addFragment.setupWebView();
        }
        MethodBeat.o(42491);
    }

    @Override
    public void showLoading(String msg) {
        MethodBeat.i(42492);
        // The dialog is created lazily once and then reused. It cannot be cancelled, so the user
        // cannot back out while a request runs.
        if (loadDialog7 == null) {
            loadDialog7 = new LoadDialog(this);
            loadDialog7.setCancelable(false);
            loadDialog7.setCanceledOnTouchOutside(false);
        }
        loadDialog7.setMessage(msg);
        loadDialog7.show();
        MethodBeat.o(42492);
    }

    private void initRecordController() {
        MethodBeat.i(42493);
        if (loadDialog7 != null && loadDialog7.isShowing()) {
            loadDialog7.dismiss();
        }
        MethodBeat.o(42493);
    }

    private boolean submitting = false;
    private boolean saveConfirmed = false;

    private void getTitle2() {
        MethodBeat.i(42494);
        if (addFragment == null) {
            MethodBeat.o(42494);
            return;
        }
        // This guard keeps a second tap from sending a duplicate create request while one is in
        // flight. The flag is cleared on success, on error, or when the pending-upload dialog is
        // dismissed.
        if (submitting) {
            MethodBeat.o(42494);
            return;
        }
        submitting = true;
        // The event is saved straight away only when both the shared upload cache and the fragment
        // report nothing pending. Otherwise the user must confirm saving while uploads are
        // unfinished.
        if (UploadTaskCache.isAllFinished(UploadTaskCache.taskKey) && !addFragment.hasPendingUploads()) {
            saveEvent(null);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.d_t)
                    .setNegativeButton(R.string.a6l,null)
                    .setPositiveButton(R.string.c0_, (dialog1, which) -> onOpenSettingsClick(dialog1, which))
                    .create();
            // Cancelling by back or an outside touch counts as declining the save. The dismiss
            // listener then resets the guard so the user can retry.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Dismissing the dialog releases the submit guard, except after the positive button,
            // where the guard stays set until the save answers.
            dialog.setOnDismissListener(dialog1 -> onSaveDismissed(dialog1));
            dialog.show();
        }
        MethodBeat.o(42494);
    }

    private void onOpenSettingsClick(DialogInterface dialog1, int which) {
        MethodBeat.i(42510);
        saveConfirmed = true;
        saveEvent(null);
        MethodBeat.o(42510);
    }

    private void onSaveDismissed(DialogInterface dialog1) {
        if (saveConfirmed) {
            saveConfirmed = false;
            return;
        }
        submitting = false;
    }

    private void saveEvent(String type) {
        MethodBeat.i(42495);
        if (addFragment == null) {
            MethodBeat.o(42495);
            return;
        }
        // This builds the form from the fragment's current content and sends it to the group held
        // in gid.
        EventFormBuilder form = addFragment.scheduleHtmlLoad();
        presenter.createEvent(gid, form);
        MethodBeat.o(42495);
    }

    @Override
    public void onRecordRequested() {
        MethodBeat.i(42496);
        hideSoftInput();
        full_record_layout.setVisibility(View.VISIBLE);
        // The record view is switched to mode 1 after the keyboard is hidden so that it is not
        // resized by the closing keyboard.
        fullRecordView.setMode(1);
        MethodBeat.o(42496);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    protected boolean usesToolbarTitle() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a76;
    }

    @Override
    protected BaseView getMvpView() {
        // The activity acts as its own view and returns itself here.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * This builder collects the launch arguments and writes them under the same keys that onCreate
     * reads back. Renaming a key on one side only silently drops that value.
     */
    public static class Builder {

        private Context context;
        private String groupId;
        private long startTime;
        private long endTime;
        private boolean lunarTime;
        private boolean wholeDay;
        private boolean includeInviteMyself = true;
        private ScheduleTypeList calendarType;

        private RemindChoice remindChoice;

        private RepeatRule repeatChoice;

        private ArrayList<OfficeLocation> locationList;
        private ArrayList<CalendarEvent3.CalendarUser> inviteUserList;
        private ArrayList<CalendarEvent3.CalendarUser> followUserList;
        private ArrayList<LocalPhoto> albumUserList;
        private boolean multi;
        private CloudContact user;
        private CalendarDay selectedDate;
        private String content;
        private String recruitInviteId;
        private String calendarContent;
        private String resumeId;

        public Builder(Context cxt) {
            this.context = cxt;
        }

        public Builder setGroupId(String gid) {
            this.groupId = gid;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setLunarTime(boolean lunarTime) {
            this.lunarTime = lunarTime;
            return this;
        }

        public Builder setWholeDay(boolean wholeDay) {
            this.wholeDay = wholeDay;
            return this;
        }

        public Builder setRemindChoice(RemindChoice choice) {
            this.remindChoice = choice;
            return this;
        }

        public Builder setRepeatChoice(RepeatRule choice) {
            this.repeatChoice = choice;
            return this;
        }

        public Builder setCalendarType(ScheduleTypeList calType) {
            this.calendarType = calType;
            return this;
        }

        public Builder setLocationList(ArrayList<OfficeLocation> locations) {
            this.locationList = locations;
            return this;
        }

        public Builder setInviteUserList(ArrayList<CalendarEvent3.CalendarUser> userList) {
            this.inviteUserList = userList;
            return this;
        }

        public Builder setFollowUserList(ArrayList<CalendarEvent3.CalendarUser> followUserList) {
            this.followUserList = followUserList;
            return this;
        }

        public Builder setAlbumUserList(ArrayList<LocalPhoto> albumUserList) {
            this.albumUserList = albumUserList;
            return this;
        }

        public Builder setMulti(boolean multi) {
            this.multi = multi;
            return this;
        }

        public Builder setUser(CloudContact user) {
            this.user = user;
            return this;
        }

        public Builder setSelectedDate(CalendarDay selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setRecruitInviteId(String recruitInviteId) {
            this.recruitInviteId = recruitInviteId;
            return this;
        }

        public Builder setCalendarContent(String calendarContent) {
            this.calendarContent = calendarContent;
            return this;
        }

        public Builder setResumeId(String resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        private Intent buildIntent() {
            MethodBeat.i(43417);
            Intent intent = new Intent(context, CalendarAddH5Activity.class);
            putExtras(intent);
            MethodBeat.o(43417);
            return intent;
        }

        protected void putExtras(Intent intent) {
            MethodBeat.i(43418);
            intent.putExtra("key_gid", groupId);
            // The invite-myself flag is always true from this builder, since no setter changes it.
            intent.putExtra("key_include_invite_myself", includeInviteMyself);
            intent.putExtra("key_start_time", startTime);
            intent.putExtra("key_end_time", endTime);
            intent.putExtra("key_time_lunar", lunarTime);
            intent.putExtra("key_whole_day", wholeDay);
            intent.putExtra("key_remind_choice", remindChoice);
            intent.putExtra("key_repeat_choice", repeatChoice);
            intent.putExtra("key_calendar_type", calendarType);
            intent.putParcelableArrayListExtra("key_location_list", locationList);
            intent.putParcelableArrayListExtra("key_invite_user_list", inviteUserList);
            intent.putParcelableArrayListExtra("key_follow_user_list", followUserList);
            intent.putParcelableArrayListExtra("key_album_user_list", albumUserList);
            intent.putExtra("key_multi", multi);
            intent.putExtra("recruit_invite_id", recruitInviteId);
            intent.putExtra("key_calendar_content", calendarContent);
            // The cast selects the Parcelable overload of putExtra, because onCreate reads the
            // contact back with getParcelableExtra.
            intent.putExtra("key_user_id", (Parcelable) user);
            intent.putExtra("key_selected_date", selectedDate);
            intent.putExtra("content", content);
            intent.putExtra("resume_id", resumeId);
            MethodBeat.o(43418);
        }

        public void start() {
            MethodBeat.i(43419);
            Intent intent = buildIntent();
            if (canStart()) {
                // Starting an activity from a non-Activity context requires a new task, otherwise
                // the platform throws.
                if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            MethodBeat.o(43419);
        }

        public void startForResult(int requestCode) {
            MethodBeat.i(43420);
            Intent intent = buildIntent();
            if (canStart()) {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // Without an Activity there is no caller to receive a result, so this falls
                    // back to a plain start. That call checks canStart a second time.
                    start();
                }
            }
            MethodBeat.o(43420);
        }

        private boolean canStart() {
            MethodBeat.i(43421);
            // An empty group id skips the account check and always allows the launch.
            if (!TextUtils.isEmpty(groupId)) {
                AccountManager2 manager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                if (manager2 == null) {
                    MethodBeat.o(43421);
                    return false;
                }
                AccountManager2.AccountGroup group = manager2.findGroup(groupId);
                // A true result from the account-state check blocks the launch.
                if (AccountUtil.checkAccountState(context, group)) {
                    MethodBeat.o(43421);
                    return false;
                }
            }
            MethodBeat.o(43421);
            return true;
        }
    }


    @Override
    protected void setRecordLayoutVisible(View view, boolean visible) {
        MethodBeat.i(42498);
        if (addFragment != null) {
            addFragment.onRecordPressChanged(view, visible);
        }
        MethodBeat.o(42498);
    }

    @Override
    protected void setPlayingState(boolean recording) {
        MethodBeat.i(42499);
        if (addFragment != null) {
            addFragment.stopVoicePlaying(recording);
        }
        MethodBeat.o(42499);
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean isPlaying) {
        MethodBeat.i(42500);
        if (addFragment != null) {
            addFragment.onPlayStateChanged(voice, isPlaying);
        }
        MethodBeat.o(42500);
    }

    @Override
    protected void bindVoice(MsgVoice voice) {
        MethodBeat.i(42501);
        if (addFragment != null) {
            addFragment.onRecordTooShort(voice);
        }
        MethodBeat.o(42501);
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
        MethodBeat.i(42502);
        if (addFragment != null) {
            addFragment.onRecordCancel(voice);
        }
        MethodBeat.o(42502);
    }

    @Override
    protected void onLoadError(int code, String msg) {
        MethodBeat.i(42503);
        if (addFragment != null) {
            addFragment.onRecordError(code, msg);
        }
        MethodBeat.o(42503);
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int position) {
        MethodBeat.i(42504);
        if (addFragment != null) {
            addFragment.onRecordTimeChanged(voice, position);
        }
        MethodBeat.o(42504);
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double volume) {
        MethodBeat.i(42505);
        if (addFragment != null) {
            addFragment.onRecordVolumeChanged(voice, volume);
        }
        MethodBeat.o(42505);
    }

    @Override
    protected void showVoice(MsgVoice recordInfo) {
        MethodBeat.i(42506);
        if (addFragment != null) {
            addFragment.onRecordStart(recordInfo);
        }
        MethodBeat.o(42506);
    }

    @Override
    protected void publishVoice(MsgVoice msgVoice) {
        MethodBeat.i(42507);
        if (addFragment != null) {
            addFragment.onRecordFinish(msgVoice);
        }
        MethodBeat.o(42507);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(42508);
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
        MethodBeat.o(42508);
    }

    @Override
    protected void onRecordStateChanged(boolean show) {
        MethodBeat.i(42509);
        setRecordUiHidden(!show);
        if (addFragment != null) {
            addFragment.setWebViewHidden(show);
        }
        MethodBeat.o(42509);
    }

    private void setRecordUiHidden(boolean hidden) {
        full_record_layout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MethodBeat.i(42497);
        // Only a growth of the root view's bottom edge by more than a third of the display height
        // counts as the keyboard closing. For example, on a 1920-pixel display the threshold is
        // 640, so a bottom that grows from 1100 to 1900 (a difference of 800) triggers the
        // callback, while ordinary relayouts do not. Zero values on either side are skipped
        // because the first layout pass reports an old bottom of 0, which would otherwise look
        // like a huge jump.
        if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold) {
            addFragment.onTailFull(bottom - oldBottom);
        }
        MethodBeat.o(42497);
    }
}
