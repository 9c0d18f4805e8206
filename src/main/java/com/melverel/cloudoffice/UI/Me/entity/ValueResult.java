package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * 含有value的实体类
 */
public class ValueResult extends AbstractJsonParser {
    private long value;

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76713);
        ValueResult result = parse(json);
        MethodBeat.o(76713);
        return result;
    }

    protected ValueResult parse(JSONObject data) {
        MethodBeat.i(76712);
        ValueResult valueResult = new ValueResult();
        // optInt reads "data" as an int, so a value beyond int range or a non-number will not
        // arrive intact; a missing value gives 0.
        valueResult.setValue(data.optInt("data"));
        MethodBeat.o(76712);
        return valueResult;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
