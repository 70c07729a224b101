/*
 * Builds its child tree in code: a SwipeRefreshLayout around a VerticalViewPager, with the footer
 * layered over the bottom. Callers set the adapter through getViewPager. A drag that starts on the
 * last page shows the footer and calls the listener, and any data change the current adapter
 * reports hides the footer again.
 */
package com.rentera.app.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rentera.app.R;

/**
 * A vertical pager (one full-screen page per item, swiped up and down) inside a pull-to-refresh layout, with a
 * load-more footer: dragging on past the last page asks the {@link LoadMoreListener} for more items.
 */
public class PullOrRefreshVerticalViewPager extends FrameLayout {

    /** Asked for more items when the user drags on past the last page. */
    public interface LoadMoreListener {
        void loadMore();
    }

    /** Pager adapter whose pages are the views it adds to the pager. */
    public abstract static class RefreshPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are matched by identity, so instantiateItem must return the very view it
            // added.
            return view == object;
        }
    }

    private final SwipeRefreshLayout refreshLayout;
    private final VerticalViewPager viewPager;
    private final View footer;
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Hidden on any adapter change, so the notifyDataSetChanged after appending pages also
            // ends the footer.
            footer.setVisibility(View.GONE);
        }
    };

    public PullOrRefreshVerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public PullOrRefreshVerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        viewPager = new VerticalViewPager(context);
        // Views without an id take no part in saved-state restore.
        viewPager.setId(View.generateViewId());
        refreshLayout.addView(viewPager, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inflated against this view only for its layout params, then added over the pager and
        // kept hidden until a load is asked for.
        footer = LayoutInflater.from(context).inflate(R.layout.video_footer, this, false);
        footer.setVisibility(View.GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Keeps the observer on exactly the current adapter, so replacing the adapter stops footer
        // updates from the old one.
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(dataObserver);
            }
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(dataObserver);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Checked when a drag starts, whatever its direction, so each new drag on the last
                // page calls requestLoadMore again.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && isOnLastPage()) {
                    requestLoadMore();
                }
            }
        });
    }

    private boolean isOnLastPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With 5 pages only item 4 counts; an empty adapter gives -1, which item 0 never equals.
        return adapter != null && viewPager.getCurrentItem() == adapter.getCount() - 1;
    }

    private void requestLoadMore() {
        if (!loadMoreEnabled || loadMoreListener == null) {
            return;
        }
        // Shown before the listener runs, so a listener that appends and notifies synchronously
        // hides it again at once.
        footer.setVisibility(View.VISIBLE);
        loadMoreListener.loadMore();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // Hides a footer left showing by an earlier request.
        if (!enabled) {
            footer.setVisibility(View.GONE);
        }
    }

    /** A ViewPager turned on its side: pages slide vertically and vertical drags page. */
    static class VerticalViewPager extends ViewPager {

        VerticalViewPager(@NonNull Context context) {
            super(context);
            // Cancels the pager's horizontal slide with translationX and moves the page by its
            // height instead: at position 1 a page sits one height below.
            setPageTransformer(true, (page, position) -> {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            });
            setOverScrollMode(OVER_SCROLL_NEVER);
        }

        /** Swaps the x and y of a touch, scaled to the view, so that ViewPager's horizontal logic reads vertical drags. */
        private MotionEvent swapXY(MotionEvent ev) {
            float width = getWidth();
            float height = getHeight();
            if (width > 0 && height > 0) {
                // Scaled so that the full height maps to the full width: on a 1080x1920 view, y
                // 960 becomes x 540. A zero size before layout leaves the event unchanged.
                float newX = (ev.getY() / height) * width;
                float newY = (ev.getX() / width) * height;
                ev.setLocation(newX, newY);
            }
            return ev;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
            // Swapping again restores the event's own coordinates, which the children get if the
            // pager doesn't intercept.
            swapXY(ev);
            return intercepted;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return super.onTouchEvent(swapXY(ev));
        }
    }
}
