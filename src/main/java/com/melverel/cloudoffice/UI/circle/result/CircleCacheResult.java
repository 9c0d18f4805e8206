package com.melverel.cloudoffice.UI.circle.result;

import com.melverel.cloudoffice.UI.circle.entity.CircleDetail;

/**
 * 本地缓存读出的圈子招聘参数 (see CircleCacheLoader).
 */
public class CircleCacheResult extends CircleDetail {
}
