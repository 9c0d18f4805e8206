package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryModel;
import com.melverel.cloudoffice.UI.Me.view2.MemberContract;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;

public class IndustryListAdapter extends RecyclerView.Adapter {

    public IndustryListResult data;

    public Context context;

    private LayoutInflater inflater;
    private MemberContract.MemberCallback listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(76808);
        bindHolder((Holder) viewHolder, i);
        MethodBeat.o(76808);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(76809);
        Holder holder = createHolder(viewGroup, i);
        MethodBeat.o(76809);
        return holder;
    }

    public IndustryListAdapter(Context context, MemberContract.MemberCallback memberCallback) {
        MethodBeat.i(76801);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = memberCallback;
        MethodBeat.o(76801);
    }

    public Holder createHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(76802);
        Holder holder = new Holder(this.inflater.inflate(R.layout.zg, viewGroup, false));
        MethodBeat.o(76802);
        return holder;
    }

    public void bindHolder(Holder holder, final int i) {
        MethodBeat.i(76803);
        // The data must have been set before binding; getItemCount returns 0 while it is null, so
        // no binding happens then.
        IndustryModel industryModel = this.data.industryList.get(i);
        holder.nameText.setText(industryModel.getName());
        holder.detailText.setText(industryModel.getDetail());
        loadImage(industryModel.getImgUrl(), holder.bgImage);
        // The listener gets the position this row was bound with, not the holder's current adapter
        // position.
        RxUtils.subscribeClick(holder.bgImage, v -> onItemClicked(i, v));
        MethodBeat.o(76803);
    }

    private void onItemClicked(int i, Void v) {
        MethodBeat.i(76810);
        if (this.listener != null) {
            this.listener.onMemberChanged(i);
        }
        MethodBeat.o(76810);
    }

    public void setData(IndustryListResult industryListResult) {
        MethodBeat.i(76804);
        this.data = industryListResult;
        notifyDataSetChanged();
        MethodBeat.o(76804);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(76805);
        if (this.data != null) {
            // A set result must have a non-null industryList, or this throws.
            int size = this.data.industryList.size();
            MethodBeat.o(76805);
            return size;
        }
        MethodBeat.o(76805);
        return 0;
    }

    /**
     * Returns null only when no data is set; an index out of range still throws.
     */
    public IndustryModel getItemAt(int i) {
        MethodBeat.i(76806);
        if (this.data != null) {
            IndustryModel industryModel = this.data.industryList.get(i);
            MethodBeat.o(76806);
            return industryModel;
        }
        MethodBeat.o(76806);
        return null;
    }

    public void loadImage(String str, ImageView imageView) {
        MethodBeat.i(76807);
        if (!TextUtils.isEmpty(str) && !str.substring(0, 4).equals("http")) {
            str = "http://" + str;
        }
        ImageLoader.load(this.context, str, imageView, R.drawable.fa, 20);
        MethodBeat.o(76807);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView detailText;
        public ImageView bgImage;

        public Holder(View view) {
            super(view);
            MethodBeat.i(76824);
            this.nameText = (TextView) view.findViewById(R.id.tv_industry_name);
            this.detailText = (TextView) view.findViewById(R.id.tv_industry_detail);
            this.bgImage = (ImageView) view.findViewById(R.id.ll_industry_bg);
            MethodBeat.o(76824);
        }
    }
}
