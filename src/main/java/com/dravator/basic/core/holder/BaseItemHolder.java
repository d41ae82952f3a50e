package com.dravator.basic.core.holder;

import java.util.List;

/**
 * Binds one kind of list row. One instance serves every row of its kind in its adapter: it gets the adapter
 * once and the row holder with each bind.
 *
 * @param <A> the adapter
 * @param <V> the row holder
 * @param <D> the item
 */
public abstract class BaseItemHolder<A, V extends XYBaseViewHolder, D> {

    private final A adapter;

    public BaseItemHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, D data, int position);

    /** A partial rebind: the payloads given to notifyItemChanged. */
    public void bindDataPayloads(V holder, D data, int position, List<Object> payloads) {
    }

    /** The list scrolled sideways by dx; rows with a horizontal list follow it. */
    public void setScrollHor(int dx) {
    }
}
