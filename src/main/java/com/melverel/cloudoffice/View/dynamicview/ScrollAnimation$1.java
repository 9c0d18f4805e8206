package com.melverel.cloudoffice.View.dynamicview;

/**
 * Applies one step's delta. Each delta is rounded separately, so the steps may not add up exactly
 * to the distance.
 */
class ScrollAnimation$1 implements Runnable{
  final ScrollAnimation animation;
  final double delta;
  ScrollAnimation$1(ScrollAnimation animation,double delta){
    this.animation = animation;
    this.delta = delta;
  }

  @Override
  public void run() {
      if (animation.item.horizontal) {
        animation.item.view.scrollTo(
          animation.item.view.getScrollX() + (int)Math.round(delta),
          animation.item.view.getScrollY());
      } else {

        int newY = animation.item.view.getScrollY() + (int) Math.round(delta);

        // With direction 1 the vertical scroll never goes above 0.
        if(newY > 0 && animation.item.direction==1) newY=0;

        animation.item.view.scrollTo(animation.item.view.getScrollX(), newY);

        // Finishes only when newY equals the target exactly.
        if (Math.abs(newY - animation.item.target) <= 0) {
          animation.item.view.scrollTo(
            animation.item.view.getScrollX(),
            animation.item.target);
          animation.finished = true;
        }
      }
  }
}
