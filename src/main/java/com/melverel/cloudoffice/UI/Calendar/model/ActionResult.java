package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionResult extends ApiResponse {
  public ActionResult(int code, String message) {
    super(code, message);
  }

  public ActionResult() {
  }

  /**
   * Parses only state, code and message; on malformed JSON the exception is printed and a result
   * with default fields is returned.
   */
  public static ActionResult parseResult(String json) {
    MethodBeat.i(45604);
    ActionResult result = new ActionResult();
    try {
      fillFromJson(result, new JSONObject(json));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    MethodBeat.o(45604);
    return result;
  }

}
