/*
 * Encrypts and decrypts byte arrays with a DES key built from a string, using the algorithm and
 * transformation the caller names. The shared key is a process-wide setting, readable and
 * replaceable at any time.
 */
package com.didi.speechsynthesizer.publicutility;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The online protocol's cipher: the request body is DES-encrypted with a key both sides share.
 * The key is a setting (8 characters), given to the client and the server alike.
 */
public final class CipherUtil {
    /**
     * Volatile so a key set on one thread is seen by requests built on another.
     */
    private static volatile String desKey = "tts-key0";

    private CipherUtil() {
    }

    public static String getDESKey() {
        return desKey;
    }

    public static void setDESKey(String key) {
        desKey = key;
    }

    public static byte[] encrypt(String algorithm, String transformation, String key, byte[] iv,
            byte[] data) throws Exception {
        return run(Cipher.ENCRYPT_MODE, algorithm, transformation, key, iv, data);
    }

    public static byte[] decrypt(String algorithm, String transformation, String key, byte[] iv,
            byte[] data) throws Exception {
        return run(Cipher.DECRYPT_MODE, algorithm, transformation, key, iv, data);
    }

    private static byte[] run(int mode, String algorithm, String transformation, String key,
            byte[] iv, byte[] data) throws Exception {
        // The transformation picks mode and padding, while the algorithm names the key factory;
        // the key string is UTF-8 encoded, and DESKeySpec needs at least 8 bytes of it and uses
        // only the first 8.
        Cipher cipher = Cipher.getInstance(transformation);
        javax.crypto.SecretKey secret = SecretKeyFactory.getInstance(algorithm)
                .generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        // With no IV the cipher is initialised from the key alone, which suits modes that take no
        // IV.
        if (iv != null) {
            cipher.init(mode, secret, new IvParameterSpec(iv));
        } else {
            cipher.init(mode, secret);
        }
        return cipher.doFinal(data);
    }
}
