package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactChoiceView;
import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatGroupChoiceAdapter extends SimpleOneViewHolderBaseAdapter implements ContactChoiceView {

    private ContactChoicePresenter presenter;
    /**
     * Holds the choices' getName() values, which for a ChatGroup is its group id; bindView and
     * postSelectionEvent look up chatGroup.getName() as well.
     */
    private Set selectedKeys = new HashSet();

    public ChatGroupChoiceAdapter(Context context) {
        super(context);
        // The presenter is created and registered here, so this adapter receives choice results
        // from the moment it exists; registration ends only in loadContacts.
        presenter = new ContactChoicePresenterImpl(this);
        presenter.register();
    }

    public void setData(List data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * A null cache leaves the current selection untouched; otherwise it replaces it with the names
     * of all type 5 choices, without refreshing the list.
     */
    public void loadSelectionFromCache(ContactChoiceCache cache) {
        if (cache != null) {
            selectedKeys.clear();
            // choice type 5: chat groups
            for (IChoice choice : (List<IChoice>) cache.getChoicesByType(5)) {
                selectedKeys.add(choice.getName());
            }
        }
    }

    /**
     * Routes a row tap through the checkbox click, so taps on the row and on the box post the same
     * event; rows without a tagged holder are ignored.
     */
    public void onItemClick(View view, int position) {
        SimpleOneViewHolderBaseAdapter.ViewHolder holder = (SimpleOneViewHolderBaseAdapter.ViewHolder) view.getTag();
        if (holder != null) {
            holder.findView(R.id.checkbox).performClick();
        }
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        final ChatGroup chatGroup = (ChatGroup) getItem(position);
        final Tgroup group = chatGroup.group;
        final String id = chatGroup.getName();
        View checkView = holder.findView(R.id.checkbox);
        TextView tvName = (TextView) holder.findView(R.id.contact_name);
        TextView tvNum = (TextView) holder.findView(R.id.member_num);
        ImageView chatAvatar = (ImageView) holder.findView(R.id.contact_icon);
        // The click does not change selectedKeys itself; the box only changes state once a result
        // comes back through showChoiceResult.
        checkView.setOnClickListener((v) -> postSelectionEvent(id, chatGroup, v));
        checkView.setSelected(selectedKeys.contains(id));

        tvName.setText(group.getName());
        ImageView img = chatAvatar;
        // Shows the member count in brackets, for example 12 members gives "(12)".
        tvNum.setText("(" + group.getMembers().size() + ")");
        MsgImageUtil.displayRoundedImage(img, group.getAvatarUrl());
        return convertView;
    }

    private void postSelectionEvent(String id, ChatGroup chatGroup, View view) {
        // Asks to add the group when it is not yet selected and to remove it when it is, so
        // repeated taps alternate.
        ChoiceDispatchEvent.postChoice(!selectedKeys.contains(id), chatGroup);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_chat_group_selected;
    }

    /**
     * Despite its name this only unregisters the presenter, after which selection results no
     * longer reach this adapter.
     */
    public void loadContacts() {
        presenter.unregister();
    }

    @Override
    public void showChoiceResult(ChoiceResultWrapper result) {
        if (result != null) {
            // Clear-all wins over any per-type results carried in the same wrapper.
            if (result.isClearAll()) {
                selectedKeys.clear();
                notifyDataSetChanged();
            } else {
                List<ChoiceResult> results = result.getResultsByType(5);
                // No type 5 results means nothing changed, so the refresh is skipped.
                if (results == null || results.size() == 0) {
                    return;
                }
                for (ChoiceResult choiceResult : results) {
                    if (choiceResult != null) {
                        String id = choiceResult.source.getName();
                        // Adding a name twice or removing a missing one leaves the set unchanged,
                        // so duplicate results are harmless.
                        if (choiceResult.added) {
                            if (!selectedKeys.contains(id)) {
                                selectedKeys.add(id);
                            }
                        } else {
                            if (selectedKeys.contains(id)) {
                                selectedKeys.remove(id);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
