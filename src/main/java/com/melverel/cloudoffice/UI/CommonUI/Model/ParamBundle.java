package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds string key/value pairs that can travel in a Parcel and later be merged into a request.
 */
public class ParamBundle implements Parcelable {
    private HashMap<String, String> params;

    public static final Creator<ParamBundle> CREATOR = new Creator<ParamBundle>() {
        public ParamBundle createFromParcel(Parcel source) {
            MethodBeat.i(74555);
            ParamBundle poVar = new ParamBundle(source);
            MethodBeat.o(74555);
            return poVar;
        }

        public ParamBundle[] newArray(int size) {
            return new ParamBundle[size];
        }
    };

    public ParamBundle() {
        MethodBeat.i(74521);
        this.params = new HashMap();
        MethodBeat.o(74521);
    }

    public void putParam(final String key, final String value) {
        MethodBeat.i(74522);
        this.params.put(key, value);
        MethodBeat.o(74522);
    }

    /**
     * <li>Description: 将传入的RequestParams中添加额外的参数</li>
     * <li>@param paramsFrom 需要添加额外参数的请求</li>
     * <li/>
     */
    public void copyParamsTo(final RequestParams paramsFrom) {
        MethodBeat.i(74523);
        // A null request is ignored; entries with the same key as one already in the request are
        // passed to put and follow its rules for duplicates.
        if (paramsFrom != null) {
            Set<Map.Entry<String, String>> set = this.params.entrySet();
            for (final Map.Entry<String, String> entry : set) {
                paramsFrom.put(entry.getKey(), entry.getValue());
            }
        }
        MethodBeat.o(74523);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(74524);
        dest.writeMap(this.params);
        MethodBeat.o(74524);
    }

    protected ParamBundle(Parcel in) {
        MethodBeat.i(74525);
        this.params = new HashMap();
        // Replaces the empty map built on the line above with whatever map was written by
        // writeToParcel.
        this.params = in.readHashMap(HashMap.class.getClassLoader());
        MethodBeat.o(74525);
    }
}
