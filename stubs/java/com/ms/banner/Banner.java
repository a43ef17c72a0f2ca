/*
 * Stand-in for the banner library's Banner (no registry serves it): shows one page at a time and,
 * while auto-play is on, turns to the next page every few seconds.
 */
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;

import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;
    private boolean autoPlay;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            addView(holder.createView(getContext(), i, pages.get(i)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public Banner start() {
        removeCallbacks(turn);
        if (getChildCount() > 0) {
            show(0);
            if (autoPlay && getChildCount() > 1) {
                postDelayed(turn, DELAY_MS);
            }
        }
        return this;
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
