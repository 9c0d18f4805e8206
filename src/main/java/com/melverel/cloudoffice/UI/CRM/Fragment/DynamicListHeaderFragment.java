package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicAtListActivity;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicHub;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicListener;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.concurrent.TimeUnit;

/**
 * Header strip showing who mentioned the user. It is fed from MemoryCache on start and from
 * CRMDynamicHub events afterwards.
 */
public class DynamicListHeaderFragment extends BaseFragment implements CRMDynamicListener {
    @BindView(R.id.ll_dynamic_at)
    View ll_dynamic_at;
    @BindView(R.id.iv_user_avatar)
    ImageView iv_user_avatar;
    @BindView(R.id.tv_observer_count)
    TextView tv_observer_count;

    @BindView(R.id.iv_right_arrow)
    ImageView iv_right_arrow;

    private String currentKey;
    private DynamicAtModel dynamicAt;
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52579);
        super.onActivityCreated(savedInstanceState);
        // Registered here and removed in onDestroy. Hub events can call bindDynamicAt before the
        // views exist or after they are gone.
        CRMDynamicHub.getInstance().addListener(this);
        // Restores the last mention item that bindDynamicAt cached, so a recreated fragment shows
        // the same header.
        Object atObj = MemoryCache.getInstance().get("dynamic_at_item");
        if (atObj != null) {
            dynamicAt = (DynamicAtModel) atObj;
        }
        bindDynamicAt(dynamicAt);

        // Clicks on the mention strip are throttled to one per 1000 ms.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_dynamic_at).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onAtClicked);

        iv_right_arrow.setImageDrawable(ThemeDrawableUtils.whiteTintDrawable(iv_right_arrow.getDrawable()));
        MethodBeat.o(52579);
    }

    private void onAtClicked(Void aVoid) {
        MethodBeat.i(52583);
        // The strip is only visible when dynamicAt is not null with a count above 0, so clicks
        // should only arrive in that state.
        DynamicAtListActivity.launch(getActivity(), dynamicAt.getAtCount(), true);
        MethodBeat.o(52583);
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }

    public DynamicAtModel getDynamicAt() {
        return dynamicAt;
    }

    /**
     * With a positive count, the item is cached and shown. With null or a count of 0 or less, the
     * cache entry is removed and the strip is hidden.
     */
    private void bindDynamicAt(DynamicAtModel dynamicAt) {
        MethodBeat.i(52580);
        this.dynamicAt = dynamicAt;
        if (dynamicAt != null && dynamicAt.getAtCount() > 0) {
            MemoryCache.getInstance().remove("dynamic_at_item");
            MemoryCache.getInstance().put("dynamic_at_item", dynamicAt);
            Object imgUrl = ImageUrlHelper.getInstance().buildImageUrl(UrlUtils.resolveUrl(dynamicAt.getUserFace()));
            GlideApp.with(getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.a08)
                    .centerCrop()
                    .transform(new RoundedCornersTransform(getContext(), 0, 0))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(dynamicAt.getUserFace())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(iv_user_avatar);
            tv_observer_count.setText(String.format(getString(R.string.aqw), dynamicAt.getAtCount()));
            ll_dynamic_at.setVisibility(View.VISIBLE);
            // The tag holds the mention count for code that reads it from the view.
            ll_dynamic_at.setTag(dynamicAt.getAtCount());
        } else {
            MemoryCache.getInstance().remove("dynamic_at_item");
            ll_dynamic_at.setVisibility(View.GONE);
        }
        MethodBeat.o(52580);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(52581);
        super.onDestroy();
        CRMDynamicHub.getInstance().removeListener(this);
        MethodBeat.o(52581);
    }

    @Override
    public void onDynamicEvent(DynamicAtModel at) {
        MethodBeat.i(52582);
        bindDynamicAt(at);
        MethodBeat.o(52582);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o6;
    }

    public interface Listener {
    }
}
