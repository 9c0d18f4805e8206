package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoPresenter;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.MaterialRippleWithoutItem;
import com.melverel.cloudoffice.View.RoundedImageView;

/**
 * Management screen for one circle. It loads the circle by gid and opens the details screen once
 * the area and trade values are known.
 */
public class CircleManageActivity extends BaseActivity implements GroupInfoContract2.View {
    private GroupInfo circleInfo;
    private String circleGid;
    @BindView(R.id.riv_circle_icon)
    RoundedImageView circleIcon;
    @BindView(R.id.tv_circle_id)
    TextView circleId;
    @BindView(R.id.tv_circle_name)
    TextView circleName;
    private int circleType = -1;
    /**
     * circleKey becomes the area id and circleToken the trade name. Both must be non-null before
     * the details screen opens.
     */
    private String circleKey = null;
    private String circleToken = null;
    private GroupInfoPresenter presenter;
    @BindView(R.id.mri_resume)
    MaterialRippleWithoutItem resumeLayout;

    @OnClick({R.id.mri_resume})
    public void onResumeClick() {
        MethodBeat.i(85581);
        RecruitUseActivity.startIfEligible(this, circleGid);
        MethodBeat.o(85581);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85582);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.circleGid = savedInstanceState.getString("CIRCLE_GID");
            // Unlike the Intent path, a missing key restores 0, not -1.
            this.circleType = savedInstanceState.getInt("CIRCLE_TYPE");
        } else {
            this.circleGid = getIntent().getStringExtra("CIRCLE_GID");
            this.circleType = getIntent().getIntExtra("CIRCLE_TYPE", -1);
        }
        this.resumeLayout.setVisibility(View.VISIBLE);
        this.resumeLayout.setRightArrowsVisibility(false);
        setTitle(getString(R.string.aas));
        loadCircleInfo();
        MethodBeat.o(85582);
    }

    private void loadCircleInfo() {
        MethodBeat.i(85583);
        this.presenter = new GroupInfoPresenter(this);
        // The "26.0.0" argument is passed through as given.
        this.presenter.loadGroupInfo(this.circleGid, "26.0.0");
        MethodBeat.o(85583);
    }

    @OnClick({R.id.ll_circle_info})
    public void toCircleInfo() {
        MethodBeat.i(85584);
        // Tapping before the info and both values have arrived does nothing.
        if (!(this.circleInfo == null || this.circleToken == null || this.circleKey == null)) {
            this.circleInfo.setTradeName(this.circleToken);
            this.circleInfo.setAreaId(this.circleKey);
            CircleInfoDetailsActivity.start(this, this.circleInfo);
        }
        MethodBeat.o(85584);
    }

    @Override
    public void onLoadingStart() {
        MethodBeat.i(85585);
        showLoadDialog();
        MethodBeat.o(85585);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(85586);
        dismissLoadDialog();
        MethodBeat.o(85586);
    }

    @Override
    public void showMessage(int code, String error) {
        MethodBeat.i(85587);
        ToastUtils.show(this, error);
        hideLoading();
        MethodBeat.o(85587);
    }

    @Override
    public void showGroupInfo(GroupInfo info) {
        MethodBeat.i(85588);
        if (info != null) {
            this.circleInfo = info;
            UrlUtils.loadImage(this.circleIcon, info.getAvatar());
            this.circleName.setText(info.getName());
            this.circleId.setText(info.getGid());
            // Platform "1" fetches area and trade separately through loadPermissions(), which
            // answers in showPermissions(). Other platforms take both values from the info
            // itself.
            if (info.getCreatePlatform().equals("1")) {
                this.presenter.loadPermissions();
            } else {
                this.circleKey = info.getAreaId();
                this.circleToken = info.getTradeName();
            }
        }
        MethodBeat.o(85588);
    }

    @Override
    public void showMembers(EmptyResponse response) {
        MethodBeat.i(85589);
        ToastUtils.show(this, response.getMessage());
        CircleCreateGuideActivity.start(this);
        finish();
        MethodBeat.o(85589);
    }

    @Override
    public void showPermissions(com.melverel.cloudoffice.UI.Me.entity.GroupInfo info) {
        MethodBeat.i(85590);
        this.circleKey = info.getLocation();
        this.circleToken = info.getTrade();
        MethodBeat.o(85590);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85591);
        // Reuses menu a9. Only action_more gets a popup, and its single entry opens
        // showRenameDialog().
        getMenuInflater().inflate(R.menu.a9, menu);
        MenuItem item = menu.findItem(R.id.action_more);
        new ListPopupMenu.Builder(this).setMenuItemIcon(item, item.getIcon()).addItem(getString(R.string.aax), R.mipmap.q7, () -> showRenameDialog()).build();
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85591);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85592);
        item.getItemId();
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(85592);
        return onOptionsItemSelected;
    }

    private void showRenameDialog() {
        MethodBeat.i(85593);
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(85593);
            return;
        }
        // Only type 1 circles get the dialog.
        if (this.circleType == 1) {
            new InputDialog.Builder(this).setInputType(2).setTitle(getString(R.string.ad1)).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (dialog, input) -> onRenameConfirmed(dialog, input)).setShowKeyboard(true).setCancelable(false).create().show();
        }
        MethodBeat.o(85593);
    }

    private void onRenameConfirmed(DialogInterface dialog, String input) {
        MethodBeat.i(85595);
        // circleGid must be a decimal integer string. Input is sent as entered, including when it
        // is empty.
        this.presenter.loadMembers(this.circleType, Integer.valueOf(this.circleGid).intValue(), input);
        MethodBeat.o(85595);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(85594);
        super.onSaveInstanceState(outState);
        // Only the gid and type survive recreation. The circle info is reloaded in onCreate.
        outState.putString("CIRCLE_GID", this.circleGid);
        outState.putInt("CIRCLE_TYPE", this.circleType);
        MethodBeat.o(85594);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aas;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cy;
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
