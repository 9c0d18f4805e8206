package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.PerfectOrganizationFinishActivity;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.Me.entity.Category;
import com.melverel.cloudoffice.UI.Me.event.ItemPosition;
import com.melverel.cloudoffice.UI.Me.event.PayloadEvent;
import com.melverel.cloudoffice.UI.Me.event.ResetEvent;
import com.melverel.cloudoffice.UI.Me.event.TitledPayloadEvent;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Me.contract.AccountBasePresenter;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedSpaceInfoApi;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteSpaceInfoApi;
import com.melverel.cloudoffice.UI.Me.presenter.impl.CompanyModel;
import com.melverel.cloudoffice.UI.Me.presenter.impl.PersonalInfoPresenter;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;
import com.melverel.cloudoffice.UI.circle.activity.ChooseTradeActivity;
import com.melverel.cloudoffice.UI.circle.event.TopicEvent;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.recruit.activity.CompanyAndPersonDataActivity;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.platform.ContactManager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.RegionSelector;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Form for completing an organization's details: name, location, trade category and founder
 * verification. Selections arrive as EventBus events, and submit sends them to the presenter.
 */
public class PerfectOrganizationInfoFragment extends BaseFragment {
    private JobPosition selectedTrade;
    @BindView(R.id.edt_name)
    EditText mGroupNameEdt;
    @BindView(R.id.tv_location)
    TextView mLocationTv;
    @BindView(R.id.tv_category)
    TextView mCategoryTv;
    @BindView(R.id.tv_verification)
    TextView mVerification;
    @BindView(R.id.btn_submit)
    Button mButtonSubmit;
    /**
     * Kept non-null so validateInput's null check passes until a PayloadEvent sets a real
     * category. initViews replaces it with the placeholder label.
     */
    Category category = new Category("", "");
    private CertifiedFounderInfo verifiedInfo = null;
    CompanyModel.CompanyForm organizationInfo = new CompanyModel.CompanyForm();
    private String groupId;
    private PersonalInfoPresenter presenter;
    private String organizationId;
    private String organizationName;
    /**
     * Default area id, sent as area_id until the region selector reports a district.
     */
    private String areaId = "291700";
    /**
     * Default trade id, sent as trade_id until a TopicEvent supplies a chosen trade.
     */
    private String tradeId = "0-0";
    /**
     * Set when the category text is no longer the placeholder, and passed to ChooseTradeActivity
     * so it can resume the previous choice.
     */
    private boolean tradeChanged;

    public PerfectOrganizationInfoFragment() {
        MethodBeat.i(77873);
        MethodBeat.o(77873);
    }

