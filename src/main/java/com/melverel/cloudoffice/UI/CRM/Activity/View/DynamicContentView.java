package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivityV2;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerContactDynamicActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicTopicListActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.TaskRelation;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.event.NamedEvent;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WidthAnimator;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.DynamicTextView;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * A feed item view that shows the avatar, name, text, images, link, location, tags and task
 * relation of one feed, and routes taps to the listeners set on it.
 */
public class DynamicContentView extends LinearLayout {
    private ImageView avatarView;
    private TextView userNameView;
    private TextView userAndCompanyView;
    private ExpandableTextView contentLayout;
    private TextView allTextView;
    private DynamicTextView contentText;
    private TextView postTimeView;
    private LinearLayoutGridView multiImage;
    private TextView addressView;
    private View commentLayout;
    private View likeButton;
    private ImageView likeAnimImage;
    private View controlLayout;
    private TextView watchView;
    private ShareLinkLayout shareLinkView;
    private TextView taskRelationView;

    private TagGroup tagGroup;

    /**
     * Static, so at most one opened panel exists across all instances; collapsing it from any item
     * clears it for all.
     */
    public static View animatingView;

    /**
     * Static and rebuilt by every constructor, so all instances share the last one built; the
     * listener set in onLikeClicked replaces any earlier one.
     */
    private static ScaleAnimation likeAnimation;
    public LikeCommentListener likeCommentListener;
    public OnAvatarClickListener avatarClickListener;
    public OnDeleteListener deleteListener;
    public TaskRelationListener taskRelationListener;
    // Blocks further like taps while the like animation is running
    private boolean animationReady = true;
    private String keyWord;

    public DynamicContentView(Context context) {
        this(context, null);
    }

