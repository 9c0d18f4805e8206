package com.melverel.cloudoffice.UI.News.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

public class NewsJsonHolder {
    NewsComment source;

    public NewsJsonHolder(NewsComment source) {
        this.source = source;
    }

    // Re-serializes the JSON text; the raw text is returned when it is empty or invalid
    public String getFormattedJson() {
        MethodBeat.i(72965);
        // A null source throws here, before the try block.
        String json = source.json;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                // toString() emits the compact form without indentation.
                String formatted = jsonObject.toString();
                MethodBeat.o(72965);
                return formatted;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        MethodBeat.o(72965);
        return json;
    }
}
