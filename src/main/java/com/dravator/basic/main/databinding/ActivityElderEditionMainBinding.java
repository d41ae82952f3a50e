/*
 * Binds the views of layout activity_elder_edition_main (a Button, the TextView ivSearchBar and a
 * RecyclerView) under a LinearLayout root. The inflate overloads inflate the layout detached, add
 * the root to the parent only when asked, and pass it to bind, which looks up each id once and
 * stores the view in a final field.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** View binding of layout activity_elder_edition_main. */
public final class ActivityElderEditionMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btEnter;
    public final TextView ivSearchBar;
    public final RecyclerView recyclerView;

    private ActivityElderEditionMainBinding(LinearLayout rootView, Button btEnter, TextView ivSearchBar,
                                            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btEnter = btEnter;
        this.ivSearchBar = ivSearchBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityElderEditionMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout attributes on the root element are not applied, and the
        // returned root has no parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityElderEditionMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elder_edition_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityElderEditionMainBinding bind(View root) {
        // The cast fails if the layout root is not a LinearLayout; an id the layout lacks leaves
        // its field null.
        return new ActivityElderEditionMainBinding((LinearLayout) root, root.findViewById(R.id.bt_enter),
                root.findViewById(R.id.iv_search_bar), root.findViewById(R.id.recycler_view));
    }
}
