package com.melverel.cloudoffice.UI.File.video.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseRecycleViewHolder;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup that sizes itself to its content and closes on a touch outside it.
 */
public abstract class BasePopupWindow<T> extends PopupWindow {
    protected List<T> items = new ArrayList<>();

    /**
     * initContent must set the content view before init runs, because measureContent measures
     * getContentView(). It runs from this super constructor, so a subclass's own field
     * initializers have not run yet.
     */
    public BasePopupWindow(Context cx) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initContent(cx);
        init();
    }

    protected abstract void initContent(Context cx);

    private void init() {
        measureContent();
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(false);
        // With the popup not focusable and outside touches enabled, an outside tap arrives here as
        // ACTION_OUTSIDE.
        setTouchInterceptor((v, event) -> onTouch(v, event));
    }

    @SuppressWarnings("unused")
    private boolean onTouch(View v, MotionEvent event) {
        int action=event.getAction();
        if(action==MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * The constructor passes WRAP_CONTENT for both sizes, so the first measure is unconstrained
     * and the popup takes the content's measured size.
     */
    protected void measureContent() {
        View v= getContentView();
        v.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        setWidth(v.getMeasuredWidth());
        setHeight(v.getMeasuredHeight());
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED and any other value to EXACTLY. For example, 300 gives
     * EXACTLY 300. getSize strips the mode bits from negative constants.
     */
    protected static int toMeasureSpec(int size) {
        int flag=View.MeasureSpec.EXACTLY;
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            flag = View.MeasureSpec.UNSPECIFIED;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), flag);
    }

    public static class MenuItem2 {
        private String title;
        private int icon;
        private int id;

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            MethodBeat.i(47126);
            if (this == o) {
                MethodBeat.o(47126);
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                MethodBeat.o(47126);
                return false;
            }
                boolean a= id == ((MenuItem2) o).id;
                MethodBeat.o(47126);
                return a;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

    protected static class FileMoreAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<MenuItem2> items = new ArrayList<>();
        public interface OnItemClickListener {
            void onItemSelected(int position);

        }

        OnItemClickListener listener;

        static class ViewHolder extends BaseRecycleViewHolder {
            @BindView(R.id.iv_show_image)
            ImageView ivShowImage;
            @BindView(R.id.tv_show_content)
            TextView tvShowContent;
            ViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MethodBeat.i(47075);
            bindViewHolder((ViewHolder) holder, position);
            MethodBeat.o(47075);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodBeat.i(47076);
            ViewHolder holder = newViewHolder(parent, viewType);
            MethodBeat.o(47076);
            return holder;
        }

        @NonNull
        public FileMoreAdapter.ViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodBeat.i(47072);
            ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a14, null));
            MethodBeat.o(47072);
            return holder;
        }

        public void bindViewHolder(@NonNull ViewHolder holder, final int position) {
            MethodBeat.i(47073);
            holder.tvShowContent.setText(items.get(position).getTitle());
            holder.ivShowImage.setImageResource(items.get(position).getIcon());
            holder.itemView.setOnClickListener(view -> handleItemClick(position, view));
            MethodBeat.o(47073);
        }

        /**
         * With no listener set, a click does nothing.
         */
        private void handleItemClick(int position, View view) {
            MethodBeat.i(47077);
            if (listener != null) {
                listener.onItemSelected(position);
            }
            MethodBeat.o(47077);
        }

        @Override
        public int getItemCount() {
            MethodBeat.i(47074);
            int _return = items.size();
            MethodBeat.o(47074);
            return _return;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
