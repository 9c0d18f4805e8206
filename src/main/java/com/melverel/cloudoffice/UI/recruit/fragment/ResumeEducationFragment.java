package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.ResumeEducationGridAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of education levels; picking one reports it, and tapping the background reports null.
 */
public class ResumeEducationFragment extends BaseFragment {
    private ResumeEducationGridAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    /**
     * Holds the preselected sort order read from the arguments; it stays 0 when no arguments are
     * present.
     */
    private int selectedState;
    private OnStateSelectedListener listener;

    public interface OnStateSelectedListener {
        void onSelectedState(SortOption sortOption);
    }

    public static ResumeEducationFragment newInstance(int selectedState) {
        MethodBeat.i(41079);
        ResumeEducationFragment fragment = new ResumeEducationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedState", selectedState);
        fragment.setArguments(bundle);
        MethodBeat.o(41079);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(41080);
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.selectedState = args.getInt("selectedState");
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        // The four columns fill row by row.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        String[] strArr = getContext().getResources().getStringArray(R.array.b9);
        List<SortOption> options = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {
            SortOption option = new SortOption();
            option.setName(strArr[i]);
            // Sort order equals the array index for the first eight entries; any entry beyond
            // index 7 keeps the SortOption default order. For example, the third name gets order
            // 2.
            switch (i) {
                case 0:
                    option.setSortOrder(0);
                    break;
                case 1:
                    option.setSortOrder(1);
                    break;
                case 2:
                    option.setSortOrder(2);
                    break;
                case 3:
                    option.setSortOrder(3);
                    break;
                case 4:
                    option.setSortOrder(4);
                    break;
                case 5:
                    option.setSortOrder(5);
                    break;
                case 6:
                    option.setSortOrder(6);
                    break;
                case 7:
                    option.setSortOrder(7);
                    break;
            }
            // Only the option whose order equals the preselected state is flagged as chosen.
            option.setFlag(this.selectedState == option.getSortOrder());
            options.add(option);
        }
        this.adapter = new ResumeEducationGridAdapter(options, getActivity());
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((position, option) -> onGridItemClicked(position, option));
        this.root_layout.setOnClickListener(v -> onRootClicked(v));
        MethodBeat.o(41080);
    }

    private void onGridItemClicked(int position, SortOption educationState) {
        MethodBeat.i(41082);
        if (this.listener != null) {
            this.listener.onSelectedState(educationState);
        }
        MethodBeat.o(41082);
    }

    /**
     * A null selection tells the listener the panel was dismissed without a choice.
     */
    private void onRootClicked(View view) {
        MethodBeat.i(41081);
        if (this.listener != null) {
            this.listener.onSelectedState(null);
        }
        MethodBeat.o(41081);
    }

    public void setOnStateSelectedListener(OnStateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v9;
    }
}
