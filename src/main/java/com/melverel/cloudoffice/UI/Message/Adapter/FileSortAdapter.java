package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.SortCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileSortAdapter extends SortCheckAdapter {

    public FileSortAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public View getItemView(int pos, View view, ViewHolder holder) {
        TextView textView = (TextView) holder.findView(R.id.sort_content);
        ImageView imageView = (ImageView) holder.findView(R.id.sort_check);
        View divider = holder.findView(R.id.view_divider);
        // The check icon is set on every bind, and only its visibility depends on item.checked.
        imageView.setImageResource(R.mipmap.di);
        SortItem item = getItem(pos);
        textView.setText(item.text);
        if (item.checked) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.ds));
        } else {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.nl));
        }
        // The last row's divider is INVISIBLE rather than GONE, so it still takes up space and the
        // row height stays the same.
        if (pos == getCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aet;
    }

    @Override
    public List<SortItem> getItems2() {
        // Items come from the string array resource in array order, one SortItem per entry; an
        // empty array gives an empty list.
        String[] array = YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.af);
        List<SortItem> list = new ArrayList<>();
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                list.add(new SortItem(array[i]));
            }
        }
        return list;
    }
}
