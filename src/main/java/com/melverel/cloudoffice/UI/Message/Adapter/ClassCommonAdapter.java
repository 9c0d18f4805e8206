package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.RecycleItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Sortable list of strings; drag moves edit the caller's list in place.
 */
public class ClassCommonAdapter extends RecyclerView.Adapter<ClassCommonAdapter.ClassCommonViewHolder> implements RecycleItemTouchHelper.TouchListener {

    private List<String> items;//数据源

    private Context context;

    private LayoutInflater inflater;//容器加载器

    private ClassCommonActionListener actionListener;//事件

    private boolean editMode;

    public ClassCommonAdapter(Context context, List<String> items) {
        MethodBeat.i(57579);
        this.context = context;
        // The list is kept, not copied, so outside changes show only after a notify.
        this.items = items;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(57579);
    }

    public void setEditMode(boolean editMode) {
        MethodBeat.i(57580);
        this.editMode = editMode;
        // Every row must swap between edit and normal controls, hence a full refresh.
        notifyDataSetChanged();
        MethodBeat.o(57580);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setOnItemActionListener(ClassCommonActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public ClassCommonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(57581);
        View itemView = inflater.inflate(R.layout.ano, viewGroup, false);
        ClassCommonViewHolder common = new ClassCommonViewHolder(itemView);
        MethodBeat.o(57581);
        return common;
    }

    @Override
    public void onBindViewHolder(ClassCommonViewHolder commonViewHolder, int i) {
        MethodBeat.i(57582);
        if (editMode) {
            commonViewHolder.redPointView.setVisibility(View.VISIBLE);
            commonViewHolder.manageIconLayout.setVisibility(View.VISIBLE);
            commonViewHolder.arrowIcon.setVisibility(View.GONE);
        } else {
            commonViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            commonViewHolder.redPointView.setVisibility(View.GONE);
            commonViewHolder.manageIconLayout.setVisibility(View.GONE);
        }
        commonViewHolder.contentView.setText(items.get(i));
        MethodBeat.o(57582);
    }


    @Override
    public int getItemCount() {
        MethodBeat.i(57583);
        // A null list is treated as empty.
        int count = items == null ? 0 : items.size();
        MethodBeat.o(57583);
        return count;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        MethodBeat.i(57584);
        // swap only exchanges the two items, which matches notifyItemMoved for adjacent steps.
        // This holds when the touch helper reports one step per move.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        MethodBeat.o(57584);
    }

    @Override
    public void onItemSelected() {

    }

    class ClassCommonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView contentView;
        private TextView redPointView;
        private ImageView arrowIcon;
        private ImageView editIcon;
        private ImageView moveIcon;
        private Button deleteButton;
        private RelativeLayout manageLayout;
        private LinearLayout manageIconLayout;

        private ClassCommonViewHolder(View view) {
            super(view);
            MethodBeat.i(57825);
            contentView = view.findViewById(R.id.classfiy_content);
            redPointView = view.findViewById(R.id.tip_red_point_delete);
            deleteButton = view.findViewById(R.id.classfiy_delete);
            arrowIcon = view.findViewById(R.id.image_arrow_right);
            editIcon = view.findViewById(R.id.image_edit);
            moveIcon = view.findViewById(R.id.image_move);
            manageLayout = view.findViewById(R.id.classfiy_manage_layout);
            manageIconLayout = view.findViewById(R.id.classfiy_manage_layout_icon);
            manageLayout.setOnClickListener(this);
            redPointView.setOnClickListener(this);
            editIcon.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            MethodBeat.o(57825);
        }

        @Override
        public void onClick(View view) {
            MethodBeat.i(57826);
            // The position can be NO_POSITION (-1) during a layout change; it is passed to the
            // listener as is.
            final int position = getAdapterPosition();
            switch (view.getId()) {
                case R.id.classfiy_manage_layout:
                    // actionListener must be set before any click, or this throws
                    // NullPointerException.
                    actionListener.onItemClick(position);
                    break;
                case R.id.tip_red_point_delete:
                    actionListener.onDeleteClick(position);
                    break;
                case R.id.image_edit:
                    actionListener.onEditClick(position);
                    break;
                // The red point and the delete button both lead to deletion.
                case R.id.classfiy_delete:
                    actionListener.onDeleteClick(position);
                    break;
            }
            MethodBeat.o(57826);
        }
    }

    public interface ClassCommonActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onEditClick(int position);
    }
}
