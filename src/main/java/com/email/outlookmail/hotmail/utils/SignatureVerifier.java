/*
 * Checks that a string was signed with the private half of an RSA key. verifySignature rejects
 * empty inputs, decodePublicKey turns the Base64 X.509 key text into a PublicKey, and verify
 * checks the Base64 signature over the data's bytes with SHA1withRSA. A malformed key surfaces as
 * IOException and a missing algorithm as RuntimeException. A bad signature encoding or a mismatch
 * returns false.
 */
package com.email.outlookmail.hotmail.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
	private static final String TAG = "IABUtil/Security";

	private static final String KEY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";



	public static PublicKey decodePublicKey(String encodedPublicKey)
			throws IOException {
		try {
			byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
			// The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding; anything else
			// raises InvalidKeySpecException, which is rethrown below as IOException.
			return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException e) {
			String msg = "Invalid key specification: " + e;
			throw new IOException(msg);
		}
	}


	public static boolean verify(PublicKey publicKey, String signedData, String signature) {
		byte[] signatureBytes;
		try {
			signatureBytes = Base64.decode(signature, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			return false;
		}
		try {
			Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
			sig.initVerify(publicKey);
			// getBytes() uses the platform default charset, so the data must have been signed as
			// bytes in that same encoding.
			sig.update(signedData.getBytes());
			if (!sig.verify(signatureBytes)) {
				return false;
			}
			return true;
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			return false;
		} catch (SignatureException e) {
			e.printStackTrace();
			return false;
		}
	}


	public static boolean verifySignature(String base64PublicKey, String signedData, String signature)
		throws IOException {
		// Any null or empty argument returns false before any key decoding is attempted.
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
				TextUtils.isEmpty(signature)) {
			return false;
		}
		PublicKey key = decodePublicKey(base64PublicKey);
		return verify(key, signedData, signature);
	}
}
