package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parcelable holder for a contact's labelled values, one list per kind (mobile, email, company,
 * position, address, homepage).
 */
public class ContactLabelWrapper
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public ContactLabelWrapper createFromParcel(Parcel paramAnonymousParcel)
    {
      return new ContactLabelWrapper(paramAnonymousParcel);
    }

    public ContactLabelWrapper[] newArray(int paramAnonymousInt)
    {
      return new ContactLabelWrapper[paramAnonymousInt];
    }
  };
  private ArrayList addresses = new ArrayList();
  private ArrayList companies = new ArrayList();
  private ArrayList emails = new ArrayList();
  private ArrayList homepages = new ArrayList();
  private ArrayList mobiles = new ArrayList();
  private ArrayList positions = new ArrayList();

  public ContactLabelWrapper()
  {
  }

  /**
   * Lists are read back in the same order writeToParcel writes them. Reordering either side puts
   * entries into the wrong list.
   */
  ContactLabelWrapper(Parcel paramParcel)
  {
    this();
    paramParcel.readList(this.mobiles, ContactLabel.class.getClassLoader());
    paramParcel.readList(this.emails, ContactLabel.class.getClassLoader());
    paramParcel.readList(this.companies, ContactLabel.class.getClassLoader());
    paramParcel.readList(this.positions, ContactLabel.class.getClassLoader());
    paramParcel.readList(this.addresses, ContactLabel.class.getClassLoader());
    paramParcel.readList(this.homepages, ContactLabel.class.getClassLoader());
  }

  // Adds one label of the given type for every JSON object in the array.
  private static void addLabels(List paramList, JSONArray paramJSONArray, int paramInt)
  {
    // A missing array adds nothing. Entries that are not JSON objects are skipped, so the list can
    // be shorter than the array.
    if (paramJSONArray != null)
    {
      int i = 0;
      while (i < paramJSONArray.length())
      {
        JSONObject localJSONObject = paramJSONArray.optJSONObject(i);
        if (localJSONObject != null)
        {
          ContactLabel localContactLabel = new ContactLabel();
          localContactLabel.type = paramInt;
          // optString gives an empty string, not null, when a key is absent.
          localContactLabel.label = localJSONObject.optString("label");
          localContactLabel.name = localJSONObject.optString("name");
          paramList.add(localContactLabel);
        }
        i++;
      }
    }
  }

  /**
   * Type codes are fixed per key: mobile 1, email 2, company 3, position 4, address 5, homepage 6.
   * Absent keys leave their list empty.
   */
  public static ContactLabelWrapper fromJson(JSONObject paramJSONObject)
  {
    ContactLabelWrapper localContactLabelWrapper = new ContactLabelWrapper();
    JSONArray localJSONArray1 = paramJSONObject.optJSONArray("mobile");
    addLabels(localContactLabelWrapper.getMobiles(), localJSONArray1, 1);
    JSONArray localJSONArray2 = paramJSONObject.optJSONArray("email");
    addLabels(localContactLabelWrapper.getEmails(), localJSONArray2, 2);
    JSONArray localJSONArray3 = paramJSONObject.optJSONArray("address");
    addLabels(localContactLabelWrapper.getAddresses(), localJSONArray3, 5);
    JSONArray localJSONArray4 = paramJSONObject.optJSONArray("homepage");
    addLabels(localContactLabelWrapper.getHomepages(), localJSONArray4, 6);
    JSONArray localJSONArray5 = paramJSONObject.optJSONArray("company");
    addLabels(localContactLabelWrapper.getCompanies(), localJSONArray5, 3);
    JSONArray localJSONArray6 = paramJSONObject.optJSONArray("position");
    addLabels(localContactLabelWrapper.getPositions(), localJSONArray6, 4);
    return localContactLabelWrapper;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Recreates the list if it was nulled, so callers never get null.
   */
  public ArrayList getAddresses()
  {
    if (this.addresses == null)
      this.addresses = new ArrayList();
    return this.addresses;
  }

  public ArrayList getCompanies()
  {
    if (this.companies == null)
      this.companies = new ArrayList();
    return this.companies;
  }

  public ArrayList getEmails()
  {
    if (this.emails == null)
      this.emails = new ArrayList();
    return this.emails;
  }

  public ArrayList getHomepages()
  {
    if (this.homepages == null)
      this.homepages = new ArrayList();
    return this.homepages;
  }

  public ArrayList getMobiles()
  {
    if (this.mobiles == null)
      this.mobiles = new ArrayList();
    return this.mobiles;
  }

  public ArrayList getPositions()
  {
    if (this.positions == null)
      this.positions = new ArrayList();
    return this.positions;
  }

  /**
   * This order must match the Parcel constructor: mobiles, emails, companies, positions,
   * addresses, homepages.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeList(this.mobiles);
    paramParcel.writeList(this.emails);
    paramParcel.writeList(this.companies);
    paramParcel.writeList(this.positions);
    paramParcel.writeList(this.addresses);
    paramParcel.writeList(this.homepages);
  }
}
