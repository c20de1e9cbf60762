/*
 * Builds on ConsentFlagsBase with a nested class of three static methods. Each method delegates
 * its instance argument to the ConsentFlagsBase helper of the same name and returns the result
 * directly.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsE extends ConsentFlagsBase {
	final class ConsentFlagsEHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsE $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsE $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsE $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isThirdFlag($this);
		}
	}
}
