package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按分组显示的联系人列表
 */
public class TaskGroupAdapter extends PinnedListAdapter {
    /**
     * Must be non-null before any child row is drawn, because isItemSelected loops over it;
     * addSelectedItems creates it.
     */
    List<TaskDetail2> selectedItems;
    private List<String> sectionTitles = new ArrayList<>();
    private Map<String, List<ContactSection>> sectionContents = new HashMap<>();
    private Context context;
    private String keyword;

    public TaskGroupAdapter(Context context) {
        this.context = context;
    }

    public void setData(Map<String, List<ContactSection>> source) {
        setSections(source, true);
    }

    /**
     * The three fixed titles come first when present, in this order; the other keys follow in the
     * map's own iteration order. With clear false, the new sections are added after the existing
     * ones.
     */
    public void setSections(Map<String, List<ContactSection>> source, boolean clear) {
        if (clear) {
            sectionTitles.clear();
            sectionContents.clear();
        }

        if (source.containsKey(context.getString(R.string.aaw))) {
            sectionTitles.add(context.getString(R.string.aaw));
            sectionContents.put(context.getString(R.string.aaw), source.get(context.getString(R.string.aaw)));
        }

        if (source.containsKey(context.getString(R.string.bb9))) {
            sectionTitles.add(context.getString(R.string.bb9));
            sectionContents.put(context.getString(R.string.bb9), source.get(context.getString(R.string.bb9)));
        }

        if (source.containsKey(context.getString(R.string.bo9))) {
            sectionTitles.add(context.getString(R.string.bo9));
            sectionContents.put(context.getString(R.string.bo9), source.get(context.getString(R.string.bo9)));
        }

        for (String key : source.keySet()) {
            // Skips the fixed titles already added, so each title is listed once.
            if (sectionTitles.contains(key)) continue;

            sectionTitles.add(key);
            sectionContents.put(key, source.get(key));
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every section in which at least one contact has a non-empty gid different from
     * currentGid. Contacts with no gid and non-contact entries never cause removal. currentGid
     * must be non-null, and every listed section must have a content list.
     */
    public void filterSections(String currentGid) {
        List<String> removedKeys = new ArrayList<>();
        for (String key : sectionTitles) {
            List<ContactSection> sections = sectionContents.get(key);
            for (ContactSection cs : sections) {
                if (cs == null || !(cs.t instanceof CloudContact)) continue;
                CloudContact contact = (CloudContact) cs.t;
                if (TextUtils.isEmpty(contact.getGid())) continue;
                if (!currentGid.equals(contact.getGid())) {
                    removedKeys.add(key);
                    break;
                }
            }
        }
        // Removal happens after the loop so sectionTitles is not changed while it is being
        // iterated.
        sectionTitles.removeAll(removedKeys);
        for (String key : removedKeys) {
            sectionContents.remove(key);
        }
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void addSelectedItems(List<TaskDetail2> items) {
        // The list is created even when items is null, so a call with null still makes the
        // selection check usable.
        if (selectedItems == null) selectedItems = new ArrayList<>();
        if (items == null) return;
        selectedItems.addAll(items);
    }

    @Override
    public int getGroupCount() {
        return sectionTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every title must map to a non-null list, which holds for titles added through
        // setSections.
        return sectionContents.get(sectionTitles.get(groupPosition)).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows carry their ContactSection in the view tag R.id.tag_first instead of through this
        // method.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.a40, null);
            holder.layoutNameAndLogo = (LinearLayout) convertView.findViewById(R.id.layout_name_and_logo);
            holder.userFace = (ImageView) convertView.findViewById(R.id.iv_user_face);
            holder.companyLogo = (ImageView) convertView.findViewById(R.id.company_logo);
            holder.username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.department = (TextView) convertView.findViewById(R.id.tv_department);
            holder.selectedMark = (TextView) convertView.findViewById(R.id.tv_user_is_selected);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        ContactSection cs = sectionContents.get(sectionTitles.get(groupPosition)).get(childPosition);
        String url = null, compUrl = null, gid = null;
        int defaultHeadImg = R.drawable.a08;
        // Stores the bound section on the row so click handlers can read it back from the view.
        convertView.setTag(R.id.tag_first, cs);
        CharSequence highlighted = KeywordHighlighter.getInstance().highlight(keyword, cs.getName());
        holder.username.setText(highlighted);
        boolean selected = isItemSelected(cs);
        holder.selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
        boolean showGpIcon = false;
        boolean skipTransform = false;
        boolean show = true;
        // The second line falls back from department to user id to hidden. When it is hidden, the
        // name block gets a fixed 60dp height instead of wrapping its content.
        if (!TextUtils.isEmpty(cs.getDepartment())) {
            holder.department.setText(cs.getDepartment());
            holder.department.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutNameAndLogo.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            holder.layoutNameAndLogo.setLayoutParams(params);
        } else if (!TextUtils.isEmpty(cs.getUserId())) {
            CharSequence hLigItiedOfficeStr = HighlightUtil.highlight(cs.getUserId(), keyword);
            holder.department.setText(hLigItiedOfficeStr);
            holder.department.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutNameAndLogo.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            holder.layoutNameAndLogo.setLayoutParams(params);
        } else {
            holder.department.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutNameAndLogo.getLayoutParams();
            params.height = DensityUtil.dpToPx(context, 60f);
            holder.layoutNameAndLogo.setLayoutParams(params);
        }

        if (cs.t instanceof CloudContact) {
            CloudContact cc = (CloudContact) cs.t;
            url = cc.getFullFaceUrl();
            show = cc.isShowGpAvatar();
            compUrl = cc.getAvatar();
            gid = cc.getGid();
            // When the contact has no avatar, the logo source falls back to the account name for
            // its gid.
            if (TextUtils.isEmpty(compUrl)) {
                compUrl = AccountUtil.getAccountName(gid);
            }
            // A contact's group name, when it has one, replaces whatever the second line
            // showed above and keeps it visible.
            if (!TextUtils.isEmpty(cc.getGroupName())) {
                String showGroup = cc.getGroupName();
                CharSequence hLigItiedOfficeStr = HighlightUtil.highlight(showGroup, keyword);
                holder.department.setText(hLigItiedOfficeStr);
                holder.department.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutNameAndLogo.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                holder.layoutNameAndLogo.setLayoutParams(params);
            }
            showGpIcon = true;
        } else if (cs.t instanceof Tgroup) {
            Tgroup g = (Tgroup) cs.t;
            url = g.getFaceUrl();
            compUrl = AccountUtil.getAccountName(g.getGid());
            gid = g.getGid();
            // Company groups load their face without the image transform.
            skipTransform = g.isCompany;
            defaultHeadImg = R.drawable.a0s;
        } else if (cs.t instanceof CloudGroup) {
            // Group rows always hide the second line and have no face URL, so they always use the
            // mipmap default image.
            holder.department.setVisibility(View.GONE);
            showGpIcon = false;
            defaultHeadImg = R.mipmap.b0;
        }

        if (!TextUtils.isEmpty(url)) {
            new GlideImageBuilder(context)
                    .setUrl(url)
                    .setHighlight(showGpIcon)
                    .setSkipTransform(skipTransform)
                    .load(holder.userFace);
        } else {
            holder.userFace.setImageResource(defaultHeadImg);
        }

        // The company logo shows only with a logo source and a gid, when the gid is not the
        // session user's own, and when the contact allows it. Group rows leave show true, so only
        // the first two conditions and the gid check apply to them.
        if (!TextUtils.isEmpty(compUrl) && !TextUtils.isEmpty(gid) && !AccountUtil.getSessionUid().equals(gid) && show) {
            GlideApp.with(context)

                    .load(ImageUrlHelper.getInstance().resolve(compUrl))
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(url != null ? url : compUrl))
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 50f), 0)})
                    .into(holder.companyLogo);
            holder.companyLogo.setVisibility(View.VISIBLE);
        } else {
            holder.companyLogo.setVisibility(View.GONE);
        }
        return convertView;
    }

    private boolean isItemSelected(ContactSection cs) {
        for (TaskDetail2 ti : selectedItems) {
            // A row counts as selected only when both user id and name match a selected item.
            // Selected items must have a non-null user id and name.
            if (ti.getId().equals(cs.getUserId()) && ti.getTitle().equals(cs.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.a41, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_header_name);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_header_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.nameText.setText(sectionTitles.get(groupPosition));
        // The count is the number of entries in the section, shown in parentheses, for example
        // "(3)". It is hidden when the section is empty.
        holder.countText.setText("(" + sectionContents.get(sectionTitles.get(groupPosition)).size() + ")");
        holder.countText.setVisibility(sectionContents.get(sectionTitles.get(groupPosition)).size() > 0 ? View.VISIBLE : View.GONE);

        return convertView;
    }


    public void clear() {
        sectionTitles.clear();
        sectionContents.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        // Empty means no sections, regardless of how many rows each section holds.
        return sectionTitles.size() == 0;
    }

    static class GroupViewHolder {
        TextView nameText;
        TextView countText;
    }

    static class ChildViewHolder {
        LinearLayout layoutNameAndLogo;
        ImageView userFace;
        ImageView companyLogo;
        TextView username;
        TextView department;
        TextView selectedMark;
    }
}
