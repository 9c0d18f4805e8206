package com.melverel.cloudoffice.UI.File.video.model;

import com.tencent.matrix.trace.core.MethodBeat;

@SuppressWarnings("unused")
public class Opacity {
    public int alpha;

    public Opacity(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Clamps alpha into 0..255 and stores the result back into the field, for example 300 becomes
     * 255 and -5 becomes 0.
     */
    public int getClampedAlpha() {
        MethodBeat.i(47245);
        alpha = Math.min(255, Math.max(0, alpha));
        int alpha1 = alpha;
        MethodBeat.o(47245);
        return alpha1;
    }
}
