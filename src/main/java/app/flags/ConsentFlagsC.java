package app.flags;

import h4.k_2;

public interface ConsentFlagsC extends ConsentFlagsBase {
	/**
	 * Each helper forwards the same instance to the ConsentFlagsBase helper, so its results always
	 * match the base ones.
	 */
	final class ConsentFlagsCHelpers {
		public static boolean isFirstFlag(@k_2 ConsentFlagsC $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isFirstFlag($this);
		}
		
		public static boolean isSecondFlag(@k_2 ConsentFlagsC $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isSecondFlag($this);
		}
		
		public static boolean isThirdFlag(@k_2 ConsentFlagsC $this) {
			return ConsentFlagsBase.ConsentFlagsBaseHelpers.isThirdFlag($this);
		}
	}
}
