package com.elralin.pgp;

///	<summary>
///	Specifies the actual data type of the file to be encrypted. 
///	</summary>
public interface ContentDataType
{
    ///	<summary>
    ///	Represents the binary data type
    ///	</summary>
    char BINARY = 'b';

    ///	<summary>
    ///	Represents the text data type
    ///	</summary>
    char TEXT = 't';

    ///	<summary>
    ///	Represents the UTF8 data type
    ///	</summary>
    char UTF8 = 'u';
}
