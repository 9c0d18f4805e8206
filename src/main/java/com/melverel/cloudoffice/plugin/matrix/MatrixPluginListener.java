package com.melverel.cloudoffice.plugin.matrix;

import android.content.Context;

import com.tencent.matrix.plugin.DefaultPluginListener;
import com.tencent.matrix.report.Issue;
import com.tencent.matrix.util.MatrixLog;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Hooks into Matrix issue delivery so each issue is logged and then filtered for upload.
 */
public class MatrixPluginListener extends DefaultPluginListener {

    public MatrixPluginListener(Context context) {
        super(context);
    }

    @Override
    public void onReportIssue(Issue issue) {
        MethodBeat.i(91096);
        // The base handling runs first so Matrix's own processing is kept before the app's
        // reporting.
        super.onReportIssue(issue);
        MatrixLog.e("Matrix.MatrixPluginListener", issue.toString());
        MatrixIssueReporter.analyze(issue);
        MethodBeat.o(91096);
    }
}
