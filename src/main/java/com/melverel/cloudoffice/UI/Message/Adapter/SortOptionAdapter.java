package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.SortCheckAdapter;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort-style option list whose highlighted row is picked by matching its text, not by position.
 */
public class SortOptionAdapter extends SortCheckAdapter {
    private String[] options;
    private int normalColor;
    private int selectedColor;
    private String selectedText;

    public SortOptionAdapter(Context context, int nSortMode, String[] options) {
        super(context);
        MethodBeat.i(57947);
        this.options = options;
        // This runs after options is assigned, because getItems2 builds the rows from that array.
        items = getItems2();

        // Until setSelected is called, selectedColor is 0 and selectedText is null, so no row
        // matches and every row uses the theme colour.
        normalColor = ThemeDrawableUtils.themePrimaryColor(context);
        MethodBeat.o(57947);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    /**
     * Takes effect on the next bind; it does not refresh the list by itself.
     */
    public void setSelected(String selectedText, int selectedColor) {
        this.selectedColor = selectedColor;
        this.selectedText = selectedText;
    }

    /**
     * Left empty so that the base class's check handling does nothing; selection comes from
     * setSelected.
     */
    @Override
    protected void setCheckedAt(int position) {

    }

    @Override
    public List<SortItem> getItems2() {
        MethodBeat.i(57948);
        List<SortItem> items = new ArrayList<>();
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                items.add(new SortItem(options[i]));
            }
        }
        MethodBeat.o(57948);
        return items;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(57949);
        TextView content = (TextView) holder.findView(R.id.sort_content);
        ImageView check = (ImageView) holder.findView(R.id.sort_check);
        SortItem item = getItem(position);
        content.setText(item.text);
        // The check mark is always hidden; only the text colour shows which option is selected.
        check.setVisibility(View.GONE);
        // TextUtils.equals returns true when both texts are null.
        if (TextUtils.equals(selectedText, item.text)) {
            content.setTextColor(selectedColor);
        } else {
            content.setTextColor(normalColor);
        }
        MethodBeat.o(57949);
        return convertView;
    }
}
