package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.IconTextCheckView;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.pay.activity.PayActivity;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

public class OrdinaryRenewalMemberActivity extends BaseActivity implements ContactInviteView {

    private String groupId;

    @BindView(R.id.layout_user_info)
    @Nullable
    RelativeLayout layoutUserInfo;

    @BindView(R.id.btn_view)
    @Nullable
    RoundedButton btnView;

    @BindView(R.id.ex_cap_agreement_tv)
    @Nullable
    TextView exCapAgreementTv;

    @BindView(R.id.ex_cap_checkbox)
    @Nullable
    CheckBox exCapCheckbox;

    @BindView(R.id.img)
    @Nullable
    CircleImageView img;

    @BindView(R.id.img_left)
    @Nullable
    ImageView imgLeft;

    @BindView(R.id.itc_alipay)
    @Nullable
    IconTextCheckView itcAlipay;

    @BindView(R.id.itc_wx)
    @Nullable
    IconTextCheckView itcWx;

    @BindView(R.id.iv_vip_bg)
    @Nullable
    ImageView ivVipBg;

    @BindView(R.id.ll_top)
    @Nullable
    RelativeLayout llTop;

    @BindView(R.id.renewal_endtime)
    @Nullable
    TextView renewalEndtime;

    @BindView(R.id.renewal_name)
    @Nullable
    TextView renewalName;

    @BindView(R.id.renewal_one_year)
    @Nullable
    LinearLayout renewalOneYear;

    @BindView(R.id.renewal_one_year_monwy)
    @Nullable
    TextView renewalOneYearMonwy;

    @BindView(R.id.renewal_one_year_tv)
    @Nullable
    TextView renewalOneYearTv;

    @BindView(R.id.renewal_three_year)
    @Nullable
    LinearLayout renewalThreeYear;

    @BindView(R.id.renewal_three_year_money)
    @Nullable
    TextView renewalThreeYearMoney;

    @BindView(R.id.renewal_three_year_tv)
    @Nullable
    TextView renewalThreeYearTv;

    @BindView(R.id.renewal_two_year)
    @Nullable
    LinearLayout renewalTwoYear;

    @BindView(R.id.renewal_two_year_monwy)
    @Nullable
    TextView renewalTwoYearMonwy;

    @BindView(R.id.renewal_two_year_tv)
    @Nullable
    TextView renewalTwoYearTv;

    @BindView(R.id.renewal_uid)
    @Nullable
    TextView renewalUid;

    @BindView(R.id.rl_content)
    @Nullable
    RelativeLayout rlContent;
    /**
     * Holds the number of years sent to payment. It must stay in step with the highlighted option
     * and the previewed date, which chooseRenewal updates together.
     */
    private int renewalYears = 1;

    @BindView(R.id.title)
    @Nullable
    TextView title;

    @BindView(R.id.toobar_title)
    @Nullable
    TextView toobarTitle;
    protected Unbinder unbinder2;

    /**
     * Styles the agreement part of the text in orange with no underline and opens the agreement
     * page when tapped.
     */
    private class AgreementSpan extends ClickableSpan {
        public AgreementSpan() {
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            MethodBeat.i(54995);
            textPaint.setColor(Color.parseColor("#F88C20"));
            textPaint.setUnderlineText(false);
            MethodBeat.o(54995);
        }

