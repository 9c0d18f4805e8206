package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSearchStateGridAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down panel listing recruit states in a four-column grid, reporting the picked state or null
 * on outside tap.
 */
public class RecruitSearchStateFragment extends BaseFragment {
    @BindView(R.id.root_layout)
    public LinearLayout root_layout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    private RecruitSearchStateGridAdapter adapter;
    private OnStateSelectedListener listener;
    /**
     * Integer.MIN_VALUE stays when no arguments are present, so no item is flagged as selected.
     */
    private int selectedState = Integer.MIN_VALUE;

    /**
     * Public so the framework can recreate it; build instances through newInstance, which puts the
     * selected state in the arguments.
     */
    @SuppressLint("ValidFragment")
    public RecruitSearchStateFragment() {

    }

    public static RecruitSearchStateFragment newInstance(int selectedState) {
        MethodBeat.i(40300);
        RecruitSearchStateFragment fragment = new RecruitSearchStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedState", selectedState);
        fragment.setArguments(bundle);
        MethodBeat.o(40300);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40301);
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without the key, getInt returns 0, which can match the first state.
            selectedState = arguments.getInt("selectedState");
        }
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        List<StatusItem> states = buildStates(getActivity(), selectedState);
        adapter = new RecruitSearchStateGridAdapter(states, getActivity());
        recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener((position, item) -> onStateClick(position, item));

        root_layout.setOnClickListener(clicked -> onRootClick(clicked));
        MethodBeat.o(40301);
    }

    private void onStateClick(int position, StatusItem state) {
        MethodBeat.i(40305);
        Optional.ofNullable(listener).ifPresent((listener) -> notifyStateSelected(state, listener));
        MethodBeat.o(40305);
    }

    private static void notifyStateSelected(StatusItem state, OnStateSelectedListener listener) {
        MethodBeat.i(40306);
        listener.onSelectedState(state);
        MethodBeat.o(40306);
    }

    private void onRootClick(View view) {
        MethodBeat.i(40303);
        Optional.ofNullable(listener).ifPresent((listener) -> notifyStateCleared(listener));
        MethodBeat.o(40303);
    }

    private static void notifyStateCleared(OnStateSelectedListener listener) {
        MethodBeat.i(40304);
        listener.onSelectedState(null);
        MethodBeat.o(40304);
    }

    /**
     * The status of each item is its index in the string array, so reordering the array changes
     * the codes. The flag compares curState with getCode, which is assumed to mirror the status
     * set just before.
     */
    public static List<StatusItem> buildStates(Context context, int curState) {
        MethodBeat.i(40302);
        String[] states = context.getResources().getStringArray(R.array.bm);
        List<StatusItem> items = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            StatusItem item = new StatusItem();
            item.setName(states[i]);
            item.setStatus(i);
            item.setFlag(curState == item.getCode());
            items.add(item);
        }
        MethodBeat.o(40302);
        return items;
    }

    public void setOnStateSelectedListener(OnStateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnStateSelectedListener {
        void onSelectedState(StatusItem selected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uz;
    }
}
