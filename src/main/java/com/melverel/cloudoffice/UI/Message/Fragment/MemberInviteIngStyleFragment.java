package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.MemberInviteIngStyleAdapter;
import com.melverel.cloudoffice.UI.Message.model.SettingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker for the invite style, shown as three options in a grid. It reports its result through
 * three optional listeners, and any one of them may be left unset.
 */
public class MemberInviteIngStyleFragment extends BaseFragment {

    private SelectedStateListener selectedStateListener;
    private ResultListener resultListener;
    private ResetListener resetListener;
    /**
     * Holds the chosen option's max count (1, 6 or 3) and becomes 999 on confirm after a reset.
     */
    private int selectedState;
    private boolean changed;
    private SettingItem styleItem;
    private MemberInviteIngStyleAdapter adapter;


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.root_layout)
    public LinearLayout root_layout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60387);
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedState = bundle.getInt("selectedState");
        }
        // Three columns, so the three style options fit on a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        String[] items = getContext().getResources().getStringArray(R.array.at);
        List<SettingItem> settingItems = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            styleItem = new SettingItem();
            styleItem.setSettingName(items[i]);
            // Each option is identified by its max count: index 0 is 1, index 1 is 6, index 2 is
            // 3. Any extra entries in the array keep the default count of SettingItem.
            switch (i) {
                case 0:
                    styleItem.setMaxCount(1);
                    break;
                case 1:
                    styleItem.setMaxCount(6);
                    break;
                case 2:
                    styleItem.setMaxCount(3);
                    break;
            }
            // An option starts enabled only when its count equals the state passed in, so a state
            // of 5 enables none of them.
            styleItem.setEnabled(selectedState == styleItem.getMaxCount());
            settingItems.add(styleItem);
        }
        adapter = new MemberInviteIngStyleAdapter(settingItems, getActivity());
        recycler_view.setAdapter(adapter);
        adapter.setOnItemSelectListener(new MemberInviteIngStyleAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, SettingItem settingItem) {
                MethodBeat.i(60864);
                // Picking an option cancels an earlier reset, so confirm then reports this
                // option's count and not 999.
                changed = false;
                selectedState = settingItem.getMaxCount();
                MethodBeat.o(60864);
            }
        });

        tvOk.setOnClickListener(v -> onConfirmClick(v));
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(60369);
                if (resetListener != null) {
                    // The state before the reset is passed on, so the listener can tell what was
                    // cleared.
                    resetListener.onReset(selectedState);
                }
                Stream.of(settingItems).forEach(this::clearSelected);
                adapter.notifyDataSetChanged();
                // Marks the picker as reset. A confirm with no selection in between then reports
                // 999 in place of a count.
                changed = true;
                MethodBeat.o(60369);
            }

            private void clearSelected(SettingItem settingItem) {
                MethodBeat.i(60370);
                settingItem.setEnabled(false);
                MethodBeat.o(60370);
            }
        });
        root_layout.setOnClickListener(v -> onResetClick(v));
        MethodBeat.o(60387);
    }

    private void onConfirmClick(View v) {
        MethodBeat.i(60390);
        if (changed) {
            // For example, reset and then OK gives onResult(999), but reset, pick the second
            // option and then OK gives onResult(6).
            selectedState = 999;
        }
        if (selectedStateListener != null) {
            selectedStateListener.onSelectedState(adapter.getSelectedItem());
        }
        if (resultListener != null) {
            resultListener.onResult(selectedState);
        }
        MethodBeat.o(60390);
    }

    private void onResetClick(View v) {
        MethodBeat.i(60389);
        // A tap on the root layout reports a null selection and does not change selectedState.
        if (selectedStateListener != null) {
            selectedStateListener.onSelectedState(null);
        }
        MethodBeat.o(60389);
    }

    /**
     * selectState should be one of the max counts (1, 6 or 3), or the option that matches none of
     * them stays preselected.
     */
    public static MemberInviteIngStyleFragment newInstance(int selectState) {
        MethodBeat.i(60388);
        MemberInviteIngStyleFragment fragment = new MemberInviteIngStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedState", selectState);
        fragment.setArguments(bundle);
        MethodBeat.o(60388);
        return fragment;
    }

    public void setSelectedStateListener(SelectedStateListener selectedStateListener) {
        this.selectedStateListener = selectedStateListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.akr;
    }


    public interface SelectedStateListener {
        void onSelectedState(SettingItem selectedState);
    }

    public interface ResultListener {
        void onResult(int selectedState);
    }

    public interface ResetListener {
        void onReset(int lastSelectedState);
    }
}
