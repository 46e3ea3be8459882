/*
 * Decrypts MIME Base64 text with AES/CBC/PKCS5Padding, using the key's UTF-8 bytes as both key and
 * IV, and reads the plaintext as UTF-8.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Opens the bundled config: Base64 text, AES/CBC with the 16-character key as key and IV. */
public final class CryptoUtils {

    public static String decrypt(String data, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A key whose UTF-8 form is not exactly 16 bytes fails here, since the IV must be one
            // 16-byte block.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, bad padding or bad Base64 included, becomes IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
