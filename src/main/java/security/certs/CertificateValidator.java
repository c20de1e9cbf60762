package security.certs;

import h4.k_2;
import h4.l_2;

import java.security.cert.X509Certificate;

public interface CertificateValidator {
	/**
	 * The returned certificate is a separate value, and nothing here requires it to equal the
	 * argument.
	 */
	@l_2
	public X509Certificate validateCertificate(@k_2 X509Certificate cert);
}
