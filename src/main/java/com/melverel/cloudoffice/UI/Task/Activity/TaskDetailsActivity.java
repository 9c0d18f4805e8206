/*
 * Shows one task. The launch, start and startFromFloatWindow helpers all go through buildIntent
 * and startWith, so the group id, schedule id, type, snapshot id, query params and search key
 * always travel under the same extra keys. onCreate rebuilds a TaskDetail stub from those extras
 * and calls reloadDetail, which asks TaskPresenter for the task. The presenter answers through the
 * TaskFlowView callbacks: showList creates or refreshes the TaskDetailsFragment, and action
 * results go through onActionResult, which reloads the task and posts StateEvent. The fragment's
 * page calls the public methods in the middle section, and some of them answer it by running a
 * JavaScript callback through evalCallback.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskDetailsFragment;
import com.melverel.cloudoffice.UI.Task.Model.IntDataResponse;
import com.melverel.cloudoffice.UI.Task.Model.TagListResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskFlowView;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskParcelView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskPresenter;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToTaskDetailsModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutofitTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Task detail screen: loads the task through TaskPresenter, shows it in a TaskDetailsFragment and
 * carries the reply bar, the voice earpiece hint and the dialogs the detail page asks for.
 */
public class TaskDetailsActivity extends BaseActivity implements TaskFlowView {
    /**
     * These keys are shared by every starter and by onCreate. Renaming one means changing both
     * sides.
     */
    public static final String EXTRA_GID = "gid";
    public static final String EXTRA_SCH_ID = "sch_id";
    public static final String EXTRA_SCH_TYPE = "sch_type";
    public static final String EXTRA_SNAP_ID = "snap_id";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_RECYCLE = "recycle";
    public static final String EXTRA_SEARCH_KEY = "search_key";
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_SHOW_LOADING = "show_loading";
    public static final String EXTRA_FLOAT_MODEL = "float_model";

    /**
     * The view fields have no modifiers and are set from outside this class. Every method checks
     * them for null before use.
     */
    CustomReplyView replyView;
    View mToolbarMask;
    View mReplyMask;
    View mEmptyView;
    TextView mCloseTv;
    View title_divider;
    RelativeLayout mRecorderInfoView;
    TextView mRecorderInfoTextView;
    TextView tv_task_label;
    RelativeLayout earpiece_layout;
    ImageButton mImageCapture;
    AutofitTextView mToolbarSecondTitle;

    /**
     * Starts as a stub holding only gid, schId and scheduleType from the intent, and is replaced
     * by the full model in showList. Every action reads gid and schId from it.
     */
    protected TaskDetail task;
    protected TaskPresenter presenter;
    protected TaskDetailsFragment detailsFragment;
    private String snapId;
    private String params;
    private String searchKey;
    /**
     * onCreateOptionsMenu reads this flag, so setting it to false hides the options menu the next
     * time the menu is rebuilt.
     */
    private boolean menuEnabled = true;
    private boolean skipSearch;
    private int replyCount;

    // ---------------------------------------------------------------- starters

    public static void launch(Context context, TaskItem item) {
        launch(context, item, null);
    }

    /**
     * A null context or item is ignored, so callers do not need to check. The task's own type
     * travels as schType, and keyword becomes the search key.
     */
    public static void launch(Context context, TaskItem item, String keyword) {
        if (context == null || item == null) {
            return;
        }
        startWith(context, buildIntent(context, item.gid, item.scheduleId, item.scheduleType, null, null, keyword));
    }

    public static void launch(Context context, String gid, String schId, int schType) {
        launch(context, gid, schId, schType, null);
    }

    /**
     * uid is sent as an extra of its own, outside buildIntent.
     */
    public static void launch(Context context, String gid, String schId, int schType, String uid) {
        if (context == null) {
            return;
        }
        Intent intent = buildIntent(context, gid, schId, schType, null, null, null);
        intent.putExtra(EXTRA_UID, uid);
        startWith(context, intent);
    }

    public static void start(Context context, TaskItem item) {
        launch(context, item, null);
    }

    public static void start(Context context, TaskItem item, String keyword) {
        launch(context, item, keyword);
    }

