package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

public class EditParentRequest extends ModelRequest<TaskResult> {

    int schType = 1;
    String editPath = "/task/edit_parent";

    /**
     * The "sch_type" parameter picks the edit path. Without it, schType stays 1 and editPath stays
     * the task path.
     */
    public EditParentRequest(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(80803);

        if(params.get("sch_type") != null) {
            // Throws NumberFormatException if "sch_type" is not a decimal integer string.
            schType = Integer.parseInt((String) params.get("sch_type"));
            // Values other than 1, 2, 3, 5 and 6 leave editPath at the task path.
            switch (schType) {

                case 3:
                    editPath = "/apply/edit_parent";
                    break;
                case 2:
                    editPath = "/report/edit_parent";
                    break;
                case 5:
                    editPath = "/activity/edit_parent";
                    break;
                case 6:
                    editPath = "/vote/edit_parent";
                    break;
                case 1:
                    editPath = "/task/edit_parent";
                    break;
                default:
                    break;
            }
            // Removed so the selector is used only for the path and is not sent as a request
            // field.
            params.remove("sch_type");
        }
        MethodBeat.o(80803);
    }

    @Override
    public TaskResult createErrorResult(int statusCode, String obj) {
        MethodBeat.i(80804);
        TaskResult result = new TaskResult(false,statusCode,obj);
        MethodBeat.o(80804);
        return result;
    }

    @Override
    public TaskResult parseToModel(int statusCode, String obj) throws JSONException {
        MethodBeat.i(80805);
        JSONObject jsonObject = new JSONObject(obj);
        // State is true only when "data" equals 1. Missing fields read as 0 or an empty string.
        TaskResult result = new TaskResult(jsonObject.optInt("data") == 1, jsonObject.optInt("code"), jsonObject.optString("message"));
        MethodBeat.o(80805);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80806);
        String detach = super.detach() + editPath;
        MethodBeat.o(80806);
        return detach;
    }
}
