/*
 * Encrypts a string with AES in CBC mode without cipher padding. Instead, the text is padded with
 * spaces to a multiple of 16 bytes before encryption; the key and IV come from the caller and the
 * settings from the constructor.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.AppLogger;

public class AesEncryptor {
    public String algorithm;
    public String transformation;
    public String charset;

    public AesEncryptor() {
        this("AES", "AES/CBC/NoPadding", "UTF-8");
    }

    public AesEncryptor(String algorithm, String transformation, String charset) {
        this.algorithm = algorithm;
        this.transformation = transformation;
        this.charset = charset;
    }

    public byte[] encrypt(String plainText, String key, String iv) throws Exception {
        if ((plainText == null) || (plainText.length() == 0)) {
            throw new Exception("Empty string");
        }
        // Stays null, and is returned as null, when the algorithm lookup fails, which is logged.
        // Other failures, such as a key or IV of invalid length, propagate to the caller.
        byte[] encrypted = null;
        try {
            // 密钥数组转换为密钥
            IvParameterSpec initialVector = new IvParameterSpec(iv.getBytes(charset));
            // Key bytes, like the text bytes in doFinal, use the platform default charset, while
            // the IV uses the configured charset.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), algorithm);
            // 获取 Cipher
            Cipher cipher = Cipher.getInstance(transformation);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, initialVector);
            encrypted = cipher.doFinal(padToBlock(plainText).getBytes());
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error("oauth_", "" + e);
        }
        return encrypted;
    }

    public static String padToBlock(String src) {
        StringBuilder sb = new StringBuilder();
        // Always adds 1 to 16 spaces. "abc" is 3 bytes, so 13 are added to reach 16; a 16-byte
        // input gets 16 more, giving 32.
        int padding = 16 - src.getBytes().length % 16;
        for (int i = 0; i < padding; i++) {
            sb.append(" ");
        }
        sb.insert(0, src);
        return sb.toString();
    }
}
