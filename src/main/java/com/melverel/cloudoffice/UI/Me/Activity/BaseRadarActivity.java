package com.melverel.cloudoffice.UI.Me.Activity;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.RadarInviteAdapter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RadarScanView;

import java.io.IOException;

/**
 * Base radar screen: resolves the group id and action type, sets the tip and header per mode, and
 * provides the sound and count display.
 */
public abstract class BaseRadarActivity extends BaseActivity implements RadarInviteAdapter.OnInviteListener {
	
	
	/**
	 * Mode 0, 1 or 2 selects the tip text and count display in setupViews and updateCountText.
	 */
	public int actionType = 0;
	protected String currentGid = "";
	protected String gid = "";
	
	protected RadarInviteAdapter adapter;
	
	protected MediaPlayer mediaPlayer;
	
	protected int resultCount = 0;
	protected int totalCount = 0;
	

	@BindView(R.id.title)
	View title;
	@BindView(R.id.layout_radar_hint)
	View radarHint;
	@BindView(R.id.find_results)
	ListView listView;

	@BindView(R.id.radarview)
	RadarScanView radarview;
	@BindView(R.id.discover_find_counts)
	TextView discover_counts;
	@BindView(R.id.avatar)
	CircleImageView logoImg;
	@BindView(R.id.tv_tip)
	TextView tvTip;
	
	@OnClick(R.id.btn_cancel)
	void OnCancelClick(){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fitsStatusBar = true;
		flagUnused = true;

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A fresh launch reads the intent, while recreation restores from the values saved in
		// onSaveInstanceState.
		if (savedInstanceState == null) {
			if (getIntent() != null) {
				gid = getIntent().getStringExtra("gid");
				actionType = getIntent().getIntExtra("action_type", 0);
			}
		} else {
			gid = savedInstanceState.getString("gid");
			actionType = savedInstanceState.getInt("action_type", 0);
		}
		// A missing gid falls back to the current user's code before it is validated.
		if(TextUtils.isEmpty(gid)){
			gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
		}
		// Any gid the current user has not pinned becomes "0".
		if (!YYWCloudOfficeApplication.getInstance().getCurrentUser().isGroupPinned(gid)) {
			Logger.error("gid is invalid:" + gid);
			gid = "0";
		}
		
		currentGid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
		
		if(TextUtils.isEmpty(gid)){
			gid = "0";
		} else if(2!=actionType&&!ContactAuthorityUtil.hasPermission(gid, 32)){
			gid = "0";
		}
		
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setHomeButtonEnabled(false);
		}
		// Runs after gid and actionType are final, because the adapter and tips depend on them.
		setupViews();
	}
	
	@Override
	protected void onPostCreate(@Nullable Bundle state) {
		super.onPostCreate(state);
		// Runs after onCreate so the bound title and hint views exist when their margins are
		// changed.
		adjustTopMargins();
	}
	
	private static boolean isLollipopOrAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/** Sets the top padding of the window's content area. */
	private void setContentPadding(int top) {
		View content = findViewById(android.R.id.content);
		if (content != null) {
			content.setPadding(content.getPaddingLeft(), top, content.getPaddingRight(), content.getPaddingBottom());
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void adjustTopMargins() {
		setStatusBarTintEnabled(false);
		setContentPadding(0);
		if (isLollipopOrAbove()) {
			applyTranslucentStatus(true);
			getWindow().setStatusBarColor(0);
		}
		TypedArray ta = obtainStyledAttributes(new int[]{R.attr.a9g, R.attr.ac});
		boolean isDisplayShadow = ta.getBoolean(0, false);
		int shadowHeight = ta.getDimensionPixelSize(1, 0);
		ta.recycle();
		
		int paddingTop = 0;
		if (isDisplayShadow) {
			// need add shadow height
			paddingTop += shadowHeight;
		}
		// Title margin = optional shadow + status bar height; the hint adds the shadow again, so a
		// 4px shadow and 24px bar give 28 and 32.
		if (supportsTranslucentStatusBar() || isLollipopOrAbove()) {
			// the padding top should also add statusBarHeight
			paddingTop += com.melverel.cloudoffice.Base.AbsStatusBarActivity.getStatusBarHeight();
		}
		((ViewGroup.MarginLayoutParams) title.getLayoutParams()).topMargin = paddingTop;
		((ViewGroup.MarginLayoutParams) radarHint.getLayoutParams()).topMargin = paddingTop + shadowHeight;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("gid", gid);
		outState.putInt("action_type", actionType);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Registered in onStart but unregistered only in onDestroy, so a second onStart without
		// destroy registers again.
		EventBusUtil.register(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	private void setupViews() {
		adapter = new RadarInviteAdapter(this, this, gid);
		listView.setAdapter(adapter);

		switch (actionType) {
		case 0: {
			tvTip.setText(R.string.c98);
		}
			break;
		case 1: {
			AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance()
					.getCurrentUser().findGroup(gid);
			if (group != null) {
				tvTip.setText(getResources().getString(R.string.c93,
						group.getTitle()));
				UrlUtils.loadImage(logoImg, group.getAvatar());
			} else {
				tvTip.setText(getResources().getString(R.string.c93,
						getString(R.string.cw_)));
			}
		}
			break;
		case 2: {
			logoImg.setVisibility(View.VISIBLE);
			UrlUtils.loadImage(logoImg, AccountUtil.getDisplayName(gid));
		}
			break;
		}
	}
	
	/**
	 * Prepared once; on an IOException the player is dropped and later playSound calls do nothing.
	 */
	protected void prepareSound() {
		if (mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			AssetFileDescriptor afd = getResources().openRawResourceFd(
					R.raw.g);
			try {
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				mediaPlayer.setVolume(0.5f, 0.5f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}
	
	/**
	 * Silently does nothing when preparation failed; a start in a bad player state is only logged.
	 */
	protected void playSound() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void updateCountText() {
		switch (actionType) {
		case 0:
			discover_counts.setText("");
			if (adapter.getCount() > 0) {
				tvTip.setVisibility(View.GONE);
			} else {
				tvTip.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			// Mode 1 shows results out of the total when anything was found, otherwise the tip.
			if (resultCount > 0) {
				discover_counts.setVisibility(View.VISIBLE);
				tvTip.setVisibility(View.GONE);
				discover_counts
						.setText(getString(R.string.c92, resultCount, totalCount));
			} else {
				tvTip.setVisibility(View.VISIBLE);
				discover_counts.setVisibility(View.GONE);
			}
			break;
		case 2: {
			tvTip.setVisibility(View.GONE);
			String temp;
			if (resultCount > 0) {
				temp = getString(R.string.c90, resultCount);
				discover_counts.setText(temp);
			} else {
				discover_counts.setText(R.string.c8z);
			}
		}
			break;
		}
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.an3;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MethodBeat.at(this, hasFocus);
	}

}
