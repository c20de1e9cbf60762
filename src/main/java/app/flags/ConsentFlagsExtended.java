/*
 * Adds no flag of its own to ConsentFlagsBase: getFlags is inherited, and the nested helpers
 * answer for bits 0, 1 and 2 as the base helpers do, e.g. flags 5 gives first and third true,
 * second false.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsExtended extends ConsentFlagsBase {
	/**
	 * Each helper forwards the same instance to the ConsentFlagsBase helper.
	 */
	final class ConsentFlagsExtendedHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsExtended $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsExtended $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsExtended $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isThirdFlag($this);
		}
	}
}
