package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactMoveGroupResult extends ContactBaseModel
{
  public boolean moved;

  /**
   * Malformed JSON is only logged. The returned result keeps its defaults, with moved false.
   */
  public static ContactMoveGroupResult fromJson(String paramString)
  {
    ContactMoveGroupResult localContactMoveGroupResult = new ContactMoveGroupResult();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      localContactMoveGroupResult.parseFrom(localJSONObject);
      // A missing or non-boolean "data" yields false.
      localContactMoveGroupResult.moved = localJSONObject.optBoolean("data");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localContactMoveGroupResult;
  }
}
