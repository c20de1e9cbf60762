/*
 * Extends ConsentFlagsBase with a nested helper class. Each of its three static methods passes the
 * given instance to the same-named ConsentFlagsBase helper and returns that result unchanged.
 */
package app.flags;

import org.jetbrains.annotations.NotNull;

public interface ConsentFlagsA extends ConsentFlagsBase {
	final class ConsentFlagsAHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsA $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsA $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsA $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isThirdFlag($this);
		}
	}
}
