package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * Single-choice list of labels; the row whose name equals selectedName shows a check mark.
 */
public class NameChoiceAdapter extends BaseListAdapter<ContactLabel> {

    private String selectedName;

    /**
     * A null labels list starts the adapter empty; value may be null, and then no row shows a
     * check.
     */
    public NameChoiceAdapter(Context context, List<ContactLabel> labels, String value) {
        super(context);
        this.selectedName = value;
        if (labels != null) {
            items.addAll(labels);
        }
    }

    public void replaceItems(List<ContactLabel> value) {
        if (null != value) {
            items.clear();
            items.addAll(value);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getItemView(final int position, View view, ViewHolder holder) {

        final ContactLabel item = getItem(position);

        TextView nameView = (TextView) holder.findView(R.id.name);
        ImageView checkView = (ImageView) holder.findView(R.id.check);

        nameView.setText(item.name);
        // item.name must not be null, or this line throws.
        if (item.name.equals(selectedName)) {
            checkView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.a21));
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.GONE);
        }
        // Every row is set to 85% of the screen width, for example 1080 px gives 918 px.
        int screenWidth = (int) (DisplayUtil.getScreenWidth(context) * 0.85);
        view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_t;
    }
}
