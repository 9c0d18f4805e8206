package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.v2.CombineChoiceAdapter;
import com.melverel.cloudoffice.UI.File.callback.RenameRuleSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能
 * <p>
 * 弹出框，显示规则集合，用于选择
 */
public class CombineChoiceFragment extends DialogFragment implements CombineChoiceAdapter.CombineChoiceListener {

    @BindView(R.id.rv_content)
    RecyclerView recyclerList;

    @BindView(R.id.tv_date_show)
    TextView tv_date_show;

    private int mode = 0;
    private boolean cancelOnTouchOutside = true;
    private int dateTextRes = 0;
    private List<RenameRuleSet> items = new ArrayList<>();

    private OnChoiceListener listener;
    private boolean chosen;
    private RenameRuleSet selectedItem;
    private CombineChoiceAdapter adapter;

    public CombineChoiceFragment() {
        MethodBeat.i(49561);
        MethodBeat.o(49561);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(49562);
        // Inflated without attaching; the dialog window becomes the parent, so the inflater must
        // not add the view to container.
        View view = inflater.inflate(R.layout.af2, container, false);
        ButterKnife.bind(this, view);
        // The window is set up before content because requestFeature must run before the dialog's
        // content is shown, or the platform throws.
        setupWindow();
        setupContent();
        onViewsReady();

        MethodBeat.o(49562);
        return view;
    }

    private void setupContent() {
        MethodBeat.i(49563);
        // Zero means no resource was given; the layout's own text is kept.
        if (dateTextRes != 0) {
            tv_date_show.setText(dateTextRes);
        }

        setupRecyclerView();
        // Reads the flag here, so setCancelOnTouchOutside only takes effect when called before the
        // view is created.
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        MethodBeat.o(49563);
    }

    private void setupRecyclerView() {
        MethodBeat.i(49564);
        // With no selected item an empty id is passed, so the adapter starts with nothing marked
        // as selected.
        adapter = new CombineChoiceAdapter(getContext(), items, selectedItem != null ? selectedItem.getRId() : "");
        adapter.setListener(this);
        recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerList.setAdapter(adapter);
        MethodBeat.o(49564);
    }

    @OnClick({R.id.tv_sex_cancle})
    public void onChoice(View view) {

        MethodBeat.i(49565);
        switch (view.getId()) {
            case R.id.tv_sex_cancle:
                dismiss();
                break;
        }
        MethodBeat.o(49565);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49566);
        super.onDestroy();
        MethodBeat.o(49566);
    }

    /**
     * 设置弹出框的信息
     */
    private void setupWindow() {
        MethodBeat.i(49567);
        // Assumes the dialog already exists, which holds once onCreateView runs for a shown
        // DialogFragment.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view = window.getDecorView();
        // The visible frame is measured into rect, but only width and height are applied below.
        view.getWindowVisibleDisplayFrame(rect);

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A transparent background lets the layout's own shape show at the bottom edge instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(49567);
    }

    /**
     * 是否可以取消对话，默认是true
     *
     * @param cancelable true or false
     * @return this for chain.
     */
    @SuppressWarnings("SameParameterValue")
    public CombineChoiceFragment setDialogCancelable(boolean cancelable) {
        MethodBeat.i(49568);
        setCancelable(cancelable);
        MethodBeat.o(49568);
        return this;
    }

    /**
     * 点击区域其他区域是否可以取消对话，默认是true
     *
     * @param cancelOnTouchOutside true or false
     * @return this for chain.
     */
    public CombineChoiceFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    /**
     * 默认显示Title的字符资源ID，默认为0
     *
     * @param dateTextRes 默认为0
     * @return this for chain.
     */
    public CombineChoiceFragment setDateTextRes(@NonNull int dateTextRes) {
        this.dateTextRes = dateTextRes;
        return this;
    }

    /**
     * The list is kept by reference, not copied; changes made by the caller before the view is
     * created show up in the adapter.
     */
    public CombineChoiceFragment setItems(List<RenameRuleSet> list) {
        items = list;
        return this;
    }

    /**
     * Empty hook run after window and list are set up, for subclasses to extend.
     */
    public void onViewsReady() {
    }

    @Override
    public void onClick(RenameRuleSet ruleSet) {
        MethodBeat.i(49569);
        // The chosen flag makes onSelect fire at most once per instance, even if several taps
        // arrive before the dismiss completes.
        if (listener != null && !chosen) {
            listener.onSelect(ruleSet);
        }
        chosen = true;
        dismiss();
        MethodBeat.o(49569);
    }

    @Override
    public void onCombine(RenameRuleSet ruleSet) {
        MethodBeat.i(49570);
        // Unlike onClick this is not guarded by chosen, so onConfirm can fire more than once and
        // after an onSelect.
        if (listener != null) {
            listener.onConfirm(ruleSet);
        }
        dismiss();
        MethodBeat.o(49570);
    }

    public interface OnChoiceListener {
        /**
         * @param ruleSet 选择的某一项
         */
        void onSelect(RenameRuleSet ruleSet);

        void onConfirm(RenameRuleSet rule);
    }

    /**
     * 选择器
     *
     * @param listener 监听器
     * @return this for chain.
     */
    public CombineChoiceFragment setChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only its rule id is handed to the adapter, and only when the list is built.
     */
    public CombineChoiceFragment setSelectedItem(RenameRuleSet selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }
}
