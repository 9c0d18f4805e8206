package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the resume filter conditions locally from resources, without a network call.
 */
public class OptionListLoader extends RxTaskBase {

    public OptionListLoader(Context context) {
        super(context);
    }

    @Override
    public Validatable runTask() {
        return buildOptions();
    }

    public ResumeConditionGroup buildOptions() {
        ResumeConditionGroup conditionGroup = new ResumeConditionGroup();
        String[] tags = context.getResources().getStringArray(R.array.b8);
        List<ResumeConditionGroup.ResumeCondition> groups = new ArrayList<>();
        try {
            // The array position becomes each condition's index, so reordering the resource array
            // changes the indices.
            for (int i = 0; i < tags.length; i++) {
                ResumeConditionGroup.ResumeCondition condition = new ResumeConditionGroup.ResumeCondition();
                condition.setupOptions(tags[i], i);
                condition.setMinIndex(0);
                // Every condition gets the same label, so it can be read once before the loop.
                String label = context.getResources().getString(R.string.cgq);
                condition.setLabel(label);
                groups.add(condition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        conditionGroup.setConditions(groups);
        return conditionGroup;
    }
}
