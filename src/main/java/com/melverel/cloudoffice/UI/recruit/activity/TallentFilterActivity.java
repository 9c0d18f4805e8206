package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.model.AddressModel;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.TalentRecommenDationRecycleAdapter;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeRange;
import com.melverel.cloudoffice.UI.recruit.event.TitleTimeEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitFilterContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.AreaPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitHomeRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterItem;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for picking one experience item and one education item; on confirm it writes both choices
 * into a ResumeRange and posts them under the caller's event tag.
 */
public class TallentFilterActivity extends RecruitBaseActivity implements TalentRecommenDationRecycleAdapter.ItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_jobexperice)
    TextView tvJobexperice;
    @BindView(R.id.recycler_work_experience)
    RecyclerView recyclerWorkExperience;
    @BindView(R.id.tv_educatiom)
    TextView tvEducatiom;
    @BindView(R.id.recycler_work_education)
    RecyclerView recyclerWorkEducation;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.line_vertical)
    View lineVertical;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    private TalentRecommenDationRecycleAdapter experienceAdapter;
    private TalentRecommenDationRecycleAdapter educationAdapter;
    private List<TalentRecommenDationRecycleAdapter> adapters;
    private String tag;
    private ResumeRange filterModel;
    private String eventTag;
    private AreaPresenter presenter;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    private long selectedCount, previousCount;
    /**
     * Presenter callback that restores the incoming filter's choices and sets the count shown on
     * the confirm button.
     */
    private RecruitFilterContract.RecruitFilterView filterView = new RecruitFilterContract.RecruitFilterView() {
        @Override
        public void onSectionLoaded(ResumeSectionGroup sectionGroup) {
            MethodBeat.i(36944);
            // A null filter model passes -1 to both groups, meaning nothing is preselected.
            experienceAdapter.selectByType(sectionGroup.getSecondItems(), filterModel != null ? filterModel.getFrom() : -1);
            educationAdapter.selectByType(sectionGroup.getThirdItems(), filterModel != null ? filterModel.getTo() : -1);
            // The count is 2 when both ends are set, 0 when neither is set or there is no model,
            // and 1 when only one of from/to is set.
            if (filterModel != null && filterModel.getTo() != -1 && filterModel.getFrom() != -1) {
                selectedCount = 2;
                refreshEnterText();
            } else if (filterModel == null || (filterModel.getTo() == -1 && filterModel.getFrom() == -1)) {
                selectedCount = 0;
                refreshEnterText();
            } else {
                selectedCount = 1;
                refreshEnterText();
            }
            MethodBeat.o(36944);
        }


        @Override
        public void onWorkPlaceLoaded(WorkPlace workPlace) {

        }

        @Override
        public void onWheelItem(AddressModel base) {

        }


    };

    public TallentFilterActivity() {
        MethodBeat.i(38794);
        MethodBeat.o(38794);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38795);
        super.onCreate(savedInstanceState);
        initViews();
        bindClickListeners();
        presenter.loadData();
        MethodBeat.o(38795);
    }

    private void initViews() {
        MethodBeat.i(38796);
        // eventTag, tag and model come from the extras written by start(); model may be null when
        // no filter was passed in.
        eventTag = getIntent().getStringExtra("eventTag");
        tag = getIntent().getStringExtra("tag");
        filterModel = (ResumeRange) getIntent().getSerializableExtra("model");
        presenter = new AreaPresenter(filterView, new DelegatingSource(new TaskDetailSource(this), new RecruitHomeRemoteDataSource(this)));
        experienceAdapter = new TalentRecommenDationRecycleAdapter(true, this, this);
        educationAdapter = new TalentRecommenDationRecycleAdapter(true, this, this);
        // Both adapters are kept in one list so reset and counting walk the groups in a single
        // pass.
        adapters = new ArrayList<>();
        adapters.add(experienceAdapter);
        adapters.add(educationAdapter);
        recyclerWorkExperience.setLayoutManager(createLayoutManager());
        recyclerWorkEducation.setLayoutManager(createLayoutManager());
        recyclerWorkExperience.setAdapter(experienceAdapter);
        recyclerWorkEducation.setAdapter(educationAdapter);

        MethodBeat.o(38796);
    }

    private GridLayoutManager createLayoutManager() {
        MethodBeat.i(38797);
        // Four options per row in both groups.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        MethodBeat.o(38797);
        return layoutManager;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gk;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38798);
        super.onDestroy();
        presenter.detachView();
        MethodBeat.o(38798);
    }

    /**
     * The event tag is taken from the calling activity, so the result event is addressed back to
     * that caller.
     */
    public static void start(BaseActivity baseActivity, ResumeRange model, String tag) {
        MethodBeat.i(38799);
        Intent intent = new Intent(baseActivity, TallentFilterActivity.class);
        intent.putExtra("eventTag", IdentityUtils.identityString(baseActivity));
        intent.putExtra("model", model);
        intent.putExtra("tag", tag);
        baseActivity.startActivity(intent);
        MethodBeat.o(38799);
    }


    private void bindClickListeners() {
        MethodBeat.i(38800);
        // Clicks within 800 ms of the previous one are dropped, so a double tap cannot submit or
        // reset twice.
        RxView.clicks(tvReset).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(TallentFilterActivity.this::onResetClicked);
        RxView.clicks(tvEnter).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(TallentFilterActivity.this::onEnterClicked);
        MethodBeat.o(38800);
    }

    private void onResetClicked(Void v) {
        MethodBeat.i(38808);
        resetFilter();
        MethodBeat.o(38808);
    }

    private void onEnterClicked(Void v) {
        MethodBeat.i(38807);
        submitFilter();
        MethodBeat.o(38807);
    }

    private static void clearAdapter(TalentRecommenDationRecycleAdapter adapter) {
        MethodBeat.i(38806);
        adapter.resetSelection();
        MethodBeat.o(38806);
    }

    /**
     * Clears every group's selection and drops the count suffix from the confirm button.
     */
    private void resetFilter() {
        MethodBeat.i(38801);
        Stream.of(adapters)
                .forEach(TallentFilterActivity::clearAdapter);
        selectedCount = 0;
        tvEnter.setText(getString(R.string.c0_));
        MethodBeat.o(38801);
    }

    /**
     * A group with no selection, or with only its default item selected, is sent as -1; if there
     * was no incoming model, a new ResumeRange is created so the event always carries one.
     */
    private void submitFilter() {
        MethodBeat.i(38802);
        if (filterModel == null) {
            filterModel = new ResumeRange();
        }
        filterModel.setFrom(experienceAdapter.getSelectedItem() != null && experienceAdapter.hasSelection() && !experienceAdapter.isDefaultSelected() ? experienceAdapter.getSelectedItem().getId() : -1);
        filterModel.setTo(educationAdapter.getSelectedItem() != null && educationAdapter.hasSelection() && !educationAdapter.isDefaultSelected() ? educationAdapter.getSelectedItem().getId() : -1);

        // The posted count is the last value shown on the button, not recounted from from/to.
        TitleTimeEvent.post(eventTag, selectedCount, filterModel);
        finish();
        MethodBeat.o(38802);
    }

    /**
     * True only when the group has a selection that is not its default item; this matches the
     * condition submitFilter uses for a non -1 value.
     */
    private static boolean isAdapterReady(TalentRecommenDationRecycleAdapter adapter) {
        MethodBeat.i(38805);
        boolean b = adapter.hasSelection() && !adapter.isDefaultSelected();
        MethodBeat.o(38805);
        return b;
    }

    @Override
    public void onItemClick(View view, int pos, RecruitFilterItem item) {
        MethodBeat.i(38803);
        // Number of groups that currently hold a non-default selection
        selectedCount = Stream.of(adapters)
                .filter(TallentFilterActivity::isAdapterReady)
                .count();

        previousCount = selectedCount;
        selectedCount = previousCount;
        refreshEnterText();
        MethodBeat.o(38803);
    }

    /**
     * A count above zero is shown in brackets after the label, e.g. a count of 2 shows the label
     * followed by "(2)"; zero shows the plain label.
     */
    private void refreshEnterText() {
        MethodBeat.i(38804);
        if (selectedCount > 0) {
            tvEnter.setText(getString(R.string.c0_) + "(" + selectedCount + ")");
        } else {
            tvEnter.setText(getString(R.string.c0_));
        }
        MethodBeat.o(38804);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
