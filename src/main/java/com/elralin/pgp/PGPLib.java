package com.elralin.pgp;

///	<summary>
///	Entry point of the OpenPGP library.
///	</summary>
public class PGPLib
{
}
