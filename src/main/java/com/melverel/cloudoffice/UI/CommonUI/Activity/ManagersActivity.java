package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.BaseManagersFragment;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.ManagersCommonFragment;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.ManagersSchedulesFragment;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;

/**
 * 功能描述: 公共授权界面
 */
public class ManagersActivity extends BaseActivity {

    /**
     * These four values are saved in onSaveInstanceState and read back in onCreate.
     */
    private String commonGid;
    private String title;
    private int module;
    private PowerList wrapper;

    /**
     * The gid comes from the current user's group. getCurrentUser() is dereferenced directly, so
     * it must not be null here.
     */
    public static void startWithDefaultGid(Activity activity, String title, int module) {
        MethodBeat.i(73900);
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroupId();
        start(activity, gid, title, module);
        MethodBeat.o(73900);
    }

    public static void start(Activity activity, String gid, String title, int module) {
        MethodBeat.i(73901);
        Intent intent = new Intent(activity, ManagersActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("title", title);
        intent.putExtra("module", module);
        activity.startActivity(intent);
        MethodBeat.o(73901);
    }

    /**
     * wrapper only reaches a fragment when module is 64. For every other module it is carried
     * along and saved, but never used.
     */
    public static void startWithWrapper(Activity activity, String gid, String title, int module, PowerList wrapper) {
        MethodBeat.i(73902);
        Intent intent = new Intent(activity, ManagersActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("title", title);
        intent.putExtra("module", module);
        intent.putExtra("wrapper", wrapper);
        activity.startActivity(intent);
        MethodBeat.o(73902);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73903);
        super.onCreate(savedInstanceState);
        // On first launch the values come from the intent, and a missing module becomes -1. After
        // recreation they come from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            commonGid = getIntent().getStringExtra("key_common_gid");
            title = getIntent().getStringExtra("title");
            module = getIntent().getIntExtra("module", -1);
            wrapper = getIntent().getParcelableExtra("wrapper");
        } else {
            commonGid = savedInstanceState.getString("key_common_gid");
            title = savedInstanceState.getString("title");
            module = savedInstanceState.getInt("module");
            wrapper = savedInstanceState.getParcelable("wrapper");
        }
        setTitle(title);
        if (getSupportFragmentManager().findFragmentByTag("BaseManagersFragment") == null) {
            BaseManagersFragment managersFragment = createFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, managersFragment, "BaseManagersFragment")
                    .commit();
        }
        MethodBeat.o(73903);
    }

    /**
     * Module 64 gets ManagersSchedulesFragment, which also receives wrapper. Every other value, -1
     * included, gets ManagersCommonFragment.
     */
    private BaseManagersFragment createFragment() {
        MethodBeat.i(73904);
        if (module != 64) {
            ManagersCommonFragment fragment = ManagersCommonFragment.newInstance(commonGid, module);
            MethodBeat.o(73904);
            return fragment;
        }
        ManagersSchedulesFragment fragment = ManagersSchedulesFragment.newInstance(commonGid, module, wrapper);
        MethodBeat.o(73904);
        return fragment;
    }

    /**
     * These keys must match the ones read in onCreate. Renaming only one side loses that value
     * when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(73905);
        super.onSaveInstanceState(outState);
        outState.putString("key_common_gid", commonGid);
        outState.putString("title", title);
        outState.putInt("module", module);
        outState.putParcelable("wrapper", wrapper);
        MethodBeat.o(73905);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d1;
    }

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
