package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ImageLoader;

import java.util.List;

/**
 * Base list adapter for contact rows; subclasses decide how name, group and tag text are filled
 * through bindItem.
 */
public abstract class BaseContactAdapter extends BaseListAdapter<MemberPower> {

    protected BaseContactAdapter(Context context, List<MemberPower> dataList) {
        super(context);
        // The rows are added at construction, so the list shows them as soon as the adapter is
        // attached.
        addAll(dataList);
    }


    private ContactActionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.akg;
    }


    public void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    public interface ContactActionListener {
        void onCall(CloudContact contact);
        void onChat(CloudContact contact);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MemberPower item = getItem(position);

        ImageView face = (ImageView) holder.findView(android.R.id.icon);
        TextView name = (TextView) holder.findView(R.id.title);
        TextView group = (TextView) holder.findView(R.id.group);
        TextView tag = (TextView) holder.findView(R.id.info);
        View call = holder.findView(R.id.call);
        View chat = holder.findView(R.id.chat);



        // Every row reads getCloudContact() here and in the click handlers, so an item without a
        // contact cannot be shown.
        ImageLoader.displayFace(context,item.getCloudContact().getFullFaceUrl(),face);
        bindItem(item, name, group, tag);

        // Call and chat buttons are always hidden, yet listeners are still attached so the
        // handlers stay wired if a layout shows them.
        call.setVisibility(View.GONE);
        chat.setVisibility(View.GONE);
        call.setOnClickListener(v -> onCallClicked(item, v));
        chat.setOnClickListener(v -> onChatClicked(item, v));
        return convertView;
    }

    /**
     * Clicks with no listener set are dropped silently.
     */
    private void onCallClicked(MemberPower item, View v) {
        if (listener != null) {
            listener.onCall(item.getCloudContact());
        }
    }
    private void onChatClicked(MemberPower item, View v) {
        if (listener != null) {
            listener.onChat(item.getCloudContact());
        }
    }

    /**
     * Called on every bind, including recycled rows, so implementations must set every view they
     * touch.
     */
    protected abstract void bindItem(MemberPower item, TextView name, TextView group, TextView tag);
}
