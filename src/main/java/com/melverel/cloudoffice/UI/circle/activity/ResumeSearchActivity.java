package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.event.DataEvent;
import com.melverel.cloudoffice.UI.circle.event.PositionItemEvent;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.UI.circle.model.ResumeInfo3;
import com.melverel.cloudoffice.UI.circle.presenter.CircleContract;
import com.melverel.cloudoffice.UI.circle.presenter2.CircleMemberPresenter;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitResumeListFragmentV2;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Resume search screen with per-company filters. This activity acts as the view, and the presenter
 * created in onCreate registers itself through setPresenter.
 */
public class ResumeSearchActivity extends RecruitSearchActivity implements CircleContract.CirclePresenter {


    @BindView(R.id.content)
    View content;

    @BindView(R.id.condition_layout)
    View condition_layout;

    @BindView(R.id.iv_group_avatar)
    ImageView company_logo;

    @BindView(R.id.tv_group_name)
    TextView company_name;

    @BindView(R.id.company_layout)
    LinearLayout company_layout;

    @BindView(R.id.tv_department)
    TextView mDepartmentTv;

    @BindView(R.id.tv_education)
    TextView mEducationTv;

    @BindView(R.id.tv_position)
    TextView mPositionTv;

    @BindView(R.id.tv_work_time)
    TextView mWorkTimeTv;

    ResumeInfo3 searchOptions;
    List<GroupSelection> companyList;

    String experienceValue;
    String educationValue;
    String positionName;
    String departmentName;
    String companyId;

    CircleContract.CircleView presenter;


    public static void start(Context context, String gid, String companyId) {

        if (!CalendarUtils.checkNetworkWithDebounce(context)) {
            return;
        }

        Intent intent = new Intent(context, ResumeSearchActivity.class);
        intent.putExtra("GID_EXTRA", gid);
        intent.putExtra("qid", companyId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        companyId = getIntent().getStringExtra("qid");

        // The new presenter is not kept here. It is expected to call setPresenter, which assigns
        // the presenter that resetAndLoad uses on the next line.
        new CircleMemberPresenter(this);
        resetAndLoad();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
    }

    /**
     * The company switcher is shown only when more than one company is available. group is used
     * without a null check, so gid must match a group of the current user.
     */
    protected void updateCompanyHeader(int total) {
        company_layout.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager2 == null) {
            //账户信息异常
            return;
        }
        AccountManager2.AccountGroup group = accountManager2.findGroup(gid);

        UrlUtils.loadImage(company_logo, group.getUrl());
        company_name.setText(group.getTitle());
    }

    @OnClick(R.id.company_layout)
    public void changeCompany() {
        new RecruitChooseGroupActivity.Builder(this)
                .setQid(gid)
                .setGroups(companyList)
                .start();
    }


    void loadResumes() {
        // The loading dialog is shown only when companyId is set and a request is made; otherwise
        // the one left up by resetAndLoad is closed.
        if (!TextUtils.isEmpty(companyId)) {
            showLoadDialog();
            presenter.showMessage(companyId);
        } else {
            dismissLoadDialog();
        }
    }

