package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * TaskCategoryFragmentV2 ViewBinding
 *
 * 绑定 TaskCategoryFragmentV2 中的 View 组件。
 */
public class TaskCategoryFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * 目标 Fragment
     */
    private TaskCategoryFragmentV2 target;

    /**
     * 构造函数，绑定 View 组件
     *
     * @param target Fragment 实例
     * @param source 根视图
     */
    @UiThread
    public TaskCategoryFragmentV2_ViewBinding(TaskCategoryFragmentV2 target, View source) {
        // Each view is required, so a layout missing any of these ids fails here instead of
        // producing a null field later.
        super(target, source);
        MethodBeat.i(82055);
        this.target = target;

        target.layout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", LinearLayout.class);
        target.layout_type = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
        target.layout_priority = Utils.findRequiredViewAsType(source, R.id.layout_priority, "field 'layout_priority'", LinearLayout.class);
        target.layout_state = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
        target.recycler_view_type = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recycler_view_type'", RecyclerView.class);
        target.recycler_view_priority = Utils.findRequiredViewAsType(source, R.id.recycler_view_priority, "field 'recycler_view_priority'", RecyclerView.class);
        target.recycler_view_state = Utils.findRequiredViewAsType(source, R.id.recycler_view_state, "field 'recycler_view_state'", RecyclerView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        MethodBeat.o(82055);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82056);
        TaskCategoryFragmentV2 target = this.target;
        // A second unbind is an error, because target is cleared after the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82056);
            throw illegalStateException;
        }
        this.target = null;

        // The view references are dropped so the fragment does not hold the destroyed view
        // hierarchy.
        target.layout_bg = null;
        target.layout_type = null;
        target.layout_priority = null;
        target.layout_state = null;
        target.recycler_view_type = null;
        target.recycler_view_priority = null;
        target.recycler_view_state = null;
        target.tv_reset = null;
        target.tv_ok = null;

        // The superclass binding is released last, after this class's own fields are cleared.
        super.unbind();
        MethodBeat.o(82056);
    }
}
