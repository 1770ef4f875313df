/*
 * Collects OpenPGP signature subpackets in the order its setter methods are called and turns them
 * into a PGPSignatureSubpacketVector. Each setter builds one Bouncy Castle subpacket object and
 * appends it to the shared pendingSubpackets list, so calling a setter twice yields two subpackets
 * of that kind. generate() copies the list into an array and builds the vector by reflection,
 * through a declared constructor that takes a SignatureSubpacket[]. generate() does not clear the
 * list, so a later call includes every subpacket added before it.
 */
package com.elralin.pgp.bc;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.bcpg.SignatureSubpacket;
import org.bouncycastle.bcpg.SignatureSubpacketTags;
import org.bouncycastle.bcpg.sig.EmbeddedSignature;
import org.bouncycastle.bcpg.sig.Exportable;
import org.bouncycastle.bcpg.sig.IssuerKeyID;
import org.bouncycastle.bcpg.sig.KeyExpirationTime;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.bcpg.sig.NotationData;
import org.bouncycastle.bcpg.sig.PreferredAlgorithms;
import org.bouncycastle.bcpg.sig.PrimaryUserID;
import org.bouncycastle.bcpg.sig.Revocable;
import org.bouncycastle.bcpg.sig.RevocationKey;
import org.bouncycastle.bcpg.sig.RevocationKeyTags;
import org.bouncycastle.bcpg.sig.RevocationReason;
import org.bouncycastle.bcpg.sig.SignatureCreationTime;
import org.bouncycastle.bcpg.sig.SignatureExpirationTime;
import org.bouncycastle.bcpg.sig.SignerUserID;
import org.bouncycastle.bcpg.sig.TrustSignature;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketVector;

public class PGPSignatureSubpacketGeneratorExtended extends PGPSignatureSubpacketGenerator {

    /**
     * Subpackets in call order, and the only state shared between the setters and generate(). It
     * is a raw List, so generate() casts each element back to SignatureSubpacket.
     */
    private List pendingSubpackets;

    public PGPSignatureSubpacketGeneratorExtended() {
        this.pendingSubpackets = new ArrayList();
    }

    public PGPSignatureSubpacketVector generate() {
        List pending = pendingSubpackets;
        SignatureSubpacket[] packets = new SignatureSubpacket[pending.size()];
        PGPSignatureSubpacketVector result = null;

        for (int i = 0; i != packets.length; i++) {
            packets[i] = (SignatureSubpacket)pending.get(i);
        }

        try {
            // Find the (possibly non-public) constructor taking a SignatureSubpacket[]
            Constructor sigSubpackVectorC = null;
            // Scans every declared constructor, public or not, for one whose single parameter is
            // an array of SignatureSubpacket. The first match is used.
            for (Constructor cc : PGPSignatureSubpacketVector.class.getDeclaredConstructors()) {
                if (cc.getParameterTypes().length == 1) {
                    if (cc.getParameterTypes()[0].isArray()
                            && cc.getParameterTypes()[0].getComponentType().equals(SignatureSubpacket.class)) {
                        sigSubpackVectorC = cc;
                        break;
                    }
                }
            }
            // setAccessible lets the constructor be invoked even when it is not public.
            sigSubpackVectorC.setAccessible(true);
            // The array is wrapped in an Object[] so that newInstance passes it as the one
            // argument instead of spreading its elements as separate arguments.
            result = (PGPSignatureSubpacketVector)sigSubpackVectorC.newInstance(new Object[] {packets});
        }
        catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        }

