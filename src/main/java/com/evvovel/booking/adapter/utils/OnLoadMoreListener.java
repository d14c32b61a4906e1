/*
 * A false from shouldLoadMore lets the listener decline a page, such as when none remain.
 */
package com.evvovel.booking.adapter.utils;

/**
 * Paging callback: asked whether another page is wanted, then told to load it.
 */
public interface OnLoadMoreListener {

    boolean shouldLoadMore();

    void onLoadMore();
}
