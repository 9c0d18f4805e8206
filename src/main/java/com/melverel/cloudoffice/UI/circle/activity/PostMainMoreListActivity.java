/*
 * Opens a circle's post list as a full-screen PostListFragment. start packs the list type and
 * circle id into the intent, and onCreate reads them back, from the saved state after recreation
 * or otherwise from the intent. onCreate adds the fragment only on first creation, and
 * onSaveInstanceState writes both values under the same keys, so a recreated activity still holds
 * them.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.circle.fragment.PostListFragment;

/**
 * 圈子更多帖子列表：list_type 作为列表类型交给 PostListFragment 加载该圈子的帖子
 */
public class PostMainMoreListActivity extends BaseActivity {
    protected String gid;
    protected int listType;
    protected PostListFragment postListFragment;

    public static void start(Context context, int listType, String gid) {
        Intent intent = new Intent(context, PostMainMoreListActivity.class);
        intent.putExtra("list_type", listType);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved bundle is preferred because it carries the same two keys as the launch intent;
        // when neither exists, gid stays null and listType stays 0.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (extras != null) {
            gid = extras.getString("gid");
            listType = extras.getInt("list_type", 0);
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second list; in that case postListFragment is left null.
        if (savedInstanceState == null) {
            postListFragment = PostListFragment.newInstanceWithIds(null, gid, "", listType);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, postListFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putInt("list_type", listType);
    }
}
