package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;
import com.melverel.cloudoffice.UI.circle.event.SwitchEvent;
import com.melverel.cloudoffice.UI.circle.fragment.CircleInfoDetailsFragment;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoView;
import com.melverel.cloudoffice.UI.circle.presenter.GroupSettingPresenter;
import com.melverel.cloudoffice.UI.circle.utils.ActionMenu;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;

/**
 * Shows a circle's details in CircleInfoDetailsFragment, loading them first when only a gid is
 * known, and offers share and unbind from the menu.
 */
public class CircleInfoDetailsActivity extends ABSCircleInfoActivity implements GroupInfoView {
    private GroupInfo circleInfo;
    private CircleInfoDetailsFragment detailsFragment;
    private boolean fromCircleDetail = false;
    private int circleType = -1;
    private String gid;

    /**
     * The GroupInfo travels through SessionCache under the class-name key, not through the Intent.
     * showDetailsFragment() removes that entry once it has been used.
     */
    public static void start(Activity ctx, GroupInfo circleInfo2) {
        MethodBeat.i(85333);
        SessionCache.getInstance().put("CircleInfoDetailsActivity", circleInfo2);
        ctx.startActivity(new Intent(ctx, CircleInfoDetailsActivity.class));
        MethodBeat.o(85333);
    }

    public static void startWithGid(Context ctx, String gid, int type, boolean isFromCircleCard) {
        MethodBeat.i(85334);
        Intent intent = new Intent(ctx, CircleInfoDetailsActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("CIRCLE_TYPE", type);
        intent.putExtra("fromCircleDetail_tag", isFromCircleCard);
        ctx.startActivity(intent);
        MethodBeat.o(85334);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(85350);
        GroupSettingPresenter newPresenter = newPresenter();
        MethodBeat.o(85350);
        return newPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85335);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // After recreation the info comes from saved state, because the cache entry is removed
        // once the fragment is shown.
        if (savedInstanceState != null) {
            this.circleInfo = (GroupInfo) savedInstanceState.getParcelable("circleInfoModel");
            this.circleType = savedInstanceState.getInt("CIRCLE_TYPE", -1);
            this.fromCircleDetail = savedInstanceState.getBoolean("fromCircleDetail_tag", false);
        } else {
            // Holds nothing when started through startWithGid, which leaves circleInfo null.
            this.circleInfo = (GroupInfo) loadFromCache("CircleInfoDetailsActivity");
            this.circleType = getIntent().getIntExtra("CIRCLE_TYPE", -1);
            this.fromCircleDetail = getIntent().getBooleanExtra("fromCircleDetail_tag", false);
        }
        this.gid = this.circleInfo != null ? this.circleInfo.getGid() : getIntent().getStringExtra("gid");
        setTitle(getResources().getString(R.string.aak));
        // A gid extra takes priority: the details are fetched even when circleInfo was restored.
        // The extra is read from the Intent, so it also wins after recreation.
        if (getIntent().getStringExtra("gid") != null) {
            showLoadDialog();
            ((GroupSettingPresenter) this.presenter).loadGroupInfo(getIntent().getStringExtra("gid"));
        } else if (this.circleInfo == null) {
            showLoadDialog();
            ((GroupSettingPresenter) this.presenter).loadGroupInfo(this.gid);
        } else {
            showDetailsFragment();
        }
        MethodBeat.o(85335);
    }

    protected GroupSettingPresenter newPresenter() {
        MethodBeat.i(85336);
        GroupSettingPresenter groupSettingPresenter = new GroupSettingPresenter();
        MethodBeat.o(85336);
        return groupSettingPresenter;
    }

