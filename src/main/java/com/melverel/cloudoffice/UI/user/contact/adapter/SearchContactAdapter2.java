package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchHighlight;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactInfoChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

public class SearchContactAdapter2 extends ContactInfoChoiceAdapter {

    private String keyword;

    public SearchContactAdapter2(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindItem(CloudContact item, int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(64490);
        super.bindItem(item, groupPosition, childPosition, convertView, parent);

        TextView nameView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.tv_name);
        TextView infoView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.tv_info);
        SearchHighlight highlighter = new SearchHighlight();
        // Highlighting reads the displayed text, so it must follow super.bindItem or it would
        // highlight stale text.
        highlighter.applyHighlight(nameView.getText().toString(), keyword, 0);
        nameView.setText(highlighter.getSpannableString());
        highlighter.applyHighlight(infoView.getText().toString(), keyword, 0);
        infoView.setText(highlighter.getSpannableString());
        MethodBeat.o(64490);
    }
}
