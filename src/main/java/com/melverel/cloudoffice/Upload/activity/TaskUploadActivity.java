package com.melverel.cloudoffice.Upload.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.fragment.TaskUploadFragment;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;

/**
 * Hosts TaskUploadFragment for one id passed under schIdKey.
 */
public class TaskUploadActivity extends BaseActivity {
    private TaskUploadFragment fragment;
    public static String schIdKey = "key_common_schID";
    private String schId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(95573);
        super.onCreate(savedInstanceState);
        schId = getIntent().getStringExtra(schIdKey);
        // A missing id falls back to the shared task key, the same default as
        // PublicUploadActivity.
        if (schId == null) {
            schId = UploadTaskCache.taskKey;
        }
        // The title is set here directly, while getTitleResId returns 0.
        setTitle(R.string.b75);

        // New fragment on first launch only; after recreation the restored one is fetched by tag.
        if (savedInstanceState == null) {
            fragment = new TaskUploadFragment();
            Bundle bundle = new Bundle();
            bundle.putString(schIdKey, schId);
            fragment.setArguments(bundle);
            // Tag reused from TransferUploadActivity; the lookup below depends on this exact
            // string.
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment, "TransferUploadFragment").commit();
        } else {
            fragment = (TaskUploadFragment) getSupportFragmentManager().findFragmentByTag("TransferUploadFragment");
        }
        MethodBeat.o(95573);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(95574);
        super.onDestroy();
        MethodBeat.o(95574);
    }

    public static void start(Context context, String id) {
        MethodBeat.i(95575);
        Intent intent = new Intent(context, TaskUploadActivity.class);
        intent.putExtra(schIdKey, id);
        context.startActivity(intent);
        MethodBeat.o(95575);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ai8;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
