/*
 * Pages through template views from a TemplateAdapter, either one step at a time or by jumping to
 * an index, and reports each target index to a PageChangeListener before moving there. setup must
 * run first: until it stores the adapter, every paging method does nothing and isLastPage returns
 * false. The pager's height is set to the height of its tallest child.
 */
package com.sobot.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import adapters.TemplateAdapter;

import listeners.PageChangeListener;

public class RobotTemplateViewPager extends ViewPager {
    public TemplateAdapter adapter;
    public PageChangeListener listener;
    public RobotTemplateViewPager(Context context) {
        super(context);
    }

    public RobotTemplateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public boolean isFirstPage() {
        return getCurrentItem() == 0;
    }
    public boolean isLastPage() {
        return (adapter != null && getCurrentItem() == adapter.getCount() - 1);
    }
    public void goToPage(int page) {
        // The listener is told the target index before setCurrentItem moves the pager, so at that
        // moment getCurrentItem still returns the old page.
        if (adapter != null && page < adapter.getCount()) {
            if (this.listener != null) {
                listener.onPageChanged(page);
            }
            setCurrentItem(page);
        }
    }

    public void nextPage() {
        // With 3 pages and item 1 showing, this moves to item 2. At item 2 the test 2 < 2 fails,
        // so nothing happens and the listener is not called.
        if (adapter != null && getCurrentItem() < adapter.getCount() - 1) {
            if (this.listener != null) {
                listener.onPageChanged(getCurrentItem()+1);
            }
            setCurrentItem(getCurrentItem() + 1);
        }
    }

    public void previousPage() {
        if (adapter != null && getCurrentItem() != 0) {
            if (this.listener != null) {
                listener.onPageChanged(getCurrentItem()-1);
            }
            setCurrentItem(getCurrentItem() - 1);
        }
    }

    public void setup(TemplateAdapter adapter, PageChangeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        setAdapter(adapter);
    }

    /**
     * Reports a page index to the listener without moving the pager.
     */
    public void notifyPageSelected(int pageIndex) {
        if (this.listener != null) {
            listener.onPageChanged(pageIndex);
        }
    }

    // Sizes the pager to the height of its tallest child.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height rather than one
            // bounded by the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            if (height > maxHeight) maxHeight = height;
        }
        // With no children, maxHeight stays 0, so the pager is measured 0 pixels tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
