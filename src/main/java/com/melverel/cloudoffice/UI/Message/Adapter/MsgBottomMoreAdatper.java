package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverel.cloudoffice.UI.Message.Model.MsgItem;
import com.melverel.cloudoffice.View.ReboundableTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Grid of extra actions under the message input; each item supplies an icon resource and a label.
 */
public class MsgBottomMoreAdatper extends ArrayListAdapter
{
  private final String picIdKey = "pic_id";
  private final String textKey = "text";
  private MsgBottomMoreAdatper$OnItemclick itemListener;
  LayoutInflater inflater;

  public MsgBottomMoreAdatper(Activity paramActivity)
  {
    super(paramActivity);
    this.activity = paramActivity;
    this.inflater = LayoutInflater.from(paramActivity);
  }

  public void setOnItemClickListener(MsgBottomMoreAdatper$OnItemclick paramOnItemclick) {
    this.itemListener = paramOnItemclick;
  }

  public View getView(final int position, View paramView, ViewGroup paramViewGroup) {
    MsgBottomMoreAdatper$ViewHolder localViewHolder3;
    if (paramView == null) {
      MsgBottomMoreAdatper$ViewHolder localViewHolder2 = new MsgBottomMoreAdatper$ViewHolder(this);
      // Inflated with a null parent, so layout params from the row's root are not applied.
      paramView = this.inflater.inflate(2130903146, null);
      localViewHolder2.textView = ((ReboundableTextView)paramView.findViewById(2131624040));
      paramView.setTag(localViewHolder2);
      localViewHolder3 = localViewHolder2;
    }
    else
    {
      localViewHolder3 = (MsgBottomMoreAdatper$ViewHolder)paramView.getTag();
    }
    Map localMap = buildItemMap(position);
    // The item type is used directly as the top drawable resource id; it must parse as an int or
    // binding throws NumberFormatException.
    localViewHolder3.textView.setCompoundDrawablesWithIntrinsicBounds(0, Integer.parseInt(localMap.get("pic_id").toString()), 0, 0);
    localViewHolder3.textView.setText(localMap.get("text").toString());
    // A new listener is attached on every bind so a recycled view reports its current position,
    // not the one it was built for.
    localViewHolder3.textView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View paramAnonymousView) {
            MsgBottomMoreAdatper.this.onItemClicked(position, paramAnonymousView);
        }
    });
    return paramView;
  }

  /**
   * Clicks are ignored until a listener is set.
   */
  final void onItemClicked(int paramInt, View paramView) {
    if (this.itemListener != null)
      this.itemListener.onItemClick(paramInt);
  }

  /**
   * Items must be MsgItem; a wrong type throws ClassCastException.
   */
  private Map buildItemMap(int paramInt)
  {
    HashMap localHashMap = new HashMap();
    MsgItem localMsgItem = (MsgItem)getItem(paramInt);
    localHashMap.put("pic_id", localMsgItem.getType());
    localHashMap.put("text", localMsgItem.getLabel());
    return localHashMap;
  }
}
