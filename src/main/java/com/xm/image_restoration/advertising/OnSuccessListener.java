/*
 * Ad outcome callback: onComplete gets type, code and effect flag; onFail gets a code.
 */
package com.xm.image_restoration.advertising;

public interface OnSuccessListener {

    void onComplete(int type, int code, boolean isEffect);

    void onFail(int code);
}
