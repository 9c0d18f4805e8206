package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;

public class RenameSelectorAdapter extends RecyclerView.Adapter<RenameSelectorAdapter.ViewHolder> {
    private final Context context;

    private ArrayList<RenameOption> items;

    private String keyword;

    private RenameItemClickListener listener;

    static class ViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class RenameOption implements Parcelable {
        private String name;

        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public RenameOption(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public static final Parcelable.Creator<RenameOption> CREATOR;

        static {
            MethodBeat.i(49013);
            CREATOR = new Parcelable.Creator<RenameOption>() {
                @Override
                public RenameOption createFromParcel(Parcel in) {
                    MethodBeat.i(48981);
                    RenameOption item = new RenameOption(in);
                    MethodBeat.o(48981);
                    return item;
                }

                @Override
                public RenameOption[] newArray(int size) {
                    return new RenameOption[size];
                }
            };
            MethodBeat.o(49013);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(49011);
            dest.writeString(this.name);
            dest.writeInt(this.type);
            MethodBeat.o(49011);
        }

        protected RenameOption(Parcel in) {
            MethodBeat.i(49012);
            this.name = in.readString();
            this.type = in.readInt();
            MethodBeat.o(49012);
        }

    }

    public RenameSelectorAdapter(Context context, ArrayList<RenameOption> items, String keyword) {
        this.items = items;
        this.context = context;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodBeat.i(48844);
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ajp, null));
        MethodBeat.o(48844);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MethodBeat.i(48845);
        RenameOption item = items.get(position);
        holder.tvName.setText(item.getName());
        holder.ivCheck.setVisibility(!TextUtils.isEmpty(keyword) && item.getName().contains(keyword) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
        MethodBeat.o(48845);
    }

    private void dispatchItemClick(int position, View view) {
        MethodBeat.i(48849);
        if (listener != null)
            listener.onItemClick(position);
        MethodBeat.o(48849);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(48846);
        int size = items.size();
        MethodBeat.o(48846);
        return size;
    }

    public interface RenameItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(RenameItemClickListener listener) {
        this.listener = listener;
    }
}
