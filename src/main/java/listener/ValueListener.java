/*
 * Callback interface that receives a single changed int value.
 */
package listener;

public interface ValueListener {

    void onValueChanged(int value);
}
