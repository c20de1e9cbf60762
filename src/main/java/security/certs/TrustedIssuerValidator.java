package security.certs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

/**
 * Answers with the trusted certificate that issued and signed the given one, or null when none
 * of them did.
 */
public final class TrustedIssuerValidator implements CertificateValidator {
	private final List<X509Certificate> trusted;
	
	public TrustedIssuerValidator(X509Certificate... trusted) {
		this.trusted = Arrays.asList(trusted);
	}
	
	@Nullable
	@Override
	public X509Certificate validateCertificate(@NotNull X509Certificate cert) {
		for (X509Certificate issuer : trusted) {
			if (!issuer.getSubjectX500Principal().equals(cert.getIssuerX500Principal())) {
				continue;
			}
			try {
				cert.verify(issuer.getPublicKey());
				return issuer;
			} catch (GeneralSecurityException ignored) {
				// Same name, other key: try the next one.
			}
		}
		return null;
	}
}
