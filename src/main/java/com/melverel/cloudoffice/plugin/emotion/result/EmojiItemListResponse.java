package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding emoji items read from the "list" array of the response object.
 */
public class EmojiItemListResponse extends JsonResponse {
    public List<EmojiItemDetail> items;

    public List<EmojiItemDetail> getItems() {
        return items;
    }

    /**
     * Leaves items null; parseArray creates the list if it is still null when parsing starts.
     */
    public EmojiItemListResponse() {

    }

    /**
     * The list starts empty here so callers of getItems never see null on this path.
     */
    public EmojiItemListResponse(boolean state, int code, String msg) {
        super(state, code, msg);
        MethodBeat.i(91131);
        items = new ArrayList<>();
        MethodBeat.o(91131);
    }

    @Override
    protected void parseObject(JSONObject json) throws JSONException {
        MethodBeat.i(91132);
        // Throws JSONException when "list" is absent, so an object without it fails to parse.
        parseArray(json.getJSONArray("list"));
        MethodBeat.o(91132);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91133);
        super.parseArray(data);
        // Items are appended, not replaced, so a second parse adds to the entries already held.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (data != null) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                EmojiItemDetail item = new EmojiItemDetail();
                // One EmojiItemDetail per array element, kept in server order; a non-object
                // element throws.
                items.add(item.parseJson(data.getJSONObject(i)));
            }
        }
        MethodBeat.o(91133);
    }
}
