/*
 * Keeps direct references to the views of layout activity_channel_innermodule46, so callers skip
 * repeated lookups. Either inflate overload inflates the layout without attaching it, adds the
 * root to the parent itself only when asked, then hands the root to bind. bind looks up each view
 * by id once and stores it in a final field, and getRoot returns the top LinearLayout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of layout activity_channel_innermodule46. */
public final class ActivityChannelInnermodule46Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final ImageView ivAvatar;
    public final MagicIndicator magicIndicator;
    public final ViewPager vpContent;
    public final TextView empty;

    private ActivityChannelInnermodule46Binding(LinearLayout rootView, TextView ivBack, ImageView ivAvatar,
                                                MagicIndicator magicIndicator, ViewPager vpContent, TextView empty) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.magicIndicator = magicIndicator;
        this.vpContent = vpContent;
        this.empty = empty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChannelInnermodule46Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChannelInnermodule46Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, not the parent, so
        // the cast in bind holds; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_channel_innermodule46, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChannelInnermodule46Binding bind(View root) {
        // The root must be a LinearLayout or the cast throws; findViewById returns null for any id
        // the layout lacks, and that null is stored in the field as it is.
        return new ActivityChannelInnermodule46Binding((LinearLayout) root, root.findViewById(R.id.iv_back),
                root.findViewById(R.id.iv_avatar), root.findViewById(R.id.magic_indicator),
                root.findViewById(R.id.vp_content), root.findViewById(R.id.empty));
    }
}
