/*
 * Builds a list screen on the binding base. After the base inflates the binding, initWidget finds
 * recycler_view and wires the subclass's layout manager, decoration and adapter, sending row taps
 * on to onItemClick. The adapter lives in a field that getAdapter exposes, so it stays null until
 * initWidget has run.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;

import recycler.BaseRecyclerAdapter;

/**
 * A screen whose layout holds one list ({@code recycler_view}); the subclass gives its layout manager,
 * adapter and decoration, and handles taps on the rows.
 */
public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    protected RecyclerView recyclerView;
    @SuppressWarnings("rawtypes")
    protected BaseRecyclerAdapter adapter;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The id is looked up on the activity, so the inflated binding must hold a view with it,
        // or the next line has nothing to configure.
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        adapter = createAdapter();
        // The listener's own adapter argument is dropped, and onItemClick gets the stored field
        // instead.
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("rawtypes")
    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract BaseRecyclerAdapter<?, ?> createAdapter();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
    }
}
