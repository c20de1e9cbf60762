/*
 * Makes real EC certificates with the JDK's keytool in a temporary PKCS12 store and checks that
 * the validator picks the listed issuer whose key signed a certificate, not one that merely shares
 * its name, and answers null when none did.
 */
package security.certs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrustedIssuerValidatorTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void answersWithTheIssuerWhoseKeySignedTheCertificateElseNull() throws Exception {
        File store = new File(tmp.getRoot(), "certs.p12");
        // The JDK's keytool makes a root, a second root under the same name with its own key, and
        // a leaf that the first root signs.
        keytool(store, "-genkeypair", "-alias", "root", "-dname", "CN=Root", "-ext", "bc:c");
        // Same CN=Root name as root, so issuer names alone cannot tell them apart; bc:c marks both
        // as CA in a critical basic-constraints extension.
        keytool(store, "-genkeypair", "-alias", "impostor", "-dname", "CN=Root", "-ext", "bc:c");
        keytool(store, "-genkeypair", "-alias", "leaf", "-dname", "CN=Leaf", "-signer", "root");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        X509Certificate root = (X509Certificate) keys.getCertificate("root");
        X509Certificate impostor = (X509Certificate) keys.getCertificate("impostor");
        X509Certificate leaf = (X509Certificate) keys.getCertificate("leaf");

        // The impostor is listed first, so a name match alone would stop there; assertSame needs
        // the very root object passed in.
        assertSame(root, new TrustedIssuerValidator(impostor, root).validateCertificate(leaf));
        assertNull(new TrustedIssuerValidator(impostor).validateCertificate(leaf));
        // The impostor is self-signed: its issuer name matches root, but root's key did not sign
        // it.
        assertNull(new TrustedIssuerValidator(root).validateCertificate(impostor));
    }

    private static void keytool(File store, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/keytool", "-keystore", store.getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit", "-keyalg", "EC", "-validity", "2"));
        command.addAll(Arrays.asList(args));
        // Merging stderr into stdout and reading it all before waitFor keeps the child from
        // stalling on a full pipe and gives the failure message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
    }
}
