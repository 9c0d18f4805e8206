package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the task main screen's views into TaskMainFragment and routes every clickable one to the
 * single target.onClick, which must tell the sources apart by view id.
 */
public class TaskMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskMainFragment target;
    /**
     * The view is kept here so unbind can detach its click listener after the fragment's fields
     * are cleared.
     */
    private View filterIconView; // view.findViewById(R.id.iv_filter) on binding or null
    private View todoView; // view.findViewById(R.id.tv_todo) on binding or null
    private View doneView; // view.findViewById(R.id.tv_done) on binding or null
    private View postView; // view.findViewById(R.id.tv_post) on binding or null
    private View favoriteView; // view.findViewById(R.id.iv_favorite) on binding or null
    private View scanView; // view.findViewById(R.id.iv_scan) on binding or null
    private View searchView; // view.findViewById(R.id.iv_search) on binding or null

    @UiThread
    public TaskMainFragment_ViewBinding(TaskMainFragment target, View source) {
        super(target, source);
        MethodBeat.i(82264);

        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.task_list_fragment, "field 'viewPager'", ViewPager.class);
        target.mFilterViewBtn = Utils.findRequiredView(source, R.id.layout_filter_btn, "field 'mFilterViewBtn'");
        // findRequiredView throws if the id is missing from the layout, so renaming or removing
        // iv_filter fails at bind time, not on first click.
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mFilterIcon' and method 'onClick'");
        target.mFilterIcon = Utils.castView(view, R.id.iv_filter, "field 'mFilterIcon'", ImageView.class);
        filterIconView = view;
        // The debouncing listener drops clicks that arrive too soon after one already handled, so
        // double taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81537);

                target.onClick(p0);

                MethodBeat.o(81537);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_todo, "field 'mTodoBtn' and method 'onClick'");
        target.mTodoBtn = Utils.castView(view, R.id.tv_todo, "field 'mTodoBtn'", CheckedTextView.class);
        todoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82112);

                target.onClick(p0);

                MethodBeat.o(82112);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'mDoneBtn' and method 'onClick'");
        target.mDoneBtn = Utils.castView(view, R.id.tv_done, "field 'mDoneBtn'", CheckedTextView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81530);

                target.onClick(p0);

                MethodBeat.o(81530);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'mPostBtn' and method 'onClick'");
        target.mPostBtn = Utils.castView(view, R.id.tv_post, "field 'mPostBtn'", CheckedTextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82226);

                target.onClick(p0);

                MethodBeat.o(82226);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'mTaskFavoriteBtn' and method 'onClick'");
        target.mTaskFavoriteBtn = Utils.castView(view, R.id.iv_favorite, "field 'mTaskFavoriteBtn'", ImageView.class);
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81703);

                target.onClick(p0);

                MethodBeat.o(81703);
            }
        });
        target.mNoticeMsgIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_notice_msg, "field 'mNoticeMsgIcon'", ImageView.class);
        target.mFilterLabel = Utils.findRequiredViewAsType(source, R.id.tv_filter_label, "field 'mFilterLabel'", TextView.class);
        target.rl_title_bar = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'rl_title_bar'");
        // iv_scan and iv_search have no fragment field; the binding's own reference is the only
        // way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82161);

                target.onClick(p0);

                MethodBeat.o(82161);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81762);

                target.onClick(p0);

                MethodBeat.o(81762);
            }
        });
        // Both radio buttons are required, so the list normally holds exactly two, in the order
        // task, report.
        target.check_radiobuttons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.check_task, "field 'check_radiobuttons'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.check_report, "field 'check_radiobuttons'", RadioButton.class));

        MethodBeat.o(82264);
    }

    /**
     * Calling unbind twice throws IllegalStateException, because target is set to null on the
     * first call.
     */
    @Override
    public void unbind() {
        MethodBeat.i(82265);

        TaskMainFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82265);
            throw e;
        }
        this.target = null;

        target.viewPager = null;
        target.mFilterViewBtn = null;
        target.mFilterIcon = null;
        target.mTodoBtn = null;
        target.mDoneBtn = null;
        target.mPostBtn = null;
        target.mTaskFavoriteBtn = null;
        target.mNoticeMsgIcon = null;
        target.mFilterLabel = null;
        target.rl_title_bar = null;
        target.check_radiobuttons = null;

        // The listeners hold the target, so clearing them lets a dismissed fragment be collected
        // even while its views stay alive.
        filterIconView.setOnClickListener(null);
        filterIconView = null;
        todoView.setOnClickListener(null);
        todoView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        postView.setOnClickListener(null);
        postView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();

        MethodBeat.o(82265);
    }
}
