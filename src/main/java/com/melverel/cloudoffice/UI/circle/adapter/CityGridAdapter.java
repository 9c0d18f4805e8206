package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.ResumeFindJobCityFilterActivity;
import com.melverel.cloudoffice.UI.circle.model.CityItem;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.HeaderListAdapter;

/**
 * City grid with letter headers. Items should be ordered by firstChar so equal header ids stay
 * next to each other.
 */
public class CityGridAdapter extends BaseListAdapter<CityItem> implements HeaderListAdapter {
    private ResumeFindJobCityFilterActivity.CityChooseListener listener;

    /**
     * Must be set before any city is tapped, because onCityClick calls it without a null check.
     */
    public void setOnCityChooseListener(ResumeFindJobCityFilterActivity.CityChooseListener listener) {
        this.listener = listener;
    }

    public CityGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(86530);
        CityItem item = getItem(position);
        TextView cityView = (TextView) holder.findView(R.id.text_city_name);
        cityView.setText(item.name);
        int colorStroke = ThemeDrawableUtils.themePrimaryColor(context);
        int colorPressed = ContextCompat.getColor(context, R.color.mt);
        int colorSolid = ContextCompat.getColor(context, R.color.ug);
        // Checkable cities use the theme colour in every state, giving a filled cell with white
        // text. Others get a light fill, a theme stroke and a pressed colour, with text from a
        // colour state list.
        if (item.checkable) {
            ThemeDrawableUtils.setViewBackground(cityView, CalendarUtils.createStateDrawable(context, colorStroke, colorStroke, colorStroke, colorStroke, 5, 1, colorStroke, colorStroke));
            cityView.setTextColor(Color.WHITE);
        } else {
            ThemeDrawableUtils.setViewBackground(cityView, CalendarUtils.createStateDrawable(context, colorSolid, colorStroke, colorStroke, colorStroke, 5, 1, colorPressed, colorStroke));
            ColorStateList textColor = context.getResources().getColorStateList(R.color.rg);
            cityView.setTextColor(textColor);
        }
        // The listener is set again on every bind, so a recycled cell reports its current item.
        cityView.setOnClickListener(v -> CityGridAdapter.this.onCityClick(item, v));
        MethodBeat.o(86530);
        return convertView;
    }

    private void onCityClick(CityItem cityItem, View view) {
        MethodBeat.i(86533);
        listener.getCityChoose(cityItem);
        MethodBeat.o(86533);
    }

    @Override
    public long getHeaderId(int position) {
        MethodBeat.i(86531);
        // Adjacent items whose firstChar hashes are equal share one header. firstChar must not be
        // null.
        long headerId = getItem(position).firstChar.hashCode();
        MethodBeat.o(86531);
        return headerId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(86532);
        HeaderHolder holder;
        // The holder is created once per header view and reused through the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.anx, parent, false);
            holder = new HeaderHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_header_text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        CityItem item = getItem(position);
        holder.textView.setText(item.firstChar);
        MethodBeat.o(86532);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.any;
    }

    protected class HeaderHolder {
        public TextView textView;
    }
}
