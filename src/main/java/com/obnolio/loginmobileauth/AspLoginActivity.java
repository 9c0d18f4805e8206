package com.obnolio.loginmobileauth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnolio.loginmobileauth.util.AuthLogger;
import com.obnolio.loginmobileauth.util.DynamicView;
import com.obnolio.loginmobileauth.util.PageCallbackManager;
import com.obnolio.loginmobileauth.util.ResourceUtils;
import com.obnolio.loginmobileauth.util.ViewClickAction;
import com.obnolio.loginmobileauth.util.ViewUtils;
import com.obnolio.loginmobileauth.ui.AuthConfig;
import com.obnolio.loginmobileauth.ui.AuthDialog;
import com.obnolio.loginmobileauth.ui.LoadingView;
import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @description: 一键登录页
 */
public class AspLoginActivity extends Activity implements View.OnClickListener {
    private RelativeLayout titleBar;
    private Context context;
    private ImageView logoView;
    private CheckBox agreeCheckBox;
    private RelativeLayout phoneContainer;//手机号
    private TextView otherLoginView;//其它登录
    private RelativeLayout providerView;//提供方
    private RelativeLayout loginButton;
    private LoadingView loadingView;
    private LinearLayout checkBoxContainer;
    private LinearLayout protocolLayout;
    private int checkBoxId;

    private AuthDialog protocolDialog;
    private AuthDialog secondProtocolDialog;
    private AuthDialog thirdProtocolDialog;

    private ImageButton backButton;
    private int backButtonId;
    private RelativeLayout dynamicLayout;
    private String securePhone;
    private String accessCode;
    private String appId, appKey;
    private String protocolName;
    private String providerName;
    private String operatorType;

    private int otherLoginViewId;

    public AspLoginActivity(){
        checkBoxId = -1;
        backButtonId = -1;
        otherLoginViewId = -1;

    }

