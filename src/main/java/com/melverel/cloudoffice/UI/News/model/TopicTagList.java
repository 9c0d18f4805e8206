package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Parcelable wrapper around a mutable list of tags. The list is final, so callers change it in
 * place.
 */
public class TopicTagList extends ListResponse implements Parcelable, Validatable {

    private final ArrayList<TopicTag> list;

    public TopicTagList() {
        list = new ArrayList<>();
    }

    /**
     * Copies the references into a new list. The TopicTag objects themselves are shared with the
     * source.
     */
    public TopicTagList(TopicTagList tags) {
        this();
        if (tags != null) {
            this.list.addAll(tags.list);
        }
    }

    public TopicTagList(JSONArray array) throws JSONException {
        this();
        if (array != null && array.length() > 0) {
            for (int i = 0, length = array.length(); i < length; i++) {
                // Unlike parseObject, a non-object element here throws JSONException to the
                // caller.
                JSONObject jObj = array.getJSONObject(i);
                addTag(new TopicTag(jObj));
            }
        }
    }

    @Override
    protected void parseObject(JSONObject jObj) {
        JSONArray array = jObj.optJSONArray("list");
        if (array != null && array.length() > 0) {
            for (int i = 0, length = array.length(); i < length; i++) {
                JSONObject jObj1 = array.optJSONObject(i);
                addTag(new TopicTag(jObj1));
            }
        }
    }

    @Override
    protected void parseArray(JSONArray array) {
        super.parseArray(array);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<TopicTag> getTags() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void addTag(TopicTag tag) {
        list.add(tag);
    }

    public int getTagCount() {
        return list.size();
    }

    protected TopicTagList(Parcel in) {
        // Must match writeToParcel, which writes a single typed list.
        list = in.createTypedArrayList(TopicTag.CREATOR);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public boolean containsId(String id) {
        for (TopicTag tagEntity : list) {
            // A tag with a null id never matches.
            if (id != null && id.equals(tagEntity.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean containsName(String name) {
        for (TopicTag tagEntity : list) {
            if (tagEntity.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void addTags(List<TopicTag> tags) {
        if (tags != null) {
            this.list.addAll(tags);
        }
    }

    public void setTags(List<TopicTag> tags) {
        if (tags != null) {
            this.list.clear();
            this.list.addAll(tags);
        }
    }


    public void removeById(String tagId) {
        for (Iterator<TopicTag> iterator = list.iterator(); iterator.hasNext(); ) {
            TopicTag tagEntity = iterator.next();
            // Only the first tag with a matching id is removed.
            if (tagId != null && tagId.equals(tagEntity.getId())) {
                iterator.remove();
                return;
            }
        }
    }

    public List<String> getTagNames() {
        List<String> tagNames = new ArrayList<>();
        for (final TopicTag tagEntity : list) {
            // getName() strips line breaks, so a name made only of newlines is left out.
            if (!TextUtils.isEmpty(tagEntity.getName())) {
                tagNames.add(tagEntity.getName());
            }
        }
        return tagNames;
    }

    public String[] getTagNameArray() {
        String[] names;
        if (list == null || list.size() == 0) {
            names = new String[0];
        } else {
            names = new String[list.size()];
            for (int i = 0; i < names.length; i++) {
                String tagName = list.get(i).getName();
                // Slots for names that are blank after trimming stay null, so the array keeps the
                // same length and index as the list.
                if (!TextUtils.isEmpty(tagName.trim())) {
                    names[i] = tagName;
                }
            }
        }
        return names;
    }

    public String getTagNamesText() {
        // Joins the non-empty names from getTagNames(), in list order.
        return DisplayUtil.join(getTagNames());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        TopicTagList entity = (TopicTagList) object;
        // Order matters: the same tags in a different order are not equal.
        return this.list.equals(entity.list);
    }

    public int hashCode() {
        return list.hashCode();
    }

    public static final Creator<TopicTagList> CREATOR = new Creator<TopicTagList>() {
        @Override
        public TopicTagList createFromParcel(Parcel in) {
            return new TopicTagList(in);
        }

        @Override
        public TopicTagList[] newArray(int size) {
            return new TopicTagList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
    public boolean isSucceed() {
        return isState();
    }

    public String getMsg() {
        return getMessage();
    }

}
