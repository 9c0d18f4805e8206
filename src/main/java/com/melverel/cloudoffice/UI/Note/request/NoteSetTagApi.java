package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class NoteSetTagApi extends RxHttpTask<TopicTagList> {

    public NoteSetTagApi(Context context, String nid, String[] tagNames) {
        super(context);

        setAutoNotify(false);
        params.put("platform", "1");
        params.put("ac", "set_tag");
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        // user_id is sent only when the current user code is non-empty; otherwise the request goes
        // without it.
        if (!TextUtils.isEmpty(uid)) {
            params.put("user_id", uid);
        }

        params.put("nid", nid);
        // Each tag name goes out under a key built from the "tags[" and "]" affixes.
        CalendarUtils.forwardIndexedEntries("tags[", "]", tagNames, params);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int code, String responseString) {
        return parseResult(code, responseString);
    }

    protected TopicTagList parseResult(int code, String response) {
        // parseJson is given the raw response; this method catches no JSON error itself.
        TopicTagList files = new TopicTagList();
        files.parseJson(response);
        return files;
    }

    @Override
    protected Object onFailureResult(int code, String errorMsg) {
        return buildErrorResult(code, errorMsg);
    }


    protected TopicTagList buildErrorResult(int code, String errorMsg) {
        TopicTagList error = new TopicTagList();
        error.setState(false);
        error.setCode(code);
        error.setMessage(errorMsg);
        return error;
    }

    @Override
    public String detach() {
        String url = this.context.getString(R.string.bz0);
        // Switch to the alternate host when it is enabled
        if (SettingManager.getInstance().getConfigureSettings().isAltHostEnabled()) {
            // replaceAll takes a regex, so each "." matches any character.
            url = url.replaceAll("office.example", "office-test.example");
        }

        return url;
    }
}
