/*
 * Shows the members who joined a schedule in a grid. start packs the group id, schedule id and
 * schedule type into the intent, and onCreate reads them back. loadMembers then sends one GET
 * detail request, and showMembers copies the answer's activityJoinList into a grid adapter taken
 * from TaskActionHistoryDialogFragment. A tap on a cell hands that cell's member to openMember.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskActionHistoryDialogFragment;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.request.ScheduleDetailRequest;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 活动/投票参与人列表: 加载日程详情, 以宫格显示其参与人, 点有头像的成员打开其资料.
 */
public class JoinListActivity extends BaseActivity {

    private String gid;
    private String schId;
    private int schType;
    private GridView mGridView;
    private TaskActionHistoryDialogFragment.ActionAdapter adapter;

    public static void start(Context context, String gid, String schId, int schType) {
        Intent intent = new Intent(context, JoinListActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_sch_id", schId);
        intent.putExtra("key_sch_type", schType);
        // A context that is not an Activity (an application or service context) has no task to put
        // the new screen into, so it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return R.string.dg;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("key_gid");
        schId = getIntent().getStringExtra("key_sch_id");
        // A caller that did not set the type sends 0, which goes to the server as "0".
        schType = getIntent().getIntExtra("key_sch_type", 0);
        mGridView = findViewById(R.id.grid_manager);
        adapter = new TaskActionHistoryDialogFragment.ActionAdapter(this);
        mGridView.setAdapter(adapter);
        // The adapter is created before the click listener so that adapter.getItem can resolve the
        // tapped position to its GroupMemberModel.
        mGridView.setOnItemClickListener((parent, view, position, id) -> openMember(adapter.getItem(position)));
        loadMembers();
    }

    private void loadMembers() {
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("sch_id", schId);
        params.put("sch_type", String.valueOf(schType));
        // The callback's isCanceled returns true once the activity is finishing, so the request
        // can drop a late answer instead of writing to a closed screen.
        ScheduleDetailRequest request = new ScheduleDetailRequest(params, this, new TaskEventAdapter() {
            @Override
            public boolean isCanceled() {
                return isFinishing();
            }

            @Override
            public void onDetail(TaskDetail detail) {
                showMembers(detail);
            }

            @Override
            public void onFailure(Exception ex) {
                // A network or parse failure shows the exception text with code 0, because there
                // is no server code to show.
                ToastUtils.showError(JoinListActivity.this, 0, ex.getMessage());
            }
        });
        request.executeRequest(HttpMethod.Get);
    }

    private void showMembers(TaskDetail detail) {
        // A reply can arrive without error and still carry state false. In that case the server's
        // code and message are shown and the grid keeps its old rows.
        if (!detail.state) {
            ToastUtils.showError(this, detail.code, detail.message);
            return;
        }
        // The list is replaced rather than appended to, so a second load does not show members
        // twice.
        adapter.getItems().clear();
        adapter.getItems().addAll(detail.activityJoinList);
        adapter.notifyDataSetChanged();
    }

    private void openMember(GroupMemberModel model) {
        // Members without a face image are not clickable.
        if (!TextUtils.isEmpty(model.getUserFace())) {
            CloudContactHelper.openContactDetailDefault(this, model.getGid(), model.getUid());
        }
    }
}
