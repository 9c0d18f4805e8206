package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ProfessionLevel;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;

import java.util.List;

/**
 * The context and degree list are read but never assigned in this class, so both must be set
 * before RecyclerView asks for a count or a row.
 */
public class DegreeAdapter extends RecyclerView.Adapter<DegreeAdapter.VH> {
    private Context context;
    private List<ProfessionLevel> degrees;

    private OnDegreeActionListener listener;

    @Override
    public int getItemCount() {
        MethodBeat.i(39269);
        int size = degrees.size();
        MethodBeat.o(39269);
        return size;
    }

    @Override
    public DegreeAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39270);
        View view = LayoutInflater.from(context).inflate(R.layout.a0r, parent, false);
        DegreeAdapter.VH vh = new VH(view);
        MethodBeat.o(39270);
        return vh;
    }

    @Override
    public void onBindViewHolder(DegreeAdapter.VH holder, int position) {
        MethodBeat.i(39271);
        // The position is passed along because the dot colour depends on the row index, not on the
        // degree itself.
        holder.bind(degrees.get(position), position);
        MethodBeat.o(39271);
    }

    public class VH extends RecyclerView.ViewHolder {
        ColorDotView colorDot;
        TextView titleView;
        ImageView editButton, deleteButton;

        public VH(View itemView) {
            super(itemView);
            MethodBeat.i(39367);
            colorDot = itemView.findViewById(R.id.color_dot);
            titleView = itemView.findViewById(R.id.title);
            editButton = itemView.findViewById(R.id.edit_degree);
            deleteButton = itemView.findViewById(R.id.delete_degree);
            MethodBeat.o(39367);
        }

        /**
         * The callbacks capture the position as it was at bind time. After a deletion, the rows
         * below report stale indices until they are rebound.
         */
        protected void bind(ProfessionLevel degree, int position) {
            MethodBeat.i(39368);
            this.colorDot.setColor(RecruitShareHelper.getLevelColor(position));
            this.titleView.setText(degree.getName());
            this.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(39274);
                    // A missing listener makes the edit and delete buttons do nothing.
                    if (listener != null) {
                        listener.onEditDegree(degree, position);
                    }
                    MethodBeat.o(39274);
                }
            });

            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(39325);
                    if (listener != null) {
                        listener.onDeleteDegree(degree, position);
                    }
                    MethodBeat.o(39325);
                }
            });
            MethodBeat.o(39368);
        }
    }

    public interface OnDegreeActionListener {
        void onEditDegree(ProfessionLevel degree, int position);

        void onDeleteDegree(ProfessionLevel degree, int position);
    }
}
