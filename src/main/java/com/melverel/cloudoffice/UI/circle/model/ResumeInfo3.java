package com.melverel.cloudoffice.UI.circle.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResumeInfo3 extends ListResponse {
    public List<ResumeOptions.Option> departmentList;
    public List<ResumeOptions.Option> positionList;
    public List<ResumeOptions.Option> educationList;
    public List<ResumeOptions.Option> experienceList;

    public ResumeInfo3() {
        departmentList = new ArrayList<>();
        positionList = new ArrayList<>();
        educationList = new ArrayList<>();
        experienceList = new ArrayList<>();
    }

    /**
     * A null object keeps the empty lists from the constructor; otherwise each list is replaced by
     * what parseOptionList returns.
     */
    @Override
    protected void parseObject(JSONObject obj) {
        if (obj != null) {
            this.departmentList = ResumeOptions.parseOptionList(obj, "departments");
            this.positionList = ResumeOptions.parseOptionList(obj, "positions");
            this.educationList = ResumeOptions.parseOptionList(obj, "educations");
            this.experienceList = ResumeOptions.parseOptionList(obj, "experience");
        }
    }

    /**
     * Reports valid when the response state is false.
     */
    @Override
    public boolean isValid() {
        return !isState();
    }

}
