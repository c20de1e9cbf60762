/*
 * Extends ConsentFlagsExtended with a nested helper class. Each of its three static methods
 * forwards the given instance to the same-named ConsentFlagsExtended helper and returns its
 * boolean unchanged.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsD extends ConsentFlagsExtended {
	final class ConsentFlagsDHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsD $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsD $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsD $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isThirdFlag($this);
		}
	}
}
