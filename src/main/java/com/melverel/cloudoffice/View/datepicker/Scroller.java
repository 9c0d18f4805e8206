package com.melverel.cloudoffice.View.datepicker;

import android.content.Context;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Scroll and fling position calculator: call startScroll or fling, then call computeScrollOffset
 * once per frame and read getCurrY.
 */
public class Scroller {

  // SPLINE 样条
  private static final float[] SPLINE = new float[101];

  private static float INFLEXION = 0.4f; //拐点
  private static float P2 = 1.0f - INFLEXION;


  //样条曲线的贝塞尔曲线公式
  static {
    // k is not reset for each sample. As t rises, the matching mid rises too, so the previous
    // answer is still a valid lower bound.
    float k = 0.0f; //二分查找的下界
    for(int i = 0; i < 101;i++) { // 对每个采样点求出相应的输出
      float mid;
      float t = i/100f; //目标时间
      float x = 1.0f; //二分查找的上界


      while (true) {
        mid = k + (x-k)/2.0f; // 取区间中点
        float coef = 3.0f*mid*(1.0f-mid);
        float output = coef * ((1.0f - mid) * INFLEXION + mid * P2) + mid * mid * mid;


        // Bisect on mid until the curve's x matches t within 1e-5, then store the curve's y, which
        // is 3mid(1-mid)+mid^3.
        if (Math.abs(output - t) < 1e-5) { //比较输出和时间。当它们接近相等时，就用相应的输出变量。
          float v = mid * mid * mid + coef;
          SPLINE[i] = v;
          break;
        }

        if(output > t) {
          x = mid;
        } else {
          k = mid;
        }
      }
    }
    // Forced to exactly 1 so a fling lands on its final position.
    SPLINE[100] = 1.0f;
  }

