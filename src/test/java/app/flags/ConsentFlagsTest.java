/*
 * Checks the helpers of ConsentFlagsD and ConsentFlagsA. Each interface is given here as a lambda
 * returning a bit mask, and the first, second and third flags read bits 0, 1 and 2.
 */
package app.flags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsentFlagsTest {
    @Test
    public void eachFlagReadsItsOwnBit() {
        // 0b101 sets bits 0 and 2 only, so the second flag must read false.
        ConsentFlagsD firstAndThird = () -> 0b101;
        assertTrue(ConsentFlagsD.ConsentFlagsDHelpers.isFirstFlag(firstAndThird));
        assertFalse(ConsentFlagsD.ConsentFlagsDHelpers.isSecondFlag(firstAndThird));
        assertTrue(ConsentFlagsD.ConsentFlagsDHelpers.isThirdFlag(firstAndThird));

        ConsentFlagsA second = () -> 0b010;
        assertFalse(ConsentFlagsA.ConsentFlagsAHelpers.isFirstFlag(second));
        assertTrue(ConsentFlagsA.ConsentFlagsAHelpers.isSecondFlag(second));
        assertFalse(ConsentFlagsA.ConsentFlagsAHelpers.isThirdFlag(second));
    }
}