    public DynamicContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(51334);
        setOrientation(VERTICAL);
        // Two layouts are inflated into this vertical layout in turn, so the views of the first
        // sit above those of the second.
        LayoutInflater.from(getContext()).inflate(R.layout.xh, this);
        LayoutInflater.from(getContext()).inflate(R.layout.xg, this);
        initViews();
        // Scales from 1x to 1.5x around the view's centre, in 280 ms.
        likeAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        likeAnimation.setDuration(280);
        MethodBeat.o(51334);
    }

    public void setOnDeleteListiner(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void setLikeCommentListner(LikeCommentListener listener) {
        this.likeCommentListener = listener;
    }

    public void setTaskRelationLisnter(TaskRelationListener listener) {
        this.taskRelationListener = listener;
    }

    public TextView getTaskRelationPanel() {
        return taskRelationView;
    }

    public void setOnAvatarClickListner(OnAvatarClickListener listener) {
        this.avatarClickListener = listener;
    }

    private void initViews() {
        MethodBeat.i(51335);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userAndCompanyView = (TextView) findViewById(R.id.tv_user_and_company_name);
        contentLayout = (ExpandableTextView) findViewById(R.id.rl_content_layout);
        allTextView = (TextView) findViewById(R.id.tv_friend_circle_all_text);
        contentText = (DynamicTextView) findViewById(R.id.tv_content);
        postTimeView = (TextView) findViewById(R.id.tv_post_time);
        multiImage = (LinearLayoutGridView) findViewById(R.id.multi_image);
        addressView = (TextView) findViewById(R.id.tv_address);
        commentLayout = findViewById(R.id.dynamic_item_comment_layout);
        likeButton = findViewById(R.id.dynamic_detail_like_button);
        likeAnimImage = (ImageView) findViewById(R.id.img_anim_like_img);
        controlLayout = findViewById(R.id.friend_circle_control_layout);
        watchView = (TextView) findViewById(R.id.tv_who_watch);
        shareLinkView = (ShareLinkLayout) findViewById(R.id.sl_share_link);
        taskRelationView = (TextView) findViewById(R.id.tv_task_relation);
        tagGroup = (TagGroup) findViewById(R.id.tag_list);
        MethodBeat.o(51335);
    }

    public void sendComment(DynamicFeed feed) {
        MethodBeat.i(51336);
        if (likeCommentListener != null) {
            likeCommentListener.onComment(feed.getFeedId(), String.valueOf(feed.getGid()));
        }
        MethodBeat.o(51336);
    }

    public ExpandableTextView getContentView() {
        return contentLayout;
    }

    public LinearLayoutGridView getMulti_image() {
        return multiImage;
    }

    public View getWatchView() {
        return watchView;
    }

    public View getShareLinkLayout() {
        return shareLinkView;
    }

    public void bindWithDefaults(final DynamicFeed feed) {
        MethodBeat.i(51337);
        // Defaults to image type 0 and layout type 2.
        bind(feed, 0, 2);
        MethodBeat.o(51337);
    }

    /**
     * Resets every optional part on each call, showing or hiding it, so that a recycled view keeps
     * nothing from the previous feed.
     */
    public void bind(final DynamicFeed feed, int imageType, int layoutType) {
        MethodBeat.i(51338);
        final DynamicContentView self = this;
        GlideApp.with(getContext())
                .load(ImageUrlHelper.getInstance()
                        .buildUrl(UrlUtils.normalize(feed.getUserFace())))
                .placeholder(R.drawable.a08)
                .centerCrop()
                .transform(new RoundedCornersTransform(getContext(), DisplayUtil.dip2px(getContext(), 6.0F), 0))
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.normalize(feed.getUserFace())))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(avatarView);

        userNameView.setText(feed.getSpannedName());

        final ContactCard customer = feed.getCustomer();
        if (customer != null) {
            userAndCompanyView.setVisibility(VISIBLE);
            userAndCompanyView.setText(feed.getCustomerText());
        } else {
            userAndCompanyView.setVisibility(GONE);
        }

        allTextView.setVisibility(GONE);

        if (!TextUtils.isEmpty(feed.getContent())) {
            contentLayout.setVisibility(VISIBLE);
        } else {
            contentLayout.setVisibility(GONE);
        }

        setLikeState(feed.isSupported());

        final OfficeLocation location = feed.getLocation();
        if (location != null && !TextUtils.isEmpty(location.getLocation())) {
            addressView.setVisibility(VISIBLE);
            addressView.setText(location.getLocation());
        } else {
            addressView.setVisibility(GONE);
        }

        postTimeView.setText(DateFormatUtil.getInstance().formatTime(feed.getUserPtime()));

        if (feed.getImages().size() > 0) {
            multiImage.setVisibility(VISIBLE);
            // Any layoutType other than 1 is passed on as 2.
            multiImage.setImages(feed.getImages(), imageType, layoutType == 1 ? 1 : 2);
            multiImage.setFeedInfo(feed.getFeedId(), feed.getGid());
        } else {
            multiImage.setVisibility(GONE);
        }

        DynamicUrlInfo urlInfo = feed.getUrlInfo();
        if (urlInfo != null) {
            shareLinkView.setVisibility(VISIBLE);
            shareLinkView.bind(urlInfo, true);
        } else {
            shareLinkView.setVisibility(GONE);
        }

        // The customer is captured here and may be null; onCustomerClick checks it.
        userAndCompanyView.setOnClickListener(v -> self.onCustomerClick(customer, feed, v));

        commentLayout.setOnClickListener(v -> self.onCommentClick(feed, v));

        // Taps on the like button are throttled to one per 500 ms.
        RxView.clicks(likeButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(avoid -> self.onLikeImageTap(feed, avoid));

        DynamicAllowModel allowModel = feed.getAllowPolicy();
        // getAllowPolicy() must not return null; the watch view shows only when the max count is
        // above zero, but its text is set either way.
        watchView.setVisibility(allowModel.getMaxCount() > 0 ? VISIBLE : GONE);
        watchView.setText(allowModel.getSummary().toString());

        // Avatar and name taps both end in the same avatar callback.
        RxView.clicks(avatarView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> self.onNameTap(feed, aVoid));

        RxView.clicks(userNameView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> self.onAvatarTap(feed, aVoid));
        // The address tap is wired only when a location exists; an empty location text still gets
        // it, although the address view is then hidden.
        if (location != null) {
            RxView.clicks(addressView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> self.onAddressTap(location, aVoid));
        }

        bindTaskRelation(feed.getRelation(), feed.getFeedId());

        // getToc() must not return null here or in the tag click handler.
        setTagList(feed.getToc(), feed.getTags());
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(View parentView, View view, Object data, String tag, boolean isAllItemClick) {
                MethodBeat.i(51299);

                // Inside the search screen the tapped tag is also marked selected.
                if (DynamicContentView.this.getContext() instanceof CRMSearchActivityV2) {
                    DynamicContentView.this.tagGroup.setTagSelected(tag, true);
                }

                final String namedTopicTag = TextUtils.join(",", feed.getToc().getTagNames());
                // The topic list and search screens handle the tag through an event; any other
                // screen opens search for the joined tag names, with request code 116 and the
                // current keyword.
                if (DynamicContentView.this.getContext() instanceof DynamicTopicListActivity || DynamicContentView.this.getContext() instanceof CRMSearchActivityV2) {
                    NamedEvent.post(tag, data);
                } else {
                    CRMSearchActivityV2.startForResultFromTopic(view.getContext(), namedTopicTag, String.valueOf(feed.getGid()), 116, keyWord);
                }

                MethodBeat.o(51299);
            }
        });
        

        MethodBeat.o(51338);
    }

    /**
     * Does nothing when there is no customer or the customer has been deleted.
     */
    private void onCustomerClick(ContactCard customer, DynamicFeed feed, View view) {
        MethodBeat.i(51354);
        if (customer != null && !feed.isCustomerDeleted()) {
            clearAnimatingView();
            final Activity activity = AppManager.getInstance().getTopActivity();
            // If the top screen already shows this same contact, no second detail screen is
            // opened.
            if (activity instanceof CustomerContactDynamicActivity && ((CustomerContactDynamicActivity) activity).getContact().equals(customer)) {
                MethodBeat.o(51354);
                return;
            }
            CustomerDetailActivity.launch(getContext(), String.valueOf(feed.getGid()), customer.getCid());
        }
        MethodBeat.o(51354);
    }

    private void onCommentClick(DynamicFeed feed, View view) {
        MethodBeat.i(51353);
        // Any opened panel is collapsed before the comment callback runs.
        dismissAnimating();
        sendComment(feed);
        MethodBeat.o(51353);
    }

    private void onLikeImageTap(DynamicFeed feed, Void avoid) {
        MethodBeat.i(51352);
        onLikeClicked(feed, likeAnimImage);
        MethodBeat.o(51352);
    }

    private void onNameTap(DynamicFeed feed, Void avoid) {
        MethodBeat.i(51351);
        if (avatarClickListener != null) {
            clearAnimatingView();
            avatarClickListener.onAvatarClick(feed.getUserId(), feed.getUserName());
        }
        MethodBeat.o(51351);
    }

    private void onAvatarTap(DynamicFeed feed, Void aVoid) {
        MethodBeat.i(51350);
        if (avatarClickListener != null) {
            clearAnimatingView();
            avatarClickListener.onAvatarClick(feed.getUserId(), feed.getUserName());
        }
        MethodBeat.o(51350);
    }

    private void onAddressTap(OfficeLocation location, Void aVoid) {
        MethodBeat.i(51349);
        DynamicShowMapViewActivity.startWithAddress(
                getContext(),
                getContext().getString(R.string.az9),
                location.getLocation(),
                location.getLatitude(),
                location.getLongitude(),
                location.getAddress()
        );
        MethodBeat.o(51349);
    }

    public void setLikeAnimVisible(boolean isShow) {
        MethodBeat.i(51339);
        if (isShow) {
            likeAnimImage.setVisibility(VISIBLE);
        } else {
            likeAnimImage.setVisibility(GONE);
        }
        MethodBeat.o(51339);
    }

    public void setCommentLayoutVisible(boolean isShow) {
        MethodBeat.i(51340);
        if (isShow) {
            commentLayout.setVisibility(VISIBLE);
        } else {
            commentLayout.setVisibility(GONE);
        }
        MethodBeat.o(51340);
    }


    /**
     * tagList must not be null; the group is hidden when it has no tags, but tags and selection
     * are still applied.
     */
    public void setTagList(TopicTagList tagList, String[] tagNames) {
        MethodBeat.i(51341);

        tagGroup.setVisibility(tagList.getTagCount() > 0 ? VISIBLE : GONE);
        tagGroup.setTags(tagList.getTags(), false, false);
        tagGroup.setSelectedTags(tagNames, true);

        MethodBeat.o(51341);
    }

    /**
     * A null relation hides the panel; the tap is wired only when a schedule type is present.
     */
    public void bindTaskRelation(final TaskRelation message, String feedId) {
        MethodBeat.i(51342);
        if (message != null) {
            taskRelationView.setText(message.getSubject());
            taskRelationView.setVisibility(VISIBLE);
            final DynamicContentView self = this;
            if (!TextUtils.isEmpty(message.getSchType())) {
                RxView.clicks(taskRelationView)
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe(aVoid -> self.onTaskRelationTap(message, aVoid));
            } else {
                taskRelationView.setOnClickListener(null);
            }
        } else {
            taskRelationView.setVisibility(GONE);
        }
        MethodBeat.o(51342);
    }

    private void onTaskRelationTap(TaskRelation message, Void aVoid) {
        MethodBeat.i(51348);
        // Checks the network first, since the detail screen needs it.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(51348);
            return;
        }
        // getSchType() must parse as an int, or this throws NumberFormatException.
        TaskDetailsActivity.launch(getContext(), message.getGid(), message.getSchId(), Integer.parseInt(message.getSchType()));
        MethodBeat.o(51348);
    }

    /**
     * Confirming calls TaskRelationListener.onConfirm, not the delete listener; cancel only closes
     * the dialog.
     */
    public void showDeleteDialog(final String feedId, final String gid, final String magId) {
        MethodBeat.i(51343);
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.avs))
                .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(51361);
                        if (taskRelationListener != null) {
                            taskRelationListener.onConfirm(feedId, gid, magId);
                        }
                        MethodBeat.o(51361);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .create().show();
        MethodBeat.o(51343);
    }


    // Collapses the opened view with an animation; returns true when none is open
    public boolean dismissAnimating() {
        MethodBeat.i(51344);
        if (animatingView == null) {
            animationReady = true;
            MethodBeat.o(51344);
            return true;
        }
        // Animates the opened view's width to 0; animationReady and animatingView are reset only
        // when the animation ends, so likes stay blocked until then.
        Animator animator = WidthAnimator.animateWidth(animatingView, 0, null);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(51333);
                animationReady = true;
                animatingView = null;
                MethodBeat.o(51333);
            }
        });
        animator.start();
        MethodBeat.o(51344);
        return false;
    }

    public void setLikeState(boolean state) {
        MethodBeat.i(51345);
        if (state) {
            likeAnimImage.setImageResource(R.mipmap.o5);
        } else {
            likeAnimImage.setImageResource(R.mipmap.o4);
        }
        MethodBeat.o(51345);
    }

    // Collapses the opened view at once, without animation
    public void clearAnimatingView() {
        MethodBeat.i(51346);
        if (animatingView == null) {
            MethodBeat.o(51346);
            return;
        }
        // Unlike dismissAnimating, this does not reset animationReady.
        ViewGroup.LayoutParams param = animatingView.getLayoutParams();
        param.width = 0;
        animatingView.setLayoutParams(param);
        animatingView = null;
        MethodBeat.o(51346);
    }

    /**
     * Ignored while a like animation is still running. Nothing happens without a listener, and
     * without a connection only a toast is shown.
     */
    private void onLikeClicked(DynamicFeed feed, final View view) {
        MethodBeat.i(51347);
        if (!animationReady) {
            MethodBeat.o(51347);
            return;
        }
        if (likeCommentListener != null) {
            if (!NetworkUtil.isConnected(getContext())) {
                ToastUtils.showNoNetwork(getContext());
                MethodBeat.o(51347);
                return;
            }
            likeCommentListener.onLike(feed.getFeedId(), String.valueOf(feed.getGid()));
            // The icon flips at once from the feed's current state; the feed itself is not changed
            // here.
            setLikeState(!feed.isSupported());
            // Cleared again through dismissAnimating when the scale animation ends.
            animationReady = false;
            view.startAnimation(likeAnimation);
            likeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(51297);
                    dismissAnimating();
                    MethodBeat.o(51297);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        MethodBeat.o(51347);
    }

    public void setKeyWord(String mKeyWord) {
        this.keyWord = mKeyWord;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(int userId, String username);
    }

    public interface LikeCommentListener {
        void onLike(String feedId, String gid);

        void onComment(String feedId, String gid);
    }

    public interface TaskRelationListener {
        void onConfirm(String feedId, String gid, String magid);
    }

    /**
     * Told which comment (and whose) is to be deleted; the feed delete dialog reports through
     * TaskRelationListener instead.
     */
    public interface OnDeleteListener {
        void onDelete(String commentId, String uid);
    }
}
