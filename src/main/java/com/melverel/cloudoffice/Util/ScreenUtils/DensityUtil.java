package com.melverel.cloudoffice.Util.ScreenUtils;

/**
 * The dp/sp/pixel conversions of Util.dimens.DensityUtil under the name its importers use here.
 */
public class DensityUtil extends com.melverel.cloudoffice.Util.dimens.DensityUtil {
}
