package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of ApplyPublishFragment and wires the five select rows to its onClick; each row
 * is kept in its own field so unbind can detach the listener again.
 */
public class ApplyPublishFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ApplyPublishFragment target;
    private View typeSelectView;
    private View managerSelectView;
    private View relativeSelectView;
    private View startTimeSelectView;
    private View finishTimeSelectView;

    @UiThread
    public ApplyPublishFragment_ViewBinding(ApplyPublishFragment target, View source) {
        super(target, source);
        MethodBeat.i(81879);
        this.target = target;
        View view;
        // findRequiredView throws when the id is missing from source, so the layout must contain
        // every id bound here; the message string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.line_apply_type_select, "field 'mLineApplyTypeView' and method 'onClick'");
        target.mLineApplyTypeView = view;
        typeSelectView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // opens a picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82475);
                target.onClick(v);
                MethodBeat.o(82475);
            }
        });
        target.mApplyTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'mApplyTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_apply_manager_select, "field 'mLineApplyManagerView' and method 'onClick'");
        target.mLineApplyManagerView = view;
        managerSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(83181);
                target.onClick(v);
                MethodBeat.o(83181);
            }
        });
        target.mApplyManageIcon = Utils.findRequiredViewAsType(source, R.id.iv_apply_manage, "field 'mApplyManageIcon'", ImageView.class);
        target.mApplyManageTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_manager, "field 'mApplyManageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_apply_relative_select, "field 'mLineApplyRelativeView' and method 'onClick'");
        target.mLineApplyRelativeView = view;
        relativeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82640);
                target.onClick(v);
                MethodBeat.o(82640);
            }
        });
        target.mLineApplyRelative = Utils.findRequiredView(source, R.id.line_apply_relative, "field 'mLineApplyRelative'");
        target.mApplyRelativeTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_relative, "field 'mApplyRelativeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_apply_start_time_select, "field 'mLineApplyStartTimeView' and method 'onClick'");
        target.mLineApplyStartTimeView = view;
        startTimeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82744);
                target.onClick(v);
                MethodBeat.o(82744);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_apply_finish_time_select, "field 'mLineApplyFinishTimeView' and method 'onClick'");
        target.mLineApplyFinishTimeView = view;
        finishTimeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82452);
                target.onClick(v);
                MethodBeat.o(82452);
            }
        });
        target.mApplyStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_start_time, "field 'mApplyStartTimeTv'", TextView.class);
        target.mApplyFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_finish_time, "field 'mApplyFinishTimeTv'", TextView.class);
        // Collects the five relative icons into one list in order 1 to 5; any lookup that came
        // back null is filtered out, so the list can hold fewer than five.
        target.mRelativeIcons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_apply_relative_1, "field 'mRelativeIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_apply_relative_2, "field 'mRelativeIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_apply_relative_3, "field 'mRelativeIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_apply_relative_4, "field 'mRelativeIcons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_apply_relative_5, "field 'mRelativeIcons'", ImageView.class));
        MethodBeat.o(81879);
    }

    /**
     * Clears every target reference and removes the click listeners; calling it a second time
     * throws, because target is already null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(81880);
        ApplyPublishFragment target = this.target;
        // The trace exit call runs before the throw so the entry recorded on the way in is still
        // closed.
        if (target == null) {
            MethodBeat.o(81880);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLineApplyTypeView = null;
        target.mApplyTypeTv = null;
        target.mLineApplyManagerView = null;
        target.mApplyManageIcon = null;
        target.mApplyManageTv = null;
        target.mLineApplyRelativeView = null;
        target.mLineApplyRelative = null;
        target.mApplyRelativeTv = null;
        target.mLineApplyStartTimeView = null;
        target.mLineApplyFinishTimeView = null;
        target.mApplyStartTimeTv = null;
        target.mApplyFinishTimeTv = null;
        target.mRelativeIcons = null;

        // Listeners are removed before the views are dropped, so the detached views no longer hold
        // the fragment through the anonymous listeners.
        typeSelectView.setOnClickListener(null);
        typeSelectView = null;
        managerSelectView.setOnClickListener(null);
        managerSelectView = null;
        relativeSelectView.setOnClickListener(null);
        relativeSelectView = null;
        startTimeSelectView.setOnClickListener(null);
        startTimeSelectView = null;
        finishTimeSelectView.setOnClickListener(null);
        finishTimeSelectView = null;

        // The base binding is cleared last, after this class has released its own fields.
        super.unbind();
        MethodBeat.o(81880);
    }
}
