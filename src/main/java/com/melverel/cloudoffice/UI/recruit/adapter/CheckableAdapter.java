package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel.JobCategoryItem;

/**
 * Multi-select job category list; a check image marks each selected item.
 */
public class CheckableAdapter extends BaseListAdapter<JobCategoryItem> {
    public CheckableAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2_;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder viewHolder) {

        final JobCategoryItem item = getItem(position);

        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_image);

        TextView titileView = (TextView) viewHolder.findView(R.id.tv_title);

        if (titileView != null) {
            titileView.setText(item.getName());
        }

        if (item.isSelected()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }


    /**
     * Selects exactly the items whose key equals the number as text, for example 12 matches "12",
     * and deselects all the others. A key of 0 returns early and changes nothing. It does not
     * redraw the list.
     */
    public void selectByValue(int key) {
        if (items == null || key==0)
            return;

        for(int i=0;i<items.size();i++){
            if(items.get(i).getKey().equals(key+"")) {
                items.get(i).setSelected(true);
            }else{
                items.get(i).setSelected(false);
            }
        }
    }

    /**
     * Clears only the top-level items whose key equals the code, then redraws the list.
     */
    public void deselectByCode(String code) {
        Stream.of(items)
                .filter((Predicate<JobCategoryItem>) item -> {
                    return matchesCode(code, item);
                })
                .forEach(item -> {
                    deselect(item);
                });

        notifyDataSetChanged();
    }


    private static boolean matchesCode(String code, JobCategoryItem item) {
        return item.getKey().equals(code);
    }

    private static void deselect(JobCategoryItem item) {
        item.setSelected(false);
    }
}
