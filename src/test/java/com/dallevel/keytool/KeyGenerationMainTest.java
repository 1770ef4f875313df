/*
 * Runs KeyGenerationMain.main end to end with scripted console answers. It then checks the three
 * files main writes beside its own compiled class: a key store plus public and secret key rings
 * that Bouncy Castle must be able to read back. A second test checks that
 * PGPSignatureSubpacketGeneratorExtended emits subpackets in call order. cleanUp deletes the
 * outputs after every test; delete simply returns false for a file that is missing.
 */
package com.dallevel.keytool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;

import org.bouncycastle.bcpg.SignatureSubpacket;
import org.bouncycastle.bcpg.SignatureSubpacketTags;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.junit.After;
import org.junit.Test;

import com.elralin.pgp.bc.PGPSignatureSubpacketGeneratorExtended;

public class KeyGenerationMainTest {

    private final File folder = outputFolder();
    /**
     * The checks index this array directly: entry 1 is the public ring and entry 2 the secret
     * ring.
     */
    private final File[] outputs = {new File(folder, "cbd.jks"),
            new File(folder, "tester_public.key"), new File(folder, "tester_private.key")};

    @After
    public void cleanUp() {
        for (File f : outputs) {
            f.delete();
        }
    }

    @Test
    public void generatesStoreAndExportsKeys() throws Exception {
        InputStream stdin = System.in;
        // Four answers, one per line, in the order main reads them. System.in is restored in
        // finally so that a throwing main still leaves later tests the real input.
        System.setIn(new ByteArrayInputStream("ab\nTester\nstorepass1\nkeypass12\n".getBytes("UTF-8")));
        try {
            KeyGenerationMain.main(new String[0]);
        } finally {
            System.setIn(stdin);
        }
        for (File f : outputs) {
            assertTrue(f.getName(), f.isFile());
        }

        // getDecoderStream accepts either armored or binary input. The user ID comes back
        // lowercased compared with the answer typed.
        try (InputStream in = PGPUtil.getDecoderStream(new FileInputStream(outputs[1]))) {
            PGPPublicKeyRing ring = new PGPPublicKeyRing(in, new BcKeyFingerprintCalculator());
            assertEquals("tester", ring.getPublicKey().getUserIDs().next());
        }

        PGPSecretKey key;
        try (InputStream in = PGPUtil.getDecoderStream(new FileInputStream(outputs[2]))) {
            key = new PGPSecretKeyRing(in, new BcKeyFingerprintCalculator()).getSecretKey();
        }
        BcPBESecretKeyDecryptorBuilder decryptors = new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider());
        // The given key password must unlock the private key, and any other password must raise
        // PGPException.
        assertNotNull(key.extractPrivateKey(decryptors.build("keypass12".toCharArray())));
        try {
            key.extractPrivateKey(decryptors.build("wrongpass".toCharArray()));
            fail("opened with a wrong password");
        } catch (org.bouncycastle.openpgp.PGPException expected) {
        }
    }

    @Test
    public void subpacketsComeOutInCallOrder() {
        PGPSignatureSubpacketGeneratorExtended generator = new PGPSignatureSubpacketGeneratorExtended();
        // Both setKeyFlags calls must appear, the second one critical, so duplicates are kept
        // rather than merged or replaced.
        generator.setPrimaryUserID(false, true);
        generator.setKeyFlags(false, 1);
        generator.setSignatureCreationTime(false, new Date());
        generator.setKeyFlags(true, 2);

        SignatureSubpacket[] packets = generator.generate().toArray();
        int[] types = new int[packets.length];
        for (int i = 0; i < packets.length; i++) {
            types[i] = packets[i].getType();
        }
        assertArrayEquals(new int[] {SignatureSubpacketTags.PRIMARY_USER_ID, SignatureSubpacketTags.KEY_FLAGS,
                SignatureSubpacketTags.CREATION_TIME, SignatureSubpacketTags.KEY_FLAGS}, types);
    }

    /**
     * Returns the parent of the code source location: the directory above the classes directory,
     * or the directory holding a jar. A URI failure becomes IllegalStateException during field
     * initialization, which fails every test.
     */
    private static File outputFolder() {
        try {
            return new File(KeyGenerationMain.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParentFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
