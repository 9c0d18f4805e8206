package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactLockResult extends ContactBaseModel
{
  public String lockData;
  public boolean locked;

  /**
   * Malformed JSON is logged, not thrown. The result then keeps its defaults and lockData stays
   * null.
   */
  public static ContactLockResult fromJson(String paramString)
  {
    ContactLockResult localContactLockResult = new ContactLockResult();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      localContactLockResult.parseFrom(localJSONObject);
      // The lock payload is the "data" value read as a string. It is empty if the key is absent.
      localContactLockResult.lockData = localJSONObject.optString("data");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localContactLockResult;
  }
}
