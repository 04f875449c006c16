/*
 * Base64 and DES helpers. decode and encode are a hand-written standard-alphabet Base64 codec,
 * while decodeToFile and encodeToFile convert whole files with Android's URL-safe Base64.
 * encrypt/decrypt and encrypt2/decrypt2 are two DES pairs that differ only in the fixed text
 * wrapped around the caller's key. Text must be decrypted by the partner of the method that
 * encrypted it. Ciphertext travels as Base64 strings, and the DES methods return null on any
 * failure instead of throwing.
 */
package com.mg.aibkzj.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Base64DES {
    /**
     * The array index is the 6-bit value: 0-25 uppercase, 26-51 lowercase, 52-61 digits, 62 '+',
     * 63 '/'. decode(char) maps the other way.
     */
    private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();


    public static byte[] decode(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            decode(str, byteArrayOutputStream);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return byteArray;
    }

    /**
     * Reads four characters per group. Only characters up to and including space are skipped, and
     * only before a group starts. Input must come in whole groups of four, because a short tail
     * makes charAt throw.
     */
    private static void decode(String str, OutputStream outputStream) throws IOException {
        int length = str.length();

        int i = 0;
        while (true) {
            if (i < length && str.charAt(i) <= ' ') {
                i++;
            } else if (i != length) {
                int second = i + 1;
                int third = second + 1;
                // Packs four 6-bit values into 24 bits. Example: "TWFu" gives 19, 22, 5 and 46,
                // which make 0x4D616E and are written as the bytes 'M', 'a', 'n'.
                int high = (decode(str.charAt(i)) << 18) + (decode(str.charAt(second)) << 12);
                int fourth = third + 1;
                int partial = high + (decode(str.charAt(third)) << 6);
                i = fourth + 1;
                int value = partial + decode(str.charAt(fourth));
                outputStream.write((value >> 16) & 255);
                // '=' decodes to 0, so padding adds no bits. '=' in the third slot means one byte
                // and in the fourth means two, and decoding stops there, ignoring anything after.
                if (str.charAt(third) == '=') {
                    return;
                }
                outputStream.write((value >> 8) & 255);
                if (str.charAt(fourth) == '=') {
                    return;
                }
                outputStream.write(value & 255);
            } else {
                return;
            }
        }
    }

    public static void decodeToFile(String inputPath, String outputPath) {
        String filecontent = readFile(inputPath);
        // readFile has already removed line breaks. URL_SAFE expects '-' and '_' in place of '+'
        // and '/', matching what encodeToFile writes.
        byte[] bytes = Base64.decode(filecontent, Base64.URL_SAFE);
        try (FileOutputStream fos = new FileOutputStream(outputPath)) {
            fos.write(bytes);
            fos.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    public static String decrypt(String decryptString, String keyStr) {
        try {
            // DESKeySpec uses only the first 8 key bytes, so after the 2-character prefix only the
            // caller key's first 6 bytes count. Example: "abcdefgh" becomes "myabcdefghaibkzj",
            // and the DES key is "myabcdef". The suffix fills the 8 bytes when the caller's key is
            // short.
            keyStr = "my" + keyStr + "aibkzj";

            final DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            final SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
            final Cipher cipher = Cipher.getInstance("DES");
            // 2 is Cipher.DECRYPT_MODE. The input is decoded as DEFAULT Base64 (flag 0), and the
            // plaintext bytes become a String in the platform default charset.
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.decode(decryptString, 0)));
        } catch (Exception ex) {
            return null;
        }
    }

    public static String decrypt2(String decryptString, String keyStr) {
        try {
            // With the 3-character prefix only the key's first 5 bytes reach DES. Example:
            // "abcdefgh" gives "sqxabcde". This method therefore needs text that came from
            // encrypt2.
            keyStr = "sqx" + keyStr + "aibkzj";

            final DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            final SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.decode(decryptString, 0)));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Standard-alphabet Base64 encoder that adds a space after every 15 full groups (60
     * characters). decode skips those spaces between groups, so the output round-trips through
     * decode. Empty input gives an empty string.
     */
    public static String encode(byte[] data)
    {
        int length = data.length;
        StringBuffer buffer = new StringBuffer((length * 3) / 2);
        // Full groups run while at least three bytes remain. Example: with 5 bytes, one group is
        // encoded at pos 0, then pos 3 == length-2 takes the two-byte branch.
        int end = length - 3;
        int groups = 0;
        int pos = 0;
        do {
            if (pos > end)
                break;
            int triple = ((data[pos] & 255) << 16 | (data[pos + 1] & 255) << 8) | data[pos + 2] & 255;
            buffer.append(legalChars[triple >> 18 & 63]);
            buffer.append(legalChars[triple >> 12 & 63]);
            buffer.append(legalChars[triple >> 6 & 63]);
            buffer.append(legalChars[triple & 63]);
            pos += 3;
            // 每 15 组后插入一个空格
            int nextGroups = groups + 1;
            if (groups >= 14) {
                buffer.append(" ");
                groups = 0;
            } else {
                groups = nextGroups;
            }
        } while (true);
        // Two leftover bytes give three characters plus "=", and one leftover byte gives two
        // characters plus "==".
        if (pos == length - 2) {
            int high = (data[pos] & 255) << 16;
            int next = pos + 1;
            int pair = high | (data[next] & 255) << 8;
            buffer.append(legalChars[pair >> 18 & 63]);
            buffer.append(legalChars[pair >> 12 & 63]);
            buffer.append(legalChars[pair >> 6 & 63]);
            buffer.append("=");
        } else if (pos == length - 1) {
            int single = (data[pos] & 255) << 16;
            buffer.append(legalChars[single >> 18 & 63]);
            buffer.append(legalChars[single >> 12 & 63]);
            buffer.append("==");
        }
        return buffer.toString();
    }

    public static String encodeToFile(String inputPath, String outputPath) {
        String filecontent = "";
        File file = new File(inputPath);
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream fis = new FileInputStream(file)) {
                fis.read(bytes);
            }
            // URL_SAFE output without NO_WRAP contains line breaks, which decodeToFile's readFile
            // removes. The method returns the encoded text, or an empty string if reading failed.
            filecontent = Base64.encodeToString(bytes, Base64.URL_SAFE);
            File outputFile = new File(outputPath);
            if (!outputFile.exists())
                outputFile.createNewFile();
            // Opening with false truncates any existing output file.
            try (FileOutputStream fos_dec = new FileOutputStream(outputPath, false)) {
                fos_dec.write(filecontent.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filecontent;
    }


    public static String encrypt(String encryptString, String keyStr)
    {
        try
        {
            // Key handling matches decrypt, so decrypt reverses this. 1 is Cipher.ENCRYPT_MODE,
            // and flag 2 is NO_WRAP, giving one-line Base64 that decrypt's DEFAULT decoding
            // accepts.
            keyStr = "my" + keyStr + "aibkzj";

            final IvParameterSpec ivParameterSpec = new IvParameterSpec("12345678".getBytes());
            final DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            final SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(1, secretKey);
            return new String(Base64.encode(cipher.doFinal(encryptString.getBytes()), 2));
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    public static String encrypt2(String encryptString, String keyStr)
    {
        try
        {
            // Same scheme as encrypt but with the "sqx" prefix, so its output pairs only with
            // decrypt2.
            keyStr = "sqx" + keyStr + "aibkzj";

            final IvParameterSpec ivParameterSpec = new IvParameterSpec("12345678".getBytes());
            final DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            final SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(1, secretKey);
            return new String(Base64.encode(cipher.doFinal(encryptString.getBytes()), 2));
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Maps a standard Base64 character to its 6-bit value by ASCII offset: 'A'(65)-65 is 0,
     * 'a'(97)-71 is 26, '0'(48)+4 is 52. '=' maps to 0 so padding adds no bits, and any other
     * character, such as '-' or '_', throws.
     */
    private static int decode(char c)//解码
    {
        if (c >= 'A' && c <= 'Z')
            return c - 65;
        if (c >= 'a' && c <= 'z')
            return c - 71;
        if (c >= '0' && c <= '9')
            return c + 4;
        switch (c) {
            case 61: // '='
                return 0;

            case 43: // '+'
                return 62;

            case 47: // '/'
                return 63;
        }
        throw new RuntimeException((new StringBuilder()).append("unexpected code: ").append(c).toString());
    }

    /**
     * Reads the file as UTF-8 and joins its lines with the line terminators removed. Any I/O error
     * is rethrown as an unchecked exception.
     */
    private static String readFile(String file) {
        String path = file;
        StringBuffer fileContent = new StringBuffer();
        try (InputStream is = new FileInputStream(path)) {
            InputStreamReader isr;
            isr = new InputStreamReader(is, "UTF-8");

            BufferedReader br = new BufferedReader(isr);
            String str = null;
            while ((str = br.readLine()) != null) {
                fileContent.append(str);
            }
            br.close();
            isr.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return fileContent.toString();
    }
}
