package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One response object holds many SecurityKeyInfo items. Each item is also a SecurityKeyInfo, with
 * value, name and column set.
 */
public class SecurityKeyInfo extends ListResponse<SecurityKeyInfo> {
    int value;
    String name;
    String column;

    @Override
    protected void parseObject(JSONObject content) {
        // A missing or empty "security_key" array adds no items. A missing key inside an element
        // gives 0 or an empty string through optInt and optString.
        JSONArray array = content.optJSONArray("security_key");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                SecurityKeyInfo info = new SecurityKeyInfo();
                info.setValue(object.optInt("value"));
                info.setName(object.optString("name"));
                info.setColumn(object.optString("column"));
                getItems().add(info);
            }
        }
    }

    /**
     * Returns name, not column. The column value comes from getColumnName().
     */
    public String getColumn() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColumnName() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
    @Override
    public boolean isValid() {
       return !isState();
    }
}
