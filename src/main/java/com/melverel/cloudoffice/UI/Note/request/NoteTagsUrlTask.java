package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.request.NewsDetailRequest;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class NoteTagsUrlTask extends NewsDetailRequest{

    public NoteTagsUrlTask(Context context, RequestParams params, String aid, String gid) {
        super(context, params, aid, gid);
        // Sent unencrypted. "platform" is added after super so it joins the parameters the parent
        // set up.
        setEncrypted(false);
        this.params.put("platform", "1");

    }

    @Override
    public String detach() {
        String url = this.context.getString(R.string.bz0);
        // Switch to the alternate host when it is enabled
        if (SettingManager.getInstance().getConfigureSettings().isAltHostEnabled()) {
            // replaceAll treats the pattern as a regex, so "." matches any character.
            url = url.replaceAll("office.example", "office-test.example");
        }

        return url;
    }
}
