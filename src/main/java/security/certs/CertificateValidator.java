/*
 * Declares one method that takes a non-null certificate and returns a certificate or null.
 */
package security.certs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.security.cert.X509Certificate;

public interface CertificateValidator {
	@Nullable
	public X509Certificate validateCertificate(@NotNull X509Certificate cert);
}
