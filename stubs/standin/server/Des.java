// Stand-in for the app's servers (they cannot be reached here): the DES envelope they share with the
// app's Base64DES. The key is prefix + command + "aibkzj" ("my" for api.php, "sqx" for the chat and
// service paths), of which DES uses the first 8 bytes; DES/ECB/PKCS5Padding, Base64 text.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Des {
    static final String USER_KEY = "my";
    static final String TASK_KEY = "sqx";

    private Des() {
    }

    static String encrypt(String text, String prefix, String command) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, prefix, command);
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the text is not this key's ciphertext. */
    static String decrypt(String text, String prefix, String command) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, prefix, command);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String prefix, String command) throws Exception {
        byte[] key = (prefix + command + "aibkzj").getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher;
    }
}
