package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitLevelAdapter;
import com.melverel.cloudoffice.UI.recruit.event.ProfessionalDegreeEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitPagerContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitFormApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoRepository2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeCommentRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeDetailRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeEditPresenter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

/**
 * 专业学位
 *
 */
public class ProfessionalDegreeFragment extends BaseFragment {
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.no_network)
    LinearLayout noNetwork;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    private int degreeCode;
    private int degreeLevel;
    private String resumeId;
    private ResumeEditPresenter editPresenter;
    private RecruitListPresenter3 presenter;
    private RecruitLevelAdapter adapter;
    private RecruitPagerContract.RecruitPagerDataView listener;

    /**
     * The listener ignores the condition group result; it only fills the presenter's view
     * parameter.
     */
    public ProfessionalDegreeFragment() {
        MethodBeat.i(40404);
        listener = new RecruitPagerContract.RecruitPagerDataView() {
            @Override
            public void onConditionsLoaded(ResumeConditionGroup data) {

            }
        };
        MethodBeat.o(40404);
    }

    /**
     * Values are passed through setters, not arguments, so they are lost if the system recreates
     * the fragment.
     */
    public static ProfessionalDegreeFragment newInstance(String resumeId, int degreeLevel, int degreeCode) {
        MethodBeat.i(40405);
        ProfessionalDegreeFragment fragment = new ProfessionalDegreeFragment();
        fragment.setResumeId(resumeId);
        fragment.setDegreeLevel(degreeLevel);
        fragment.setDegreeCode(degreeCode);
        MethodBeat.o(40405);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40406);
        super.onViewCreated(view, savedInstanceState);
        // Without a network the presenters and list are never set up, so the list stays empty and
        // item clicks cannot happen.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            hideLoading();
            noNetwork.setVisibility(View.VISIBLE);
            MethodBeat.o(40406);
            return;
        } else {
            noNetwork.setVisibility(View.GONE);
        }
        presenter = new RecruitListPresenter3(listener, new RecruitInfoRepository2(new ResumeDetailRemote(getActivity()), new TaskInfoSource(getActivity())));
        editPresenter = new ResumeEditPresenter(new RecruitFormApi(new ResumeCommentRemote(getActivity())));
        setupListView();
        MethodBeat.o(40406);
    }





    @Override
    public int getLayoutId() {
        return R.layout.ahd;
    }

    private void setupListView() {
        MethodBeat.i(40407);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        adapter = new RecruitLevelAdapter(getActivity());
        listView.setAdapter(adapter);
        //条目点击进行网络请求 （网路请求1.没有等级 2.有等级选择）
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(40477);
                // Level id and name are both read from the same tapped item.
                final int levelId = adapter.getItem(position).getLevelId();
                final String name = adapter.getItem(position).getName();
                adapter.getItem(position);
                adapter.selectItem(position);
                // The entry named "无" is saved as level "0" instead of its own id; the event still
                // carries the item's own id and name.
                if ("无".equals(name)) {
                    editPresenter.editResumeBrief(AccountUtil.getSessionUid(), "" + resumeId, "0", new ResumeEditPresenter.ResumeEditSuccessCallback() {
                        @Override
                        public void onEditResumeSuccess(SimpleResult result) {
                            MethodBeat.i(40139);
                            ToastUtils.showResString(getActivity(), R.string.bu2);
                            // Other screens learn of the change through this event, then the host
                            // activity closes.
                            EventBus.getDefault().post(new ProfessionalDegreeEvent(resumeId, levelId, name));
                            getActivity().finish();
                            MethodBeat.o(40139);
                        }
                    });
                } else {
                    editPresenter.editResumeBrief(AccountUtil.getSessionUid(), "" + resumeId, "" + levelId, new ResumeEditPresenter.ResumeEditSuccessCallback() {
                        @Override
                        public void onEditResumeSuccess(SimpleResult result) {
                            MethodBeat.i(39926);
                            ToastUtils.showResString(getActivity(), R.string.bu2);
                            EventBus.getDefault().post(new ProfessionalDegreeEvent(resumeId, levelId, name));
                            getActivity().finish();
                            MethodBeat.o(39926);
                        }
                    });
                }
                MethodBeat.o(40477);
            }
        });
        MethodBeat.o(40407);
    }

    private void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public void setDegreeCode(int degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setDegreeLevel(int degreeLevel) {
        this.degreeLevel = degreeLevel;
    }

    /**
     * A true flag hides the no-network view; a false flag shows it only when the list is empty and
     * shows a toast otherwise.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(40408);
        if (event.getFlag()) {
            noNetwork.setVisibility(View.GONE);

        } else {
            // adapter is null here if the view was created offline, because setupListView never
            // ran.
            if (adapter != null && adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                noNetwork.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(40408);
    }
}