        @Override
        public void onClick(View view) {
            MethodBeat.i(54996);
            WebUtils.openUrlWithTitle(OrdinaryRenewalMemberActivity.this, "http://pay.example/agreement_buy.html", OrdinaryRenewalMemberActivity.this.getString(R.string.dht));
            MethodBeat.o(54996);
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eh;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showSuccess(NameListResult nameListResult) {
    }

    @Override
    public void showFailure(NameListResult nameListResult) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    private String userId;
    private String userName;
    private boolean showGroup;
    // group expiry as received, in seconds
    private long groupExpireSeconds;
    private long groupExpireMillis;
    private long oneYearGroupExpire;
    private long oneYearUserExpire;
    private long twoYearGroupExpire;
    private long twoYearUserExpire;
    private long threeYearGroupExpire;
    private long threeYearUserExpire;
    private long userExpireMillis;
    private String groupExpireText;
    private String faceUrl;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(55959);
        super.onCreate(bundle);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Registration happens before the extras are read and the views are built, so a pay event
        // may arrive while setup is still running on the main thread queue.
        EventBus.getDefault().register(this);
        this.unbinder2 = ButterKnife.bind(this);
        Intent intent = getIntent();
        this.groupId = intent.getStringExtra("gid");
        this.userId = intent.getStringExtra("user_id");
        this.faceUrl = intent.getStringExtra("face_url");
        // This extra is used as milliseconds as it comes, unlike the group value; when it is
        // absent it is 0, the epoch.
        this.userExpireMillis = intent.getLongExtra("yun_exprice", 0L);
        this.userName = intent.getStringExtra("username");
        this.showGroup = intent.getBooleanExtra("show_group", false);
        this.groupExpireText = intent.getStringExtra("groupexprice");
        if (this.groupExpireText != null && !"".equals(this.groupExpireText)) {
            try {
                // A value that does not parse is only logged, so groupExpireSeconds and
                // groupExpireMillis stay 0 and every group date is computed from the epoch.
                this.groupExpireSeconds = Long.parseLong(this.groupExpireText);
                // The extra holds seconds while the other expiry times are milliseconds, e.g.
                // "1700000000" becomes 1700000000000.
                this.groupExpireMillis = this.groupExpireSeconds * 1000;
            } catch (NumberFormatException e2) {
                e2.printStackTrace();
            }
        }
        initViews();
        MethodBeat.o(55959);
    }

