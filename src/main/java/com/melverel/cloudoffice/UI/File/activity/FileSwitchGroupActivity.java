package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.SortableEntry;
import com.melverel.cloudoffice.UI.File.fragment.FileSwitchGroupFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * 选择文件所属群组Activity
 */
public class FileSwitchGroupActivity extends FileBaseActivity implements AdapterView.OnItemClickListener {

    private FileSwitchGroupFragment fragment;
    private FileListParams fileParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every early return below must pair MethodBeat.o(48133) with this MethodBeat.i, or the
        // trace for this method stays open.
        MethodBeat.i(48133);

        super.onCreate(savedInstanceState);

        // Only on a fresh start is the fragment created; after recreation the fragment manager has
        // restored it, and adding another would stack a second one in the container.
        if (savedInstanceState == null) {
            fileParams = getIntent().getParcelableExtra("key_file_params");
            // The group id comes from the "key_common_gid" extra; fileParams may be null when
            // start() was called without them.
            fragment = FileSwitchGroupFragment.newInstance(getIntent().getStringExtra("key_common_gid"), fileParams);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();

        } else {
            fragment = (FileSwitchGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        //修改标题
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        // With no groups, or a null list, the title stays as the one from getTitleResId().
        if (groups != null && groups.size() > 0)
            setTitle(getString(R.string.c1x,groups.size()));

        MethodBeat.o(48133);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(48134);

        // Items that are not SortableEntry, such as headers, are ignored and the screen stays
        // open.
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof SortableEntry) {
            AccountManager2.AccountGroup data = ((SortableEntry) obj).getAccount();

            if (data == null) {
                MethodBeat.o(48134);
                return;
            }

            // A true result from checkAccountState blocks the selection, so the activity neither
            // sets a result nor finishes.
            if (AccountUtil.checkAccountState(FileSwitchGroupActivity.this, data)) {
                MethodBeat.o(48134);
                return;
            }

            Intent intent = new Intent();
            // The key "key_file_params" is reused here, but the result carries the chosen
            // AccountGroup, not a FileListParams; callers must read it with that type.
            intent.putExtra("key_file_params", data);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        MethodBeat.o(48134);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(48135);
        if (fragment != null) {
            fragment.onToolbarClick();
        }
        MethodBeat.o(48135);
    }

    @Override
    protected int getTitleResId() {
        return R.string.c1w;
    }

    /** The title bar and the container the group list fragment goes into. */
    @Override
    public int getLayoutResId() {
        return R.layout.file_frag_layout;
    }

    /**
     * 开始切换网盘对应群组
     */
    public static void start(Activity activity, String gid, FileListParams fileParams, int requestCode) {
        MethodBeat.i(48136);

        // With no network the activity is never opened, so the caller gets no onActivityResult for
        // requestCode.
        if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
            MethodBeat.o(48136);
            return;
        }

        Intent intent = new Intent(activity, FileSwitchGroupActivity.class);
        intent.putExtra("key_common_gid", gid);
        // A null fileParams is left out, so onCreate reads it back as null.
        if (fileParams != null) {
            intent.putExtra("key_file_params", fileParams);
        }
        activity.startActivityForResult(intent, requestCode);

        MethodBeat.o(48136);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
