package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiResponseEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiStatusEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.SyncEvent;
import com.melverel.cloudoffice.UI.CommonUI.helper.LoginHelper;
import com.melverel.cloudoffice.UI.File.video.VideoRequests;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.MessageUtils;
import com.melverel.cloudoffice.View.MaterialRippleLayout;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

/**
 * Confirmation screen shown after a login QR code is scanned. It is fed either a ready
 * ScanLoginModel or, when extra_json is non-empty, it asks LoginHelper for the notice and waits
 * for an ApiStatusEvent before showing anything.
 */
public class ScanLoginActivity extends BaseActivity {
    private ScanLoginModel loginModel;
    private boolean scanMode;
    private LoginHelper loginHelper;
    @BindView(R.id.tip_text)
    TextView tip_text;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_button_text)
    TextView tv_button_text;
    @BindView(R.id.button_ok)
    MaterialRippleLayout button_ok;
    @BindView(R.id.theme_check)
    ThemeCheckView themeCheck;
    @BindView(R.id.tv_trust_devices)
    TextView tvTrustDevices;
    @BindView(R.id.ll_trust)
    ConstraintLayout llTrust;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    private GradientDrawable buttonBackground;

    private String extraJson = "";

    private boolean loginInProgress;

    @Override
    public int getLayoutResId() {
        return R.layout.ao3;
    }

    @Override
    protected void onCreate(Bundle b) {
        MethodBeat.i(73306);
        super.onCreate(b);

        // With no saved state, the launch extras are read; otherwise the saved bundle is used, so
        // the intent is ignored after recreation. A null getIntent() with a null bundle would fail
        // on the bundle read.
        if (b == null && getIntent() != null) {
            loginModel = getIntent().getParcelableExtra("model");
            scanMode = getIntent().getBooleanExtra("scan", false);
            extraJson = getIntent().getStringExtra("extra_json");
        } else {
            loginModel = b.getParcelable("model");
            scanMode = b.getBoolean("scan");
            extraJson = b.getString("extra_json");

        }

        if (scanMode) {
            setTitle(R.string.cps);
        } else {
            setTitle("");
        }

        // Registering here pairs with the unregister in onDestroy; the event handlers below only
        // fire while this activity is registered.
        EventBus.getDefault().register(this);
        // The cast assumes the button's background drawable is a GradientDrawable, so it can be
        // tinted with the theme's primary color.
        buttonBackground = (GradientDrawable) button_ok.getBackground();
        buttonBackground.setColor(ThemeDrawableUtils.themePrimaryColor(this));
        loginHelper = new LoginHelper(this);

        loadData();
        themeCheck.setOnClickListener(v -> onThemeCheckClicked(v));
        ivRemind.setOnClickListener(v ->handleToolbarClick(v));
        MethodBeat.o(73306);
    }

    private void onThemeCheckClicked(View v) {
        MethodBeat.i(73325);
        if (!themeCheck.isChecked()) {
            new AlertDialog.Builder(this).setMessage(R.string.d7t).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (dialog, which) -> onTrustConfirmed(dialog, which)).show();
        } else {
            themeCheck.setChecked(false);
        }
        MethodBeat.o(73325);
    }

    private void onTrustConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(73326);
        themeCheck.setChecked(true);
        MethodBeat.o(73326);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(73307);
        View vContent = LayoutInflater.from(v.getContext()).inflate(R.layout.ahg, null);
        PopupWindow popupWindow = new PopupWindow(vContent, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        vContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Integer division happens before widening, so a 101px-wide anchor gives 50, not 50.5.
        double xShift = v.getWidth() / 2;
        // Example: a 238px-wide popup with a 100px anchor gives 50 - 200 = -150, which shifts the
        // popup left of the anchor.
        double xx = vContent.getMeasuredWidth() / 1.19;
        xx = xShift - xx;
        popupWindow.showAsDropDown(v, (int) xx, 15);// 有一点偏移量调整位置
        MethodBeat.o(73307);
    }

    private void loadData() {
        MethodBeat.i(73308);
        // A non-empty extra_json means the model is not ready yet; bindModel runs later from the
        // ApiStatusEvent handler.
        if (!TextUtils.isEmpty(extraJson)) {
            loginHelper.fetchNotice();
        } else {
            bindModel();
        }
        MethodBeat.o(73308);
    }

    /**
     * Requires a non-null loginModel. The trust row is shown only when the model supplies trust
     * text.
     */
    private void bindModel() {
        MethodBeat.i(73309);
        tip_text.setText(loginModel.getTipText());
        tv_button_text.setText(loginModel.getConfirmText());
        ImageLoader.loadImage(this, loginModel.getIcon(), image);
        String trustTxt = loginModel.getTrustTxt();
        if (!TextUtils.isEmpty(trustTxt)) {
            llTrust.setVisibility(View.VISIBLE);
            tvTrustDevices.setText(trustTxt);
        } else {
            llTrust.setVisibility(View.GONE);
        }
        MethodBeat.o(73309);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(73310);
        // The same three keys as startFull, so onCreate can restore from either source.
        outState.putParcelable("model", loginModel);
        outState.putBoolean("scan", scanMode);
        outState.putString("extra_json", extraJson);
        super.onSaveInstanceState(outState);
        MethodBeat.o(73310);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public void onEventMainThread(ApiResponseEvent event) {
        MethodBeat.i(73311);
        dismissLoadDialog();
        // Only a failure clears loginInProgress, so the button can be tapped again. On success the
        // activity finishes instead.
        if (!event.isSuccess()) {
            loginInProgress = false;
            MessageUtils.show(this, event.getMessage());
        } else if (event.getData() != null) {
            MessageUtils.showWithType(this, event.getData().getTipText(), 1);
            finish();
        }
        MethodBeat.o(73311);
    }

    public void onEventMainThread(ApiStatusEvent event) {
        MethodBeat.i(73312);
        // Status events are acted on only in JSON mode; otherwise the model came from the intent
        // and any event is ignored.
        if (!TextUtils.isEmpty(extraJson)) {
            if (event.isSuccess()) {
                loginModel = event.getData();
                if (loginModel != null) {
                    bindModel();
                }
            } else {
                if (event.getData() != null) {
                    MessageUtils.showWithType(this, event.getData().getTipText(), 1);
                }
                // On a failed status request the screen closes, even when no tip text came back.
                finish();
            }
        }
        MethodBeat.o(73312);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(73313);
        super.onNewIntent(intent);
        // extra_json is not reread here, so the JSON mode of the existing instance is kept. The
        // model from the new intent must be non-null for bindModel.
        loginModel = intent.getParcelableExtra("model");
        scanMode = intent.getBooleanExtra("scan", false);
        bindModel();
        MethodBeat.o(73313);
    }

    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(73314);
        finish();
        MethodBeat.o(73314);
    }

    @OnClick(R.id.button_ok)
    public void onLoginClick() {
        MethodBeat.i(73315);
        if (loginModel == null || loginHelper == null) {
            MethodBeat.o(73315);
            return;
        }
        // The load dialog is shown before the in-progress check, so a repeat tap still shows it
        // while the first request runs.
        showLoadDialog();
        if (loginInProgress) {
            MethodBeat.o(73315);
            return;
        }
        loginInProgress = true;

        // A false status means the code cannot be confirmed. The screen closes, and in model mode
        // the scanner reopens so the user can scan again.
        if (loginModel.isStatus()) {
            loginHelper.loginWithTrust(loginModel.getDoUrl(), loginModel.getDoParams(), false, themeCheck.isChecked());
        } else {
            finish();
            if (TextUtils.isEmpty(extraJson)) {
                CaptureActivity.start(this);
            }
        }
        MethodBeat.o(73315);
    }

    /**
     * Model launch with scan mode on, which sets the scan title.
     */
    public static void start(Context context, ScanLoginModel loginModel) {
        MethodBeat.i(73316);
        startFull(context, loginModel, true, "");
        MethodBeat.o(73316);
    }

    /**
     * JSON launch: no model and no scan title; the model is fetched after start.
     */
    public static void startForJson(Context context, String json) {
        MethodBeat.i(73317);
        startFull(context, null, false, json);
        MethodBeat.o(73317);
    }


    public static void startWithScan(Context context, ScanLoginModel loginModel, boolean scan) {
        MethodBeat.i(73318);
        startFull(context, loginModel, scan, "");
        MethodBeat.o(73318);
    }

    public static void startFull(Context context, ScanLoginModel loginModel, boolean scan, String json) {
        MethodBeat.i(73319);
        Intent intent = new Intent(context, ScanLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", loginModel);
        bundle.putBoolean("scan", scan);
        bundle.putString("extra_json", json);
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(73319);
    }

    public void onBackPressed(View view) {
        MethodBeat.i(73320);
        onBackPressed();
        MethodBeat.o(73320);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73321);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(73321);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(73322);
        handleBackPress();
        MethodBeat.o(73322);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    void handleBackPress() {
        MethodBeat.i(73323);
        if (loginModel != null && !TextUtils.isEmpty(loginModel.getCancelUrl())) {
            // The cancel request is sent before finish so the other side learns of the refusal.
            // Without cancel params it is posted on a background thread and the result is not
            // awaited.
            themeEnabled = false;
            if (TextUtils.isEmpty(loginModel.getCancelParams())) {
                new Thread(() -> downloadVideo()).start();
            } else if (loginHelper != null) {
                loginHelper.login(loginModel.getCancelUrl(), loginModel.getCancelParams(), true);
            }
        }
        finish();
        MethodBeat.o(73323);
    }

    /**
     * Runs off the main thread. Failures are only logged, since the screen is already closing.
     */
    private void downloadVideo() {
        MethodBeat.i(73324);
        try {
            VideoRequests.postRequest(loginModel.getCancelUrl(), new RequestParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(73324);
    }
}
