package com.melverel.cloudoffice.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.event.PayRefreshEvent;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.cloudoffice.pay.event.WxPayResultHandler;
import com.melverel.cloudoffice.pay.mvp.presenter.PayPresenterApi;
import com.melverel.cloudoffice.pay.mvp.presenter.RenewPresenter;
import com.melverel.cloudoffice.pay.mvp.view.PayView;
import com.melverel.cloudoffice.pay.result.PayResponse;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * 发起购买或充值支付
 *
 */
public class PayActivity extends AppCompatActivity implements PayView {

    PayPresenterApi presenter;
    String gid, userIds;
    String payToken, payAppId, payExtra;

    private int buyType, multiCount;
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; both onEventMainThread handlers depend on
        // it.
        EventBus.getDefault().register(this);

        AppManager.getInstance().addActivity(this);

        YYWCloudOfficeApplication.getInstance().setPaying(true);

        // After recreation the saved values take priority over the intent extras. The saved
        // firstResume is then false, so prepay or recharge is not called a second time.
        if (savedInstanceState != null) {
            buyType = savedInstanceState.getInt("buy_type");
            gid = savedInstanceState.getString("buy_gid");
            userIds = savedInstanceState.getString("buy_user_ids");
            multiCount = savedInstanceState.getInt("buy_multi");

            firstResume = savedInstanceState.getBoolean("is_first_resume");
        } else {
            buyType = getIntent().getIntExtra("buy_type", 0);
            gid = getIntent().getStringExtra("buy_gid");
            userIds = getIntent().getStringExtra("buy_user_ids");
            // A missing multi count defaults to 1, and a missing buy_type defaults to 0 (prepay).
            multiCount = getIntent().getIntExtra("buy_multi", 1);

        }

        presenter = new RenewPresenter();
        presenter.attachView(this);

        // A payment starts only on the first creation; a buyType other than 0 or 1 starts nothing.
        if (firstResume) {
            // buy_type：0 由 startPrepay 启动，1 由 startRecharge 启动
            switch (buyType) {
                case 0:
                    presenter.payAlipay(gid, userIds, multiCount);
                    break;
                case 1:
                    presenter.payWeixinByType(gid, userIds, multiCount);
                    break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        RxUtils.logMessage("onresume: " + firstResume);
        // The first onResume follows onCreate and only clears the flag. Any later resume means the
        // user has come back to this screen.
        if (firstResume) {
            firstResume = false;
        } else if (1 == buyType) {
            // 充值模式下再次回到前台时，延时一秒关闭
            RxUtils.scheduleDelayed(1, TimeUnit.SECONDS,
                    this::closeAfterDelay);
        }
    }

    /**
     * The parameter is the timer value and is ignored.
     */
    private void closeAfterDelay(Long x) {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("buy_type", buyType);
        outState.putString("buy_gid", gid);
        outState.putString("buy_user_ids", userIds);
        outState.putInt("buy_multi", multiCount);

        // Saved so that a recreated activity does not start a second payment.
        outState.putBoolean("is_first_resume", firstResume);
    }

    @Override
    public void onPayError(int step, int errorCode, String message) {
        // Listed codes replace the message with a local string, and any other code keeps the
        // message passed in. Every error posts a failed status, shows a toast and closes the
        // activity.
        switch (errorCode) {

            case 6001:
                message = getString(R.string.f7);
                break;
            case 6002:
                message = getString(R.string.f8);
                break;
            case 4000:
                message = getString(R.string.f6);
                break;
            case 8000:
                message = getString(R.string.f9);
                break;
        }
        com.melverel.cloudoffice.pay.event.PayStatusEvent.postPaidStatus(false);
        ToastUtils.showErrorWithCode(this, gid, errorCode, message);
        Logger.debug("step " + step + ",errorCode = " + errorCode + ",message = " + message);
        finish();

    }

    @Override
    public void onPaySuccess(PayResponse response) {
        // The result is posted before finish, so listeners still get it after this screen closes.
        PayStatusEvent.postResult(response);
        ToastUtils.showErrorWithCode(this, gid, response.code, response.message);
        finish();
    }

    /**
     * Stores token, app id and extra for the later result check. An empty extra closes the
     * activity with a message instead.
     */
    @Override
    public void onPayCallback(String token, String appId, String extra) {
        payToken = token;
        payAppId = appId;
        payExtra = extra;
        if (payExtra.equals("")) {
            ToastUtils.showWithType(this, getResources().getString(R.string.d9h), 2);
            this.finish();
        }
    }

    /**
     * Checks the payment on the server with the values stored by onPayCallback. If that callback
     * has not run yet, they are null.
     */
    public void onEventMainThread(WxPayResultHandler event) {
        presenter.payWeixin(payToken, payAppId, payExtra);
    }

    /**
     * Any non-null refresh event closes the activity.
     */
    public void onEventMainThread(PayRefreshEvent event) {
        if (event != null){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView(this);
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public static void startPrepay(Context context, String gid, String userIds, int multi) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("buy_type", 0);
        intent.putExtra("buy_gid", gid);
        intent.putExtra("buy_user_ids", userIds);
        intent.putExtra("buy_multi", multi);

        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startRecharge(Context context, String gid, String userIds, int multi) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("buy_type", 1);
        intent.putExtra("buy_gid", gid);
        intent.putExtra("buy_user_ids", userIds);
        intent.putExtra("buy_multi", multi);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
