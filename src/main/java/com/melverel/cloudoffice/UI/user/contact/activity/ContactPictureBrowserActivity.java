package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.FragmentContactPictureBrowswerAdapter;

import java.util.ArrayList;

/**
 * Full-screen view of a face, logo or card picture, opened with a shared-element transition from
 * the small picture that was tapped.
 */
public class ContactPictureBrowserActivity extends BaseActivity {
    private static final String EXTRA_THUMB_URL = "thumb_url";
    private static final String EXTRA_BIG_URL = "big_url";

    private ViewPager viewPager;

    /** thumbUrl is shown at once; bigUrl (which may be the same) loads over it. */
    public static void start(Activity activity, View sharedView, String thumbUrl, String bigUrl) {
        if (activity == null || (TextUtils.isEmpty(thumbUrl) && TextUtils.isEmpty(bigUrl))) {
            return;
        }
        Intent intent = new Intent(activity, ContactPictureBrowserActivity.class);
        intent.putExtra(EXTRA_THUMB_URL, thumbUrl);
        intent.putExtra(EXTRA_BIG_URL, TextUtils.isEmpty(bigUrl) ? thumbUrl : bigUrl);
        String transitionName = sharedView == null ? null : ViewCompat.getTransitionName(sharedView);
        if (sharedView != null && !TextUtils.isEmpty(transitionName)) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    public static void launch(Activity activity, View sharedView, String thumbUrl, String bigUrl) {
        start(activity, sharedView, thumbUrl, bigUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        setContentView(viewPager);
        String thumbUrl = getIntent().getStringExtra(EXTRA_THUMB_URL);
        String bigUrl = getIntent().getStringExtra(EXTRA_BIG_URL);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(TextUtils.isEmpty(bigUrl) ? thumbUrl : bigUrl);
        viewPager.setAdapter(new FragmentContactPictureBrowswerAdapter(urls, this, getSupportFragmentManager()));
        viewPager.setOnClickListener(v -> ActivityCompat.finishAfterTransition(this));
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
