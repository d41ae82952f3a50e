// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served here: its refresh listener.
package me.dkzwm.widget.srl;

/** Hears a refresh layout: pulled at the start (refreshing) or past the end (loading more). */
public abstract class RefreshingListenerAdapter {

    public void onRefreshing() {
    }

    public void onLoadingMore() {
    }
}
