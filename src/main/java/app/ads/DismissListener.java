/*
 * Callback telling the caller that an ad flow has ended and it may continue.
 */
package app.ads;

public interface DismissListener {
    void onFinished();
}
