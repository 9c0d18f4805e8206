package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.contract.RenewalManager;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteUserInfoApi;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedUserInfoApi;
import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AccountInfoPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ProfileCallback;
import com.melverel.cloudoffice.UI.Message.Fragment.OnlinePaymentFragmentV2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

/**
 * Group renewal screen: header with the group avatar and name, a remaining-days and end-date line,
 * and a payment fragment. A paid event closes the screen.
 */
public class RenewalGroupActivityV2 extends BaseActivity implements ProfileCallback {
    protected Unbinder binder;

    @Nullable
    @BindView(R.id.toobar_title)
    TextView toobarTitle;

    @Nullable
    @BindView(R.id.img_left)
    ImageView imgleft;

    @Nullable
    @BindView(R.id.img)
    CircleImageView img;

    @Nullable
    @BindView(R.id.renewal_name)
    TextView renewalName;

    @Nullable
    @BindView(R.id.renewal_uid)
    TextView renewalUid;

    @Nullable
    @BindView(R.id.tv_invite_expire)
    TextView tv_invite_expire;

    @Nullable
    @BindView(R.id.renewal_endtime)
    TextView renewalEndtime;

    private SettingsPresenter groupInfoPresenter;
    private AccountInfoPresenter renewalPresenter;

    /**
     * Renewal status callback. It dereferences renewalName, tv_invite_expire and renewalEndtime,
     * which are optional bindings and can be null if the layout lacks those ids.
     */
    private RenewalManager.QuitCallback renewalCallback=new RenewalManager.QuitCallback(){
        @Override
        public void onServiceStatus(ServiceStatusModel serviceStatusModel) {
            MethodBeat.i(56245);
            RenewalGroupActivityV2.this.renewalName.setText(AccountUtil.getAccountAlias(gid));
            tv_invite_expire.setVisibility((AccountUtil.getAccountInfo(gid).isPaid())?View.GONE:View.VISIBLE);
            // A failed status hides the end-date line entirely; the name and expiry hint above are
            // still set.
            if(serviceStatusModel.isSuccess()) {
                try {
                    // Service dates are expected as e.g. "2024-03-05"; a different format drops to
                    // the catch and shows the raw string.
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(serviceStatusModel.getServiceDate());
                    StringBuilder sb=new StringBuilder();
                    sb.append(String.format(getResources().getString(R.string.ci0), serviceStatusModel.getLeavingsDays())).append("    ");
                    // This setting appends the weekday after the formatted date, e.g. "<date>
                    // <weekday>"; otherwise only the date is shown.
                    if (SettingManager.getInstance().getGlobalSettings().isTimeShowWeek()){
                        sb.append(String.format(getString(R.string.aab), DateFormatUtil.getInstance().chineseDate.format(date)+" "+DateFormatUtil.getInstance().weekdayOf(date)));
                    }else{
                        sb.append(String.format(getString(R.string.aab), DateFormatUtil.getInstance().chineseDate.format(date)));
                    }
                    renewalEndtime.setText(sb);

                } catch (ParseException e) {
                    e.printStackTrace();
                    renewalEndtime.setText(serviceStatusModel.getServiceDate());
                }
            }else{
                renewalEndtime.setVisibility(View.GONE);
            }
            MethodBeat.o(56245);
        }

        @Override
        public void onTransferCount(TransferCountModel transferCountModel) {

        }
    };

