package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseRequestActivity;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.UpdateEvent;
import com.melverel.cloudoffice.UI.Me.event.ClearEvent;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AvatarPresenter2;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAfPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ContactView;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfo;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactActionPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOperateView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

/**
 * Screen for buying SMS packages for a group: shows price and count, lets the user step the
 * package count, and either confirms a purchase or offers a top-up link when the total exceeds the
 * balance.
 */
public class SMSBuyActivity extends BaseRequestActivity implements ContactView, ContactOperateView {

    @BindView(R.id.tip_bg) RelativeLayout tip_bg;

    @BindView(R.id.tv_sms_tip) TextView tv_sms_tip;

    @BindView(R.id.tv_sms_price) TextView tv_sms_price;

    @BindView(R.id.tv_count_tip) TextView tv_count_tip;

    @BindView(R.id.cost_tips) TextView tv_cost_tips;

    @BindView(R.id.lr_buy) RoundedButton buyBtn;

    /**
     * Number of packages chosen; the subtract handler keeps it at 1 or more, the add handler has
     * no upper bound.
     */
    private int buyCount = 1;
    /**
     * Count sent with the last order, subtracted from balance on success and reset to 0 after
     * every order result.
     */
    private long pendingCount;
    private boolean pendingRefresh;

    private long balance, totalSms;
    private int costPerSms;
    private ContactActionPresenter contactPresenter;
    private AbstractAfPresenter buyController;
    private String payUrl = "", groupId;
    /**
     * Defaults used until the price request answers; a unitCost of 0 makes the step handlers show
     * a fixed figure instead of a product.
     */
    private int smsPerUnit = 1500, unitCost = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.ap2;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cvi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76472);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so UpdateEvent and FlagEvent handlers only
        // run while the screen exists.
        EventBus.getDefault().register(this);
        // A restored state takes precedence over the intent so the group survives process
        // recreation; onSaveInstanceState writes the same "gid" key.
        if (savedInstanceState == null) {
            groupId = getIntent().getStringExtra("gid");
        } else {
            groupId = savedInstanceState.getString("gid");
        }
        // Null or empty gid, as passed by start(Context), falls back to the current user's code.
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        buyController = new AvatarPresenter2(this);
        contactPresenter = new ContactActionPresenter();
        contactPresenter.attachView(this);
        // Placeholders with zero values so the texts are filled before the price request returns.
        tv_sms_tip.setText(getString(R.string.cvk, 0));
        tv_sms_price.setText(getString(R.string.cvo, 0, 0));
        tv_cost_tips.setText(getString(R.string.z9,1));

        // Without network the price is never requested and the buy button keeps its layout state;
        // FlagEvent later re-enables it and refreshes.
        if (NetworkUtils.isNetworkAvailable(this)) {
            buyBtn.setEnabled(true);
            refreshSmsInfo();
        } else {
            ToastUtils.showNoNetwork(this);
        }

        MethodBeat.o(76472);
    }

    /**
     * Shows the loading dialog and asks the presenter for price info under tag 11200, answered in
     * onSmsPriceResult.
     */
    void refreshSmsInfo() {
        MethodBeat.i(76473);
        showLoadDialog2();
        buyController.onFailure(11200, groupId);
        MethodBeat.o(76473);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(76474);
        super.onResume();
        // The flag is cleared before the request so one resume triggers at most one refresh.
        if (pendingRefresh) {
            pendingRefresh = false;
            showLoadDialog2();
            buyController.onFailure(11200, groupId);
        }
        MethodBeat.o(76474);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(76475);
        outState.putString("gid", groupId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(76475);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76476);
        // The contact presenter is detached before super.onDestroy, the buy presenter after it.
        contactPresenter.detachView(this);
        contactPresenter = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        buyController.detachView(this);
        MethodBeat.o(76476);
    }

    @Override
    public void showFailure(int tag, String error) {
    }

    @Override
    public void showError(int tag, String message) {
    }

    @Override
    public void onResultLoaded(ResultHolder<ResultLoader> holder, final ResultLoader result) {
        MethodBeat.i(76477);
        // Only on a successful order: toast, adjust the local balance, broadcast the clear event
        // and close.
        if (sendRequest(11202, holder, result)) {
            ToastUtils.show(this, getString(R.string.cpi));
            balance -= pendingCount;
            ClearEvent.post();
            finish();
        }
        // Reset even on failure so a later UpdateEvent does not subtract a stale count.
        this.pendingCount = 0;
        MethodBeat.o(76477);
    }

    @Override
    public void onCardInfoLoaded(ResultHolder<CloudCardInfoProvider> holder, final CloudCardInfoProvider result) {
        MethodBeat.i(76478);
        if (sendRequest(11200, holder, result)) {
            CloudCardInfo info = (CloudCardInfo) result.getData();
            // A null payload leaves the placeholders and the default smsPerUnit and unitCost in
            // place.
            if (info != null) {
                tv_sms_tip.setText(getString(R.string.cvk, info.getCount()));
                tv_sms_price.setText(getString(R.string.cvo, info.getSmsBase(), info.getSmsCard()));
                this.balance = info.getYunCard();
                this.totalSms = info.getPrice();
                // costPerSms and unitCost both come from getSmsCard; costPerSms drives the balance
                // check and confirm dialog, unitCost the running total.
                this.costPerSms = info.getSmsCard();
                this.payUrl = info.getProxyTel();
                this.smsPerUnit = info.getSmsBase();
                this.unitCost = info.getSmsCard();
            }
        }
        MethodBeat.o(76478);
    }

    @OnClick(R.id.iv_subtract)
    public void onSubtractClick() {
        MethodBeat.i(76479);
        // The count never drops below 1.
        if (buyCount > 1) {
            buyCount--;
            // Shown count is packages times SMS per package, e.g. 3 * 1500 = 4500.
            tv_count_tip.setText(String.valueOf(buyCount * smsPerUnit));
            if (unitCost != 0) {
                tv_cost_tips.setText(getString(R.string.z9, buyCount * unitCost));
            } else {
                tv_cost_tips.setText(getString(R.string.z9,1));
            }
        }
        MethodBeat.o(76479);
    }

    @OnClick(R.id.iv_add)
    public void onAddClick() {
        MethodBeat.i(76480);
        buyCount++;
        tv_count_tip.setText(String.valueOf(buyCount * smsPerUnit));
        if (unitCost != 0) {
            tv_cost_tips.setText(getString(R.string.z9, buyCount * unitCost));
        } else {
            tv_cost_tips.setText(getString(R.string.z9,0));
        }
        MethodBeat.o(76480);
    }

    @OnClick(R.id.lr_buy)
    public void onBuyClick() {
        MethodBeat.i(76481);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76481);
            return;
        }

        // Example: 3 packages at 20 each total 60; with a balance of 50 the limit dialog opens
        // instead of the confirmation.
        if (this.buyCount * costPerSms > this.balance) {//总价大于余额
            showLimitDialog(this.buyCount);
        } else {
            showBuyConfirm(this.buyCount);
        }
        MethodBeat.o(76481);
    }

    /**
     * The SMS figure here is fixed at 1500 per package, not smsPerUnit; e.g. count 2 shows 3000
     * SMS and 2 * costPerSms in cost.
     */
    private void showBuyConfirm(final long count) {
        MethodBeat.i(76482);
        new AlertDialog.Builder(this).setMessage(
                highlightPrices(getString(R.string.da8, 1500L * count, costPerSms * count),
                        getString(R.string.d39, 1500L * count),
                        getString(R.string.df5, costPerSms * count))).setPositiveButton(R.string.c0_,
                (dialog, which) -> onBuyConfirmed(count, dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .create()
                .show();
        MethodBeat.o(76482);
    }

    private void onBuyConfirmed(long count, DialogInterface dialog, int which) {
        MethodBeat.i(76494);
        doBuy(count);
        MethodBeat.o(76494);
    }

    /**
     * pendingCount is stored before the request so the result handler or UpdateEvent can deduct it
     * from balance.
     */
    private void doBuy(long count) {
        MethodBeat.i(76483);
        showLoadDialog2();
        pendingCount = count;
        buyController.onUpload(11202, groupId, count, null);
        MethodBeat.o(76483);
    }

    private void showLimitDialog(final long count) {
        MethodBeat.i(76484);
        // Positive button opens payUrl, taken from the price info, to top up the balance.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.da9)
                        .setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.a6g, (dialog1, which) -> onLimitConfirmed(dialog1, which)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(76484);
    }

    private void onLimitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(76493);
        DisplayUtil.openUrl(this, payUrl);
        MethodBeat.o(76493);
    }

    @Override
    public void showEmptyResult(ContactEmptyResponse response) {

    }

    @Override
    public void showCount(CountResponse state) {

    }

    /**
     * Colors the first occurrence of cost and the last of yunBi inside text; both substrings must
     * appear in text, since an index of -1 would give an invalid span range.
     */
    private SpannableString highlightPrices(String text, String cost, String yunBi) {
        MethodBeat.i(76485);
        int pos = text.indexOf(cost);
        SpannableString string = new SpannableString(text);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.nc)), pos, pos + cost.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        pos = text.lastIndexOf(yunBi);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.nc)), pos, pos + yunBi.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        MethodBeat.o(76485);
        return string;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(76486);
        // The history menu entry is added only when the group has permission flag 32.
        if (ContactAuthorityUtil.hasPermission(groupId, 32)) {
            MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 1, Menu.NONE, R.string.c9v),
                    MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        boolean flag = super.onCreateOptionsMenu(menu);
        MethodBeat.o(76486);
        return flag;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(76487);
        // Id 1 is the history item added in onCreateOptionsMenu; super is still called afterwards.
        if (item.getItemId() == 1) {
            SMSHistoryActivity.start(this, groupId);
        }
        boolean flag = super.onOptionsItemSelected(item);
        MethodBeat.o(76487);
        return flag;
    }

    /**
     * Posted by the validate screen after a successful verified order; applies the same deduction
     * and close as a direct success.
     */
    public void onEventMainThread(final UpdateEvent event) {
        MethodBeat.i(76488);
        this.balance -= pendingCount;
        ClearEvent.post();
        finish();
        MethodBeat.o(76488);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(76489);
        if (event.getFlag()) {
            refreshSmsInfo();
        }
        // The button follows the flag, and a true flag also reloads price info.
        buyBtn.setEnabled(event.getFlag());
        MethodBeat.o(76489);
    }

    public static void start(Context context) {
        MethodBeat.i(76490);
        start(context, null);
        MethodBeat.o(76490);
    }

    public static void launch(Context context, String gid) {
        start(context, gid);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(76491);
        Intent intent = new Intent(context, SMSBuyActivity.class);
        intent.putExtra("gid", gid);
        // A non-Activity context has no task to join, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        MethodBeat.o(76491);
    }

    /**
     * Passes no gid, so onCreate falls back to the current user's code.
     */
    public static void startForResult(Activity context, int requestCode) {
        MethodBeat.i(76492);
        context.startActivityForResult(new Intent(context, SMSBuyActivity.class), requestCode);
        MethodBeat.o(76492);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
