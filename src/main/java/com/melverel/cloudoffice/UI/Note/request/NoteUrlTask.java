package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.request.AttachmentFetchRequest;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class NoteUrlTask extends AttachmentFetchRequest {


    public NoteUrlTask(Context context, RequestParams params) {
        super(context, params);
    }


    @Override
    public String detach() {
        String url = context.getResources().getString(R.string.byu);
        // Switch to the alternate host when it is enabled
        if (SettingManager.getInstance().getConfigureSettings().isAltHostEnabled()) {
            // replaceAll takes a regex, so each "." in the pattern matches any character, not just
            // a dot.
            url = url.replaceAll("office.example", "office-test.example");
        }
        return url;
    }
}
