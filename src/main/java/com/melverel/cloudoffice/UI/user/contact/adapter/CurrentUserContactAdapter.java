package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

/**
 * Contact rows whose shown name highlights a keyword held in ownerId.
 */
public class CurrentUserContactAdapter extends ContactActionAdapter {

    protected String ownerId;

    public CurrentUserContactAdapter(Context context) {
        super(context);
    }

    /**
     * Despite the name, returns ownerId, which bindItem uses as the highlight keyword.
     */
    public String getSelectedCount() {
        return ownerId;
    }

    public void setOwnerId(String selectedCount) {
        this.ownerId = selectedCount;
    }

    @Override
    protected void bindItem(CloudContact item, int section, int position, View rowView, ViewGroup parent) {
        // The parent binds everything first; only the name text is then overwritten with the
        // highlighted version.
        super.bindItem(item, section, position, rowView, parent);

        TextView name = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.name);
        // Uses the same remark-over-user-name choice as the parent so only the highlighting
        // differs.
        name.setText(KeywordHighlighter.getInstance().highlight(getSelectedCount(),
                TextUtils.isEmpty(item.getRemarkName()) ? item.getUserName() : item.getRemarkName()));
    }
}
