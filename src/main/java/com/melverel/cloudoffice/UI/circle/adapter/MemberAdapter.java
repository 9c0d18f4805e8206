/*
 * Binds circle members into rows and keeps a set of checked members for select mode. getItemView
 * loads the avatar, shows the alias or else the user name with the keyword highlighted, and shows
 * the uid. Whether the action text and its listener appear depends on type and selectMode. Because
 * the selected set persists across rebinds, each checkbox is restored from it, and every change
 * hands the listener a copy of the set. getPositionForLetter finds the first member with a given
 * sort letter.
 */
package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.HashSet;
import java.util.List;

/**
 * Circle member rows (layout a05: avatar, name, uid, action text, checkbox). The type decides
 * whether a row shows the action (ban in CircleSilentMember, unban in circleSilentSearch); plain
 * CircleMembers rows have none. In select mode the checkbox shows and the checked members are
 * handed to the selection listener.
 */
public class MemberAdapter<T> extends BaseListAdapter<CircleMemberList.Member> {

    public enum Type {
        CircleMembers, CircleSilentMember, circleSilentSearch
    }

    public interface OnActionClickListener {
        void onActionClick(View view, CircleMemberList.Member member);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(HashSet<CircleMemberList.Member> selected);
    }

    private final Type type;
    /**
     * This field is public, so assigning it directly skips what setSelectMode also does: clearing
     * the selection and refreshing.
     */
    public boolean selectMode = false;
    private String keyword;
    /**
     * contains, add and remove here depend on how Member defines equals and hashCode.
     */
    private final HashSet<CircleMemberList.Member> selected = new HashSet<>();
    private OnActionClickListener actionClickListener;
    private OnSelectionChangedListener selectionChangedListener;

    public MemberAdapter(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    /**
     * Returns the adapter's own items list, not a copy built here.
     */
    public List<CircleMemberList.Member> getDataList() {
        return items;
    }

    /**
     * The name part that matches the keyword (ignoring case) is drawn in the theme colour.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Leaving select mode drops the checked members.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Position of the first member whose sort letter is the given one; 0 when none has it.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
            // A null letter matches nothing and falls through to 0, the same result as a miss, so
            // callers cannot tell a miss from a match at position 0.
            if (letter != null && letter.equalsIgnoreCase(items.get(i).getSortLetter())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a05;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView avatar = holder.findView(R.id.person_logo);
        TextView name = holder.findView(R.id.person_name);
        TextView id = holder.findView(R.id.person_id);
        TextView action = holder.findView(R.id.tv_person_status);
        CheckBox checkBox = holder.findView(R.id.cbk_circle);

        CircleMemberList.Member member = getItem(position);
        UrlUtils.loadImage(avatar, member.getUserFace());
        // An empty or null alias falls back to the user name, and a null name becomes "", so
        // highlight never receives null.
        String text = !TextUtils.isEmpty(member.getAliasName()) ? member.getAliasName() : member.getUserName();
        name.setText(highlight(text == null ? "" : text));
        id.setText(member.getUid());

        // Plain member rows, and every row in select mode, hide the action and drop its listener,
        // so a reused row view does not keep a handler from an earlier bind.
        if (type == Type.CircleMembers || selectMode) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            // The lambda captures this position's member, so each bind points the click at the
            // member currently shown.
            action.setOnClickListener(v -> {
                if (actionClickListener != null) {
                    actionClickListener.onActionClick(v, member);
                }
            });
        }

        // The old listener is removed before setChecked; otherwise restoring a reused row's state
        // would fire the previous member's listener and add or remove the wrong member.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selected.contains(member));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selected.add(member);
            } else {
                selected.remove(member);
            }
            if (selectionChangedListener != null) {
                // Passing a copy keeps the listener from changing the adapter's own set.
                selectionChangedListener.onSelectionChanged(new HashSet<>(selected));
            }
        });
        return convertView;
    }

    private CharSequence highlight(String text) {
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        // Only the first case-insensitive match is coloured: for the keyword "an" in "Banana",
        // indexOf gives 1, so characters 1 to 3 take the theme colour.
        int start = text.toLowerCase().indexOf(keyword.toLowerCase());
        if (start < 0) {
            return text;
        }
        SpannableString str = new SpannableString(text);
        str.setSpan(new ForegroundColorSpan(ThemeDrawableUtils.themePrimaryColor(context)), start,
                start + keyword.length(), 0);
        return str;
    }
}
