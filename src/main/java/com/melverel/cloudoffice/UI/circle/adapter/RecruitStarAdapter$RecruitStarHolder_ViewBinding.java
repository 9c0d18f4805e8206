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
import com.melverel.cloudoffice.View.ThemeCheckView;

public class RecruitStarAdapter$RecruitStarHolder_ViewBinding implements Unbinder {

    private RecruitStarAdapter.RecruitStarHolder target;

    @UiThread
    public RecruitStarAdapter$RecruitStarHolder_ViewBinding(RecruitStarAdapter.RecruitStarHolder target, View source) {
        MethodBeat.i(86702);
        this.target = target;
        // Seven required views. A missing id or wrong type throws during holder construction.
        target.check_text = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'check_text'", ThemeCheckView.class);
        // Field name and id differ: imageView is bound to iv_circle_logo.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'imageView'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_resume_title, "field 'title'", TextView.class);
        target.pos = Utils.findRequiredViewAsType(source, R.id.tv_resume_position, "field 'pos'", TextView.class);
        target.datetext = Utils.findRequiredViewAsType(source, R.id.tv_resume_datetime, "field 'datetext'", TextView.class);
        target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
        MethodBeat.o(86702);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86703);
        RecruitStarAdapter.RecruitStarHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit marker comes before the throw to keep the trace balanced.
            MethodBeat.o(86703);
            throw illegalStateException;
        } else {
            // Clearing target makes a repeat unbind fail. Nulling the fields lets the holder drop
            // its views.
            this.target = null;
            target.check_text = null;
            target.imageView = null;
            target.name = null;
            target.title = null;
            target.pos = null;
            target.datetext = null;
            target.iv_star = null;
            MethodBeat.o(86703);
        }
    }
}
