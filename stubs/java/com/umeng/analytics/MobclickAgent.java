/*
 * Stand-in for the UMeng SDK, which no registry serves and whose analytics, share and sign-in
 * services are not rebuilt here: page statistics, which are not collected.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
