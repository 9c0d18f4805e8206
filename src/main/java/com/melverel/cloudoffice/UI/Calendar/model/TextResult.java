package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class TextResult extends ApiResponse {
  private String text;

  public TextResult() {

  }

  public TextResult(int code, String message) {
    super(code, message);
  }

  /**
   * Only the common fields are parsed, so text stays null until setText is called.
   */
  public static TextResult parseText(String json) {
    MethodBeat.i(45582);
    TextResult result = new TextResult();
    try {
      JSONObject object = new JSONObject(json);
      fillFromJson(result, object);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    MethodBeat.o(45582);
    return result;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}
