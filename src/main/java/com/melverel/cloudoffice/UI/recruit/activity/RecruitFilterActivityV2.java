package com.melverel.cloudoffice.UI.recruit.activity;

import com.jakewharton.rxbinding.view.RxView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.model.CityModel;
import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitFilterRecyclerAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitTypeFilterRecyclerAdapter;
import com.melverel.cloudoffice.UI.recruit.event.ModelTimeEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.DoubleChoicePickFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.SingleChoicePickFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobInterviewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitFilterContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.AreaPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatusPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubProfileSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitInfoRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitHomeRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitSummarySource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterItem;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Channel;
import com.melverel.cloudoffice.UI.recruit.view.ChoiceAddressDialog;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RecruitFilterActivityV2 extends RecruitBaseActivity implements RecruitFilterRecyclerAdapter.OnItemClickListener, RecruitTypeFilterRecyclerAdapter.OnItemActionListener {

    private static final long DEBOUNCE_TIME_MS = 800;
    private static final int MIN_AGE = 16;
    private static final int MAX_AGE = 65;
    private static final String DEFAULT_SALARY = "0";

    private String eventTag;
    private String sourceTag;
    private ResumeFilter filterModel;
    private List<Channel> channels;
    private ArrayList<String> channelNames;

    private CityModel selectedCity;
    private ProvinceModel selectedProvince;

    private long selectedCount;
    private AddressModel nativePlace;

    private String minSalary;
    private String maxSalary;

    private AreaPresenter presenter;
    private RecruitStatusPresenter dataPresenter;
    private SingleChoicePickFragment singleChoiceFragment;
    private DoubleChoicePickFragment salaryPickFragment;
    private RecruitFilterRecyclerAdapter onTheJobAdapter;
    private RecruitFilterRecyclerAdapter marryAdapter;
    private RecruitFilterRecyclerAdapter sexAdapter;
    private RecruitFilterRecyclerAdapter experienceAdapter;
    private RecruitFilterRecyclerAdapter educationAdapter;
    private RecruitFilterRecyclerAdapter addressAdapter;
    private RecruitFilterRecyclerAdapter natureAdapter;
    private RecruitTypeFilterRecyclerAdapter typeAdapter;
    private List<RecruitFilterItem> typeItems;
    private List<RecruitFilterRecyclerAdapter> filterAdapters;
    private WorkPlace cachedFilterData;
    @BindView(R.id.recycler_type)
    RecyclerView recycler_type;
    @BindView(R.id.recycler_work_experience)
    RecyclerView recycler_work_experience;
    @BindView(R.id.recycler_work_education)
    RecyclerView recycler_work_education;
    @BindView(R.id.recycler_work_address)
    RecyclerView recycler_work_address;
    @BindView(R.id.recycler_work_nature)
    RecyclerView recycler_work_nature;
    @BindView(R.id.recycler_work_on_the_job)
    RecyclerView recycler_work_on_the_job;
    @BindView(R.id.recycler_work_marry)
    RecyclerView recycler_work_marry;
    @BindView(R.id.recycler_work_sex)
    RecyclerView recycler_work_sex;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.range_seek_bar_age)
    RangeSeekBar range_seek_bar_age;
    @BindView(R.id.tv_age_little)
    TextView tv_age_little;
    @BindView(R.id.tv_age_big)
    TextView tv_age_big;
    @BindView(R.id.tv_age_range_value)
    TextView tv_age_range_value;
    @BindView(R.id.tv_click_channel)
    TextView tv_click_channel;
    @BindView(R.id.tv_click_work_native_place)
    TextView tv_click_work_native_place;
    @BindView(R.id.tv_click_salary_range)
    TextView tv_click_salary_range;
    @BindView(R.id.tv_channel)
    TextView tv_channel;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_educatiom)
    TextView tvEducatiom;
    @BindView(R.id.tv_jobexperice)
    TextView tvJobexperice;
    @BindView(R.id.tv_job_replace)
    TextView tvjobReplace;
    private final String className = getClass().getSimpleName();

    public RecruitFilterActivityV2() {
        MethodBeat.i(37244);
        MethodBeat.o(37244);
    }

    /**
     * The caller's identity is the event tag, so the filter result posted on submit carries a tag
     * that the calling screen can match.
     */
    public static void start(BaseActivity baseActivity, ResumeFilter resumeFilter, String tag) {
        MethodBeat.i(37245);
        Intent intent = new Intent(baseActivity, RecruitFilterActivityV2.class);
        intent.putExtra("eventTag", IdentityUtils.identityString(baseActivity));
        intent.putExtra("model", resumeFilter);
        intent.putExtra("tag", tag);
        baseActivity.startActivity(intent);
        MethodBeat.o(37245);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37246);
        super.onCreate(savedInstanceState);
        initViews();
        hideViewsForResumeMatching();
        bindEvents();
        // The area presenter is built in initViews, so initViews has to run before these load
        // calls.
        presenter.loadData();
        presenter.loadAreas();
        presenter.startResourceLoad();
        initPresenter();
        MethodBeat.o(37246);
    }

    private void initPresenter() {
        MethodBeat.i(37247);
        // Channels are fetched only when the screen is not opened for resume matching, where the
        // channel row is hidden.
        if (!"ResumeMatchingActivity".equals(sourceTag)) {
            CombinedRecruitSummarySource clientSource = new CombinedRecruitSummarySource(
                    new RecruitInfoRemote(this),
                    new StubProfileSource(this)
            );
            dataPresenter = new RecruitStatusPresenter(channelCallback, clientSource);
            dataPresenter.load();
        }
        MethodBeat.o(37247);
    }

    private void hideViewsForResumeMatching() {
        MethodBeat.i(37248);
        if ("ResumeMatchingActivity".equals(sourceTag)) {
            tvStyle.setVisibility(View.GONE);
            tvJobexperice.setVisibility(View.GONE);
            tvEducatiom.setVisibility(View.GONE);
            tvjobReplace.setVisibility(View.GONE);
            recycler_type.setVisibility(View.GONE);
            recycler_work_experience.setVisibility(View.GONE);
            recycler_work_education.setVisibility(View.GONE);
            recycler_work_address.setVisibility(View.GONE);
            tv_channel.setVisibility(View.GONE);
            tv_click_channel.setVisibility(View.GONE);
        }
        MethodBeat.o(37248);
    }
    @Override
    protected void onDestroy() {
        MethodBeat.i(37249);
        super.onDestroy();
        presenter.detachView();
        MethodBeat.o(37249);
    }

    private void initViews() {
        MethodBeat.i(37250);
        eventTag = getIntent().getStringExtra("eventTag");
        sourceTag = getIntent().getStringExtra("tag");
        filterModel = (ResumeFilter) getIntent().getSerializableExtra("model");
        presenter = new AreaPresenter(filterCallback, new DelegatingSource(
                new TaskDetailSource(this),
                new RecruitHomeRemoteDataSource(this)
        ));
        typeAdapter = new RecruitTypeFilterRecyclerAdapter(true, this, this);
        experienceAdapter = new RecruitFilterRecyclerAdapter(this, this);
        educationAdapter = new RecruitFilterRecyclerAdapter(this, this);
        addressAdapter = new RecruitFilterRecyclerAdapter(this, this);
        natureAdapter = new RecruitFilterRecyclerAdapter(this, this);
        onTheJobAdapter = new RecruitFilterRecyclerAdapter(this, this);
        marryAdapter = new RecruitFilterRecyclerAdapter(this, this);
        sexAdapter = new RecruitFilterRecyclerAdapter(this, this);
        filterAdapters = new ArrayList<>();
        filterAdapters.add(experienceAdapter);
        filterAdapters.add(educationAdapter);
        filterAdapters.add(addressAdapter);
        filterAdapters.add(natureAdapter);
        filterAdapters.add(onTheJobAdapter);
        filterAdapters.add(marryAdapter);
        filterAdapters.add(sexAdapter);
        recycler_type.setLayoutManager(createLayoutManager());
        recycler_work_experience.setLayoutManager(createLayoutManager());
        recycler_work_education.setLayoutManager(createLayoutManager());
        recycler_work_address.setLayoutManager(createLayoutManager());
        recycler_work_nature.setLayoutManager(createLayoutManager());
        recycler_work_on_the_job.setLayoutManager(createLayoutManager());
        recycler_work_marry.setLayoutManager(createLayoutManager());
        recycler_work_sex.setLayoutManager(createLayoutManager());
        recycler_type.setAdapter(typeAdapter);
        recycler_work_experience.setAdapter(experienceAdapter);
        recycler_work_education.setAdapter(educationAdapter);
        recycler_work_address.setAdapter(addressAdapter);
        recycler_work_nature.setAdapter(natureAdapter);
        recycler_work_nature.setHasFixedSize(true);
        recycler_work_nature.setNestedScrollingEnabled(false);
        recycler_work_on_the_job.setAdapter(onTheJobAdapter);
        recycler_work_marry.setAdapter(marryAdapter);
        recycler_work_sex.setAdapter(sexAdapter);
        updateAgeRangeText(range_seek_bar_age.getStart(), range_seek_bar_age.getEnd());
        tv_enter.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        tv_click_work_native_place.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        tv_click_work_native_place.setBackground(ThemeDrawableUtils.loadThemedDrawable(this, R.drawable.gc));
        tv_click_salary_range.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        tv_click_salary_range.setBackground(ThemeDrawableUtils.loadThemedDrawable(this, R.drawable.gc));
        tv_click_channel.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        tv_click_channel.setBackground(ThemeDrawableUtils.loadThemedDrawable(this, R.drawable.gc));
        tv_age_little.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        tv_age_big.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(37250);
    }

    private GridLayoutManager createLayoutManager() {
        MethodBeat.i(37251);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        MethodBeat.o(37251);
        return manager;
    }

    private void bindEvents() {
        MethodBeat.i(37252);
        RxView.clicks(tv_click_work_native_place).throttleFirst(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onNativePlaceClick(aVoid));
        RxView.clicks(tv_click_salary_range).throttleFirst(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onSalaryClick(aVoid));
        RxView.clicks(tv_click_channel).throttleFirst(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onChannelClick(aVoid));
        range_seek_bar_age.setOnRangeChangeListener((start, end) -> onAgeRangeChanged(start, end));
        RxView.clicks(tv_reset).throttleFirst(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onResetClick(aVoid));
        RxView.clicks(tv_enter).throttleFirst(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onEnterClick(aVoid));
        MethodBeat.o(37252);
    }

    private void onNativePlacePicked(ProvinceModel province, CityModel city) {
        MethodBeat.i(37283);
        setNativePlace(province, city);
        MethodBeat.o(37283);
    }

    private void onNativePlaceClick(Void aVoid) {
        MethodBeat.i(37282);
        ChoiceAddressDialog.newInstance(nativePlace, selectedProvince, selectedCity, (province, city) -> onNativePlacePicked(province, city)).show(getSupportFragmentManager(), "native_place");
        MethodBeat.o(37282);
    }

    private void onSalaryClick(Void aVoid) {
        MethodBeat.i(37281);
        RecruitFilterModel.RecruitFilterItem salaryDataAdapter = new RecruitFilterModel.RecruitFilterItem();
        showSalaryPicker(salaryDataAdapter);
        MethodBeat.o(37281);
    }

    private void onChannelClick(Void aVoid) {
        MethodBeat.i(37280);
        showChannelPicker();
        MethodBeat.o(37280);
    }

    private void onAgeRangeChanged(int start, int end) {
        MethodBeat.i(37279);
        updateAgeRangeText(start, end);
        onItemClick(null, -1, null);
        MethodBeat.o(37279);
    }

    private void onResetClick(Void aVoid) {
        MethodBeat.i(37278);
        resetFilter();
        MethodBeat.o(37278);
    }

    private void onEnterClick(Void aVoid) {
        MethodBeat.i(37277);
        submitFilter();
        MethodBeat.o(37277);
    }

    private void showSalaryPicker(RecruitFilterModel.RecruitFilterItem salaryDataAdapter) {
        MethodBeat.i(37253);
        List<String> salaryList = salaryDataAdapter.toArrayList(salaryDataAdapter.getSalaryOptions());
        int defaultInitMinSalary = salaryDataAdapter.indexOfSalaryAmount(minSalary);
        int defaultInitMaxSalary = salaryDataAdapter.indexOfSalaryAmount(maxSalary);
        if (salaryPickFragment == null) {
            salaryPickFragment = new DoubleChoicePickFragment();
            salaryPickFragment.setAutoDismiss(true);
        }
        salaryPickFragment.setStartItems(salaryList);
        salaryPickFragment.setEndItems(salaryList);
        salaryPickFragment.setStartPosition(defaultInitMinSalary);
        salaryPickFragment.setEndPosition(defaultInitMaxSalary);
        salaryPickFragment.setStartLabel(getString(R.string.cdd));
        salaryPickFragment.setEndLabel(getResources().getString(R.string.cgk));
        salaryPickFragment.setOnPickListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int position) {
            }

            @Override
            public void onSecondChanged(int startPosition, int endPosition) {
                MethodBeat.i(38067);
                // 起始数 > 最后一个 先截取一个
                if (startPosition > endPosition) {
                    int startToEnd;
                    if (endPosition < 0) {
                        startToEnd = 0;
                    } else {
                        startToEnd = endPosition;
                    }
                    salaryPickFragment.setStartPosition(startToEnd);
                    salaryPickFragment.setEndPosition(endPosition);
                    salaryPickFragment.refresh();
                }
                MethodBeat.o(38067);
            }

            @Override
            public void onConfirmed(int startPosition, int endPosition) {
                MethodBeat.i(38068);
                // A reversed range is rejected only when the end is above index 0; an end at 0 is
                // accepted with any start.
                if (startPosition > endPosition) {
                    if (endPosition > 0) {
                        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.ccn));
                        MethodBeat.o(38068);
                        return;
                    }
                }
                // Salaries are stored as the option amounts rather than wheel indexes; the restore
                // and the count map them back through indexOfSalaryAmount.
                minSalary = salaryDataAdapter.getSalaryAmount(startPosition);
                maxSalary = salaryDataAdapter.getSalaryAmount(endPosition);
                tv_click_salary_range.setText(salaryDataAdapter.formatRange(startPosition, endPosition));
                tv_click_salary_range.setSelected(true);
                onItemClick(null, -1, null);
                MethodBeat.o(38068);
            }
        });

        salaryPickFragment.show(getSupportFragmentManager(), "double_job");
        MethodBeat.o(37253);
    }
    private void showChannelPicker() {
        MethodBeat.i(37254);
        if (singleChoiceFragment == null) {
            singleChoiceFragment = new SingleChoicePickFragment();
            singleChoiceFragment.setAutoDismiss(true);
        }

        // The picker opens only once the channel list has loaded; before that a click does
        // nothing.
        if (channelNames != null && channelNames.size() > 0 && channels != null && channels.size() > 0) {
            AtomicInteger selectedIndex = new AtomicInteger();

            // A pending channel id from the incoming filter sets the first highlighted row, then
            // is cleared to -1 so that later opens of the picker follow only the isSelected flags.
            // If a channel is flagged selected, the loop below overrides that first choice.
            if (filterModel != null && filterModel.getOnlyShowRecommend() >= 0) {
                int targetId = filterModel.getOnlyShowRecommend();
                if (channels != null && channels.size() > 0) {
                    for (int i = 0; i < channels.size(); i++) {
                        if (targetId == channels.get(i).getChannelId()) {
                            selectedIndex.set(i);
                            break;
                        }
                    }
                }
                // This writes to the filter that will be posted, so a submit after the picker is
                // opened without picking anything keeps -1 unless a selected channel overwrites
                // it.
                filterModel.setOnlyShowRecommend(-1);
            }
            if (channels != null && channels.size() > 0) {
                for (int i = 0; i < channels.size(); i++) {
                    if (channels.get(i).isSelected()) {
                        selectedIndex.set(i);
                        break;
                    }
                }
            }
            singleChoiceFragment.setItems(channelNames);
            singleChoiceFragment.setSelectedPosition(selectedIndex.get());
            singleChoiceFragment.setTitle(getString(R.string.c_u));
            singleChoiceFragment.setOnPickListener(position -> onChannelSelected(position));
            singleChoiceFragment.show(getSupportFragmentManager(), "single");
            MethodBeat.o(37254);
            return;
        }
        MethodBeat.o(37254);

    }

    private void updateChannelChecked(int position, Channel channel) {
        MethodBeat.i(37276);
        // A channel counts as picked when its name matches the chosen row, so two channels that
        // share a name would both end up selected.
        channel.setSelected(TextUtils.equals(channelNames.get(position), channel.getChannelName()));
        MethodBeat.o(37276);
    }

    private void onChannelSelected(int pos) {
        MethodBeat.i(37275);
        Stream.of(channels).forEach(channel -> updateChannelChecked(pos, channel));
        tv_click_channel.setText(channelNames.get(pos));
        tv_click_channel.setSelected(true);
        onItemClick(null, -1, null);
        MethodBeat.o(37275);
    }

    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    private void updateAgeRangeText(int minAgeValue, int maxAgeValue) {
        MethodBeat.i(37255);
        tv_age_range_value.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        // The label shows "unlimited" in grey when the range is full, a single bound when one end
        // is open, and "min-max" otherwise. Equal ends show one age.
        if (minAgeValue == range_seek_bar_age.getMinValue() && maxAgeValue == range_seek_bar_age.getMaxValue()) {
            tv_age_range_value.setText(getString(R.string.c_f));
            tv_age_range_value.setTextColor(getResources().getColor(R.color.f9));
        } else if (minAgeValue == range_seek_bar_age.getMinValue() && maxAgeValue < range_seek_bar_age.getMaxValue()) {
            if (maxAgeValue == minAgeValue) {
                tv_age_range_value.setText("(" + String.format(getString(R.string.c_g), maxAgeValue) + ")");
            } else {
                tv_age_range_value.setText("(" + String.format(getString(R.string.c_e), maxAgeValue) + ")");
            }
        } else if (minAgeValue > range_seek_bar_age.getMinValue() && maxAgeValue == range_seek_bar_age.getMaxValue()) {
            if (minAgeValue == maxAgeValue) {
                tv_age_range_value.setText("(" + String.format(getString(R.string.c_g), minAgeValue) + ")");
            } else {
                tv_age_range_value.setText("(" + String.format(getString(R.string.c_d), minAgeValue) + ")");
            }
        } else {
            if (minAgeValue == maxAgeValue) {
                tv_age_range_value.setText("(" + String.format(getString(R.string.c_g), minAgeValue) + ")");
            } else {
                tv_age_range_value.setText("(" + String.format(getString(R.string.c_g), minAgeValue) + "-" +
                        String.format(getString(R.string.c_g), maxAgeValue) + ")");
            }
        }
        MethodBeat.o(37255);
    }

    private void setNativePlace(ProvinceModel selectedProvince, CityModel selectedCity) {
        MethodBeat.i(37256);
        RecruitFilterActivityV2.this.selectedProvince = selectedProvince;
        RecruitFilterActivityV2.this.selectedCity = selectedCity;
        StringBuilder nativePlace = new StringBuilder();
        if (this.selectedProvince != null) {
            nativePlace.append(selectedProvince.getName());
            if (selectedCity != null) {
                // The city is appended only when its code differs from the province's, so a city
                // that shares the province code is not shown twice.
                if (!selectedProvince.getId().equals(selectedCity.getId())) {
                    nativePlace.append(selectedCity.getName());
                }
            }
        } else {
            nativePlace.append(getString(R.string.cgq));
        }
        setNativePlaceText(nativePlace);
        MethodBeat.o(37256);
    }

    private void resetFilter() {
        MethodBeat.i(37257);
        Optional.ofNullable(typeAdapter)
                .ifPresent(adapter -> clearTypeAdapter(adapter));

        Stream.of(filterAdapters).forEach(adapter -> clearAdapter(adapter));
        selectedCount = 0L;
        selectedProvince = null;
        selectedCity = null;
        tv_click_work_native_place.setText(getString(R.string.cgq));
        tv_click_salary_range.setText(getString(R.string.cgq));
        tv_click_channel.setText(getString(R.string.cgq));

        tv_click_work_native_place.setSelected(true);
        tv_click_salary_range.setSelected(true);
        tv_click_channel.setSelected(true);
        if (channels != null) {
            Stream.of(channels).forEach(channel -> syncNoneChannel(channel));
        }
        // Age resets to the full 16 to 65 span, and both salary bounds go to "0", which the count
        // reads as no salary condition.
        range_seek_bar_age.setStart(MIN_AGE);
        range_seek_bar_age.setEnd(MAX_AGE);

        minSalary = DEFAULT_SALARY;
        maxSalary = DEFAULT_SALARY;
        tv_click_salary_range.setText(getString(R.string.cgq));
        tv_click_salary_range.setSelected(true);
        updateAgeRangeText(range_seek_bar_age.getStart(), range_seek_bar_age.getEnd());
        tv_enter.setText(getString(R.string.c0_));
        MethodBeat.o(37257);
    }

    private static void clearTypeAdapter(RecruitTypeFilterRecyclerAdapter adapter) {
        MethodBeat.i(37274);
        adapter.clearSelection();
        MethodBeat.o(37274);
    }

    private static void clearAdapter(RecruitFilterRecyclerAdapter adapter) {
        MethodBeat.i(37273);
        adapter.clearSelection();
        MethodBeat.o(37273);
    }

    private static void syncNoneChannel(Channel channel) {
        MethodBeat.i(37272);
        // After a reset only the synthetic -1 "unlimited" channel stays selected, and
        // hasChannelSelection does not count it.
        channel.setSelected(-1 == channel.getChannelId());
        MethodBeat.o(37272);
    }

    private void submitFilter() {
        MethodBeat.i(37258);
        if (filterModel == null) {
            filterModel = new ResumeFilter();
        }
        ResumeFilter filterModel = this.filterModel;

        // Type items are read by position, so positions 0, 1 and 2 of the type list must stay the
        // manage, collect and admin toggles that onDataLoaded restores; a checked item sends 1,
        // otherwise -1.
        filterModel.setOnlyShowManage(typeAdapter.isSelected(0) ? 1 : -1);
        filterModel.setOnlyShowCollect(typeAdapter.isSelected(1) ? 1 : -1);
        filterModel.setOnlyShowAdmin(typeAdapter.isSelected(2) ? 1 : -1);
        // Each section maps to a setter whose name differs from the section's field: experience
        // goes to setEdu, education to setWorkPlace, address to setWorkType, and so on down to sex
        // into setAgeRange. A section that has no selection, or has its unlimited item selected,
        // sends -1.
        filterModel.setEdu(experienceAdapter.getSelectedItem() != null && experienceAdapter.hasSelection()
                && !experienceAdapter.isUnlimitedSelected() ? experienceAdapter.getSelectedItem().getValue() : -1);
        filterModel.setWorkPlace(educationAdapter.getSelectedItem() != null && educationAdapter.hasSelection()
                && !educationAdapter.isUnlimitedSelected() ? educationAdapter.getSelectedItem().getValue() : -1);
        filterModel.setWorkType(addressAdapter.getSelectedItem() != null && addressAdapter.hasSelection()
                && !addressAdapter.isUnlimitedSelected() ? addressAdapter.getSelectedItem().getValue() : -1);
        filterModel.setProfessionLevel(natureAdapter.getSelectedItem() != null && natureAdapter.hasSelection()
                && !natureAdapter.isUnlimitedSelected() ? natureAdapter.getSelectedItem().getValue() : -1);
        filterModel.setExpectSalaryMonth(onTheJobAdapter.getSelectedItem() != null && onTheJobAdapter.hasSelection()
                && !onTheJobAdapter.isUnlimitedSelected() ? onTheJobAdapter.getSelectedItem().getValue() : -1);
        filterModel.setWorkStatus(marryAdapter.getSelectedItem() != null && marryAdapter.hasSelection()
                && !marryAdapter.isUnlimitedSelected() ? marryAdapter.getSelectedItem().getValue() : -1);
        filterModel.setAgeRange(sexAdapter.getSelectedItem() != null && sexAdapter.hasSelection()
                && !sexAdapter.isUnlimitedSelected() ? sexAdapter.getSelectedItem().getValue() : -1);
        // The native place code goes out through setMarriage, taken from the city when one is
        // picked, else from the province, else -1; the code string must parse as an int or
        // parseInt throws.
        if (selectedCity != null) {
            filterModel.setMarriage(Integer.parseInt(selectedCity.getId()));
        } else if (selectedProvince != null) {
            filterModel.setMarriage(Integer.parseInt(selectedProvince.getId()));
        } else {
            filterModel.setMarriage(-1);
        }
        // Only the first selected channel is written; if none is selected, onlyShowRecommend keeps
        // its earlier value.
        if (channels != null && channels.size() > 0) {
            Stream.of(channels)
                    .filter(this::isChannelChecked)
                    .findFirst()
                    .ifPresent(channel -> {
                        applyChannel(channel);
                    });
        }
        // The start age is stored through setBirthplace and the end age through setStatus; a value
        // equal to the slider bound is sent as 0, so 16 to 65 posts 0 and 0, while 20 to 65 posts
        // 20 and 0.
        filterModel.setBirthplace(range_seek_bar_age.getStart() == MIN_AGE ? 0 : range_seek_bar_age.getStart());
        filterModel.setStatus(range_seek_bar_age.getEnd() == MAX_AGE ? 0 : range_seek_bar_age.getEnd());
        filterModel.setMinPay(minSalary);
        filterModel.setMaxPay(maxSalary);
        // selectedCount travels with the filter, so it should match the conditions applied; it is
        // refreshed on every change through onItemClick.
        ModelTimeEvent.post(eventTag, selectedCount, this.filterModel);
        finish();
        MethodBeat.o(37258);
    }

    private void applyChannel(Channel channel) {
        MethodBeat.i(37270);
        filterModel.setOnlyShowRecommend(channel.getChannelId());
        MethodBeat.o(37270);
    }

    private boolean isChannelChecked(Channel channel) {
        MethodBeat.i(37271);
        boolean isChecked = channel.isSelected();
        MethodBeat.o(37271);
        return isChecked;
    }

    private void setNativePlaceText(StringBuilder nativePlace) {
        MethodBeat.i(37259);
        tv_click_work_native_place.setText(nativePlace);
        tv_click_work_native_place.setSelected(true);
        onItemClick(null, -1, null);
        MethodBeat.o(37259);
    }

    private void restoreChannelSelection(ResumeFilter filterModel) {
        MethodBeat.i(37260);
        if (filterModel != null) {
            int targetId = filterModel.getOnlyShowRecommend();
            if (channels != null && channels.size() > 0) {
                String selectedName = getString(R.string.cgq);
                for (int i = 0; i < channels.size(); i++) {
                    if (targetId == channels.get(i).getChannelId()) {
                        selectedName = channels.get(i).getChannelName();
                        channels.get(i).setSelected(true);
                    } else {
                        channels.get(i).setSelected(false);
                    }
                }
                tv_click_channel.setText(selectedName);
                tv_click_channel.setSelected(true);
            }
        }
        MethodBeat.o(37260);
    }

    private static boolean isAdapterActive(RecruitFilterRecyclerAdapter adapter) {
        MethodBeat.i(37269);
        boolean active = adapter.hasSelection() && !adapter.isUnlimitedSelected();
        MethodBeat.o(37269);
        return active;
    }

    @Override
    public void onItemClick(View view, int pos, RecruitFilterItem filterItem) {
        MethodBeat.i(37261);
        // The count is rebuilt from scratch on every change: one for each active section, one for
        // a native place whose code is not "0", one each for channel, salary and age when set,
        // plus one per checked type item.
        selectedCount = Stream.of(filterAdapters)
                .filter(RecruitFilterActivityV2::isAdapterActive).count();
        if (selectedProvince != null) {
            // A province code of "0" is not counted as a native place selection.
            if (!selectedProvince.getId().equals("0")) {
                selectedCount++;
            }
        }
        countSelectedConditions();
        // Type items are counted from the adapter itself; onItemAction counts from the list it is
        // given instead.
        selectedCount += Stream.of(typeAdapter.getItems())
                .filter(this::isTypeChecked2).count();
        updateEnterText();
        MethodBeat.o(37261);
    }

    private boolean isTypeChecked2(RecruitFilterItem item) {
        MethodBeat.i(37268);
        boolean isChecked = item.isChecked();
        MethodBeat.o(37268);
        return isChecked;
    }

    private void countSelectedConditions() {
        MethodBeat.i(37262);
        if (channels != null && channels.size() > 0) {
            if (Stream.of(channels)
                    .filter(this::hasChannelSelection).count() > 0) {
                selectedCount++;
            }
        }
        RecruitFilterModel.RecruitFilterItem salaryDataAdapter = new RecruitFilterModel.RecruitFilterItem();
        int defaultInitMinSalary = salaryDataAdapter.indexOfSalaryAmount(minSalary);
        int defaultInitMaxSalary = salaryDataAdapter.indexOfSalaryAmount(maxSalary);
        // Salary counts as a condition when either bound is past index 0 of the options, so the
        // reset value "0" is taken to be index 0.
        if (defaultInitMinSalary > 0 || defaultInitMaxSalary > 0) {
            selectedCount++;
        }
        if (range_seek_bar_age != null) {
            // Age counts only when the slider has moved off the default 16 to 65 span.
            if (range_seek_bar_age.getStart() > MIN_AGE || range_seek_bar_age.getEnd() < MAX_AGE) {
                selectedCount++;
            }
        }
        MethodBeat.o(37262);
    }

        private boolean hasChannelSelection(Channel channel) {
            MethodBeat.i(37267);
            // A negative id marks the unlimited entry, which is never counted as an active
            // condition.
            boolean isChecked = channel.isSelected() && channel.getChannelId() >= 0;
            MethodBeat.o(37267);
            return isChecked;
        }
    private static boolean hasAdapterSelection(RecruitFilterRecyclerAdapter adapter) {
        MethodBeat.i(37266);
        boolean active = adapter.hasSelection() && !adapter.isUnlimitedSelected();
        MethodBeat.o(37266);
        return active;
    }

    @Override
    public void onItemAction(View view, int position, RecruitFilterItem item, List<RecruitFilterItem> data) {
        MethodBeat.i(37263);
        selectedCount = Stream.of(filterAdapters).filter(RecruitFilterActivityV2::hasAdapterSelection).count();
        if (selectedProvince != null && !selectedProvince.getId().equals("0")) {
            selectedCount++;
        }
        countSelectedConditions();
        selectedCount += Stream.of(data).filter(this::isTypeChecked).count();

        updateEnterText();
        MethodBeat.o(37263);
    }

    private boolean isTypeChecked(RecruitFilterItem item) {
        MethodBeat.i(37265);
        boolean isChecked = item.isChecked();
        MethodBeat.o(37265);
        return isChecked;
    }

    private void updateEnterText() {
        MethodBeat.i(37264);
        if (selectedCount > 0) {
            tv_enter.setText(getString(R.string.c0_) + "(" + selectedCount + ")");
        } else {
            tv_enter.setText(getString(R.string.c0_));
        }
        MethodBeat.o(37264);
    }

    private final JobInterviewContract.JobInterviewViewContract channelCallback = new JobInterviewContract.JobInterviewPresenter() {
        @Override
        public void onSuccess(ChannelList channelList) {
            MethodBeat.i(38398);
            if (channelList == null) {
                MethodBeat.o(38398);
                return;
            }
            if (!channelList.isState()) {
                MethodBeat.o(38398);
                return;
            }
            // Index 0 of both lists is the unlimited entry with id -1, added after the names are
            // copied, so a position in channelNames and an index in channels always point at the
            // same channel.
            RecruitFilterActivityV2.this.channels = channelList.getChannels();
            RecruitFilterActivityV2.this.channelNames = new ArrayList<>();
            for (int i = 0; i < channels.size(); i++) {
                RecruitFilterActivityV2.this.channelNames.add(channels.get(i).getChannelName());
            }
            RecruitFilterActivityV2.this.channelNames.add(0, getString(R.string.cgq));
            RecruitFilterActivityV2.this.channels.add(0, new Channel(getString(R.string.cgq), -1));
            restoreChannelSelection(filterModel);
            onItemClick(null, -1, null);
            MethodBeat.o(38398);
        }

        @Override
        public void onError(int status, String errorMessage) {
        }
    };

    private final RecruitFilterContract.RecruitFilterView filterCallback = new RecruitFilterContract.RecruitFilterView() {
        @Override
        public void onSectionLoaded(ResumeSectionGroup sectionGroup) {
            MethodBeat.i(38772);
            typeAdapter.setItems(sectionGroup.getFirstItems());
            typeAdapter.updateItemState(sectionGroup.getFirstItems(), filterModel != null ? filterModel.getOnlyShowManage() : -1, 0);
            typeAdapter.updateItemState(sectionGroup.getFirstItems(), filterModel != null ? filterModel.getOnlyShowCollect() : -1, 1);
            typeAdapter.updateItemState(sectionGroup.getFirstItems(), filterModel != null ? filterModel.getOnlyShowAdmin() : -1, 2);
            typeAdapter.refresh();
            // The restore pairs each adapter with the same getter that submitFilter fills it
            // through, so the two lists must change together.
            experienceAdapter.applyFilter(sectionGroup.getSecondItems(), filterModel != null ? filterModel.getEdu() : -1);
            educationAdapter.applyFilter(sectionGroup.getThirdItems(), filterModel != null ? filterModel.getWorkPlace() : -1);
            natureAdapter.applyFilter(sectionGroup.getFourthItems(), filterModel != null ? filterModel.getProfessionLevel() : -1);
            onTheJobAdapter.applyFilter(sectionGroup.getFifthItems(), filterModel != null ? filterModel.getExpectSalaryMonth() : -1);
            marryAdapter.applyFilter(sectionGroup.getSixthItems(), filterModel != null ? filterModel.getWorkStatus() : -1);
            sexAdapter.applyFilter(sectionGroup.getSeventhItems(), filterModel != null ? filterModel.getAgeRange() : -1);
            typeItems = sectionGroup.getEighthItems();
            Optional.ofNullable(filterModel)
                    .ifPresent(o -> {
                        applyFilterModel(o);
                    });
            tv_click_salary_range.setSelected(true);
            tv_click_channel.setSelected(true);
            MethodBeat.o(38772);
        }

        private void applyFilterModel(ResumeFilter o) {
            MethodBeat.i(38780);
            minSalary = o.getMinPay();
            maxSalary = o.getMaxPay();
            RecruitFilterModel.RecruitFilterItem recruitFilterItem = new RecruitFilterModel.RecruitFilterItem();
            int defaultInitMinSalary = recruitFilterItem.indexOfSalaryAmount(minSalary);
            int defaultInitMaxSalary = recruitFilterItem.indexOfSalaryAmount(maxSalary);
            tv_click_salary_range.setText(recruitFilterItem.formatRange(defaultInitMinSalary, defaultInitMaxSalary));
            tv_click_salary_range.setSelected(true);
            // Only a positive minimum age moves the slider start; 0 leaves it at its current
            // position.
            if (o.getBirthplace() > 0) {
                range_seek_bar_age.setStart(o.getBirthplace());
            }
            // Reading back, any end age below 16, including the 0 that submitFilter writes for 65,
            // puts the slider end back at 65.
            if (o.getStatus() >= -1) {
                // an end age below the slider minimum means no upper limit
                int age = o.getStatus() < 16 ? 65 : o.getStatus();
                range_seek_bar_age.setEnd(age);
            }
            if (o.getOnlyShowRecommend() >= 0) {
                restoreChannelSelection(o);
            }
            updateAgeRangeText(range_seek_bar_age.getStart(), range_seek_bar_age.getEnd());
            onItemClick(null, -1, null);
            onItemAction(null, -1, null, typeAdapter.getItems());
            MethodBeat.o(38780);
        }

        @Override
        public void onWorkPlaceLoaded(WorkPlace workPlace) {
            MethodBeat.i(38773);
            // The result is cached even when its state is false.
            cachedFilterData = workPlace;
            if (workPlace.isState()) {
                if (workPlace.getItems() != null) {
                    if (!workPlace.getItems().isEmpty()) {
                        List<RecruitFilterItem> channelItems = new ArrayList<>();
                        Stream.of(workPlace.getItems()).forEach(workPlaceItem -> addChannelItem(channelItems, workPlaceItem));
                        addressAdapter.applyFilter(channelItems, filterModel != null ? filterModel.getWorkType() : -1);
                        onItemClick(null, -1, null);
                    }
                }
            }
            MethodBeat.o(38773);
        }

        private static void addChannelItem(List<RecruitFilterItem> channelItems, WorkPlace.WorkPlaceItem workPlaceItem) {
            MethodBeat.i(38779);
            // Each item key is parsed as the int value of its filter item; a key that is not a
            // number throws.
            channelItems.add(new RecruitFilterItem(workPlaceItem.getValue(), Integer.parseInt(workPlaceItem.getKey())));
            MethodBeat.o(38779);
        }

        @Override
        public void onWheelItem(AddressModel result) {
            MethodBeat.i(38774);
            nativePlace = result;
            Optional.ofNullable(filterModel)
                    .ifPresent(filter -> loadNativePlaces(result, filter));
            tv_click_work_native_place.setSelected(true);
            MethodBeat.o(38774);
        }

        private void loadNativePlaces(AddressModel places, ResumeFilter o) {
            MethodBeat.i(38775);
            Stream.of(places.getProvinces())
                    .forEach(province -> loadCities(o, province));
            MethodBeat.o(38775);
        }

        private void loadCities(ResumeFilter o, ProvinceModel item) {
            MethodBeat.i(38776);
            // For provinces with cities, the first city whose code equals the stored native place
            // code selects that city and its province. Provinces without cities are matched on their
            // own code, which must parse as an int.
            if (item != null && item.getCities() != null && item.getCities().size() > 0) {
                Stream.of(item.getCities())
                        .filter(city -> {
                    return isCityMatched(o, city);
                }).findFirst().ifPresent(city -> applyNativePlace(item, city));
            } else {
                if (item != null && !TextUtils.isEmpty(item.getId())) {
                    if (Integer.parseInt(item.getId()) == o.getMarriage()) {
                        selectedProvince = item;
                        selectedCity = null;
                        StringBuilder nativePlace = new StringBuilder();
                        nativePlace.append(selectedProvince.getName());
                        setNativePlaceText(nativePlace);
                    }
                }
            }
            MethodBeat.o(38776);
        }

        private static boolean isCityMatched(ResumeFilter o, CityModel city) {
            MethodBeat.i(38778);
            boolean matched = Integer.parseInt(city.getId()) == o.getMarriage();
            MethodBeat.o(38778);
            return matched;
        }

        private void applyNativePlace(ProvinceModel item, CityModel city) {
            MethodBeat.i(38777);
            selectedProvince = item;
            selectedCity = city;
            StringBuilder nativePlace = new StringBuilder();
            nativePlace.append(selectedProvince.getName());
            if (!selectedCity.getId().equals(selectedProvince.getId())) {
                nativePlace.append(selectedCity.getName());
            }
            setNativePlaceText(nativePlace);
            MethodBeat.o(38777);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.f_;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
