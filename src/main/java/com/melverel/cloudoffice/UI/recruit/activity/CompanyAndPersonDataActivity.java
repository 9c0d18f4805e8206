/*
 * Collects company or personal verification data on a page built in code. Each view gets an id and
 * CompanyAndPersonDataActivity_ViewBinding then fills the view fields. Extras decide which mode
 * tabs are shown and can prefill the form from a CertifiedFounderInfo. Tapping a tab switches
 * companyMode and the visible form, and either submit button checks the required fields and calls
 * CompanyRemote.queryPage off the main thread. On a successful reply it builds a
 * CertifiedFounderInfo, sends it as a TitledPayloadEvent under the tag it was opened with and
 * closes.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.Me.event.TitledPayloadEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.CompanyRemote;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 企业/个人认证资料：个人填写姓名和身份证号，企业另填公司名称、统一社会信用代码和法人信息。提交认证后把资料以
 * TitledPayloadEvent（标题为打开时给的 tag）交回。
 */
public class CompanyAndPersonDataActivity extends RecruitBaseActivity {

    /**
     * These view fields are assigned by the binding created in buildContent and are null before it
     * runs.
     */
    LinearLayout ll_perfect_layout;
    EditText mGroupNameEdt;
    TextView mLocationTv;
    TextView mCategoryTv;
    EditText edtName;
    EditText edtIDNumber;
    ImageView mImageView;
    ThemeCheckView mCheckGroup;
    TextView mCheckGroupTilte;
    ThemeCheckView mCheckPerson;
    TextView mCheckPersonTitle;
    LinearLayout ll_check_group;
    LinearLayout ll_check_person;
    EditText mEdtCompanyName;
    EditText mEdtCompanyCode;
    EditText mEdtLegalName;
    EditText mEdtLegalCode;
    TextView mTvCompanyVerificationPhoto;
    ImageView mCompanyPersonPhoto;
    TextView mClickCompanyPhoto;
    ImageView mCompanyPhoto;
    ScrollView mLayoutCompany;
    LinearLayout mLayoutPerson;
    ScrollView layout_sv_person;
    RoundedButton btn_submit;
    RoundedButton btn_person_submit;

