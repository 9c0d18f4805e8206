package com.melverel.cloudoffice.UI.recruit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.ResumeExpreiceGridAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FilterOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid panel of work-experience options. It reports the chosen option to the host's listener, or
 * null when the empty area around the grid is tapped.
 */
public class ResumeExpericeFragment extends BaseFragment {
    private SelectedStateListener listener;

    public interface SelectedStateListener {
        void onSelectedState(FilterOption option);
    }

    /**
     * The listener is kept only in a field, not in the arguments, so a fragment recreated by the
     * system has none until one is set again. Until then the null checks below make taps do
     * nothing.
     */
    public void setOnSelectedStateListener(SelectedStateListener listener) {
        this.listener = listener;
    }

    /**
     * The selected sort order goes into the arguments so it survives recreation. A value matching
     * no option's sort order leaves every item unflagged.
     */
    public static ResumeExpericeFragment newInstance(int selectedState) {
        com.tencent.matrix.trace.core.MethodBeat.i(38118);
        ResumeExpericeFragment fragment = new ResumeExpericeFragment();
        Bundle args = new Bundle();
        args.putInt("selectedState", selectedState);
        fragment.setArguments(args);
        com.tencent.matrix.trace.core.MethodBeat.o(38118);
        return fragment;
    }


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.root_layout)
    public LinearLayout root_layout;

    private ResumeExpreiceGridAdapter adapter;
    private int selectedState;

    @Override
    public int getLayoutId() {
        return R.layout.v9;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        com.tencent.matrix.trace.core.MethodBeat.i(38119);
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            selectedState = args.getInt("selectedState");
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);

        String[] fillOption = getContext().getResources().getStringArray(R.array.bc);
        List<FilterOption> stateList = new ArrayList<>();
        // Each option's sort order is its index in the string array, 0 through 5. Entries past
        // index 5 keep whatever sort order a new FilterOption starts with.
        for (int i = 0; i < fillOption.length; i++) {
            FilterOption state = new FilterOption();
            state.setName(fillOption[i]);
            switch (i) {
                case 0:
                    state.setSortOrder(0);
                    break;
                case 1:
                    state.setSortOrder(1);
                    break;
                case 2:
                    state.setSortOrder(2);
                    break;
                case 3:
                    state.setSortOrder(3);
                    break;
                case 4:
                    state.setSortOrder(4);
                    break;
                case 5:
                    state.setSortOrder(5);
                    break;
            }
            // Every option whose sort order equals the passed state is shown as selected.
            state.setFlag(selectedState == state.getSortOrder());
            stateList.add(state);
        }

        adapter = new ResumeExpreiceGridAdapter(stateList, getActivity());
        recycler_view.setAdapter(adapter);

        // position is not used, because the option object already carries its sort order.
        adapter.setOnItemClickListener((position, model) -> onItemSelected(position, model));
        root_layout.setOnClickListener(view1 -> onRootClick(view1));
        com.tencent.matrix.trace.core.MethodBeat.o(38119);
    }

    /**
     * 选择到指定状态
     */
    private void onItemSelected(int position, FilterOption item) {
        com.tencent.matrix.trace.core.MethodBeat.i(38121);
        if (listener != null) {
            listener.onSelectedState(item);
        }
        com.tencent.matrix.trace.core.MethodBeat.o(38121);
    }

    /**
     * 空白处点击关闭
     */
    private void onRootClick(View view) {
        com.tencent.matrix.trace.core.MethodBeat.i(38120);
        // Null tells the host the panel was dismissed without a choice.
        if (listener != null) {
            listener.onSelectedState(null);
        }
        com.tencent.matrix.trace.core.MethodBeat.o(38120);
    }
}
