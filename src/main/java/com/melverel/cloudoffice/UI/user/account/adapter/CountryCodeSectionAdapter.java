package com.melverel.cloudoffice.UI.user.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Country codes grouped by their word, with common-use entries placed in a leading "常" section and
 * "#" always placed last.
 */
public class CountryCodeSectionAdapter extends SectionAdapter<CountryCode> {
    private String keyword;

    public CountryCodeSectionAdapter(Context c) {
        super(c);
    }

    /**
     * A null list keeps the current sections untouched; a non-null list rebuilds them all.
     */
    public final void setData(List<CountryCode> countryCodes) {
        MethodBeat.i(68456);
        if (countryCodes != null) {
            sectionNames.clear();
            sectionItems.clear();
            for (CountryCode countryCode : countryCodes) {
                String word = countryCode.word;
                // Common-use entries go only into the "常" group, not into their letter group.
                if (countryCode.commonUse) {
                    word = "常";
                }
                if (!sectionNames.contains(word)) {
                    sectionNames.add(word);
                }
                if (sectionItems.get(word) == null) {
                    sectionItems.put(word, new ArrayList<>());
                }
                sectionItems.get(word).add(countryCode);
            }
            // Sorting happens first, then "#" and "常" are moved. Example: b, 常, #, a becomes 常, a,
            // b, #.
            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }
            if (sectionItems.containsKey("常")) {
                sectionNames.remove("常");
                sectionNames.add(0, "常");
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(68456);
    }

    @Override
    protected void bindChildView(int section, int position, View convertView, ViewGroup parent) {
        MethodBeat.i(68457);
        CountryCode countryCode = getItem(section, position);
        TextView name = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView code = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.code);
        name.setText(KeywordHighlighter.getInstance().highlight(countryCode.name, keyword));
        code.setText("+" + countryCode.code);
        MethodBeat.o(68457);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(68458);
        TextView headText = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        // Upper-casing leaves "常" as it is, so the comparison below still matches it.
        String letters = sectionNames.get(groupPosition).toUpperCase();
        if ("常".equals(letters)) {
            // The common group's header uses a string resource instead of the raw key.
            headText.setText(R.string.apg);
        } else {
            headText.setText(letters);
        }
        MethodBeat.o(68458);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.aaf;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }
}
