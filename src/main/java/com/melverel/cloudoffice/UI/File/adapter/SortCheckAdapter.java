package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * Description:文件排序Adapter
 */
public abstract class SortCheckAdapter extends BaseListAdapter<SortCheckAdapter.SortItem> {

    public SortCheckAdapter(Context context) {
        super(context);
    }

    /**
     * Items are loaded through the abstract getItems2 while the base constructor has already run
     * but before subclass field initializers run, so an override must not rely on its own instance
     * fields having their declared values.
     */
    public SortCheckAdapter(Context context, int checkedPosition) {
        super(context);
        this.items = getItems2();
        // An out-of-range position throws from items.get; a null entry is skipped.
        setCheckedAt(checkedPosition);
    }

    public abstract List<SortItem> getItems2();

    protected void setCheckedAt(int position) {
        SortItem item = items.get(position);
        if (item != null) {
            item.setChecked(true);
        }
    }

    @Override
    public View getItemView(int i, View view, ViewHolder viewHolder) {
        TextView sortItemTitle = (TextView) viewHolder.findView(R.id.sort_content);
        ImageView checkView = (ImageView) viewHolder.findView(R.id.sort_check);
        checkView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.a21));
        SortItem item = getItem(i);
        sortItemTitle.setText(item.text);
        if (item.checked) {
            checkView.setVisibility(View.VISIBLE);
            sortItemTitle.setTextColor(ThemeDrawableUtils.themePrimaryColor(context));
        } else {
            checkView.setVisibility(View.GONE);
            sortItemTitle.setTextColor(context.getResources().getColor(R.color.nl));
        }
        // The check icon is reloaded on each bind and visibility is set in both branches, so
        // recycled rows never keep an old state.
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aes;
    }

    public static class SortItem {
        public String text;
        /**
         * A boxed Boolean; it starts false in the constructor, but unboxing in getItemView throws
         * if setChecked(null) is ever called.
         */
        public Boolean checked;

        public SortItem(String text) {
            MethodBeat.i(49074);

            this.text = text;
            this.checked = false;
            MethodBeat.o(49074);
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }
    }
}
