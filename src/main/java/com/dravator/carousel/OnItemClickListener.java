package com.dravator.carousel;

/** A tap on a carousel page or card. */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
