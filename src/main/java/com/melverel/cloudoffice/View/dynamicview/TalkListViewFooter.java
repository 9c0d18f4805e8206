package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TalkListViewFooter  extends LinearLayout {

  private Context context;
  private View contentView;
  private TextView statusText;
  private LinearLayout container;

  public TalkListViewFooter(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * Every state hides the status text. The value is not read.
   */
  public void setState(int state) {
    statusText.setVisibility(View.GONE);
  }

  public void setBottomMargin(int bottomMargin) {
    // Negative margins are ignored, not applied.
    if(bottomMargin<0)return;
    // This cast relies on the LinearLayout.LayoutParams set in initViews.
    LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    lp.bottomMargin = bottomMargin;
    contentView.setLayoutParams(lp);
  }

  public int getBottomMargin() {
    LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    return lp.bottomMargin;
  }



  public void collapse(){
    LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    lp.height = 0;
    contentView.setLayoutParams(lp);
  }
  public void expand(){
    LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    // 1 dp, for example 2 px at density 2.0.
    lp.height = dipToPx(getContext(),1);
    contentView.setLayoutParams(lp);
  }

  public int dipToPx(Context context,float dipValue){
    final float scale = context.getResources().getDisplayMetrics().density;
    // Truncates: 1 dp at density 1.5 gives 1 px.
    return (int)(dipValue * scale);
  }

  //初始化界面
  private void initViews(Context context) {
    this.context = context;
    container = new LinearLayout(this.context);
    addView(container);

    container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    contentView = new RelativeLayout(this.context);
    // Must stay LinearLayout params, since every getter casts to them.
    contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    statusText = new TextView(this.context);

    container.addView(contentView);
    ((ViewGroup)contentView).addView(statusText);
  }
}
