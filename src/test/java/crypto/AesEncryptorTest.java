/*
 * Checks AesEncryptor.encrypt by decrypting its output with a plain AES/CBC/NoPadding cipher using
 * the same key and IV strings, and checks that it refuses empty input.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AesEncryptorTest {

    @Test
    public void encryptPadsWithSpacesToWholeBlocks() throws Exception {
        byte[] encrypted = new AesEncryptor().encrypt("hello", "0123456789abcdef", "fedcba9876543210");
        // Five bytes are padded with eleven spaces to one 16-byte AES block, so the ciphertext is
        // 16 bytes and decrypts to hello plus eleven spaces.
        assertEquals(16, encrypted.length);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(), "AES"),
                new IvParameterSpec("fedcba9876543210".getBytes()));
        assertEquals("hello           ", new String(cipher.doFinal(encrypted)));
    }

    @Test
    public void emptyInputThrows() {
        Exception e = assertThrows(Exception.class, () -> new AesEncryptor().encrypt("", "0123456789abcdef", "fedcba9876543210"));
        assertEquals("Empty string", e.getMessage());
    }
}
