package com.melverel.cloudoffice.plugin.matrix;

import android.content.Context;

import com.tencent.matrix.a.a_2;
import com.tencent.matrix.b.b_2;
import com.tencent.matrix.c.c_2;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Hooks into Matrix issue delivery so each issue is logged and then filtered for upload.
 */
public class MatrixPluginListener extends a_2 {

    public MatrixPluginListener(Context context) {
        super(context);
    }

    @Override
    public void a(b_2 issue) {
        MethodBeat.i(91096);
        // The base handling runs first so Matrix's own processing is kept before the app's
        // reporting.
        super.a(issue);
        c_2.b("Matrix.MatrixPluginListener", issue.toString());
        MatrixIssueReporter.analyze(issue);
        MethodBeat.o(91096);
    }
}
