package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @annotation 规则列表
 */
public class RuleListModel extends DefaultResponse {

    private List<RenameRuleSet> rules; //规则集

    public List<RenameRuleSet> getRules() {
        return rules;
    }

    public RuleListModel() {
        MethodBeat.i(50347);
        rules = new ArrayList<>();
        MethodBeat.o(50347);
    }

    /**
     * Each array entry becomes one rule set. The base class parses first, and results are appended
     * to rules, which is never null.
     */
    @Override
    protected void parseArray(JSONArray contentArray) throws JSONException {
        MethodBeat.i(50348);
        super.parseArray(contentArray);
        if (contentArray != null && contentArray.length() > 0) {
            for (int i = 0; i < contentArray.length(); i++) {
                // A non-object entry gives null here, and the next line would then throw.
                JSONObject json = contentArray.optJSONObject(i);
                String rid = json.optString("rid");
                String userId = json.optString("user_id");
                String ruleName = json.optString("rule_name");
                // A missing "rules" key gives null, which leads to an empty rule list.
                JSONArray ruleArray = json.optJSONArray("rules");
                RenameRuleSet renameRuleSet = new RenameRuleSet(userId, rid, ruleName);
                renameRuleSet.setJsonRules(ruleArray);
                rules.add(renameRuleSet);
            }
        }
        MethodBeat.o(50348);
    }

    @Override
    public void parseObject(JSONObject json) {
        // DO NOTHING
    }
}
