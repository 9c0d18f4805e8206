package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Bottom sheet of sort choices: one of three sort keys plus ascending or descending. Picks are
 * held locally and only reported through SortCallback when the confirm view is clicked.
 */
public class FileFilterSortFragment extends BaseFragment {

    @BindView(R.id.fake_bg) View fakeBg;
    /**
     * The three arrays share one index order: 0 name, 1 time, 2 size, 3 ascending, 4 descending.
     * updateSortChecks and checkSortRadio rely on that order.
     */
    @BindViews({R.id.rl_name, R.id.rl_time, R.id.rl_size, R.id.rl_asc, R.id.rl_desc}) View[] rlSort;
    @BindViews({R.id.rb_name, R.id.rb_time, R.id.rb_size, R.id.rb_asc, R.id.rb_desc}) ThemeCheckView[] rbSort;
    @BindViews({R.id.tv_name, R.id.tv_time, R.id.tv_size, R.id.tv_asc, R.id.tv_desc}) TextView[] tvSort;

    private String sortKey = "";
    /**
     * 1 means ascending and 0 means descending; any other value leaves both order checks cleared.
     */
    private int sortAsc = 0;
    private SortCallback sortCallback;

    public static FileFilterSortFragment newInstance(String sort, int asc) {
        MethodBeat.i(49707);
        FileFilterSortFragment filter = new FileFilterSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sort", sort);
        bundle.putInt("asc", asc);
        filter.setArguments(bundle);
        MethodBeat.o(49707);
        return filter;
    }

    public void setCallback(SortCallback callback) {
        this.sortCallback = callback;
    }

    @OnClick({R.id.rl_desc, R.id.rl_asc, R.id.rl_name, R.id.rl_time, R.id.rl_size})
    void onActionSelectClick(View v) {
        MethodBeat.i(49708);
        // With no callback attached, clicks change neither the checks nor the stored key and
        // order.
        if (sortCallback == null) {
            MethodBeat.o(49708);
            return;
        }
        updateSortChecks(v);
        int id = v.getId();
        // A key row changes only sortKey and an order row changes only sortAsc, so the two choices
        // are made independently.
        switch (id) {
            case R.id.rl_name:
                sortKey = "file_name";
                break;
            case R.id.rl_time:
                sortKey = "user_ptime";
                break;
            case R.id.rl_size:
                sortKey = "file_size";
                break;
            case R.id.rl_asc:
                sortAsc = 1;
                break;
            case R.id.rl_desc:
                sortAsc = 0;
                break;
        }
        MethodBeat.o(49708);
    }


    @OnClick({R.id.fake_bg, R.id.file_action_cancel})
    void onActionClick(View v) {
        MethodBeat.i(49709);
        if (sortCallback == null) {
            MethodBeat.o(49709);
            return;
        }

        // Tapping the background dismisses without reporting any picks. The file_action_cancel
        // view hides the background and then reports the current key and order.
        switch (v.getId()) {
            case R.id.fake_bg:
                sortCallback.onDismiss();
                break;
            case R.id.file_action_cancel:
                if (fakeBg != null) {
                    fakeBg.setVisibility(View.GONE);
                }
                sortCallback.onSortChanged(sortKey, sortAsc);
                break;
        }
        MethodBeat.o(49709);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nn;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle Bundle) {
        MethodBeat.i(49710);
        super.onActivityCreated(Bundle);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // An absent "sort" argument makes sortKey null; checkSortRadio treats that the same as
            // empty and leaves every key unchecked.
            sortKey = bundle.getString("sort");
            sortAsc = bundle.getInt("asc");
        }
        checkSortRadio(sortKey, sortAsc);
        // The dimmed background is shown 180 ms later, and showFakeBg checks for null because the
        // views may already be unbound by then.
        fakeBg.postDelayed(this::showFakeBg, 180L);
        MethodBeat.o(49710);
    }

    private void showFakeBg() {
        MethodBeat.i(49714);
        if(fakeBg!=null) {
            fakeBg.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(49714);
    }

    /**
     * @param sort
     * @param asc  设置选中状态
     */
    private void checkSortRadio(String sort, int asc) {
        MethodBeat.i(49711);
        if (!TextUtils.isEmpty(sort)) {
            if ("file_name".equals(sort)) {
                rbSort[0].setChecked(true);
            }
            if ("user_ptime".equals(sort)) {
                rbSort[1].setChecked(true);
            }
            if ("file_size".equals(sort)) {
                rbSort[2].setChecked(true);
            }
        }
        // Order is checked even when the key is empty, so a default of 0 always marks descending.
        if (1 == asc) {
            rbSort[3].setChecked(true);
        }
        if (0 == asc) {
            rbSort[4].setChecked(true);
        }
        MethodBeat.o(49711);
    }

    private void updateSortChecks(View v) {
        MethodBeat.i(49712);
        int flag = 0;
        // The index of the clicked row selects its group: rows 0 to 2 are keys and rows 3 to 4 are
        // order. A view that is not in rlSort falls back to index 0, the name key.
        for (int i = 0; i < rlSort.length; i++) {
            if (rlSort[i] == v) {
                flag = i;
            }
        }
        // Each group acts as its own radio set, so clearing checks in one group never touches the
        // other.
        if (flag < 3) {
            for (int i = 0; i < 3; i++) {
                if (i == flag) {
                    rbSort[flag].setChecked(true);
                } else {
                    rbSort[i].setChecked(false);
                }
            }
        } else {
            for (int i = 3; i < rbSort.length; i++) {
                if (i == flag) {
                    rbSort[flag].setChecked(true);
                } else {
                    rbSort[i].setChecked(false);
                }
            }
        }
        MethodBeat.o(49712);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49713);
        super.onDestroy();
        MethodBeat.o(49713);
    }

    public interface SortCallback {
        void onSortChanged(String sort, int asc);

        void onDismiss();
    }
}