    void setConditionVisible(boolean visible) {
        condition_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The filters and content stay hidden until the company list arrives in onAddItem or
     * onRemoveItem.
     */
    void resetAndLoad() {
        showLoadDialog();
        setConditionVisible(false);
        presenter.onDataLoaded();
    }

    @OnClick({R.id.tv_work_time, R.id.tv_position, R.id.tv_department, R.id.tv_education})
    public void onClick(View view) {
        search_view.clearFocus();
        this.hideSearchFragment();
        if (searchOptions == null) {
            return;
        }

        // Each filter opens the picker with a fixed type number: 0 position, 1 department, 2 work
        // time, 3 education. The same numbers arrive back in PositionItemEvent.position.
        switch (view.getId()) {
            case R.id.tv_work_time:
                // searchOptions is null until onAddTopic has run, so a tap before that is ignored.
                ResumeSearchParamSelectActivity.start(this, searchOptions.experienceList, 2);
                break;
            case R.id.tv_position:
                ResumeSearchParamSelectActivity.start(this, searchOptions.positionList, 0);
                break;
            case R.id.tv_department:
                ResumeSearchParamSelectActivity.start(this, searchOptions.departmentList, 1);
                break;
            case R.id.tv_education:
                ResumeSearchParamSelectActivity.start(this, searchOptions.educationList, 3);
                break;
        }
    }

    @Override
    protected void createFragment() {
        fragment = RecruitResumeListFragmentV2.newInstance(2, getSearchGid());
    }


    @Override
    protected void searchInFragment(String s) {
        if (fragment instanceof RecruitResumeListFragmentV2) {
            if (!TextUtils.isEmpty(s)) {
                s = s.trim();
            }

            ((RecruitResumeListFragmentV2) fragment).startLoad(gid, s, 0, positionName, departmentName,
                    educationValue, experienceValue);
        }
    }

    public void onEventMainThread(PositionItemEvent event) {
        switch (event.position) {
            case 0:
                mPositionTv.setText(event.item.name);
                // Choosing the label from R.string.cyl clears the position or department filter by
                // setting it to an empty string. Work time and education store the item's value
                // instead.
                if (getString(R.string.cyl).equals(event.item.name)) {
                    positionName = "";
                } else {
                    positionName = event.item.name;
                }
                searchInFragment(query);
                break;
            case 1:
                mDepartmentTv.setText(event.item.name);
                if (getString(R.string.cyl).equals(event.item.name)) {
                    departmentName = "";
                } else {
                    departmentName = event.item.name;
                }
                searchInFragment(query);
                break;
            case 2:
                mWorkTimeTv.setText(event.item.name);
                experienceValue = event.item.code;
                searchInFragment(query);
                break;
            case 3:
                mEducationTv.setText(event.item.name);
                educationValue = event.item.code;
                searchInFragment(query);
                break;
        }
    }


    void clearFilters() {
        departmentName = "";
        positionName = "";
        experienceValue = "";
        educationValue = "";

        mDepartmentTv.setText(getString(R.string.av5));
        mPositionTv.setText(R.string.ak4);
        mEducationTv.setText(R.string.azv);
        mWorkTimeTv.setText(R.string.dg8);
    }

    /**
     * The company changes only when the gid differs. The filters are cleared and resumes reloaded
     * before gid is replaced, so loadResumes uses the companyId just set while gid still holds the
     * old group.
     */
    public void onEventMainThread(DataEvent event) {
        if (null != event && null != event.data) {
            companyId = event.data.getQid();

            if (!gid.equals(event.data.getGid())) {
                clearFilters();
                loadResumes();
                UrlUtils.loadImage(company_logo, event.data.getGroup().getUrl());
                company_name.setText(event.data.getGroup().getTitle());


                gid = event.data.getGid();
                // With no keyword, the list is only cleared and no search is run.
                if (!TextUtils.isEmpty(query)) {
                    searchInFragment(query);
                } else {
                    if (fragment instanceof RecruitResumeListFragmentV2) {
                        ((RecruitResumeListFragmentV2) fragment).resetAdapter();
                    }
                }
            }
        }
    }

    @Override
    public void onAddTopic(ResumeInfo3 data) {
        dismissLoadDialog();
        searchOptions = data;
    }

    @Override
    public void onRemoveTopic(ResumeInfo3 data) {
        dismissLoadDialog();
        ToastUtils.show(this, TextUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
    }

    @Override
    public void onAddItem(GroupSelection data) {
        setConditionVisible(true);
        companyList = data.getItems();
        // The first company becomes the default selection. With an empty or null list the switcher
        // is hidden, and loadResumes still runs.
        if (companyList != null && companyList.size() > 0) {
            gid = companyList.get(0).getGid();
            companyId = companyList.get(0).getQid();
            updateCompanyHeader(companyList.size());
        } else {
            company_layout.setVisibility(View.GONE);
        }
        loadResumes();
    }

    @Override
    public void onRemoveItem(GroupSelection data) {
        setConditionVisible(true);
        dismissLoadDialog();
        ToastUtils.show(this, TextUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
    }

    @Override
    public void setPresenter(CircleContract.CircleView presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getSearchType() {
        // Search type passed to the base search activity.
        return 22;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kv;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
