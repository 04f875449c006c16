/*
 * Checks the DES envelope of Base64DES from both sides. Each sealed body is first opened by a
 * plain DES/ECB/PKCS5 decryption that does not go through Base64DES, then by the class's own
 * decrypt. The key is 8 bytes built around the command id. encrypt2/decrypt2 use one key form and
 * encrypt/decrypt another.
 */
package com.mg.aibkzj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The request envelope: each command's body is DES-encrypted under a key made from the command id. */
@RunWith(RobolectricTestRunner.class)
public class Base64DESTest {

    /**
     * This is a reference decryption kept apart from Base64DES, so a match proves the format of
     * what is sent and not just that the class can undo its own output.
     */
    private static String plainDecrypt(String base64, String key8) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key8.getBytes(), "DES"));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), "UTF-8");
    }

    @Test
    public void chatEnvelopeUsesSqxKeyOfTheCommand() throws Exception {
        String body = "{\"content\":\"写一首诗\"}";
        String sealed = Base64DES.encrypt2(body, "1013");
        // For command 1013 the key is "sqx" + "1013" + "a", which makes 8 bytes.
        assertEquals(body, plainDecrypt(sealed, "sqx1013a"));
        assertEquals(body, Base64DES.decrypt2(sealed, "1013"));
    }

    @Test
    public void accountEnvelopeUsesMyKeyAndOtherCommandsCannotOpenIt() throws Exception {
        String body = "{\"phone\":\"13800000000\"}";
        String sealed = Base64DES.encrypt(body, "1042");
        // For command 1042 the key has the other form, "my" + "1042" + "ai".
        assertEquals(body, plainDecrypt(sealed, "my1042ai"));
        assertEquals(body, Base64DES.decrypt(sealed, "1042"));
        // The assertion passes whenever decrypt with command 1057's key returns anything other
        // than the original body.
        assertNotEquals(body, Base64DES.decrypt(sealed, "1057"));
    }
}
