/*
 * Shows one recruit manager's details. start puts the manager item into the shared SessionCache
 * under the class-name key and passes only the title through the intent. onCreate reads the item
 * back from that cache and fills the views. The managed range is shown either as the all-positions
 * text or as the joined category names with a count, and the avatar is loaded with Glide.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.List;

/**
 * 招聘管理员详情：头像、姓名、职位、电话、邮箱及其管理的岗位范围。
 * 管理员数据经 SessionCache 的 "RecruitManageDetailActivity" 键交给编辑页。
 */
public class RecruitManageDetailActivity extends RecruitBaseActivity {
    @BindView(R.id.tv_manage_position)
    TextView mManagePosition;
    @BindView(R.id.tv_manage_phone)
    TextView mManagePhone;
    @BindView(R.id.tv_manage_email)
    TextView mManageEmail;
    @BindView(R.id.tv_manage_range)
    TextView mManageRange;
    @BindView(R.id.iv_face)
    CircleImageView mFace;
    @BindView(R.id.tv_manage_name)
    TextView mName;
    @BindView(R.id.tv_manage_number)
    TextView tvManageNumber;

    /**
     * Read from SessionCache in onCreate. When nothing was cached under the key it is null,
     * fillInfo is skipped and the views keep their layout defaults.
     */
    private ManageList.ManageItem item;

    public static void start(Context context, String name, ManageList.ManageItem item) {
        Intent intent = new Intent(context, RecruitManageDetailActivity.class);
        intent.putExtra("name", name);
        // Cached before startActivity so the item is in place when the new screen's onCreate reads
        // it; a later put under the same key replaces it.
        SessionCache.getInstance().put("RecruitManageDetailActivity", item);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ff;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
        }
        item = (ManageList.ManageItem) SessionCache.getInstance().get("RecruitManageDetailActivity");
        if (item != null) {
            fillInfo();
        }
    }

    private void fillInfo() {
        mName.setText(item.getName());
        mManagePosition.setText(item.getPositionName());
        mManagePhone.setText(item.getPhone());
        mManageEmail.setText(item.getEmail());
        // 1：全部岗位，2：部分岗位
        List<String> names = item.getJobCateNames();
        // Status 1, or a null or empty name list, shows the all-positions text with no count. For
        // example, status 2 with names ["A", "B"] takes the else branch and shows "A、B" and the
        // count string formatted with 2.
        if (item.getStatus() == 1 || names == null || names.isEmpty()) {
            mManageRange.setText(getString(R.string.aob));
            tvManageNumber.setText("");
        } else {
            mManageRange.setText(TextUtils.join("、", names));
            tvManageNumber.setText(getString(R.string.a5b, names.size()));
        }
        String url = item.getAvatarUrl();
        // The signature is keyed by the resolved URL, so a changed avatar URL gets a new cache
        // entry instead of reusing the image cached for the old one. DATA keeps the fetched source
        // data on disk.
        GlideApp.with(this).asDrawable()
                .load(ImageUrlHelper.getInstance().resolve(url))
                .placeholder(R.drawable.a08)
                .apply(RequestOptions.signatureOf(new ObjectKey(UrlUtils.resolveUrl(url))))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mFace);
    }
}
