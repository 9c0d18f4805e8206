package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;

/**
 * Each selected JobPosition is shown as a single text row. Tapping a row reports that position.
 */
public class ResumePositionSelectedAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, never null, so getItemCount is 0 until items are added.
     */
    private ArrayList<JobPosition> items = new ArrayList<>();

    private Context context;

    private LayoutInflater inflater;

    private OnPositionSelectedListener listener;


    public ResumePositionSelectedAdapter(Context context) {
        MethodBeat.i(86585);
        this.context = context;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(86585);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Every holder comes from createHolder, which is why bindItem's cast in onBindViewHolder
        // holds.
        MethodBeat.i(86590);
        ResumePositionSelectedHolder holder = createHolder(viewGroup, type);
        MethodBeat.o(86590);
        return holder;
    }

    public ResumePositionSelectedHolder createHolder(ViewGroup viewGroup, int type) {
        MethodBeat.i(86586);
        // Passing parent with attachToRoot false keeps the XML layout params. RecyclerView
        // attaches the row itself.
        ResumePositionSelectedHolder resumePositionSelectedHolder = new ResumePositionSelectedHolder(inflater.inflate(R.layout.wi, viewGroup, false));
        MethodBeat.o(86586);
        return resumePositionSelectedHolder;
    }

    public interface OnPositionSelectedListener {
         void onPositionSelected(JobPosition jobPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MethodBeat.i(86589);
        bindItem((ResumePositionSelectedHolder) viewHolder, position);
        MethodBeat.o(86589);
    }

    public void bindItem(ResumePositionSelectedHolder holder, int i) {
        MethodBeat.i(86587);
        // i must be within items. An out-of-range index throws.
        final JobPosition jobPosition = items.get(i);
        holder.textView.setText(jobPosition.getName());
        // The drawable sits on the end (right) side of the text and is tinted white.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeDrawableUtils.whiteTintDrawable(context.getResources().getDrawable(R.drawable.adw)), null);

        // Set on the text view rather than the whole row, and replaced on each bind so a reused
        // holder reports its new position.
        holder.textView.setOnClickListener(view -> notifyItemClick(jobPosition, view));
        MethodBeat.o(86587);
    }

    private void notifyItemClick(JobPosition jobPosition, View view) {
        MethodBeat.i(86591);
        // Does nothing when no listener is set.
        if (listener != null) {
            listener.onPositionSelected(jobPosition);
        }
        MethodBeat.o(86591);
    }


    @Override
    public int getItemCount() {
        MethodBeat.i(86588);
        int size = items.size();
        MethodBeat.o(86588);
        return size;
    }

    public class ResumePositionSelectedHolder extends RecyclerView.ViewHolder {

        TextView textView;


        public ResumePositionSelectedHolder(View view) {
            super(view);
            MethodBeat.i(86595);
            // Looks the view up by id directly. It is null if the row layout has no tv_work_key.
            this.textView = (TextView) view.findViewById(R.id.tv_work_key);
            MethodBeat.o(86595);
        }
    }

}
