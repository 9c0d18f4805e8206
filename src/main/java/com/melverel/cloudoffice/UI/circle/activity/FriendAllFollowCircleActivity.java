/*
 * Lists the circles a user follows. The user_id and is_admin extras, or their saved copies after
 * recreation, feed one GET request through CircleListRequest, and its ListResponse is reparsed as
 * a GroupList for CircleItemAdapter. The request carries both the signed-in user's id and the
 * target user's id. Tapping a row opens PostMainActivity for that circle's gid.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.CircleItemAdapter;
import com.melverel.cloudoffice.UI.circle.model.GroupItem;
import com.melverel.cloudoffice.UI.circle.model.GroupList;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.request.CircleListRequest;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 某个成员关注的全部圈子：从圈子名片页打开，点击一项进入该圈子首页。
 * is_admin 是名片页算出的关系标志（1、0，或 -1 表示未知），未知时不发送。
 */
public class FriendAllFollowCircleActivity extends BaseActivity {
    private String userId;
    private int isAdmin;
    private CircleItemAdapter adapter;

    public static void launch(Context context, String userId, int isAdmin) {
        Intent intent = new Intent(context, FriendAllFollowCircleActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("is_admin", isAdmin);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state takes precedence over the intent; both use the same two
        // keys, which onSaveInstanceState writes back.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (extras != null) {
            userId = extras.getString("user_id");
            // Defaults to -1 when missing, which keeps is_admin out of the request.
            isAdmin = extras.getInt("is_admin", -1);
        }
        adapter = new CircleItemAdapter(this);
        adapter.setOnItemClickListener(this::onCircleClick);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        loadFollowCircles();
    }

    private void onCircleClick(GroupItem groupItem) {
        if (groupItem != null) {
            PostMainActivity.start(this, groupItem.getGid());
        }
    }

    /**
     * Same endpoint and parameters as the user card request, with the follow-circle method.
     */
    private void loadFollowCircles() {
        RequestParams params = new RequestParams();
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        params.put("target_user_id", userId);
        params.put("method", "followCircles");
        if (isAdmin >= 0) {
            params.putInt("is_admin", isAdmin);
        }
        CircleListRequest request = new CircleListRequest(params, this);
        request.setDownloadListener(result -> onFollowCirclesLoaded((ListResponse) result));
        request.execute(HttpMethod.Get);
    }

    private void onFollowCirclesLoaded(ListResponse listResponse) {
        // The response can arrive after the screen has started closing; it is ignored then.
        if (isFinishing()) {
            return;
        }
        // A failed response shows its message and leaves the list as it was.
        if (!listResponse.state) {
            ToastUtils.show(this, listResponse.message);
            return;
        }
        // The list body is read again as a GroupList, whose parseArray builds the GroupItems.
        GroupList groupList = new GroupList().parse(listResponse.json);
        // A body without groups also leaves the current list untouched.
        if (groupList.getGroups() != null) {
            adapter.setList(groupList.getGroups());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated screen requests the same user with the same flag.
        outState.putString("user_id", userId);
        outState.putInt("is_admin", isAdmin);
    }
}
