/*
 * Receives a page index; its single method lets callers pass a lambda.
 */
package listeners;

public interface PageChangeListener {
    void onPageChanged(int page);
}
