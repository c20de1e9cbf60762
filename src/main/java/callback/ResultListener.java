package callback;

/**
 * The result of a mail action: onSuccess with the result, or onError with the item it concerns
 * (null when it concerns none) and a message.
 */
public interface ResultListener<T> {
    void onSuccess(T result);

    default void onError(T item, String message) {
    }
}
