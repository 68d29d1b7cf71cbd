/*
 * A ScrollView that on each scroll change checks whether the bottom edge of its last child is
 * still below the visible area, then reports either a scroll or a bottom reached event to one
 * listener. It keeps that reached state for isBottomReached. It also notifies a second listener
 * when a measure pass changes its measured height, and then measures again.
 */
package com.mivinia.officialguide.core.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

/**
 * <p>
 * Custom scroll view class.
 * 
 * <ul>
 * <li>Supports scroll event observation</li>
 * <li>Ignores child focus requests coming from a focused web view</li>
 * </ul>
 */
public final class CustomScrollView extends ScrollView {

    public interface OnScrollListener {
        public void onScroll(int l, int t, int oldl, int oldt);

        public void onReachBottom();
    }
    
    public interface OnHeightChangedListener {
        public void onHeightChanged(int newHeight);
    }

    private OnScrollListener mOnScrollListener;
    
    OnHeightChangedListener mOnHeightChangedListener;
    private boolean mReachedBottom;

    public CustomScrollView(Context context) {
        super(context);
        mReachedBottom = false;
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReachedBottom = false;
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mReachedBottom = false;
    }
    
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }
    
    public void setOnHeightChangedListener(OnHeightChangedListener onHeightChangedListener) {
        mOnHeightChangedListener = onHeightChangedListener;
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = getChildAt(getChildCount() - 1);
        // Positive means content is still hidden below; for example, a child bottom of 2000 with a
        // height of 800 and scrollY 1000 gives 200, while scrollY 1200 gives 0, which counts as
        // reached.
        int diff = (view.getBottom() - (getHeight() + getScrollY()));

        super.onScrollChanged(l, t, oldl, oldt);
        
        // The reached flag is updated only while a scroll listener is set, so without one
        // isBottomReached keeps its last value.
        if (mOnScrollListener != null) {
            if (diff > 0) {
                mReachedBottom = false;
                mOnScrollListener.onScroll(l, t, oldl, oldt);
            } else {
                mReachedBottom = true;
                mOnScrollListener.onReachBottom();
            }
        }
    }
    
    @Override
    public void requestChildFocus(View child, View focused) {
        // ScrollView normally scrolls to bring a newly focused child into view; skipping the call
        // for a focused WebView keeps the scroll position where it is.
        if (!(focused instanceof WebView)) {
            super.requestChildFocus(child, focused);
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read before super replaces it, so this is the height from the previous pass, and 0 on
        // the first one.
        int height = getMeasuredHeight();
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int newHeight = getMeasuredHeight();
        if (mOnHeightChangedListener != null
                && height != newHeight) {
            mOnHeightChangedListener.onHeightChanged(newHeight);
            // Measures again with the same specs after the callback so the final size reflects any
            // change the listener made; this call goes straight to super and does not notify
            // again.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    public boolean isBottomReached() {
        return mReachedBottom;
    }
}
