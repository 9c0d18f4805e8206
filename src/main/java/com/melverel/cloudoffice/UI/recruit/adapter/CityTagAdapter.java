package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PinyinItem;
import com.melverel.cloudoffice.View.HeaderListAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapter for city tags grouped under pinyin section headers. Selection is kept as a set of item
 * keys that survives rebinding.
 */
public class CityTagAdapter extends BaseListAdapter<PinyinItem> implements HeaderListAdapter {

    private Set<String> selectedTags;
    private TagClickListener tagClickListener;

    public interface TagClickListener {
        void onTagClick(PinyinItem item);
    }

    /**
     * A null or empty string clears the selection. Otherwise the comma-separated keys are added to
     * the current set, so "a,b" adds "a" and "b". The list is redrawn afterwards.
     */
    public void setSelectedTags(String cities) {
            MethodBeat.i(39210);
        if (TextUtils.isEmpty(cities)) {
            selectedTags.clear();
        } else {
            String[] cityArray = cities.split(",");
            selectedTags.addAll(Arrays.asList(cityArray));
        }
        notifyDataSetChanged();
            MethodBeat.o(39210);
    }

    /**
     * Flips whether the key is selected, then redraws so the tag's style follows.
     */
    public void toggleTag(String key) {
            MethodBeat.i(39211);
        if (selectedTags.contains(key)) {
            selectedTags.remove(key);
        } else {
            selectedTags.add(key);
        }
        notifyDataSetChanged();
            MethodBeat.o(39211);
    }

    public CityTagAdapter(Context context) {
        super(context);
            MethodBeat.i(39209);
        selectedTags = new HashSet<>();
            MethodBeat.o(39209);
    }

    @Override
    public int getLayoutId() {
        return R.layout.any;
    }

    /**
     * Returns the live set rather than a copy. Changes made through it show on the next redraw.
     */
    public Set<String> getSelectedTags() {
        return selectedTags;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
            MethodBeat.i(39212);
         final PinyinItem pinyinItem = getItem(position);
        TextView tvCityName = (TextView) holder.findView(R.id.text_city_name);
        tvCityName.setText(pinyinItem.getName());
        if (isSelected(pinyinItem.getKey())) {
            tvCityName.setBackground(ContextCompat.getDrawable(context, R.drawable.n9));
            tvCityName.setTextColor(Color.WHITE);
        } else {
            tvCityName.setBackground(ContextCompat.getDrawable(context, R.drawable.i3));
            tvCityName.setTextColor(context.getResources().getColorStateList(R.color.rg));
        }
        // The listener is set again on every bind so a recycled view reports its current item, not
        // an earlier one.
        tvCityName.setOnClickListener(v -> onTagItemClick(pinyinItem, v));
            MethodBeat.o(39212);
        return convertView;
    }
    private void onTagItemClick(PinyinItem pinyinItem, View view) {
            MethodBeat.i(39216);
        if (tagClickListener != null) {
            tagClickListener.onTagClick(pinyinItem);
        }
            MethodBeat.o(39216);
    }
    private boolean isSelected(String key) {
            MethodBeat.i(39213);
        // The null check keeps a lookup from failing when no selection set exists.
        boolean result = selectedTags != null && selectedTags.contains(key);
            MethodBeat.o(39213);
        return result;
    }

    @Override
    public long getHeaderId(int position) {
            MethodBeat.i(39214);
        // The header id comes from the title's hash, so adjacent items with equal titles share one
        // header.
        long result = getItem(position).getTitle().hashCode();
            MethodBeat.o(39214);
        return result;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
            MethodBeat.i(39215);
        HeaderHolder headerHolder;
        // The header view is inflated once. After that its holder is read back from the view tag.
        if (convertView ==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.anx,parent,false);
            headerHolder = new HeaderHolder();
            headerHolder.headerText = (TextView) convertView.findViewById(R.id.tv_header_text);
            convertView.setTag(headerHolder);
        }else {
            headerHolder = (HeaderHolder) convertView.getTag();
        }
        PinyinItem pinyinItem = getItem(position);
        headerHolder.headerText.setText(pinyinItem.getTitle());
            MethodBeat.o(39215);
        return convertView;
    }
    public void setTagClickListener(TagClickListener listener) {
        this.tagClickListener = listener;
    }
    protected class HeaderHolder {
        public TextView headerText;
    }
}
