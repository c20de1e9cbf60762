package app.flags;

import h4.k_2;

public interface ConsentFlagsD extends ConsentFlagsExtended {
	/**
	 * Each helper forwards to ConsentFlagsExtended, not ConsentFlagsBase, so its results always
	 * match the extended helpers for the same instance.
	 */
	final class ConsentFlagsDHelpers {
		public static boolean isFirstFlag(@k_2 ConsentFlagsD $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@k_2 ConsentFlagsD $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@k_2 ConsentFlagsD $this) {
			return ConsentFlagsExtended.ConsentFlagsExtendedHelpers.isThirdFlag($this);
		}
	}
}
