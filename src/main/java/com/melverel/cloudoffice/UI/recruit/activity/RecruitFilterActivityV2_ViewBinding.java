package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RangeSeekBar;

/**
 * Binds every view of RecruitFilterActivityV2 by id. Each lookup is required, so a layout missing
 * any of these ids throws while binding.
 */
public class RecruitFilterActivityV2_ViewBinding implements Unbinder {
    private RecruitFilterActivityV2 target;

    /**
     * All views are assigned on the UI thread; the description strings are only used in the error
     * message when a view is missing or of the wrong type.
     */
    @UiThread
    public RecruitFilterActivityV2_ViewBinding(RecruitFilterActivityV2 target, View source) {
        MethodBeat.i(39114);

        this.target = target;

        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        target.tvJobexperice = Utils.findRequiredViewAsType(source, R.id.tv_jobexperice, "field 'tvJobexperice'", TextView.class);
        target.tvEducatiom = Utils.findRequiredViewAsType(source, R.id.tv_educatiom, "field 'tvEducatiom'", TextView.class);
        target.tvjobReplace = Utils.findRequiredViewAsType(source, R.id.tv_job_replace, "field 'tvjobReplace'", TextView.class);
        target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
        target.recycler_work_experience = Utils.findRequiredViewAsType(source, R.id.recycler_work_experience, "field 'recycler_work_experience'", RecyclerView.class);
        target.recycler_work_education = Utils.findRequiredViewAsType(source, R.id.recycler_work_education, "field 'recycler_work_education'", RecyclerView.class);
        target.recycler_work_address = Utils.findRequiredViewAsType(source, R.id.recycler_work_address, "field 'recycler_work_address'", RecyclerView.class);
        target.recycler_work_nature = Utils.findRequiredViewAsType(source, R.id.recycler_work_nature, "field 'recycler_work_nature'", RecyclerView.class);
        target.recycler_work_on_the_job = Utils.findRequiredViewAsType(source, R.id.recycler_work_on_the_job, "field 'recycler_work_on_the_job'", RecyclerView.class);
        target.recycler_work_marry = Utils.findRequiredViewAsType(source, R.id.recycler_work_marry, "field 'recycler_work_marry'", RecyclerView.class);
        target.recycler_work_sex = Utils.findRequiredViewAsType(source, R.id.recycler_work_sex, "field 'recycler_work_sex'", RecyclerView.class);
        target.tv_click_work_native_place = Utils.findRequiredViewAsType(source, R.id.tv_click_work_native_place, "field 'tv_click_work_native_place'", TextView.class);
        target.tv_click_salary_range = Utils.findRequiredViewAsType(source, R.id.tv_click_salary_range, "field 'tv_click_salary_range'", TextView.class);
        target.tv_age_range_value = Utils.findRequiredViewAsType(source, R.id.tv_age_range_value, "field 'tv_age_range_value'", TextView.class);
        target.range_seek_bar_age = Utils.findRequiredViewAsType(source, R.id.range_seek_bar_age, "field 'range_seek_bar_age'", RangeSeekBar.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
        target.tv_age_little = Utils.findRequiredViewAsType(source, R.id.tv_age_little, "field 'tv_age_little'", TextView.class);
        target.tv_age_big = Utils.findRequiredViewAsType(source, R.id.tv_age_big, "field 'tv_age_big'", TextView.class);
        target.tv_click_channel = Utils.findRequiredViewAsType(source, R.id.tv_click_channel, "field 'tv_click_channel'", TextView.class);

        MethodBeat.o(39114);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(39115);

        // Unbinding twice is an error: target is cleared first, so a second call finds null and
        // throws.
        RecruitFilterActivityV2 target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39115);
            throw illegalStateException;
        }
        // Clearing target before the fields makes any repeat call fail fast instead of clearing
        // the fields again.
        this.target = null;

        // Every field set in the constructor is set back to null so the binding keeps no views of
        // a destroyed activity.
        target.tvStyle = null;
        target.tvJobexperice = null;
        target.tvEducatiom = null;
        target.tvjobReplace = null;
        target.recycler_type = null;
        target.recycler_work_experience = null;
        target.recycler_work_education = null;
        target.recycler_work_address = null;
        target.recycler_work_nature = null;
        target.recycler_work_on_the_job = null;
        target.recycler_work_marry = null;
        target.recycler_work_sex = null;
        target.tv_click_work_native_place = null;
        target.tv_click_salary_range = null;
        target.tv_age_range_value = null;
        target.range_seek_bar_age = null;
        target.tv_reset = null;
        target.tv_enter = null;
        target.tv_channel = null;
        target.tv_age_little = null;
        target.tv_age_big = null;
        target.tv_click_channel = null;

        MethodBeat.o(39115);
    }
}
