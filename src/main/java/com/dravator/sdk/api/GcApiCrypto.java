/*
 * Wraps client API traffic in two ways: sign adds a timestamp, a nonce and an HMAC over the sorted
 * parameters, while seal and open turn a payload into an encrypted pair and back. The instance
 * methods encrypt, decrypt and sign read client_secret from WCoreData on every call, and the
 * static methods take the secret as an argument. Every AES step goes through aes, which turns any
 * cipher failure into IllegalArgumentException. Digest and MAC failures become
 * IllegalStateException.
 */
package com.dravator.sdk.api;

import com.dravator.common.data.WCoreData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs and encrypts request bodies and decrypts response payloads with the client secret.
 * A payload travels as {"data": AES-CBC(json, k), "key": AES-CBC(k, md5(secret))}, both Base64,
 * with a fresh 16-byte key k per message and the key as its own IV.
 */
public final class GcApiCrypto {
    private static final GcApiCrypto instance = new GcApiCrypto();
    private static final Gson gson = new Gson();

    public static GcApiCrypto getInstance() {
        return instance;
    }

    public Object encrypt(Map<String, String> params) {
        return seal(params, secret());
    }

    public Map<String, Object> decrypt(Map<String, String> sealed) {
        return open(sealed, secret());
    }

    /** The params plus a timestamp, a nonce and their HMAC-SHA256 signature. */
    public Map<String, Object> sign(Map<String, Object> params) {
        // Copies the map, so the caller's map is left unchanged. The signature is computed after
        // timestamp and nonce are added, so it covers both.
        Map<String, Object> signed = new HashMap<>(params);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        signed.put("nonce", UUID.randomUUID().toString());
        // signature skips any existing "sign" entry, so a map that already holds one is signed
        // without it.
        signed.put("sign", signature(signed, secret()));
        return signed;
    }

    private static String secret() {
        return WCoreData.get().getString("client_secret");
    }

    public static String signature(Map<String, ?> params, String secret) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys, so the text does not depend on HashMap order. For example, {b=2,
        // a=1} becomes "a=1&b=2&", with a trailing '&'.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two lowercase hex digits, so the 32-byte SHA-256 MAC gives 64
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> seal(Object payload, String secret) {
        byte[] key = new byte[16];
        // Every call draws a new random 16-byte key, which is the AES-128 key length.
        new SecureRandom().nextBytes(key);
        Map<String, String> sealed = new HashMap<>();
        sealed.put("data", Base64.getEncoder().encodeToString(
                aes(Cipher.ENCRYPT_MODE, key, gson.toJson(payload).getBytes(StandardCharsets.UTF_8))));
        // The MD5 of the secret gives a 16-byte key. Encrypting the 16-byte k with PKCS5 padding
        // adds one full padding block, so "key" holds 32 bytes before Base64.
        sealed.put("key", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, secretKey(secret), key)));
        return sealed;
    }

    public static Map<String, Object> open(Map<String, String> sealed, String secret) {
        // Undoes seal in reverse order: it recovers k from "key" first, then uses k to decrypt
        // "data". A wrong secret usually fails the padding check, and aes then throws.
        byte[] key = aes(Cipher.DECRYPT_MODE, secretKey(secret), Base64.getDecoder().decode(sealed.get("key")));
        String json = new String(aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(sealed.get("data"))),
                StandardCharsets.UTF_8);
        // Gson reads JSON numbers in an Object-valued map as Double, so integer fields come back
        // as values like 1.0.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }

    private static byte[] secretKey(String secret) {
        try {
            // MD5 always yields 16 bytes, so any secret length gives a valid AES-128 key and IV.
            return MessageDigest.getInstance("MD5").digest(String.valueOf(secret).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key is also passed as the IV, and CBC needs a 16-byte IV. So every key passed
            // here must be 16 bytes, which both callers supply.
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
