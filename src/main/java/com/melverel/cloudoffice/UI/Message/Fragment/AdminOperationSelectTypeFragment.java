/*
 * A drop-down panel for filtering admin operation records by type, with one row per type and a
 * check mark on the chosen row. newInstance puts the starting choice in the arguments under
 * "selected_type" and keeps the listener only in a field. onActivityCreated reads that choice
 * back, draws it, then wires the clicks. Tapping a row stores the type, redraws the marks and
 * reports the type. Tapping the background only reports a reset.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;

/**
 * 管理员操作记录按类型筛选的下拉面板：不限（0）、添加成员（11）、移除成员（14）。
 */
public class AdminOperationSelectTypeFragment extends BaseFragment {

    /**
     * These codes are what onTypeSelected receives and what "selected_type" holds; showSelection
     * compares selectedType with each one, so a code matching none of them leaves every row
     * unchecked.
     */
    public static final int TYPE_UNLIMITED = 0;
    public static final int TYPE_ADD_MEMBER = 11;
    public static final int TYPE_REMOVE_MEMBER = 14;

    public interface TypeFilterListener {
        void onTypeSelected(int type);

        /** 点面板外关闭，筛选不变 */
        void onTypeReset();
    }

    RelativeLayout layout_unlimited;
    ImageView iv_unlimited;
    TextView tv_unlimited;
    RelativeLayout layout_add_member;
    ImageView iv_add_member;
    TextView tv_add_member;
    RelativeLayout layout_remove_member;
    ImageView iv_remove_member;
    TextView tv_remove_member;
    View bgLayout;

    /**
     * Set from the arguments in onActivityCreated and overwritten by each select call.
     */
    private int selectedType;
    private TypeFilterListener listener;

    public static AdminOperationSelectTypeFragment newInstance(int selectedType, TypeFilterListener listener) {
        AdminOperationSelectTypeFragment fragment = new AdminOperationSelectTypeFragment();
        Bundle args = new Bundle();
        args.putInt("selected_type", selectedType);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing Bundle or a missing key both give TYPE_UNLIMITED, so a fragment built without
        // newInstance starts on the 0 row.
        selectedType = getArguments() == null ? TYPE_UNLIMITED : getArguments().getInt("selected_type", TYPE_UNLIMITED);
        // Drawn before the listeners are attached, so the first state shown comes from the
        // arguments, not from a click.
        showSelection();
        layout_unlimited.setOnClickListener(v -> select(TYPE_UNLIMITED));
        layout_add_member.setOnClickListener(v -> select(TYPE_ADD_MEMBER));
        layout_remove_member.setOnClickListener(v -> select(TYPE_REMOVE_MEMBER));
        // Leaves selectedType and the marks as they are; only the listener hears of it, and only
        // if one was set.
        bgLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTypeReset();
            }
        });
    }

    /**
     * Order is state, redraw, then notify, so the listener sees the panel already updated; picking
     * the row that is already chosen still notifies.
     */
    private void select(int type) {
        selectedType = type;
        showSelection();
        if (listener != null) {
            listener.onTypeSelected(type);
        }
    }

    /** 只有选中的一项显示勾并高亮 */
    private void showSelection() {
        // INVISIBLE, not GONE, keeps each hidden mark's space in the layout.
        iv_unlimited.setVisibility(selectedType == TYPE_UNLIMITED ? View.VISIBLE : View.INVISIBLE);
        iv_add_member.setVisibility(selectedType == TYPE_ADD_MEMBER ? View.VISIBLE : View.INVISIBLE);
        iv_remove_member.setVisibility(selectedType == TYPE_REMOVE_MEMBER ? View.VISIBLE : View.INVISIBLE);
        tv_unlimited.setSelected(selectedType == TYPE_UNLIMITED);
        tv_add_member.setSelected(selectedType == TYPE_ADD_MEMBER);
        tv_remove_member.setSelected(selectedType == TYPE_REMOVE_MEMBER);
    }
}
