package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionConditionsActivity;
import com.melverel.cloudoffice.UI.recruit.event.FlagPayloadEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSettingsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ReportRemoteSource;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 设置招聘条件
 */
public class RecruitNewPositionSaveFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        RecruitSettingsContract.RecruitSettingsView {

    @BindView(R.id.ll_choose_member)
    LinearLayout mLl_choose_member;

    @BindView(R.id.connections_state_switch)
    SwitchButton customerSwitch;

    @BindView(R.id.et_exam)
    EditText mExamInfo;

    /**
     * Both lists are read from SessionCache at publish time, not at creation, so they reflect
     * whatever the earlier setting screens stored last; either may be null.
     */
    private List<RecruitFilterModel.RecruitFilterItem> settingItems;
    private List<RecruitFilterModel.RecruitFilterItem> conditionItems;

    private String examScore;
    /**
     * Starts true to match the switch, which initViews checks without notifying the listener.
     */
    private boolean saveCustomerState=true;

    private DetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40036);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40036);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40037);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(40037);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40038);
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        initViews();
        initPresenter();
        MethodBeat.o(40038);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(40039);
        inflater.inflate(R.menu.c1, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(40039);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(40040);
        // Publishing is skipped when the publish item is tapped again within 500 ms; the menu
        // event still goes on to the superclass either way.
        if (item.getItemId() == R.id.action_publish && !DisplayUtil.isFastDoubleClick(500L)) {
            publishPosition();
        }
        boolean superRet = super.onOptionsItemSelected(item);
        MethodBeat.o(40040);
        return superRet;
    }

    /**
     * Builds the request from cached setting and condition items, then hands it to the presenter;
     * the result arrives in onPositionSaved or onFailure.
     */
    private void publishPosition() {
        MethodBeat.i(40041);
        settingItems = (List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting");
        conditionItems = (List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting_condition");



        RequestParams params = new RequestParams();
        // With no cached settings the request carries no job fields, only content, filter and, if
        // enabled, exam_info.
        if (settingItems != null) {
            for (RecruitFilterModel.RecruitFilterItem item : settingItems) {
                // Some keys send getValueCode and others getRangeStart; keys not listed here are
                // dropped. A repeated key overwrites the earlier value.
                switch (item.getFieldKey()) {
                    case "job_name":
                        params.put("job_name", item.getValueCode());
                        break;
                    case "job_position":
                        params.put("job_position", item.getValueCode());
                        break;
                    case "job_department":
                        params.put("job_department", item.getRangeStart());
                        break;
                    case "job_number":
                        params.put("job_number", item.getValueCode());
                        break;
                    case "job_pay":
                        params.put("job_pay", item.getRangeStart());
                        break;
                    case "area_id":
                        params.put("area_id", item.getValueCode());
                        break;
                    case "work_time":
                        params.put("work_time", item.getRangeStart());
                        break;
                    case "education":
                        params.put("education", item.getRangeStart());
                        break;
                    case "work_type":
                        params.put("work_type", item.getRangeStart());
                        break;
                    default:
                        break;
                }
            }
        }

        // Condition items go into one map that is sent as a single JSON string under "filter", not
        // as separate parameters.
        Map<String, Object> filter = new HashMap<>();
        if (conditionItems != null) {
            for (RecruitFilterModel.RecruitFilterItem item : conditionItems) {
                switch (item.getFieldKey()) {
                    case "sex":
                        filter.put("sex", item.getRangeStart());
                        break;
                    // One range item becomes two filter keys: its start goes to n_age and its end
                    // to m_age.
                    case "age_range":
                        filter.put("n_age", item.getRangeStart());
                        filter.put("m_age", item.getRangeEnd());
                        break;
                    case "native_place":
                        filter.put("native_place", "111");
                        break;
                    case "marry":
                        filter.put("marry", item.getRangeStart());
                        break;
                    // The start of the range becomes education and the end becomes edu_type.
                    case "education":
                        filter.put("education", item.getRangeStart());
                        filter.put("edu_type", item.getRangeEnd());
                        break;
                    case "work_exp":
                        filter.put("work_exp", item.getRangeStart());
                        break;
                    default:
                        break;
                }
            }
        }

        String filterJson = ContactConverter.toJson(filter);

        Map<String, Object> exam = new HashMap<>();

        // An empty or unset score is sent as the integer 0; otherwise the raw text is sent as
        // typed, without checking it is a number.
        exam.put("exam_info[0][score]", TextUtils.isEmpty(examScore) ? 0 : examScore);



        params.put("content", "");
        params.put("filter", filterJson);

        // exam_info is only attached while the switch is on.
        if (saveCustomerState) {
            params.putObject("exam_info", exam);
        }
        presenter.loadRecord(params);

        MethodBeat.o(40041);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tw;
    }

    private void initViews() {
        MethodBeat.i(40042);
        RxUtils.subscribeClick(mLl_choose_member, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MethodBeat.i(40764);
                RecruitNewPositionConditionsActivity.getAgeOptions(getActivity());
                MethodBeat.o(40764);
            }
        });
        customerSwitch.setOnCheckedChangeListener(this);
        // The second argument stops the listener from firing here, which is why saveCustomerState
        // has its own initial value.
        customerSwitch.setChecked(true, false);

        mExamInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MethodBeat.i(40281);
                // Keeps the latest text so publishPosition does not need to read the view.
                examScore = charSequence.toString();
                MethodBeat.o(40281);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        MethodBeat.o(40042);
    }

    private void initPresenter() {
        MethodBeat.i(40043);
        CombinedRecruitRepository repository = new CombinedRecruitRepository(new ReportRemoteSource(getActivity()),
                new TaskListSource(getActivity()));
        presenter = new DetailPresenter(this, repository);
        MethodBeat.o(40043);
    }

    public void onEventMainThread(SingleStringEvent event) {
        MethodBeat.i(40044);
        if (getActivity() == null) {
            MethodBeat.o(40044);
            return;
        }
        MethodBeat.o(40044);
    }

    @Override
    public void setPresenter(RecruitSettingsContract.RecruitSettingsViewContract presenter) {

    }

    /**
     * On success this broadcasts a FlagPayloadEvent and closes the activity. The toast shows the
     * message whenever jobModel is not null.
     */
    @Override
    public void onJobLoaded(JobModel jobModel) {
        MethodBeat.i(40045);
        if (jobModel != null && jobModel.isState()) {
            EventBusUtil.post(new FlagPayloadEvent(true));
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
        if (jobModel != null) {
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), jobModel.getMessage());
        }
        MethodBeat.o(40045);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        MethodBeat.i(40046);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), errMsg);
        MethodBeat.o(40046);
    }

    /**
     * Only the exam switch is handled; checks from other buttons are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        MethodBeat.i(40047);
        switch (compoundButton.getId()) {
            case R.id.connections_state_switch:
                saveCustomerState = b;
                break;
        }
        MethodBeat.o(40047);
    }

    @Override
    public void onFilterUpdated(RecruitFilterModel model) {

    }

    @Override
    public void onFilterLoaded(RecruitFilterModel model) {

    }
}
