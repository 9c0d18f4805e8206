package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.List;

/**
 * Rows are plain strings; a null list shows zero rows instead of failing.
 */
public class CommonUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    private LayoutInflater inflater;

    private CommonUseListener listener;

    public void setListener(CommonUseListener listener) {
        this.listener = listener;
    }

    public CommonUseAdapter(List<String> list, Context context) {
        MethodBeat.i(57929);
        this.items = list;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(57929);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57934);
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        MethodBeat.o(57934);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(57933);
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
        MethodBeat.o(57933);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57932);
        int count = null == items ? 0 : items.size();
        MethodBeat.o(57932);
        return count;
    }

    /**
     * Create an item view holder for the recycler view.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup root, int type) {
        MethodBeat.i(57930);
        View itemView = inflater.inflate(R.layout.kc, root, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        MethodBeat.o(57930);
        return holder;
    }

    /**
     * Bind the item view holder for recycler view
     */
    public void bindItem(final ItemViewHolder holder, int index) {
        MethodBeat.i(57931);

        // Unlike getItemCount, this assumes items is non-null, which holds because rows are only
        // bound when the count is above zero.
        holder.titleText.setText(items.get(index));

        // Posted because the text layout is not computed until after measurement; read
        // synchronously it is often null.
        holder.titleText.post(new Runnable() {
            public void run() {
                MethodBeat.i(57678);

                Layout layout = holder.titleText.getLayout();

                // Each branch sets visibility explicitly, so a recycled holder never keeps the
                // more icon from a previous row.
                if (layout != null) {
                    int lines = layout.getLineCount();

                    // With zero lines there is no last line to test, and lines - 1 would be
                    // negative.
                    if (lines > 0) {
                        // the more icon is shown only when the last line is ellipsized
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            holder.moreButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.moreButton.setVisibility(View.GONE);
                        }
                    } else {
                        holder.moreButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.moreButton.setVisibility(View.GONE);
                }
                MethodBeat.o(57678);
            }
        });
        MethodBeat.o(57931);
    }

    public interface CommonUseListener {

    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView moreButton;
        private TextView titleText;
        private RelativeLayout itemLayout;

        ItemViewHolder(View view) {
            super(view);
            MethodBeat.i(57950);
            titleText = view.findViewById(R.id.common_txt);
            moreButton = view.findViewById(R.id.iamge_show_more);
            itemLayout = view.findViewById(R.id.layout_item_common);
            // Both views share the same click handler, which has an empty body, so clicks
            // currently do nothing.
            moreButton.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
            MethodBeat.o(57950);
        }

        public void onClick(View v) {
        }

    }
}
