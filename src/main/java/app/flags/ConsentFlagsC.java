/*
 * Extends ConsentFlagsBase and nests a helper class. Its three static methods each forward the
 * given instance to the matching ConsentFlagsBase helper and give back whatever boolean it
 * returns.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsC extends ConsentFlagsBase {
	final class ConsentFlagsCHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsC $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsC $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsC $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isThirdFlag($this);
		}
	}
}
