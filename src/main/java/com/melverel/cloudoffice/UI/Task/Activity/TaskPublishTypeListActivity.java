package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPublishTypeListFragment;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import java.util.ArrayList;

/**
 * Hosts TaskPublishTypeListFragment, handing it the selection index, flag and any cached type
 * list.
 */
public class TaskPublishTypeListActivity extends BaseActivity {

    /**
     * Stays null when the cache has no entry; the fragment is then created with null.
     */
    ArrayList<ProjectModel> taskTypes = null;

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(79841);
        super.onCreate(bundle);
        // The extras default to 1 and false when the activity is started without them, not through
        // start().
        int index = getIntent().getIntExtra("type", 1);
        boolean isInitSelected = getIntent().getBooleanExtra("isInitSelected", false);

        // Must run before the fragment is built, because taskTypes is passed to newInstance.
        loadTaskTypes();

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one.
        if (bundle == null) {
            TaskPublishTypeListFragment fragment = TaskPublishTypeListFragment.newInstance(index, isInitSelected, taskTypes);
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        MethodBeat.o(79841);
    }

    private void loadTaskTypes() {
        MethodBeat.i(79842);
        final String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // Uses the fragment's own key builder, so the key matches what that fragment stores for
        // the same user code.
        String key = TaskPublishTypeListFragment.buildCacheKey(currentUserCode);

        Object cache = MemoryCache.getInstance().get(key);
        // Any other cached type under this key is ignored, as is an absent entry, and taskTypes
        // stays null. The list is shared with the cached response, not copied here.
        if (cache != null && cache instanceof ProjectTreeResponse) {
            taskTypes = ((ProjectTreeResponse) cache).allList;
        }
        MethodBeat.o(79842);
    }

    /**
     * Builds the intent with the same extra keys onCreate reads.
     */
    public static void start(Activity activity, int index, boolean isInitSelected) {
        MethodBeat.i(79843);
        Intent intent = new Intent(activity, TaskPublishTypeListActivity.class);
        intent.putExtra("type", index);
        intent.putExtra("isInitSelected", isInitSelected);
        activity.startActivity(intent);
        MethodBeat.o(79843);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.czq;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
