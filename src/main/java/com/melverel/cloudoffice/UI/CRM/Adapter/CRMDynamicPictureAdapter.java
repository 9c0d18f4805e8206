package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Model.LocalPhotoItem;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.animation.AnimationHelper;

/**
 * Picture grid for writing a dynamic: photo items plus an "add" tile, chosen by each item's
 * getPosition value.
 */
public class CRMDynamicPictureAdapter extends SolidListAdapter<LocalPhotoItem> {

    private OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDeleted();
    }

    protected CRMDynamicPictureAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(52026);
        LocalPhotoItem item = getItem(position);
        // Position 0 and any value other than 1 map to the normal photo view type; only 1 maps to
        // the plus tile.
        if (item.getPosition() == 0) {
            MethodBeat.o(52026);
            return 0;
        } else if (item.getPosition() == 1) {
            MethodBeat.o(52026);
            return 1;
        }
        MethodBeat.o(52026);
        return 0;
    }

    @Override
    public BindableViewHolder createHolder(View convertView, int viewType) {
        MethodBeat.i(52027);
        BindableViewHolder holder = null;
        // Any view type other than 0 or 1 yields a null holder; getViewTypeCount keeps the types
        // to 0 and 1.
        if (viewType == 0) {
            holder = new NormalHolder(convertView);
        } else if (viewType == 1) {
            holder = new PlusHolder(convertView);
        }
        MethodBeat.o(52027);
        return holder;
    }

    @Override
    public int setLoadedCount(int position) {
        return R.layout.ks;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the set of types returned by getItemViewType.
        return 2;
    }

    public class SubstractHolder extends BindableViewHolder {

        protected View addView;
        CRMDynamicPictureAdapter adapter;

        @BindView(R.id.iv_user_avatar)
        ImageView iv_user_avatar;

        protected SubstractHolder() {
            super(null);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52081);
            boolean isHalf = adapter.getItem(position).isSelected();
            if (isHalf) {
                addView.setVisibility(View.GONE);
            } else {
                // When the item is not selected, addView is shown only once the adapter holds
                // three or more items.
                addView.setVisibility(adapter.getCount() >= 3 ? View.VISIBLE : View.GONE);
            }
            iv_user_avatar.setImageResource(R.drawable.a4r);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_user_avatar.getLayoutParams();
            params.width = -2;
            params.height = -2;
            iv_user_avatar.setLayoutParams(params);
            MethodBeat.o(52081);
        }
    }

    public class PlusHolder extends BindableViewHolder {

        protected View addView;

        @BindView(R.id.iv_user_avatar)
        ImageView iv_user_avatar;

        public PlusHolder(View view) {
            super(view);
            addView = view;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52164);
            // The add tile is hidden once the list holds 10 or more entries, and that count
            // includes the tile itself.
            addView.setVisibility(getCount() >= 10 ? View.GONE : View.VISIBLE);
            iv_user_avatar.setImageResource(R.drawable.a4p);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_user_avatar.getLayoutParams();
            params.width = -2;
            params.height = -2;
            iv_user_avatar.setLayoutParams(params);
            MethodBeat.o(52164);
        }

        @OnClick(R.id.iv_user_avatar)
        public void PlusClick() {
            MethodBeat.i(52165);
            ((CRMDynamicWriteActivity) context).onChooseImageClick();
            MethodBeat.o(52165);
        }
    }

    public class NormalHolder extends BindableViewHolder {

        int position;
        LocalPhotoItem item;

        @BindView(R.id.iv_user_avatar)
        ImageView iv_user_avatar;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        AnimationHelper deleteAnimator;

        public NormalHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51898);
            // The position is cached for the row this holder last bound.
            this.position = position;
            this.item = getItem(position);
            ImageLoader.loadImage(context, item.getImagePath(), iv_user_avatar);
            // The delete button is shown only for selected items, and deleteClick checks the same
            // flag.
            iv_delete.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            // Assumes the context is an Activity; a new helper is created on every bind.
            deleteAnimator = AnimationHelper.create((Activity) context);
            MethodBeat.o(51898);
        }

        @OnClick(R.id.iv_delete)
        public void deleteClick() {
            MethodBeat.i(51899);
            final LocalPhotoItem target = item;
            if (item.isSelected()) {
                deleteAnimator.startDelete(iv_user_avatar, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MethodBeat.i(51861);
                        // Removal waits until the animation ends; the item captured at the time of
                        // the click is removed then, wherever it now stands.
                        removeItem(target);
                        if (deleteListener != null) {
                            deleteListener.onDeleted();
                        }
                        MethodBeat.o(51861);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
            MethodBeat.o(51899);
        }
    }
}
