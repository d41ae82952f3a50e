/*
 * Holds typed references to the views of layout fragment_base_news_list. inflate builds the view
 * tree and hands it to bind, which casts the root to RelativeLayout and looks up empty_view and
 * nested_scroll_view by id. The one-argument inflate passes no parent and attaches nothing.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.EmptyLayout;

/** View binding of layout fragment_base_news_list (the shape the binding generator gives). */
public final class FragmentBaseNewsListBinding implements ViewBinding {

    private final RelativeLayout rootView;
    /**
     * This is the same RelativeLayout as rootView, so the public field and getRoot return one
     * object.
     */
    public final RelativeLayout baseRoot;
    public final EmptyLayout emptyView;
    public final NestedScrollView nestedScrollView;

    private FragmentBaseNewsListBinding(RelativeLayout rootView, EmptyLayout emptyView, NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.baseRoot = rootView;
        this.emptyView = emptyView;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentBaseNewsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBaseNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the inflater returns the layout's own root rather
        // than the parent, then added by hand. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_base_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBaseNewsListBinding bind(View rootView) {
        return new FragmentBaseNewsListBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.empty_view), rootView.findViewById(R.id.nested_scroll_view));
    }
}
