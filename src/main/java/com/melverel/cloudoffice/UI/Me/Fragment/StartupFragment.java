package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.DealerListActivity;
import com.melverel.cloudoffice.UI.Me.Activity.GroupCategoryActivity;
import com.melverel.cloudoffice.UI.recruit.activity.CompanyAndPersonDataActivity;
import com.melverel.cloudoffice.UI.Me.event.ItemPosition;
import com.melverel.cloudoffice.UI.Me.event.PayloadEvent;
import com.melverel.cloudoffice.UI.Me.event.ResetEvent;
import com.melverel.cloudoffice.UI.Me.event.TitledPayloadEvent;
import com.melverel.cloudoffice.UI.Me.presenter.CompanyCreatePresenter;
import com.melverel.cloudoffice.UI.Me.presenter.StartupContract;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.Me.entity.Category;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.RegionSelector;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Form fragment that collects founder, phone, location, category and contact time into one
 * StartupContract.CompanyForm and hands it to CompanyCreatePresenter; results come back through
 * the CompanyCreateView callbacks.
 */
@Deprecated
public class StartupFragment extends AbsCallSystemContactsFragment implements StartupContract.CompanyCreateView {
    @BindView(R.id.edt_name)
    EditText mGroupNameEdt;
    @BindView(R.id.edt_account)
    EditText mPhoneNumberEdt;
    @BindView(R.id.edt_account_confirm)
    EditText mPhoneConfirmEdt;
    @BindView(R.id.edt_username)
    EditText mUserNameEdt;
    @BindView(R.id.tv_count)
    EditText mCountEdt;
    @BindView(R.id.tv_contacttime)
    TextView mContactTime;
    @BindView(R.id.tv_dealer_name)
    TextView mDealerNameTv;
    @BindView(R.id.btn_startup)
    Button mButton;
    @BindView(R.id.tv_category)
    TextView mCategoryTv;
    @BindView(R.id.tv_location)
    TextView mLocationTv;
    @BindView(R.id.tv_verification)
    TextView mVerification;
    @BindView(R.id.tv_probationary)
    SwitchButton mBtnProbationary;
    @BindView(R.id.ll_probationary)
    LinearLayout mLLProbationary;
    @BindView(R.id.probationary_text)
    TextView mProbationary;
    @BindView(R.id.tv_recommender)
    TextView mRecomMender;
    @BindView(R.id.ll_startup_content)
    LinearLayout ll_startup_content;
    @BindView(R.id.btn_dismiss)
    Button mDisMissButton;
    @BindView(R.id.ll_account_confirm)
    LinearLayout mLlAccountConfirm;
    @BindView(R.id.tv_name)
    TextView mLName;
    @BindView(R.id.ll_proxy_layout)
    View ll_proxy_layout;

    private String dealerId;
    private String dealerName;
    private CompanyCreatePresenter presenter;
    private CertifiedFounderInfo verificationInfo = null;
    /**
     * Single request object reused across submits; fields set by events (dealer, founder, contact
     * time) persist until overwritten, so a retry sends the earlier picks too.
     */
    private StartupContract.CompanyForm request = new StartupContract.CompanyForm();

    Category groupCategory;
    /**
     * Starts at "now"; initViews moves it one hour ahead before showing it.
     */
    Calendar contactTime = Calendar.getInstance();
    /**
     * Holds the district code from the last region pick and is passed back to the selector so it
     * reopens on that choice; empty until the first pick.
     */
    String locationCode = "";
    /**
     * -1 means no dealer picked yet; passed to DealerListActivity so it can mark the current
     * choice.
     */
    int dealerPosition = -1;

    /**
     * Returns the attached activity, or null once the fragment is detached.
     */
    @Override
    @Nullable
    public Activity getHostActivity() {
        MethodBeat.i(77819);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(77819);
        return activity;
    }


    public StartupFragment() {
        MethodBeat.i(77799);
        MethodBeat.o(77799);
    }

