package callback;

/**
 * Told the result of each sign-in of the mail client it is registered with.
 */
public abstract class OnSlaveResultCallback<T> {
    public abstract void onResult(T result);
}
