package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.CircleSilentFragment;

/**
 * Hosts CircleSilentFragment, the list of the circle's muted members (gid from "gid"). The
 * fragment drives this activity's full-screen loading through showLoading, hideLoading11 and
 * isLoadingShowing of BaseActivity.
 */
public class CircleSilentActivity extends BaseActivity {
    private static final String TAG_SILENT = "circle_silent";

    public static void start(Context context, String gid) {
        Intent intent = new Intent(context, CircleSilentActivity.class);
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
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After recreation the framework restores the fragment into the same container id, so a
        // fresh one is added only on the first start.
        if (getSupportFragmentManager().findFragmentByTag(TAG_SILENT) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), CircleSilentFragment.newInstance(getIntent().getStringExtra("gid")), TAG_SILENT)
                    .commit();
        }
    }
}
