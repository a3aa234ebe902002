/*
 * Encrypts and decrypts strings with a symmetric cipher whose transformation and algorithm come
 * from Constants, and Base64 carries the ciphertext as text. Encryption always uses
 * Constants.defaultKey, while decryption takes its key as an argument. Both paths build the key
 * with buildKey, so a key string must suit both directions.
 */
package unnamed;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final String transformation = Constants.getTransformation();

    public static String encrypt(String source) {
        byte[] encryptBytes = null;

        try {
            // The fixed default key is used here, so only a decrypt call given that same key
            // string reverses this output.
            Key key = buildKey(Constants.defaultKey);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encryptBytes = cipher.doFinal(source.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(encryptBytes, Base64.DEFAULT);
    }


    public static String decrypt(String key, String source) {
        byte[] decryptBytes = null;


            try {
                Key k = buildKey(key);
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, k);
                // The Base64 text is decoded before doFinal. Malformed Base64, a wrong key or a
                // padding failure is caught and printed, which leaves decryptBytes null.
                decryptBytes = cipher.doFinal(Base64.decode(source, Base64.DEFAULT));
            } catch (Exception e) {

                e.printStackTrace();
            }
            if (decryptBytes != null) {
                // The bytes become text in the platform default charset. trim then drops leading
                // and trailing characters up to U+0020, so NUL bytes at either end are removed
                // along with whitespace.
                return new String(decryptBytes).trim();
            }
            return "";

    }

    public static Key buildKey(String key) {

        try {
            // The raw key is the string's bytes in the default charset, so their count must match
            // a key size the algorithm accepts, or cipher.init fails in the caller.
            return new SecretKeySpec(key.getBytes(), Constants.getAlgorithm());
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is printed and then rethrown, so callers still see the failure.
            throw ex;
        }
    }
}
