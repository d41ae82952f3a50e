/*
 * Shows the list given to setAreaData as a horizontally scrolling row of names, and marks the one
 * matching the area given to setCurrentAreaData. Both setters end in showCurrent, so they can be
 * called in either order. The areas list and the row's children stay in step: child i is the name
 * of areas.get(i), and showCurrent relies on this. A tap reports the tapped area to the listener
 * held by AreaHeader.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas of a local channel as a row of names; the current one is drawn in the theme colour and a
 * tap on a name tells the listener. Areas are matched by alias, since a reloaded list holds new
 * objects.
 */
public class EerduosiHeader extends AreaHeader {

    private final LinearLayout row;
    /**
     * Copy of the last list passed in, index-aligned with the children of row.
     */
    private final List<ChannelBean> areas = new ArrayList<>();
    /**
     * The area to highlight; null highlights none. It is compared by alias, not by reference.
     */
    private ChannelBean current;

    public EerduosiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAreaData(List<ChannelBean> list) {
        areas.clear();
        if (list != null) {
            areas.addAll(list);
        }
        // Old names are dropped before new ones are built, so row ends with exactly one child per
        // entry in areas.
        row.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        for (ChannelBean area : areas) {
            TextView name = new TextView(getContext());
            name.setText(area.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setPadding(padding, padding, padding, padding);
            // The lambda captures this area object, and the listener receives it. The listener is
            // read at tap time, so a later setListener still applies; with no listener the tap
            // does nothing.
            name.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAreaSelected(area);
                }
            });
            row.addView(name);
        }
        showCurrent();
    }

    public void setCurrentAreaData(ChannelBean channelBean) {
        current = channelBean;
        showCurrent();
    }

    private boolean isCurrent(ChannelBean area) {
        // TextUtils.equals counts two null aliases as equal, so an area with no alias matches a
        // current area with no alias.
        return current != null && TextUtils.equals(current.getAlias(), area.getAlias());
    }

    private void showCurrent() {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView name = (TextView) row.getChildAt(i);
            // Child i is read against areas.get(i); this works only while the row holds exactly
            // the names built in setAreaData.
            boolean selected = isCurrent(areas.get(i));
            name.setSelected(selected);
            name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            name.setTextColor(selected ? AppThemeInstance.getInstance().getThemeColor()
                    : ContextCompat.getColor(getContext(), R.color.color_66));
        }
    }
}
