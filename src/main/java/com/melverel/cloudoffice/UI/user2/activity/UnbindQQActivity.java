package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ProfileResponse;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.event.ExitEvent;
import com.melverel.cloudoffice.UI.user2.presenter.AccountPresenter;
import com.melverel.cloudoffice.UI.user2.presenter.LoginContract;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * 解绑qq界面
 */
public class UnbindQQActivity extends BaseUserActivity {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_unbind)
    RoundedButton tvUnBind;

    private AccountPresenter presenter;
    /**
     * Maps presenter callbacks onto this screen. Only loading, server errors and the success
     * detail are handled; other callbacks keep the EmptyLoginView defaults.
     */
    private LoginContract.LoginView callback = new LoginContract.EmptyLoginView() {

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(41617);
            if (loading)
                showLoadingEmpty();
            else
                hideLoading();
            MethodBeat.o(41617);
        }

        // Server errors are shown as a toast with type 2. The screen stays open so the user can
        // try again.
        @Override
        public void onServerError(int code, String msg) {
            MethodBeat.i(41616);
            ToastUtils.showWithType(UnbindQQActivity.this, msg, 2);
            MethodBeat.o(41616);
        }

        // Success shows a toast with type 1, posts ExitEvent and closes this screen.
        @Override
        public void onDetail(ProfileResponse response) {
            MethodBeat.i(41615);
            ToastUtils.showWithType(UnbindQQActivity.this, getString(R.string.cy), 1);
            ExitEvent.post();
            finish();
            MethodBeat.o(41615);
        }
    };
    private String qqName;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41414);
        // The saved state takes priority over the intent, so the name survives recreation even
        // though the intent extra is read only on the first creation.
        if (savedInstanceState != null) {
            qqName = savedInstanceState.getString("account_qq_name");
        } else {
            qqName = intent.getStringExtra("account_qq_name");
        }
        MethodBeat.o(41414);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(41415);
        super.onSaveInstanceState(outState);
        outState.putString("account_qq_name", qqName);
        MethodBeat.o(41415);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41416);
        // Shows the label and the QQ name separated by a full-width colon. A null name is
        // formatted as "null".
        tvName.setText(String.format("%s：%s", getString(R.string.y7), qqName));
        MethodBeat.o(41416);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41417);
        super.onDestroy();
        // presenter is set in initData. The null check covers destruction before initData has run.
        if (presenter != null) {
            presenter.destroy();
        }
        MethodBeat.o(41417);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41418);
        // The service combines the cached account data with the stub data source and is passed to
        // the presenter.
        DataRepository accountCache = new DataRepository(this);
        StubDataApi realData = new StubDataApi(this);
        FallbackCloudService service = new FallbackCloudService(accountCache, realData);

        presenter = new AccountPresenter(callback, service);
        MethodBeat.o(41418);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(41419);
        RxUtils.subscribeClick(tvUnBind, this::onUnbindClick);
        MethodBeat.o(41419);
    }

    /**
     * Without network it shows the default error and no dialog. Otherwise the user has to confirm
     * before anything is sent.
     */
    private void onUnbindClick(Void aVoid) {
        MethodBeat.i(41421);
        if (!NetworkChecker.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(41421);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.d9b)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onConfirmUnbind)
                .create();
        // Dismissing the dialog by back or an outside tap does the same as the negative button:
        // nothing.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(41421);
    }

    private void onConfirmUnbind(DialogInterface dialog, int which) {
        MethodBeat.i(41422);
        // Confirming calls loadInfo. The result arrives through callback, where onDetail closes
        // the screen.
        presenter.loadInfo();
        MethodBeat.o(41422);
    }

    public static void start(Context context, String qqName) {
        MethodBeat.i(41420);
        Intent i = new Intent(context, UnbindQQActivity.class);
        i.putExtra("account_qq_name", qqName);
        context.startActivity(i);
        MethodBeat.o(41420);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.he;
    }

    @Override
    protected int getTitleResId() {
        return R.string.y7;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
