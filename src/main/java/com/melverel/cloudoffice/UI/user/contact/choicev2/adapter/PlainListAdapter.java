package com.melverel.cloudoffice.UI.user.contact.choicev2.adapter;

import android.content.Context;
import android.view.View;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;

/**
 * 不可选择列表布局
 */

public class PlainListAdapter extends GroupSimpleAdapter {

    public PlainListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        // The row layout contains a check view, so it is hidden before the parent binds the row.
        View checkView = holder.findView(R.id.check);
        checkView.setVisibility(View.GONE);
        return super.getItemView(position, convertView, holder);
    }
}
