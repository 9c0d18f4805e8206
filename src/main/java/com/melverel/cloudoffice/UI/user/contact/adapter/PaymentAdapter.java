package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;

/**
 * Single-choice list of payment types from a string array. The chosen row is drawn as selected.
 */
public class PaymentAdapter extends RecyclerView.Adapter {

    private Context context;

    private String[] payTypes;

    /**
     * Starts at 0, so the first payment type is selected before any click.
     */
    private int selectedPosition;

    private OnPayClickListener onPayClickListener;

    public interface OnPayClickListener {
        void onClick(int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(64637);
        bindPayViewHolder((VH) viewHolder, i);
        MethodBeat.o(64637);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(64638);
        VH holder = createPayViewHolder(viewGroup, i);
        MethodBeat.o(64638);
        return holder;
    }

    public PaymentAdapter(Context context) {
        MethodBeat.i(64634);
        this.context = context;
        this.payTypes = this.context.getResources().getStringArray(R.array.bs);
        MethodBeat.o(64634);
    }

    public VH createPayViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(64635);
        VH holder = new VH(LayoutInflater.from(this.context).inflate(R.layout.a36, viewGroup, false));
        MethodBeat.o(64635);
        return holder;
    }

    /**
     * Setting selected both ways is needed so recycled buttons do not keep a stale state.
     */
    public void bindPayViewHolder(VH holder, final int i) {
        MethodBeat.i(64636);
        holder.mPayButton.setText(this.payTypes[i]);
        if (this.selectedPosition == i) {
            holder.mPayButton.setSelected(true);
        } else {
            holder.mPayButton.setSelected(false);
        }
        // Clicks are only wired when a listener already exists. A listener set after binding takes
        // effect only on the next bind.
        if (this.onPayClickListener != null) {
            RxUtils.subscribeClick(holder.mPayButton, v -> onPayClick(i, v));
        }
        MethodBeat.o(64636);
    }

    private void onPayClick(int i, Void v) {
        MethodBeat.i(64639);
        // The selection is stored before the callback runs. Then a full redraw moves the
        // highlight.
        this.selectedPosition = i;
        this.onPayClickListener.onClick(i);
        notifyDataSetChanged();
        MethodBeat.o(64639);
    }

    @Override
    public int getItemCount() {
        return this.payTypes.length;
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_pay)
        Button mPayButton;

        public VH(View view) {
            super(view);
            MethodBeat.i(64706);
            ButterKnife.bind(this, view);
            MethodBeat.o(64706);
        }
    }
}
