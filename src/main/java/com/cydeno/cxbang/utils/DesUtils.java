/*
 * Turns a UTF-8 string into Base64 ciphertext through one static method; each call builds its own
 * Cipher, so nothing is shared between calls.
 */
package com.cydeno.cxbang.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import android.util.Base64;

/**
 * 3DES加解密(DESede/ECB/PKCS5Padding)，密钥为24位字符串，密文Base64编码
 */
public class DesUtils {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // DESedeKeySpec reads the first 24 bytes of the key's UTF-8 encoding and throws
        // InvalidKeyException when there are fewer, so a non-ASCII key is counted in bytes, not
        // characters.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance(ALGORITHM)
                .generateSecret(new DESedeKeySpec(key.getBytes(UTF8))));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
    }
}
