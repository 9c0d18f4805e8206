package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.ReplyCommentsFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

/**
 * 回复评论
 */

public class ReplyCommentsActivity extends BaseActivity {



    /**
     * The post travels through MemoryCache under this class's simple name, not in the Intent, so a
     * later launch replaces a post that has not been opened yet. Only a non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from outside one.
     */
    public static void launch(Context context, int position, TaskPost taskPost) {
        MethodBeat.i(79642);
        Intent intent = new Intent(context, ReplyCommentsActivity.class);
        MemoryCache.getInstance().put(ReplyCommentsActivity.class.getSimpleName(), taskPost);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("position", position);
        context.startActivity(intent);
        MethodBeat.o(79642);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79641);
        super.onCreate(savedInstanceState);
        TaskPost taskPost = (TaskPost) MemoryCache.getInstance().get(ReplyCommentsActivity.class.getSimpleName());
        // When the cache holds no post there is nothing to show, so the screen closes before any
        // fragment is added.
        if (taskPost == null) {
            finish();
            MethodBeat.o(79641);
            return;
        }
        // -1 when no position extra was passed.
        int position = getIntent().getIntExtra("position", -1);
        setTitle(getString(R.string.cm6) + taskPost.getFloor());

        ReplyCommentsFragment fragment = ReplyCommentsFragment.newInstance(position, taskPost);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        MethodBeat.o(79641);
    }

    /**
     * 0 because the title is set in onCreate from the post's floor instead.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
