/*
 * Reports RecyclerView items as they scroll into view; subclasses decide what reportSomething
 * does. On each scroll, or on forceExpose, it reads the first and last visible positions, compares
 * them with the range stored from the previous pass, and reports only positions that extend that
 * range at either end.
 */
package com.mirero.jade.core.exposure;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import timber.log.Timber;

public abstract class AbsExposeScroller extends RecyclerView.OnScrollListener {
    /**
     * Both start at -1 so the first pass reports every visible item: 0..5 gives realStart
     * lastEnd+1 = 0 and realEnd 5.
     */
    private int lastStartPos = -1;
    private int lastEndPos = -1;

    private BaseQuickAdapter<?, ?> adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Captured once, so the layout manager and adapter must be set on the RecyclerView before this
     * runs.
     */
    public AbsExposeScroller(RecyclerView rv) {
        if (rv.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = rv.getLayoutManager();
        } else if (rv.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            layoutManager = rv.getLayoutManager();
        }
        if (rv.getAdapter() instanceof BaseQuickAdapter) {
            adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        exposeCal();
    }

    private void exposeCal() {
        int startPos = findFirstVisibleItemPosition();
        int endPos = findLastVisibleItemPosition();
        // A range that only shrinks or stays put reports nothing and leaves the stored range
        // unchanged: after 2..8, a view of 3..7 keeps 2..8.
        if ((startPos < lastStartPos) || (endPos > lastEndPos)) {
            int realStartPos;
            int realEndPos;
            // Scrolling up from 2..8 to 1..7 gives 1..lastStart-1 = 1..1; scrolling down from 0..5
            // to 2..8 gives lastEnd+1..8 = 6..8.
            if (startPos < lastStartPos) {
                realStartPos = startPos;
            } else {
                realStartPos = lastEndPos + 1;
            }

            if (endPos > lastEndPos) {
                realEndPos = endPos;
            } else {
                realEndPos = lastStartPos - 1;
            }

            // Built before the fields are overwritten, so the log shows the previous range.
            String position = "last visible item lastStartPos=" + lastStartPos + ",lastEndPos=" + lastEndPos;
            lastStartPos = startPos;
            lastEndPos = endPos;
            if (realStartPos > realEndPos) {
                return;
            }

            // Hit when the layout reports -1 after items were shown: 0..5 then -1..-1 gives
            // -1..-1.
            if (realStartPos < 0) {
                return;
            }

            Timber.i("---------------------------------\u66dd\u5149\u6570\u636e---------------------------------");
            Timber.i("visible item startPos=%d,endPos=%d", startPos, endPos);
            Timber.i(position);
            Timber.i("Expose item realStartPos=%d,realEndPos=%d", realStartPos, realEndPos);
            int size = adapter.getData().size();
            for (int i = realStartPos; i <= realEndPos; i++) {
                // Positions beyond the adapter's data list are skipped.
                if (i >= 0 && i < size) {
                    reportSomething(i, adapter.getItem(i));
                }
            }
        }
    }

    private int findFirstVisibleItemPosition() {
        int startPos = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            startPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid gives one position per span; the start uses the first span's entry,
            // the end takes the largest.
            int[] poss = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            if (poss != null && poss.length > 0) {
                startPos = poss[0];
            }
        }
        return startPos;
    }

    private int findLastVisibleItemPosition() {
        int endPos = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            endPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] poss = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            if (poss != null && poss.length > 0) {
                int max = poss[0];
                for (int pos : poss) {
                    if (pos > max) {
                        max = pos;
                    }
                }
                endPos = max;
            }
        }
        return endPos;
    }

    /**
     * 强制进行一次
     * 当期望reportSomething只进行一次时，可以使用这个方法
     */
    public void forceExpose() {
        // A second call without scrolling reports nothing, since the stored range already covers
        // what is visible.
        exposeCal();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public abstract void reportSomething(int pos, Object item);
}
