/*
 * Applies one bulk change to all the tasks that the task list currently shows. start copies the
 * list's filters into the intent extras, and onCreate keeps them as the filters bundle. Permission
 * and manager/author actions open a single contact picker and record the operation in pendingOp.
 * The picked contacts come back through EventBus to onEventMainThread. Tag actions open a tag
 * dialog and submit from its listener instead. Both paths build their parameters with buildParams,
 * which puts the filters beside the operation name, and send a POST. On success the activity posts
 * TaskChangedEvent and closes.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.View.TaskBatchReplaceTagDialog;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.event.TaskChangedEvent;
import com.melverel.cloudoffice.UI.Task.request.TaskBatchRequest;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import org.json.JSONArray;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 批量管理: 对任务列表当前筛选出的全部任务批量改权限、标签、负责人或创建人.
 * 每个操作把列表的筛选条件连同操作一起提交, 成功后通知列表刷新.
 */
public class TaskBatchManagementActivity extends BaseActivity {

    /**
     * These rows are package-visible without modifiers and get their values in onCreate from
     * TaskBatchManagementActivity_ViewBinding. They are null until that binding runs.
     */
    View layout_click_batch_add_permission;
    View layout_click_batch_reset_permission;
    View layout_click_batch_visit_permission;
    View layout_click_batch_delete_permission;
    View layout_click_batch_add_tag;
    View layout_click_batch_reset_tag;
    View layout_click_batch_replace_tag;
    View layout_click_batch_delete_tag;
    View layout_click_batch_change_manager;
    View changeAuthor;
    View help;

    /**
     * The contact operation waiting for a picker result. It is set only by pickContact and read
     * only in onEventMainThread.
     */
    private String pendingOp;
    /**
     * The intent extras exactly as start wrote them. buildParams reads every filter from this
     * bundle.
     */
    private Bundle filters;

    /**
     * totalCount is stored as total_count together with the filters.
     */
    public static void start(Activity activity, int role, int status, int type, int level, String searchUid, int timeType,
                             String startTime, String endTime, String tagIds, String keyword, String ownerId, int totalCount) {
        Intent intent = new Intent(activity, TaskBatchManagementActivity.class);
        intent.putExtra("role", role);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("level", level);
        intent.putExtra("search_uid", searchUid);
        intent.putExtra("time_type", timeType);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("tag_ids", tagIds);
        intent.putExtra("keyword", keyword);
        intent.putExtra("owner_id", ownerId);
        intent.putExtra("total_count", totalCount);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filters = getIntent().getExtras();
        // The layout with these rows is not in res, so the rows are built here under the same ids
        // and bound by TaskBatchManagementActivity_ViewBinding.
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The order of these ids decides the order of the rows on screen. R.id.iv_help becomes the
        // last row, which opens the explanation screen.
        int[] ids = {R.id.layout_click_batch_add_permission, R.id.layout_click_batch_reset_permission,
                R.id.layout_click_batch_visit_permission, R.id.layout_click_batch_delete_permission,
                R.id.layout_click_batch_add_tag, R.id.layout_click_batch_reset_tag, R.id.layout_click_batch_replace_tag,
                R.id.layout_click_batch_delete_tag, R.id.layout_click_batch_change_manager,
                R.id.layout_click_batch_change_author, R.id.iv_help};
        // 16 dp converted to pixels. At a density of 3.0 that is 48 px on each side of a row.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int id : ids) {
            TextView row = new TextView(this);
            row.setId(id);
            row.setPadding(padding, padding, padding, padding);
            // Each row's label is its resource entry name. For example, the first row reads
            // layout_click_batch_add_permission.
            row.setText(getResources().getResourceEntryName(id));
            rows.addView(row);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(rows);
        setContentView(scrollView);
        // The binding must run before the listeners below are set, because it fills the View
        // fields they use.
        new TaskBatchManagementActivity_ViewBinding(this, scrollView);

        // Registration comes before any picker can open, so a ContactSelection cannot be posted
        // while nobody is listening. onDestroy unregisters.
        EventBus.getDefault().register(this);
        layout_click_batch_add_permission.setOnClickListener(v -> pickContact("add_permission"));
        layout_click_batch_reset_permission.setOnClickListener(v -> pickContact("reset_permission"));
        layout_click_batch_visit_permission.setOnClickListener(v -> pickContact("visit_permission"));
        layout_click_batch_delete_permission.setOnClickListener(v -> pickContact("delete_permission"));
        layout_click_batch_add_tag.setOnClickListener(v -> pickTags("add_tag"));
        layout_click_batch_reset_tag.setOnClickListener(v -> pickTags("reset_tag"));
        layout_click_batch_replace_tag.setOnClickListener(v -> pickTags("replace_tag"));
        layout_click_batch_delete_tag.setOnClickListener(v -> pickTags("delete_tag"));
        layout_click_batch_change_manager.setOnClickListener(v -> pickContact("change_manager"));
        changeAuthor.setOnClickListener(v -> pickContact("change_author"));
        help.setOnClickListener(v -> TaskBatchManagementExplainActivity.start(this));
    }