        // If one of the caught reflection exceptions is thrown, result keeps its initial null and
        // null is returned.
        return result;
    }


    public void setEmbeddedSignature(boolean isCritical, PGPSignature pgpSignature) throws IOException {
        byte[] encoded = pgpSignature.getEncoded();
        // Strip the packet header (tag and length bytes) from the encoded signature
        int sigLength = encoded.length-1 > 256 ? encoded.length-3 : encoded.length-2;
        // The header size is inferred from the total length. For 200 encoded bytes, 199 is not
        // above 256, so 198 bytes are kept and 2 dropped. For 300 bytes, 299 is above 256, so 297
        // are kept and 3 dropped.
        byte[] sigp = new byte[sigLength];
        // Copies the tail of the encoding, which is everything after the dropped leading header
        // bytes.
        System.arraycopy(encoded, encoded.length-sigp.length, sigp, 0, sigp.length);

        // The false argument selects the short length form for this subpacket's own header, and
        // the stripped signature body becomes its data.
        this.pendingSubpackets.add(new EmbeddedSignature(isCritical, false, sigp));
    }

    public void setExportable(boolean isCritical, boolean isExportable) {
        this.pendingSubpackets.add(new Exportable(isCritical, isExportable));
    }

    public void setIssuerKeyID(boolean isCritical, long keyID) {
        this.pendingSubpackets.add(new IssuerKeyID(isCritical, keyID));
    }

    public void setKeyExpirationTime(boolean isCritical, long seconds) {
        // seconds is passed through with no range check here.
        this.pendingSubpackets.add(new KeyExpirationTime(isCritical, seconds));
    }

    public void setKeyFlags(boolean isCritical, int flags) {
        this.pendingSubpackets.add(new KeyFlags(isCritical, flags));
    }

    public void setNotationData(boolean isCritical, boolean isHumanReadable, String notationName, String notationValue) {
        this.pendingSubpackets.add(new NotationData(isCritical, isHumanReadable, notationName, notationValue));
    }

    public void setPreferredCompressionAlgorithms(boolean isCritical, int[] algorithms) {
        // The three preferred-algorithm setters differ only in the tag given to
        // PreferredAlgorithms. The array is handed over as received.
        this.pendingSubpackets.add(new PreferredAlgorithms(SignatureSubpacketTags.PREFERRED_COMP_ALGS, isCritical, algorithms));
    }

    public void setPreferredHashAlgorithms(boolean isCritical, int[] algorithms) {
        this.pendingSubpackets.add(new PreferredAlgorithms(SignatureSubpacketTags.PREFERRED_HASH_ALGS, isCritical, algorithms));
    }

    public void setPreferredSymmetricAlgorithms(boolean isCritical, int[] algorithms) {
        this.pendingSubpackets.add(new PreferredAlgorithms(SignatureSubpacketTags.PREFERRED_SYM_ALGS, isCritical, algorithms));
    }

    public void setPrimaryUserID(boolean isCritical, boolean isPrimaryUserID) {
        this.pendingSubpackets.add(new PrimaryUserID(isCritical, isPrimaryUserID));
    }

    public void setRevocable(boolean isCritical, boolean isRevocable) {
        this.pendingSubpackets.add(new Revocable(isCritical, isRevocable));
    }

    public void setRevocationKey(boolean isCritical, byte keyAlgorithm, byte[] fingerprint) {
        // The revocation-key class is fixed to the default, so callers choose only the algorithm
        // and the fingerprint.
        this.pendingSubpackets.add(new RevocationKey(isCritical, RevocationKeyTags.CLASS_DEFAULT, keyAlgorithm, fingerprint));
    }

    public void setRevocationReason(boolean isCritical, byte reason, String description) {
        this.pendingSubpackets.add(new RevocationReason(isCritical, reason, description));
    }

    public void setSignatureCreationTime(boolean isCritical, Date date) {
        this.pendingSubpackets.add(new SignatureCreationTime(isCritical, date));
    }

    public void setSignatureExpirationTime(boolean isCritical, long seconds) {
        this.pendingSubpackets.add(new SignatureExpirationTime(isCritical, seconds));
    }

    public void setSignerUserID(boolean isCritical, String signerUserID) {
        // A null ID is rejected before anything is appended, so the list is left unchanged when
        // the exception is thrown.
        if (signerUserID == null) {
            throw new IllegalArgumentException("attempt to set null SignerUserID");
        } else {
            this.pendingSubpackets.add(new SignerUserID(isCritical, signerUserID));
        }
    }

    public void setTrust(boolean isCritical, int depth, int trustAmount) {
        // depth and trustAmount are passed straight to TrustSignature without validation in this
        // method.
        this.pendingSubpackets.add(new TrustSignature(isCritical, depth, trustAmount));
    }
}
