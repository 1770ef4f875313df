/*
 * Checked exception the key store throws for every failure, keeping the underlying cause when
 * there is one.
 */
package com.elralin.pgp;

///	<summary>
///	Raised when a key store or key operation fails.
///	</summary>
public class PGPException extends Exception
{
    public PGPException(String message)
    {
        super(message);
    }

    public PGPException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
