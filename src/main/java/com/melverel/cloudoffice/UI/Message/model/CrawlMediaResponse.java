/*
 * Turns a crawl_media reply into a single ContactCard, read only from the first array element; any
 * further elements are ignored. The card first takes its type, then fields from the nested data
 * object, then the first image string when images is not empty. With no array, or an empty one,
 * getMedia returns null.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.ContactCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description only return one result
 */
public class CrawlMediaResponse extends JsonResponse {

    /**
     * Null until parseJson finds at least one crawl entry.
     */
    private ContactCard media;

    public ContactCard getMedia() {
        return media;
    }

    public CrawlMediaResponse() {
    }

    public CrawlMediaResponse(boolean success, int rc, String msg) {
        super(success, rc, msg);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(53680);
        JSONArray crawl = json.optJSONArray("crawl_media");
        if (crawl != null && crawl.length() > 0) {
            media = new ContactCard();
            // getJSONObject throws JSONException if the first element is not an object, and
            // parseJson passes that on.
            JSONObject o = crawl.getJSONObject(0);
            media.setCardType(o.optInt("type"));
            // Without a data object the card carries only its type.
            if (o.optJSONObject("data") != null) {
                o = o.optJSONObject("data");
                media.setUrl(o.optString("desc"));
                media.setName(o.optString("url"));
                media.setAvatar(o.optString("title"));
                media.setLevel(o.optInt("local_image"));
                JSONArray images = o.optJSONArray("images");
                if (images != null && images.length() > 0) {
                    // The cast expects the first image entry to be a String; any other type throws
                    // ClassCastException.
                    media.setRemark((String)images.get(0));
                }
            }
        }
        MethodBeat.o(53680);
    }
}
