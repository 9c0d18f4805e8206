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

        public Builder setBackButtonImage(String value) {
            config.backButtonImage = value;
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            config.checkBoxHeight = value;
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            config.checkBoxWidth = value;
            return this;
        }

        public Builder setCheckedImage(String value) {
            config.checkedImage = value;
            return this;
        }

        public Builder setLoginButtonBackground(String value) {
            config.loginButtonBackground = value;
            return this;
        }

        public Builder setLoginButtonHeight(int value) {
            config.loginButtonHeight = value;
            return this;
        }

        public Builder setLoginButtonMargin(int value) {
            config.loginButtonMargin = value;
            return this;
        }

        public Builder setLoginButtonOffsetBottom(int value) {
            config.loginButtonOffsetBottom = value;
            return this;
        }

        public Builder setLoginButtonOffsetTop(int value) {
            config.loginButtonOffsetTop = value;
            return this;
        }

        public Builder setLoginButtonWidth(int value) {
            config.loginButtonWidth = value;
            return this;
        }

        public Builder setLoginText(String value) {
            config.loginText = value;
            return this;
        }

        public Builder setLoginTextColor(int value) {
            config.loginTextColor = value;
            return this;
        }

        public Builder setLoginTextSize(int value) {
            config.loginTextSize = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.logoHeight = value;
            return this;
        }

        public Builder setLogoImage(String value) {
            config.logoImage = value;
            return this;
        }

        public Builder setLogoOffsetBottom(int value) {
            config.logoOffsetBottom = value;
            return this;
        }

        public Builder setLogoOffsetTop(int value) {
            config.logoOffsetTop = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.logoWidth = value;
            return this;
        }

        public Builder setOtherLoginOffsetBottom(int value) {
            config.otherLoginOffsetBottom = value;
            return this;
        }

        public Builder setOtherLoginOffsetTop(int value) {
            config.otherLoginOffsetTop = value;
            return this;
        }

        public Builder setOtherLoginText(String value) {
            config.otherLoginText = value;
            return this;
        }

        public Builder setOtherLoginTextColor(int value) {
            config.otherLoginTextColor = value;
            return this;
        }

        public Builder setOtherLoginTextSize(int value) {
            config.otherLoginTextSize = value;
            return this;
        }

        public Builder setPageBackground(String value) {
            config.pageBackground = value;
            return this;
        }

        public Builder setPhoneOffsetBottom(int value) {
            config.phoneOffsetBottom = value;
            return this;
        }

        public Builder setPhoneOffsetTop(int value) {
            config.phoneOffsetTop = value;
            return this;
        }

        public Builder setPhoneOffsetX(int value) {
            config.phoneOffsetX = value;
            return this;
        }

        public Builder setPhoneTextColor(int value) {
            config.phoneTextColor = value;
            return this;
        }

        public Builder setPhoneTextSize(int value) {
            config.phoneTextSize = value;
            return this;
        }

        public Builder setProtocolLinkColor(int value) {
            config.protocolLinkColor = value;
            return this;
        }

        public Builder setProtocolMargin(int value) {
            config.protocolMargin = value;
            return this;
        }

        public Builder setProtocolOffsetBottom(int value) {
            config.protocolOffsetBottom = value;
            return this;
        }

        public Builder setProtocolOffsetTop(int value) {
            config.protocolOffsetTop = value;
            return this;
        }

        public Builder setProtocolPrefix(String value) {
            config.protocolPrefix = value;
            return this;
        }

        public Builder setProtocolSuffix(String value) {
            config.protocolSuffix = value;
            return this;
        }

        public Builder setProtocolTextColor(int value) {
            config.protocolTextColor = value;
            return this;
        }

        public Builder setProtocolTextSize(int value) {
            config.protocolTextSize = value;
            return this;
        }

        public Builder setProviderOffsetBottom(int value) {
            config.providerOffsetBottom = value;
            return this;
        }

        public Builder setProviderOffsetTop(int value) {
            config.providerOffsetTop = value;
            return this;
        }

        public Builder setProviderTextColor(int value) {
            config.providerTextColor = value;
            return this;
        }

        public Builder setProviderTextSize(int value) {
            config.providerTextSize = value;
            return this;
        }

        public Builder setSecondProtocolName(String value) {
            config.secondProtocolName = value;
            return this;
        }

        public Builder setSecondProtocolUrl(String value) {
            config.secondProtocolUrl = value;
            return this;
        }

        public Builder setStatusBarColor(int value) {
            config.statusBarColor = value;
            return this;
        }

        public Builder setThirdProtocolName(String value) {
            config.thirdProtocolName = value;
            return this;
        }

        public Builder setThirdProtocolUrl(String value) {
            config.thirdProtocolUrl = value;
            return this;
        }

        public Builder setTitleBarColor(int value) {
            config.titleBarColor = value;
            return this;
        }

        public Builder setTitleText(String value) {
            config.titleText = value;
            return this;
        }

        public Builder setTitleTextColor(int value) {
            config.titleTextColor = value;
            return this;
        }

        public Builder setTitleTextSize(int value) {
            config.titleTextSize = value;
            return this;
        }

        public Builder setUncheckedImage(String value) {
            config.uncheckedImage = value;
            return this;
        }

        public Builder setAgreementChecked(boolean value) {
            config.agreementChecked = value;
            return this;
        }

        public Builder setLightStatusBar(boolean value) {
            config.lightStatusBar = value;
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            config.logoHidden = value;
            return this;
        }

        public Builder setOtherLoginHidden(boolean value) {
            config.otherLoginHidden = value;
            return this;
        }

        public Builder setProtocolGravityCenter(boolean value) {
            config.protocolGravityCenter = value;
            return this;
        }

        public Builder setTitleBarTransparent(boolean value) {
            config.titleBarTransparent = value;
            return this;
        }

        public AuthConfig build() {
            return config;
        }
    }
}
