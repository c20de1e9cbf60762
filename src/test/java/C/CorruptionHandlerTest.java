/*
 * Checks that RethrowingCorruptionHandler throws the very CorruptionException it is handed,
 * neither wrapped nor swallowed.
 */
package C;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.datastore.core.CorruptionException;

import org.junit.Test;

public class CorruptionHandlerTest {
    @Test
    public void handleCorruptionRethrowsTheSameException() {
        CorruptionException corruption = new CorruptionException("bad bytes", null);
        try {
            new RethrowingCorruptionHandler<String>().handleCorruption(corruption, null);
            // This runs only if handleCorruption returns normally. fail throws AssertionError, an
            // Error, so catch (Exception) does not absorb it.
            fail("no exception");
        } catch (Exception thrown) {
            assertSame(corruption, thrown);
        }
    }
}
