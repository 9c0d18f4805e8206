package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melverel.cloudoffice.R;

public class TalkHeaderView extends LinearLayout {
  private View headerView;

  public TalkHeaderView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context mContext) {
    // Inflated without a parent, so the XML root's layout params are ignored. The params below
    // make it fill this layout.
    headerView = LayoutInflater.from(mContext).inflate(R.layout.item_progress_bar, null);
    setGravity(Gravity.CENTER);
    addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void show() {
    headerView.setVisibility(VISIBLE);
  }

  public void hide() {
    // GONE, so the hidden header takes no space.
    headerView.setVisibility(GONE);
  }
}
