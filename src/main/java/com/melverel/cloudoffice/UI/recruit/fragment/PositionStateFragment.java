package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.PositionGridAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.RecruitFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择招聘进度
 *
 */

public class PositionStateFragment extends BaseFragment {
    private StateSelectListener listener;
    /**
     * Default that matches none of the limits set below, so nothing is preselected when no
     * argument is given.
     */
    private int selectedState = 999;

    public interface StateSelectListener {
        void onSelectedState(RecruitFilter status);
    }

    @BindView(R.id.root_layout)
    public LinearLayout root_layout;

    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;

    private PositionGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.amr;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40010);
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0, which matches the third item.
            selectedState = bundle.getInt("selectedState");
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // Three columns; the item at index i of the string array gets limit -1, 1 or 0 for i equal
        // to 0, 1 or 2, and later items keep the default limit.
        String[] arrays = getContext().getResources().getStringArray(R.array.b1);
        List<RecruitFilter> datas = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            RecruitFilter status = new RecruitFilter();
            status.setKeyword(arrays[i]);
            switch (i) {
                case 0:
                    status.setLimit(-1);
                    break;
                case 1:
                    status.setLimit(1);
                    break;
                case 2:
                    status.setLimit(0);
                    break;
                default:
                    break;
            }
            // Only the item whose limit equals the passed state is marked enabled.
            status.setEnabled(selectedState == status.getLimit());
            datas.add(status);
        }
        adapter = new PositionGridAdapter(datas, getActivity());
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemSelected);
        root_layout.setOnClickListener(this::onRootClick);

        MethodBeat.o(40010);
    }

    private void onItemSelected(int position, RecruitFilter item) {
        MethodBeat.i(40014);
        if (listener != null) {
            listener.onSelectedState(item);
        }
        MethodBeat.o(40014);
    }

    /**
     * Tapping outside the grid reports null, meaning no state was chosen.
     */
    private void onRootClick(View v) {
        MethodBeat.i(40013);
        if (listener != null) {
            listener.onSelectedState(null);
        }
        MethodBeat.o(40013);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(40011);
        super.onDestroyView();
        MethodBeat.o(40011);
    }

    public static PositionStateFragment newInstance(int selectedState) {
        MethodBeat.i(40012);
        PositionStateFragment fragment = new PositionStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedState", selectedState);
        fragment.setArguments(bundle);
        MethodBeat.o(40012);
        return fragment;
    }

    public void setOnSelectedListener(StateSelectListener listener) {
        this.listener = listener;
    }




}