    /**
     * Title for the TitledPayloadEvent sent on success; null when no tag was passed.
     */
    private String tag;
    /**
     * Decides which fields submit and onVerified read; only selectMode changes it.
     */
    private boolean companyMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        // Both flags default to true when the extras are absent.
        boolean showCompany = intent.getBooleanExtra("show_company", true);
        boolean showPerson = intent.getBooleanExtra("show_person", true);
        // Must run before any view field is touched, since it creates the views and binds the
        // fields.
        buildContent();
        ll_check_group.setVisibility(showCompany ? View.VISIBLE : View.GONE);
        ll_check_person.setVisibility(showPerson ? View.VISIBLE : View.GONE);
        // Prefill happens only when info was passed; the ID number field is not prefilled.
        CertifiedFounderInfo info = intent.getParcelableExtra("info");
        if (info != null) {
            edtName.setText(info.getApplyName());
            mEdtCompanyName.setText(info.getCompanyName());
            mEdtCompanyCode.setText(info.getSocietyCode());
            mEdtLegalName.setText(info.getLegalPersonName());
            mEdtLegalCode.setText(info.getLegalPersonCode());
        }
        // Both tabs and both submit buttons are wired here, after binding, since the fields are
        // null before it.
        ll_check_group.setOnClickListener(v -> selectMode(true));
        ll_check_person.setOnClickListener(v -> selectMode(false));
        btn_submit.setOnClickListener(v -> submit());
        btn_person_submit.setOnClickListener(v -> submit());
        // Company mode only when the company tab is shown alone; both shown, or both hidden, opens
        // the person form.
        selectMode(showCompany && !showPerson);
    }

    /**
     * The views are built here and bound by the generated binding.
     */
    private void buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Each id set in this method is one the binding can look up inside root.
        root.setId(R.id.ll_perfect_layout);
        LinearLayout tabs = new LinearLayout(this);
        tabs.addView(tab(R.id.ll_check_group, R.id.check_group, R.id.check_group_tilte));
        tabs.addView(tab(R.id.ll_check_person, R.id.check_person, R.id.check_person_title));
        root.addView(tabs);
        root.addView(edit(R.id.ed_name));
        root.addView(text(R.id.tv_location));
        root.addView(text(R.id.tv_category));
        // The company form scrolls on its own and ends with its own submit button.
        ScrollView company = new ScrollView(this);
        company.setId(R.id.layout_company);
        LinearLayout companyColumn = new LinearLayout(this);
        companyColumn.setOrientation(LinearLayout.VERTICAL);
        companyColumn.addView(edit(R.id.edt_company_name));
        companyColumn.addView(edit(R.id.edt_company_code));
        companyColumn.addView(edit(R.id.edt_legal_name));
        companyColumn.addView(edit(R.id.edt_legal_code));
        companyColumn.addView(text(R.id.tv_click_company_verification_photo));
        companyColumn.addView(image(R.id.iv_company_person_photo));
        companyColumn.addView(text(R.id.tv_click_company_photo));
        companyColumn.addView(image(R.id.iv_company_photo));
        companyColumn.addView(button(R.id.btn_submit));
        company.addView(companyColumn);
        root.addView(company);
        // The person form is a separate scroll view, so selectMode can show one form and hide the
        // other.
        ScrollView personScroll = new ScrollView(this);
        personScroll.setId(R.id.layout_sv_person);
        LinearLayout person = new LinearLayout(this);
        person.setOrientation(LinearLayout.VERTICAL);
        person.setId(R.id.layout_person);
        person.addView(edit(R.id.edt_name));
        person.addView(edit(R.id.edt_verification_number));
        person.addView(image(R.id.iv_photo));
        person.addView(button(R.id.btn_person_submit));
        personScroll.addView(person);
        root.addView(personScroll);
        setContentView(root);
        // Runs after every view has its id and sits in root, which the binding receives.
        new CompanyAndPersonDataActivity_ViewBinding(this, root);
    }

    /**
     * One tab row: a ThemeCheckView followed by its title text, each given its own id.
     */
    private View tab(int layoutId, int checkId, int titleId) {
        LinearLayout layout = new LinearLayout(this);
        layout.setId(layoutId);
        ThemeCheckView check = new ThemeCheckView(this);
        check.setId(checkId);
        layout.addView(check);
        layout.addView(text(titleId));
        return layout;
    }

    private EditText edit(int id) {
        EditText view = new EditText(this);
        view.setId(id);
        // Only edit fields get explicit full-width, wrap-height layout params; the other helpers
        // leave them to the parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private TextView text(int id) {
        TextView view = new TextView(this);
        view.setId(id);
        return view;
    }

    private ImageView image(int id) {
        ImageView view = new ImageView(this);
        view.setId(id);
        return view;
    }

    private RoundedButton button(int id) {
        RoundedButton view = new RoundedButton(this);
        view.setId(id);
        return view;
    }

    private void selectMode(boolean company) {
        // Keeps the two check marks opposite and makes exactly one of the company and person
        // scroll views visible.
        companyMode = company;
        mCheckGroup.setChecked(company);
        mCheckPerson.setChecked(!company);
        mLayoutCompany.setVisibility(company ? View.VISIBLE : View.GONE);
        layout_sv_person.setVisibility(company ? View.GONE : View.VISIBLE);
    }

    void onClick(View view) {
        // Only the location and category text views react, by taking focus; other views are
        // ignored.
        if (view.getId() == R.id.tv_location || view.getId() == R.id.tv_category) {
            view.requestFocus();
        }
    }

    /**
     * Name and ID number are required; in company mode the company name and code too.
     */
    private void submit() {
        // Name and ID number are read from the same two fields in both modes.
        String name = edtName.getText().toString().trim();
        String idNumber = edtIDNumber.getText().toString().trim();
        // Missing fields end the submit silently, with no message shown.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("real_name", name);
        params.put("id_card", idNumber);
        if (companyMode) {
            // Legal name and legal code are not checked and may be sent empty.
            if (TextUtils.isEmpty(mEdtCompanyName.getText().toString().trim()) || TextUtils.isEmpty(mEdtCompanyCode.getText().toString().trim())) {
                return;
            }
            params.put("company_name", mEdtCompanyName.getText().toString().trim());
            params.put("society_code", mEdtCompanyCode.getText().toString().trim());
            params.put("legal_name", mEdtLegalName.getText().toString().trim());
            params.put("legal_code", mEdtLegalCode.getText().toString().trim());
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // onVerified touches views. An error only shows the default error toast and leaves the
        // page open.
        new CompanyRemote(this, AccountUtil.getCurrentGid()).queryPage(params, AccountUtil.getCurrentGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVerified, e -> ToastUtils.showDefaultError(this));
    }

    private void onVerified(IdCardVerify result) {
        // A null result or a false state shows the result's message, null when there is no result,
        // and keeps the page open.
        if (result == null || !result.isState()) {
            ToastUtils.show(this, result != null ? result.getMessage() : null, 2);
            return;
        }
        CertifiedFounderInfo info = new CertifiedFounderInfo();
        // Name and ID number come from the verification result, not from the form.
        info.setApplyName(result.getRealName());
        info.setApplyIdCardNo(result.getIdCard());
        // Type 1 marks a company applicant, 0 a person.
        info.setType(companyMode ? 1 : 0);
        if (companyMode) {
            // Company fields are read from the edit texts when the reply arrives, so edits made
            // while waiting are included.
            info.setCompanyName(mEdtCompanyName.getText().toString().trim());
            info.setSocietyCode(mEdtCompanyCode.getText().toString().trim());
            info.setLegalPersonName(mEdtLegalName.getText().toString().trim());
            info.setLegalPersonCode(mEdtLegalCode.getText().toString().trim());
        }
        // Sent before finish, under the tag the page was started with.
        TitledPayloadEvent.send(tag, info);
        finish();
    }

    @Override
    public int getLayoutResId() {
        // Returns 0 because the content comes from buildContent.
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Shows both tabs, so the page opens in person mode.
     */
    public static void start(Context context, String tag, CertifiedFounderInfo info) {
        startWithOptions(context, tag, info, true, true);
    }

    /**
     * Example: showCompany true and showPerson false hides the person tab and opens the company
     * form. Both false hides both tabs and still shows the person form.
     */
    public static void startWithOptions(Context context, String tag, CertifiedFounderInfo info, boolean showCompany, boolean showPerson) {
        Intent intent = new Intent(context, CompanyAndPersonDataActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("info", info);
        intent.putExtra("show_company", showCompany);
        intent.putExtra("show_person", showPerson);
        context.startActivity(intent);
    }
}
