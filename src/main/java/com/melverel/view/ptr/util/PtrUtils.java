package com.melverel.view.ptr.util;

import com.melverel.view.ptr.b.PtrUtil;

/**
 * The refresh helpers of {@link PtrUtil} under the name that the folder-power screens use.
 */
public class PtrUtils extends PtrUtil {
}
