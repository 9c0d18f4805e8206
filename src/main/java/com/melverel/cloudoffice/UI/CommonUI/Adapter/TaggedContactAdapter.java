package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;

import java.util.List;

/**
 * Contact list that shows each member's department and the names of the powers the member holds.
 */
public class TaggedContactAdapter extends BaseContactAdapter {
    private PowerList tagGroup;


    public TaggedContactAdapter(Context context, List<MemberPower> dataList, PowerList tagGroup) {
        super(context, dataList);
        this.tagGroup = tagGroup;
    }

    @Override
    protected void bindItem(MemberPower item, TextView name, TextView group, TextView tag) {
        name.setText(item.getCloudContact().getUserName());
        group.setVisibility(View.VISIBLE);
        // Visibility is set back every time, since another binder may have hidden this view on a
        // recycled row.
        group.setText("-" + item.getCloudContact().getCateName());
        tag.setText(joinTagNames(item.getPowers()));
    }


    // Joins the names of the matching powers with "、"
    private String joinTagNames(List<String> tagIds) {
        // Each id is compared to each power without regard to case; a match adds the name and a
        // separator, and ids with no match add nothing.
        String myTagNames = "";
        StringBuffer buffer = new StringBuffer();
        if (tagIds != null) {
            for (int i = 0; i < tagIds.size(); i++) {
                for (int k = 0; k < tagGroup.getModelList().size(); k++) {
                    if (tagIds.get(i).equalsIgnoreCase(tagGroup.getModelList().get(k).getPower())) {
                        buffer.append(tagGroup.getModelList().get(k).getPowerName() + "、");
                    }
                }
            }
        }
        // Drops the one trailing separator; for example "A、B、" becomes "A、B". A null or unmatched
        // list gives "".
        if (!TextUtils.isEmpty(buffer.toString())) {
            myTagNames = buffer.substring(0, buffer.length() - 1);
        }
        return myTagNames;
    }
}
