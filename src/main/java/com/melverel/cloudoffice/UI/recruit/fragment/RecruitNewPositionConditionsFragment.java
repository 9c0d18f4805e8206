package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.activity.CityPlaceActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionConditionsActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.FilterAdapter;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.event.ToggleEvent;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSettingsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ReportRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.DetailPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitNewPositionConditionsFragment extends BaseFragment implements RecruitSettingsContract.RecruitSettingsView {
    @BindView(R.id.list_view)
    ListView mListView;
    private List<RecruitFilterModel.RecruitFilterItem> items;

    private SingleChoicePickFragment singleChoiceFragment;
    private DoubleChoicePickFragment doubleChoiceFragment;
    private FilterAdapter adapter;
    private RecruitSettingsContract.RecruitSettingsViewContract presenter;
    private boolean isEdit;
    private RecruitFilterModel filter;

    public static RecruitNewPositionConditionsFragment newInstance() {
        MethodBeat.i(40431);
        RecruitNewPositionConditionsFragment fragment = new RecruitNewPositionConditionsFragment();
        MethodBeat.o(40431);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40432);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment while its
        // view is gone; the handler checks the activity and adapter for that reason.
        EventBusUtil.register(this);
        MethodBeat.o(40432);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40433);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(40433);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.tu;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40434);
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        initViews();
        initPresenter();
        initData();
        initListeners();
        showLoading();
        MethodBeat.o(40434);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(40435);
        inflater.inflate(R.menu.bh, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(40435);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(40436);
        if (item.getItemId() == R.id.action_ok) {
            // Taps less than 500 ms apart are ignored so the conditions are not stored and posted
            // twice.
            if (!DisplayUtil.isFastClick(500L)) {
                // The result goes back through SessionCache under these keys instead of an
                // activity result, so whoever reads it must use the same key strings.
                SessionCache.getInstance().put("new_position_setting_condition", adapter.getItems());
                SessionCache.getInstance().put("save_conditions", true);
                // Only finishes when hosted by the conditions activity; in any other host the
                // fragment stays while the toggle event is still posted.
                if (getActivity() != null && getActivity() instanceof RecruitNewPositionConditionsActivity && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                EventBusUtil.post(new ToggleEvent(true));
            }
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(40436);
        return onOptionsItemSelected;
    }

    private void initViews() {
        MethodBeat.i(40437);
        adapter = new FilterAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            MethodBeat.i(40448);
            // Ignores taps less than a second apart so a double tap cannot open two pickers.
            if (DisplayUtil.isFastClick(1000L)) {
                MethodBeat.o(40448);
                return;
            }
            if (adapter == null){
                MethodBeat.o(40448);
                return;
            }
            // Each row opens the picker for its field key. The sex row and unknown keys do
            // nothing.
            switch (adapter.getItem(i).getFieldKey()) {
                case "age_range":
                    showAgeRangePicker(adapter.getItem(i));
                    break;
                case "work_exp":
                case "marry":
                case "work_type":
                case "education":
                case "edu_type":
                    showSingleChoice(adapter.getItem(i));
                    break;
                case "job_pay_new":
                    showSalaryPicker(adapter.getItem(i));
                    break;
                case "native_place":
                    // The city picker sends its answer back as a SingleStringEvent, which
                    // onEventMainThread handles.
                    CityPlaceActivity.start(getActivity(), adapter.getItem(i).getValueCode());
                    break;
                case "sex":
                    break;
            }
            MethodBeat.o(40448);
        });
        MethodBeat.o(40437);
    }

    @Override
    public void setPresenter(RecruitSettingsContract.RecruitSettingsViewContract presenter) {

    }

    private void initPresenter() {
        MethodBeat.i(40438);
        presenter = new DetailPresenter(this,
                new CombinedRecruitRepository(
                        new ReportRemoteSource(getActivity()), new TaskListSource(getActivity())));
        // Data comes back asynchronously through onConditionsLoaded, which also hides the loading
        // view shown in onViewCreated.
        presenter.setTabIndex(0);
        // The flag is only taken when the session holds it; otherwise isEdit keeps its default of
        // false.
        if (SessionCache.getInstance().get("is_edit") != null) {
            isEdit = (boolean) SessionCache.getInstance().get("is_edit");
        }
        MethodBeat.o(40438);
    }

    private void showSingleChoice(RecruitFilterModel.RecruitFilterItem item) {
        MethodBeat.i(40439);
        if (item == null) {
            MethodBeat.o(40439);
            return;
        }
        // The dialog is created once and reused, so every call must set options, index, title and
        // listener again.
        if (singleChoiceFragment == null) {
            singleChoiceFragment = new SingleChoicePickFragment();
            singleChoiceFragment.setOutsideCancelable(true);
        }
        singleChoiceFragment.setOptions(item.getOptions());
        singleChoiceFragment.setSelectedIndex(item.getFirstIndex());
        singleChoiceFragment.setTitle(item.getTitle());
        singleChoiceFragment.setOnItemSelectedListener(i -> onSingleChoiceSelected(item, i));
        singleChoiceFragment.show(getActivity().getSupportFragmentManager(), "single");
        MethodBeat.o(40439);
    }

    private void onSingleChoiceSelected(RecruitFilterModel.RecruitFilterItem item, int i) {
        MethodBeat.i(40447);
        item.setFirstIndex(i);
        item.setRangeStart(i);
        adapter.notifyDataSetChanged();
        if (item.getFieldKey().equals("education")) {
            // An education index above 4 adds the edu_type row at position 2, and dropping back to
            // 4 or below removes it. hasEduTypeItem only checks position 2, so this row must
            // always sit at that index.
            if (item.getRangeStart() > 4 && !hasEduTypeItem()) {
                RecruitFilterModel.RecruitFilterItem eduItem = new RecruitFilterModel.RecruitFilterItem();
                eduItem.configureExtendedFilter(getString(R.string.cgy),
                        2, true, true);
                eduItem.setFirstIndex(0);
                eduItem.setRemark(getActivity().getResources().getString(R.string.cgq));
                adapter.insertItem(2, eduItem);
            } else if (item.getRangeStart() <= 4 && hasEduTypeItem()) {
                adapter.removeItem(2);
            }
        }
        MethodBeat.o(40447);
    }

    private void showSalaryPicker(RecruitFilterModel.RecruitFilterItem item) {
        MethodBeat.i(40440);
        if (item == null) {
            MethodBeat.o(40440);
            return;
        }
        // Shared with the age picker, so every field is set again here.
        if (doubleChoiceFragment == null) {
            doubleChoiceFragment = new DoubleChoicePickFragment();
            doubleChoiceFragment.setOutsideCancelable(true);
        }
        doubleChoiceFragment.setFirstOptions(item.getOptions());
        doubleChoiceFragment.setSecondOptions(item.getOptions());
        doubleChoiceFragment.setFirstIndex(item.getFirstIndex());
        doubleChoiceFragment.setSecondIndex(item.getSecondIndex());
        doubleChoiceFragment.setTitle(item.getTitle());
        doubleChoiceFragment.setSubTitle(getResources().getString(R.string.cgk));
        doubleChoiceFragment.setOnPickListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onConfirmed(int firstIndex, int secondIndex) {
                MethodBeat.i(39935);
                // A second index of 0 means no upper salary, so only a real upper bound below the
                // lower one is rejected.
                if (firstIndex > secondIndex && secondIndex > 0) {
                    ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cdo));
                    MethodBeat.o(39935);
                    return;
                }

                item.setFirstIndex(firstIndex);
                item.setSecondIndex(secondIndex);
                item.setRangeStart(firstIndex);
                item.setRangeEnd(secondIndex);
                // The lower salary amount goes into the value code and the upper one into the
                // start text; the adapter reads both fields to show the range.
                item.setValueCode(item.getSalaryAmount(firstIndex));
                item.setStartText(item.getSalaryAmount(secondIndex));
                adapter.notifyDataSetChanged();
                MethodBeat.o(39935);

            }

            @Override
            public void onFirstChanged(int firstIndex) {
            }

            @Override
            public void onSecondChanged(int firstIndex, int secondIndex) {

            }
        });
        doubleChoiceFragment.show(getActivity().getSupportFragmentManager(), "double");
        MethodBeat.o(40440);
    }

    /**
     * Assumes the adapter holds at least three items; fewer would throw IndexOutOfBoundsException.
     */
    private boolean hasEduTypeItem() {
        MethodBeat.i(40441);
        boolean b = adapter.getItems().get(2).getFieldKey().equals("edu_type");
        MethodBeat.o(40441);
        return b;
    }

    private void showAgeRangePicker(RecruitFilterModel.RecruitFilterItem item) {
        MethodBeat.i(40442);
        if (item == null) {
            MethodBeat.o(40442);
            return;
        }
        if (doubleChoiceFragment == null) {
            doubleChoiceFragment = new DoubleChoicePickFragment();
            doubleChoiceFragment.setOutsideCancelable(true);
        }
        doubleChoiceFragment.setFirstOptions(item.getOptions());
        // The second column starts with only the ages from the current first choice on, so an
        // upper age below the lower one cannot be picked.
        doubleChoiceFragment.setSecondOptions(trimAgeOptions(item.getFirstIndex(), item));
        doubleChoiceFragment.setFirstIndex(item.getFirstIndex());
        // The second column only lists ages from the first choice on, so its index is shifted.
        doubleChoiceFragment.setSecondIndex(item.getSecondIndex() > 0
                ? item.getSecondIndex() - (
                item.getFirstIndex() > 0 ? item.getFirstIndex() - 1 : 0)
                : 0);

        doubleChoiceFragment.setTitle(item.getTitle());
        doubleChoiceFragment.setSubTitle(getResources().getString(R.string.cgk));
        doubleChoiceFragment.setOnPickListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int firstIndex) {
                MethodBeat.i(40258);
                // Each new lower age rebuilds the upper column and resets it to 0, so a stale
                // upper index never points past the trimmed list.
                ArrayList<String> options = trimAgeOptions(firstIndex, item);
                doubleChoiceFragment.setSecondOptions(options);
                doubleChoiceFragment.setSecondIndex(0);
                doubleChoiceFragment.setFirstIndex(firstIndex);
                doubleChoiceFragment.notifyOptionsChanged();
                MethodBeat.o(40258);

            }

            @Override
            public void onSecondChanged(int firstIndex, int secondIndex) {

            }

            @Override
            public void onConfirmed(int firstIndex, int secondIndex) {
                MethodBeat.i(40259);
                if (firstIndex > (firstIndex + secondIndex - 1) && secondIndex > 0) {
                    ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cab));
                    MethodBeat.o(40259);
                    return;
                }
                item.setFirstIndex(firstIndex);
                // The picker's second index counts from the trimmed list, so it is shifted back by
                // firstIndex - 1 to index the full age list; e.g. first 5, second 3 stores 7. Zero
                // means no upper bound and stays 0.
                item.setSecondIndex(secondIndex <= 0 ? 0 : (secondIndex + (firstIndex - 1 > 0 ? firstIndex - 1 : 0)));
                item.setRangeStart(firstIndex);
                item.setRangeEnd(secondIndex > 0 ? secondIndex + (firstIndex - 1 > 0 ? firstIndex - 1 : 0) : 0);
                adapter.notifyDataSetChanged();
                MethodBeat.o(40259);

            }
        });

        doubleChoiceFragment.show(getActivity().getSupportFragmentManager(), "double");
        MethodBeat.o(40442);

    }


    /**
     * Removes the entries from index 1 up to just before firstIndex, keeping entry 0 and the
     * chosen age onward; e.g. firstIndex 4 removes three entries. Returns the list from
     * getAgeOptionList itself, so this relies on that call giving a list that can be changed.
     */
    private ArrayList<String> trimAgeOptions(int firstIndex, RecruitFilterModel.RecruitFilterItem item) {
        MethodBeat.i(40443);
        ArrayList<String> options = item.getAgeOptionList();
        for (int i = 1; i < firstIndex; i++) {
            options.remove(1);
        }
        MethodBeat.o(40443);
        return options;
    }

    @Override
    public void onError(int action, String result) {

    }

    @Override
    public void onJobLoaded(JobModel model) {

    }

    @Override
    public void onFilterLoaded(RecruitFilterModel filter) {

    }

    public void onEventMainThread(final SingleStringEvent event) {
        MethodBeat.i(40444);
        if (getActivity() == null) {
            MethodBeat.o(40444);
            return;
        }
        if (event != null) {
            String result = event.getValue();
            String jobShow = RecruitShareHelper.getJobCountText(result);
            // The native place row is at index 6 when the list has 9 rows, which happens when the
            // edu_type row has been inserted, and at index 5 otherwise. Lists of 5 rows or fewer
            // are left unchanged.
            if (adapter != null && adapter.getCount() > 5) {
                adapter.getItem(adapter.getCount() == 9 ? 6 : 5).setValueCode(result);
                adapter.getItem(adapter.getCount() == 9 ? 6 : 5).setEndText(jobShow);
                adapter.notifyDataSetChanged();
            }
        }
        MethodBeat.o(40444);
    }


    @Override
    public void onFilterUpdated(RecruitFilterModel result) {
        MethodBeat.i(40445); hideLoading();
        // A null result just hides the loading view and keeps the current rows.
        if (result != null) {
            items = result.getFilters();
            filter = result;
            adapter.replaceItems(result.getFilters());
        }
        MethodBeat.o(40445);
    }

    private void initData() {

    }

    private void initListeners() {

    }
}
