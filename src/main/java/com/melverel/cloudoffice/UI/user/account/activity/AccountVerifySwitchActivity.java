package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.cache.CompositeDataSource;
import com.melverel.cache.NullCloudService;
import com.melverel.account.cache.LocalDataSource;
import com.melverel.cloudoffice.UI.user2.presenter.RemoteDataSource;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.account.presenter.AccountInfoContract;
import com.melverel.account.presenter.RequestPresenter;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.CustomPromptDialogFragment;
import com.melverel.cloudoffice.UI.user.account.e.AccountFlagEvent;
import com.melverel.cloudoffice.UI.user.account.e.NameEvent;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * 开启或关闭登录验证
 */
public class AccountVerifySwitchActivity extends AccountBaseActivity implements  AccountInfoContract.AccountInfoCallback {

    /**
     * State passed in by start(); handleIntent fills these, and false, null or 0 stay when an
     * extra is absent.
     */
    private boolean twoStepOpen;
    private String mobile;
    private int countryCode;
    private boolean hasBindMobile; // 是否绑定过手机

    @BindView(R.id.switch_button)
    Button mSwitchBtn;
    @BindView(R.id.top_layout)
    View mTopLayout;
    @BindView(R.id.verify_icon)
    ImageView mVerifyIcon;

    @BindView(R.id.iv_remind)
    ImageView iv_remind;
    @BindView(R.id.ll_trust)
    LinearLayout ll_trust;

    @BindView(R.id.theme_check)
    ThemeCheckView theme_check;
    @BindView(R.id.tv_trust_devices)
    TextView tv_trust_devices;

    private RequestPresenter presenter;

