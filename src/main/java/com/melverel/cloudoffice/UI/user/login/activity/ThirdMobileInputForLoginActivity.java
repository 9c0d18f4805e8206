package com.melverel.cloudoffice.UI.user.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.user.base.activity.AbsThirdMobileInputActivity;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.LoginFinishEvent;
import com.melverel.cloudoffice.UI.user.login.event.ParamThirdMobileInputEvent;

/**
 * 第三方登录输入电话号码的页面
 */
public class ThirdMobileInputForLoginActivity extends AbsThirdMobileInputActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * After the number is validated, moves on to binding it with the third-party account.
     */
    @Override
    protected void onMobileValidated(String mobile, ThirdUserInfo thirdUserInfo) {
        ThirdOpenBindForLoginActivity.start(this, mobile, thirdUserInfo);
    }

    public void onEventMainThread(LoginFinishEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * The user info goes over the event bus, not the Intent, and is posted before the activity
     * starts; with null info nothing is posted.
     */
    public static void start(Context context, ThirdUserInfo thirdUserInfo) {
        Intent intent = new Intent(context, ThirdMobileInputForLoginActivity.class);

        if (thirdUserInfo != null) {
            ParamThirdMobileInputEvent.post(thirdUserInfo);
        }

        context.startActivity(intent);
    }
}
