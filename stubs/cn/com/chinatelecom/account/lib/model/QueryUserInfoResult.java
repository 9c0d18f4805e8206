/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * a result of the service (result code and message only; the service is never reached).
 */
package cn.com.chinatelecom.account.lib.model;

import org.json.JSONObject;

public class QueryUserInfoResult extends BaseResultSerializable {

    @Override
    public Object parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            setBaseResult(jsonObject);
        }
        return this;
    }

    @Override
    public JSONObject toJSONObject() {
        return getBaseResult();
    }
}
