package com.xm.image_restoration;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts utilcodex, whose own initialiser is not merged in: ActivityUtils.getTopActivity() and
 * Utils.getApp() rest on it.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
