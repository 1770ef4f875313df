/*
 * Names the supported asymmetric algorithms twice, as string constants and as a nested enum, and
 * fromString links the two by matching a name to an enum value regardless of case.
 */
package com.elralin.pgp;

///	<summary>
///	Specifies the supported asymmetric key algorithm. 
///	</summary>
public interface KeyAlgorithm
{
    ///	<summary>
    ///	Asymmetric key algorithm: RSA
    ///	</summary>
    String RSA = "RSA";

    ///	<summary>
    ///	Asymmetric key algorithm: ELGAMAL
    ///	</summary>
    String ELGAMAL = "ELGAMAL";

    ///	<summary>
    ///	Asymmetric key algorithm: EC
    ///	</summary>
    String EC = "EC";

    enum Enum
    {
        ///	<summary>
        ///	Asymmetric key algorithm: RSA
        ///	</summary>
        RSA,

        ///	<summary>
        ///	Asymmetric key algorithm: ELGAMAL
        ///	</summary>
        ELGAMAL,

        ///	<summary>
        ///	Asymmetric key algorithm: EC
        ///	</summary>
        EC;
        /**
         * fromString is an instance method, so it is called on an existing constant:
         * Enum.RSA.fromString("elgamal") returns ELGAMAL. Any other text, and null as well,
         * reaches the IllegalArgumentException.
         */
        public final Enum fromString(String value)
        {
            if (KeyAlgorithm.RSA.equalsIgnoreCase(value))
                return Enum.RSA;
            else if (KeyAlgorithm.ELGAMAL.equalsIgnoreCase(value))
                return Enum.ELGAMAL;
            else if (KeyAlgorithm.EC.equalsIgnoreCase(value))
                return Enum.EC;
            else
                throw new IllegalArgumentException("The supplied assymetric key algorithm is invalid");
        }
    }
}
