package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCombine;
import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactChoiceView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Combine list with always-on checkboxes. The presenter registers in the constructor, so every
 * instance needs release() to unregister it.
 */
public class CombineListAdapter extends SimpleOneViewHolderBaseAdapter implements ContactChoiceView {
    private Set selectedKeys = new HashSet();
    private ContactChoicePresenter presenter;

    public CombineListAdapter(Context context) {
        super(context);
        presenter = new ContactChoicePresenterImpl(this);
        presenter.register();
    }

    /**
     * A null list keeps the current items, while an empty list clears them.
     */
    public void setItems2(List combines) {
        if (combines != null) {
            items.clear();
            items.addAll(combines);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the selection with the cache's combine ids but does not refresh the list; visible
     * rows update on the next notifyDataSetChanged.
     */
    public void setChoiceCache(ContactChoiceCache cache) {
        if (cache != null) {
            selectedKeys.clear();
            for (ContactCombine combine : (List<ContactCombine>) cache.getCombines()) {
                selectedKeys.add(combine.combineId);
            }
        }
    }

    public void performCheckClick(View itemView, int position) {
        // A row without a holder tag has not been bound yet, so the click is skipped.
        SimpleOneViewHolderBaseAdapter.ViewHolder vh = (SimpleOneViewHolderBaseAdapter.ViewHolder) itemView.getTag();
        if (vh != null)
            vh.findView(R.id.check).performClick();

    }

    @Override
    public View bindView(int position, final View convertView, SimpleOneViewHolderBaseAdapter.ViewHolder vh) {
        final ContactCombine item = (ContactCombine) getItem(position);
        final String key = item.combineId;
        View v = vh.findView(R.id.check);
        TextView nameView = (TextView) vh.findView(R.id.title);
        // Clicking only posts a choice event. The check state follows when showChoiceResult
        // applies the event.
        v.setOnClickListener(view -> onCheckClick(key, item, view));
        v.setSelected(selectedKeys.contains(key));
        nameView.setText(item.combineName);
        return convertView;
    }

    private void onCheckClick(String key, ContactCombine combine, View view) {
        // The direction is taken from the current selection, so a second click before the result
        // arrives posts the same change again.
        boolean added = !selectedKeys.contains(key);
        ChoiceDispatchEvent.postChoice(added, combine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.combine_list_item_view;
    }

    public void release() {
        presenter.unregister();
    }

    @Override
    public void showChoiceResult(ChoiceResultWrapper resultWrapper) {
        if (resultWrapper != null) {
            if (resultWrapper.isClearAll()) {
                selectedKeys.clear();
                notifyDataSetChanged();
            } else {
                List list = resultWrapper.getResultsByType(4);
                if (list == null || list.size() == 0)
                    return;
                for (Object aList : list) {
                    ChoiceResult cr = (ChoiceResult) aList;
                    if (cr != null) {
                        String key = cr.source.getName();
                        if (cr.added) {
                            if (!selectedKeys.contains(key)) {
                                selectedKeys.add(key);
                            }
                        } else {
                            if (selectedKeys.contains(key)) {
                                selectedKeys.remove(key);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
