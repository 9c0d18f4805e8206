/*
 * Shows a single-line field prefilled with the circle's current name. The save menu item sends the
 * trimmed text through GroupSettingPresenter.renameGroup while a loading dialog shows. The
 * presenter answers through PaymentView: showItems records the name as pending audit, broadcasts
 * the new name with the unchanged description and closes the screen, while showError only
 * dismisses the dialog and shows a toast. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayOrderInfo;
import com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter;
import com.melverel.cloudoffice.UI.circle.presenter.PaymentView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 圈子改名：输入新名称后提交 payment/rename，新名称进入审核
 */
public class CircleRenameActivity extends BaseActivity implements PaymentView {
    private static final int MENU_SAVE = 1;

    private GroupInfo circleInfo;
    private EditText nameInput;
    private GroupSettingPresenter presenter;
    private final Handler handler = new Handler();
    /**
     * Kept from the save tap so showItems records and broadcasts exactly the name that was sent to
     * the presenter.
     */
    private String newName;

    public static void start(Context context, GroupInfo circleInfo) {
        Intent intent = new Intent(context, CircleRenameActivity.class);
        intent.putExtra("circle_info", circleInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return R.string.abp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleInfo = getIntent().getParcelableExtra("circle_info");
        nameInput = new EditText(this);
        nameInput.setSingleLine(true);
        if (circleInfo != null) {
            nameInput.setText(circleInfo.getName());
            // Moves the cursor after the prefilled name; for a six-character name the selection is
            // set to 6.
            nameInput.setSelection(nameInput.getText().length());
        }
        setContentView(nameInput);
        presenter = new GroupSettingPresenter();
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, R.string.c0_).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            newName = nameInput.getText().toString().trim();
            // An empty or whitespace-only entry, or a start without circle_info, consumes the tap
            // and sends nothing, so the loading dialog is never shown for it.
            if (TextUtils.isEmpty(newName) || circleInfo == null) {
                return true;
            }
            showLoadDialog();
            presenter.renameGroup(this, handler, circleInfo.getGid(), newName);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showItems(PayOrderInfo orderInfo) {
        dismissLoadDialog();
        // The current name stays as it is; the new one is stored separately and flagged as
        // auditing on the GroupInfo read from the intent, so other screens learn of it only
        // through the broadcast below.
        circleInfo.setNewName(newName);
        circleInfo.setNameAuditing(true);
        sendBroadcast(new Intent("com.ylmf.androidclient.circle.info.changed_action")
                .putExtra("circle_info_name", newName).putExtra("circle_info_desc", circleInfo.getDesc()));
        finish();
    }

    @Override
    public void showError(int code, String message) {
        dismissLoadDialog();
        ToastUtils.showError(this, code, message);
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
