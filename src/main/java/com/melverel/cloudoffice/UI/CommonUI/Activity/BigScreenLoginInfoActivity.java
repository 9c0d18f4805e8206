package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.TvTrustFragment;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiResponseEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.RefreshEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.SyncEvent;
import com.melverel.cloudoffice.UI.CommonUI.helper.LoginHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;

/**
 * Shows a scanned big-screen login request and lets the user confirm, activate or exit; it closes
 * itself on success, sync or refresh events, or once the activation window has passed.
 */
public class BigScreenLoginInfoActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView mImageView;

    @BindView(R.id.tip_text)
    TextView mTipText;

    @BindView(R.id.tip_text1)
    TextView mTipText1;

    @BindView(R.id.tv_logout_time_out)
    TextView tv_logout_time_out;

    @BindView(R.id.button_ok)
    Button mButtonOk;

    @BindView(R.id.button_exit)
    Button mButtonExit;

    private ScanLoginModel scanLoginModel;
    private LoginHelper loginPresenter;
    private TvTrustFragment trustFragment;
    private boolean beActivated = true;

    private boolean timedOut;
    private Subscription timeoutSubscription;

    public static void start(Context context, ScanLoginModel model, boolean beActivated) {
        MethodBeat.i(73409);
        Intent intent = new Intent(context, BigScreenLoginInfoActivity.class);
        intent.putExtra("be_activated", beActivated);
        intent.putExtra("scan_login_model", model);
        context.startActivity(intent);
        MethodBeat.o(73409);
    }

    @Override
    protected int getTitleResId() {
        return R.string.cps;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ee;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73410);

        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // Intent extras are read only on a fresh start; after recreation the saved bundle is the
        // source, so both paths must use the same two keys that onSaveInstanceState writes.
        if (savedInstanceState == null && getIntent() != null) {
            beActivated = getIntent().getBooleanExtra("be_activated", true);
            scanLoginModel = getIntent().getParcelableExtra("scan_login_model");
        } else if (savedInstanceState != null) {
            scanLoginModel = savedInstanceState.getParcelable("scan_login_model");
            beActivated = savedInstanceState.getBoolean("be_activated");
        }
        // Without a model nothing can be shown or submitted, so the screen closes before any view
        // or helper is set up.
        if (scanLoginModel == null) {
            finish();
            MethodBeat.o(73410);
            return;
        }
        Logger.debug("dev_user", scanLoginModel.toString());

        loginPresenter = new LoginHelper(this);
        refreshView();

        // The click handlers are attached only after the model is known to be non-null, since both
        // submit paths dereference it.
        RxUtils.subscribeClick(mButtonOk, this::onOkClicked);
        RxUtils.subscribeClick(mButtonExit, this::onExitClicked);
        MethodBeat.o(73410);
    }

    private void onOkClicked(Void aVoid) {
        MethodBeat.i(73427);

        if (NetworkUtils.isNetworkAvailable(this)) {
            submitLogin();
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(73427);
    }

    private void onExitClicked(Void aVoid) {
        MethodBeat.i(73426);

        if (NetworkUtils.isNetworkAvailable(this)) {
            submitExit();
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(73426);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73411);

        EventBusUtil.unregister(this);
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }
        super.onDestroy();
        MethodBeat.o(73411);
    }

    /**
     * The fragment is built once and reused; the trust checkbox is pre-checked only for an
     * activated, already trusted device.
     */
    private void showTrustFragment() {
        MethodBeat.i(73412);

        if (trustFragment == null) {
            trustFragment = TvTrustFragment.newInstance(
                    beActivated && scanLoginModel.isTrustDevice(), beActivated);
            trustFragment.setTrustText(scanLoginModel.getDeviceName());
        }
        // A commit after state has been saved can throw, so the failure is logged and the screen
        // carries on without the fragment.
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_device, trustFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(73412);
    }

    private void hideTrustFragment() {
        MethodBeat.i(73413);

        if (trustFragment != null) {
            trustFragment.dismissPopup();
            getSupportFragmentManager().beginTransaction().hide(trustFragment).commit();
            // Clearing the reference makes the next showTrustFragment build a fresh fragment
            // rather than re-adding the hidden one.
            trustFragment = null;
        }
        MethodBeat.o(73413);
    }

    private void refreshView() {
        MethodBeat.i(73414);

        // A model whose status is false leaves the views as they were.
        if (scanLoginModel != null && scanLoginModel.isStatus()) {
            timedOut = false;
            String[] texts;
            // Two empty strings keep texts[0] and texts[1] valid when there is no tip text; a
            // non-empty tip with no newline yields one element, so texts[1] is read only when present.
            if (TextUtils.isEmpty(scanLoginModel.getTipText())) {
                texts = new String[]{"", ""};
            } else {
                texts = scanLoginModel.getTipText().split("\\n");
            }

            mTipText.setText(texts[0]);

            if (beActivated) {
                if (scanLoginModel.isTrustDevice()) {
                    mButtonOk.setText(scanLoginModel.getKnowTxt());
                    mTipText1.setText(texts.length > 1 ? texts[1] : "");
                } else {
                    mButtonOk.setText(scanLoginModel.getActivateText());

                    if (!TextUtils.isEmpty(scanLoginModel.getTipTextNew())) {
                        texts = scanLoginModel.getTipTextNew().split("\\n");
                        mTipText.setText(texts[0]);
                        mTipText1.setText(texts.length > 1 ? texts[1] : "");
                    }

                    updateButtonState();
                    // The elapsed time is measured from the model's activation time, so reopening
                    // the screen resumes the countdown instead of restarting it; for example,
                    // 120000 ms already spent leaves 180000 ms.
                    scheduleTimeout(System.currentTimeMillis() - scanLoginModel.getActivationTime());
                }
            } else {
                mButtonOk.setText(scanLoginModel.getConfirmText());
                mTipText1.setVisibility(View.GONE);
            }

            if (beActivated && scanLoginModel.isTrustDevice()) {
                mButtonExit.setText(scanLoginModel.getConfirmText());
                mButtonExit.setVisibility(View.VISIBLE);
            } else {
                mButtonExit.setVisibility(View.GONE);
            }

            showTrustFragment();
            UrlUtils.loadImage(mImageView, scanLoginModel.getIcon());
        }
        MethodBeat.o(73414);
    }

    // The activation stays valid for five minutes after it was issued
    private void scheduleTimeout(long alreadySpent) {
        MethodBeat.i(73415);
        // A negative elapsed time (activation time ahead of the device clock) is treated as zero,
        // giving the full 300000 ms; 300000 ms or more closes the screen at once.
        if (alreadySpent < 0) {
            alreadySpent = 0;
        } else if (alreadySpent >= 300000L) {
            finish();
            MethodBeat.o(73415);
            return;
        }
        if (beActivated && !scanLoginModel.isTrustDevice()) {
            // Any earlier timer is cancelled so a refresh from onNewIntent never leaves two
            // countdowns running.
            if (timeoutSubscription != null) {
                timeoutSubscription.unsubscribe();
            }
            timeoutSubscription = RxUtils
                    .delayedTimer(300000L - alreadySpent, TimeUnit.MILLISECONDS)
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            MethodBeat.i(73298);

                            // The subscription check skips the timeout work if the timer was
                            // cancelled after it fired.
                            if (!timeoutSubscription.isUnsubscribed()) {
                                // After timing out, the OK button only closes the screen, because
                                // submitLogin checks this flag first.
                                timedOut = true;
                                updateButtonState();
                                hideTrustFragment();
                            }
                            MethodBeat.o(73298);
                        }
                    });
        }
        MethodBeat.o(73415);
    }

    /**
     * Null checks on the views cover a timer that fires after the views have been unbound.
     */
    private void updateButtonState() {
        MethodBeat.i(73416);

        if (timedOut) {
            if (mButtonOk != null) {
                mButtonOk.setBackgroundResource(R.mipmap.ra);
                mButtonOk.setText(getString(R.string.wq));
            }

            if (mTipText1 != null) {
                mTipText1.setVisibility(View.GONE);
                tv_logout_time_out.setVisibility(View.VISIBLE);
            }
        } else {
            if (mButtonOk != null) {
                mButtonOk.setBackgroundResource(R.mipmap.ra);
                mButtonOk.setText(scanLoginModel.getActivateText());
            }

            if (mTipText1 != null) {
                mTipText1.setVisibility(View.VISIBLE);
                tv_logout_time_out.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(73416);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(73417);
        outState.putParcelable("scan_login_model", scanLoginModel);
        outState.putBoolean("be_activated", beActivated);
        super.onSaveInstanceState(outState);
        MethodBeat.o(73417);
    }

    /**
     * Only a success closes the screen; on failure the server message is shown and the user can
     * try again.
     */
    public void onEventMainThread(ApiResponseEvent event) {
        MethodBeat.i(73418);

        if (event.isSuccess()) {
            if (event.getData() != null && !TextUtils.isEmpty(event.getData().getTipText())) {
                ToastUtils.show(this, event.getData().getTipText());
            }
            finish();
        } else {
            ToastUtils.show(this, event.getMessage());
        }
        MethodBeat.o(73418);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        MethodBeat.i(73419);
        super.onPostCreate(savedInstanceState);

        // The pending login notice and the application's cached model are cleared once the screen
        // is up, since this screen now holds the request.
        MessageNotifier.getInstance().cancelNotification(R.id.tv_login_notice_id);
        YYWCloudOfficeApplication.getInstance().setCommonModel((ScanLoginModel) null);
        MethodBeat.o(73419);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(73420);

        super.onNewIntent(intent);
        // A new request replaces the current one in place, and refreshView resets the timeout
        // state for it.
        scanLoginModel = intent.getExtras().getParcelable("scan_login_model");
        beActivated = intent.getExtras().getBoolean("be_activated");
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }
        refreshView();
        MethodBeat.o(73420);
    }

    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(73421);

        finish();
        MethodBeat.o(73421);
    }

    public void onEventMainThread(RefreshEvent event) {
        MethodBeat.i(73422);
        if (event != null) {
            finish();
        }
        MethodBeat.o(73422);
    }

    private void submitExit() {
        MethodBeat.i(73423);

        if (scanLoginModel == null || loginPresenter == null) {
            MethodBeat.o(73423);
            return;
        }
        // A model with status false has nothing to cancel on the server, so exit just closes the
        // screen.
        if (scanLoginModel.isStatus()) {
            loginPresenter.login(scanLoginModel.getDoUrl(), scanLoginModel.getDoParams(), false);
        } else {
            finish();
        }
        MethodBeat.o(73423);
    }


    public void submitLogin() {
        MethodBeat.i(73424);

        String url;
        // A trusted activated device needs no request, and a timed-out one may not send one, so
        // both only close the screen.
        if (timedOut || (beActivated && scanLoginModel.isTrustDevice())) {
            finish();
            MethodBeat.o(73424);
            return;
        } else if (beActivated) {
            url = scanLoginModel.getActivateUrl();
        } else {
            url = scanLoginModel.getDoUrl();
        }

        String params = "";
        try {
            JSONObject jsonObject;
            // The server's own parameters are kept and is_trust is added as 1 or 0 from the
            // fragment's checkbox; if the JSON cannot be parsed, an empty parameter string is
            // sent.
            if (!TextUtils.isEmpty(scanLoginModel.getDoParams())) {
                jsonObject = new JSONObject(scanLoginModel.getDoParams());
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("is_trust", trustFragment != null && trustFragment.isChecked() ? 1 : 0);
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxUtils.logMessage(params);
        loginPresenter.login(url, params, false);
        MethodBeat.o(73424);
    }

    public void onBackPressed(View view) {
        MethodBeat.i(73425);
        onBackPressed();
        MethodBeat.o(73425);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
