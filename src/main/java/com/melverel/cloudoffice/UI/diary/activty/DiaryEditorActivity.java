/*
 * Hosts the diary editor fragment and sends what it produces. onCreate adds the fragment once: for
 * diaryId when it is set, otherwise for the chosen day or today. The fragment calls the public
 * methods here for saving, upload progress, undo and redo counts, the date-time picker, tag
 * picking and leaving the page. saveDiary passes the content, tag names and location to the
 * presenter, creating a diary when diaryId is 0 and updating it otherwise. The presenter answers
 * through the DiaryView methods, which clear the submitting flag and the loading dialog. Picked
 * tags come back as a NewsListEvent on the event bus.
 */
package com.melverel.cloudoffice.UI.diary.activty;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.contract.DiaryContract;
import com.melverel.cloudoffice.UI.diary.data.DiaryApiImpl;
import com.melverel.cloudoffice.UI.diary.data.DiaryListApiImpl;
import com.melverel.cloudoffice.UI.diary.events.NewsListEvent;
import com.melverel.cloudoffice.UI.diary.events.TabSwitchEvent;
import com.melverel.cloudoffice.UI.diary.fragment.DiaryEditorFragment;
import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.mvp.DiaryPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Calendar;

/**
 * 写日记页：承载 H5 编辑器（DiaryEditorFragment），新建某天的日记或修改已有日记（diary_id）。
 * 编辑器交回正文后按有无 diary_id 新建或保存；标签、位置随正文一起提交。
 */
public class DiaryEditorActivity extends DiaryBaseActivity implements DiaryContract.DiaryView {

