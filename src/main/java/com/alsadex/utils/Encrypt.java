package com.alsadex.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Ciphers and encodings of the app. Every method takes and returns text.
 */
public class Encrypt {

    /**
     * The app's AES-256 key: its 32 ASCII characters are the key bytes. Used for the stored tokens
     * and for the encrypted "q" query of GUri links.
     */
    public static final String AES_KEY = "ALSADEX_AES256_KEY_PLACEHOLDER!!";

    /**
     * An AES text is the Base64 (no line breaks) of a random 16-byte IV followed by the
     * AES/CBC/PKCS5Padding cipher text of the UTF-8 bytes of the plain text.
     */
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final int AES_IV_LENGTH = 16;

    /**
     * How far "caesar_cipher" badge contents are shifted: each letter is stored that many places
     * further in the alphabet.
     */
    static final int CAESAR_SHIFT = 3;

    private static final SecureRandom sRandom = new SecureRandom();

    private static SecretKeySpec aesKey() {
        return new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.US_ASCII), "AES");
    }

    /**
     * Null gives null.
     */
    public static String encryptAES256(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] iv = new byte[AES_IV_LENGTH];
            sRandom.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));

            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.e(e, "Unable to encrypt");
            return null;
        }
    }

    /**
     * Reverses encryptAES256. Null, or a text that is not the output of encryptAES256, gives
     * null.
     */
    public static String decryptAES256(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(), new IvParameterSpec(Arrays.copyOfRange(data, 0, AES_IV_LENGTH)));
            byte[] plain = cipher.doFinal(data, AES_IV_LENGTH, data.length - AES_IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Timber.w(e, "Unable to decrypt");
            return null;
        }
    }

    /**
     * The JSON text of an encrypted GUri query (the Base64 text of encryptAES256). Null when the
     * query cannot be decrypted.
     */
    public static String decryptGUri(String base64Query) {
        return decryptAES256(base64Query);
    }

    /**
     * Base64 (no line breaks) of the UTF-8 bytes of the text.
     */
    public static String convertToBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Each UTF-8 byte of the text is XORed with the key's UTF-8 byte at the same position, the
     * key being repeated. Each resulting byte becomes the character of the same code (0-255).
     * Applying it again, to the ISO-8859-1 bytes of the result, gives back the text.
     */
    public static String encryptSpecifMO(String plain, String key) {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    /**
     * The text that the Base64 content encodes, read in the given charset (UTF-8 when none is
     * given). "" when the content or the charset is not valid.
     */
    public static String decodeBase64(String charsetName, String content) {
        try {
            Charset charset = TextUtils.isEmpty(charsetName) ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
            return new String(Base64.decode(content, Base64.DEFAULT), charset);
        } catch (Exception e) {
            Timber.w(e, "Unable to decode %s", content);
            return "";
        }
    }

    /**
     * Deciphers a badge content with the named cipher. "caesar_cipher" shifts each letter
     * CAESAR_SHIFT places back ("DEF" gives "ABC", "abc" gives "xyz"); other characters are kept.
     * Any other name, or none, gives the content unchanged.
     */
    public static String decrypt(String cipherName, String content) {
        if (!"caesar_cipher".equals(cipherName)) {
            return content;
        }
        StringBuilder result = new StringBuilder(content.length());
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c >= 'a' && c <= 'z') {
                c = (char) ('a' + (c - 'a' - CAESAR_SHIFT + 26) % 26);
            } else if (c >= 'A' && c <= 'Z') {
                c = (char) ('A' + (c - 'A' - CAESAR_SHIFT + 26) % 26);
            }
            result.append(c);
        }
        return result.toString();
    }

    /**
     * Lower-case hexadecimal SHA-1 of the UTF-8 bytes of the text.
     */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Timber.e(e, "Unable to hash");
            return null;
        }
    }
}
