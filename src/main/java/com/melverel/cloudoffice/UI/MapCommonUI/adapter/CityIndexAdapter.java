package com.melverel.cloudoffice.UI.MapCommonUI.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.CityItem;
import com.melverel.cloudoffice.Util.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CityIndexAdapter extends SectionAdapter<CityItem> {

    public CityIndexAdapter(Context context) {
        super(context);
    }

    /**
     * Groups cities by the first character of their pinyin initial, in input order, and rebuilds
     * all sections. A null list leaves the current data unchanged. The "#" section is always moved
     * last.
     */
    public final void setCities(List<CityItem> groups) {

        MethodBeat.i(78336);
        if (groups != null) {
            sectionNames.clear();
            sectionItems.clear();
            for (CityItem city : groups) {
                String pyInitial;
                // Both branches take the first character, so the result does not depend on this
                // comparison.
                if (city.getCityPyInitial().equals(context.getString(R.string.bn0))) {
                    pyInitial = "" + city.getCityPyInitial().charAt(0);
                } else {
                    pyInitial = "" + city.getCityPyInitial().charAt(0);
                }
                if (!sectionNames.contains(pyInitial)) {
                    sectionNames.add(pyInitial);
                }
                if (!sectionItems.containsKey(pyInitial)) {
                    sectionItems.put(pyInitial, new ArrayList<>());
                }
                sectionItems.get(pyInitial).add(city);
            }

            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            notifyDataSetChanged();
        }
        MethodBeat.o(78336);
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(78337);
        CityItem cityItem = getItem(groupPosition, childPosition);
        TextView textView = (TextView) convertView.findViewById(R.id.city_name);
        textView.setText(cityItem.getCityName());

        MethodBeat.o(78337);
    }

    @Override
    protected void bindGroupView(int position, View convertView, ViewGroup parent) {

        MethodBeat.i(78338);
        TextView contactFirstChar = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        contactFirstChar.setVisibility(View.VISIBLE);
        String s = sectionNames.get(position);
        // The section named "最" is shown with the localized label instead, before it is
        // upper-cased.
        if (s.equals("最")) {
            s = context.getString(R.string.bn0);
        }
        TextViewUtils.setText(contactFirstChar, s.toUpperCase());
        MethodBeat.o(78338);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a07;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }
}
