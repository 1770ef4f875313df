/*
 * Keeps OpenPGP public and secret key rings in one password-encrypted file, and generates and
 * exports keys. The constructor decrypts and parses the file into two immutable Bouncy Castle ring
 * collections, which are the only key state. Key generation swaps in new collections. save()
 * encodes both back into a newly encrypted file under the same password. Nothing reaches disk
 * until save() runs, either when called directly or after each generated key pair when auto save
 * is set. Every failure reaches callers as this package's PGPException, wrapping the underlying
 * cause where there is one.
 */
package com.elralin.pgp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.CompressionAlgorithmTags;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyPacket;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPKeyRing;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPBEEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.PGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPBEDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.bc.BcPBEKeyEncryptionMethodGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;

import com.elralin.pgp.bc.PGPSignatureSubpacketGeneratorExtended;

///	<summary>
///	Public and secret key rings kept in one file. The file is an OpenPGP message
///	encrypted with the key store password (AES-256 with integrity packet) whose
///	literal data holds the public key rings followed by the secret key rings.
///	</summary>
public class KeyStore
{
    private final String path;
    /**
     * Kept as a char array for the store's whole lifetime because every save() encrypts with it
     * again.
     */
    private final char[] password;
    /**
     * Ring collections are immutable, so a change replaces the whole field with a new collection
     * rather than editing the old one.
     */
    private PGPPublicKeyRingCollection publicKeys;
    private PGPSecretKeyRingCollection secretKeys;
    private boolean backupOnSave;
    private boolean autoSave;

    ///	<summary>
    ///	Opens the key store at the given path; a missing file is a new, empty store.
    ///	</summary>
    public KeyStore(String path, String password) throws PGPException
    {
        this.path = path;
        this.password = password.toCharArray();
        List<PGPPublicKeyRing> publicRings = new ArrayList<>();
        List<PGPSecretKeyRing> secretRings = new ArrayList<>();
        File file = new File(path);
        // With no file both lists stay empty, so a new store holds no keys until one is generated,
        // and nothing is written until save() runs.
        if (file.exists())
        {
            try (InputStream in = new FileInputStream(file))
            {
                PGPEncryptedDataList list = (PGPEncryptedDataList)new BcPGPObjectFactory(in).nextObject();
                // Only the first encrypted-data entry is tried, the password-based one that save()
                // writes; any other kind fails this cast and is reported as an open failure.
                PGPPBEEncryptedData data = (PGPPBEEncryptedData)list.get(0);
                InputStream clear = data.getDataStream(
                        new BcPBEDataDecryptorFactory(this.password, new BcPGPDigestCalculatorProvider()));
                PGPLiteralData literal = (PGPLiteralData)new BcPGPObjectFactory(clear).nextObject();
                // Each parsed object is sorted by its type, so the order of rings in the literal
                // data does not matter and objects of other types are skipped.
                for (Object ring : new BcPGPObjectFactory(literal.getInputStream()))
                {
                    if (ring instanceof PGPPublicKeyRing)
                        publicRings.add((PGPPublicKeyRing)ring);
                    else if (ring instanceof PGPSecretKeyRing)
                        secretRings.add((PGPSecretKeyRing)ring);
                }
                // The integrity packet can only be checked once the decrypted stream has been read
                // to its end, which the loop above has done. This PGPException is the package's
                // own, is not matched by the catch below, and so reaches the caller unwrapped.
                if (!data.verify())
                    throw new PGPException("The key store " + path + " failed its integrity check");
            }
            catch (IOException | RuntimeException | org.bouncycastle.openpgp.PGPException e)
            {
                // A wrong password, a file that is not a key store (a ClassCastException above)
                // and a read error all end here with the same message.
                throw new PGPException("Cannot open the key store " + path + " (wrong password?)", e);
            }
        }
        this.publicKeys = new PGPPublicKeyRingCollection(publicRings);
        this.secretKeys = new PGPSecretKeyRingCollection(secretRings);
    }

