package C;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public final class RethrowingCorruptionHandler<T> implements CorruptionHandler<T> {
	
	@Override
	@Nullable
	public Object handleCorruption(@NotNull CorruptionException ex, @NotNull Continuation<? super T> $completion) {
		// Rethrows every corruption unchanged, so the read fails instead of getting a replacement
		// value.
		// The Kotlin interface declares no checked exception, so the rethrow goes round javac's check.
		throw RethrowingCorruptionHandler.<RuntimeException>rethrow(ex);
	}
	
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E rethrow(Throwable ex) throws E {
		throw (E) ex;
	}
}
