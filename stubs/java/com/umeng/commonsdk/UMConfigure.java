/*
 * Stand-in for the UMeng SDK, which no registry serves and whose analytics, share and sign-in
 * services are not rebuilt here: its set-up, which has nothing to start.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
