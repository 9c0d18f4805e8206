package com.melverel.cloudoffice.UI.File.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.FeedbackExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list whose checked flags run in parallel with the items, one flag per item by
 * index.
 */
public class CheckableListAdapter extends BaseListAdapter<FeedbackExtra> {
    private List<Boolean> checked = new ArrayList<>();

    public CheckableListAdapter(Context context, List<FeedbackExtra> datas) {
        super(context);
        MethodBeat.i(46878);
        // The flags are only sized here, so items added later have no flag, and get and toggle on
        // them would throw.
        if (datas != null) {
            addAll(datas);
            for (int i = 0; i < datas.size(); i++) {
                checked.add(false);
            }
        }

        MethodBeat.o(46878);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(46879);
        FeedbackExtra item = getItem(position);
        TextView textView = (TextView) holder.findView(R.id.text);
        textView.setText(item.content);
        // The selected state of the text follows the checkbox, so the whole row looks checked.
        textView.setSelected(checked.get(position));

        CheckBox checkBox = (CheckBox) holder.findView(R.id.check_box);
        checkBox.setChecked(checked.get(position));

        MethodBeat.o(46879);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agh;
    }

    public void toggle(int position) {
        MethodBeat.i(46880);
        boolean bool = checked.get(position);
        checked.set(position, !bool);
        notifyDataSetChanged();
        MethodBeat.o(46880);
    }

    public boolean isChecked(int position) {
        MethodBeat.i(46881);
        boolean isCeck = checked.get(position);
        MethodBeat.o(46881);
        return isCeck;

    }

    /**
     * Joins checked contents with commas, for example "a,b". Returns null, not "", when nothing is
     * checked.
     */
    public String getCheckedNames() {
        MethodBeat.i(46882);
        StringBuilder builder = new StringBuilder();
        String names;
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                builder.append(getItem(i).content).append(",");
            }
        }
        // Removes the trailing comma left by the loop.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }

        names = builder.length() > 0 ? builder.toString() : null;
        MethodBeat.o(46882);
        return names;
    }

    public void clearChecked() {
        MethodBeat.i(46883);
        for (int i = 0; i < checked.size(); i++) {
            checked.set(i, false);
        }
        notifyDataSetChanged();
        MethodBeat.o(46883);
    }

    public int getCheckedCount() {
        MethodBeat.i(46884);
        int count = 0;
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                count++;
            }
        }
        MethodBeat.o(46884);
        return count;
    }
}
