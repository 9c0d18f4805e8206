package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.concurrent.TimeUnit;

/**
 * @描述 选择需要投递、不需要投递
 */

public class RecruitSelectNeedApplyFragment extends BaseFragment {
    @BindView(R.id.root_layout)
    View root_layout;
    @BindView(R.id.layout_direct_employment_click)
    RelativeLayout layout_direct_employment_click;
    @BindView(R.id.tv_direct_employment)
    TextView tv_direct_employment;
    @BindView(R.id.iv_selected_direct_employment)
    ImageView iv_selected_direct_employment;
    @BindView(R.id.layout_need_apply_click)
    RelativeLayout layout_need_apply_click;
    @BindView(R.id.tv_need_apply)
    TextView tv_need_apply;
    @BindView(R.id.iv_selected_need_apply)
    ImageView iv_selected_need_apply;
    public interface SelectListener {
        /**
         * 选择
         */
        void onSelected(boolean needApply);
    }
    /**
     * Starts false, so "direct hire" is the default selection; newInstance overwrites it before
     * the fragment is shown.
     */
    private boolean needApply = false;
    private SelectListener listener;

    /**
     * 获取实例
     *
     * @return
     */
    public static RecruitSelectNeedApplyFragment newInstance(boolean needApply, SelectListener listener) {
        // The state and listener live only in fields, not in arguments, so a fragment recreated by
        // the system comes back with needApply false and no listener.
        MethodBeat.i(40660);
        RecruitSelectNeedApplyFragment fragment = new RecruitSelectNeedApplyFragment();
        fragment.needApply = needApply;
        fragment.listener = listener;
        MethodBeat.o(40660);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40661);
        super.onActivityCreated(savedInstanceState);
        // Runs before the click streams are wired, so the row styling matches the initial value
        // before any tap can change it.
        updateSelection(needApply);

        // Each view's clicks are throttled to one per 800 ms, so a double tap reports the choice
        // only once.
        RxView.clicks(root_layout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onRootClick);
        RxView.clicks(layout_direct_employment_click).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onDirectEmploymentClick);
        RxView.clicks(layout_need_apply_click).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onNeedApplyClick);
        MethodBeat.o(40661);
    }

    private void onRootClick(Void aVoid) {
        MethodBeat.i(40667);
        // The listener may be null; in that case the tap does nothing and no callback is made.
        Optional.ofNullable(listener).ifPresent(this::notifyRootSelected);
        MethodBeat.o(40667);
    }

    private void notifyRootSelected(SelectListener selectListener) {
        MethodBeat.i(40668);
        // Reports the current choice unchanged, so tapping outside the rows acts as a confirm of
        // whatever is already selected.
        selectListener.onSelected(needApply);
        MethodBeat.o(40668);
    }

    /**
     * 点击直招
     */
    private void onDirectEmploymentClick(Void aVoid) {
        MethodBeat.i(40665);
        // State and views are updated before the listener runs, so the callback always sees
        // needApply already set to false.
        updateSelection(false);
        Optional.ofNullable(listener).ifPresent(this::notifyDirectSelected);
        MethodBeat.o(40665);
    }

    private void notifyDirectSelected(SelectListener selectListener) {
        MethodBeat.i(40666);
        selectListener.onSelected(needApply);
        MethodBeat.o(40666);
    }

    /**
     * 点击需要报名
     */
    private void onNeedApplyClick(Void aVoid) {
        MethodBeat.i(40663);
        // Same order as the direct-hire row: the selection is updated first, so the listener
        // receives true.
        updateSelection(true);
        Optional.ofNullable(listener).ifPresent(this::notifyNeedApplySelected);
        MethodBeat.o(40663);
    }

    private void notifyNeedApplySelected(SelectListener selectListener) {
        MethodBeat.i(40664);
        selectListener.onSelected(needApply);
        MethodBeat.o(40664);
    }

    /**
     * The two rows are mutually exclusive: exactly one shows the theme colour and the check mark,
     * and the other is greyed with its mark gone.
     */
    private void updateSelection(boolean _needApply) {
        MethodBeat.i(40662);
        needApply = _needApply;

        // 直招
        tv_direct_employment.setTextColor(!needApply ? ThemeDrawableUtils.themePrimaryColor(getActivity()) : getActivity().getResources().getColor(R.color.dc));
        iv_selected_direct_employment.setVisibility(!needApply ? View.VISIBLE : View.GONE);

        // 需要报名
        tv_need_apply.setTextColor(needApply ? ThemeDrawableUtils.themePrimaryColor(getActivity()) : getActivity().getResources().getColor(R.color.dc));
        iv_selected_need_apply.setVisibility(needApply ? View.VISIBLE : View.GONE);
        MethodBeat.o(40662);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v1;
    }
}
