package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Each findRequired call throws if the layout lacks the id, so the layout must contain all three
 * views, and the typed ones must match their class.
 */
public class MyPostTaskListActivity_ViewBinding implements Unbinder {
    private MyPostTaskListActivity target;

    @UiThread
    public MyPostTaskListActivity_ViewBinding(MyPostTaskListActivity target, View source) {
        MethodBeat.i(80712);
        this.target = target;

        target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        MethodBeat.o(80712);
    }

    /**
     * Clears the fields so the activity stops holding its views. A second call throws, because
     * target is already null after the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80713);
        MyPostTaskListActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80713);
            throw e;
        }
        this.target = null;

        target.ll_switch_group = null;
        target.groupAvartar = null;
        target.groupName = null;
        MethodBeat.o(80713);
    }
}
