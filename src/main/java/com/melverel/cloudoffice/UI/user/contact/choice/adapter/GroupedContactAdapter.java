package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contact list split into sections keyed by group name, with contacts of the session's own group
 * or with no group name put under "*".
 */
public class GroupedContactAdapter extends ContactChoiceAdapter {

    public GroupedContactAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindContacts(List<CloudContact> list) {
        MethodBeat.i(64193);
        updateContacts(list, true);
        MethodBeat.o(64193);
    }

    /**
     * With clear false, contacts are merged into existing sections; a contact already present in
     * its section is not added again. A null list leaves the adapter unchanged.
     */
    public void updateContacts(List<CloudContact> list, boolean clear) {
        MethodBeat.i(64194);
        if (list == null) {
            MethodBeat.o(64194);
            return;
        }

        if (clear) {
            sectionNames.clear();
            sectionItems.clear();
        }

        for (CloudContact contact : list) {
            String nameSection = AccountUtil.getSessionUid().equals(contact.getGid()) || TextUtils.isEmpty(contact.getGroupName())
                    ? "*" : contact.getGroupName();
            if (TextUtils.isEmpty(nameSection)) {
                continue;
            }

            if (!sectionNames.contains(nameSection)) {
                sectionNames.add(nameSection);
            }

            if (sectionItems.get(nameSection) == null) {
                sectionItems.put(nameSection, new ArrayList<>());
            }

            if (!sectionItems.get(nameSection).contains(contact)) {
                sectionItems.get(nameSection).add(contact);
            }
        }

        // Sections are sorted by name, then "#" is moved to the end and "顶" to the front, so those
        // two override the sort order.
        Collections.sort(sectionNames);

        if (sectionItems.containsKey("#")) {
            sectionNames.remove("#");
            sectionNames.add("#");
        }

        if (sectionItems.containsKey("顶")) {
            sectionNames.remove("顶");
            sectionNames.add(0, "顶");
        }

        notifyDataSetChanged();
        MethodBeat.o(64194);
    }

    @Override
    protected void bindGroupView(final int section, View convertView, ViewGroup parent) {
        MethodBeat.i(64195);
        final TextView headerTextV = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        if (groupingEnabled || nameSortEnabled) {
            // The header reads the first contact of the section, so every section in sectionNames
            // must have at least one item.
            final CloudContact contact = sectionItems.get(sectionNames.get(section)).get(0);

            if (TextUtils.isEmpty(contact.getGroupName())) {
                headerTextV.setText(context.getString(R.string.alo, sectionItems.get(sectionNames.get(section)).size()));
            } else {
                headerTextV.setText(contact.getGroupName() + "(" + sectionItems.get(sectionNames.get(section)).size() + ")");

                // Posted because the TextView has no layout until it is measured; ellipsizeHeader
                // needs getLayout to be non-null.
                headerTextV.post(() -> ellipsizeHeader(headerTextV, contact, section));
            }

        } else {
            headerTextV.setText(context.getString(R.string.alo, sectionItems.get(sectionNames.get(section)).size()));
        }
        MethodBeat.o(64195);
    }

    /**
     * If the header wraps, cuts the group name so the first line ends in "…(count)". Example: a
     * 20-character first line with count 12 keeps 15 name characters before "…(12)".
     */
    private void ellipsizeHeader(TextView headerTextV, CloudContact contact, int section) {
        MethodBeat.i(64197);
        if (headerTextV.getLayout().getLineCount() > 1) {
            headerTextV.setText(
                    contact.getGroupName().substring(
                            headerTextV.getLayout().getLineStart(0),
                            headerTextV.getLayout().getLineEnd(0)
                                    - ("…(" + sectionItems.get(sectionNames.get(section)).size() + ")").length()
                    ) + "…(" + sectionItems.get(sectionNames.get(section)).size() + ")"
            );
        }
        MethodBeat.o(64197);
    }

    @Override
    protected void bindItem(final CloudContact contact, int section, int position, View convertView, ViewGroup parent) {
        MethodBeat.i(64196);
        super.bindItem(contact, section, position, convertView, parent);
        final TextView tvName = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);

        TextView tvCategory = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.cate_name);

        // Only non-excluded names get keyword highlighting in the theme colour; the remark name is
        // used only for contacts of the session's own group.
        if (!isExcluded(contact)) {
            String fullName = !TextUtils.isEmpty(contact.getRemarkName()) && AccountUtil.getSessionUid().equals(contact.getGid())
                    ? contact.getRemarkName() : contact.getUserName();
            tvName.setText(HighlightUtil.highlightKeyword(fullName, keyword, ThemeDrawableUtils.themePrimaryColor(context)));

        } else {
            if (!TextUtils.isEmpty(contact.getRemarkName()) && AccountUtil.getSessionUid().equals(contact.getGid())) {
                tvName.setText(contact.getRemarkName());
            } else {
                tvName.setText(contact.getUserName());
            }
        }
        String[] mobiles = contact.getMobiles();
        String s = null;
        if (mobiles != null && mobiles.length > 0) {
            for (String mobile : mobiles) {
                // keyword must be non-null here whenever the contact has mobiles; the first mobile
                // containing it is shown below.
                if (mobile.contains(keyword)) {
                    s = mobile;
                    break;
                }
            }
        }
        // 搜索时按照部门 > 其他字段
        if (groupingEnabled && !contact.getOfficeList().isEmpty()
                && contact.getOfficeList().get(0) != null
                && !TextUtils.isEmpty(contact.getOfficeList().get(0).getContent())) {
            tvCategory.setText(HighlightUtil.highlightText(contact.getOfficeList().get(0).getContent(), keyword));
        } else if (DisplayUtil.isPhoneNumber(keyword)) {
            tvCategory.setText(HighlightUtil.highlightText(contact.getUserId(), keyword));
        } else if (!TextUtils.isEmpty(s)) {
            tvCategory.setText(HighlightUtil.highlightText(s, keyword));
        } else {
            tvCategory.setText(contact.getCateName());
        }

        // An empty category collapses the line instead of leaving a blank gap.
        if (tvCategory.getText().toString().equals("")) {
            tvCategory.setVisibility(View.GONE);
        } else {
            tvCategory.setVisibility(View.VISIBLE);
        }

        final TextView tv = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.tv_choose);
        if (tv != null) {
            // The extra label only appears for excluded contacts in multi-choice mode.
            tv.setVisibility(isExcluded(contact) && multiChoice ? View.VISIBLE : View.GONE);
            tv.setTextColor(ContextCompat.getColor(context, R.color.eg));
        }
        MethodBeat.o(64196);
    }

}
