package app.flags;

import org.jetbrains.annotations.NotNull;

/**
 * Three consent flags packed into one int: bit 0 is the first flag, bit 1 the second, bit 2 the
 * third.
 */
public interface ConsentFlagsBase {
	int getFlags();
	
	final class ConsentFlagsBaseHelpers {
		public static boolean isFirstFlag(@NotNull ConsentFlagsBase $this) {
			return ($this.getFlags() & 1) != 0;
		}
		
		public static boolean isSecondFlag(@NotNull ConsentFlagsBase $this) {
			return ($this.getFlags() & 2) != 0;
		}
		
		public static boolean isThirdFlag(@NotNull ConsentFlagsBase $this) {
			return ($this.getFlags() & 4) != 0;
		}
	}
}
