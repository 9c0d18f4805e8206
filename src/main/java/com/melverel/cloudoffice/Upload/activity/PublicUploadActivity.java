package com.melverel.cloudoffice.Upload.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.fragment.PublicUploadFragment;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;

/**
 * Hosts PublicUploadFragment and passes on the id and type it was started with.
 */
public class PublicUploadActivity extends BaseActivity {
    private PublicUploadFragment fragment;
    public static String commonIdKey = "key_common_id";
    public static String commonTypeKey = "key_common_type";
    private String commonId = "";
    private String commonType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(95578);
        super.onCreate(savedInstanceState);
        commonId = getIntent().getStringExtra(commonIdKey);
        commonType = getIntent().getStringExtra(commonTypeKey);
        // With no id in the intent, the shared task key from UploadTaskCache is used, so the
        // fragment never gets a null id.
        if (commonId == null) {
            commonId = UploadTaskCache.taskKey;
        }
        // The fragment is only created on first launch; after recreation the system restores it
        // and it is found again by tag, so no duplicate is added.
        if (savedInstanceState == null) {
            fragment = new PublicUploadFragment();
            Bundle bundle = new Bundle();
            bundle.putString(commonIdKey, commonId);
            bundle.putString(commonTypeKey, commonType);
            fragment.setArguments(bundle);
            // This tag must match the lookup in the else branch, or the restored fragment is not
            // found and the field stays null.
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment, "PublicUploadFragment").commit();
        } else {
            fragment = (PublicUploadFragment) getSupportFragmentManager().findFragmentByTag("PublicUploadFragment");
        }
        MethodBeat.o(95578);
    }

    @Override
    protected int getTitleResId() {
        return R.string.b75;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(95579);
        super.onDestroy();
        MethodBeat.o(95579);
    }

    /**
     * The type may be null; the fragment then receives a null type in its arguments.
     */
    public static void start(Context context, String id, String type) {
        MethodBeat.i(95580);
        Intent intent = new Intent(context, PublicUploadActivity.class);
        intent.putExtra(commonIdKey, id);
        intent.putExtra(commonTypeKey, type);
        context.startActivity(intent);
        MethodBeat.o(95580);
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
