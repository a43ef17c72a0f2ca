/*
 * Stand-in for the UMeng SDK, which no registry serves and whose analytics, share and sign-in
 * services are not rebuilt here: share settings.
 */
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