    /**
     * Arguments use the keys "s_id" and "s_name", which onCreate reads back; both may be null.
     */
    public static StartupFragment newInstance(String dealerId, String dealerName) {
        MethodBeat.i(77800);
        StartupFragment fragment = new StartupFragment();
        Bundle args = new Bundle();
        args.putString("s_id", dealerId);
        args.putString("s_name", dealerName);
        fragment.setArguments(args);
        MethodBeat.o(77800);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(77801);
        super.setUserVisibleHint(isVisibleToUser);
        // Views are bound only after the layout exists, so the null check covers visibility
        // changes that arrive before binding or after unbind.
        if (mPhoneNumberEdt != null && isVisibleToUser) {
            mPhoneNumberEdt.requestFocus();
        }
        MethodBeat.o(77801);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77802);
        super.onCreate(savedInstanceState);
        // getArguments() is not null-checked, so the fragment must be built through newInstance.
        dealerId = getArguments().getString("s_id");
        dealerName = getArguments().getString("s_name");
        MethodBeat.o(77802);
    }


    @Override
    protected void onContactSelected(String contactsId, List<String> phones, boolean isConfirm) {
        MethodBeat.i(77803);
        DisplayUtil.selectPhone(getActivity(), isConfirm ? mPhoneConfirmEdt : mPhoneNumberEdt, phones, contactsId);
        MethodBeat.o(77803);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(77804);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; the onEventMainThread handlers below only
        // run while registered.
        EventBusUtil.register(this);
        initViews();
        RxUtils.subscribeClick(mButton, this::onEditClick);
        // throttleFirst drops taps within 800 ms of the previous one, so a double tap opens
        // CompanyAndPersonDataActivity once.
        RxView.clicks(mVerification).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(aVoid -> onConfirmClick(aVoid));
        // A dealer id passed in pre-fills the form and shows the proxy section; checkRecommender
        // then requires a recommender phone.
        if (!TextUtils.isEmpty(dealerId)) {
            ll_proxy_layout.setVisibility(View.VISIBLE);
            request.dealerId = dealerId;
            mDealerNameTv.setText(dealerName);
        } else {
            ll_proxy_layout.setVisibility(View.GONE);
        }
        MethodBeat.o(77804);
    }

    private void onEditClick(Void aVoid) {
        MethodBeat.i(77824);
        submit();
        MethodBeat.o(77824);
    }

    private void onConfirmClick(Void aVoid) {
        MethodBeat.i(77823);
        // Type "0" matches the check in the TitledPayloadEvent handler, which accepts only type
        // "0" results.
        CompanyAndPersonDataActivity.start(getActivity(), "0", verificationInfo);
        MethodBeat.o(77823);
    }

    void initViews() {
        MethodBeat.i(77805);
        presenter = new CompanyCreatePresenter(this);
        //账户信息
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getAccount();
        // The contact name overrides the account name when the current user is found among cloud
        // contacts.
        CloudContact cloudContact = CloudContactHelper.getInstance().getContact(accountManager.getUserId());
        String tmpPhone = accountManager.getName();
        if (cloudContact != null)
            tmpPhone = cloudContact.getUserName();
        mUserNameEdt.setText(tmpPhone);
        // Adding one hour through set() lets Calendar roll the day, e.g. 23:30 becomes 00:30 of
        // the next day.
        contactTime.set(Calendar.HOUR_OF_DAY, contactTime.get(Calendar.HOUR_OF_DAY) +1);
        mContactTime.setText(DateFormatUtil.getInstance().formatDateTime(contactTime.getTime()));
        request.contactTime = String.valueOf(contactTime.getTimeInMillis() / 1000L);
        MethodBeat.o(77805);
    }


    /**
     * Only these three ids are wired by the binding class, so only their cases run from a tap.
     */
    @OnClick({R.id.tv_contacttime, R.id.tv_category, R.id.tv_location})
    public void onClick(View view) {
        MethodBeat.i(77806);
        switch (view.getId()) {
            case R.id.tv_dealer_name:
                String ywid = YYWCloudOfficeApplication.getInstance().getGroupId();
                DealerListActivity.start(getActivity(), ywid,dealerPosition);
                break;
            case R.id.tv_contacttime:
                TwoChoiceTimePickFragment timePickFragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(),
                        contactTime.getTime(), 1);
                timePickFragment.setThemeColor(ThemeDrawableUtils.getThemeColor(getActivity()));
                timePickFragment.setOnTimePickListener((times, isLunar) -> onTimeSelected(timePickFragment,times,isLunar));
                break;
            case R.id.tv_category:
                GroupCategoryActivity.start(getActivity(), groupCategory);
                break;
            case R.id.tv_location:
                // The region picker shows the city code on screen but keeps the district code for
                // reopening the picker.
                new RegionSelector(getActivity()).show(locationCode, (provinceCode, cityCode, districtCode) -> onLocationSelected(provinceCode,cityCode,districtCode));
                break;
        }
        MethodBeat.o(77806);
    }

    private void onLocationSelected(String provinceCode, String cityCode, String districtCode) {
        MethodBeat.i(77822);
        mLocationTv.setText(cityCode);
        locationCode = districtCode;
        MethodBeat.o(77822);
    }

    private void onTimeSelected(TwoChoiceTimePickFragment timePickFragment,int[] times, boolean isLunar) {
        MethodBeat.i(77821);
        // Stores the pick in both forms: the Calendar for reopening the picker and Unix seconds
        // for the request, e.g. 1,700,000,000,000 ms becomes "1700000000".
        Date value = TimePickFragment.toDateWithTime(times, isLunar);
        contactTime.setTime(value);
        // request.contactTime starts with the default set in initViews; a pick here replaces it.
        request.contactTime = String.valueOf(value.getTime() / 1000L);
        mContactTime.setText(DateFormatUtil.getInstance().formatDateTime(value));
        timePickFragment.dismiss();
        MethodBeat.o(77821);
    }

    @OnClick(R.id.btn_dismiss)
    public void setIgnoreClick(View view) {

    }

    /**
     * Runs the checks in order and submits only when all pass; the form fields are copied into the
     * request just before sending.
     */
    public void submit() {
        MethodBeat.i(77807);
        String name = mGroupNameEdt.getText().toString().trim();
        // Spaces are removed so a number typed or pasted as "138 0000 0000" is checked and sent
        // without them.
        String phone = mPhoneNumberEdt.getText().toString().replace(" ", "");
        String phoneConfirm = mPhoneConfirmEdt.getText().toString().replace(" ", "");
        String location = mLocationTv.getText().toString();
        String username = mUserNameEdt.getText().toString();
        String members = mCountEdt.getText().toString();
        String recomMender = mRecomMender.getText().toString();
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getAccount();

        // && short-circuits, so the recommender is checked, and its toast shown, only after the
        // main form passes.
        if (validateForm(name, phone, phoneConfirm, location) && checkRecommender(recomMender)) {
            request.userId = accountManager.getUserId();
            request.userName = username;
            request.phone = phone;
            request.location = location;
            // Empty string stands in when no category is set, although validateForm already
            // rejects that case.
            request.categoryId = groupCategory != null ? groupCategory.getId() : "";
            request.groupName = name;
            request.memberCount = members;
            presenter.submit(request);
            showProgress();
        }
        MethodBeat.o(77807);
    }

    /**
     * Only enforced when a dealer id is present; otherwise any text, including empty, passes and
     * recommenderPhone is left as is.
     */
    private boolean checkRecommender(String recommender) {
        MethodBeat.i(77808);
        if (!TextUtils.isEmpty(request.dealerId)) {
            // Strips one "+86" or one leading "0" before the phone check, e.g. "+8613800000000"
            // becomes "13800000000"; the stripped form is what gets sent.
            if (recommender.startsWith("+86")) {
                recommender = recommender.substring(3);
            } else if (recommender.startsWith("0")) {
                recommender = recommender.substring(1);
            }
            boolean isPhone = DisplayUtil.isPhoneNumber(recommender);
            if (!isPhone) {
                ToastUtils.showResString(getActivity(), R.string.bce, new Object[0]);
                MethodBeat.o(77808);
                return false;
            }
            request.recommenderPhone = recommender;
        }
        MethodBeat.o(77808);
        return true;
    }

    /**
     * Each failure shows its own message and stops at the first failing field, in the order phone,
     * confirmation, name, location, category.
     */
    private boolean validateForm(String name, String phone, String phoneConfirm, String location) {
        MethodBeat.i(77809);
        // Every early return closes the MethodBeat section first so each i has a matching o.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getActivity(), getString(R.string.bcf));
            MethodBeat.o(77809);
            return false;
        }
        // the confirmation is compared with the number as typed, before the prefix is stripped
        String rawPhone = phone;
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        } else if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }

        boolean isPhone = DisplayUtil.isPhoneNumber(phone);
        if (!isPhone) {
            ToastUtils.showResString(getActivity(), R.string.bce, new Object[0]);
            MethodBeat.o(77809);
            return false;
        }
        if (TextUtils.isEmpty(phoneConfirm)) {
            ToastUtils.showResString(getActivity(), R.string.bcc, new Object[0]);
            MethodBeat.o(77809);
            return false;
        }
        // Because rawPhone keeps the prefix, "+8613800000000" and "13800000000" count as
        // different.
        if (!rawPhone.equals(phoneConfirm)) {
            ToastUtils.showResString(getActivity(), R.string.bcd, new Object[0]);
            MethodBeat.o(77809);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showResString(getActivity(), R.string.bci, new Object[0]);
            MethodBeat.o(77809);
            return false;
        }
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showResString(getActivity(), R.string.bch, new Object[0]);
            MethodBeat.o(77809);
            return false;
        }
        if (groupCategory == null) {
            ToastUtils.showResString(getActivity(), R.string.bcg, new Object[0]);
            MethodBeat.o(77809);
            return false;
        }
        MethodBeat.o(77809);
        return true;
    }

    /**
     * Sent back from DealerListActivity; overrides any dealer id given through newInstance.
     */
    public void onEventMainThread(ItemPosition itemPosition) {
        MethodBeat.i(77810);
        request.dealerId = itemPosition.getDealer().userId;
        mDealerNameTv.setText(itemPosition.getDealer().company);
        dealerPosition = itemPosition.getPosition();
        MethodBeat.o(77810);
    }

    public void onEventMainThread(PayloadEvent event) {
        MethodBeat.i(77811);
        // Category must be non-null here, since getName() is called on it directly.
        groupCategory = event.getCategory();
        mCategoryTv.setText(event.getCategory().getName());
        MethodBeat.o(77811);
    }

    public void onEventMainThread(TitledPayloadEvent event) {
        MethodBeat.i(77812);
        // The mVerification check skips events that arrive after the views are unbound.
        if ("0".equals(event.getType()) && mVerification != null) {
            mVerification.setText(getActivity().getString(R.string.dbl));
            verificationInfo = event.getInfo();
            request.founderName = verificationInfo.getName();
            request.founderIdNumber = verificationInfo.getIdNumber();
            request.founderCertificate = verificationInfo.getCertificate();
            // Posted only after the founder fields are copied into the request.
            ResetEvent.post();
        }
        MethodBeat.o(77812);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77813);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(77813);
    }

    @Override
    public void onLoadingStart() {
        MethodBeat.i(77814);
        showProgress();
        MethodBeat.o(77814);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(77815);
        hideProgress();
        MethodBeat.o(77815);

    }

    /**
     * Successful results show a single-button dialog whose confirm closes the host activity;
     * failures are only toasted.
     */
    @Override
    public void showResult(TaskResult result) {
        MethodBeat.i(77816);
        if (result.isState()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.cru);
            builder.setPositiveButton(R.string.bew, (dialog, which) -> {
                onConfirmDialog(dialog, which);
            });
            builder.create().show();
        } else {
            ToastUtils.show(getActivity(), result.message);
        }
        MethodBeat.o(77816);
    }

    private void onConfirmDialog(DialogInterface dialogInterface, int which) {
        MethodBeat.i(77820);
        finishActivity();
        MethodBeat.o(77820);
    }

    @Override
    public void showMessage(int errorCode, String errorMessage) {
        MethodBeat.i(77817);
        ToastUtils.show(getActivity(), errorMessage);
        hideProgress();
        MethodBeat.o(77817);
    }

    @Override
    public Activity getContainerActivity() {
        return getActivity();
    }

    /**
     * Throws if the fragment is no longer attached, since getActivity() is then null.
     */
    public void finishActivity() {
        MethodBeat.i(77818);
        getActivity().finish();
        MethodBeat.o(77818);
    }

}
