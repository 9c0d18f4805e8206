package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.LanguageItem;

import java.util.List;

public class SwitchLanguageAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<LanguageItem> languages;
    private OnLanguageSelectedListener listener;

    /**
     * Makes the item at position the only checked one; a position equal to size passes the check
     * and leaves every item unchecked.
     */
    public void selectLanguage(int position) {
        MethodBeat.i(74104);
        if (languages != null && position <= languages.size()) {
            for (int i = 0; i < languages.size(); i++) {
                if (i == position) {
                    languages.get(i).checked = true;
                } else {
                    languages.get(i).checked = false;
                }
            }
        }
        // Refreshes rows even when the list is null or the position is out of range.
        notifyDataSetChanged();
        MethodBeat.o(74104);
    }

    public LanguageViewHolder inflateHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(74105);
        View itemView = inflater.inflate(R.layout.a2r, parent, false);
        LanguageViewHolder holder = new LanguageViewHolder(itemView);
        MethodBeat.o(74105);
        return holder;
    }

    public void bindHolder(LanguageViewHolder holder, int position) {
        MethodBeat.i(74106);
        LanguageItem item = languages.get(position);
        holder.nameView.setText(item.name);
        holder.radioButton.setChecked(item.checked);
        MethodBeat.o(74106);
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RadioButton radioButton;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(74115);
            bindViews(itemView);
            // The click reads the holder's current position, so it still selects the right item
            // after rows shift.
            itemView.setOnClickListener(this::onItemClick);
            MethodBeat.o(74115);
        }

        private void onItemClick(View v) {
            MethodBeat.i(74117);
            // Selection is updated before the listener is told, so the listener sees the new
            // checked state.
            selectLanguage(getLayoutPosition());
            if (listener != null) {
                listener.onLanguageSelected(getLayoutPosition());
            }
            MethodBeat.o(74117);
        }

        private void bindViews(View view) {
            MethodBeat.i(74116);
            nameView = (TextView) view.findViewById(R.id.tv_language_name);
            radioButton = (RadioButton) view.findViewById(R.id.radio_btn);
            MethodBeat.o(74116);
        }

    }

    public SwitchLanguageAdapter(Context context, List<LanguageItem> languages) {
        MethodBeat.i(74103);
        inflater = LayoutInflater.from(context);
        this.languages = languages;
        MethodBeat.o(74103);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(74109);
        LanguageViewHolder holder = inflateHolder(parent, viewType);
        MethodBeat.o(74109);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(74108);
        bindHolder((LanguageViewHolder) holder, position);
        MethodBeat.o(74108);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(74107);
        // Throws if the adapter was built with a null list.
        int size = languages.size();
        MethodBeat.o(74107);
        return size;
    }

    public void setOnLanguageSelectedListener(OnLanguageSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int index);
    }
}
