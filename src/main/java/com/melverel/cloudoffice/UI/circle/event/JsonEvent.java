package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.CirclePost;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;

/**
 * Holds either a FeedPost or a CirclePost; each constructor sets only one of them.
 */
public class JsonEvent {

    FeedPost queryResult;
    CirclePost responseResult;

    public JsonEvent(FeedPost queryResult) {
        this.queryResult = queryResult;
    }

    public JsonEvent(CirclePost queryResult) {
        this.responseResult = queryResult;
    }

    public String getJson() {
        // A FeedPost wins when present; if it was null, this reads the CirclePost field, which is
        // then null and throws.
        return queryResult != null ? queryResult.json : responseResult.json;
    }
}
