/*
 * Decrypts Base64 AES/CBC/PKCS5 ciphertext using a key and an IV that are both derived from the
 * same three input strings. decrypt builds the key with generateKey and the IV with generateIV,
 * and it uses the UTF-8 bytes of those strings as the raw key and IV. Any failure in decoding,
 * initialization or padding is rethrown as a RuntimeException.
 */
package com.mg.aibkzj.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CatDecryptor {
    // 将字节数组转换为十六进制字符串
    private static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes exactly two lowercase hex characters, so 32 hash bytes yield 64
            // characters.
            result.append(String.format("%02x", b));
        }
        return result.toString();
    }

    // 解密方法
    public static String decrypt(String encryptedData, String curlTxt, String cId, String appId) {
        try {
            String key = generateKey(curlTxt, cId, appId);
            String iv = generateIV(curlTxt, cId, appId);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = StandardCharsets.UTF_8;
            // A 32-character key is 32 bytes, and so AES-256, only when every character is ASCII.
            // Other characters produce more bytes, and init then fails.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charset), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(charset));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedData));
            return new String(decryptedBytes, charset);
        } catch (Exception e) {
            throw new RuntimeException("Decryption failed", e);
        }
    }

    // 生成IV（16字节）
    public static String generateIV(String curlTxt, String cId, String appId) {
        String ivSource = appId + curlTxt + cId;
        try {
            // 使用SHA-256对 ivSource 进行哈希处理，得到一个更长的哈希值。
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(ivSource.getBytes(StandardCharsets.UTF_8));
            String hashHex = bytesToHex(hash);
            // The first 16 hex characters cover the first 8 hash bytes and are used as 16 ASCII IV
            // bytes.
            return hashHex.substring(0, 16);
        } catch (Exception e) {
            throw new RuntimeException("Failed to generate IV", e);
        }
    }

    // 生成Key（固定32字节）
    public static String generateKey(String curlTxt, String cId, String appId) {
        String keySource = curlTxt + cId + appId;
        // Longer sources are cut to 32 characters. Shorter ones are padded on the right, so "abc"
        // becomes "abc" followed by 29 '0' characters, and any space already in the inputs also
        // turns into '0'.
        if (keySource.length() >= 32) {
            return keySource.substring(0, 32);
        } else {
            // 不足32位时右侧补0
            return String.format("%-32s", keySource).replace(' ', '0');
        }
    }
}
