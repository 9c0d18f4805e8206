package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.account.model.CountryCode;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.WechatUserInfo;

/**
 * Binding a third-party (WeChat) account to the signed-in account from the settings: the same SMS
 * validation of the account mobile as {@link ThirdOpenBindForLoginActivity}, which then signs in
 * with the bound account.
 */
public class ThirdOpenBindForBindActivity extends ThirdOpenBindForLoginActivity {

    /**
     * The extra keys are the ones ThirdOpenBindForLoginActivity reads.
     */
    public static void start(Context context, String accountMobile, CountryCode countryCode, OAuthToken authInfo, WechatUserInfo thirdUserInfo) {
        Intent intent = new Intent(context, ThirdOpenBindForBindActivity.class);
        intent.putExtra("account_mobile", accountMobile);
        intent.putExtra("account_country_code", countryCode);
        intent.putExtra("account_auth_info", authInfo);
        intent.putExtra("account_third_user_info", thirdUserInfo);
        context.startActivity(intent);
    }
}
