package com.melverel.cloudoffice.plugin.emotion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.List;

/**
 * Pack list for the manager screen; edit mode shows per-row actions, and delete and edit are
 * offered only for custom packs.
 */
public class EmotionManagerAdapter extends BaseAdapter {
    private Context context;
    private List<EmojiPack> items;
    private ActionListener listener;
    private boolean editMode = false;
    private final String customPrefix="custom/";


    public EmotionManagerAdapter(Context c, List<EmojiPack> items) {
        this.context = c;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View attachview;
        ManagerItemHolder holder;
        if (convertView == null) {
            holder = new ManagerItemHolder();
            // Inflated with a null parent, so layout parameters from the item's root are not
            // applied.
            attachview = LayoutInflater.from(context).inflate(R.layout.el, null);
            holder.emoIcon = (ImageView) attachview.findViewById(R.id.emotion_manager_item_emo);
            holder.titleText = (TextView) attachview.findViewById(R.id.emotion_manager_item_title);
            holder.numText = (TextView) attachview.findViewById(R.id.emotion_manager_item_num);
            holder.imageLayout = (LinearLayout) attachview.findViewById(R.id.emotion_manager_item_imageLin);
            holder.operatorLayout = (LinearLayout) attachview.findViewById(R.id.emotion_manager_item_operator_lin);
            holder.delView=(RelativeLayout)attachview.findViewById(R.id.emotion_manager_item_del);
            holder.editView=(RelativeLayout)attachview.findViewById(R.id.emotion_manager_item_edit);
            holder.dragView=(RelativeLayout)attachview.findViewById(R.id.emotion_manager_item_drag);
        } else {
            attachview = convertView;
            // The tag is set at the end of every getView, so a recycled view always carries its
            // holder.
            holder = (ManagerItemHolder) attachview.getTag();
        }
        EmojiPack item = items.get(position);
        // When not in edit mode only the image layout is hidden; the operator layout keeps
        // whatever state it last had.
        if(editMode){
            holder.imageLayout.setVisibility(View.VISIBLE);
            updateOperatorVisibility(holder, item);
        }else{
            holder.imageLayout.setVisibility(View.GONE);
        }
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().getImageUrl(item.getIcon()))
                .error(R.drawable.a8s)
                .placeholder(R.drawable.a8s)
                .into(holder.emoIcon);
        holder.titleText.setText(item.getTitle());
        // Count is followed by a localized suffix string.
        holder.numText.setText(item.getFcount() + context.getString(R.string.b0d));
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before edit or delete is tapped, or the click throws.
                listener.onEdit(position);
            }
        });
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });
        attachview.setTag(holder);
        return attachview;
    }
    private void updateOperatorVisibility(ManagerItemHolder holder, EmojiPack item){
        // Shown only for packs whose code is exactly "custom/" and whose type is not 0.
        if(customPrefix.equals(item.getCode())&&item.getType()!=0){
            holder.operatorLayout.setVisibility(View.VISIBLE);
        }else{
            holder.operatorLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Removes by equality, so only the first matching pack is removed.
     */
    public void removeItem(EmojiPack item){
        items.remove(item);
        notifyDataSetChanged();
    }
    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too;
     * passing that same list empties it.
     */
    public void setItems(List<EmojiPack> newItems){
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
    class ManagerItemHolder {
        private ImageView emoIcon;
        private TextView titleText;
        private TextView numText;
        private LinearLayout imageLayout;
        private LinearLayout operatorLayout;
        private RelativeLayout delView;
        private RelativeLayout editView;
        private RelativeLayout dragView;
    }

    public interface ActionListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rows keep their old state until the adapter is notified.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
