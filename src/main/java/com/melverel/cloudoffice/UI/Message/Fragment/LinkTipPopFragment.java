package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.AbsChatActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReadMessageView;
import com.melverel.cloudoffice.UI.Message.entity.ContactCard;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Link preview card. The ContactCard fields are reused: getAvatar is the title, getUrl the
 * content, getRemark the image URL, getName the image cache key, and getLevel > 0 means there is
 * an image.
 */
public class LinkTipPopFragment extends BaseFragment implements ReadMessageView{

    @BindView(R.id.link_card_layout)
    LinearLayout link_card_layout;
    @BindView(R.id.link_card_title)
    TextView link_card_title;
    @BindView(R.id.link_card_iamge)
    ImageView link_card_iamge;
    @BindView(R.id.link_card_tontent)
    TextView link_card_tontent;
    @BindView(R.id.link_tips_txt)
    TextView link_tips_txt;
    @BindView(R.id.link_non_txt)
    TextView link_non_txt;
    @BindView(R.id.link_bar)
    ProgressBar link_bar;

    private MessagePresenter presenter;
    private ContactCard linkData;
    private OnTipClickListener clickListener;
    public interface OnTipClickListener{
        public void onClick(ContactCard contactCard);
    }

    public static LinkTipPopFragment newInstance() {
        MethodBeat.i(61081);
        LinkTipPopFragment fragment = new LinkTipPopFragment();
        MethodBeat.o(61081);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.xy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(61082);
        super.onCreate(savedInstanceState);
        presenter = new MessagePresenter();
        presenter.attachView(this);
        MethodBeat.o(61082);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(61083);
        super.onAttach(activity);
        // clickListener is set only for these two hosts. layoutOnclick calls it without a null
        // check, so other hosts must not reach a click.
        if(activity instanceof GroupDetailActivity || activity instanceof AbsChatActivity){
            clickListener = (OnTipClickListener)activity;
        }
        MethodBeat.o(61083);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(61084);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(61084);
    }

    @OnClick(R.id.link_card_layout)
    public void layoutOnclick(){
        MethodBeat.i(61085);
        // The tip text doubles as the loading flag. It reads bjf while loading
        // (updateTipsState(true)) and bje once loaded.
        String s = link_tips_txt.getText().toString();
        if(linkData == null){
            MethodBeat.o(61085);
            return;
        }
        // The card is only clickable once loading has finished
        if(!s.equals(getActivity().getResources().getString(R.string.bjf)) && !TextUtils.isEmpty(linkData.getName())){
            clickListener.onClick(linkData);
            // The card is hidden and the data dropped after the hand-off, so a second tap does
            // nothing.
            clearLinkData();
        }
        MethodBeat.o(61085);
    }


    public void loadLink(String link) {
        MethodBeat.i(61086);
        // The previous preview image is cleared first. With no network, only a toast is shown and
        // no request is made.
        link_card_iamge.setImageDrawable(null);
        if(NetworkUtils.isNetworkAvailable(getContext())){
            presenter.updateContent(link);
            link_card_layout.setVisibility(View.VISIBLE);
            updateTipsState(true);
        }else{
            ToastUtils.showWithType(getContext(),getString(R.string.bxe), 2);
        }
        MethodBeat.o(61086);
    }