    /**
     * Menu content depends on circleInfo, so the menu is rebuilt once the info exists.
     */
    private void showDetailsFragment() {
        MethodBeat.i(85337);
        this.detailsFragment = CircleInfoDetailsFragment.newInstance(this.circleInfo, true);
        supportInvalidateOptionsMenu();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, this.detailsFragment).commitAllowingStateLoss();
        // The cache entry is dropped here, so any later recreation relies on onSaveInstanceState.
        removeFromCache("CircleInfoDetailsActivity");
        MethodBeat.o(85337);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85338);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(85338);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85339);
        switch (item.getItemId()) {
            case R.id.action_share:
                // The share URL is the string resource, then "/", then the gid. For gid 12345 it
                // ends in "/12345".
                new ActionMenu.ActionDialogBuilder(this, 6).setPrimaryText(this.circleInfo.getName()).setShareUrl(getString(R.string.dhy) + "/" + this.circleInfo.getGid()).build().show();
                break;
            case R.id.action_unbind:
                showUnbindDialog();
                break;
        }
        // Every item, handled or not, is also passed to super.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(85339);
        return onOptionsItemSelected;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85340);
        // Admins who came from a circle card get menu a9. Otherwise non-managers get a8 once
        // circleInfo is loaded. Managers, and anyone before the info loads, get neither.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().isAdmin() && this.fromCircleDetail) {
            getMenuInflater().inflate(R.menu.a9, menu);
        } else if (!(this.circleInfo == null || this.circleInfo.isManager())) {
            getMenuInflater().inflate(R.menu.a8, menu);
        }
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85340);
        return onCreateOptionsMenu;
    }

    private void showUnbindDialog() {
        MethodBeat.i(85341);
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(85341);
            return;
        }
        // Only type 1 circles show the dialog. Other types do nothing.
        if (this.circleType == 1) {
            // The dialog opens a numeric keyboard.
            new InputDialog.Builder(this).setInputType(InputType.TYPE_CLASS_NUMBER).setMessage(getString(R.string.ad1)).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (dialog, input) -> onUnbindConfirmed(dialog, input)).setCancelable(false).create().show();
        }
        MethodBeat.o(85341);
    }

    private void onUnbindConfirmed(DialogInterface dialog, String input) {
        MethodBeat.i(85351);
        // Empty input shows a toast and sends no request.
        if (input.length() == 0) {
            ToastUtils.showWithType(this, getResources().getString(R.string.am7), 3);
            MethodBeat.o(85351);
            return;
        }
        showLoadDialog();
        ((GroupSettingPresenter) this.presenter).loadRecords(this.circleType, Integer.valueOf(this.gid).intValue(), input);
        MethodBeat.o(85351);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(85342);
        // Only successful results are forwarded to the details fragment.
        if (resultCode == RESULT_OK && this.detailsFragment != null) {
            this.detailsFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Result code 1 is passed back to the caller and this screen closes.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(85342);
    }

    @Override
    public void onDownloadStart(GroupInfo circleInfo2) {
        MethodBeat.i(85343);
        dismissLoadDialog();
        this.circleInfo = circleInfo2;
        showDetailsFragment();
        MethodBeat.o(85343);
    }

    @Override
    public void showError(int type, String content) {
        MethodBeat.i(85344);
        dismissLoadDialog();
        ToastUtils.showWithType(this, content, 2);
        finish();
        MethodBeat.o(85344);
    }

    @Override
    public void showUserInfo(EmptyResponse data) {
        MethodBeat.i(85345);
        ToastUtils.showWithType(this, data.getMessage(), 1);
        ((GroupSettingPresenter) this.presenter).loadGroupInfo(this.gid);
        // This event also reaches this activity's own handler, which sets fromCircleDetail.
        EventBusUtil.post(new SwitchEvent());
        MethodBeat.o(85345);
    }

    @Override
    public void showMessage(String msg) {
        MethodBeat.i(85346);
        dismissLoadDialog();
        ToastUtils.showWithType(this, msg, 2);
        MethodBeat.o(85346);
    }

    @Override
    public void showUserDetail(QuestionListModel modelAnswer) {
        MethodBeat.i(85347);
        dismissLoadDialog();
        CircleCreateGuideActivity.startWithFreeId(this, modelAnswer.getFreeQid());
        finish();
        MethodBeat.o(85347);
    }

    @Override
    public void showTitle(String title) {
        MethodBeat.i(85348);
        ToastUtils.show(this, title);
        MethodBeat.o(85348);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(85349);
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or recreation loses the values.
        outState.putParcelable("circleInfoModel", this.circleInfo);
        outState.putInt("CIRCLE_TYPE", this.circleType);
        outState.putBoolean("fromCircleDetail_tag", this.fromCircleDetail);
        MethodBeat.o(85349);
    }

    /**
     * This only changes the flag. The menu picks it up the next time it is built.
     */
    public void onEventMainThread(SwitchEvent event) {
        if (event != null) {
            this.fromCircleDetail = true;
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bd;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