    ///	<summary>
    ///	When set, save() first copies the existing file to path + ".bak".
    ///	</summary>
    public void setBackupOnSave(boolean backupOnSave)
    {
        this.backupOnSave = backupOnSave;
    }

    ///	<summary>
    ///	When set, the store is saved after each change.
    ///	</summary>
    public void setAutoSave(boolean autoSave)
    {
        this.autoSave = autoSave;
    }

    /**
     * Rewrites the whole file: both collections are encoded into memory, then encrypted with
     * AES-256 plus an integrity packet under the store password.
     */
    public void save() throws PGPException
    {
        File file = new File(path);
        try
        {
            // The backup is copied before the FileOutputStream below truncates the file, so it
            // holds the previously saved state.
            if (backupOnSave && file.exists())
                Files.copy(file.toPath(), new File(path + ".bak").toPath(), StandardCopyOption.REPLACE_EXISTING);

            // Buffered first because the literal data packet is opened with its exact length.
            // Public rings come before secret ones, though loading accepts either order.
            ByteArrayOutputStream rings = new ByteArrayOutputStream();
            publicKeys.encode(rings);
            secretKeys.encode(rings);

            PGPEncryptedDataGenerator encryptor = new PGPEncryptedDataGenerator(
                    new BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(true));
            // The same password the constructor used to decrypt, so a saved store reopens with it.
            encryptor.addMethod(new BcPBEKeyEncryptionMethodGenerator(password));
            // Try-with-resources closes these in reverse order: the literal packet, then the
            // encrypted stream, which writes the integrity packet, then the file. The file is only
            // complete after all three have closed.
            try (OutputStream out = new FileOutputStream(file);
                 OutputStream encrypted = encryptor.open(out, new byte[4096]);
                 OutputStream literal = new PGPLiteralDataGenerator().open(encrypted, PGPLiteralData.BINARY,
                         file.getName(), rings.size(), new Date()))
            {
                rings.writeTo(literal);
            }
        }
        catch (IOException | org.bouncycastle.openpgp.PGPException e)
        {
            throw new PGPException("Cannot save the key store " + path, e);
        }
    }

