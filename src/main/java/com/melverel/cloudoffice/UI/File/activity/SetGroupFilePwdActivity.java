package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.annimon.stream.function.Function;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.UI.File.mvp.contract.FileContract;
import com.melverel.cloudoffice.UI.File.presenter2.FileOperationHandler;
import com.melverel.cloudoffice.UI.File.view.ClearableEditText;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Sets (type 1) or changes (type 2) a password on one or more group files, then returns the
 * affected id through the activity result.
 */
public class SetGroupFilePwdActivity extends FileBaseActivity implements FileContract.FileOperationView {

    private String gid;
    private String placeholderPwd = "******";

    private int type = 1;
    private boolean placeholderShown = false;
    private ArrayList<FileModel2> selectedModels;
    @BindView(R.id.edit_pwd)
    protected ClearableEditText editPwd;

    @BindView(R.id.edit_introduce)
    protected EditText editIntroduce;

    private FileModel2 singleModel;
    protected FileContract.FileOperationListener presenter11;

    /**
     * The type doubles as the request code, so the caller can tell a set result from a change
     * result in onActivityResult.
     */
    public static void start(Fragment fragment, String gid, int type, ArrayList<FileModel2> selectedModels) {
        MethodBeat.i(47513);
        Intent intent = new Intent(fragment.getActivity(), SetGroupFilePwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putInt("type", type);
        bundle.putParcelableArrayList("model", selectedModels);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, type);
        MethodBeat.o(47513);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g5;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47514);
        getMenuInflater().inflate(R.menu.ch, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_ok);
        menuItem.setOnMenuItemClickListener(item -> this.onSubmitClick(menuItem, item));
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(47514);
        return onCreateOptionsMenu;
    }

    private boolean onSubmitClick(MenuItem menuItem, MenuItem item) {
        MethodBeat.i(47524);
        // Taps within 1000 ms of the last one are ignored so the request is not sent twice.
        if (DisplayUtil.isFastClick(menuItem, 1000L)) {
            MethodBeat.o(47524);
            return false;
        }

        if (!NetworkChecker.isNetworkAvailable(SetGroupFilePwdActivity.this)) {
            ToastUtils.showDefaultError(SetGroupFilePwdActivity.this);
            MethodBeat.o(47524);
            return false;
        }

        if (presenter11 != null) {
            String data;
            if (singleModel != null) {
                data = singleModel.getFileId();
            } else {
                // Each id gets a trailing comma, e.g. ids 7 and 9 give "7,9," which is cut to
                // "7,9"; an empty list would fail here.
                String joined = Stream.of(selectedModels).map((Function<FileModel2, String>) SetGroupFilePwdActivity::joinModelIds).collect(Collectors.joining()).toString();
                // drop the trailing separator
                data = joined.substring(0, joined.length() - 1);
            }
            // With several files, the grid id of the first one is used for all of them.
            String gridId = singleModel != null ? singleModel.getGridId() : selectedModels.get(0).getGridId();
            presenter11.setFilePassword(data, gridId, editPwd.getText().toString(), editIntroduce.getText().toString(), type, gid);
        }
        MethodBeat.o(47524);
        return false;
    }

    private static String joinModelIds(FileModel2 fileModel2) {
        MethodBeat.i(47525);
        String s = fileModel2.getFileId() + ",";
        MethodBeat.o(47525);
        return s;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47515);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(47515);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47516);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        presenter11 = new FileOperationHandler(this);

        // Both the single model and the list are read from the same "model" key; start puts a list
        // there, so the single form only matters for other launchers.
        singleModel = getIntent().getParcelableExtra("model");
        gid = getIntent().getStringExtra("key_common_gid");
        type = getIntent().getIntExtra("type", 1);
        selectedModels = getIntent().getParcelableArrayListExtra("model");

        // When changing a password, the current one is fetched first; its result arrives as a mode
        // 5 event that fills the fields.
        if (type == 2) {
            if (!NetworkChecker.isNetworkAvailable(SetGroupFilePwdActivity.this)) {

                ToastUtils.showDefaultError(SetGroupFilePwdActivity.this);

            } else if (singleModel != null) {

                presenter11.downloadFile(singleModel.getFileId(), singleModel.getGridId(), gid, true);

            } else {

                // Assumes at least one selected file; an empty or missing list throws here.
                presenter11.downloadFile(selectedModels.get(0).getFileId(), selectedModels.get(0).getGridId(), gid, true);

            }
        }

        updateTitle();

        // Focus is requested only after the layout's views are bound by the base onCreate.
        editPwd.requestFocus();

        setupPwdWatcher();

        MethodBeat.o(47516);
    }

    private void setupPwdWatcher() {
        MethodBeat.i(47517);
        editPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                MethodBeat.i(47567);
                Logger.debug("beforeTextChanged===" + charSequence.length());
                // Notes that the field still shows the placeholder so the next edit replaces it
                // rather than appending to it.
                if (!placeholderShown && placeholderPwd.equals(charSequence.toString())) {
                    // placeholder password is shown, the next input replaces it
                    placeholderShown = true;
                } else {
                    placeholderShown = false;
                }
                MethodBeat.o(47567);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                MethodBeat.i(47568);
                Logger.debug("onTextChanged===" + charSequence.length());
                if (placeholderShown) {
                    // Keeps only the characters just typed, e.g. typing "a" after "******" leaves
                    // "a"; setText re-enters the watcher, where the flag resets because the text
                    // is no longer the placeholder.
                    String newInput = charSequence.toString().substring(i, i + i3);
                    editPwd.setText(newInput);
                    editPwd.setSelection(newInput.length());
                }
                MethodBeat.o(47568);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MethodBeat.i(47569);
                Logger.debug("afterTextChanged===" + editable.length());
                MethodBeat.o(47569);
            }
        });
        MethodBeat.o(47517);
    }

    private void updateTitle() {
        MethodBeat.i(47518);
        if (type == 1) {
            setTitle(R.string.b5u);
        } else if (type == 2) {
            setTitle(R.string.b5y);
        }
        MethodBeat.o(47518);
    }

    @Override
    public void showError(String s) {
        MethodBeat.i(47519);
        // Errors arriving within 1000 ms of the last one are dropped so repeated failures do not
        // stack toasts.
        if (DisplayUtil.isFastClick((Object) this, 1000L)) {
            MethodBeat.o(47519);
            return;
        }
        ToastUtils.createToast(this, null, s, null, 2).show();
        MethodBeat.o(47519);
    }

    private void onSetPwdResult(FilePasswordInfo filePasswordInfo) {
        MethodBeat.i(47523);
        // A false state with code 60058 shows the server message; all other failures show nothing here.
        if (filePasswordInfo != null && !filePasswordInfo.getState() && filePasswordInfo.getErrorCode() == 60058) {
            ToastUtils.showWithType(SetGroupFilePwdActivity.this, filePasswordInfo.getMessage(), 2);
        }

        // Success needs both a true state and code 0; only then is the result set and the screen
        // closed.
        if (filePasswordInfo != null && filePasswordInfo.getState() && filePasswordInfo.getErrorCode() == 0) {

            ToastUtils.createToast(this, null, getString(R.string.b5v), null, 1).show();

            Intent data = new Intent();
            data.putExtra("fid", filePasswordInfo.getLabel());
            setResult(RESULT_OK, data);
            finish();
        }
        MethodBeat.o(47523);
    }

    private void onModifyPwdResult(FilePasswordInfo filePasswordInfo) {
        MethodBeat.i(47522);
        if (filePasswordInfo != null && !filePasswordInfo.getState() && filePasswordInfo.getErrorCode() == 60058) {
            ToastUtils.showWithType(SetGroupFilePwdActivity.this, filePasswordInfo.getMessage(), 2);
        }

        if (filePasswordInfo != null && filePasswordInfo.getState() && filePasswordInfo.getErrorCode() == 0) {

            ToastUtils.createToast(this, null, getString(R.string.b5z), null, 1).show();

            Intent data = new Intent();
            data.putExtra("fid", filePasswordInfo.getLabel());
            setResult(RESULT_OK, data);
            finish();
        }
        MethodBeat.o(47522);
    }

    public void onEventMainThread(final FilePasswordInfo filePasswordInfo) {
        MethodBeat.i(47520);
        // Flagged events belong to one requester; those whose payload is not this activity are
        // ignored.
        if (filePasswordInfo.isFlag() && !equals(filePasswordInfo.getPayload())) {
            MethodBeat.o(47520);
            return; // not this task.
        }

        // Mode 1 is a set result, mode 2 a change result, mode 5 the fetched current password;
        // other modes are ignored.
        if (filePasswordInfo.getMode() == 1) {
            runOnUiThread(() -> {
                onSetPwdResult(filePasswordInfo);
            });
        } else if (filePasswordInfo.getMode() == 2) {
            runOnUiThread(() -> {
                onModifyPwdResult(filePasswordInfo);
            });
        } else if (filePasswordInfo.getMode() == 5) {
            runOnUiThread(() -> {
                fillFromEvent(filePasswordInfo);
            });
        }
        MethodBeat.o(47520);
    }

    /**
     * Shows the placeholder rather than the real password, so the watcher can spot it and clear it
     * on the first edit.
     */
    private void fillFromEvent(FilePasswordInfo filePasswordInfo) {
        MethodBeat.i(47521);
        if (editIntroduce != null) {
            editIntroduce.setText(filePasswordInfo.getPasswordNote());
        }
        if (editPwd != null) {
            editPwd.setText(placeholderPwd);
        }
        MethodBeat.o(47521);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
