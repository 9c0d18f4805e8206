/*
 * Confirms or cancels the timed dissolution of an organization. start passes the group id, the
 * receiving group id and the time text. readIntent takes them from saved state when there is any,
 * otherwise from the intent extras, and onSaveInstanceState writes them back under the same keys.
 * initViews fills the reused layout, with the time in the title. The confirm button opens the
 * validation screen with these values and closes this one, and both cancel controls only close it.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.activity.DissolutionCompanyUnbindMobileActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Shows when the organization will be dissolved (the days left, the same "time" value the
 * dissolution dialog shows) and lets the owner confirm the timed dissolution or cancel it.
 * Confirming sends the code of type 4 to the owner's mobile in DissolutionCompanyUnbindMobileActivity,
 * which submits gid, the days as transfer_days and the receiving group through
 * RemoteTransferApi.transfer.
 */
public class DissolutionTimeActivity extends BaseUserActivity {

    private String gid;
    private String receiveGid;
    private String time;

    /**
     * All three values are strings; time is shown in the title and passed on as the transfer days
     * without change.
     */
    public static void start(Context context, String gid, String receiveGid, String time) {
        Intent intent = new Intent(context, DissolutionTimeActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("receive_gid", receiveGid);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedState) {
        // Saved state wins so the values outlive recreation; with neither source present, the
        // fields stay null.
        Bundle source = savedState != null ? savedState : intent.getExtras();
        if (source != null) {
            gid = source.getString("gid");
            receiveGid = source.getString("receive_gid");
            time = source.getString("time");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match those used in start, so readIntent reads either source the same way.
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putString("receive_gid", receiveGid);
        outState.putString("time", time);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        // the layout of DissolutionOrganizationDialogFragment
        return R.layout.s2;
    }

    @Override
    protected int getTitleResId() {
        return R.string.db6;
    }

    @Override
    protected void initViews() {
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(R.drawable.a03);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.ahc, time));
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.axe);
        ((TextView) findViewById(R.id.tv_content_second)).setText(R.string.axc);
        // The dialog's own close icon is hidden; iv_close and the cancel button both close this
        // screen instead.
        findViewById(R.id.iv_close_dialog).setVisibility(View.GONE);
        // the time button confirms, the company button (unfilled) cancels
        RoundedButton cancel = (RoundedButton) findViewById(R.id.btn_dissolution_company);
        // An unfilled button set to the system cancel text marks this as the cancel button.
        cancel.setIsFill(false);
        cancel.setText(android.R.string.cancel);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_dissolution_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When DisplayUtil reports a repeat tap within 1000 ms, the tap is dropped, so one
                // burst opens the validation screen once.
                if (DisplayUtil.isFastDoubleClick(1000L)) {
                    return;
                }
                confirmDissolution();
            }
        });
        // One listener serves both the cancel button and iv_close, so both simply finish.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.btn_dissolution_company).setOnClickListener(cancel);
        findViewById(R.id.iv_close).setOnClickListener(cancel);
    }

    private void confirmDissolution() {
        // The country code is fixed here rather than read from the account, and the mobile is the
        // current user name.
        CountryCode countryCode = new CountryCode();
        countryCode.code = String.valueOf(86);
        countryCode.ios2 = "CN";
        new BaseValidateActivity.ValidateActivityIntentBuilder(this).setCountryCode(countryCode)
                .setAccountMobile(AccountUtil.getCurrentUserName()).setShowSafeMobile(true)
                .setGid(gid).setTransferDays(time).setReceiveGid(receiveGid)
                .setTargetClass(DissolutionCompanyUnbindMobileActivity.class).start();
        // Finishing right after the start means going back from the validation screen does not
        // return here.
        finish();
    }
}
