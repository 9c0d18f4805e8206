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
 * Response holding one page of emoji items read from a JSON array.
 */
public class EmojiItemPageResponse extends JsonResponse {
    public List<EmojiItemDetail> items;

    public List<EmojiItemDetail> getItems() {
        return items;
    }

    public void setItems(List<EmojiItemDetail> items) {
        MethodBeat.i(91142);
        // A null argument is replaced by an empty list, so items stays non-null after this call.
        this.items = items == null ? new ArrayList<>() : items;
        MethodBeat.o(91142);
    }

    public EmojiItemPageResponse() {

    }

    public EmojiItemPageResponse(boolean state, int code, String msg) {
        super(state, code, msg);
        MethodBeat.i(91143);
        items = new ArrayList<>();
        MethodBeat.o(91143);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91144);
        super.parseArray(data);
        // The list is replaced on each parse, so a page never carries items from an earlier parse.
        items = new ArrayList<>();
        if (data != null) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                EmojiItemDetail item = new EmojiItemDetail();
                items.add(item.parseJson(data.getJSONObject(i)));
            }
        }
        MethodBeat.o(91144);
    }

    /**
     * Intentionally empty: items come only through parseArray.
     */
    @Override
    protected void parseObject(JSONObject json) {

    }
}