    private void initViews() {
        MethodBeat.i(55960);
        // An alpha of 30 out of 255 leaves the title background mostly transparent. This changes
        // the background drawable itself, which other views sharing the same drawable may also
        // show.
        this.title.getBackground().setAlpha(30);
        // The group branch shows the group expiry and hides the user id; the user branch shows the
        // user id and the user expiry. The preview is taken from the matching base time.
        if (this.showGroup) {
            this.renewalEndtime.setText(getResources().getString(R.string.aab, DateFormatUtil.getInstance().formatFullDate(this, this.groupExpireMillis, false)));
            // 8 is View.GONE.
            this.renewalUid.setVisibility(8);
            this.toobarTitle.setText(R.string.clg);
            Calendar calendar = Calendar.getInstance();
            // Clearing first leaves setTime as the only source of the calendar's time, so nothing
            // from the current moment carries over.
            calendar.clear();
            calendar.setTime(new Date(this.groupExpireMillis));
            // Field 1 is Calendar.YEAR. Adding years keeps the month and day but pins a February
            // 29 start to February 28 in a non-leap year.
            calendar.add(1, this.renewalYears);
            // renewalYears is 1 here, so the first preview always shows one year past the group
            // expiry. That matches the one-year option as the default choice.
            this.oneYearGroupExpire = calendar.getTime().getTime();
            showNewExpireTime(this.oneYearGroupExpire);
        } else {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.clear();
            calendar2.setTime(new Date(this.userExpireMillis));
            calendar2.add(1, this.renewalYears);
            this.oneYearUserExpire = calendar2.getTime().getTime();
            showNewExpireTime(this.oneYearUserExpire);
            this.renewalUid.setText(this.userId);
            // 0 is View.VISIBLE.
            this.renewalUid.setVisibility(0);
            this.renewalEndtime.setText(getResources().getString(R.string.aab, DateFormatUtil.getInstance().formatFullDate(this, this.userExpireMillis, false)));
        }
        GlideApp.with(this).asBitmap().load((Object) ImageUrlHelper.getInstance().buildModel(UrlUtils.resolveUrl(this.faceUrl))).transform(new RoundedCornersTransform(this, DisplayUtil.dpToPx(this, 6.0f), 0)).placeholder(R.drawable.a08).signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(this.faceUrl))).diskCacheStrategy(DiskCacheStrategy.DATA).into(this.img);
        this.renewalName.setText(this.userName);
        String string = getString(R.string.dht);
        SpannableString spannableString = new SpannableString(string);
        if (string.contains("《")) {
            // The span runs from the first "《" to the end of the text, so only that tail is styled
            // and clickable. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. Without a "《" the text gets no
            // span.
            spannableString.setSpan(new AgreementSpan(), string.indexOf("《"), string.length(), 17);
        }
        this.exCapAgreementTv.setText(spannableString);
        this.exCapAgreementTv.setClickable(true);
        // The whole text view also opens the agreement, so a tap outside the span still reaches
        // it.
        this.exCapAgreementTv.setOnClickListener(view -> openAgreement(view));
        this.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(55795);
                OrdinaryRenewalMemberActivity.this.finish();
                MethodBeat.o(55795);
            }
        });
        MethodBeat.o(55960);
    }

    private void openAgreement(View view) {
        MethodBeat.i(55971);
        WebUtils.openUrlWithTitle(this, "http://pay.example/agreement_buy.html", getString(R.string.dht));
        MethodBeat.o(55971);
    }

    /**
     * The three options are exclusive. Each case highlights its own box, dims the other two,
     * stores the year count and recomputes the new expiry from the original expiry, never from an
     * earlier preview.
     */
    @OnClick({R.id.renewal_one_year, R.id.renewal_three_year, R.id.renewal_two_year})
    public void chooseRenewal(View view) {
        MethodBeat.i(55961);
        Calendar calendar = null;
        switch (view.getId()) {
            case R.id.renewal_one_year:
                this.renewalOneYear.setBackgroundResource(R.drawable.uy);
                this.renewalTwoYear.setBackgroundResource(R.drawable.adx);
                this.renewalThreeYear.setBackgroundResource(R.drawable.adx);
                this.renewalOneYearTv.setTextColor(Color.parseColor("#4F74AA"));
                this.renewalOneYearMonwy.setTextColor(Color.parseColor("#4F74AA"));
                // The "50" prefix is an alpha byte in #AARRGGBB form, so the dimmed label is
                // semi-transparent while its price stays opaque.
                this.renewalTwoYearTv.setTextColor(Color.parseColor("#501A2535"));
                this.renewalTwoYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                this.renewalThreeYearTv.setTextColor(Color.parseColor("#501A2535"));
                this.renewalThreeYearMoney.setTextColor(Color.parseColor("#1A2535"));
                this.renewalYears = 1;
                if (this.showGroup) {
                    calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(this.groupExpireMillis));
                    calendar.add(1, this.renewalYears);
                    this.oneYearGroupExpire = calendar.getTime().getTime();
                    showNewExpireTime(this.oneYearGroupExpire);
                } else {
                    calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(this.userExpireMillis));
                    calendar.add(1, this.renewalYears);
                    this.oneYearUserExpire = calendar.getTime().getTime();
                    showNewExpireTime(this.oneYearUserExpire);
                }
                break;
            case R.id.renewal_three_year:
                this.renewalOneYear.setBackgroundResource(R.drawable.adx);
                this.renewalTwoYear.setBackgroundResource(R.drawable.adx);
                this.renewalThreeYear.setBackgroundResource(R.drawable.uy);
                this.renewalOneYearTv.setTextColor(Color.parseColor("#501A2535"));
                this.renewalOneYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                this.renewalTwoYearTv.setTextColor(Color.parseColor("#501A2535"));
                this.renewalTwoYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                this.renewalThreeYearTv.setTextColor(Color.parseColor("#4F74AA"));
                this.renewalThreeYearMoney.setTextColor(Color.parseColor("#4F74AA"));
                this.renewalYears = 3;
                if (this.showGroup) {
                    calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(this.groupExpireMillis));
                    calendar.add(1, this.renewalYears);
                    this.threeYearGroupExpire = calendar.getTime().getTime();
                    showNewExpireTime(this.threeYearGroupExpire);
                } else {
                    calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(this.userExpireMillis));
                    calendar.add(1, this.renewalYears);
                    this.threeYearUserExpire = calendar.getTime().getTime();
                    showNewExpireTime(this.threeYearUserExpire);
                }
                break;
            case R.id.renewal_two_year:
                this.renewalOneYear.setBackgroundResource(R.drawable.adx);
                this.renewalTwoYear.setBackgroundResource(R.drawable.uy);
                this.renewalThreeYear.setBackgroundResource(R.drawable.adx);
                this.renewalOneYearTv.setTextColor(Color.parseColor("#501A2535"));
                this.renewalOneYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                this.renewalTwoYearTv.setTextColor(Color.parseColor("#4F74AA"));
                this.renewalTwoYearMonwy.setTextColor(Color.parseColor("#4F74AA"));
                this.renewalThreeYearTv.setTextColor(Color.parseColor("#501A2535"));
                this.renewalThreeYearMoney.setTextColor(Color.parseColor("#1A2535"));
                this.renewalYears = 2;
                if (this.showGroup) {
                    calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(this.groupExpireMillis));
                    calendar.add(1, this.renewalYears);
                    this.twoYearGroupExpire = calendar.getTime().getTime();
                    showNewExpireTime(this.twoYearGroupExpire);
                } else {
                    calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(this.userExpireMillis));
                    calendar.add(1, this.renewalYears);
                    this.twoYearUserExpire = calendar.getTime().getTime();
                    showNewExpireTime(this.twoYearUserExpire);
                }
                break;
        }
        MethodBeat.o(55961);
    }

    /**
     * Shows the date a renewal would reach, after a fixed label. It does not change the stored
     * expiry values.
     */
    private void showNewExpireTime(long j) {
        MethodBeat.i(55962);
        this.title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().formatDate(this, j, false));
        MethodBeat.o(55962);
    }

    /**
     * The two payment methods are kept exclusive here by unchecking one whenever the other is
     * chosen.
     */
    @OnClick({R.id.btn_view, R.id.itc_alipay, R.id.itc_wx})
    public void clickPay(View view) {
        MethodBeat.i(55963);
        switch (view.getId()) {
            case R.id.btn_view:
                startPay();
                break;
            case R.id.itc_alipay:
                this.itcWx.setChecked(false);
                this.itcAlipay.setChecked(true);
                break;
            case R.id.itc_wx:
                this.itcWx.setChecked(true);
                this.itcAlipay.setChecked(false);
                break;
        }
        MethodBeat.o(55963);
    }

    /**
     * Payment starts only after the agreement box is ticked; otherwise a toast of type 3 is shown.
     * If neither payment method is checked, nothing happens.
     */
    private void startPay() {
        MethodBeat.i(55964);
        if (!this.exCapCheckbox.isChecked()) {
            ToastUtils.showWithType(this, getResources().getString(R.string.c6h), 3);
            MethodBeat.o(55964);
        } else {
            if (this.itcWx.isChecked()) {
                // groupId may be null when no "gid" extra was passed; it is forwarded as it is.
                payByWechat(this.groupId, this.userId, this.renewalYears);
            } else if (this.itcAlipay.isChecked()) {
                payByAlipay(this.groupId, this.userId, this.renewalYears);
            }
            MethodBeat.o(55964);
        }
    }

    private void payByAlipay(String str, String str2, int i) {
        MethodBeat.i(55965);
        PayActivity.startPrepay(this, str, str2, i);
        MethodBeat.o(55965);
    }

    private void payByWechat(String str, String str2, int i) {
        MethodBeat.i(55966);
        RxUtils.logMessage("执行微信支付");
        PayActivity.startRecharge(this, str, str2, i);
        MethodBeat.o(55966);
    }

    @Override
    public void onSuccess(NameListResult nameListResult) {
        MethodBeat.i(55967);
        // Falls back to a fixed success text when the server message is empty or null.
        ToastUtils.showWithType(this, TextUtils.isEmpty(nameListResult.getErrorMessage()) ? getString(R.string.clj) : nameListResult.getErrorMessage(), 1);
        // A paid status event also reaches onEventMainThread in this activity, which calls finish
        // as well.
        PayStatusEvent.postPaidStatus(true);
        finish();
        MethodBeat.o(55967);
    }

    @Override
    public void onFailure(NameListResult nameListResult) {
        MethodBeat.i(55968);
        // The failure event is posted before the error toast, and the screen stays open so the
        // user can retry.
        PayStatusEvent.postPaidStatus(false);
        ToastUtils.showErrorWithCode(this, this.groupId, nameListResult.getErrorCode(), nameListResult.getErrorMessage());
        MethodBeat.o(55968);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55969);
        super.onDestroy();
        // unbinder2 is null if onCreate failed before binding. The views are released on destroy,
        // so later callbacks must not touch them.
        if (this.unbinder2 != null) {
            this.unbinder2.unbind();
        }
        // Unregisters what onCreate registered, so no pay events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55969);
    }

    /**
     * Closes this screen when any sender reports a completed payment. An unpaid status leaves it
     * open.
     */
    public void onEventMainThread(PayStatusEvent payStatusEvent) {
        MethodBeat.i(55970);
        if (payStatusEvent.getPaid()) {
            finish();
        }
        MethodBeat.o(55970);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