    ///	<summary>
    ///	Generates a key pair for the user id and adds it to the store. The algorithm
    ///	names are those of the OpenPGP tags (e.g. "UNCOMPRESSED", "SHA256", "AES_256");
    ///	the secret key is protected with privateKeyPassword using the cipher; expiry is
    ///	in days, 0 for none.
    ///	</summary>
    public void generateKeyPair(int bits, String userId, String algorithm, String privateKeyPassword,
            String compression, String hash, String cipher, long expiry) throws PGPException
    {
        // Only the KeyAlgorithm.RSA name is accepted, ignoring case.
        if (!KeyAlgorithm.RSA.equalsIgnoreCase(algorithm))
            throw new PGPException("Unsupported key algorithm: " + algorithm);
        // All three names are resolved before any key is generated, so an unknown name fails
        // quickly and leaves the store unchanged.
        int compressionTag = tag(CompressionAlgorithmTags.class, compression);
        int hashTag = tag(HashAlgorithmTags.class, hash);
        int cipherTag = tag(SymmetricKeyAlgorithmTags.class, cipher);
        try
        {
            RSAKeyPairGenerator rsa = new RSAKeyPairGenerator();
            // Public exponent 65537, a fresh SecureRandom, the requested modulus size in bits, and
            // a prime-test certainty of 12.
            rsa.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), bits, 12));
            // This single RSA key is the master key and, by the flags below, also the signing and
            // encryption key; no subkey is added.
            BcPGPKeyPair keyPair = new BcPGPKeyPair(PublicKeyPacket.VERSION_4, PublicKeyAlgorithmTags.RSA_GENERAL,
                    rsa.generateKeyPair(), new Date());

            PGPSignatureSubpacketGeneratorExtended subpackets = new PGPSignatureSubpacketGeneratorExtended();
            subpackets.setKeyFlags(false, KeyFlags.CERTIFY_OTHER | KeyFlags.SIGN_DATA
                    | KeyFlags.ENCRYPT_COMMS | KeyFlags.ENCRYPT_STORAGE);
            // Each preference list holds only the one algorithm the caller named.
            subpackets.setPreferredSymmetricAlgorithms(false, new int[] {cipherTag});
            subpackets.setPreferredHashAlgorithms(false, new int[] {hashTag});
            subpackets.setPreferredCompressionAlgorithms(false, new int[] {compressionTag});
            // Days become seconds: an expiry of 30 gives 30 * 86400 = 2592000. Because expiry is a
            // long, the product does not overflow an int. Zero or a negative value adds no expiry
            // subpacket.
            if (expiry > 0)
                subpackets.setKeyExpirationTime(false, expiry * 24 * 60 * 60);

            PGPDigestCalculatorProvider digests = new BcPGPDigestCalculatorProvider();
            // SHA-1 serves only as the secret-key checksum calculator. The caller's hash signs the
            // positive self-certification of userId and derives the key that protects the secret
            // key, with privateKeyPassword and the chosen cipher. The subpackets go in the hashed
            // area, and the unhashed area is left empty.
            PGPKeyRingGenerator generator = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, keyPair,
                    userId, digests.get(HashAlgorithmTags.SHA1), subpackets.generate(), null,
                    new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, hashTag),
                    new BcPBESecretKeyEncryptorBuilder(cipherTag, digests.get(hashTag))
                            .build(privateKeyPassword.toCharArray()));
            // Each add returns a new collection that replaces the field. Both rings come from the
            // same generator, so the public and secret collections stay paired.
            publicKeys = PGPPublicKeyRingCollection.addPublicKeyRing(publicKeys, generator.generatePublicKeyRing());
            secretKeys = PGPSecretKeyRingCollection.addSecretKeyRing(secretKeys, generator.generateSecretKeyRing());
        }
        catch (org.bouncycastle.openpgp.PGPException e)
        {
            throw new PGPException("Cannot generate a key pair for " + userId, e);
        }
        // Reached only when generation succeeded. If this save fails, the new keys are already in
        // memory when the exception is thrown.
        if (autoSave)
            save();
    }

    /**
     * Writes the public ring matching userId to path, ASCII-armored when armor is set.
     */
    public void exportPublicKey(String path, String userId, boolean armor) throws PGPException
    {
        export(path, publicKeys.getKeyRings(userId), userId, armor);
    }

    ///	<summary>
    ///	Exports the secret key ring, still protected by its private key password.
    ///	</summary>
    public void exportPrivateKey(String path, String userId, boolean armor) throws PGPException
    {
        export(path, secretKeys.getKeyRings(userId), userId, armor);
    }

    /**
     * Only the first ring the iterator yields is written. With no match, no file is created and a
     * PGPException is thrown.
     */
    private static void export(String path, Iterator<? extends PGPKeyRing> rings, String userId, boolean armor)
            throws PGPException
    {
        if (!rings.hasNext())
            throw new PGPException("No key found for user id " + userId);
        try (OutputStream file = new FileOutputStream(path))
        {
            OutputStream out = armor ? new ArmoredOutputStream(file) : file;
            rings.next().encode(out);
            // Closing out writes the armor footer before try-with-resources closes the file. For
            // an unarmored export, out is the file itself, and the second close has no effect on a
            // FileOutputStream.
            out.close();
        }
        catch (IOException e)
        {
            throw new PGPException("Cannot export the key to " + path, e);
        }
    }

    ///	<summary>
    ///	Maps an algorithm name to the constant of that name in a bcpg tag interface.
    ///	</summary>
    private static int tag(Class<?> tags, String name) throws PGPException
    {
        try
        {
            // Interface constants are static fields, so getInt reads them with a null instance.
            // The name is upper-cased first, so "sha256" finds SHA256. A misspelt name raises
            // NoSuchFieldException, which is reported as an unknown algorithm; a null name throws
            // NullPointerException instead.
            return tags.getField(name.toUpperCase()).getInt(null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new PGPException("Unknown algorithm: " + name, e);
        }
    }
}
