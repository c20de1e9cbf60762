package C;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import h4.k_2;
import h4.l_2;

import kotlin.coroutines.Continuation;

public final class a_2<T> implements CorruptionHandler<T> {
	
	@Override
	@l_2
	public Object handleCorruption(@k_2 CorruptionException ex, @k_2 Continuation<? super T> $completion) throws CorruptionException {
		// Rethrows every corruption unchanged, so the read fails instead of getting a replacement
		// value.
		throw ex;
	}
}
