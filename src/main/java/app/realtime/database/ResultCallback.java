package app.realtime.database;

/**
 * An interface for notifying when the result is ready.
 * @param <T> The result type
 */
public interface ResultCallback<T> {

    /**
     * Notifies when the result is ready.
     * @param t The result
     */
    void onResult(T t);
}
