package com.melverel.cloudoffice.View.animation;

public class AnimationHelper {
}
