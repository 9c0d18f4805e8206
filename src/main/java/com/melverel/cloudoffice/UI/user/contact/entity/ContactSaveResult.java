package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactSaveResult extends ContactBaseModel
{
  public String contactId;
  public CloudContactPush contactPush;

  /**
   * Malformed JSON is logged and an unfilled result is returned. contactPush and contactId then
   * stay null.
   */
  public static ContactSaveResult fromJson(String paramString)
  {
    ContactSaveResult localContactSaveResult = new ContactSaveResult();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      localContactSaveResult.parseFrom(localJSONObject);
      if (localJSONObject.has("data"))
      {
        // A non-object "data" value leaves contactPush null.
        JSONObject localJSONObject2 = localJSONObject.optJSONObject("data");
        if (localJSONObject2 != null)
        {
          localContactSaveResult.contactPush = new CloudContactPush();
          localContactSaveResult.contactPush.parseJson(localJSONObject2);
        }
      }
      // contactId is only set when push data was parsed, so it is null otherwise.
      if (localContactSaveResult.contactPush != null)
        localContactSaveResult.contactId = localContactSaveResult.contactPush.getContact().getUserId();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localContactSaveResult;
  }
}
