/*
 * Adds to ConsentFlagsBase a nested class of three static helpers. Each one hands its instance
 * argument to the ConsentFlagsBase helper of the same name and returns that boolean as is.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsB extends ConsentFlagsBase {
	final class ConsentFlagsBHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsB $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsB $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsB $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isThirdFlag($this);
		}
	}
}
