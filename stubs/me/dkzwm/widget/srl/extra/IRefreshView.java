// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served here: the footer view type.
package me.dkzwm.widget.srl.extra;

import android.view.View;

/** A header or footer of a refresh layout: the view it shows while pulled. */
public interface IRefreshView {

    View getView();
}
