package com.melverel.cloudoffice.UI.recruit.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxMenuItem;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitFilterAdapter;
import com.melverel.cloudoffice.UI.recruit.event.ModelEvent;
import com.melverel.cloudoffice.UI.recruit.event.UserEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.DoubleChoicePickFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.SingleChoicePickFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitPagerContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeDetailRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoRepository2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RangeSeekBar;

import java.util.concurrent.TimeUnit;

/**
 * Filter screen for recruit candidates: a list of conditions, each edited through a single, double
 * or cascading picker, then posted back as a ModelEvent when the enter button is tapped.
 */
public class RecruitFilterActivity extends RecruitBaseActivity {

    @BindView(R.id.root_layout)
    public RelativeLayout root_layout;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.list_view)
    public ListView list_view;
    @BindView(R.id.layout_bottom)
    public RelativeLayout layout_bottom;
    @BindView(R.id.tv_enter)
    public TextView tv_enter;

    @BindView(R.id.range_seek_bar)
    RangeSeekBar range_seek_bar;

    private RecruitFilterAdapter adapter;
    private SingleChoicePickFragment singleChoiceFragment;
    private DoubleChoicePickFragment doubleChoiceFragment;

    private MenuItem menuResetItem;

    private ResumeConditionGroup filterData;
    private RecruitListPresenter3 presenter;
    private boolean pendingLoad = false;
    private boolean dataLoaded = false;

    /**
     * Receives the condition group from presenter.loadData(); it replaces the list, then starts
     * the work-place request, so row 2 gets its place catalog only after the conditions exist.
     */
    private RecruitPagerContract.RecruitPagerDataView dataCallback = new RecruitPagerContract.RecruitPagerDataView() {
        @Override
        public void onConditionsLoaded(ResumeConditionGroup data) {
            MethodBeat.i(37689);
            dismissLoadDialog();
            filterData = data;
            // Must run before requestFilterData(), because onItemsLoaded reads adapter.getItem(2)
            // and needs the new rows in place.
            adapter.replaceItems(filterData.getConditions());
            requestFilterData();
            clearState();
            MethodBeat.o(37689);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.f9;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38140);

        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        // The presenter reports to dataCallback; onDestroy detaches it so late results are not
        // delivered after the screen is gone.
        presenter = new RecruitListPresenter3(dataCallback, new RecruitInfoRepository2(new ResumeDetailRemote(this), new TaskInfoSource(this)));

        setupListView();

        toolbar_title.setText(getResources().getString(R.string.cak));

        // The button background must be a GradientDrawable in the layout, otherwise this cast
        // throws; it is recoloured with the theme's primary colour.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_enter.getBackground();
        gradientDrawable.setColor(ThemeDrawableUtils.themePrimaryColor(this));
        ThemeDrawableUtils.setViewBackground(tv_enter, gradientDrawable);
        // The dialog stays up until either a UserEvent with conditions arrives or a presenter
        // callback dismisses it.
        showLoadDialog();
        range_seek_bar.setOnRangeChangeListener((min, max) -> showRange(min, max));

        MethodBeat.o(38140);
    }

    private void showRange(int min, int max) {
        MethodBeat.i(38155);
        setTitle(min + " - " + max);
        MethodBeat.o(38155);
    }

    @Override
    protected int getTitleResId() {
        return R.string.cak;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Only events named "RecruitFilterActivity" are handled. A payload with a non-empty condition
     * list is shown directly; a null, empty or absent one falls back to loading from the
     * presenter.
     */
    public void onEventMainThread(UserEvent event) {
        MethodBeat.i(38141);

        if (event != null) {
            if (TextUtils.equals(event.getName(), "RecruitFilterActivity")) {
                filterData = (ResumeConditionGroup) event.getPayload();
                if (filterData != null && filterData.getConditions() != null && filterData.getConditions().size() > 0) {
                    adapter.replaceItems(filterData.getConditions());
                    dismissLoadDialog();
                } else {
                    presenter.loadData();
                }
            }
        }

        MethodBeat.o(38141);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38142);

        super.onDestroy();

        EventBusUtil.unregister(this);
        presenter.detachView();

        MethodBeat.o(38142);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(38143);

        getMenuInflater().inflate(R.menu.bu, menu);
        menuResetItem = menu.findItem(R.id.menu_reset);
        // Reset clicks are throttled to one per 500 ms, so rapid taps do not run resetFilters
        // repeatedly.
        RxMenuItem.clicks(menuResetItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    resetFilters(aVoid);
                });

        boolean result = super.onCreateOptionsMenu(menu);

        MethodBeat.o(38143);
        return result;
    }

    /**
     * Index 0 is the reset value for both ends of every condition. Nothing happens while no data
     * has loaded.
     */
    private void resetFilters(Void data) {
        MethodBeat.i(38154);
        if (filterData != null && filterData.getConditions() != null) {
            for (ResumeConditionGroup.ResumeCondition condition : filterData.getConditions()) {
                condition.setMinIndex(0);
                condition.setMaxIndex(0);
            }
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(38154);
    }

    /**
     * Posts the edited conditions only if data exists; the screen closes either way, so tapping
     * before loading finishes returns nothing.
     */
    @OnClick(R.id.tv_enter)
    public void onEnterClick() {
        MethodBeat.i(38144);
        if (filterData != null) {
            ModelEvent.post(filterData);
        }
        finish();
        MethodBeat.o(38144);
    }

    private void setupListView() {
        MethodBeat.i(38145);
        adapter = new RecruitFilterAdapter(this);
        list_view.setAdapter(adapter);
        list_view.setDividerHeight(0);
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            handleItemClick(parent, view, position, id);
        });
        MethodBeat.o(38145);
    }

    private void handleItemClick(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(38153);
        // Taps within 1000 ms of the previous one are ignored so a picker is not opened twice.
        if (DisplayUtil.isFastClick(1000)) {
            MethodBeat.o(38153);
            return;
        }
        // The case numbers are fixed row positions in the adapter, so the condition order from the
        // data source must match them. Rows 9, 11 and beyond do nothing.
        switch (position) {

            // 单项选择，回调整形结果
            case 3:
                showSingleChoicePicker(adapter.getItem(position));
                break;

            // 单项选择，回调整型结果
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 8:
                showSimpleChoicePicker(adapter.getItem(position));
                break;

            // 地址列表选择
            case 2:
                // Row 2's catalog is filled only by requestFilterData; until its items arrive the
                // picker is not opened. The catalog itself must already be set, or this call
                // fails.
                if(adapter.getItem(2).getPlaceCatalog().getItems() == null) {
                    ToastUtils.show(this, "暂无工作地点可选");
                    MethodBeat.o(38153);
                    return;
                }

                showSimpleChoicePicker(adapter.getItem(position));
                break;

            // 年龄区间
            case 7:
                showDoubleChoicePicker(adapter.getItem(position));
                break;

            // 级联，籍贯
            case 10:
                showLinkedChoicePicker(adapter.getItem(position));
                break;

            default:
                break;
        }

        MethodBeat.o(38153);
    }

    /**
     * Used for row 3, whose options come from getProfessionLevel(); when those are missing a toast
     * is shown instead. The chosen index is stored as the min index.
     */
    private void showSingleChoicePicker(ResumeConditionGroup.ResumeCondition condition) {
        MethodBeat.i(38146);
        if(condition.getProfessionLevel() != null && condition.getProfessionLevel().getNames() != null) {
            // One fragment instance serves all single-choice rows; options, selection, title and
            // listener are reset on every show so the previous row's state does not leak in.
            if (singleChoiceFragment == null) {
                singleChoiceFragment = new SingleChoicePickFragment();
                singleChoiceFragment.setShowCancel(true);
            }
            singleChoiceFragment.setOptions(condition.getProfessionLevel().getNames());
            singleChoiceFragment.setSelectedIndex(condition.getMinIndex());
            singleChoiceFragment.setTitle(condition.getTitle());
            singleChoiceFragment.setOnPickedListener(index -> applyPickedIndex(condition, index));
            singleChoiceFragment.show(getSupportFragmentManager(), "single");
        } else {
            ToastUtils.show(this, getResources().getString(R.string.ces));
        }
        MethodBeat.o(38146);
    }

    private void applyPickedIndex(ResumeConditionGroup.ResumeCondition condition, int index) {
        MethodBeat.i(38152);
        condition.setMinIndex(index);
        adapter.notifyDataSetChanged();
        MethodBeat.o(38152);
    }

    private void showSimpleChoicePicker(ResumeConditionGroup.ResumeCondition condition) {
        MethodBeat.i(38147);
        if (singleChoiceFragment == null) {
            singleChoiceFragment = new SingleChoicePickFragment();
            singleChoiceFragment.setShowCancel(true);
        }
        singleChoiceFragment.setOptions(condition.getOptions());
        singleChoiceFragment.setSelectedIndex(condition.getMinIndex());
        singleChoiceFragment.setTitle(condition.getTitle());
        singleChoiceFragment.setOnPickedListener(index -> applyPickedValue(condition, index));
        singleChoiceFragment.show(getSupportFragmentManager(), "single");
        MethodBeat.o(38147);
    }

    private void applyPickedValue(ResumeConditionGroup.ResumeCondition condition, int index) {
        MethodBeat.i(38151);
        condition.setMinIndex(index);
        adapter.notifyDataSetChanged();
        MethodBeat.o(38151);
    }

    /**
     * Age range: the first wheel is the lower age and the second wheel's options are rebuilt from
     * it, so the upper bound cannot be below the lower.
     */
    private void showDoubleChoicePicker(ResumeConditionGroup.ResumeCondition condition) {
        MethodBeat.i(38148);
        if (doubleChoiceFragment == null) {
            doubleChoiceFragment = new DoubleChoicePickFragment();
            doubleChoiceFragment.setShowCancel(true);
        }
        doubleChoiceFragment.setFirstOptions(condition.getOptions());
        doubleChoiceFragment.setSecondOptions(condition.getSecondOptions());
        doubleChoiceFragment.setFirstIndex(condition.getMinIndex());
        doubleChoiceFragment.setSecondIndex(condition.getMaxIndex());
        doubleChoiceFragment.setTitle(condition.getTitle());
        doubleChoiceFragment.setLabel(getResources().getString(R.string.cgk));
        doubleChoiceFragment.setOnChangeListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int index) {
                MethodBeat.i(37047);
                // Index 0 maps to age 16 and index n above 0 to 15 + n, so index 1 also gives 16;
                // for example index 5 gives a start age of 20.
                int startAge = index;
                if (index == 0) {
                    startAge += 16;
                } else {
                    startAge += 15;
                }
                // The second wheel is rebuilt from the start age and both it and the max go back to 0.
                condition.setSecondOptions(condition.buildAgeOptions(startAge));
                condition.setMaxIndex(0);
                doubleChoiceFragment.setSecondOptions(condition.getSecondOptions());
                doubleChoiceFragment.setFirstIndex(index);
                doubleChoiceFragment.setSecondIndex(0);
                doubleChoiceFragment.refresh();
                MethodBeat.o(37047);
            }

            @Override
            public void onSecondChanged(int first, int second) {
                MethodBeat.i(37048);
                condition.setMinIndex(first);
                condition.setMaxIndex(second);
                adapter.notifyDataSetChanged();
                MethodBeat.o(37048);
            }

            @Override
            public void onConfirmed(int start, int end) {

            }
        });
        doubleChoiceFragment.show(getSupportFragmentManager(), "double");
        MethodBeat.o(38148);
    }

    /**
     * Birthplace cascade: the first wheel lists provinces and the second lists the entries of the
     * chosen province. The stored min index must be a valid province position, or get() throws.
     */
    private void showLinkedChoicePicker(ResumeConditionGroup.ResumeCondition condition) {
        MethodBeat.i(38149);
        if (doubleChoiceFragment == null) {
            doubleChoiceFragment = new DoubleChoicePickFragment();
            doubleChoiceFragment.setShowCancel(true);
        }
        doubleChoiceFragment.setFirstOptions(condition.getBirthplaceData().getProvinceNames());
        doubleChoiceFragment.setFirstIndex(condition.getMinIndex());

        ProvinceModel secondData = condition.getBirthplaceData().getProvinces().get(condition.getMinIndex());
        doubleChoiceFragment.setSecondOptions(secondData.getCityNames());
        doubleChoiceFragment.setSecondIndex(condition.getMaxIndex());

        doubleChoiceFragment.setTitle(condition.getTitle());
        // The birthplace picker has no label, unlike the age picker.
        doubleChoiceFragment.setLabel((String) null);
        doubleChoiceFragment.setOnChangeListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int index) {
                MethodBeat.i(37425);
                // On a province change the second wheel goes back to 0 so the old index cannot
                // point past the new, possibly shorter, list.
                ProvinceModel provinceData = condition.getBirthplaceData().getProvinces().get(index);
                doubleChoiceFragment.setSecondOptions(provinceData.getCityNames());
                doubleChoiceFragment.setSecondIndex(0);
                doubleChoiceFragment.setFirstIndex(index);
                doubleChoiceFragment.refresh();
                MethodBeat.o(37425);
            }

            @Override
            public void onSecondChanged(int first, int second) {
                MethodBeat.i(37426);
                condition.setMinIndex(first);
                condition.setMaxIndex(second);
                adapter.notifyDataSetChanged();
                MethodBeat.o(37426);
            }

            @Override
            public void onConfirmed(int start, int end) {

            }
        });
        doubleChoiceFragment.show(getSupportFragmentManager(), "double");
        MethodBeat.o(38149);
    }

    /**
     * Loads work places into row 2. If pendingLoad is set when they arrive, the place picker opens
     * at once; an error clears the flag and shows the server message.
     */
    private void requestFilterData() {
        MethodBeat.i(38150);
        presenter.loadItems(new RecruitPagerContract.RecruitPagerView() {
            @Override
            public void onWorkPlaceLoaded(WorkPlace data) {
                MethodBeat.i(36946);
                dismissLoadDialog();
                ResumeConditionGroup.ResumeCondition condition = adapter.getItem(2);
                condition.setPlaceCatalog(data);
                adapter.notifyDataSetChanged();
                if (pendingLoad) {
                    showSimpleChoicePicker(adapter.getItem(2));
                    pendingLoad = false;
                }
                MethodBeat.o(36946);
            }

            @Override
            public void onError(int error, String msg) {
                MethodBeat.i(36947);
                pendingLoad = false;
                dismissLoadDialog();
                ToastUtils.show(RecruitFilterActivity.this, msg);
                MethodBeat.o(36947);
            }
        });
        MethodBeat.o(38150);
    }

    private void clearState() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards focus changes to the Matrix tracer after the normal handling.
        MethodBeat.at(this, hasFocus);
    }

}
