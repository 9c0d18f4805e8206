package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of TaskCategoryLayoutFragment onto its fields. The super call binds the
 * inherited fields first.
 */
public class TaskCategoryLayoutFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskCategoryLayoutFragment target;
    private View tvLabelView;

    @UiThread
    public TaskCategoryLayoutFragment_ViewBinding(final TaskCategoryLayoutFragment target, View source) {
        super(target, source);
        MethodBeat.i(81578);
        this.target = target;
        target.category_time = Utils.findRequiredViewAsType(source, R.id.category_time, "field 'category_time'", TextView.class);
        target.category_time_layout = Utils.findRequiredViewAsType(source, R.id.category_time_layout, "field 'category_time_layout'", LinearLayout.class);
        target.category_choose_layout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'category_choose_layout'", LinearLayout.class);
        target.stub_layout = Utils.findRequiredViewAsType(source, R.id.stub_layout, "field 'stub_layout'", LinearLayout.class);
        target.mMemberChooseTv = Utils.findRequiredViewAsType(source, R.id.category_choose, "field 'mMemberChooseTv'", TextView.class);
        // tv_label is fetched as a plain View first so the same instance can be cast into tvLabel
        // and also kept in tvLabelView. unbind needs that reference to detach the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onClickTopic'");
        target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
        tvLabelView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so onClickTopic does not run
        // several times for one quick burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                MethodBeat.i(82385);
                target.onClickTopic();
                MethodBeat.o(82385);
            }
        });
        target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", FrameLayout.class);
        target.type_choose_layout = Utils.findRequiredViewAsType(source, R.id.type_choose_layout, "field 'type_choose_layout'", LinearLayout.class);
        target.type_choose = Utils.findRequiredViewAsType(source, R.id.type_choose, "field 'type_choose'", TextView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
        target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        MethodBeat.o(81578);
    }

    /**
     * A second call throws IllegalStateException. MethodBeat.o still runs before the throw, so
     * every MethodBeat.i has a matching exit.
     */
    public void unbind() {
        MethodBeat.i(81579);
        TaskCategoryLayoutFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(81579);
            throw illegalStateException;
        }
        this.target = null;
        target.category_time = null;
        target.category_time_layout = null;
        target.category_choose_layout = null;
        target.stub_layout = null;
        target.mMemberChooseTv = null;
        target.tvLabel = null;
        target.category_layout = null;
        target.type_choose_layout = null;
        target.type_choose = null;
        target.iv_time = null;
        target.iv_choose = null;
        target.iv_type = null;
        // The listener is detached before the reference is dropped. Otherwise the view would keep
        // the anonymous listener, which holds target.
        this.tvLabelView.setOnClickListener((View.OnClickListener) null);
        this.tvLabelView = null;
        // The base bindings are cleared only after this class's own fields.
        super.unbind();
        MethodBeat.o(81579);
    }
}
