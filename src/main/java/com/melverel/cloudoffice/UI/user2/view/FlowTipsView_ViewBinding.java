package com.melverel.cloudoffice.UI.user2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binder that fills the FlowTipsView fields from the inflated layout and clears them again on
 * unbind.
 */
public class FlowTipsView_ViewBinding implements Unbinder {

    private FlowTipsView target;

    @UiThread
    public FlowTipsView_ViewBinding(FlowTipsView target, View source) {
        MethodBeat.i(41914);
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong class fails at bind time
        // with the quoted field name in the message, instead of a later null dereference.
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        // Connector bars are only ever recolored, so they are bound as plain View without a type
        // check.
        target.vFirstRight = Utils.findRequiredView(source, R.id.v_first_right, "field 'vFirstRight'");
        target.ivDotFirst = Utils.findRequiredViewAsType(source, R.id.iv_dot_first, "field 'ivDotFirst'", ImageView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.vSecondLeft = Utils.findRequiredView(source, R.id.v_second_left, "field 'vSecondLeft'");
        target.vSecondRight = Utils.findRequiredView(source, R.id.v_second_right, "field 'vSecondRight'");
        target.ivDotSecond = Utils.findRequiredViewAsType(source, R.id.iv_dot_second, "field 'ivDotSecond'", ImageView.class);
        target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
        target.vThirdLeft = Utils.findRequiredView(source, R.id.v_third_left, "field 'vThirdLeft'");
        target.vThirdRight = Utils.findRequiredView(source, R.id.v_third_right, "field 'vThirdRight'");
        target.ivDotThird = Utils.findRequiredViewAsType(source, R.id.iv_dot_third, "field 'ivDotThird'", ImageView.class);
        target.tvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tvFourth'", TextView.class);
        target.vFourthLeft = Utils.findRequiredView(source, R.id.v_fourth_left, "field 'vFourthLeft'");
        target.ivDotFourth = Utils.findRequiredViewAsType(source, R.id.iv_dot_fourth, "field 'ivDotFourth'", ImageView.class);
        target.llFourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'llFourth'", LinearLayout.class);
        MethodBeat.o(41914);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41915);
        FlowTipsView target = this.target;
        // A second unbind is an error, not a no-op; the trace exit is logged before throwing so
        // entry and exit stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41915);
            throw illegalStateException;
        }
        // Dropping the target first makes any later unbind call hit the check above.
        this.target = null;

        // Clearing every field lets the detached views be collected; any view method called after
        // this throws a NullPointerException.
        target.tvFirst = null;
        target.vFirstRight = null;
        target.ivDotFirst = null;
        target.tvSecond = null;
        target.vSecondLeft = null;
        target.vSecondRight = null;
        target.ivDotSecond = null;
        target.tvThird = null;
        target.vThirdLeft = null;
        target.vThirdRight = null;
        target.ivDotThird = null;
        target.tvFourth = null;
        target.vFourthLeft = null;
        target.ivDotFourth = null;
        target.llFourth = null;
        MethodBeat.o(41915);
    }
}
