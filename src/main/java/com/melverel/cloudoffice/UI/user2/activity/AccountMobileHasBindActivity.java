/*
 * Shows the account's safe mobile, masked by NetworkUtil.maskPhoneNumber, with a button that
 * starts the validate flow aimed at ChangeBindMobileActivity. The SecurityInfo travels as the
 * "security_info" parcelable extra that start puts and onCreate reads back. changeMobile copies
 * the stored country, country code and both mobiles into the intent builder and then closes this
 * screen.
 */
package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.Util.NetworkUtil;

/**
 * 已绑定的密保手机：显示（遮住中间四位的）号码，可更换手机号。
 */
public class AccountMobileHasBindActivity extends AppCompatActivity {
    private SecurityInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; the label then masks an empty string.
        info = getIntent().getParcelableExtra("security_info");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView mobile = new TextView(this);
        mobile.setText("已绑定手机号：" + NetworkUtil.maskPhoneNumber(info != null ? info.getSafeMobile() : ""));
        root.addView(mobile);
        Button change = new Button(this);
        change.setText("更换手机号");
        change.setOnClickListener(v -> changeMobile());
        root.addView(change);
        setContentView(root);
    }

    private void changeMobile() {
        CountryCode countryCode = new CountryCode();
        // The numeric country code is turned into a string for CountryCode.code.
        countryCode.ios2 = info.getCountry();
        countryCode.code = String.valueOf(info.getCountryCode());
        new BaseValidateActivity.ValidateActivityIntentBuilder(this)
                .setAccountMobile(info.getMobile())
                .setSafeMobile(info.getSafeMobile())
                .setShowSafeMobile(true)
                .setCountryCode(countryCode)
                .setTargetClass(ChangeBindMobileActivity.class)
                .start();
        // finish takes this screen off the back stack, so going back from the change flow does not
        // return here.
        finish();
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Context context, SecurityInfo info) {
        Intent intent = new Intent(context, AccountMobileHasBindActivity.class);
        intent.putExtra("security_info", info);
        context.startActivity(intent);
    }
}