    public static void start(Context context, String gid, String schId, int schType) {
        launch(context, gid, schId, schType, null);
    }

    /**
     * Opens a task at a reply floor, as the scheme links do.
     */
    public static void startDetail(Context context, String gid, String schId, int floor) {
        if (context == null) {
            return;
        }
        // The type is fixed at 1, and the floor goes in as a query fragment: floor 3 gives
        // "&floor=3" in the params extra.
        startWith(context, buildIntent(context, gid, schId, 1, null, "&floor=" + floor, null));
    }

    /**
     * Builds (without starting) the intent a notification opens; query is passed on as params.
     */
    public static Intent startTaskDetail(Context context, String gid, String schId, int schType, String query) {
        // NEW_TASK is added in every case here, because a notification's intent is started from
        // outside any activity.
        Intent intent = buildIntent(context, gid, schId, schType, null, query, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Unlike the other starters, this one also passes the snapshot id, the recycle and loading
     * flags, and the float window model, so the screen reopens as it was left.
     */
    public static void startFromFloatWindow(Context context, FloatWindowToTaskDetailsModel details, FloatWindowModel model) {
        if (context == null || details == null) {
            return;
        }
        Intent intent = buildIntent(context, details.getGid(), details.getSchId(), details.getSchType(),
                details.getSnapId(), details.getParams(), details.getSearchKey());
        intent.putExtra(EXTRA_RECYCLE, details.isRecycle());
        intent.putExtra(EXTRA_SHOW_LOADING, details.isShowLoading());
        intent.putExtra(EXTRA_FLOAT_MODEL, model);
        startWith(context, intent);
    }

    private static Intent buildIntent(Context context, String gid, String schId, int schType, String snapId, String params, String searchKey) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_SCH_ID, schId);
        intent.putExtra(EXTRA_SCH_TYPE, schType);
        intent.putExtra(EXTRA_SNAP_ID, snapId);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_SEARCH_KEY, searchKey);
        return intent;
    }

    private static void startWith(Context context, Intent intent) {
        // A non-Activity context has no task stack to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        task = new TaskDetail();
        task.gid = intent.getStringExtra(EXTRA_GID);
        task.schId = intent.getStringExtra(EXTRA_SCH_ID);
        // A missing type is read as 1, the same type that startDetail sends.
        task.scheduleType = intent.getIntExtra(EXTRA_SCH_TYPE, 1);
        snapId = intent.getStringExtra(EXTRA_SNAP_ID);
        params = intent.getStringExtra(EXTRA_PARAMS);
        searchKey = intent.getStringExtra(EXTRA_SEARCH_KEY);
        presenter = new TaskPresenter(this);
        // The reply bar is hidden for a snapshot (see isCommentEnabled), and a tap on it opens the
        // reply editor.
        if (replyView != null) {
            replyView.setOnClickListener(v -> openReply());
            replyView.setVisibility(isCommentEnabled() ? View.VISIBLE : View.GONE);
        }
        reloadDetail();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dw;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A false value returns false, which keeps the menu from showing. The super call is
        // skipped in that case.
        return menuEnabled && super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // After this null, reloadDetail and the other actions that check presenter return early,
        // so late page calls do nothing.
        if (presenter != null) {
            presenter.onStart();
            presenter = null;
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- bound handlers

    /**
     * A touch on the reply mask closes the open reply input and swallows the touch.
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is consumed (returning true). Any later events of the same gesture
        // return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (detailsFragment != null) {
                detailsFragment.closePopupInput2();
            }
            hideSoftInput();
            if (mReplyMask != null) {
                mReplyMask.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * Closes the whole stack of detail screens opened one from another.
     */
    public void onClickCloseStack() {
        hideSoftInput();
        finish();
    }

    /**
     * Screenshots the detail page; the picture opens in the capture preview.
     */
    public void onClickCapture() {
        if (detailsFragment == null) {
            return;
        }
        // The fragment calls back on a thread it chooses, so the drawing is posted to the UI
        // thread, where the WebView must be drawn.
        detailsFragment.requestScreenshot(() -> runOnUiThread(this::captureDetailPage));
    }

    /**
     * Draws the whole page of the detail WebView into a JPEG in the cache folder and opens the
     * capture preview with it.
     */
    private void captureDetailPage() {
        WebView webView = detailsFragment == null ? null : detailsFragment.getWebView();
        // A width of 0 means the WebView has not been laid out yet. A finishing activity cannot
        // open the preview.
        if (webView == null || webView.getWidth() == 0 || isFinishing()) {
            return;
        }
        int width = webView.getWidth();
        // getContentHeight is in CSS pixels, so it is scaled by density to cover the whole page.
        // For example, content 2000 high at density 3.0 gives 6000 px, which is used if it exceeds
        // the view's own height.
        int height = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density));
        // The timestamp in the name gives each capture its own file in the cache folder.
        File file = new File(getCacheDir(), "task_capture_" + System.currentTimeMillis() + ".jpg");
        try {
            // RGB_565 takes 2 bytes a pixel: 1080 × 6000 × 2 is about 13 MB. A bitmap too large to
            // allocate throws OutOfMemoryError, which the catch below turns into an error toast.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // A white fill first, so areas the page leaves transparent do not turn black in the
            // JPEG.
            canvas.drawColor(Color.WHITE);
            webView.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
        } catch (IOException | OutOfMemoryError e) {
            ToastUtils.showDefaultError(this);
            return;
        }
        // The preview gets the file's path, its pixel size and its length in bytes.
        TaskCapturePreviewActivity.launch(this, task == null ? null : task.gid, file.getAbsolutePath(), width, height, file.length());
    }

    // ---------------------------------------------------------------- state queried by fragments

    public boolean isSnapMode() {
        // A non-empty snapshot id means the screen shows a frozen copy of the task.
        // isCommentEnabled turns replies off in that case.
        return !TextUtils.isEmpty(snapId);
    }

    public boolean isCommentEnabled() {
        return !isSnapMode();
    }

    public void setSkipSearch(boolean skipSearch) {
        this.skipSearch = skipSearch;
    }

    public void setMenuEnabled(boolean enabled) {
        menuEnabled = enabled;
        // Invalidating makes the system call onCreateOptionsMenu again, so the new flag takes
        // effect right away.
        supportInvalidateOptionsMenu();
    }

    public void setReplyCount(int count) {
        replyCount = count;
        if (replyView != null) {
            replyView.setReplyCount(count);
        }
    }

    // ---------------------------------------------------------------- actions asked by the page

    public void showAlertMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(this, message);
        }
    }

    public void onDetailPageLoaded() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the chooser for a task to link to this one, of the given kind.
     */
    public void relateTask(String linkTaskType) {
        if (task == null) {
            return;
        }
        // A kind that is not a number, such as "abc", stays 0.
        int type = 0;
        try {
            type = Integer.parseInt(linkTaskType);
        } catch (NumberFormatException e) {
            // an unknown kind lists every kind
        }
        ManageTaskH5Activity.startForSchedule(this, task.gid, type, task.schId);
    }

    /**
     * A list dialog from the page; the chosen index goes back to the page's callback with extra.
     */
    public void showScriptChoice(String title, List<String> titles, int index, String callback, String extra) {
        // With extra "x" and the third item chosen, the page receives javascript:callback(2,'x').
        // Without extra, it receives javascript:callback(2).
        showChoiceDialog(title, titles, index, which ->
                evalCallback(callback, extra == null ? String.valueOf(which) : which + ",'" + extra + "'"));
    }

    public void showScriptChoiceSimple(String title, List<String> titles, int index, String callback) {
        showChoiceDialog(title, titles, index, which -> evalCallback(callback, String.valueOf(which)));
    }

    private interface ChoiceListener {
        void onChoice(int which);
    }

    private void showChoiceDialog(String title, List<String> titles, int index, ChoiceListener listener) {
        // Nothing opens for an empty list or a finishing activity, so the page's callback is never
        // called in those cases.
        if (titles == null || titles.isEmpty() || isFinishing()) {
            return;
        }
        CharSequence[] items = titles.toArray(new CharSequence[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // index preselects an item. Choosing an item closes the dialog before the listener runs.
        // Cancel calls nothing.
        builder.setSingleChoiceItems(items, index, (dialog, which) -> {
            dialog.dismiss();
            listener.onChoice(which);
        });
        builder.setNegativeButton(R.string.a6l, null);
        builder.show();
    }

    private void evalCallback(String callback, String args) {
        if (detailsFragment != null && !TextUtils.isEmpty(callback)) {
            // Does nothing when the fragment is missing or when the page gave no callback name.
            detailsFragment.evalJs("javascript:" + callback + "(" + args + ")");
        }
    }

    public void openResume(String tid, String eid, String isKy) {
        if (task == null) {
            return;
        }
        // Only the exact string "1" gives star 1. Null or any other value gives 0.
        int star = "1".equals(isKy) ? 1 : 0;
        // An empty tid falls back to this task's own schedule id. cancelRelatedResume uses the
        // same fallback.
        TaskResumeActivity.start(this, task.gid, TextUtils.isEmpty(tid) ? task.schId : tid, task.scheduleType, star);
    }

    /**
     * Unlinks a resume from the task and asks the page to redraw; isNotShow skips the message.
     */
    public void cancelRelatedResume(int flag, String cid, String tid, boolean isNotShow) {
        if (task == null || presenter == null) {
            return;
        }
        // The last argument is the inverse of isNotShow, so true means the message is shown.
        presenter.showTaskSaved(task.gid, flag, TextUtils.isEmpty(tid) ? task.schId : tid, !isNotShow);
    }

    /**
     * Tells the task lists that this task changed.
     */
    public void refreshTaskList() {
        EventBus.getDefault().post(new StateEvent());
    }

    public void openReplyWithTask(TaskPost post) {
        if (post != null) {
            ReplyH5Activity.startReply(this, post);
        }
    }

    private void openReply() {
        // Replies are blocked in snapshot mode even when this is called directly rather than
        // through the reply bar.
        if (task != null && isCommentEnabled()) {
            ReplyH5Activity.startTaskReply(this, task.gid, task.schId, task.scheduleType);
        }
    }

    public void onManageTaskOpened() {
        hideSoftInput();
    }

    public void connectSubTask() {
        if (task != null) {
            ManageTaskH5Activity.startForSchedule(this, task.gid, task.scheduleType, task.schId);
        }
    }

    /**
     * Moves the task up (true) or down (false) in its list.
     */
    public void showMoveDialog(boolean moveUp) {
        if (task == null || presenter == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(moveUp ? R.string.au7 : R.string.co5)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, which) ->
                        presenter.showTaskCount(task.gid, task.scheduleType, moveUp ? 1 : 0))
                .show();
    }

    /**
     * Joins the task with the given answers (null for a task without questions).
     */
    public void applyContactSelection(ArrayList<TaskQuestion> answers) {
        if (task == null || presenter == null) {
            return;
        }
        showLoading();
        // A null answer list is replaced with an empty one, so the presenter always receives a
        // list.
        presenter.showTasksByGroup(task.gid, task.schId, answers == null ? new ArrayList<>() : answers);
    }

    public void editTask() {
        if (task != null) {
            ManageTaskH5Activity.startForDetails(this, task, false);
        }
    }

    /**
     * Reloads this screen first, then posts StateEvent so the lists behind it update as well.
     */
    public void refreshAfterHistoryAction() {
        reloadDetail();
        refreshTaskList();
    }

    public void refreshHistoryButtons() {
        if (detailsFragment != null && task != null) {
            detailsFragment.refreshActionHistory(task);
        }
    }

    public void applyRemark(String gid, String text, String pid, String type) {
        if (presenter == null || TextUtils.isEmpty(text)) {
            return;
        }
        showLoading();
        presenter.showTaskResult(gid, pid, text, type);
    }

    public void reloadDetail() {
        if (presenter == null || task == null) {
            return;
        }
        // Every presenter call in this section is preceded by showLoading. The matching
        // hideLoading comes from the TaskFlowView callback that answers the call.
        showLoading();
        presenter.showTaskItem(task.gid, task.scheduleType, task.schId);
    }

    public void updateTaskTime(TaskParcelView.TaskParcel parcel) {
        if (presenter != null && parcel != null) {
            showLoading();
            presenter.showParcel(parcel);
        }
    }

    /**
     * Routes voice playback to the earpiece (flag true) or the speaker and shows the hint bar;
     * force applies it even while nothing plays.
     */
    public void toggleVoiceEarpiece(boolean force, boolean flag) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // Without force, the method acts only when the speakerphone state is still the opposite of
        // the requested route. Example: asking for the earpiece (flag true) while the speaker is
        // on passes this check. Asking for it while the speaker is already off returns without
        // changing anything.
        if (!force && audioManager.isSpeakerphoneOn() != flag) {
            return;
        }
        // The earpiece route uses communication mode with the speaker off. The speaker route
        // restores normal mode with the speaker on.
        audioManager.setMode(flag ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(!flag);
        if (earpiece_layout != null) {
            earpiece_layout.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    // ---------------------------------------------------------------- TaskFlowView

    @Override
    public void showList(TaskDetail model) {
        hideLoading();
        // The full model replaces the stub from onCreate, so later actions use the server's
        // values.
        task = model;
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mToolbarSecondTitle != null) {
            mToolbarSecondTitle.setText(model.subject);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // An existing fragment is refreshed in place so its page state is kept. A new one is
        // created only on the first load. commitAllowingStateLoss lets the transaction go through
        // even if the answer arrives after the activity has saved its state.
        if (fragment instanceof TaskDetailsFragment) {
            detailsFragment = (TaskDetailsFragment) fragment;
            detailsFragment.refreshTask(model);
        } else {
            detailsFragment = TaskDetailsFragment.newInstance(model);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, detailsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showItem(IntDataResponse model) {
        hideLoading();
        // The number returned by the presenter becomes the reply count shown on the reply bar.
        setReplyCount(model.getData());
    }

    @Override
    public void removeItem(TaskDetail model) {
        hideLoading();
        // Shows the empty view, which covers the page when the task cannot be shown, together with
        // the server's message if it sent one.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (model != null && !TextUtils.isEmpty(model.message)) {
            ToastUtils.show(this, model.message);
        }
    }

    @Override
    public void showError(Exception ex) {
        hideLoading();
        ToastUtils.showException(this, ex);
    }

    @Override
    public void showMessage(MessageItem message) {
        hideLoading();
    }

    @Override
    public void showModel(TagListResult result) {
        hideLoading();
        if (tv_task_label != null && result != null) {
            tv_task_label.setText(TextUtils.join(",", result.tagList));
            // An empty tag list hides the label instead of showing blank text.
            tv_task_label.setVisibility(result.tagList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showTaskAt(TaskResult model, int position) {
        onActionResult(model);
    }

    @Override
    public void updateRange(int positionStart, int itemCount) {
        if (mRecorderInfoTextView != null && itemCount > 0) {
            // For example, positionStart 3 and itemCount 10 read "3/10". A count of 0 leaves the
            // previous text unchanged.
            mRecorderInfoTextView.setText(positionStart + "/" + itemCount);
        }
    }

    /**
     * Every action result: a success reloads the task and tells the lists, a failure shows why.
     */
    private void onActionResult(TaskResult result) {
        hideLoading();
        // A null result only stops the spinner.
        if (result == null) {
            return;
        }
        if (result.state) {
            refreshAfterHistoryAction();
        } else {
            // The error toast is told which group the task belongs to, or null before any task has
            // loaded.
            ToastUtils.showTaskError(this, task == null ? null : task.gid, result);
        }
    }

    /**
     * Every task action callback below goes through onActionResult, so a success reloads the task
     * and the lists, and a refusal shows the error.
     */
    @Override
    public void onTaskCreate(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskUpdate(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskRemove(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskArchive(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskRestore(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskShare(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskMove(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskCopy(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskLink(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskUnlink(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onTaskReport(TaskResult result) {
        onActionResult(result);
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onLoadStop() {
        hideLoading();
    }

    /**
     * A reload request from the presenter takes the same path as the first load in onCreate.
     */
    @Override
    public void onReload() {
        reloadDetail();
    }

    @Override
    public Activity getTaskActivity() {
        return this;
    }

    /**
     * Returns the same activity as getTaskActivity, but is not part of the TaskFlowView interface.
     */
    public Activity getHostActivity() {
        return this;
    }
}
