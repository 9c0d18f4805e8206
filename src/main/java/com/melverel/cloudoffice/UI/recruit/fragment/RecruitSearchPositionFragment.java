package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitFilterPositionDialogRecyclerAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

import java.util.List;

public class RecruitSearchPositionFragment extends BaseFragment {
    @BindView(R.id.root_layout)
    public RelativeLayout root_layout;

    @BindView(R.id.layout_has_data)
    public LinearLayout layout_has_data;

    @BindView(R.id.tv_all)
    public TextView tv_all;

    @BindView(R.id.tv_i_manage)
    public TextView tv_i_manage;

    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;

    @BindView(R.id.tv_empty_view)
    public TextView tv_empty_view;

    private List<JobList.JobItem> positions;
    private RecruitFilterPositionDialogRecyclerAdapter adapter;
    private OnPositionSelectedListener listener;
    private boolean allSelected = false;
    //我管理的
    private boolean iManaged = false;
    private int selectedPosition;

    private int columnWidth;

    /**
     * Margins are computed once per instance from the application context, independent of the host
     * activity.
     */
    int marginStart = DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 0f);
    int marginTop = DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 5.0f);
    int marginEnd = DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 10.0f);
    int marginBottom = DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 0f);
    int spacing = DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 5.0f);

    public RecruitSearchPositionFragment() {
        MethodBeat.i(40312);
        MethodBeat.o(40312);
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setIManaged(boolean iManaged) {
        this.iManaged = iManaged;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40313);
        super.onViewCreated(view, savedInstanceState);
        // Screen width converted from pixels to dp.
        columnWidth = DensityUtil.px2dp(getActivity(), getActivity().getWindowManager().getDefaultDisplay().getWidth());
        // Tab styles are applied once at view creation, so setAllSelected and setIManaged must be
        // called before the view is created to have effect.
        setTabStyle(tv_all, allSelected);
        setTabStyle(tv_i_manage, iManaged);
        adapter = new RecruitFilterPositionDialogRecyclerAdapter();
        adapter.setListener(this::onPositionClick);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setAdapter(adapter);
        // Items of view type 0 span the full row of three; all others take one cell.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MethodBeat.i(40475);
                int spansize;
                if (adapter.getItemViewType(position) == 0) {
                    spansize = mLayoutManager.getSpanCount();
                } else {
                    spansize = 1;
                }
                MethodBeat.o(40475);
                return spansize;
            }
        });
        // Positions set before the view exists are shown here; later changes need another
        // refreshList call.
        refreshList();

        // Tapping outside the list reports null, meaning dismiss without a choice.
        root_layout.setOnClickListener(clicked -> onRootClick(clicked));
        MethodBeat.o(40313);
    }

    private void onPositionClick(View view, int position, JobList.JobItem item) {
        MethodBeat.i(40321);
        Optional.ofNullable(listener).ifPresent((listener) -> notifyPositionSelected(item, listener));
        MethodBeat.o(40321);
    }

    private static void notifyPositionSelected(JobList.JobItem item, OnPositionSelectedListener listener) {
        MethodBeat.i(40322);
        listener.onSelectedPosition(item);
        MethodBeat.o(40322);
    }

    private void onRootClick(View view) {
        MethodBeat.i(40320);
        if (listener != null) {
            listener.onSelectedPosition(null);
        }
        MethodBeat.o(40320);
    }

    public void refreshList() {
        MethodBeat.i(40314);
        // The adapter is null before onViewCreated, so an early call only toggles the empty state,
        // which itself needs bound views.
        if (positions != null && positions.size() > 0 && adapter != null) {
            adapter.replaceItems(positions);
            adapter.selectPosition(selectedPosition);
            showEmptyState(false);
        } else {
            showEmptyState(true);
        }
        MethodBeat.o(40314);
    }

    public void setTabStyle(TextView tv_in, boolean isSelected) {
        MethodBeat.i(40315);
        tv_in.setTextColor(getActivity().getResources().getColor(isSelected ? R.color.ds : R.color.cz));
        // The icon is only ever added, never removed, so restyling a tab as unselected keeps any
        // earlier icon.
        if (isSelected) {
            Drawable icon_selected = getActivity().getResources().getDrawable(R.mipmap.di);
            icon_selected.setBounds(0, 0, icon_selected.getMinimumWidth(), icon_selected.getMinimumHeight());
            tv_in.setCompoundDrawables(icon_selected, null, null, null);
        }
        MethodBeat.o(40315);
    }

    private void showEmptyState(boolean isEmpty) {
        MethodBeat.i(40316);
        if (tv_empty_view != null && layout_has_data != null) {
            tv_empty_view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            layout_has_data.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        MethodBeat.o(40316);
    }

    @OnClick(R.id.tv_all)
    public void onAllClick() {
        MethodBeat.i(40317);
        if (listener != null) {
            JobList.JobItem jobItem = new JobList.JobItem();
            jobItem.setJobName(getResources().getString(R.string.c_i));
            jobItem.setJobId(-1);
            listener.onSelectedPosition(jobItem);
        }
        MethodBeat.o(40317);
    }

    @OnClick(R.id.tv_i_manage)
    public void onIManagedClick() {
        MethodBeat.i(40318);
        if (listener != null) {
            JobList.JobItem jobItem = new JobList.JobItem();
            jobItem.setJobName(getResources().getString(R.string.cc4));
            jobItem.setJobId(-2);
            listener.onSelectedPosition(jobItem);
        }
        MethodBeat.o(40318);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40319);
        super.onDestroy();
        MethodBeat.o(40319);
    }

    public void setPositions(List<JobList.JobItem> positions) {
        this.positions = positions;
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPositionSelectedListener {
        void onSelectedPosition(JobList.JobItem selected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vc;
    }
}
