/*
 * Shows one section of a search result list on its own screen. start() packs the group id, the
 * list parameters and the section title into the intent. onCreate reads them back, shows the title
 * and puts a MixSearchMoreFragment built from them into a container created in code.
 */
package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.MixSearchMoreFragment;

/**
 * 搜索结果中某一分组的“更多”页面：只显示该分组的结果，并可继续加载
 */
public class FileMoreActivity extends FileBaseActivity {

    private static final String KEY_GID = "key_common_gid";
    private static final String KEY_PARAMS = "key_file_params";
    private static final String KEY_SECTION = "key_type";

    public static void start(Context context, String gid, FileListParams fileParams, String sectionTitle) {
        Intent intent = new Intent(context, FileMoreActivity.class);
        intent.putExtra(KEY_GID, gid);
        intent.putExtra(KEY_PARAMS, fileParams);
        intent.putExtra(KEY_SECTION, sectionTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sectionTitle = getIntent().getStringExtra(KEY_SECTION);
        // A missing section title is shown as an empty title rather than null.
        setTitle(sectionTitle == null ? "" : sectionTitle);

        FrameLayout container = new FrameLayout(this);
        // The container needs a view id because the fragment transaction below places the fragment
        // by id; generateViewId gives one that does not clash with the app's layouts.
        container.setId(View.generateViewId());
        setContentView(container);

        // The section title selects which result section the fragment shows and pages through.
        MixSearchMoreFragment fragment = MixSearchMoreFragment.newInstance(getIntent().getStringExtra(KEY_GID),
                getIntent().getParcelableExtra(KEY_PARAMS), sectionTitle);
        // replace rather than add, so the container only ever holds this one fragment.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }
}
