package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TagListResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 *
 * 添加标签
 */

public class EditTagsRequest extends ModelRequest<TagListResult> {
    String taskType;

    @Override
    public TagListResult parseToModel(int statusCode, String obj) throws JSONException {
        MethodBeat.i(80999);
        TagListResult result = parseJson(statusCode, obj);
        MethodBeat.o(80999);

        return result;
    }

    @Override
    public TagListResult createErrorResult(int statusCode, String obj) {
        MethodBeat.i(80998);
        TagListResult result = createErrorResult3(statusCode, obj);
        MethodBeat.o(80998);
        return result;
    }

    public EditTagsRequest(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(80994);
        taskType = "task";
        // The type name comes from "sch_type" through typeNameOf. Unlike EditParentRequest, the
        // key is not removed from params.
        taskType  = TaskItem.typeNameOf((String) params.get("sch_type"));
        MethodBeat.o(80994);

    }

    public TagListResult parseJson(int statusCode, String obj) throws JSONException {
        MethodBeat.i(80995);
        TagListResult result = new TagListResult(obj);
        MethodBeat.o(80995);
        return result;
    }

    public TagListResult createErrorResult3(int statusCode, String obj) {
        MethodBeat.i(80996);
        TagListResult result = new TagListResult();
        // Only the code and message are set on the error result.
        result.code = statusCode;
        result.message = obj;
        MethodBeat.o(80996);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80997);
        // For a taskType of "report" this gives the base path + "/report/edit_tags".
        String detach = new StringBuffer(super.detach()).append("/").append(taskType).append("/edit_tags").toString();
        MethodBeat.o(80997);
        return detach;
    }
}
