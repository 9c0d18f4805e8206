/*
 * Stand-in for a mobile one-tap login SDK's page settings (com.obnolio.loginmobileauth.ui.AuthConfig), which
 * no registry serves: the texts, colours (ARGB), sizes (sp), offsets and sizes (dp), drawable names and
 * switches of the sign-in page. Built with AuthConfig.Builder; a default config gives the SDK's defaults.
 */
package com.obnolio.loginmobileauth.ui;

public class AuthConfig {

    private String backButtonImage = null;
    private int checkBoxHeight = 12;
    private int checkBoxWidth = 12;
    private String checkedImage = null;
    private String loginButtonBackground = null;
    private int loginButtonHeight = 36;
    private int loginButtonMargin = 46;
    private int loginButtonOffsetBottom = 0;
    private int loginButtonOffsetTop = 254;
    private int loginButtonWidth = -1;
    private String loginText = "本机号码一键登录";
    private int loginTextColor = 0xFFFFFFFF;
    private int loginTextSize = 15;
    private int logoHeight = 70;
    private String logoImage = null;
    private int logoOffsetBottom = 0;
    private int logoOffsetTop = 100;
    private int logoWidth = 70;
    private int otherLoginOffsetBottom = 0;
    private int otherLoginOffsetTop = 310;
    private String otherLoginText = "切换账号";
    private int otherLoginTextColor = 0xFF0080CC;
    private int otherLoginTextSize = 14;
    private String pageBackground = null;
    private int phoneOffsetBottom = 0;
    private int phoneOffsetTop = 184;
    private int phoneOffsetX = 0;
    private int phoneTextColor = 0xFF000000;
    private int phoneTextSize = 18;
    private int protocolLinkColor = 0xFF0080CC;
    private int protocolMargin = 52;
    private int protocolOffsetBottom = 30;
    private int protocolOffsetTop = 0;
    private String protocolPrefix = "登录即同意";
    private String protocolSuffix = "并使用本机号码登录";
    private int protocolTextColor = 0xFF999999;
    private int protocolTextSize = 10;
    private int providerOffsetBottom = 0;
    private int providerOffsetTop = 220;
    private int providerTextColor = 0xFF999999;
    private int providerTextSize = 12;
    private String secondProtocolName = null;
    private String secondProtocolUrl = null;
    private int statusBarColor = 0;
    private String thirdProtocolName = null;
    private String thirdProtocolUrl = null;
    private int titleBarColor = 0xFFFFFFFF;
    private String titleText = "";
    private int titleTextColor = 0xFF000000;
    private int titleTextSize = 17;
    private String uncheckedImage = null;
    private boolean agreementChecked = false;
    private boolean lightStatusBar = false;
    private boolean logoHidden = false;
    private boolean otherLoginHidden = false;
    private boolean protocolGravityCenter = false;
    private boolean titleBarTransparent = false;

    public String getBackButtonImage() {
        return backButtonImage;
    }

    public int getCheckBoxHeight() {
        return checkBoxHeight;
    }

    public int getCheckBoxWidth() {
        return checkBoxWidth;
    }

    public String getCheckedImage() {
        return checkedImage;
    }

    public String getLoginButtonBackground() {
        return loginButtonBackground;
    }

    public int getLoginButtonHeight() {
        return loginButtonHeight;
    }

    public int getLoginButtonMargin() {
        return loginButtonMargin;
    }

    public int getLoginButtonOffsetBottom() {
        return loginButtonOffsetBottom;
    }

    public int getLoginButtonOffsetTop() {
        return loginButtonOffsetTop;
    }

    public int getLoginButtonWidth() {
        return loginButtonWidth;
    }

    public String getLoginText() {
        return loginText;
    }

    public int getLoginTextColor() {
        return loginTextColor;
    }

    public int getLoginTextSize() {
        return loginTextSize;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public int getLogoOffsetBottom() {
        return logoOffsetBottom;
    }

    public int getLogoOffsetTop() {
        return logoOffsetTop;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getOtherLoginOffsetBottom() {
        return otherLoginOffsetBottom;
    }

    public int getOtherLoginOffsetTop() {
        return otherLoginOffsetTop;
    }

    public String getOtherLoginText() {
        return otherLoginText;
    }

    public int getOtherLoginTextColor() {
        return otherLoginTextColor;
    }

    public int getOtherLoginTextSize() {
        return otherLoginTextSize;
    }

    public String getPageBackground() {
        return pageBackground;
    }

    public int getPhoneOffsetBottom() {
        return phoneOffsetBottom;
    }

    public int getPhoneOffsetTop() {
        return phoneOffsetTop;
    }

    public int getPhoneOffsetX() {
        return phoneOffsetX;
    }

    public int getPhoneTextColor() {
        return phoneTextColor;
    }

    public int getPhoneTextSize() {
        return phoneTextSize;
    }

    public int getProtocolLinkColor() {
        return protocolLinkColor;
    }

    public int getProtocolMargin() {
        return protocolMargin;
    }

    public int getProtocolOffsetBottom() {
        return protocolOffsetBottom;
    }

    public int getProtocolOffsetTop() {
        return protocolOffsetTop;
    }

    public String getProtocolPrefix() {
        return protocolPrefix;
    }

    public String getProtocolSuffix() {
        return protocolSuffix;
    }

    public int getProtocolTextColor() {
        return protocolTextColor;
    }

    public int getProtocolTextSize() {
        return protocolTextSize;
    }

    public int getProviderOffsetBottom() {
        return providerOffsetBottom;
    }

    public int getProviderOffsetTop() {
        return providerOffsetTop;
    }

    public int getProviderTextColor() {
        return providerTextColor;
    }

    public int getProviderTextSize() {
        return providerTextSize;
    }

    public String getSecondProtocolName() {
        return secondProtocolName;
    }

    public String getSecondProtocolUrl() {
        return secondProtocolUrl;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public String getThirdProtocolName() {
        return thirdProtocolName;
    }

    public String getThirdProtocolUrl() {
        return thirdProtocolUrl;
    }

    public int getTitleBarColor() {
        return titleBarColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getUncheckedImage() {
        return uncheckedImage;
    }

    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public boolean isLightStatusBar() {
        return lightStatusBar;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public boolean isOtherLoginHidden() {
        return otherLoginHidden;
    }

    public boolean isProtocolGravityCenter() {
        return protocolGravityCenter;
    }

    public boolean isTitleBarTransparent() {
        return titleBarTransparent;
    }

    /** Sets the values of a config; unset values keep their defaults. */
    public static class Builder {
        private final AuthConfig config = new AuthConfig();
    }
}
