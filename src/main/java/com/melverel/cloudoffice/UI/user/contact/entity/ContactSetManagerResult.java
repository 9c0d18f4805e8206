package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactSetManagerResult extends ContactBaseModel
{
  public boolean manager;
  public String resultData;

  /**
   * Only the base fields are parsed. Malformed JSON is logged and the returned result keeps its
   * defaults.
   */
  public static ContactSetManagerResult fromJson(String paramString)
  {
    ContactSetManagerResult localContactSetManagerResult = new ContactSetManagerResult();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      localContactSetManagerResult.parseFrom(localJSONObject);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localContactSetManagerResult;
  }
}
