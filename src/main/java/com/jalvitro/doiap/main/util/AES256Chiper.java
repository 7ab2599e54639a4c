package com.jalvitro.doiap.main.util;

import android.util.Base64;

import com.jalvitro.BuildConfig;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 (CBC, PKCS5 padding) over UTF-8 text, given and taken as Base64. The 32-byte key is
 * BuildConfig.AES_SECRET_KEY and the IV is its first 16 bytes. This is the form in which task,
 * group and repeat text travels to and from the sync server and in which some prefs are kept.
 */
public class AES256Chiper {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Returns null when the text is null or cannot be encrypted.
     */
    public static String AES_Encode(String str) {
        if (str == null) {
            return null;
        }
        try {
            Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
            byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the text is null, empty, not Base64 or not encrypted with this key.
     */
    public static String AES_Decode(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        try {
            byte[] decoded = Base64.decode(str, Base64.DEFAULT);
            Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher getCipher(int mode) throws Exception {
        byte[] keyBytes = BuildConfig.AES_SECRET_KEY.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOfRange(keyBytes, 0, 16));

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }
}
