package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ContactSelection;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;

/**
 * Grid of selected contacts' face images, bound through holders stored as view tags.
 */
public class GridImageAdapter extends BaseListAdapter<ContactSelection> {

    private LayoutInflater inflater;

    /**
     * Reports two view types even though getView inflates only one layout.
     */
    private final int viewTypeCount = 2;

    public GridImageAdapter(Activity activity) {
        super(activity);
        MethodBeat.i(58320);
        inflater = LayoutInflater.from(activity);
        MethodBeat.o(58320);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MethodBeat.i(58321);
        ItemHolder holder;
        if (view == null) {
            // A null parent means the root layout parameters from the XML are not applied.
            view = inflater.inflate(R.layout.a1k, null);
            holder = new GridImageHolder(view);
        } else {
            // Recycled views must have come from this adapter, because the holder tag is set in
            // the GridImageHolder constructor.
            holder = (ItemHolder) view.getTag();
        }
        holder.bindView(position, activity, view, viewGroup);
        MethodBeat.o(58321);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    class GridImageHolder extends ItemHolder {

        ImageView thumbnail;

        public GridImageHolder(View view) {
            MethodBeat.i(58211);
            thumbnail = (ImageView) view.findViewById(R.id.GridItemImage);
            // Storing the holder as the tag lets getView reuse it when the view is recycled.
            view.setTag(this);
            MethodBeat.o(58211);
        }

        @Override
        public void bindView(int position, Context context, View view, ViewGroup viewGroup) {
            MethodBeat.i(58212);
            String thumbURL = items.get(position).getContact().getFaceUrl();
            ImageLoadHelper.loadImage(thumbnail, thumbURL);
            MethodBeat.o(58212);
       }

    }
    abstract class ItemHolder {
        public abstract void bindView(int position, Context context, View view, ViewGroup viewGroup);
    }
}
