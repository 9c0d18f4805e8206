package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.ResumePositionSelectedAdapter2;
import com.melverel.cloudoffice.UI.circle.event.ItemPositionEvent;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows resume options of one type; type 5 allows several selections confirmed from the menu, and
 * any other type returns the first tapped option at once.
 */
public class ChooseOtherOptionsFragment extends BaseFragment implements ResumePositionSelectedAdapter2.OnPositionSelectedListener {

    @BindView(R.id.list_common)
    ListViewExtensionFooter mList;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    private ResumePositionSelectedAdapter2 adapter;
    private ArrayList<ResumeOptions.Option> dataSource;
    private int initType;
    MenuItem confirmItem;

    public static ChooseOtherOptionsFragment newInstance(ArrayList<ResumeOptions.Option> source, int type) {
        MethodBeat.i(86821);

        ChooseOtherOptionsFragment fragment = new ChooseOtherOptionsFragment();
        Bundle data = new Bundle();
        data.putSerializable("data_source", source);
        data.putInt("init_type", type);
        fragment.setArguments(data);

        MethodBeat.o(86821);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.s9;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86822);
        super.onActivityCreated(savedInstanceState);

        // Restores from saved state when present, otherwise from the arguments given to
        // newInstance.
        readState(savedInstanceState);

        // type 5 allows multiple selection confirmed through the menu
        if (initType == 5) {
            setHasOptionsMenu(true);
        }


        MethodBeat.o(86822);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(86823);
        // Menu.FIRST is both the item id and its order; onOptionsItemSelected matches on this id.
        confirmItem = menu.add(1, Menu.FIRST, Menu.FIRST, getActivity().getString(R.string.c0_));

        MenuItemCompat.setShowAsAction(confirmItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        updateConfirmEnabled();

        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(86823);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(86824);

        if (item.getItemId() == Menu.FIRST) {

            List<ResumeOptions.Option> options = new ArrayList<ResumeOptions.Option>();
            for (ResumeOptions.Option o : adapter.getItems()) {
                if (o.getSelected())
                    options.add(o);
            }
            // Only selected options are posted, together with the type so the receiver can tell
            // lists apart.
            ItemPositionEvent.postItems(options, initType);
            // Avoids calling finish a second time if the activity is already closing.
            if (getActivity().isFinishing()) {
                MethodBeat.o(86824);
                return true;
            }
            getActivity().finish();
        }

        boolean handled = super.onOptionsItemSelected(item);
        MethodBeat.o(86824);
        return handled;
    }

    public void readState(Bundle savedState) {
        MethodBeat.i(86825);
        if (savedState == null || !savedState.containsKey("data_source")) {
            dataSource = (ArrayList<ResumeOptions.Option>) getArguments().getSerializable("data_source");
            initType = getArguments().getInt("init_type");
        } else {
            dataSource = (ArrayList<ResumeOptions.Option>) savedState.getSerializable("data_source");
            initType = savedState.getInt("init_type");
        }


        // The adapter is kept across calls, but its items are cleared and refilled below so they
        // match dataSource.
        if (adapter == null)
            adapter = new ResumePositionSelectedAdapter2(getContext(), initType);

        adapter.setOnPositionSelectedListener(this);
        mList.setAdapter(adapter);
        mList.setState(ListViewExtensionFooter.FooterState.HIDE);
        // A missing list is treated as empty, so the empty view shows rather than failing.
        if (dataSource == null)
            dataSource = new ArrayList<ResumeOptions.Option>();

        adapter.clearItems();
        adapter.addAll(dataSource);
        setTitleForType(initType);


        if (dataSource.size() > 0) {
            mList.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        } else {
            mList.setVisibility(View.GONE);
            empty_view.setText(getActivity().getString(R.string.ab7));
            empty_view.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(86825);
    }

    public void setTitleForType(int type) {
        MethodBeat.i(86826);
        // Types outside 1 to 5 keep the current title.
        switch (type) {
            case 1:
                getActivity().setTitle(R.string.b7i);
                break;
            case 2:
                getActivity().setTitle(R.string.b7g);
                break;
            case 3:
                getActivity().setTitle(R.string.b7d);
                break;
            case 4:
                getActivity().setTitle(R.string.b7j);
                break;
            case 5:
                getActivity().setTitle(R.string.dg7);
                break;
        }
        MethodBeat.o(86826);
    }

    /**
     * 根据是否有选中项更新确定按钮的可用状态
     */
    public void updateConfirmEnabled() {
        MethodBeat.i(86827);
        if (adapter == null) {
            MethodBeat.o(86827);
            return;
        }
        List<ResumeOptions.Option> options = adapter.getItems();
        // Disabled first, then enabled if any option is selected; an empty list leaves it
        // disabled.
        confirmItem.setEnabled(false);
        for (ResumeOptions.Option o : options) {
            if (o.getSelected()) {
                confirmItem.setEnabled(true);
            }
        }
        MethodBeat.o(86827);
    }

    @Override
    public void onPositionSelected(ResumeOptions.Option selected) {
        MethodBeat.i(86828);
        if (initType != 5) {
            ItemPositionEvent.postItem(selected, initType);
            if (getActivity().isFinishing()) {
                MethodBeat.o(86828);
                return;
            }
            getActivity().finish();
        } else {

            // The menu item exists only after onCreateOptionsMenu, so selection before that only
            // changes the adapter.
            if (confirmItem != null) {
                updateConfirmEnabled();
            }
        }
        MethodBeat.o(86828);
    }
}