    public RenewalGroupActivityV2() {
        MethodBeat.i(55557);
        MethodBeat.o(55557);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55558);
        super.onCreate(savedInstanceState);
        applyTranslucentStatus(true);
        // Registers for PayStatusEvent; it must be paired with the unregister in onDestroy or the
        // bus keeps this activity alive.
        EventBus.getDefault().register(this);
        binder = ButterKnife.bind(this);
        imgleft.setImageDrawable(ThemeDrawableUtils.tintWhite(imgleft.getDrawable()));
        imgleft.setOnClickListener(v -> handleToolbarClick(v));
        // gid must be read before bindHeader and loadRenewalData, which both use it.
        gid = getIntent().getStringExtra("gid");
        bindHeader();
        groupInfoPresenter = new SettingsPresenter(this);
        renewalPresenter=new AccountInfoPresenter(renewalCallback,new TracedUserInfoApi(new RemoteUserInfoApi()));
        loadRenewalData();
        // commitAllowingStateLoss lets the fragment be added even if state was already saved, at
        // the cost of possibly losing that transaction on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_group, OnlinePaymentFragmentV2.newInstance(gid), OnlinePaymentFragmentV2.class.getSimpleName()).commitAllowingStateLoss();
        MethodBeat.o(55558);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(55566);
        finish();
        MethodBeat.o(55566);
    }

    private void loadRenewalData() {
        MethodBeat.i(55559);
        renewalPresenter.loadById(gid);
        MethodBeat.o(55559);
    }

    private String gid;

    @Override
    protected void onDestroy() {
        MethodBeat.i(55560);
        super.onDestroy();
        // The binder is released after super.onDestroy; the views stay readable until then, and
        // the null check covers a create that failed before binding.
        if (this.binder != null)
            this.binder.unbind();
        if (this.renewalPresenter != null)
            this.renewalPresenter.detach();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55560);
    }

    private void bindHeader() {
        MethodBeat.i(55561);
        // Constant 8 is View.GONE.
        this.renewalUid.setVisibility(8);
        this.toobarTitle.setText(R.string.z8);
        // The avatar URL comes from the account name for gid, with 6dp rounded corners and
        // R.drawable.a08 as placeholder; the same resolved URL is also passed to the second b(...)
        // call.
        GlideApp.with(this).asBitmap().load((Object) ImageUrlHelper.getInstance().buildUrl(UrlUtils.resolveUrl(AccountUtil.getAccountName(gid)))).transform(new RoundedCornersTransform(this, DisplayUtil.dp2px(this, 6.0F), 0)).placeholder(R.drawable.a08)
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(AccountUtil.getAccountName(gid)))).diskCacheStrategy(DiskCacheStrategy.DATA).into(img);
        MethodBeat.o(55561);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(55562);
        Intent intent = new Intent(context, RenewalGroupActivityV2.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
        MethodBeat.o(55562);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fo;
    }

    public void onEventMainThread(PayStatusEvent event) {
        MethodBeat.i(55563);
        // Only a paid status closes the screen; an unpaid event is ignored.
        if (event.getPaid())
            finish();
        MethodBeat.o(55563);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void showMessage(String message) {}

    @Override
    public void onLoaded(GroupInfo groupInfo) {
        MethodBeat.i(55564);
        this.loading = false;
        // A failed group lookup hides the end date and falls back to the locally stored account
        // alias for the name.
        if (groupInfo.isSuccess()) {
            this.renewalName.setText(groupInfo.getGpName());
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(groupInfo.getServiceDate());
                StringBuilder sb = new StringBuilder();
                // The same formatting as the renewal callback, applied to GroupInfo; keep the two
                // in step.
                sb.append(String.format(super.getResources().getString(R.string.ci0), new Object[] { groupInfo.getLeavingsDays() })).append("    ");
                if (SettingManager.getInstance().getGlobalSettings().isTimeShowWeek()) {
                    sb.append(String.format(super.getString(R.string.aab), new Object[] { DateFormatUtil.getInstance().chineseDate.format(date) + " " + DateFormatUtil.getInstance().weekdayOf(date) }));
                } else {
                    sb.append(String.format(super.getString(R.string.aab), new Object[] { DateFormatUtil.getInstance().chineseDate.format(date) }));
                }
                this.renewalEndtime.setText(sb);
            } catch (ParseException e) {
                e.printStackTrace();
                this.renewalEndtime.setText(groupInfo.getServiceDate());
            }
        } else {
            this.renewalEndtime.setVisibility(8);
            this.renewalName.setText(AccountUtil.getAccountAlias(gid));
        }
        MethodBeat.o(55564);
    }

    private boolean loading;

    @Override
    public void onError(Exception exception) {
        MethodBeat.i(55565);
        this.loading = false;
        // Only IO and JSON failures show a message; other exceptions just clear the loading flag.
        if (exception instanceof IOException) {
            ToastUtils.showResString(this, R.string.bt_, new Object[0]);
        } else if (exception instanceof JSONException) {
            ToastUtils.showResString(this, R.string.c26, new Object[0]);
        }
        MethodBeat.o(55565);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
