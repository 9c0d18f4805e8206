package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerComparator;
import com.melverel.cloudoffice.UI.CRM.event.CustomerListHolder;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Shows the chosen contacts as avatar chips. Tapping a chip removes that contact and posts the
 * remaining list on the EventBus.
 */
public class CustomerImportLocalContactFooterListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ContactCard> contacts = new ArrayList<>();
    private List<ContactCard> filteredContacts = new ArrayList<>();
    private String keyword;

    public CustomerImportLocalContactFooterListAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * A null list is ignored and the current contents stay. The list passed in is sorted in place,
     * so the caller's list is reordered too.
     */
    public void updateContacts(List<ContactCard> contactCards) {
        if (contactCards != null) {
            Collections.sort(contactCards, new CustomerComparator());
            contacts.clear();
            contacts.addAll(contactCards);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy. Changes to it show up in the adapter without a
     * notify call.
     */
    public List<ContactCard> getContacts() {
        return contacts;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.a_9, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, int position) {
        ContactCard contactCard = contacts.get(position);
        // Uses the first character of the name as the avatar text. An empty name throws
        // StringIndexOutOfBoundsException.
        String title = contactCard.getName().charAt(0) + "";
        // The cid must parse as an int, or Integer.valueOf throws NumberFormatException.
        ImageLoadHelper.loadTextAvatar(holder.avatar, null, title, Integer.valueOf(contactCard.getCid()).intValue(), 36, 36, 5);
        holder.itemView.setOnClickListener(v -> removeContact(contactCard, v));
    }

    /**
     * filteredContacts is refilled on every removal and then copied into contacts by
     * updateContacts. The two lists stay separate, so clearing one never empties the other.
     */
    private void removeContact(ContactCard contactCard, View v) {
        filteredContacts.clear();
        filteredContacts.addAll(contacts);
        filteredContacts.remove(contactCard);
        //注意先更新再发事件
        updateContacts(filteredContacts);
        // The posted holder carries filteredContacts itself. A later removal rewrites that same
        // list under any subscriber that kept it.
        CustomerListHolder customerListHolder = new CustomerListHolder();
        customerListHolder.setCustomers(filteredContacts);
        EventBus.getDefault().post(customerListHolder);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        View deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.delete_btn);
        }

    }
}
