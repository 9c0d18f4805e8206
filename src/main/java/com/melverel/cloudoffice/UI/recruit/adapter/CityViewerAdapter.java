package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PinyinItem;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of picked cities whose order is insertion order; membership is tested with equals
 * through indexOf.
 */
public class CityViewerAdapter extends RecyclerView.Adapter<CityViewerAdapter.ViewHolder> {
    private List<PinyinItem> cities;
    private LayoutInflater inflater;
    private Drawable arrowIcon;
    private Context context;
    private OnCityClickListener cityClickListener;

    public CityViewerAdapter(Context context) {
        MethodBeat.i(39157);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cities = new ArrayList<>();
        this.arrowIcon = ContextCompat.getDrawable(context, R.mipmap.ei);
        this.arrowIcon = ThemeDrawableUtils.whiteTintDrawable(this.arrowIcon);
        MethodBeat.o(39157);
    }

    /**
     * A null list is ignored and keeps the current cities. To empty the list, use clearCities.
     */
    public void setCities(List<PinyinItem> cities) {
        MethodBeat.i(39158);
        if (cities != null) {
            this.cities.clear();
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }
        MethodBeat.o(39158);
    }

    public void clearCities() {
        MethodBeat.i(39159);
        this.cities.clear();
        notifyDataSetChanged();
        MethodBeat.o(39159);
    }

    /**
     * Cities that are not in the list are ignored; only the row that was removed gets animated.
     */
    public void removeCity(PinyinItem city) {
        MethodBeat.i(39160);
        int index = cities.indexOf(city);
        if (index > -1) {
            cities.remove(index);
            notifyItemRemoved(index);
        }
        MethodBeat.o(39160);
    }

    /**
     * Returns true when the city was added to the end and false when it was removed, so calling
     * this twice restores the original list.
     */
    public boolean toggleCity(PinyinItem city) {
        MethodBeat.i(39161);
        int index = cities.indexOf(city);
        if (index > -1) {
            cities.remove(index);
            notifyItemRemoved(index);
            MethodBeat.o(39161);
            return false;
        } else {
            cities.add(city);
            notifyItemInserted(cities.size() - 1);
            MethodBeat.o(39161);
            return true;
        }
    }

    public void setOnCityClickListener(OnCityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    @Override
    public CityViewerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(39162);
        View view = inflater.inflate(R.layout.a09, parent, false);
        CityViewerAdapter.ViewHolder holder = new CityViewerAdapter.ViewHolder(view);
        MethodBeat.o(39162);
        return holder;
    }

    @Override
    public void onBindViewHolder(CityViewerAdapter.ViewHolder holder, int position) {
        MethodBeat.i(39163);
        final PinyinItem city = cities.get(position);
        holder.cityNameView.setText(city.getName());
        // A fresh drawable is used for each row, so rows do not share background state.
        holder.cityNameView.setBackground(ContextCompat.getDrawable(context, R.drawable.n9));
        holder.cityNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(39406);
                if (cityClickListener != null) {
                    // The holder and city come from bind time; a row that has moved keeps its old
                    // city until it is rebound.
                    cityClickListener.onCityClick(holder, city);
                }
                MethodBeat.o(39406);
            }
        });
        MethodBeat.o(39163);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(39164);
        int size = cities.size();
        MethodBeat.o(39164);
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(39283);
            cityNameView = itemView.findViewById(R.id.text_city_name);
            MethodBeat.o(39283);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(ViewHolder holder, PinyinItem city);
    }
}
