/*
 * Computes a hex digest of the signing certificates of an installed package. getSignatureDigest
 * fetches the package's signatures and hands the first one to hashSignature, which hashes its
 * bytes with a named MessageDigest algorithm and writes lowercase hex.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureUtils {
    public static String hashSignature(Signature signature, String str) {
        byte[] byteArray = signature.toByteArray();

        // This text is returned when the algorithm name is not available.
        String str2 = "error!";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(str);
            if (messageDigest != null) {
                byte[] digest = messageDigest.digest(byteArray);
                StringBuilder sb = new StringBuilder();
                for (byte value : digest) {
                    // OR-ing in 256 always yields three hex digits, and dropping the first keeps a
                    // zero-padded pair. Byte 0x0A becomes 0x10A, then "10a", then "0a".
                    String hexString = Integer.toHexString((value & 255) | 256);
                    int length = hexString.length();
                    sb.append(hexString.substring(1, length));
                }
                str2 = sb.toString();
            }
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
        }
        return str2;
    }

    public static String getSignatureDigest(Context context, String str, String str2) {
        String str3 = null;
        PackageInfo packageInfo = null;
        try {
            // Flag 64 asks the package manager to fill in the signatures array that the loop
            // reads.
            packageInfo = context.getPackageManager().getPackageInfo(str, 64);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        for (Signature signature : packageInfo.signatures) {
            String str4 = "";
            // str2 only decides whether a digest is computed. The algorithm name handed to
            // hashSignature is str4. Any other str2 leaves the result null.
            if ("SHA1".equals(str2) || "SHA256".equals(str2) || "".equals(str2)) {
                str3 = hashSignature(signature, str4);
                break;
            }
        }
        return str3;
    }
}
