package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionAddAddressActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionAddMaterialActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionChoosePaperActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionConditionsActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionSaveActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionSelectPositionActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionSettingScoreActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.FilterAdapter;
import com.melverel.cloudoffice.UI.recruit.event.IdNameEvent;
import com.melverel.cloudoffice.UI.recruit.event.PageListEvent;
import com.melverel.cloudoffice.UI.recruit.event.ToggleEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobFavoriteContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.NotifyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitHistoryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSettingsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitFormPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatusPresenter2;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.TalentPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubAuditSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubRecruitSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitTotalSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingOptionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.LocalRecruitDraftRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.JobDetailRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ReportRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.UserInfoRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleChoiceGroupActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecruitNewPositionFragment extends BaseFragment implements RecruitSettingsContract.RecruitSettingsView {
    //组件初始化
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TalentPresenter editPresenter;
    private RecruitStatusPresenter2 settingPresenter;
    private RecruitSettingsContract.RecruitSettingsViewContract presenter;
    private NotifyContract.NotifyListener conditionPresenter;
    private FilterAdapter adapter;

    //控件
    @BindView(R.id.list_view)
    ListView mListView;

    private LinearLayout conditionLayout;
    private SwitchButton examSwitch;
    private LinearLayout scoreLayout;//笔试考试设置
    private LinearLayout materialLayout;//准备资料
    private LinearLayout choosePaperLayout;//选择试卷
    private LinearLayout paperScoreLayout;//设置分数
    private TextView conditionText;
    private TextView materialText;
    private TextView choosePaperText;
    private TextView paperScoreText;


    //数据
    private RecruitFilterModel positionData;
    private RecruitJobDetail.JobDetailInfo editPositionData;
    private ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> materials;
    private List<RecruitFilterModel.RecruitFilterItem> items;
    private List<RecruitFilterModel.RecruitFilterItem> conditionItems;
    private AdminInfo.AdminDetail settingData;
    private boolean isEdit;//是否编辑
    private int jobId;
    private String paperName;
    private int paperId;
    private int questionCount;//试卷题量
    private int passScore;//及格分数
    private int totalScore;//试卷总分
    private String examJson;
    private int conditionCount;
    private String tag = "RecruitNewPositionActivity";
    private int selectedPosition;

    private SingleChoicePickFragment singleChoicePicker;
    private DoubleChoicePickFragment doubleChoicePicker;

    private long selectedTime;//已选时间
    private long currentTimeMillis;//当前时间戳
    private boolean examEnabled;//是否选中笔试考试
    private boolean multiChoice;//是否多选，根据管理员设置值
    private ArrayList<String> selectedGroupIds;


    /**
     * The flag and job id are kept as arguments so they survive the fragment being recreated; job
     * id 0 is the default when not editing.
     */
    public static RecruitNewPositionFragment newInstance(boolean isEdit, int jobId) {
        RecruitNewPositionFragment fragment = new RecruitNewPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edit", isEdit);
        bundle.putInt("job_id", jobId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so result events still arrive while other
        // screens are on top.
        EventBusUtil.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);//设置菜单
        isEdit = getArguments().getBoolean("is_edit", false);
        jobId = getArguments().getInt("job_id", 0);
        initAdapter();
        initPresenters();
        initOther();
        initOtherLayout();
        showProgressLoading();
        Calendar calendar = Calendar.getInstance();
        // The date picker starts at the end of today, while the lower bound for deadlines is the
        // start of today in milliseconds.
        selectedTime = CalendarUtils.getDayEnd(calendar);
        currentTimeMillis = CalendarUtils.getDayStart(calendar);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ts;
    }

    private void initOtherLayout() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.b2, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            // Clicks within 1000 ms of the last one are ignored so the save screen is not opened
            // twice.
            if (!DisplayUtil.isFastClick(1000)) {
                confirmSubmit();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmSubmit() {
        //校验非空
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        List<RecruitFilterModel.RecruitFilterItem> items = adapter.getItems();

        //校验必填项
        for (int i = 0; i < items.size(); i++) {
            // Rows 0, 2 and 6 are required text fields; each has its own message when blank, and a
            // code longer than 30 characters is rejected.
            if (i == 0 || i == 2 || i == 6) {
                String valueCode = items.get(i).getValueCode();
                if (TextUtils.isEmpty(valueCode) || TextUtils.isEmpty(valueCode.toString().trim())) {
                    if (i != 0) {
                        if (i != 2) {
                            if (i == 6) {
                                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cea));
                            }
                        } else {
                            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cec));
                        }
                    } else {
                        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.ce_));
                    }
                    return;
                } else if (!TextUtils.isEmpty(valueCode) && valueCode.length() > 30) {
                        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.btj));
                        return;

                }
            } else if (i == 3) {
                int rangeStart = items.get(i).getStart();
                String endText = items.get(i).getShowText();
                // The department row counts as empty only when both its id is 0 and its shown text
                // is empty.
                if (rangeStart == 0 && TextUtils.isEmpty(endText)) {
                    ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.ceb));
                    return;
                }
            } else if (i == 1) {
                String valueCode = items.get(i).getValueCode();
                long selectedTime;
                try {
                    // A missing or non-numeric date code falls back to 0, which the check below
                    // treats as no deadline set.
                    selectedTime = Long.parseLong(valueCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedTime = 0;
                }

                // The stored date is in seconds while currentTimeMillis is in milliseconds, so it
                // is divided by 1000 first; a value of 0 means no deadline was chosen and is never
                // rejected.
                if (selectedTime < currentTimeMillis / 1000 && isEdit && selectedTime != 0) {
                    ToastUtils.show(getActivity(), getString(R.string.btq));
                    return;
                }

            }
        }

        // Exam checks run only when the switch is on: a paper must be chosen, then pass score and
        // question count must be set, then the pass score may not exceed the paper total.
        if (examSwitch != null && examSwitch.isChecked()) {
            examEnabled = examSwitch.isChecked();
            // The exam JSON is built before the checks so it reflects the current switch; with the
            // switch off a JSON built earlier is rebuilt with the exam closed.
            examJson = buildExamJson();//考试信息json
            if (paperId == 0) {
                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.bti));
                return;
            } else if (paperId > 0 && (passScore == 0 || questionCount == 0)) {
                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.btp));
                return;
            } else if (passScore > totalScore) {
                //及格分数不能大于试卷总分
                ToastUtils.show(getActivity(), getString(R.string.bto) + totalScore);
                return;
            }
        } else if (examJson != null) {
            examEnabled = false;
            examJson = buildExamJson();
        }


        // The rows are handed over through the session cache under this key, and the save screen
        // is expected to read them from there.
        SessionCache.getInstance().put("new_position_setting", adapter.getItems());
        RecruitNewPositionSaveActivity.start(getActivity(), isEdit, jobId, "", examJson);

    }


    private String buildExamJson() {
        String culture = "";
        String professional = "";
        String logic = "";
        //试卷信息
        JSONObject object = new JSONObject();
        // The material block is written only when at least one material exists; paper fields are
        // always written.
        if (materials != null && materials.size() > 0) {
            //准备资料
            for (int i = 0; i < materials.size(); i++) {
                // Material types 2, 3 and 4 fill the culture, professional and logic slots; other
                // types are ignored, and if a type repeats the last one wins.
                if (materials.get(i).getType() == 2) {
                    culture = materials.get(i).getValue();
                } else if (materials.get(i).getType() == 3) {
                    professional = materials.get(i).getValue();
                } else if (materials.get(i).getType() == 4) {
                    logic = materials.get(i).getValue();
                }
            }
            try {
                JSONObject material = new JSONObject();
                material.put("culture", culture);
                material.put("professional", professional);
                material.put("logic", logic);
                object.put("material", material);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            object.put("paper_id", paperId);
            object.put("count", questionCount);
            object.put("pass_score", passScore);
            // is_open is 1 only when the switch was on at the last submit.
            object.put("is_open", examEnabled ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Reports whether the user entered anything, so a caller can decide whether leaving discards
     * input; row 3 counts once it has shown text, and rows not listed count once start is above 0.
     */
    public boolean hasFilledConditions() {
        if (adapter == null || adapter.getItems() == null) {
            return false;
        }
        List<RecruitFilterModel.RecruitFilterItem> items = adapter.getItems();
        //检查是否已填写内容
        for (int i = 0; i < items.size(); i++) {
            if (i == 0 || i == 2 || i == 4 || i == 6) {
                String valueCode = items.get(i).getValueCode();
                if (!TextUtils.isEmpty(valueCode) && !TextUtils.isEmpty(valueCode.toString().trim())) {
                    return true;
                }
            } else if (i == 3) {
                int rangeStart = items.get(i).getStart();
                String endText = items.get(i).getShowText();
                if (!TextUtils.isEmpty(endText)) {
                    return true;
                }

            } else {
                if (items.get(i).getStart() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置配置适配器
     */
    private void initAdapter() {
        adapter = new FilterAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (DisplayUtil.isFastClick(1000)) {
                return;
            }
            // The position is kept because the results come back later as events, which use it to
            // find which row to update.
            selectedPosition = position;
            RecruitFilterModel.RecruitFilterItem item = adapter.getItem(position);
            // Rows 0 and 4 do nothing on click; each other position opens its own picker or
            // screen, so reordering the filter rows changes which editor each row gets.
            switch (position) {
                case 0:
                    break;
                case 4:
                    break;
                case 5:
                    //范围选择
                    showDoubleChoice(item);
                    break;
                case 6:
                    //地点
                    RecruitNewPositionAddAddressActivity.launch(getActivity(), item == null ? "" : item.getValueCode());
                    break;
                case 7:
                case 8:
                case 9:
                    showSingleChoice(item);
                    break;

                case 1:
                    //日期选择
                    showDatePicker(item);
                    break;
                case 2:
                    //职位选择
                    RecruitNewPositionSelectPositionActivity.start(getActivity(), item == null ? "" : item.getValueCode(), tag);
                    break;
                case 3:
                    //部门选择
                    openGroupChooser(String.valueOf(item == null ? "" : item.getStart()));
                    break;
            }
        });
    }

    private void showDatePicker(RecruitFilterModel.RecruitFilterItem item) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            KeyboardUtils.hideSoftInput(getActivity().getWindow().getDecorView());
        }
        if (item == null) {
            return;
        }
        String valueCode = item.getValueCode();
        try {
            if (!TextUtils.isEmpty(valueCode) && !TextUtils.equals("0", valueCode)) {
                // The item stores seconds, so it is multiplied by 1000 to seed the picker; an
                // empty code or "0" leaves the previous selection, by default the end of today.
                selectedTime = Long.parseLong(valueCode);
                selectedTime *= 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TwoChoiceTimePickFragment timePickFragment = TwoChoiceTimePickFragment.showPicker(getActivity().getSupportFragmentManager(), new Date(selectedTime), false, false, true, true, true);
        timePickFragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        timePickFragment.setOnTimeSelectedListener((time, isMax) -> {
            Date date = TimePickFragment.toDateWithTime(time, isMax);
            // The picked date is allowed if it is no more than one second before the start of
            // today, so any time today passes; earlier days are rejected and the picker stays
            // open.
            if (date.getTime() < (currentTimeMillis - 1000)) {
                ToastUtils.show(getActivity(), getString(R.string.btq));
                return;
            }
            // The item keeps the deadline as whole seconds in text form, for example 1700000000
            // rather than 1700000000000, which is the unit the submit check reads back.
            item.setValueCode(date.getTime() / 1000 + "");
            item.setShowText(com.melverel.cloudoffice.UI.diary.util.CalendarUtils.formatShortDate(date));
            adapter.notifyDataSetChanged();
            timePickFragment.dismiss();
        });
        timePickFragment.setOnClearClickListener(new TwoChoiceTimePickFragment.OnClearClickListener() {
            @Override
            public void onClick() {
                // Clearing stores "0", the marker the submit check reads as no deadline, and
                // resets the picker seed to the end of today.
                item.setValueCode("0");
                item.setShowText(getResources().getString(R.string.cgq));
                selectedTime = CalendarUtils.getDayEnd(Calendar.getInstance());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化底部招聘条件与笔试考试视图
     */
    private void initFooterView() {
        View footer = View.inflate(getActivity(), R.layout.a6n, null);
        mListView.addFooterView(footer);
        conditionLayout = (LinearLayout) footer.findViewById(R.id.ll_condition);
        conditionText = (TextView) footer.findViewById(R.id.tv_condition);
        examSwitch = (SwitchButton) footer.findViewById(R.id.bt_exam_switch);

        scoreLayout = (LinearLayout) footer.findViewById(R.id.ll_exam_score);
        materialLayout = (LinearLayout) footer.findViewById(R.id.ll_exam_material);
        choosePaperLayout = (LinearLayout) footer.findViewById(R.id.ll_exam_choose_paper);
        paperScoreLayout = (LinearLayout) footer.findViewById(R.id.ll_exam_paper_score);

        materialText = (TextView) footer.findViewById(R.id.tv_exam_material);
        choosePaperText = (TextView) footer.findViewById(R.id.tv_exam_choose_paper);
        paperScoreText = (TextView) footer.findViewById(R.id.tv_exam_paper_score);
        //招聘条件
        conditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DisplayUtil.isFastClick(1000)) {
                    RecruitNewPositionConditionsActivity.getAgeOptions(getActivity());
                }

            }
        });


        // For a new position the exam options start hidden; in edit mode their state is set later
        // from the saved job.
        if (!isEdit) {
            //默认关闭笔试考试
            examSwitch.setChecked(false);
            scoreLayout.setVisibility(View.GONE);
            //只有在新建招聘职位的时候，才默认关闭，否则根据以前的配置来显示
            setExamOptionsVisible(false);
        }
        //开启考试
        examSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The score layout stays hidden whatever the switch says; only the three
                // sub-options follow it.
                if (isChecked) {
                    scoreLayout.setVisibility(View.GONE);//笔试考试总项
                    setExamOptionsVisible(true);
                } else {
                    scoreLayout.setVisibility(View.GONE);
                    setExamOptionsVisible(false);

                }
            }
        });

        //准备考试资料
        materialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisplayUtil.isFastClick(500)) {
                    return;
                }

                RecruitNewPositionAddMaterialActivity.start(getActivity(), "", materials);
            }
        });

        //选择试卷
        choosePaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisplayUtil.isFastClick(500)) {
                    return;
                }
                RecruitNewPositionChoosePaperActivity.launchWithPaper(getActivity(), "", paperName, paperId);
            }
        });

        //设置分数
        paperScoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisplayUtil.isFastClick(500)) {
                    return;
                }
                // Scores can only be set once a paper is chosen, since the total score comes from
                // the paper.
                if (paperId == 0) {
                    ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.bti));
                    return;
                }

                RecruitNewPositionSettingScoreActivity.start(getActivity(), "", passScore, questionCount, totalScore);
            }
        });
    }


    //控制考试设置子项的显示
    private void setExamOptionsVisible(boolean visible) {
        // The footer may not be built yet, so this does nothing until initFooterView has run.
        if (materialLayout == null || choosePaperLayout == null || paperScoreLayout == null) {
            return;
        }
        materialLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        choosePaperLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        paperScoreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void openGroupChooser(String currentId) {
        SingleChoiceGroupActivity.SingleChoiceGroupBuilder builder = new SingleChoiceGroupActivity.SingleChoiceGroupBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        // The sign ties the returned ChoiceFinishEvent to this screen.
        builder.setEventBusFlag(this.getClass().getSimpleName() + "selectGroup");
        builder.setChoiceMode(176);
        // currentId is always a string here, so a selection is always built from it.
        builder.setContactSession(currentId == null ? null : ContactSelection.fromIdList(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), currentId, ""));
        builder.setShowMasterGroup(false);
        builder.setShowSearch(false);
        builder.setShowContacts(false);
        builder.setShowSelectAll(false);
        // Multi-choice and the allowed group ids come from the admin settings loaded in
        // initPaperPresenter; until that answer arrives the defaults apply.
        builder.setMultiChoice(multiChoice);//是否多选
        builder.setShowFilterGroup(selectedGroupIds != null);
        builder.setFilterGroupList(selectedGroupIds);
        builder.setTargetClass(SingleChoiceGroupActivity.class);
        builder.start();
    }

    //获取选择部门的数据
    public void onEventMainThread(ChoiceFinishEvent eventObject) {
        if (getActivity() == null) {
            return;
        }
        if (eventObject != null) {
            // Only the first choice is read; this assumes the picker returned at least one, and
            // the chosen id must parse as an int or parsing throws.
            ContactChoice2 groupItem = eventObject.getEntity().getChoices().get(0);
            // Only the department row, position 3, takes the group choice; any other last-clicked
            // row ignores it.
            if (selectedPosition == 3) {
                if (groupItem != null) {
                    adapter.getItem(selectedPosition).setStart(Integer.parseInt(groupItem.getChoiceId()));
                    adapter.getItem(selectedPosition).setShowText(groupItem.getChoiceName());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void initPresenters() {
        //初始化配置信息
        presenter = new DetailPresenter(this, new CombinedRecruitRepository(new ReportRemoteSource(getActivity()), new TaskListSource(getActivity())));

        // Edit mode loads the job detail first and the filter list only after it arrives, so the
        // saved values can be applied over fresh rows; new mode loads the filter list and the
        // draft at once.
        if (isEdit) {
            editPresenter = new TalentPresenter(editCallback, new CombinedRecruitTotalSource(new JobDetailRemote(getActivity()), new StubRecruitSource(getActivity())));
            editPresenter.loadTalent(jobId);
        } else {
            presenter.loadTags("");
            // Only new positions watch the draft conditions; in edit mode the conditions come from
            // the job detail instead.
            initConditionPresenter();//只有在新建的状态会关注选择条件的变化，在编辑状态则不关注
        }

        //根据权限获取部门选择设置
        initPaperPresenter();


    }

    private void initPaperPresenter() {
        //判断是否有权限
        boolean hasPermission = ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768);
        if (hasPermission) {
            multiChoice = false;
        } else {
            //获取管理员设置
            settingPresenter = new RecruitStatusPresenter2(settingCallback, new DelegatingOptionApi(new UserInfoRemoteSource(getActivity()), new StubAuditSource(getActivity())));
            // The current user id must be numeric or parsing throws here.
            settingPresenter.loadStatus(Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId()));
        }
    }


    private RecruitHistoryContract.RecruitHistoryView settingCallback = new RecruitHistoryContract.RecruitHistoryView() {

        @Override
        public void onError(int state, String errorMessage) {
        }

        @Override
        public void onAdminLoaded(AdminInfo info) {
            if (info != null && info.isState()) {
                settingData = info.getAdminDetail();
                // Any of the special flags set to 1 means single choice without limits; manage
                // type 2 limits the choice to the listed groups and allows several.
                if (TextUtils.equals("1", settingData.getManageType()) || TextUtils.equals("1", String.valueOf(settingData.getAllGroupFlag())) || TextUtils.equals("1", String.valueOf(settingData.getAllMemberFlag()))) {
                    //设置了特殊权限
                    multiChoice = false;
                } else if (TextUtils.equals("2", settingData.getManageType())) {
                    //限定了可选部门，多选
                    multiChoice = true;
                    List<String> groupIdList = info.getAdminDetail().getGroupIds();
                    String selectedIds = groupIdList == null ? null : TextUtils.join(",", groupIdList);
                    if (!TextUtils.isEmpty(selectedIds)) {
                        // split always returns at least one element for a non-empty string, so the
                        // else branch below is not reached.
                        String[] idsArray = selectedIds.split(",");
                        selectedGroupIds = new ArrayList<>();
                        if (idsArray != null && idsArray.length > 0) {
                            for (int i = 0; i < idsArray.length; i++) {
                                selectedGroupIds.add(idsArray[i]);
                            }
                        } else {
                            selectedGroupIds.add(selectedIds);
                        }
                    }
                }

            }
        }

        @Override
        public void setPresenter(RecruitHistoryContract.RecruitHistoryViewContract presenter) {
        }
    };

    private void initConditionPresenter() {
        //获取草稿箱内容
        if (!isEdit) {
            conditionPresenter = new RecruitFormPresenter(new LocalRecruitDraftRepository(getActivity()), conditionCallback);
            conditionPresenter.onDone();
        }
    }

    /**
     * @param preference 转换为招聘条件列表
     */
    private void buildConditionItems(JobPreference preference) {

        //解析实体数据，存到列表中
        if (preference == null) {
            return;
        }
        RecruitFilterModel.RecruitFilterItem item = new RecruitFilterModel.RecruitFilterItem();
        conditionItems = new ArrayList<>();
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getWorkExp(), "work_exp"));//工作经验
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getEducation(), "education"));//教育水平
        // The education type row is added only when the education level is above 4, so the list
        // holds nine items in that case and eight otherwise; code that walks it must go by field
        // key, not position.
        if (preference.getEducation() > 4) {
            conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getEduType(), "edu_type"));//学历类型
        }
        // Age bounds above 15 are shifted down by 15, so an age of 25 is stored as 10, an index
        // relative to an age list that starts after 15; 15 or below is kept as it is, so 0 stays
        // "not set".
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getNAge() > 15 ? preference.getNAge() - 15 : preference.getNAge(), preference.getMAge() > 15 ? preference.getMAge() - 15 : preference.getMAge(), "age_range"));
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getMarry(), "marry"));//婚姻状况
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getSex(), "sex"));//性别
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getNativePlace(), "native_place"));//籍贯
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(preference.getExtra(), "work_type"));//工作性质
        // Both salary bounds are turned into option indexes with the helper of a fresh item, so
        // start and end match the salary option list rather than raw amounts.
        conditionItems.add(new RecruitFilterModel.RecruitFilterItem(item.indexOfSalaryAmount(preference.getSummary()), item.indexOfSalaryAmount(preference.getNote()), "job_pay_new"));//职位薪资
    }

    /**
     * Counts how many conditions differ from their default: native place counts unless empty or
     * "1", age and salary count if either bound is above 0, and every other row counts if start is
     * above 0.
     */
    private void updateConditionSummary(List<RecruitFilterModel.RecruitFilterItem> itemList) {
        //初始化显示内容
        if (itemList == null || itemList.size() == 0) {
            conditionText.setText(R.string.ce7);
            return;
        }
        // The count is reset on every call so repeated refreshes do not add up.
        conditionCount = 0;
        for (int i = 0; i < itemList.size(); i++) {
            RecruitFilterModel.RecruitFilterItem item = itemList.get(i);
            if (TextUtils.equals(item.getFieldKey(), "native_place")) {
                if (TextUtils.isEmpty(item.getValueCode()) || TextUtils.equals(item.getValueCode(), "1")) {
                    continue;
                } else {
                    conditionCount++;
                }
            } else if (TextUtils.equals(item.getFieldKey(), "age_range")) {
                if (item.getStart() > 0 || item.getEnd() > 0) {
                    conditionCount++;
                }
            } else if (TextUtils.equals(item.getFieldKey(), "job_pay_new")) {
                if (item.getStart() > 0 || item.getEnd() > 0) {
                    conditionCount++;
                }
            } else {
                if (item.getStart() > 0) {
                    conditionCount++;
                }
            }
        }
        if (conditionCount <= 0) {
            conditionText.setText(R.string.ce7);
        } else {
            conditionText.setText(getString(R.string.ce8, conditionCount));
        }
    }

    //招聘条件选择完毕，刷新可见数据
    public void onEventMainThread(ToggleEvent event) {
        if (getActivity() == null) {
            return;
        }
        if (event != null) {
            if (event.isChecked()) {
                // The cached conditions list is read only when the event says conditions were
                // confirmed.
                updateConditionSummary((List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting_condition"));
            }
        }
    }

    private NotifyContract.NotifyView conditionCallback = new NotifyContract.NotifyForwarder() {
        @Override
        public void onAdded(JobPreference preference) {
            super.onAdded(preference);
            hideProgressLoading();
            if (preference != null && preference.isState()) {
                buildConditionItems(preference);
                // The conditions list is put in the session cache so the conditions screen can
                // read and edit it.
                SessionCache.getInstance().put("new_position_setting_condition", conditionItems);
                updateConditionSummary(conditionItems);
            }
        }
    };

    //单项选择
    private void showSingleChoice(RecruitFilterModel.RecruitFilterItem item) {
        if (item == null) {
            return;
        }
        // One picker instance is reused; options, index, title and listener are reset on each show
        // so the last row's settings do not carry over.
        if (singleChoicePicker == null) {
            singleChoicePicker = new SingleChoicePickFragment();
            singleChoicePicker.setAutoDismiss(true);
        }
        singleChoicePicker.setOptions(item.getOptions());
        singleChoicePicker.setSelectedIndex(item.getStartIndex());
        singleChoicePicker.setTitle(item.getTitle());
        singleChoicePicker.setOnChoiceListener(value -> {
            applySingleChoice(item, value);
        });
        singleChoicePicker.show(getActivity().getSupportFragmentManager(), "single");
    }

    private void applySingleChoice(RecruitFilterModel.RecruitFilterItem item, int value) {
        item.setStartIndex(value);
        // Education goes through its own branch, but every value currently ends up as start as
        // well as the start index.
        if (TextUtils.equals(item.getFieldKey(), "education")) {
            //教育水平需要做特殊处理
            if (value == 7) {
                item.setStart(value);
            } else {
                item.setStart(value);
            }
        } else {
            item.setStart(value);
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(IdNameEvent event) {
        if (getActivity() == null) {
            return;
        }
        if (event != null) {
            // Position 3 keeps its value as a numeric id in start; every other row keeps a text
            // code in valueCode. The shown name is set in both cases.
            if (selectedPosition == 3) {
                adapter.getItem(selectedPosition).setStart(event.getId());
            } else {
                adapter.getItem(selectedPosition).setValueCode(event.getCode());
            }

            adapter.getItem(selectedPosition).setShowText(event.getName());
            adapter.notifyDataSetChanged();
        }
    }

    //具有起止范围的设置项
    private void showDoubleChoice(RecruitFilterModel.RecruitFilterItem item) {
        if (item == null) {
            return;
        }
        if (doubleChoicePicker == null) {
            doubleChoicePicker = new DoubleChoicePickFragment();
            doubleChoicePicker.setAutoDismiss(true);
        }
        doubleChoicePicker.setStartOptions(item.getOptions());
        doubleChoicePicker.setEndOptions(item.getOptions());
        doubleChoicePicker.setStartIndex(item.getStartIndex());
        doubleChoicePicker.setEndIndex(item.getEndIndex());
        doubleChoicePicker.setStartTitle(item.getTitle());
        doubleChoicePicker.setEndTitle(getResources().getString(R.string.cgk));
        doubleChoicePicker.setOnChoiceListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int value) {
            }

            @Override
            public void onSecondChanged(int startIndex, int toInde) {
                // While scrolling, a start after the end is pulled back to one before the end,
                // clamped at 0; with an end of 3 and a start of 5 the start becomes 2.
                if (startIndex > toInde) {
                    int startIndex1 = toInde - 1;
                    int toInDe = startIndex1 >= 0 ? startIndex1 : 0;
                    doubleChoicePicker.setStartIndex(toInDe);
                    doubleChoicePicker.setEndIndex(toInde);
                    doubleChoicePicker.refresh();
                }
            }

            @Override
            public void onConfirmed(int startIndex, int toInde) {
                // A start after the end is rejected only when the end is above 0, so an end index
                // of 0 is accepted with any start.
                if (startIndex > toInde && toInde > 0) {
                    // 起始值大于结束值时，弹出提示
                    ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cdo));
                    return;
                }
                item.setStartIndex(startIndex);
                item.setEndIndex(toInde);
                item.setStart(startIndex);
                item.setEnd(toInde);
                // The value code joins the codes of both ends with nothing in between, so the
                // start code is followed directly by the end code.
                item.setValueCode(item.getCodeAt(startIndex) + item.getCodeAt(toInde));
                adapter.notifyDataSetChanged();
            }
        });
        doubleChoicePicker.show(getActivity().getSupportFragmentManager(), "double");

    }

    //筛选配置加载完成
    @Override
    public void onFilterUpdated(RecruitFilterModel model) {
        //组织显示数据
        if (model != null) {
            items = model.getFilters();
            positionData = model;
            adapter.setItems(model.getFilters());

            // The footer is added every time a filter list arrives, so each extra load adds
            // another footer.
            initFooterView();
            // Saved conditions and exam settings are restored only in edit mode once the job
            // detail has loaded.
            if (isEdit && editPositionData != null) {
                //根据职位信息生成招聘条件
                buildConditionItems(editPositionData.toRecruitFilter(editPositionData.getFilterInfo()));

                //更新一次招聘条件摘要
                updateConditionSummary(conditionItems);
                //设置回显，恢复考试设置
                if (editPositionData.getExamination() != null) {
                    RecruitJobDetail.JobDetailInfo.Examination exam = editPositionData.getExamination();
                    materials = exam.getMaterials();
                    paperName = exam.getPaperName();//试卷名称
                    questionCount = exam.getQuestionCount();
                    passScore = exam.getPassScore();
                    paperId = exam.getPaperId();
                    totalScore = exam.getTotalScore();

                    // The switch is turned on only when a paper id above 0 was saved; otherwise
                    // the exam block stays closed even if other exam fields exist.
                    if (exam != null && paperId > 0) {
                        //如果有考试，那么默认情况下是开启的，
                        examSwitch.setChecked(true);//打开开关
                        setExamOptionsVisible(true);//打开子项显示
                        //其次，做一个回显
                        updateExamSummary(exam);

                    } else {
                        examSwitch.setChecked(false);
                        scoreLayout.setVisibility(View.GONE);
                        setExamOptionsVisible(false);
                    }
                } else {
                    //默认关闭笔试考试
                    examSwitch.setChecked(false);
                    scoreLayout.setVisibility(View.GONE);
                    setExamOptionsVisible(false);

                }
            }
        }
    }

    private void updateExamSummary(RecruitJobDetail.JobDetailInfo.Examination exam) {
        if (materialText == null || paperScoreText == null || choosePaperText == null || exam == null) {
            return;
        }
        //准备考试资料
        if (exam.getMaterials().size() > 1) {
            materialText.setText(getString(R.string.cdn, exam.getMaterials().size()));
        } else if (exam.getMaterials().size() > 0) {
            materialText.setText(exam.getMaterials().get(0).getName());
        } else {
            materialText.setText(getString(R.string.ce7));
        }
        //更新选择试卷
        choosePaperText.setText(TextUtils.isEmpty(exam.getPaperName()) ? getString(R.string.cdm) : exam.getPaperName());
        paperScoreText.setText(exam.getPassScore() + getString(R.string.bpr) + " | " + getString(R.string.ce9, exam.getQuestionCount()));
    }


    //考试设置返回结果
    public void onEventMainThread(PageListEvent event) {
        if (getActivity() == null) {
            return;
        }
        if (event != null) {
            // Index 0 carries the materials, 1 the paper with its id in type and total score in
            // page size, 2 the scores with question count in total and pass score in page.
            switch (event.getIndex()) {
                case 0:
                    //准备资料选择
                    materials = event.getTags();
                    updateMaterialSummary(materials);
                    break;
                case 1:
                    //选择试卷
                    paperName = event.getKeyword();//试卷名称
                    paperId = event.getType();
                    totalScore = event.getPageSize();

                    choosePaperText.setText(TextUtils.isEmpty(event.getKeyword()) ? getString(R.string.cdm) : event.getKeyword());
                    break;
                case 2:
                    //设置试卷分数信息
                    questionCount = event.getTotal();//题量
                    passScore = event.getPage();//及格分数

                    paperScoreText.setText(event.getPage() + getString(R.string.bpr) + " | " + getString(R.string.ce9, event.getTotal()));
                    break;
            }

        }
    }

    private void updateMaterialSummary(ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> materials) {
        // A null list leaves the previous summary in place.
        if (materials == null) {
            return;
        }
        if (materials.size() > 1) {
            materialText.setText(getString(R.string.cdn, materials.size()));
        } else if (materials.size() > 0) {
            materialText.setText(materials.get(0).getName());
        } else {
            materialText.setText(getString(R.string.ce7));
        }
    }

    private JobFavoriteContract.JobFavoriteViewContract editCallback = new JobFavoriteContract.JobFavoriteViewContract() {
        @Override
        public void setPresenter(JobFavoriteContract.JobFavoriteView presenter) {
        }

        @Override
        public void onSuccess(RecruitJobDetail info) {
            hideProgressLoading();
            if (info != null && info.isState()) {
                editPositionData = info.getJob();
                SessionCache.getInstance().put("edit_new_position_data", editPositionData);
                // The filter list is requested only after the detail is stored, because
                // onLoadFilterSuccess needs editPositionData to fill the saved values back in.
                presenter.loadTags("");//先展示没有选中的，然后在配置选中的
            }
        }

        @Override
        public void onError(int state, String errorMessage) {
            hideProgressLoading();
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), errorMessage);
        }

        @Override
        public void onStart() {
        }
    };

    private void initOther() {

    }

    @Override
    public void setPresenter(RecruitSettingsContract.RecruitSettingsViewContract presenter) {
    }

    @Override
    public void onError(int state, String errorMessage) {
    }


    @Override
    public void onFilterLoaded(RecruitFilterModel data) {
    }

    @Override
    public void onJobLoaded(JobModel info) {


    }
}
