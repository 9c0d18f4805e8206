package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Links the group row's avatar, name, red dot and check mark.
 */
public class RecruitGroupListAdapter$RecruitGroupModelViewHodler_ViewBinding implements Unbinder {
    private RecruitGroupListAdapter.RecruitGroupModelViewHodler target;

    @UiThread
    public RecruitGroupListAdapter$RecruitGroupModelViewHodler_ViewBinding(RecruitGroupListAdapter.RecruitGroupModelViewHodler target, View source) {
        MethodBeat.i(86713);
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.ci_group_avatar, "field 'imageView'", CircleImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.redCircleView = Utils.findRequiredViewAsType(source, R.id.red_circle_view, "field 'redCircleView'", RedCircleView.class);
        target.check_img = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'check_img'", ImageView.class);
        MethodBeat.o(86713);
    }

    /**
     * A second call throws an IllegalStateException. Otherwise all four view fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86714);
        RecruitGroupListAdapter.RecruitGroupModelViewHodler target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86714);
            throw localIllegalStateException;
        }
        this.target = null;

        target.imageView = null;
        target.tvCompanyName = null;
        target.redCircleView = null;
        target.check_img = null;
        MethodBeat.o(86714);
    }
}
