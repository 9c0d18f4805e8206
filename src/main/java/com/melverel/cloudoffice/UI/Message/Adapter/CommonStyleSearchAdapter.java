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

/**
 * Rows come from the string array R.array.r; styleIcons is indexed by the same position, so it
 * must hold at least as many entries as that array.
 */
public class CommonStyleSearchAdapter extends RecyclerView.Adapter<CommonStyleSearchAdapter.VH> {

    private Context context;

    private String[] styleNames;

    private int[] styleIcons;

    private StyleClickListener listener;

    public CommonStyleSearchAdapter(Context context, int styleIcons[]) {
        MethodBeat.i(57772);
        this.context = context;
        this.styleIcons = styleIcons;
        // Names are read once here; a later change to the resources or locale is not picked up by
        // this instance.
        styleNames = context.getResources().getStringArray(R.array.r);
        MethodBeat.o(57772);
    }

    @NonNull
    @Override
    public CommonStyleSearchAdapter.VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(57776);
        VH vh = createStyleViewHolder(viewGroup, i);
        MethodBeat.o(57776);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonStyleSearchAdapter.VH vh, int i) {
        MethodBeat.i(57775);
        bindStyleItem(vh, i);
        MethodBeat.o(57775);
    }

    @Override
    public int getItemCount() {
        // The count follows the name array only, so a shorter styleIcons array fails when binding
        // the missing rows.
        return styleNames.length;
    }

    @NonNull
    public CommonStyleSearchAdapter.VH createStyleViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MethodBeat.i(57773);
        // Inflated with a null parent, so layout params from the item's root element are not
        // applied inside the RecyclerView.
        View v = View.inflate(context, R.layout.ka, null);
        VH vh = new VH(v);
        MethodBeat.o(57773);
        return vh;
    }

    public void bindStyleItem(@NonNull CommonStyleSearchAdapter.VH vh, final int position) {
        MethodBeat.i(57774);
        vh.styleIcon.setBackgroundResource(styleIcons[position]);
        vh.styleName.setText(styleNames[position]);
        // The listener is read at click time, so a listener set after binding still receives
        // clicks; with none set, clicks are ignored.
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(58260);
                if (listener != null) {
                    // Reports the position captured at bind time, which can be stale if rows move
                    // without a rebind.
                    listener.onStyleSelected(position);
                }
                MethodBeat.o(58260);
            }
        });
        MethodBeat.o(57774);
    }

    public void setListener(StyleClickListener listener) {
        this.listener = listener;
    }

    public interface StyleClickListener {
        void onStyleSelected(int position);
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.style_icon)
        ImageView styleIcon;
        @BindView(R.id.style_name)
        TextView styleName;
        @BindView(R.id.layout)
        LinearLayout layout;

        public VH(@NonNull View itemView) {
            super(itemView);
            MethodBeat.i(58324);
            ButterKnife.bind(this, itemView);
            MethodBeat.o(58324);
        }
    }
}
