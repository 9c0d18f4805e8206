/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the base of the results read from the service's JSON ("result", "msg").
 */
package cn.com.chinatelecom.account.lib.model;

import cn.com.chinatelecom.account.lib.utils.StateCodeDescription;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public abstract class BaseResultSerializable implements Serializable {

    public int result = -7999;
    public String msg = StateCodeDescription.getCodeDescription(-7999);

    public abstract Object parse(JSONObject jsonObject);

    public abstract JSONObject toJSONObject();

    protected void setBaseResult(JSONObject jsonObject) {
        result = jsonObject.optInt("result", -7999);
        msg = jsonObject.optString("msg", StateCodeDescription.getCodeDescription(result));
    }

    protected JSONObject getBaseResult() {
        JSONObject object = new JSONObject();
        try {
            object.put("result", result);
            object.put("msg", msg);
        } catch (JSONException ignored) {
            // keys are constant
        }
        return object;
    }
}
