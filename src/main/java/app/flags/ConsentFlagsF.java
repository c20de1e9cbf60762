/*
 * Adds to ConsentFlagsExtended a nested class of three static helpers. Each one passes its
 * instance argument to the matching ConsentFlagsExtended helper and returns that boolean as is.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsF extends ConsentFlagsExtended {
	final class ConsentFlagsFHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsF $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsF $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsF $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isThirdFlag($this);
		}
	}
}
