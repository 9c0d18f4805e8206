package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Same screen as PostMainMoreListActivity but uses its own layout; the starting extras are the
 * same.
 */
public class PostMainMoreHistoryListActivity extends PostMainMoreListActivity {
    public static void start(Context context, int listType, String gid) {
        MethodBeat.i(85502);
        Intent intent = new Intent(context, PostMainMoreHistoryListActivity.class);
        intent.putExtra("list_type", listType);
        intent.putExtra("gid", gid);
        // No NEW_TASK flag is set, so context must be an activity.
        context.startActivity(intent);
        MethodBeat.o(85502);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ew;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