    /**
     * Builds the whole page in code. It reads the intent extras, picks the operator texts and
     * agreement URL, creates the protocol dialogs, adds the views, and then wires the listeners.
     * Any exception during view construction is reported through notifyResult with 900301 instead
     * of being rethrown.
     */
    private void initUi() {
        // From API 21, both system bars become translucent. When a status bar colour is
        // configured, translucent status is cleared again so that colour can be drawn, and the
        // navigation bar gets the same colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if(getConfig().getStatusBarColor() != 0){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getConfig().getStatusBarColor());
                getWindow().setNavigationBarColor(getConfig().getStatusBarColor());
            }
        }
        // Light status bar icons are applied from API 23, where that flag exists. Otherwise all
        // system UI flags are reset to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(getConfig().isLightStatusBar()){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
        securePhone = getIntent().getStringExtra("secure_phone");
        accessCode = getIntent().getStringExtra("accessCode");
        operatorType = getIntent().getStringExtra("operatorType");
        appId = getIntent().getStringExtra("appId");
        appKey = getIntent().getStringExtra("appKey");
        String url = null;
        // An operatorType of "2" or "3" selects those texts. Any other value, including null,
        // falls through to the default operator texts.
        if (TextUtils.equals(operatorType, "2")) {
            providerName = "中国电信提供认证服务";
            protocolName = "中国电信天翼账号服务条款";
            url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        } else if (TextUtils.equals(operatorType, "3")) {
            providerName = "中国联通提供认证服务";
            protocolName = "中国联通认证服务协议";
            url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        } else {
            url = "http://wap.cmpassport.com/resources/html/contract.html";
            protocolName = "中国移动认证服务条款";
            providerName = "中国移动提供认证服务";
        }
        // The operator's dialog is always created. The second and third dialogs exist only when
        // their URLs are non-empty, and buildProtocolSpannable relies on that null check.
        protocolDialog = new AuthDialog(context, ViewUtils.generateViewId(), url);

        protocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog. Returning false lets the dialog handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    protocolDialog.dismiss();
                }
                return false;
            }
        });

        if (!TextUtils.isEmpty(getConfig().getSecondProtocolUrl())) {
            secondProtocolDialog = new AuthDialog(context, ViewUtils.generateViewId(), getConfig().getSecondProtocolUrl());
            secondProtocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        secondProtocolDialog.dismiss();
                    }
                    return false;
                }
            });
        }
        if (!TextUtils.isEmpty(getConfig().getThirdProtocolUrl())) {
            thirdProtocolDialog = new AuthDialog(context, ViewUtils.generateViewId(), getConfig().getThirdProtocolUrl());
            thirdProtocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        thirdProtocolDialog.dismiss();
                    }
                    return false;
                }
            });
        }

        RelativeLayout root = new RelativeLayout(this);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        String authPageBg = getConfig().getPageBackground();
        if (!TextUtils.isEmpty(authPageBg)) {
            try {
                root.setBackgroundResource(ResourceUtils.getDrawableId(context, authPageBg));
            } catch (Exception e) {
                e.printStackTrace();
                root.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            root.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        setContentView(root);
        // Together with the translucent bars, fitsSystemWindows pads the root so content stays
        // clear of the status and navigation bars.
        root.setFitsSystemWindows(true);
        root.setClipToPadding(true);
        try {
            titleBar = createTitleBar(this, ViewUtils.generateViewId(), ViewUtils.generateViewId(), getConfig().getTitleText());
            root.addView(titleBar);
            if (getConfig().isTitleBarTransparent())
                titleBar.getBackground().setAlpha(0);
            dynamicLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relLayout.addRule(RelativeLayout.BELOW, titleBar.getId());
            dynamicLayout.setLayoutParams(relLayout);
            root.addView(dynamicLayout);
            // The logo is added to the root, not to dynamicLayout, so its offsets are measured
            // from the whole page.
            root.addView(createLogoView());
            // Dynamic views are added before the built-in views and are therefore drawn beneath
            // them. The title bar must already exist, since location 1 adds views to it.
            loadDynamicViews();
            dynamicLayout.addView(createPhoneContainer());
            dynamicLayout.addView(createOtherLoginView());
            otherLoginView.setOnClickListener(this);
            dynamicLayout.addView(createProviderView());
            dynamicLayout.addView(createLoginButton());
            dynamicLayout.addView(createProtocolView());
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!agreeCheckBox.isChecked()) {
                        Toast.makeText(context, "请同意服务条款", Toast.LENGTH_LONG).show();
                    } else {
                        startAuth();
                    }
                }
            });

            // This must run after every positioned view has been created and has its
            // RelativeLayout params.
            applyLayoutMargins();

            agreeCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        loginButton.setEnabled(true);
                        try{
                            agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(context, getConfig().getCheckedImage()));
                        }catch(Exception e){
                            agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(context, "umcsdk_check_image"));
                        }

                    } else {
                        loginButton.setEnabled(true);
                        try {
                            agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(context, getConfig().getUncheckedImage()));
                        }catch(Exception e){
                            agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(context, "umcsdk_uncheck_image"));
                        }

                    }
                }
            });
            // Leaves the button and checkbox clickable and the loader stopped before the first
            // interaction.
            enableLogin();

            // Applies the initial checked state from the config. setChecked also fires the
            // listener above, which sets the same background.
            try {
                if(getConfig().isAgreementChecked()){
                    agreeCheckBox.setChecked(true);
                    agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(this, getConfig().getCheckedImage()));
                    loginButton.setEnabled(true);
                }else{
                    agreeCheckBox.setChecked(false);
                    agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(this, getConfig().getUncheckedImage()));
                    loginButton.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                agreeCheckBox.setChecked(false);
            }

            // The page registers with PageCallbackManager here, and onDestroy unregisters it.
            PageCallbackManager.getInstance().register(new PageCallbackManager.Callback(){
            });

        } catch (Exception e) {
            e.printStackTrace();
            AuthManager.getInstance().notifyResult(900301, null, null);
        }

    }

    /**
     * Sets the final margins, replacing the placeholder margins from the create methods. For each
     * view, a bottom offset of 0 means top anchoring with the top offset. Any other value means
     * bottom anchoring, matching the rule chosen when the view was built.
     */
    private void applyLayoutMargins() {
        if(getConfig().getLogoOffsetBottom() == 0){
            setViewMargins(logoView, 0, dpToPx(context, getConfig().getLogoOffsetTop()), 0, 0);
        }else{
            setViewMargins(logoView, 0, 0, 0, dpToPx(context, getConfig().getLogoOffsetBottom()));
        }
        if(getConfig().getPhoneOffsetBottom() == 0){
            setViewMargins(phoneContainer, 0, dpToPx(context, getConfig().getPhoneOffsetTop()), 0, 0);
        }else{
            setViewMargins(phoneContainer, 0, 0, 0, dpToPx(context, getConfig().getPhoneOffsetBottom()));
        }
        if(getConfig().getProviderOffsetBottom() == 0){
            setViewMargins(providerView, 0, dpToPx(context, getConfig().getProviderOffsetTop()), 0, 0);
        }else{
            setViewMargins(providerView, 0, 0, 0, dpToPx(context, getConfig().getProviderOffsetBottom()));
        }
        if(getConfig().getOtherLoginOffsetBottom() == 0){
            setViewMargins(otherLoginView, 0, dpToPx(context, getConfig().getOtherLoginOffsetTop()), 0, 0);
        }else{
            setViewMargins(otherLoginView, 0, 0, 0, dpToPx(context, getConfig().getOtherLoginOffsetBottom()));
        }

        int orientation = getResources().getConfiguration().orientation;
        // The login button gets fixed side margins of 146dp in landscape and 46dp in portrait. For
        // any other orientation value, the button keeps the margins from createLoginButton.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            if(getConfig().getLoginButtonOffsetBottom() == 0){
                setViewMargins(loginButton, dpToPx(context, 146), dpToPx(context, getConfig().getLoginButtonOffsetTop()), dpToPx(context,146), 0);
            }else{
                setViewMargins(loginButton, dpToPx(context, 146), 0, dpToPx(context,146), dpToPx(context, getConfig().getLoginButtonOffsetBottom()));
            }
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
            if(getConfig().getLoginButtonOffsetBottom() == 0){
                setViewMargins(loginButton, dpToPx(context, 46), dpToPx(context, getConfig().getLoginButtonOffsetTop()), dpToPx(context,46), 0);
            }else{
                setViewMargins(loginButton, dpToPx(context, 46), 0, dpToPx(context,46), dpToPx(context, getConfig().getLoginButtonOffsetBottom()));
            }
        }
        // The left margin of the protocol row is reduced by the amount the checkbox was pushed
        // right in createProtocolView. This way the visible box starts at the configured margin.
        // For example, a margin of 20 with a 24dp box gives 20 − (30 − 24) = 14dp. A box wider
        // than 30 uses the margin unchanged.
        int mogin = 0;
        if(getConfig().getCheckBoxWidth() > 30){
            mogin = getConfig().getProtocolMargin();
        }else{
            mogin = getConfig().getProtocolMargin() - (30 - getConfig().getCheckBoxWidth());
        }
        // Unlike the other views, the protocol row anchors to the bottom when its top offset is 0.
        // This must match the ALIGN_PARENT rule chosen in createProtocolView.
        if(getConfig().getProtocolOffsetTop() == 0){
            setViewMargins(protocolLayout, dpToPx(context, mogin), 0, dpToPx(context, getConfig().getProtocolMargin()), dpToPx(context, getConfig().getProtocolOffsetBottom()));
        }else{
            setViewMargins(protocolLayout, dpToPx(context, mogin), dpToPx(context, getConfig().getProtocolOffsetTop()), dpToPx(context, getConfig().getProtocolMargin()),0);
        }
    }

    private TextView createOtherLoginView() {
        otherLoginView = new TextView(this);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The anchoring rule here must match the branch used for this view in applyLayoutMargins.
        if(getConfig().getOtherLoginOffsetBottom() == 0){
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        }else{
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        }
        logoParams.setMargins(dpToPx(this, 18), dpToPx(this, 300), 0, 0);
        otherLoginView.setGravity(RelativeLayout.CENTER_VERTICAL);
        otherLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getConfig().getOtherLoginTextSize());
        otherLoginView.setText(getConfig().getOtherLoginText());
        otherLoginViewId = ViewUtils.generateViewId();
        otherLoginView.setId(otherLoginViewId);
        otherLoginView.setVisibility(getConfig().isOtherLoginHidden()  ? View.INVISIBLE : View.VISIBLE);
        otherLoginView.setLayoutParams(logoParams);

        try {
            otherLoginView.setTextColor(getConfig().getOtherLoginTextColor());
        } catch (Exception e) {
            otherLoginView.setTextColor(0xFF329AF3);
        }
        return otherLoginView;
    }

    /**
     * The text is prefix + operator name, then "和" before the second and/or third name joined by
     * "、", then the suffix. The span offsets in buildProtocolSpannable depend on this exact order.
     */
    private String buildProtocolText(){
        String tail;
        try{
            tail = getConfig().getProtocolSuffix();
        }catch(Exception e){
            tail = getConfig().getProtocolSuffix();
        }
        String protocolStr;
        if(!TextUtils.isEmpty(getConfig().getSecondProtocolName()) && !TextUtils.isEmpty(getConfig().getThirdProtocolName())){
            protocolStr = getConfig().getProtocolPrefix() + protocolName +
                    "和" +	getConfig().getSecondProtocolName() + "、" + getConfig().getThirdProtocolName() + tail;
        }else if(!TextUtils.isEmpty(getConfig().getSecondProtocolName())){
            protocolStr = getConfig().getProtocolPrefix() + protocolName +
                    "和" +	getConfig().getSecondProtocolName() + tail;
        }else if(!TextUtils.isEmpty(getConfig().getThirdProtocolName())){
            protocolStr = getConfig().getProtocolPrefix() + protocolName +
                    "和" +	getConfig().getThirdProtocolName() + tail;
        }else{
            protocolStr = getConfig().getProtocolPrefix() + protocolName + tail;
        }
        return protocolStr;
    }

    /**
     * 移除动态注册的控件
     */
    private void removeDynamicViews() {
        // Releases every registered dynamic view and removes it from whichever parent location
        // chose. The map is cleared at the end, so views must be registered again for the next
        // page.
        AuthManager manager = AuthManager.getInstance();
        HashMap<String, DynamicView> dynamics = manager.getDynamicViews();
        if (dynamics == null) {
            return;
        }
        for (String key : dynamics.keySet()) {
            DynamicView view = manager.getDynamicViews().get(key);
            try {
                View innerView = view.getView();
                if (view.getLocation() == 1) {
                    titleBar.removeView(innerView);
                } else {
                    dynamicLayout.removeView(innerView);
                }
                view.release();
            } catch (Exception e) {
                e.printStackTrace();
                AuthLogger.debug("AspLoginActivity","控件反注册失败");
            }
        }
        manager.clearDynamicViews();
    }

    /**
     * 允许一键登录按钮点击
     */
    private void enableLogin() {
        // enableLogin and disableLogin must stay paired. Every path through requestLoginToken
        // calls enableLogin once the result callback runs.
        loadingView.stopLoading();
        loginButton.setClickable(true);
        agreeCheckBox.setClickable(true);
    }

    /**
     * 禁用一键登录按钮点击
     */
    private void disableLogin() {
        loadingView.startLoading();
        loginButton.setClickable(false);
        agreeCheckBox.setClickable(false);
    }



    /**
     * 获取当前配置
     */
    private AuthConfig getConfig() {
        return AuthManager.getInstance().getConfig();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checkbox container toggles the box, so taps next to a small box still count.
        if (id == checkBoxId) {

            if (agreeCheckBox.isChecked()) {
                agreeCheckBox.setChecked(false);
            } else {
                agreeCheckBox.setChecked(true);
            }

        } else if (id == backButtonId) {
            //点击了返回按钮
            AuthManager.getInstance().notifyResult(900014, null, operatorType);
            closeIfRunning();
        } else if (id == otherLoginViewId) {
            //点击其它登录
            AuthManager.getInstance().notifyResult(900017, null, operatorType);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initUi();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before the activity goes away so no window is left attached to
        // a destroyed context.
        if (protocolDialog != null) {
            protocolDialog.dismiss();
        }
        if (secondProtocolDialog != null) {
            secondProtocolDialog.dismiss();
        }
        if (thirdProtocolDialog != null) {
            thirdProtocolDialog.dismiss();
        }
        PageCallbackManager.getInstance().unregister();
        removeDynamicViews();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press reports 900014 and closes the page. Key repeats are consumed by the
        // parent handler instead.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            AuthManager.getInstance().notifyResult(900014, null, operatorType);
            closeIfRunning();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建手机号控件
     */
    private View createPhoneContainer() {
        phoneContainer = new RelativeLayout(this);
        phoneContainer.setId(ViewUtils.generateViewId());
        RelativeLayout.LayoutParams phoneParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(getConfig().getPhoneOffsetBottom() == 0){
            phoneParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        }else{
            phoneParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        }

        // This top margin is a placeholder. applyLayoutMargins replaces it after all views are
        // added.
        phoneParam.setMargins(0, dpToPx(this, 210), 0, 0);
        phoneContainer.setLayoutParams(phoneParam);
        TextView phoneText = new TextView(this);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        phoneText.setGravity(RelativeLayout.CENTER_VERTICAL);
        // A positive X offset pads the left side and a negative one pads the right, which shifts
        // the centred number. The value is doubled and applied as pixels without dp conversion.
        // For example, an offset of 10 gives 20 px of left padding, and -10 gives 20 px of right
        // padding.
        int offset = getConfig().getPhoneOffsetX();
        if (offset > 0) {
            phoneText.setPadding(offset * 2, 0, 0, 0);
        } else {
            int val = -offset * 2;
            phoneText.setPadding(0, 0, val, 0);
        }
        try {
            phoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP,  getConfig().getPhoneTextSize());
        } catch (Exception e) {
            phoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        //手机号显示
        if (TextUtils.isEmpty(securePhone)) {
            securePhone = "";
        }
        phoneText.setText(securePhone);
        phoneText.setId(ViewUtils.generateViewId());
        phoneContainer.addView(phoneText, textParams);

        try {
            phoneText.setTextColor(getConfig().getPhoneTextColor());
        } catch (Exception e) {
            phoneText.setTextColor(0xFF333333);
        }
        return phoneContainer;
    }

    /**
     * 提供方
     */
    private RelativeLayout createProviderView() {
        providerView = new RelativeLayout(this);
        RelativeLayout.LayoutParams providerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(getConfig().getProviderOffsetBottom() == 0){
            providerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        }else{
            providerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        }
        providerParams.setMargins(0, dpToPx(this, 270), 0, 0);
        providerView.setLayoutParams(providerParams);
        TextView providerText = new TextView(this);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        providerText.setLayoutParams(textParams);

        providerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getConfig().getProviderTextSize());
        providerText.setText(providerName);
        providerView.addView(providerText);
        try {
            providerText.setTextColor(getConfig().getProviderTextColor());
        } catch (Exception e) {
            providerText.setTextColor(0x9A3A404C);
        }
        return providerView;
    }

    /**
     * 创建登录按钮
     */
    private RelativeLayout createLoginButton() {
        loginButton = new RelativeLayout(this);
        loginButton.setId(ViewUtils.generateViewId());
        int relativeWidth;
        int specifieddp;
        // The button width is never below half the screen width. For example, on a 1080 px screen
        // at density 3.0, a width of 150dp gives 450 px, which is raised to 540 px. A configured
        // width of -1 means the button fills the parent.
        int totalWidth = ViewUtils.getScreenWidth(this);// px
        if (getConfig().getLoginButtonWidth() != -1) {
            specifieddp = dpToPx(context, getConfig().getLoginButtonWidth());
            if (specifieddp < totalWidth / 2) {
                relativeWidth = totalWidth / 2;
            } else {
                relativeWidth = specifieddp;
            }
        } else {
            relativeWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        // When the screen width minus both side margins would drop below half the screen, the
        // button width is forced to half the screen.
        int paddings = dpToPx(context, getConfig().getLoginButtonMargin() * 2);
        int laseWidth;
        if (ViewUtils.getScreenWidth(context) - paddings >= totalWidth / 2) {
            laseWidth = relativeWidth;
        } else {
            laseWidth = totalWidth / 2;
        }
        int height;
        // The height is clamped to at least 36dp.
        if (getConfig().getLoginButtonHeight() >= 36) {
            height = getConfig().getLoginButtonHeight();
        } else {
            height= 36;
        }
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(laseWidth,
                dpToPx(this, height));
        if(getConfig().getLoginButtonOffsetBottom() == 0){
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        }else{
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        }
        // CENTER_IN_PARENT also centres the button vertically. The vertical position therefore
        // comes from this rule together with the margins applied later in applyLayoutMargins.
        btnParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loginButton.setLayoutParams(btnParams);
        TextView loginText = new TextView(this);
        loginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, getConfig().getLoginTextSize());
        RelativeLayout.LayoutParams loginTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        loginTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loginText.setLayoutParams(loginTextParams);
        loginButton.addView(loginText);
        // The loading indicator sits at the right end inside the button. It stays hidden until
        // disableLogin starts it.
        loadingView = new LoadingView(this);
        loadingView.setBackgroundResource(ResourceUtils.getDrawableId(this, "umcsdk_load_dot_white"));
        loadingView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lytp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lytp.addRule(RelativeLayout.CENTER_VERTICAL);
        lytp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        lytp.rightMargin = dpToPx(this, 12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.rightMargin = dpToPx(this, 12);
        loginButton.addView(loadingView, lytp);
        loginText.setText(getConfig().getLoginText());
        try {
            loginText.setTextColor(getConfig().getLoginTextColor());
        } catch (Exception e) {
            loginText.setTextColor(0xFFFFFFFF);
        }

        try {
            loginButton.setBackgroundResource(ResourceUtils.getDrawableId(context, getConfig().getLoginButtonBackground()));
        } catch (Exception e) {
            e.printStackTrace();
            loginButton.setBackgroundResource(ResourceUtils.getDrawableId(context, "umcsdk_login_btn_bg"));
        }
        return loginButton;
    }

    /**
     * 创建logo
     */
    private ImageView createLogoView() {
        logoView = new ImageView(this);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(dpToPx(this, getConfig().getLogoWidth()),
                dpToPx(this, getConfig().getLogoHeight()));
        if(getConfig().getLogoOffsetBottom() == 0){
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        }else{
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        }
        logoParams.setMargins(0, dpToPx(this,126), 0, 0);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        logoView.setLayoutParams(logoParams);
        logoView.setId(ViewUtils.generateViewId());
        try {
            logoView.setBackgroundResource(ResourceUtils.getDrawableId(this, getConfig().getLogoImage()));
        } catch (Exception e) {
            logoView.setBackgroundResource(ResourceUtils.getDrawableId(this, "umcsdk_mobile_logo"));
        }
        logoView.setVisibility(getConfig().isLogoHidden() ? View.INVISIBLE : View.VISIBLE);
        return logoView;
    }

    /**
     * 创建协议选择栏
     */
    private LinearLayout createProtocolView() {
        protocolLayout = new LinearLayout(this);
        protocolLayout.setOrientation(LinearLayout.HORIZONTAL);
        protocolLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams protocolParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(getConfig().getProtocolOffsetTop() == 0){
            protocolParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
        }else{
            protocolParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        }
        protocolParams.setMargins(dpToPx(this, 42), 0, dpToPx(this, 52), dpToPx(this, 50));
        protocolLayout.setLayoutParams(protocolParams);

        //选择框的样式
        int aWidth = getConfig().getCheckBoxWidth();
        int aHeight = getConfig().getCheckBoxHeight();
        // Both dimensions of the clickable container are clamped to at least 30dp so the tap
        // target stays usable when the configured box is small.
        int w = aWidth > 30 ? aWidth : 30;
        int h = aHeight > 30 ? aHeight : 30;
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(dpToPx(this, w),
                dpToPx(this,  h));
        checkBoxContainer = new LinearLayout(this);
        checkBoxContainer.setOnClickListener(this);
        checkBoxContainer.setOrientation(LinearLayout.HORIZONTAL);
        checkBoxId = ViewUtils.generateViewId();
        checkBoxContainer.setId(checkBoxId);
        checkBoxContainer.setLayoutParams(parms);

        agreeCheckBox = new CheckBox(this);
        agreeCheckBox.setChecked(false);
        LinearLayout.LayoutParams agreeCheckBoxParms = new LinearLayout.LayoutParams(dpToPx(this, aWidth),
                dpToPx(context,  aHeight));
        // The container is always at least 30dp wide. A checkbox narrower than that is pushed
        // right by the difference. For example, a width of 24 gives a 6dp left margin, so the box
        // sits against the text.
        agreeCheckBoxParms.setMargins(dpToPx(this, aWidth > 30 ? 0 : (30 - aWidth)), 0, 0, 0);
        agreeCheckBox.setLayoutParams(agreeCheckBoxParms);
        checkBoxContainer.addView(agreeCheckBox);
        protocolLayout.addView(checkBoxContainer);

        TextView textView = new TextView(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Moves the view up by the gap between the font's top and its ascent, so the first
                // line of the protocol text lines up with the checkbox instead of sitting lower by
                // the font's top padding. This runs on every draw.
                setTop(-(getPaint().getFontMetricsInt().ascent - getPaint().getFontMetricsInt().top));    //top为负数
                super.onDraw(canvas);
            }
        };
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getConfig().getProtocolTextSize());

        LinearLayout.LayoutParams textParm = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParm.setMargins(dpToPx(this, 5), 0, 0, dpToPx(this, 5));
        textView.setLayoutParams(textParm);
        protocolLayout.addView(textView);

        textView.setTextColor(getConfig().getProtocolTextColor());
        int value = getConfig().getProtocolPrefix().length();
        int offset = protocolName.length() + value;

        String protocolStr = buildProtocolText();

        textView.setText(buildProtocolSpannable(protocolStr, offset, protocolDialog, secondProtocolDialog, thirdProtocolDialog));
        textView.setLineSpacing(8, 1f);
        textView.setIncludeFontPadding(false);
        if (getConfig().isProtocolGravityCenter()) {
            textView.setGravity(Gravity.CENTER);
        }
        // 去除高亮背景色
        textView.setHighlightColor(android.R.color.transparent);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
        // handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty ColorDrawable removes the platform check mark, so only the background images
        // set from the config show the checked state.
        agreeCheckBox.setButtonDrawable(new ColorDrawable());

        try {
            agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(this, getConfig().getUncheckedImage()));
        } catch (Exception e) {
            agreeCheckBox.setBackgroundResource(ResourceUtils.getDrawableId(this, "umcsdk_uncheck_image"));
        }
        return protocolLayout;
    }

    /**
     * 加载动态注册的控件
     */
    private void loadDynamicViews() {
        HashMap<String, DynamicView> dynamics = AuthManager.getInstance().getDynamicViews();
        if (dynamics == null) {
            return;
        }
        try {
            // Each view is wrapped separately, so one bad entry does not stop the others. A key
            // containing "umcskd_authority_finish" also closes the page after its click action
            // runs.
            for (final String key : dynamics.keySet()) {
                try {
                    DynamicView dynamicView = AuthManager.getInstance().getDynamicViews().get(key);
                    View view = dynamicView.getView();
                    int viewType = dynamicView.getLocation();
                    final ViewClickAction clickAction = dynamicView.getClickAction();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickAction != null) {
                                clickAction.onClick(v.getContext());
                            }
                            if (key.contains("umcskd_authority_finish")) {
                                finish();
                            }
                        }
                    });
                    // Location 1 places the view in the title bar. Every other value places it in
                    // the content area below.
                    if (viewType == 1) {
                        titleBar.addView(view);
                    } else {
                        dynamicLayout.addView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AuthLogger.e("AspLoginActivity","动态注册失败");
                }
            }
        } catch (Exception e) {
            AuthLogger.e("AspLoginActivity","动态加载失败");
            e.printStackTrace();
        }

    }

    public void closeIfRunning() {
        // finish is skipped when the activity is already finishing, so repeated back events are
        // harmless.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * The loader is started before the request. When operatorType is "2", no request is sent here.
     */
    public void startAuth() {
        disableLogin();
        if (!TextUtils.equals(operatorType, "2")) {
            requestLoginToken(accessCode, appId, appKey);
        }
    }

    private void requestLoginToken(String accessCode, String appId, String appKey) {
        // An empty access code reports 900009 at once. In that case the login stays disabled,
        // because enableLogin is not called.
        if (TextUtils.isEmpty(accessCode)) {
            AuthManager.getInstance().notifyResult(900009, null,null);
            return;
        }

        UniAuthHelper.getInstance(context).getLoginToken(appId, appKey, accessCode, new ResultListener() {
            @Override
            public void onResult(String s) {
                // The result code defaults to 900009. It becomes 0 only when the response has
                // resultCode "0". The token is taken from the access_token field inside the
                // resultData JSON string when present. Every outcome is reported with operator
                // "3", and an empty response reports 900100.
                if (!TextUtils.isEmpty(s)) {
                    int code = 900009;
                    String resultCode = String.valueOf(900009);
                    String token = null;
                    String resultMsg;
                    JSONObject resultJObj;
                    try {
                        resultJObj = new JSONObject(s);
                        resultCode = resultJObj.optString("resultCode");
                        resultMsg = resultJObj.optString("resultMsg");
                    } catch (Exception e) {
                        resultJObj = null;
                        resultMsg = "error";
                    }
                    if (resultJObj != null) {
                        try {
                            String resultData = resultJObj.optString("resultData");
                            if (!TextUtils.isEmpty(resultData)) {
                                JSONObject dataJObj = new JSONObject(resultData);
                                token = dataJObj.optString("access_token");
                            }
                            if (TextUtils.equals("0", resultCode)) {
                                code = 0;
                            }
                            AuthManager.getInstance().notifyResult(code, token, "3");
                        } catch (Exception e) {
                            AuthManager.getInstance().notifyResult(code, token, "3");
                        }
                    } else {
                        AuthManager.getInstance().notifyResult(code, token, "3");
                    }
                    AuthLogger.debug("AspLoginActivity","cucc getLoginDirectly ---> result : " + resultCode + " resultMsg " + resultMsg);
                } else {
                    AuthManager.getInstance().notifyResult(900100, null, "3");
                }
                // The button is unlocked again after every callback, whatever the result.
                enableLogin();
            }
        });
    }

    public RelativeLayout createTitleBar(Context context, int id, int backBtnId, String title) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The title bar has a fixed height of 49dp. Other views are placed below it through its
        // id.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 49));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setId(id);

        backButton = new ImageButton(context);
        RelativeLayout.LayoutParams backBtnParams = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        backBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        backBtnParams.setMargins(dpToPx(context, 12), 0, 0, 0);
        backButton.setLayoutParams(backBtnParams);
        backButtonId = backBtnId;
        backButton.setId(backBtnId);
        backButton.setOnClickListener(this);
        backButton.setBackgroundColor(Color.TRANSPARENT);

        TextView titleTextView = new TextView(context);
        RelativeLayout.LayoutParams titleTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTxtParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        titleTextView.setLayoutParams(titleTxtParams);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getConfig().getTitleTextSize());

        relativeLayout.addView(backButton);
        relativeLayout.addView(titleTextView);
        try {
            relativeLayout.setBackgroundColor(getConfig().getTitleBarColor());
        } catch (Exception e) {
            // If the colour cannot be read, the title bar falls back to a fully transparent
            // background.
            relativeLayout.setBackgroundColor(0x00FFFFFF);
        }

        titleTextView.setText(title);
        titleTextView.setTextColor(getConfig().getTitleTextColor());
        try {
            backButton.setImageResource(ResourceUtils.getDrawableId(context, getConfig().getBackButtonImage()));
        } catch (Exception e) {
            backButton.setImageResource(ResourceUtils.getDrawableId(context, "umcsdk_return_bg"));
        }
        return relativeLayout;
    }

    /**
     * Builds the agreement text with clickable spans that open the protocol dialogs. The second
     * and third spans are created only when their dialog is non-null.
     */
    public SpannableString buildProtocolSpannable(String protocolStr, int firstIndex, final AuthDialog protocolDialog,  final AuthDialog secondProtocolDialog, final AuthDialog thirdProtocolDialog) {
        SpannableString ss = new SpannableString(protocolStr);
        ClickableSpan firstUrl = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The isShowing check keeps repeated taps from calling show and loadPage again
                // while the dialog is already open.
                if (protocolDialog != null && !protocolDialog.isShowing()) {
                    protocolDialog.show();
                    protocolDialog.loadPage();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link colour comes from the config, and underlines are turned off. If the config
                // getter throws, a fallback colour is used instead.
                ds.setUnderlineText(false);
                try{
                    ds.setColor(getConfig().getProtocolLinkColor());
                }catch(Exception e){
                    ds.setColor(0x00F08200);
                }

            }
        };

        ClickableSpan secondUrl = null;
        if (secondProtocolDialog != null) {
            secondUrl = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (secondProtocolDialog != null && !secondProtocolDialog.isShowing()) {
                        secondProtocolDialog.show();
                        secondProtocolDialog.loadPage();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try{
                        ds.setColor(getConfig().getProtocolLinkColor());
                    }catch(Exception e){
                        ds.setColor(0x00F08200);
                    }

                }
            };
        }

        ClickableSpan thirdUrl = null;
        if (thirdProtocolDialog != null) {
            thirdUrl = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (thirdProtocolDialog != null && !thirdProtocolDialog.isShowing()) {
                        thirdProtocolDialog.show();
                        thirdProtocolDialog.loadPage();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    try{
                        ds.setColor(getConfig().getProtocolLinkColor());
                    }catch(Exception e){
                        ds.setColor(0x00F08200);
                    }

                }
            };
        }

        // The first link covers only the operator's protocol name. It starts right after the
        // prefix and ends at firstIndex, which is the prefix length plus the name length. For
        // example, a 4-character prefix and a 10-character name give a span over [4, 14).
        ss.setSpan(firstUrl, getConfig().getProtocolPrefix().length(), firstIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AuthLogger.debug("AspLoginActivity","0 start " + getConfig().getProtocolPrefix().length() + " end " + firstIndex);

        // These branches must follow the same combinations as buildProtocolText. A dialog exists
        // only when its URL is set, but the text includes a name only when that name is set, so a
        // URL without a matching name has nothing to link to.
        if(secondProtocolDialog != null && thirdProtocolDialog != null){
            String secondName = getConfig().getSecondProtocolName();
            // The search starts at firstIndex so a second name that also appears inside the prefix
            // or the operator name is not matched there. If the name is not found, indexOf returns
            // -1 and setSpan throws.
            int secondIndex = protocolStr.indexOf(secondName, firstIndex);
            ss.setSpan(secondUrl, secondIndex, secondIndex + secondName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AuthLogger.debug("AspLoginActivity","1 start " + secondIndex + " end " + (secondIndex + secondName.length()));

            String thirdName = getConfig().getThirdProtocolName();
            // The search starts after the end of the second name, so the third link lands after
            // it, matching the order used in buildProtocolText.
            int thirdIndex = protocolStr.indexOf(thirdName, secondIndex + secondName.length());
            AuthLogger.debug("AspLoginActivity","2 start " + thirdIndex + " end " + (thirdIndex + thirdName.length()));
            ss.setSpan(thirdUrl, thirdIndex, thirdIndex + thirdName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }else if(secondProtocolDialog != null){
            String secondName = getConfig().getSecondProtocolName();
            int secondIndex = protocolStr.indexOf(secondName, firstIndex);
            ss.setSpan(secondUrl, secondIndex, secondIndex + secondName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AuthLogger.debug("AspLoginActivity","3 start " + secondIndex + " end " + (secondIndex + secondName.length()));
        }else if(thirdProtocolDialog != null){
            String thirdName = getConfig().getThirdProtocolName();
            int thirdIndex = protocolStr.indexOf(thirdName, firstIndex);
            ss.setSpan(thirdUrl, thirdIndex, thirdIndex + thirdName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            AuthLogger.debug("AspLoginActivity","4 start " + thirdIndex + " end " + (thirdIndex + thirdName.length()));
        }

        return ss;

    }

    /**
     * Converts dp to whole pixels, rounding to the nearest one by adding 0.5 before the cast. For
     * example, 16dp at density 3.0 gives 16 × 3 + 0.5 = 48.5, which becomes 48 px. If the density
     * cannot be read, the dp value is returned unchanged as pixels.
     */
    public static int dpToPx(Context ctx, float dp) {
        try {
            float f = ctx.getResources().getDisplayMetrics().density;
            return (int) (dp * f + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }



    public static void setViewMargins(View view, int startMargin, int topMargin, int endMargin, int bottomMargin){
        // The view must already carry RelativeLayout.LayoutParams, or this cast throws. Every view
        // passed in from applyLayoutMargins gets its params from its create method before this is
        // called.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(startMargin, topMargin, endMargin, bottomMargin);
        // Setting the params object again makes the view request a new layout with the changed
        // margins.
        view.setLayoutParams(params);    //使layout更新
    }

}
