package app.util.callback;

import androidx.annotation.Nullable;

/**
 * The outcome a {@link Source} hands its observers: a value, or the error that stopped it.
 */
public final class Result<T> {
    @Nullable
    public final T value;
    @Nullable
    public final Throwable error;

    public Result(@Nullable T value, @Nullable Throwable error) {
        this.value = value;
        this.error = error;
    }
}