  /**
   * ln(0.75)/ln(0.9) is about 2.73, so decelMinuOne below is about 1.73.
   */
  private static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));

  private static float PHYSICAL_COEFF = 800.0f;

  private final float mPpi;
  private float mDeceleration;

  private int mMode;

  private int mStartX;
  private int mStartY;

  private int mFinalX;
  private int mFinalY;

  private int mMinX; //最小
  private int mMaxX; //最大

  private int mMinY;
  private int mMaxY;

  private int mCurrX;
  private int mCurrY;

  private long mStartTime; //开始时间

  private int mDuration; //当前动画作用时间（毫秒）

  private float mDurationReciprocal;

  private float mDeltaX;
  private float mDeltaY;

  private boolean mFinished;

  private Interpolator mInterpolator;

  private boolean mFlywheel;

  private float mVelocity;

  private static final int SCROLL_MODE = 0;

  private static final int FLING_MODE = 1;

  //默认开启飞轮效果
  public Scroller(Context context, Interpolator interpolator) {
    this(context, interpolator, true);
  }

  //Scroller 有context interpolator
  public Scroller(Context context, Interpolator interpolator, boolean flywheel) {
    mFinished = true;
    //拟合曲线
    mInterpolator = interpolator;
    // Pixels per inch: density 2.0 gives 320.
    mPpi = context.getResources().getDisplayMetrics().density * 160.0f;
    mDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
    mFlywheel = flywheel;
  }

  private float computeDeceleration(float friction) {
    //386.0878 = 地球上的重力加速度(m/s^2) * 每米的英寸数
    return 386.0878f * mPpi * friction;
  }

  public final boolean isFinished() {
    return mFinished;
  }

  public final void setFinished(boolean mFinished){
    this.mFinished = mFinished;
  }

  public final int getCurrY() {
    return mCurrY;
  }

  //获取当前的速率
  public float getCurrVelocity() {
    // The start velocity drops linearly with elapsed ms. There is no floor, so it turns negative
    // after the fling ends.
    return mVelocity - mDeceleration * timePassed() / 2000.0f;
  }

  public final int getStartY() {
    return mStartY;
  }

  public final int getFinalY() {
    return mFinalY;
  }

  //移动开始执行
  public boolean computeScrollOffset(){ //计算滚动偏移量
    if (mFinished) { //就是主要动画的开关。
      return false;
    }
    //就是从开始到现在的时间段，
    int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

    if (timePassed < mDuration) { //mDuration是动画的持续间隔，是固定的。
      switch (mMode) {
        case SCROLL_MODE:
          //timePassed/mDuration  越来越大，不会局域1 因为是瞬间完成。接时间的累加。在无限趋近于1*mDeltaX
          float sc = mInterpolator == null ? viscousFluid(timePassed * mDurationReciprocal) : mInterpolator.getInterpolation(timePassed * mDurationReciprocal);
          mCurrX = mStartX + Math.round(sc*mDeltaX);
          mCurrY = mStartY + Math.round(sc * mDeltaY);
          break;
        case FLING_MODE:
          final float timePassedFraction = (float) timePassed / mDuration;
          //查样条表，101个采样点
          final int index = (int) (100.0f*timePassedFraction);
          final float tInf = index / 100.0f;
          final float tSup = (index+1)/100.0f;

          final float dInf = SPLINE[index];
          final float dSup = SPLINE[index+1];

          // Linear interpolation between neighbouring samples. A fraction of 0.255 lands halfway
          // between SPLINE[25] and SPLINE[26].
          final float distanceCoef = (timePassedFraction-tInf)/(tSup-tInf)*(dSup-dInf) + dInf;

          //* (mFinalX - mStartX)
          mCurrX = mStartX + Math.round((mFinalX - mStartX) * distanceCoef);
          mCurrX = Math.min(mCurrX, mMaxX);
          mCurrX = Math.max(mCurrX, mMinX);

          //* (mFinalY - mStartY)
          mCurrY = mStartY + Math.round((mFinalY - mStartY) * distanceCoef);
          mCurrY = Math.min(mCurrY, mMaxY);
          mCurrY = Math.max(mCurrY, mMinY);

          // A fling can finish before its duration once clamping pins both axes at their final
          // values.
          if(mCurrX == mFinalX && mCurrY == mFinalY){
            mFinished = true;
          }
          break;
      }
    } else {//时间已到
      mCurrX = mFinalX;
      mCurrY = mFinalY;
      mFinished = true; //是执行动画指标。
    }
    return true;
  }

  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    mMode = SCROLL_MODE;
    mFinished = false;
    mDuration = duration;
    mStartTime = AnimationUtils.currentAnimationTimeMillis();
    mStartX = startX;
    mStartY = startY;
    mFinalX = startX + dx;
    mFinalY = startY + dy;
    mDeltaX = dx;
    mDeltaY = dy;
    // Turns elapsed ms into a 0..1 fraction for the interpolator.
    mDurationReciprocal = 1.0f/mDuration;
  }

  //velocityX滚动的初速度
  public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
    // If a fling is still running and the new one points the same way on both axes, the remaining
    // velocity is added, so repeated flings speed up.
    if(mFlywheel && !mFinished) {
      float oldVel = getCurrVelocity();

      //两点之间的直线距离
      float dx = mFinalX - mStartX;
      float dy = mFinalY - mStartY;

      float hyp = FloatMath.sqrt(dx * dx +dy*dy);

      float oldVelocityX = dx/hyp * oldVel;
      float oldVelocityY = oldVel * (dy/hyp);

      if(Math.signum(velocityX) == Math.signum(oldVelocityX) && Math.signum(velocityY) == Math.signum(oldVelocityY)) {
        velocityX += oldVelocityX;
        velocityY += oldVelocityY;
      }
    }
    mMode = FLING_MODE;
    mFinished = false;

    //给一个初速度
    final float velocity = FloatMath.sqrt(velocityX*velocityX + velocityY*velocityY);

    mVelocity = velocity;
    // With velocity 2000, l = ln(0.4*2000/800) = 0, so the duration is 1000 ms and the distance is
    // 800 px. With velocity 0, l is negative infinity and both become 0.
    final double l = Math.log(INFLEXION * velocity / PHYSICAL_COEFF);
    final double decelMinuOne = DECELERATION_RATE - 1.0;
    //滚动的时间  毫秒*EXP(L/(DECELDEMINUSONE))
    mDuration = (int) ((1000.0) * Math.exp(l / decelMinuOne));
    mStartTime = AnimationUtils.currentAnimationTimeMillis();
    mStartX = startX;
    mStartY = startY;

    float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
    float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

    int totalDistance = (int) (PHYSICAL_COEFF * Math.exp(l * (DECELERATION_RATE / decelMinuOne))); //滚动的距离  划过的距离
    mMinX = minX;
    mMaxX = maxX;
    mMinY = minY;
    mMaxY = maxY;

    // Clamping can shorten the distance but never the duration.
    mFinalX = startX + Math.round(totalDistance * coeffX);
    //maxX 控制这X的限值  mMaxX 是滚动的距离限值
    mFinalX = Math.min(mFinalX, mMaxX);
    mFinalX = Math.max(mFinalX, mMinX);

    //计算移动的Y
    mFinalY = startY + Math.round(totalDistance * coeffY);
    mFinalY = Math.min(mFinalY, mMaxY);
    mFinalY = Math.max(mFinalY, mMinY);
  }


  /**
   * A fast exponential rise up to x = 1/8, then a slow tail. 0.36787945 is e^-1, the first
   * branch's value at the joint, so the pieces meet.
   */
  static float viscousFluid(float x){
    x *= VISCOUS_FLUID_SCALE;
    if(x<1.0f) {
      x -= (1.0f -(float)Math.exp(-x));
    } else {
      float start = 0.36787945f;
      x = 1.0f - (float) Math.exp(1.0f-x);
      x = start + x*(1.0f-start);
    }
    x*= VISCOUS_FLUID_NORMALIZE;
    return x;
  }

  private static float VISCOUS_FLUID_SCALE = 8.0f;
  private static float VISCOUS_FLUID_NORMALIZE = 1.0f;

  //初始化
  static {
    // Makes viscousFluid(1) return 1. This block must stay after VISCOUS_FLUID_SCALE is set.
    // Otherwise the scale is still 0 and the result is infinite.
    VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
  }


  public int timePassed() {
    return (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);
  }
}