    /**
     * Set from the server's "read" flag in showGender. Until it is true, tapping the trust row
     * asks the server instead of toggling.
     */
    private boolean deviceChecked;  //是否阅读过相信设备说明
    /**
     * Set from showRegion. When true, the trust row and the remind icon are hidden.
     */
    private boolean trustedDevice;  //是否为相信的设备
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67642);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        setTitle(R.string.ci);
        bindListeners();

        // The presenter must exist before the first trust tap, because onTrustClick calls
        // queryRoot on it.
        initPresenter();

        initViews();
        MethodBeat.o(67642);
    }

    private void initPresenter() {
        MethodBeat.i(67643);

        presenter = new RequestPresenter(this, new CompositeDataSource(new LocalDataSource(this), new NullCloudService(this)));
        // Asks for this device's status. The answers come back through showRegion and
        // showSignature, which decide whether the trust row is shown.
        presenter.queryShare("", getLocalDeviceId());
        MethodBeat.o(67643);
    }

    private String getLocalDeviceId() {
        MethodBeat.i(67644);
        String deviceId = AuthHelper.getDeviceId(this);
        MethodBeat.o(67644);
        return deviceId;
    }

    private void bindListeners() {
        MethodBeat.i(67645);
        ll_trust.setOnClickListener(view -> onTrustClick(view));

        iv_remind.setOnClickListener(view -> handleToolbarClick(view));

        MethodBeat.o(67645);
    }

    /**
     * Toggles the trust checkbox only after the trust note has been read. Before that, the first
     * tap fetches the read state, and showGender either shows the note or does the toggle.
     */
    private void onTrustClick(View view) {
        MethodBeat.i(67667);
        // Taps within 500 ms of the previous one are dropped, so the server is not queried twice.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(67667);
            return;
        }

        // A network check is needed only while the read state is unknown. Once deviceChecked is
        // true, toggling is purely local and works offline.
        if(!NetworkUtils.isConnected(this) && !deviceChecked){
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(67667);
            return;
        }else{
            // Returning here means this tap never toggles. showGender decides what happens when
            // the reply arrives.
            if(!deviceChecked && presenter != null){
               presenter.queryRoot();
               MethodBeat.o(67667);
               return;
            }
        }

        setTrustChecked(!isTrustChecked());
        MethodBeat.o(67667);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(67666);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(67666);
            return;
        }

        showRemindDialog();
        MethodBeat.o(67666);
    }

    private void showRemindDialog() {
        MethodBeat.i(67646);
        new CustomPromptDialogFragment.Builder()
                .setTitle(getString(R.string.d85))
                .setMessage(getString(R.string.d84))
                .setType("remind")
                .build()
                .show(getSupportFragmentManager(), "iv_remind");
        MethodBeat.o(67646);
    }

    /**
     * Does nothing if the views are not bound, so a late presenter callback cannot touch cleared
     * views.
     */
    private void setTrustChecked(boolean isChecked){
        MethodBeat.i(67647);
        if(theme_check == null || tv_trust_devices == null){

            MethodBeat.o(67647);
            return;
        }else{

            theme_check.setChecked(isChecked);
            MethodBeat.o(67647);
            return;
        }
    }

    /**
     * Returns false when unbound, which the switch button sends on as trust flag 0.
     */
    public boolean isTrustChecked(){

        MethodBeat.i(67648);

        if(theme_check == null){
            MethodBeat.o(67648);
            return false;
        }else{

            MethodBeat.o(67648);
            return theme_check.isChecked();
        }
    }

    /**
     * The extra keys must match those written by start().
     */
    @Override
    protected void handleIntent(Intent intent) {
        MethodBeat.i(67649);
        super.handleIntent(intent);
        if (intent != null) {
            twoStepOpen = intent.getBooleanExtra("account_two_step_open", false);
            mobile = intent.getStringExtra("account_mobile");
            countryCode = intent.getIntExtra("account_country_code", 0);
            hasBindMobile = intent.getBooleanExtra("has_bind_mobile", false);
        }
        MethodBeat.o(67649);
    }

    /**
     * Unregistering and detaching stop event and presenter callbacks from reaching a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(67650);
        super.onDestroy();
        EventBusUtil.unregister(this);
        if(presenter != null){
            presenter.detachView();
        }
        MethodBeat.o(67650);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(67651);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setTextColor(Color.WHITE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(67651);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a49;
    }

    void initViews() {
        MethodBeat.i(67652);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(this, R.color.cz), ContextCompat.getColor(this, R.color.cz)});
        mTopLayout.setBackgroundDrawable(gradientDrawable);

        // twoStepOpen is the current state, so the button label offers the opposite action.
        mSwitchBtn.setText(twoStepOpen ? R.string.cj : R.string.cl);
        mVerifyIcon.setImageResource(twoStepOpen ? R.mipmap.y0 : R.mipmap.y0);

        MethodBeat.o(67652);
    }

    /**
     * The trust option applies only when turning verification on from an untrusted device. If
     * verification is already on, or the device is trusted, the row is hidden.
     */
    private void updateTrustViews() {
        MethodBeat.i(67653);
        iv_remind.setVisibility(!twoStepOpen && !trustedDevice ? View.VISIBLE : View.GONE);
        ll_trust.setVisibility(!twoStepOpen && !trustedDevice ? View.VISIBLE : View.GONE);
        MethodBeat.o(67653);
    }

    @OnClick(R.id.switch_button)
    void onSwitchBtnClick() {
        MethodBeat.i(67654);
        // Verification codes go to the bound phone, so a phone must be bound first. The submit
        // page receives the target state !twoStepOpen and the trust flag as 1 or 0.
        if (hasBindMobile) {
            AccountVerifySwitchSubmitActivity.start(this, !twoStepOpen, mobile, countryCode, isTrustChecked() ? 1 : 0);
        } else {
            showUnbindConfirm();
        }
        MethodBeat.o(67654);
    }

    /**
     * Posted after a phone is bound. Updating here lets the next switch tap go straight to the
     * submit page without reopening this screen. Empty names are ignored.
     */
    public void onEventMainThread(NameEvent event) {
        MethodBeat.i(67655);
        if (event != null && !TextUtils.isEmpty(event.name)) {
            hasBindMobile = true;
            mobile = event.name;
        }
        MethodBeat.o(67655);
    }

    private void showUnbindConfirm() {
        MethodBeat.i(67656);
        new AlertDialog.Builder(this).setMessage(getString(R.string.db7))
                .setPositiveButton(getString(R.string.c0_), (dialog, which) -> onUnbindConfirmed(dialog, which))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.a6l), (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(true)
                .create().show();
        MethodBeat.o(67656);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        MethodBeat.i(67664);
        dialog.dismiss();
        MethodBeat.o(67664);
    }

    private void onUnbindConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(67665);
        startBindMobile();
        MethodBeat.o(67665);
    }

    private void startBindMobile() {
        MethodBeat.i(67657);
        new BindMobileActivity.BindMobileBuilder(this)
                .setTargetClass(BindMobileActivity.class)
                .start();
        MethodBeat.o(67657);
    }

    /**
     * Posted by the submit page when a result arrives, so this screen closes along with it.
     */
    public void onEventMainThread(AccountFlagEvent event) {
        MethodBeat.i(67658);
        finish();
        MethodBeat.o(67658);
    }

    /**
     * flag is the current two-step state, not the target state.
     */
    public static void start(Context context, boolean flag, String mobile, int countryCode, boolean hasBinded) {
        MethodBeat.i(67659);
        Intent intent = new Intent(context, AccountVerifySwitchActivity.class);
        intent.putExtra("account_two_step_open", flag);
        intent.putExtra("account_mobile", mobile);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("has_bind_mobile", hasBinded);
        context.startActivity(intent);
        MethodBeat.o(67659);
    }

    @Override
    public void showBasicInfo(LoginDevice device) {

    }

    @Override
    public void showDetailInfo(LoginDeviceStatus deviceStatus) {

    }

    @Override
    public void showExtraInfo(LoginDeviceList deviceStatus) {

    }

    @Override
    public void showPhone(LoginDeviceStatus ActionResult) {

    }

    @Override
    public void showEmail(LoginDeviceStatus ActionResult) {

    }

    @Override
    public void showAvatar(LoginDeviceStatus ActionResult) {

    }

    @Override
    public void showNickname(LoginDeviceStatus ActionResult) {

    }

    @Override
    public void showBirthday(LoginDeviceStatus ActionResult) {

    }

    /**
     * This callback carries the trust note's read state. If the note is unread, it is marked read
     * locally and shown instead of toggling, so the user sees it once before the box can change.
     */
    @Override
    public void showGender(LoginDeviceStatus ActionResult) {
        MethodBeat.i(67660);
        if(ActionResult != null && ActionResult.isValid()){

            deviceChecked = ActionResult.isRead();

            if(!deviceChecked){
                deviceChecked = true;
                showRemindDialog();
            }else{

                setTrustChecked(!isTrustChecked());
            }
        }
        MethodBeat.o(67660);
    }

    /**
     * This callback carries whether this device is already trusted, which decides whether the
     * trust row is visible.
     */
    @Override
    public void showRegion(LoginDeviceStatus ActionResult) {
        MethodBeat.i(67661);
        if(ActionResult != null && ActionResult.isValid()){

            trustedDevice = ActionResult.isTrusted();
            updateTrustViews();
        }
        MethodBeat.o(67661);
    }

    @Override
    public void showSignature(LoginDeviceStatus ActionResult) {
        MethodBeat.i(67662);
        updateTrustViews();
        MethodBeat.o(67662);
    }

    @Override
    public void hideBasicInfo(LoginDevice device) {

    }

    @Override
    public void hideDetailInfo(LoginDeviceStatus deviceStatus) {

    }

    @Override
    public void hideExtraInfo(LoginDeviceList deviceStatus) {

    }

    @Override
    public void showResult(AccountInfoContract.AccountInfoView view) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
