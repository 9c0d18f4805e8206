/*
 * Hosts NewsMyReplyListFragment for the gid in the intent inside the shared fragment container.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsMyReplyListFragment;

/**
 * 我回复过的资讯列表：承载 NewsMyReplyListFragment。
 */
public class NewsMyReplyListActivity extends NewsBaseActivity {

    public static void start(Context context, String gid) {
        Intent intent = new Intent(context, NewsMyReplyListActivity.class);
        intent.putExtra("key_common_gid", gid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding only when the container is empty keeps a recreated activity from stacking a
        // second list on top of the one the fragment manager restored.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment_group) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, NewsMyReplyListFragment.newInstance(gid))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