    /**
     * Arguments go into the Bundle so they survive re-creation. The keys "s_id", "s_name" and
     * "gid" must match the reads in onCreate and onActivityCreated.
     */
    public static PerfectOrganizationInfoFragment newInstance(String organizationId, String organizationName, String groupId) {
        MethodBeat.i(77874);
        PerfectOrganizationInfoFragment perfectOrganizationInfoFragment = new PerfectOrganizationInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("s_id", organizationId);
        bundle.putString("s_name", organizationName);
        bundle.putString("gid", groupId);
        perfectOrganizationInfoFragment.setArguments(bundle);
        MethodBeat.o(77874);
        return perfectOrganizationInfoFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(77875);
        super.setUserVisibleHint(isVisibleToUser);
        MethodBeat.o(77875);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77876);
        super.onCreate(savedInstanceState);
        organizationId = getArguments().getString("s_id");
        organizationName = getArguments().getString("s_name");
        MethodBeat.o(77876);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uf;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(77877);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy. The onEventMainThread handlers touch
        // bound views, so events must not arrive before views exist.
        EventBusUtil.register(this);
        groupId = getArguments().getString("gid");
        initViews();
        RxUtils.subscribeClick(mButtonSubmit, this::onSubmitConfirmed);
        // Ignore repeated taps on the verification entry within 800 ms
        RxView.clicks(mVerification).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::openVerification);
        MethodBeat.o(77877);
    }

    private void onSubmitConfirmed(Void v) {
        MethodBeat.i(77889);
        submit();
        MethodBeat.o(77889);
    }

    private void openVerification(Void v) {
        MethodBeat.i(77888);
        CompanyAndPersonDataActivity.start(getActivity(), "0", verifiedInfo);
        MethodBeat.o(77888);
    }

    private void initViews() {
        MethodBeat.i(77878);
        TracedSpaceInfoApi apiService = new TracedSpaceInfoApi(new RemoteSpaceInfoApi(getActivity()));
        presenter = new PersonalInfoPresenter(callback, apiService);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // The contact lookup runs only when a current user is set.
        if (account != null) {
            com.melverel.cloudoffice.UI.user.contact.CloudContactHelper.getInstance().getCurrentContact(account.getAccountName());
        }
        String groupName = "";
        // The group's value takes precedence. The account's secondary domain is the fallback when
        // no group info exists for groupId.
        AccountManager2.AccountGroup accountGroup = AccountUtil.getAccountInfo(groupId);
        if (accountGroup != null) {
            groupName = accountGroup.getTitle();
        } else if (account != null) {
            groupName = account.getSecondaryDomain();
        }
        category = new Category("", getString(R.string.ah_));
        mGroupNameEdt.setText(groupName);
        mLocationTv.setText(R.string.c8a);
        mCategoryTv.setText(R.string.ah_);
        MethodBeat.o(77878);
    }

    @OnClick({R.id.tv_location, R.id.tv_category})
    public void onClick(View view) {
        MethodBeat.i(77879);
        // Closes the keyboard before a picker opens over the name field.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }

        switch (view.getId()) {
            case R.id.tv_location:
                RegionSelector selector = new RegionSelector(getActivity());
                selector.show(areaId, this::onLocationSelected);
                break;
            case R.id.tv_category:
                // Both non-empty branches start the resume flow, and selectedTrade may still be
                // null in the last one. Only an empty tradeId opens a fresh chooser.
                if (selectedTrade != null) {
                    if (!mCategoryTv.getText().toString().equals(getString(R.string.ah_))) {
                        tradeChanged = true;
                    }

                    ChooseTradeActivity.startWithResume(getActivity(), selectedTrade, tradeChanged);
                } else if (TextUtils.isEmpty(tradeId)) {
                    ChooseTradeActivity.start(getActivity(), true);
                } else {
                    if (!mCategoryTv.getText().toString().equals(getString(R.string.ah_))) {
                        tradeChanged = true;
                    }

                    ChooseTradeActivity.startWithResume(getActivity(), selectedTrade, tradeChanged);
                }
        }

        MethodBeat.o(77879);
    }

    /**
     * The label shows the city id while areaId stores the district id, so the submitted location
     * and area_id come from different levels.
     */
    private void onLocationSelected(String provinceId, String cityId, String districtId) {
        MethodBeat.i(77887);
        mLocationTv.setText(cityId);
        this.areaId = districtId;
        MethodBeat.o(77887);
    }

    public void submit() {
        MethodBeat.i(77880);
        // Drops a second submit within 500 ms. This debounce sits on top of the subscribeClick
        // used for the button.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(77880);
        } else if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77880);
        } else {
            String name = mGroupNameEdt.getText().toString().trim();
            String location = mLocationTv.getText().toString();
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            // The form fields are copied into organizationInfo only after validation passes, so a
            // rejected submit leaves the previous values intact.
            if (validateInput(name, location) && organizationInfo != null) {
                organizationInfo.accountName = account.getAccountName();
                organizationInfo.location = location;
                organizationInfo.areaId = areaId;
                organizationInfo.tradeId = tradeId;
                organizationInfo.name = name;
                RequestParams params = new RequestParams();
                params.put("name", name);
                params.put("trade_id", tradeId);
                // realName, idCode and cardImg are filled only by a verification
                // TitledPayloadEvent. Validation blocks submission until the verification label
                // shows the verified text.
                params.put("real_name", organizationInfo.realName);
                params.put("location", location);
                params.put("id_code", organizationInfo.idCode);
                params.put("card_img", organizationInfo.cardImg);
                params.put("area_id", areaId);
                if (presenter != null) {
                    presenter.fetch(params, groupId);
                    // The loading indicator is cleared in callback.onSuccess or onError. If
                    // presenter is null, neither the request nor the indicator happens.
                    this.showLoading();
                }

                MethodBeat.o(77880);
            } else {
                MethodBeat.o(77880);
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted. Names longer than 50
     * characters (after trimming) or unfit for a file name are rejected.
     */
    private boolean validateInput(String companyName, String city) {
        MethodBeat.i(77881);
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bci), 3);
            MethodBeat.o(77881);
            return false;
        } else if (companyName.length() > 50) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bj_), 3);
            MethodBeat.o(77881);
            return false;
        } else if (!FileUtils.isValidFileName(companyName)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.d9s), 3);
            MethodBeat.o(77881);
            return false;
        } else if (mVerification != null && !TextUtils.equals(mVerification.getText(), getString(R.string.dbl))) {
            ToastUtils.showWithType(getActivity(), getString(R.string.ct5), 3);
            MethodBeat.o(77881);
            return false;
        } else if (TextUtils.isEmpty(city)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bch), 3);
            MethodBeat.o(77881);
            return false;
        } else if (category == null) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bcg), 3);
            MethodBeat.o(77881);
            return false;
        } else {
            MethodBeat.o(77881);
            return true;
        }
    }

    AccountBasePresenter.CompanyCallback callback = new AccountBasePresenter.CompanyCallbackAdapter() {
        @Override
        public void onSuccess(SwitchSettingModel data) {
            MethodBeat.i(77485);
            hideLoading();
            // Only a successful response moves on to the finish screen. A failure or null data
            // just hides loading without a message.
            if (data != null && data.isSuccess()) {
                ToggleEvent.post(true);
                PerfectOrganizationFinishActivity.start(PerfectOrganizationInfoFragment.this.getActivity(), groupId);
            }

            MethodBeat.o(77485);
        }

        @Override
        public void onError(int code, String message) {
            MethodBeat.i(77486);
            hideLoading();
            MethodBeat.o(77486);
        }

        @Override
        public void onComplete() {
        }
    };
    /**
     * Index from the last ItemPosition event, or -1 if none has arrived.
     */
    int selectedIndex = -1;

    public void onEventMainThread(ItemPosition event) {
        MethodBeat.i(77882);
        organizationInfo.groupId = event.getItem().userId;
        selectedIndex = event.getIndex();
        MethodBeat.o(77882);
    }

    public void onEventMainThread(TopicEvent event) {
        MethodBeat.i(77883);
        if (event != null && event.getTopic() != null) {
            selectedTrade = event.getTopic();
            mCategoryTv.setText(selectedTrade.getName());
            organizationInfo.tradeId = selectedTrade.getId();
            tradeId = selectedTrade.getId();
            // After the new name is set, the flag is false only if the chosen trade's name equals
            // the placeholder text.
            if (mCategoryTv != null && mCategoryTv.getText().toString().equals(this.getString(R.string.ah_))) {
                tradeChanged = false;
            } else {
                tradeChanged = true;
            }
        }

        MethodBeat.o(77883);
    }

    public void onEventMainThread(PayloadEvent event) {
        MethodBeat.i(77884);
        category = event.getPayload();
        mCategoryTv.setText(event.getPayload().getName());
        MethodBeat.o(77884);
    }

    public void onEventMainThread(TitledPayloadEvent event) {
        MethodBeat.i(77885);
        // Only title "0" is handled, the same tag openVerification passes to
        // CompanyAndPersonDataActivity. ResetEvent is posted after the verified data is copied
        // into the form.
        if ("0".equals(event.getTitle()) && mVerification != null) {
            mVerification.setText(getActivity().getString(R.string.dbl));
            verifiedInfo = event.getPayload();
            organizationInfo.idCode = verifiedInfo.getApplyIdCardNo();
            organizationInfo.cardImg = verifiedInfo.getNewSha1();
            organizationInfo.realName = verifiedInfo.getApplyName();
            ResetEvent.post();
        }

        MethodBeat.o(77885);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77886);
        // Unregistered before the presenter is torn down, so no event handler runs against a
        // destroyed presenter.
        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.destroy();
        }

        super.onDestroy();
        MethodBeat.o(77886);
    }
}