    /**
     * Remembers the operation before the picker starts, because the picker's answer arrives later
     * as an event that does not carry the operation.
     */
    private void pickContact(String op) {
        pendingOp = op;
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        // The picked contact comes back as a ContactSelection signed with this flag.
        builder.setChoiceMode(0).setEventBusFlag(TaskBatchManagementActivity.class.getSimpleName());
        // The picker is scoped with the same value that buildParams sends as gid.
        builder.setGid(gidOrCurrent());
        builder.start();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread. A selection is accepted
     * only if its sign matches this class's simple name (compared without regard to case), so
     * selections meant for other screens are ignored. An empty pick, or a selection with no
     * pending operation, sends nothing. Member ids are joined with commas: ["7","9"] becomes
     * "7,9".
     */
    public void onEventMainThread(ContactSelection selection) {
        if (selection == null || !TaskBatchManagementActivity.class.getSimpleName().equalsIgnoreCase(selection.sign)) {
            return;
        }
        List<String> uids = selection.getMemberIds();
        if (uids == null || uids.isEmpty() || pendingOp == null) {
            return;
        }
        RequestParams params = buildParams(pendingOp);
        params.put("uids", TextUtils.join(",", uids));
        submit(params);
    }

    private void pickTags(String op) {
        TaskBatchReplaceTagDialog dialog = new TaskBatchReplaceTagDialog();
        // The dialog's tag is the operation name. The listener captures op, so tag operations
        // never use pendingOp.
        dialog.setListener(tags -> submitTags(op, tags));
        dialog.show(getSupportFragmentManager(), op);
    }

    private void submitTags(String op, JSONArray tags) {
        RequestParams params = buildParams(op);
        // Tags are sent as indexed keys: ["a","b"] becomes tags[0]=a and tags[1]=b. An empty array
        // sends only the filters and the operation.
        for (int i = 0; i < tags.length(); i++) {
            params.put("tags[" + i + "]", tags.optString(i));
        }
        submit(params);
    }

    private String gidOrCurrent() {
        return com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
    }

    /**
     * The list's filters go with every operation, so it applies to the tasks the list shows.
     */
    private RequestParams buildParams(String op) {
        RequestParams params = new RequestParams();
        params.put("gid", gidOrCurrent());
        params.put("op", op);
        // Bundle.getInt returns 0 for a key that is missing, so a filter left unset is sent as 0.
        params.putInt("role", filters.getInt("role"));
        params.putInt("status", filters.getInt("status"));
        params.putInt("type", filters.getInt("type"));
        params.putInt("level", filters.getInt("level"));
        params.putInt("time_type", filters.getInt("time_type"));
        // String filters are sent only when they are non-empty. A null or empty filter leaves its
        // key out of the request entirely.
        putIfPresent(params, "search_uid");
        putIfPresent(params, "start_time");
        putIfPresent(params, "end_time");
        putIfPresent(params, "tag_ids");
        putIfPresent(params, "keyword");
        putIfPresent(params, "owner_id");
        return params;
    }

    /**
     * Copies one string filter from the bundle under the same key.
     */
    private void putIfPresent(RequestParams params, String key) {
        String value = filters.getString(key);
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * showLoading here is matched by hideLoading in onDone and in onFailure, so the spinner stops
     * on both outcomes.
     */
    private void submit(RequestParams params) {
        showLoading();
        new TaskBatchRequest(params, this, new TaskEventAdapter() {
            @Override
            public boolean isCanceled() {
                return isFinishing();
            }

            @Override
            public void onDone(TaskResult result) {
                hideLoading();
                // A successful reply tells the task lists to reload through TaskChangedEvent and
                // closes this screen. A refused reply keeps the screen open and shows the server's
                // code and message.
                if (result.isState()) {
                    EventBus.getDefault().post(new TaskChangedEvent());
                    finish();
                } else {
                    ToastUtils.showError(TaskBatchManagementActivity.this, result.code, result.getMessage());
                }
            }

            @Override
            public void onFailure(Exception ex) {
                hideLoading();
                ToastUtils.showError(TaskBatchManagementActivity.this, 0, ex.getMessage());
            }
        }).executeRequest(HttpMethod.Post);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering a late
        // ContactSelection to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
