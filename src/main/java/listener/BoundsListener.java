/*
 * Callback interface that reports a changed rectangle as four long edges.
 */
package listener;

public interface BoundsListener {

    void onBoundsChanged(long left, long top, long right, long bottom);
}
