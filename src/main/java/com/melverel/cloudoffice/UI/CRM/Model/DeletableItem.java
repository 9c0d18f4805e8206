package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Reads only is_del. text is never parsed and comes only from setText.
 */
public class DeletableItem  extends JsonResponse {
    private String text;
    private boolean deleted;

    public DeletableItem(boolean state, int retCode, String message) {
        super(state, retCode, message);
    }

    public DeletableItem() {
        super();
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(52794);
        // Only the exact value 1 marks the item deleted. Missing or other values mean not deleted.
        deleted = json.optInt("is_del")==1;
        MethodBeat.o(52794);
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
