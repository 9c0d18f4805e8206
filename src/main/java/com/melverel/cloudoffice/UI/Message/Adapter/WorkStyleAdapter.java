package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.IndexInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkStyleAdapter extends RecyclerView.Adapter {

    private OnStyleClickListener listener;
    private List<IndexInfo> styles;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(58102);
        // The cast holds because inflateViewHolder always returns a VH; any other holder type
        // would throw here.
        bindStyle((VH) viewHolder, i);
        MethodBeat.o(58102);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(58103);
        VH vh = inflateViewHolder(viewGroup, i);
        MethodBeat.o(58103);
        return vh;
    }

    public void setStyles(List<IndexInfo> styles) {
        MethodBeat.i(58097);
        // The list is copied rather than kept, so later changes to the caller's list do not reach
        // the adapter; a null argument throws here after the old items are already cleared.
        this.styles.clear();
        this.styles.addAll(styles);
        notifyDataSetChanged();
        MethodBeat.o(58097);
    }

    public WorkStyleAdapter(Context context) {
        MethodBeat.i(58098);
        this.context = context;
        this.styles = new ArrayList<>();
        MethodBeat.o(58098);
    }

    @NonNull
    public VH inflateViewHolder(@NonNull ViewGroup parent, int viewId) {
        MethodBeat.i(58099);
        // Inflated with no parent, so the root layout params from the layout file are not applied;
        // the viewId argument is ignored and every row uses the same layout.
        View view = View.inflate(context, R.layout.ka, null);
        VH vh = new VH(view);
        MethodBeat.o(58099);
        return vh;
    }

    public void bindStyle(@NonNull VH viewHolder, int position) {
        MethodBeat.i(58100);
        // The style is captured per bind, so a click reports the item shown at bind time, not one
        // looked up again at click time.
        final IndexInfo style = styles.get(position);
        viewHolder.styleIcon.setBackgroundResource(style.getOffset());
        viewHolder.styleName.setText(style.getCursor());
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(58047);
                // A click before a listener is set is silently dropped.
                if (listener != null) {
                    listener.onClick(style);
                }
                MethodBeat.o(58047);
            }
        });
        MethodBeat.o(58100);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(58101);
        int count = styles.size();
        MethodBeat.o(58101);
        return count;
    }

    /**
     * Fields are filled by ButterKnife from the item layout; the ids must exist there or binding
     * throws.
     */
    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.style_icon)
        ImageView styleIcon;
        @BindView(R.id.style_name)
        TextView styleName;
        @BindView(R.id.layout)
        LinearLayout layout;

        public VH(@NonNull View view) {
            super(view);
            MethodBeat.i(57725);
            ButterKnife.bind(this, view);
            MethodBeat.o(57725);
        }
    }

    public void setOnStyleClickListener(OnStyleClickListener listener) {
        this.listener = listener;
    }

    public interface OnStyleClickListener {
        void onClick(IndexInfo style);
    }
}
