package com.zbar.lib.result;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.VCardCompatParser;
import com.zbar.lib.CaptureVCardActivity;

/**
 * Opens the vCard screen only when the content parses; otherwise nothing happens.
 */
public class VCardResultHandler extends ResultHandler {

    public VCardResultHandler(Activity activity, String content) {
        super(activity, content);
    }

    @Override
    public void handle() {
        MethodBeat.i(33475);
        VCardCompatParser parser = new VCardCompatParser(getActivity());
        parser.parse(getContent());
        if (parser.isParsed()) {
            CaptureVCardActivity.start(getActivity(), getContent());
            // Picture browsers stay open; other activities close after the card screen starts.
            if (getActivity() == null || !(getActivity() instanceof BasePictureBrowserActivity)) {
                getActivity().finish();
            }
        }
        MethodBeat.o(33475);
    }


}
