package app.crashlog;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * API key 的本地保护：用 Android Keystore 里的 AES 密钥加密后再存，界面上只显示打码后的 key。
 */
public final class KeyMasker {
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String ALIAS = "norroren_api_key";
    private static final String PREFIX = "enc1:";

    private KeyMasker() {
    }

    private static SecretKey secretKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        // The Android Keystore is loaded with null: no file, no password.
        keyStore.load(null);
        // A missing entry, or one that is not a secret key, leads to a new key, and values stored
        // earlier no longer decrypt.
        KeyStore.Entry entry = keyStore.getEntry(ALIAS, null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", KEYSTORE);
        // Purpose 3 is encrypt plus decrypt (1 | 2), so one key serves both directions.
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }

    /** 加密明文 key；空 key 得到空串，加密失败也返回空串（调用方据此报“密钥加密失败”）。 */
    public static String encrypt(String plain) {
        if (plain == null || plain.length() == 0) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            // The Keystore picks a random IV, so it has to be stored next to the ciphertext.
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Layout: IV length byte, IV, then ciphertext plus 16-byte tag. Example: a 12-byte IV
            // and 10-byte key give 1 + 12 + 26 = 39 bytes.
            byte[] out = new byte[iv.length + 1 + sealed.length];
            out[0] = (byte) iv.length;
            System.arraycopy(iv, 0, out, 1, iv.length);
            System.arraycopy(sealed, 0, out, 1 + iv.length, sealed.length);
            return PREFIX + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** 解密 encrypt 的结果；解不开时返回空串。 */
    public static String decrypt(String stored) {
        if (stored == null || !stored.startsWith(PREFIX)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(stored.substring(PREFIX.length()), Base64.NO_WRAP);
            // Read unsigned, matching the single length byte encrypt writes.
            int ivLength = in[0] & 255;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, in, 1, ivLength));
            // doFinal also checks the tag; a wrong key or changed bytes throw, and the result is
            // "".
            byte[] plain = cipher.doFinal(in, 1 + ivLength, in.length - 1 - ivLength);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** 打码显示：前 3 位和后 4 位可见，中间用星号代替。 */
    public static String mask(String stored) {
        String plain = decrypt(stored);
        if (plain.length() == 0) {
            return "";
        }
        // Keys of 8 characters or fewer show no characters at all.
        if (plain.length() <= 8) {
            return "****";
        }
        // Example: a 12-character key shows "abc****wxyz".
        return plain.substring(0, 3) + "****" + plain.substring(plain.length() - 4);
    }
}
