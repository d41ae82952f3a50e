/*
 * Wraps layout xinhua_activity_fragment_container, whose root FrameLayout is the only view it
 * keeps. Unlike the other bindings it looks up no child ids, so a container inside it is reached
 * by id directly, as StyleCardMoreActivity does when it adds its fragment to R.id.fl_content.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

/** View binding of layout xinhua_activity_fragment_container (one fragment container, fl_content). */
public final class XinhuaActivityFragmentContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private XinhuaActivityFragmentContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static XinhuaActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static XinhuaActivityFragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the FrameLayout itself, not the parent, is
        // returned and then cast in bind.
        View root = inflater.inflate(R.layout.xinhua_activity_fragment_container, parent, false);
        if (attachToParent) {
            // With attachToParent true, the parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static XinhuaActivityFragmentContainerBinding bind(View root) {
        // The cast throws ClassCastException if the view passed in is not a FrameLayout.
        return new XinhuaActivityFragmentContainerBinding((FrameLayout) root);
    }
}
