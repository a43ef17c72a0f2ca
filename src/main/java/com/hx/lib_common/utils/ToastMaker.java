/*
 * Shows a short or long toast through the application context from Utils, so callers need no
 * activity of their own.
 */
package com.hx.lib_common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastMaker {

    public static void showShortToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
