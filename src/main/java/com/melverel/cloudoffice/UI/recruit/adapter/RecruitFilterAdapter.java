package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;

/**
 * List of resume filter conditions. The "gender" key shows a radio group; every other key shows
 * its display text.
 */
public class RecruitFilterAdapter extends BaseListAdapter<ResumeConditionGroup.ResumeCondition> {


    public RecruitFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39190);
        final ResumeConditionGroup.ResumeCondition resumeCondition = items.get(position);

        TextView tvTitle = (TextView) holder.findView(R.id.tv_filter_name);
        TextView tvValue = (TextView) holder.findView(R.id.tv_filter_value);
        RadioGroup rgSex = (RadioGroup) holder.findView(R.id.radio_group_sex);

        RadioButton rbNULL = (RadioButton) holder.findView(R.id.rb_unlimited);
        RadioButton rbMale = (RadioButton) holder.findView(R.id.rb_male);
        RadioButton rbFemale = (RadioButton) holder.findView(R.id.rb_female);

        tvTitle.setText(resumeCondition.getTitle());

        // getKey() must not be null, or this call throws.
        if (resumeCondition.getKey().equals("gender")) {
            rgSex.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
            // The min index encodes gender as 0 = unlimited, 1 = male, 2 = female. Any other value
            // leaves the recycled group's check unchanged.
            switch (resumeCondition.getMinIndex()) {
                case 0:
                    rbNULL.setChecked(true);
                    break;

                case 1:
                    rbMale.setChecked(true);
                    break;

                case 2:
                    rbFemale.setChecked(true);
                    break;
            }

            // The listener is set after the checks above so those setChecked calls don't fire into
            // the new condition; the recycled row's old listener can still fire on them and write
            // to the previous condition.
            rgSex.setOnCheckedChangeListener((group, checkedId) -> onGenderChecked(resumeCondition, group, checkedId));
        } else {
            rgSex.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(resumeCondition.getDisplayText());
        }
        MethodBeat.o(39190);
        return convertView;
    }

    /**
     * Writes the chosen radio button back into the condition as its min index, which is the
     * reverse of the mapping used when binding.
     */
    private static void onGenderChecked(ResumeConditionGroup.ResumeCondition resumeCondition, RadioGroup group, int checkedId) {
        MethodBeat.i(39191);
        switch (checkedId) {
            case R.id.rb_unlimited:
                resumeCondition.setMinIndex(0);
                break;

            case R.id.rb_male:
                resumeCondition.setMinIndex(1);
                break;

            case R.id.rb_female:
                resumeCondition.setMinIndex(2);
                break;
        }
        MethodBeat.o(39191);
    }


    @Override
    public int getLayoutId() {
        return R.layout.aik;
    }
}
