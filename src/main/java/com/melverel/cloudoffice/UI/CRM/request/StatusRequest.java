package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.GroupTree;

/**
 * Request whose result is a GroupTree.
 */
public class StatusRequest extends CrmBasePresenter {
    public StatusRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {

        MethodBeat.i(51750);
        GroupTree groupTree = buildFailure(
                statuCode, responseString

        );
        MethodBeat.o(51750);
        return groupTree;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51751);
        GroupTree groupTree = buildSuccess(statuCode, errorMessage);
        MethodBeat.o(51751);
        return groupTree;
    }

    /**
     * Parses the tree, then flattens its groups in place before returning it.
     */
    protected GroupTree buildSuccess(int statuCode, String responseString) {
        MethodBeat.i(51747);
        final GroupTree data = new GroupTree();
        data.parse(responseString);
        // Flattening must come after parse, because before parse there are no groups to flatten.
        data.flattenGroups();
        MethodBeat.o(51747);
        return data;
    }

    /**
     * Builds a GroupTree marked failed, carrying the status code and message.
     */
    protected GroupTree buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51748);
        GroupTree groupTree = new GroupTree(false, statuCode, errorMessage);
        MethodBeat.o(51748);
        return groupTree;
    }

    @Override
    public String detach() {
        MethodBeat.i(51749);
        // Builds the path from the constructor path and R.string.as6.
        String buildPath = buildPath(this.groupId, R.string.as6);
        MethodBeat.o(51749);
        return buildPath;
    }
}
