package com.melverel.cloudoffice.UI.circle.model2;

import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;

/**
 * Response that adds ResumeOptions to the fields of BaseResult.
 */
public class PositionResult extends BaseResult {
    private ResumeOptions options;

    public ResumeOptions getOptions() {
        return options;
    }

    public void setOptions(ResumeOptions options) {
        this.options = options;
    }
}
