package com.melverel.cloudoffice.UI.File.video.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.subtitle.MovieSrtData;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseListAdapter;

/**
 * List adapter for subtitle tracks; at most one row is selected, and only that row shows a cancel
 * button.
 */
public class SubtitleAdapter extends BaseListAdapter<MovieSrtData.MovieSrtItem> {
    /**
     * 取消
     */
    private SubtitleCancelListener listener = null;
    /**
     * -1 means no row is selected, which is the state the cancel click returns to.
     */
    private int selectedPosition = -1;
    public SubtitleAdapter(Activity activity) {
        super(activity);
    }

    public void setListener(SubtitleCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Any value may be passed; a position outside the list simply leaves every row unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        MethodBeat.i(46885);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        MethodBeat.o(46885);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MethodBeat.i(46886);
        final SubtitleHolder holder;
        if (convertView == null) {
            holder = new SubtitleHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.a32, null);
            holder.content = convertView.findViewById(R.id.content);
            holder.title = (TextView) convertView.findViewById(R.id.srt_title);
            holder.language = (TextView) convertView.findViewById(R.id.srt_language);
            holder.cancel = (TextView) convertView.findViewById(R.id.srt_cancel);
            convertView.setTag(holder);
        } else {
            holder = (SubtitleHolder) convertView.getTag();
        }

        // A missing language shows an empty label rather than "[]".
        String language = items.get(position).getLanguage();
        if (!TextUtils.isEmpty(language)) {
            holder.language.setText(new StringBuilder("[").append(language).append("]").toString());
        } else {
            holder.language.setText("");
        }

        holder.title.setText(items.get(position).getTitle());

        if (selectedPosition == position) {
            holder.content.setSelected(true);
            holder.cancel.setSelected(true);
            holder.cancel.setVisibility(View.VISIBLE);
            // The listener reads selectedPosition when clicked, not the position when bound, so
            // both are the selected row.
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(46903);
                    if (listener != null) {
                        listener.onCancel(selectedPosition);
                    }
                    // The selection is cleared after the listener runs, so the callback still sees
                    // the old index.
                    selectedPosition = -1;
                    notifyDataSetChanged();
                    MethodBeat.o(46903);
                }
            });
        } else {
            // Recycled rows must drop the old click handler, or a stale row could still fire
            // cancel.
            holder.cancel.setOnClickListener(null);
            holder.content.setSelected(false);
            holder.cancel.setSelected(false);
            // INVISIBLE rather than GONE keeps the row width the same whether or not it is
            // selected.
            holder.cancel.setVisibility(View.INVISIBLE);
        }
        MethodBeat.o(46886);
        return convertView;
    }

    public static class SubtitleHolder {
        public View content;
        TextView title;
        TextView language;
        TextView cancel;
    }

    public interface SubtitleCancelListener {
        void onCancel(int selectedPosition);

    }
}
