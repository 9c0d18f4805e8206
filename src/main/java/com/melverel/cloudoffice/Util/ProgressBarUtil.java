package com.melverel.cloudoffice.Util;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.matrix.trace.core.MethodBeat;

public class ProgressBarUtil {

    /**
     * @param progress    0~100;
     * @return isSpinning
     */
    public static boolean updateProgress(ProgressBar spinner,
                                         final int progress, boolean shouldSpin) {
        MethodBeat.i(89817);
        // Not spinning or no bar: report false and leave the view untouched.
        if (!shouldSpin || spinner == null) {
            MethodBeat.o(89817);
            return false;
        }

        if (spinner == null) {
            MethodBeat.o(89817);
            return shouldSpin;
        }

        // Exactly 100 hides the bar and reports not spinning. Values above 100 still go to
        // setProgress.
        if (progress == 100) {
            spinner.setVisibility(View.GONE);
            MethodBeat.o(89817);
            return !shouldSpin;
        }

        // Re-shows a bar hidden by an earlier 100, so a new run becomes visible again.
        if (ProgressBar.GONE == spinner.getVisibility()) {
            spinner.setVisibility(View.VISIBLE);
        }

        spinner.setProgress(progress);
        MethodBeat.o(89817);
        return shouldSpin;
    }

}
