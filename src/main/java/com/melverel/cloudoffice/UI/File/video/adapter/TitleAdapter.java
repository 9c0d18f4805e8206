package com.melverel.cloudoffice.UI.File.video.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse.PlayItem;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseListAdapter;

/**
 * List adapter for play items; the row whose index matches the saved index gets a leading icon.
 */
public class TitleAdapter extends BaseListAdapter<PlayItem> {

    public TitleAdapter(Activity activity) {
        super(activity);
    }

    static class TitleHolder {
        TextView title;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MethodBeat.i(46887);
        TitleHolder holder;
        if (convertView == null) {
            holder = new TitleHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.a31, null);
            holder.title = (TextView) convertView.findViewById(R.id.item_of_circleListView_title);
            convertView.setTag(holder);
        } else {
            holder = (TitleHolder) convertView.getTag();
        }
        PlayItem item = getItem(position);

        // The drawable stays null for other rows, so a recycled view loses the icon it showed
        // before.
        Drawable drawable = null;


        // The saved index is read again for every bound row, so changes show on the next refresh.
        if (item.getIndex() == ChannelInfo.getStoredIntSetting(activity))
            drawable = activity.getResources().getDrawable(R.drawable.a_i);

        holder.title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The row label is the item's pick code.
        holder.title.setText(item.getPickCode());
        MethodBeat.o(46887);
        return convertView;
    }
}
