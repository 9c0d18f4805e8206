package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;

/**
 * 打开企业加密开关，此处只是验证下敏感操作的密钥，不需要理会返回的数据
 */

public class VerifySecretKeyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75630);
        super.onCreate(savedInstanceState);
        // The result callback ignores both values; the existing class comment says only the
        // verification step matters, so nothing is read back here.
        new ValidateSecretKeyActivity.Builder(VerifySecretKeyActivity.this)
                .setMobile(YYWCloudOfficeApplication.getInstance().getAccount().getUserInfo().getMobile())
                .setSuccessCallback(VerifySecretKeyActivity::onSecretKeyVerified)
                .start(ValidateSecretKeyActivity.class);
        MethodBeat.o(75630);

    }

    /**
     * Deliberately empty: the flag and string from the verification are not used.
     */
    private static void onSecretKeyVerified(boolean b, String s) {
    }

    @Override
    protected int getTitleResId() {
        return R.string.j;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
