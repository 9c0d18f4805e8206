package com.melverel.cloudoffice.View.dynamicview;

/**
 * Snaps to the target, sets the other axis to 0 and notifies onAnimationEnd. Vertical uses
 * -target.
 */
class ScrollAnimation$2 implements Runnable{
  final ScrollAnimation animation;
  ScrollAnimation$2(ScrollAnimation animation){
    this.animation = animation;
  }


  @Override
  public void run() {
    if (animation.item.horizontal) {
      animation.item.view.scrollTo(animation.item.target , 0);
    } else {
      animation.item.view.scrollTo(0, -animation.item.target);
    }
    if(animation.item.listener!=null) animation.item.listener.onAnimationEnd();
  }
}