    @Override
    public void onReplyLoaded(ContactCard linkData) {
        MethodBeat.i(61087);
        // Stored even when null. A null value makes layoutOnclick ignore taps.
        this.linkData = linkData;
        link_bar.setVisibility(View.GONE);
        if(linkData!= null){
            updateTipsState(false);
            link_card_title.setText(linkData.getAvatar());
            link_card_tontent.setText(linkData.getUrl());
            if(linkData.getLevel() > 0){
                // The ObjectKey built from getName() is the cache signature, so a different name
                // forces a fresh image. Corners are rounded with a 50 dp radius.
                GlideApp.with(this).load(ImageUrlHelper.getInstance().getGlideUrl(linkData.getRemark()))
                        .placeholder(R.drawable.zc)
                        .error(R.drawable.zc)
                        .dontAnimate()
                        .signature(new ObjectKey(linkData.getName()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new Transformation[]{new CenterCrop(),
                        new RoundedCornersTransform(getActivity(),
                                DisplayUtil.dip2px(getActivity(), 50.0F), 0)})
                        .into(link_card_iamge);
            }else{
                link_card_iamge.setImageResource(R.drawable.zc);
            }
        }else{
            // There is no preview for this link. Both views are hidden, and bindHideNonTxt hides
            // link_non_txt again 3 s later.
            link_card_layout.setVisibility(View.GONE);
            link_non_txt.setVisibility(View.GONE);
            new Handler().postDelayed(() ->bindHideNonTxt(), 3000L);
        }
        MethodBeat.o(61087);
    }

    private static void hideView(TextView view) {
        MethodBeat.i(61096);
        view.setVisibility(View.GONE);
        MethodBeat.o(61096);
    }


    private void bindHideNonTxt() {
        MethodBeat.i(61095);
        Optional.ofNullable(link_non_txt).ifPresent(view -> hideView(view));
        MethodBeat.o(61095);
    }

    @Override
    public void showError(int state, String msg) {
        MethodBeat.i(61088);
        link_bar.setVisibility(View.GONE);
        link_card_layout.setVisibility(View.GONE);
        link_non_txt.setVisibility(View.GONE);
        // Errors end the same way as an empty result: the card is hidden, then link_non_txt is
        // hidden again after 3 s.
        new Handler().postDelayed(() ->hideNonTxt(), 3000L);
        MethodBeat.o(61088);
    }

    private void hideNonTxt() {
        MethodBeat.i(61094);
        link_non_txt.setVisibility(View.GONE);
        MethodBeat.o(61094);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(61089);
        FragmentActivity activity = getActivity();
        MethodBeat.o(61089);
        return activity;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(61090);
        super.onDestroy();
        // Pairs with attachView in onCreate. Dropping linkData keeps later taps inert.
        presenter.detachView(this);
        this.linkData = null;
        MethodBeat.o(61090);
    }

    /**
     * true means the loading state: bjf tip, fx backgrounds, and blank title and content. false
     * means loaded: bje tip and t5 backgrounds. Changing the bjf text changes click gating in
     * layoutOnclick.
     */
    public void updateTipsState(boolean isdefault){
        MethodBeat.i(61091);
        if(isdefault){
            link_tips_txt.setText(getActivity().getResources().getString(R.string.bjf));
            link_card_title.setBackgroundColor(getActivity().getResources().getColor(R.color.fx));
            link_card_iamge.setBackgroundColor(getActivity().getResources().getColor(R.color.fx));
            link_card_tontent.setBackgroundColor(getActivity().getResources().getColor(R.color.fx));
            link_card_title.setText("");
            link_card_tontent.setText("");
        }else{
            link_tips_txt.setText(getActivity().getResources().getString(R.string.bje));
            link_card_title.setBackgroundColor(getActivity().getResources().getColor(R.color.t5));
            link_card_tontent.setBackgroundColor(getActivity().getResources().getColor(R.color.t5));
            link_card_iamge.setBackgroundColor(getActivity().getResources().getColor(R.color.t5));
        }
        MethodBeat.o(61091);
    }

    public void clearLinkData(){
        MethodBeat.i(61092);
        link_card_layout.setVisibility(View.GONE);
        link_non_txt.setVisibility(View.GONE);
        link_bar.setVisibility(View.GONE);
        this.linkData = null;
        MethodBeat.o(61092);
    }

    public void showProgress(){
        MethodBeat.i(61093);
        // The bar is shown only with a network, matching loadLink, which sends no request without
        // one.
        if(NetworkUtils.isNetworkAvailable(getContext())){
            link_bar.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(61093);
    }
}
