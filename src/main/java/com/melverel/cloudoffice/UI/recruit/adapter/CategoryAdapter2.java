package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel.SimpleOption;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Option list whose key text is highlighted with the current search keyword and whose name is
 * shown as its category.
 */
public class CategoryAdapter2 extends BaseListAdapter<SimpleOption> {

    private String keyword;

    public CategoryAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a2c;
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
    public View getItemView(final int position, View convertView, BaseListAdapter.ViewHolder viewHolder) {
        final SimpleOption item = getItem(position);

        final TextView titleView = (TextView) viewHolder.findView(R.id.tv_title);
        TextView categoryView = (TextView) viewHolder.findView(R.id.tv_title_category);
        ImageView imageView = (ImageView) viewHolder.findView(R.id.iv_image);

        if (titleView != null) {
            // An empty or null keyword shows the plain key without highlighting.
            if (!TextUtils.isEmpty(keyword)) {
                titleView.setText(KeywordHighlighter.getInstance().highlight(keyword, item.getKey()));
            } else {
                titleView.setText(item.getKey());
            }
        }

        if (categoryView != null) {
            categoryView.setText(item.getName());
        }


        return convertView;
    }

    /**
     * Does not redraw the list; the new keyword takes effect on the next rebind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
