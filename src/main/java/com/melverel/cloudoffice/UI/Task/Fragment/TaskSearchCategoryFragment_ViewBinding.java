package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the fragment's views by id. Every view is required, so an id missing from the layout fails
 * at bind time and does not surface later as a null field.
 */
public class TaskSearchCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskSearchCategoryFragment target;

    @UiThread
    public TaskSearchCategoryFragment_ViewBinding(TaskSearchCategoryFragment target, View source) {
        super(target, source);
        MethodBeat.i(81535);
        this.target = target;

        target.category_time = Utils.findRequiredViewAsType(source, R.id.category_time, "field 'category_time'", TextView.class);
        target.category_type = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'category_type'", TextView.class);
        target.category_state = Utils.findRequiredViewAsType(source, R.id.category_state, "field 'category_state'", TextView.class);
        target.category_state_layout = Utils.findRequiredViewAsType(source, R.id.category_state_layout, "field 'category_state_layout'", LinearLayout.class);
        target.category_type_layout = Utils.findRequiredViewAsType(source, R.id.category_type_layout, "field 'category_type_layout'", LinearLayout.class);
        target.category_time_layout = Utils.findRequiredViewAsType(source, R.id.category_time_layout, "field 'category_time_layout'", LinearLayout.class);
        target.category_choose_layout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'category_choose_layout'", LinearLayout.class);
        target.mMemberChooseTv = Utils.findRequiredViewAsType(source, R.id.category_choose, "field 'mMemberChooseTv'", TextView.class);
        target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", FrameLayout.class);
        MethodBeat.o(81535);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81536);
        TaskSearchCategoryFragment target = this.target;
        // A second unbind throws, and MethodBeat.o is still called before the throw so the i/o
        // pair stays balanced.
        if (target == null) {
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(81536);
            throw exp;
        }
        // The target is cleared first, so any later unbind fails the check above, and then each
        // bound field is nulled so the views can be released.
        this.target = null;

        target.category_time = null;
        target.category_type = null;
        target.category_state = null;
        target.category_state_layout = null;
        target.category_type_layout = null;
        target.category_time_layout = null;
        target.category_choose_layout = null;
        target.mMemberChooseTv = null;
        target.category_layout = null;

        super.unbind();
        MethodBeat.o(81536);
    }
}