    /**
     * 0 means a new diary. A non-zero id makes onCreate and saveDiary work on that diary.
     */
    protected int diaryId;
    protected CalendarDay day;
    protected DiaryEditorFragment editorFragment;
    protected DiaryContract.DiaryPresenter presenter;
    /**
     * Stops a second submit while one is pending. The result and error callbacks clear it.
     */
    protected boolean submitting;
    protected TopicTagList topicList = new TopicTagList();
    /**
     * Location fallback for saveDiary when the editor has none. Nothing in this class assigns it.
     */
    protected Bundle savedState;
    /**
     * 选标签时是否立即提交给服务器（查看页），否则只记在编辑页
     */
    private boolean applyTopicNow;
    /**
     * Stored by updateMenuCounts; not read in this class.
     */
    private int undoCount;
    private int redoCount;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DiaryEditorActivity.class));
    }

    public static void launchForDay(Context context, CalendarDay day) {
        Intent intent = new Intent(context, DiaryEditorActivity.class);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so tag events reach this page only while
        // it exists.
        EventBusUtil.register(this);
        presenter = new DiaryPresenterImpl(this, new DiaryApiImpl(this), new DiaryListApiImpl(this));
        // After a configuration change the fragment manager restores the fragment, so a new one is
        // created only when none is found.
        editorFragment = (DiaryEditorFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_group);
        if (editorFragment == null) {
            editorFragment = diaryId != 0 ? DiaryEditorFragment.newInstance(diaryId)
                    : DiaryEditorFragment.newInstance(day != null ? day : CalendarDay.today());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, editorFragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        if (getIntent() != null) {
            day = getIntent().getParcelableExtra("day");
        }
        // A day found in args overrides the one from the launch intent.
        if (args != null && args.getParcelable("day") != null) {
            day = args.getParcelable("day");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (day != null) {
            outState.putParcelable("day", day);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, not only the first time.
        scheduleEditorRefresh();
    }

    /**
     * 回到页面时让编辑器刷新用户设置
     */
    protected void scheduleEditorRefresh() {
        if (editorFragment != null && editorFragment.isAdded()) {
            editorFragment.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the presenter is destroyed, so no event arrives while teardown runs.
        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 编辑状态的菜单：正文由 H5 编辑器自己提交，这里不加菜单项；查看页按需覆盖
     */
    protected void setupMenu(Menu menu) {
    }

    /**
     * 编辑器交回的正文（JSON 字段）连同标签、位置一起提交
     */
    public void saveDiary(Boolean isSave, String content) {
        // Example: a second tap while a save is pending, or empty content from the editor, is
        // ignored.
        if (submitting || TextUtils.isEmpty(content)) {
            return;
        }
        submitting = true;
        showLoadDialog();
        String[] tags = topicList.getTagNameArray();
        if (tags == null) {
            tags = new String[0];
        }
        // The editor's location wins. savedState is used only when the editor has none.
        Bundle location = editorFragment != null && editorFragment.getLocationData() != null
                ? editorFragment.getLocationData() : savedState;
        // A null isSave counts as false.
        boolean save = isSave != null && isSave;
        if (diaryId != 0) {
            presenter.updateDiary(diaryId, save, content, tags, location);
        } else {
            presenter.createDiary(save, content, tags, location);
        }
    }

    /**
     * 编辑器报来的撤销、重做步数
     */
    public void updateMenuCounts(int undoCount, int redoCount) {
        this.undoCount = undoCount;
        this.redoCount = redoCount;
        supportInvalidateOptionsMenu();
    }

    /**
     * 附件开始上传，提交等上传完成
     */
    public void onAttachmentItem(MessageItem item) {
        // Sets submitting, so saveDiary ignores calls until resetSubmitState or a result callback
        // clears it.
        submitting = true;
        showLoadDialog();
    }

    public void onUploadProgress(int progress, int total) {
        // Example: 2 of 5 attachments shows "2/5".
        showLoadDialogWithMessage(progress + "/" + total);
    }

    public void resetSubmitState() {
        submitting = false;
        dismissLoadDialog();
    }

    public void showTimePicker(DiaryEditorFragment.DateTimeListener listener, Calendar calendar) {
        // The date is picked first, then the time. The same Calendar is changed in place. The
        // listener gets a Date only after both are picked; if the time picker is cancelled, the
        // new date stays set on the calendar but the listener is not called.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                listener.onSetDateTime(calendar.getTime());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void openSearch() {
        setWaitingTopic(false);
    }

    /**
     * 打开日记标签选择；applyNow 为 true 时选好后直接提交给这篇日记
     */
    public void setWaitingTopic(boolean applyNow) {
        this.applyTopicNow = applyNow;
        NewsTopicListWithSearchActivity.startDiaryPicker(this, null, R.string.cze, groupId, topicList, 1046);
    }

    public void onEventMainThread(NewsListEvent event) {
        // Ignores events whose title does not match this user's identity string, as well as events
        // with no items.
        if (event == null || event.getItems() == null
                || !IdentityUtils.identityString(this).equals(event.getTitle())) {
            return;
        }
        topicList.setTags(event.getItems());
        if (editorFragment != null) {
            editorFragment.setTopicList(topicList);
        }
        // Only an existing diary in apply-now mode calls presenter.loadDiaries with the tag names
        // straight away. Otherwise the tags wait for saveDiary.
        if (applyTopicNow && diaryId != 0) {
            presenter.loadDiaries(diaryId, topicList.getTagNameArray());
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showLoadDialog();
        } else {
            dismissLoadDialog();
        }
    }

    protected void closePage() {
        dismissLoadDialog();
        finish();
    }

    /**
     * 返回时先让编辑器检查有无内容：有内容时问是否放弃（showDiscardDialog），没有时直接关闭（hideDiscardDialog）
     */
    @Override
    public void onBackPressed() {
        // The fragment answers later by calling showDiscardDialog or hideDiscardDialog, not by
        // returning a value.
        if (editorFragment != null && editorFragment.isAdded() && editorFragment.diary_editor_view != null) {
            editorFragment.checkHasData4();
        } else {
            super.onBackPressed();
        }
    }

    public void hideDiscardDialog() {
        closePage();
    }

    public void showDiscardDialog() {
        // The negative button only closes the dialog. The positive button leaves the page.
        new AlertDialog.Builder(this)
                .setMessage(R.string.a56)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, which) -> closePage())
                .show();
    }

    @Override
    public void setPresenter(DiaryContract.DiaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDiaryList(TopicTagList tags) {
        // Replaces the whole tag object, so later saves use these tags.
        topicList = tags;
        if (editorFragment != null) {
            editorFragment.setTopicList(tags);
        }
    }

    @Override
    public void showTask(DiaryDetail detail) {
        dismissLoadDialog();
        submitting = false;
        // Keeps the current tags when the detail carries none.
        if (detail.getTags() != null) {
            topicList = detail.getTags();
        }
        if (editorFragment != null) {
            editorFragment.loadUrl(detail.getUrl(), diaryId);
        }
    }

    @Override
    public void showSaveResult(DiaryListResponse response) {
        submitting = false;
        dismissLoadDialog();
        if (editorFragment != null) {
            editorFragment.onSaveSuccess();
        }
        TabSwitchEvent.post(1);
        // Uses the server's message, or a string resource when the message is empty.
        ToastUtils.show(this, !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : getString(R.string.a1l));
        finish();
    }

    @Override
    public void showCreateResult(DiaryListResponse response) {
        // Create and update results are handled the same way.
        showSaveResult(response);
    }

    @Override
    public void showError(String s) {
        submitting = false;
        dismissLoadDialog();
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.show(this, s);
        }
    }

    @Override
    public void showDiaryDetailError(DiaryDetail detail) {
        // Clears the submit state the same way as any other error.
        showError(detail.getMessage());
    }

    @Override
    public void showFailure(DiaryListResponse response) {
        showError(response.getMessage());
    }

    @Override
    public void showRemoveResult(DiaryListResponse response) {
        // Clears the submit state and posts the same tab switch event as a save before closing.
        submitting = false;
        dismissLoadDialog();
        TabSwitchEvent.post(1);
        closePage();
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public void showEmpty() {
        dismissLoadDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
