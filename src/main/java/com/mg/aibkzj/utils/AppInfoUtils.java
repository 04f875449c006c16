/*
 * Computes a hex fingerprint of an installed package's signing certificate. getSingInfo fetches
 * the package's signatures with getSignatures, then hashes the first one with getSignatureString.
 * It returns null when the package is not found, has no signatures, or the type is not SHA1.
 */
package com.mg.aibkzj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtils {
    public static final String SHA1 = "SHA1";

    /**
     * 获得签名字符串
     */
    public static String getSignatureString(Signature sign, String type) {
        byte[] hexBytes = sign.toByteArray();
        // Returned unchanged when MessageDigest does not know the algorithm name.
        String fingerprint = "error!";
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            if (digest != null) {
                byte[] digestBytes = digest.digest(hexBytes);
                StringBuilder sb = new StringBuilder();
                for (byte digestByte : digestBytes) {
                    // OR-ing with 0x100 forces three hex digits, so substring(1,3) keeps two
                    // digits with the leading zero. Example: byte 0x0A gives 0x10A, then "10a",
                    // then "0a". The output is lowercase with no separators.
                    sb.append(Integer.toHexString((digestByte & 0xFF) | 0x100).substring(1, 3));
                }
                fingerprint = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return fingerprint;
    }

    /**
     * 获得签名
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getSingInfo(Context context, String packageName, String type) { /// 通过包管理器获得指定包名包含签名的包信息
        Signature[] signatures = AppInfoUtils.getSignatures(context, packageName);
        if (signatures == null) {
            return null;
        }
        // For SHA1 the loop returns on its first pass, so only the first signature is hashed. For
        // any other type it passes over every signature and falls through to null.
        for (Signature signature : signatures) {
            if (SHA1.equals(type)) {
                String publicKey = AppInfoUtils.getSignatureString(
                        signature, AppInfoUtils.SHA1);
                return publicKey;
            }
        }
        return null;
    }
}
