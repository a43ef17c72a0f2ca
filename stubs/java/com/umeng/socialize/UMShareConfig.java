/*
 * Stand-in for the UMeng SDK, which no registry serves and whose analytics, share and sign-in
 * services are not rebuilt here: share settings; sign-in here always hands over the account.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
