package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;

import java.util.List;

public class SimpleContactAdapter extends BaseContactAdapter {

    public SimpleContactAdapter(Context context, List<MemberPower> dataList) {
        super(context, dataList);
    }


    @Override
    protected void bindItem(MemberPower item, TextView name, TextView group, TextView tag) {
        // The group line is hidden here because a recycled row may carry visibility set by another
        // binder.
        group.setVisibility(View.GONE);
        name.setText(item.getCloudContact().getUserName());
        tag.setText(item.getCloudContact().getCateName());
    }
}
