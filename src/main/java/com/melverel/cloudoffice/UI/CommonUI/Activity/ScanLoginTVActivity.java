package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.CommonUI.event.SyncEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiResponseEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiStatusEvent;
import com.melverel.cloudoffice.UI.CommonUI.helper.LoginHelper;
import com.melverel.cloudoffice.Util.EventBusHelper;
import com.melverel.cloudoffice.Util.ImageUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtil;
import com.melverel.cloudoffice.View.RoundedButton;
import com.zbar.lib.CaptureActivity;

/**
 * Screen that shows a TV scan-login prompt and lets the user confirm it. It can bind a model
 * passed in directly, or fetch it through the presenter when extra JSON is supplied.
 */
public class ScanLoginTVActivity extends BaseActivity {

    @BindView(R.id.tip_text)
    TextView mTipText;
    @BindView(R.id.tip_text1)
    TextView mTipText1;
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.button_ok)
    RoundedButton mButtonOk;
    @BindView(R.id.button_know)
    RoundedButton mButtonKnow;

    private ScanLoginModel model;
    private boolean scan;
    private String extraJson = "";
    private LoginHelper presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_of_tv_scan_login__layout;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the intent extras and a recreation reads the saved bundle. If both
        // the saved state and the intent are null, the else branch dereferences a null bundle.
        if (savedInstanceState == null && getIntent() != null) {
            model = getIntent().getExtras().getParcelable("model");
            scan = getIntent().getExtras().getBoolean("scan");
            extraJson = getIntent().getExtras().getString("extra_json");
        } else {
            model = savedInstanceState.getParcelable("model");
            scan = savedInstanceState.getBoolean("scan");
            extraJson = savedInstanceState.getString("extra_json");
        }

        // A title is shown only when the screen was opened from a scan; otherwise the title is
        // blanked.
        if (scan) {
            setTitle(R.string.scan_login_label);
        } else {
            setTitle("");
        }
        // Register before loading so that the ApiStatusEvent answering fetchNotice is not
        // missed.
        EventBusHelper.register(this);
        presenter = new LoginHelper(this);
        loadData();
    }

    private void loadData() {
        // With extra JSON the model comes asynchronously via ApiStatusEvent; without it, the
        // model from the extras is bound at once.
        if(!TextUtils.isEmpty(extraJson)) {
            presenter.fetchNotice();
        } else {
            bindModel();
        }
    }

    /**
     * Requires a non-null model with a non-null tip. A tip such as "A\nB" fills both text views;
     * only the first two lines are used, and empty parts leave the old text in place.
     */
    private void bindModel () {
        String tip = model.getTipText();
        if (tip.contains("\n")) {
            String[] tips = tip.split("\\n");
            if (!TextUtils.isEmpty(tips[0])) {
                mTipText.setText(tips[0]);
            }
            if (tips.length > 1 && !TextUtils.isEmpty(tips[1])) {
                mTipText1.setText(tips[1]);
            }
        } else {
            mTipText.setText(tip);
        }

        mButtonOk.setText(model.getConfirmText());

        // An empty know text keeps the layout's default label.
        if (!TextUtils.isEmpty(model.getKnowTxt())){
            mButtonKnow.setText(model.getKnowTxt());
        }

        com.bumptech.glide.Glide.with(this).load(model.getIcon()).into(mImageView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys must match the ones read in onCreate, or state is lost on recreation.
        outState.putParcelable("model", model);
        outState.putBoolean("scan", scan);
        outState.putString("extra_json", extraJson);
        super.onSaveInstanceState(outState);
    }

    public void onEventMainThread(ApiResponseEvent scanLoginResultEvent) {
        if (!scanLoginResultEvent.isSuccess()) {
            ToastUtil.show(this, scanLoginResultEvent.getMessage());
        } else {
            // A success without a result object neither toasts nor finishes.
            if (scanLoginResultEvent.getData() != null) {
                ToastUtil.show(this, scanLoginResultEvent.getData().getTipText());
                finish();
            }
        }
    }

    public void onEventMainThread(ApiStatusEvent event) {
        // Status events matter only in the JSON-driven flow. The model is replaced before the null
        // check, so a null model here stays null.
        if(!TextUtils.isEmpty(extraJson)) {
            if(event.isSuccess()) {
                model = event.getData();
                if(model != null) {
                    bindModel();
                }
            } else {
                // On failure, the model's tip serves as the error message before the screen
                // closes.
                if (event.getData() != null) {
                    ToastUtil.show(this, event.getData().getTip());
                }
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra JSON is not reread, so the screen keeps the earlier flow mode while rebinding
        // the new model.
        model = intent.getExtras().getParcelable("model");
        scan = intent.getExtras().getBoolean("scan");
        bindModel();
    }

    public void onEventMainThread(SyncEvent event) {
        finish();
    }

    @OnClick(R.id.button_ok)
    public void onLoginClick() {
        if(model != null) {
            if (presenter == null) {
                return;
            }
            if (model.isStatus()) {
                presenter.login(model.getDoUrl(), model.getDoParams(), false);
            } else {
                // When login is not allowed, this screen closes. Only in the direct flow is the
                // scanner reopened.
                finish();
                if(TextUtils.isEmpty(extraJson))
                    CaptureActivity.launch((Context) this);
            }
        }
    }

    public static void start(Context context, ScanLoginModel model, boolean scan) {
        // An empty JSON string selects the direct-model flow.
        start(context, model, scan, "");
    }

    public static void start(Context context, ScanLoginModel model, boolean scan, String contentJson) {
        Intent intent = new Intent(context, ScanLoginTVActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", model);
        bundle.putBoolean("scan", scan);
        bundle.putString("extra_json", contentJson);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregister to match the register in onCreate so the destroyed activity stops getting
        // events.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
