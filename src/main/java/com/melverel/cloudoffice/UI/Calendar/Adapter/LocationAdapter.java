package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

/**
 * List of office locations. Each row is titled with a string plus its 1-based index and has a
 * delete button.
 */
public class LocationAdapter extends BaseListAdapter<OfficeLocation> {

    private DeleteListener listener;

    public interface DeleteListener {
        void onDeleteClick(int position);
    }

    public LocationAdapter(Context context) {
        super(context);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a4j;
    }

    @Override
    public View getItemView(final int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(43769);
        final OfficeLocation item = getItem(position);
        TextView tvTitle = (TextView) holder.findView(R.id.location_title);

        TextView tvAddress = (TextView) holder.findView(R.id.calendar_adr);
        ImageView delete = (ImageView) holder.findView(R.id.iv_location_delete);
        tvTitle.setText(context.getResources().getString(R.string.bkb) + (position + 1));
        tvAddress.setText(item.getLocation());
        // The delete callback receives the adapter position only. The listener is expected to
        // remove the item and refresh the list.
        delete.setOnClickListener(view -> handleDelete(position,view));
        MethodBeat.o(43769);
        return convertView;
    }

    private void handleDelete(int position, View v) {
        MethodBeat.i(43771);
        if(listener != null){
            listener.onDeleteClick(position);
        }
        MethodBeat.o(43771);
    }



    @Override
    public View createView(Context context, ViewGroup parent) {
        MethodBeat.i(43770);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        MethodBeat.o(43770);
        return view;
    }
}
