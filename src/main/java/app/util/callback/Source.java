/*
 * Callback contract in which a subscriber registers an Observer, whose onResult receives Result
 * values of T.
 */
package app.util.callback;

import androidx.annotation.NonNull;

import annotations.CallbackMethod;

public interface Source<T> {
    void subscribe(@NonNull Observer<T> observer);

    interface Observer<T> {
        @CallbackMethod
        void onResult(Result<T> result);
    }
}
