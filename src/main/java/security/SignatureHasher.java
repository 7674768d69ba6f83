/*
 * Turns a signing signature into lowercase hex.
 */
package security;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    /**
     * Hex SHA-256 of the signing certificate.
     */
    public static String hash(Signature signature) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two digits and treats negative bytes as unsigned, so 0x0A
            // gives "0a" and -1 gives "ff". The 32 digest bytes make 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
