package com.melverel.cloudoffice.UI.Calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleTypeList extends ApiResponse implements Parcelable {
  private List<ScheduleType> types;

  public ScheduleTypeList() {
  }

  public ScheduleTypeList(int code, String message) {
    super(code, message);
  }

  /**
   * Creates the list lazily so callers never receive null.
   */
  public List<ScheduleType> getTypes() {
    MethodBeat.i(45598);
    if (types == null) {
      types = new ArrayList<>();
    }
    MethodBeat.o(45598);
    return types;
  }

  /**
   * Never throws on malformed JSON; the types parsed before the failure are kept and the rest are
   * dropped.
   */
  public static ScheduleTypeList parseList(String json) {
    MethodBeat.i(45599);
    ScheduleTypeList list = new ScheduleTypeList();
    try {
      JSONObject obj = new JSONObject(json);
      fillFromJson(list, obj);
      JSONObject data = obj.optJSONObject("data");
      if (data != null) {
        JSONArray json_list = data.optJSONArray("list");
        if (json_list != null && json_list.length() > 0) {
          int size = json_list.length();
          for (int i = 0; i < size; i++) {
            // getJSONObject throws a JSONException for a non-object entry, which the catch below
            // stops; the types parsed before it are kept.
            JSONObject item = json_list.getJSONObject(i);
            list.getTypes().add(new ScheduleType(item));
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    MethodBeat.o(45599);
    return list;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    MethodBeat.i(45600);
    // Only the type list goes into the parcel; state, code and message are lost when the object is
    // restored from one.
    dest.writeTypedList(types);
    MethodBeat.o(45600);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  protected ScheduleTypeList(Parcel in) {
    MethodBeat.i(45601);
    // Must read the same list that writeToParcel writes, in the same order.
    this.types = in.createTypedArrayList(ScheduleType.CREATOR);
    MethodBeat.o(45601);
  }

  public static final Creator<ScheduleTypeList> CREATOR = new Creator<ScheduleTypeList>() {
    @Override
    public ScheduleTypeList createFromParcel(Parcel source) {
      MethodBeat.i(45312);
      ScheduleTypeList typeList = new ScheduleTypeList(source);
      MethodBeat.o(45312);
      return typeList;
    }

    @Override
    public ScheduleTypeList[] newArray(int size) {
      MethodBeat.i(45313);
      ScheduleTypeList[] scheduleTypeLists = new ScheduleTypeList[size];
      MethodBeat.o(45313);
      return scheduleTypeLists;
    }
  };

  public static class ScheduleType implements Parcelable {
    public String id;
    public String name;
    /**
     * Ids that are not server types; isManage and isAll test for them.
     */
    public static final String TYPE_MANAGE = "-1";
    public static final String TYPE_ALL = "-2";

    public ScheduleType(String id, String name) {
      this.id = id;
      this.name = name;
    }

    public ScheduleType(JSONObject obj) {
      MethodBeat.i(45424);
      id = obj.optString("type_id");
      name = obj.optString("name");
      MethodBeat.o(45424);
    }

    public boolean isManage() {
      MethodBeat.i(45425);
      boolean manager = TYPE_MANAGE.equals(id);
      MethodBeat.o(45425);
      return manager;
    }

    public boolean isAll() {
      MethodBeat.i(45426);
      boolean manager = TYPE_ALL.equals(id);
      MethodBeat.o(45426);
      return manager;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      MethodBeat.i(45427);
      dest.writeString(this.id);
      dest.writeString(this.name);
      MethodBeat.o(45427);
    }

    /**
     * Fields are read in the order writeToParcel writes them: id first, then name.
     */
    protected ScheduleType(Parcel in) {
      MethodBeat.i(45428);
      this.id = in.readString();
      this.name = in.readString();
      MethodBeat.o(45428);
    }

    public static final Creator<ScheduleType> CREATOR = new Creator<ScheduleType>() {
      @Override
      public ScheduleType createFromParcel(Parcel source) {
        MethodBeat.i(45436);
        ScheduleType scheduleType = new ScheduleType(source);
        MethodBeat.o(45436);
        return scheduleType;
      }

      @Override
      public ScheduleType[] newArray(int size) {
        MethodBeat.i(45437);
        ScheduleType[] scheduleTypes = new ScheduleType[size];
        MethodBeat.o(45437);
        return scheduleTypes;
      }
    };
  }
}
