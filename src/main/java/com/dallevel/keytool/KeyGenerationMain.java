/*
 * Interactive console tool that builds a PGP keystore named cbd.jks, and public and private key
 * export files for one client, in the folder that holds the running code. It asks for a client
 * name, a keystore password and a private-key password, checking each reply once. It then removes
 * any earlier output files, creates and saves the keystore, and generates a 2048-bit RSA key pair
 * under the lower-cased client name. Both keys are then exported to files named after that client.
 */
package com.dallevel.keytool;

import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;

public class KeyGenerationMain {

	public static void main(String[] args) throws PGPException, IOException, URISyntaxException {
	        // The code source location is the jar file or the classes directory, and its parent is
	        // the output folder: for a jar at /opt/tool/keytool.jar, folderPath becomes
	        // "/opt/tool/" with a trailing separator.
	        ProtectionDomain domain = KeyGenerationMain.class.getProtectionDomain();
	        CodeSource source = domain.getCodeSource();
	        URL url = source.getLocation();
	        // URI.getPath() decodes escapes such as %20, so a folder name that contains spaces
	        // maps to the real path on disk.
	        File file=new File(url.toURI().getPath());
		// Output files are written next to the running jar/class folder
		String folderPath=new StringBuffer(file.getParentFile().getPath()).append(File.separator).toString();
		
		
		BufferedReader reader = new BufferedReader(
                new InputStreamReader(System.in));
		
		System.out.println("Please Enter Client Name : ");
		String clientName = reader.readLine();
		
		// Each answer is checked only once: an empty or too-short reply triggers one more prompt,
		// and that second reply is used without any further check.
		if(clientName!=null && !clientName.equalsIgnoreCase("")){
			if(clientName.length() < 3){
				System.out.println("Client Name Should not be less than 3 charecter. ");
				System.out.println("Please Enter Valid  Client Name : ");
				clientName=reader.readLine();
			}
		}else{
			System.out.println("Please Enter Valid Client Name : ");
			clientName=reader.readLine();
		}
		
		// The lower-cased name is both the key's user id and the prefix of the export files, so
		// "Acme" produces acme_public.key and acme_private.key.
		String client=clientName.toLowerCase();
		
		
		System.out.println("Please Enter KeyStore Password : ");
		String keyStorePassword=reader.readLine();
		
		if(keyStorePassword!=null && !keyStorePassword.equalsIgnoreCase("")){
			// On the first try only lengths 7 to 16 pass without a second prompt; the private-key
			// password below follows the same bounds.
			if(keyStorePassword.length() < 7){
				System.out.println("KeyStore Password Should not be less than 6 charecter. ");
				System.out.println("Please Valid KeyStore Password : ");
				keyStorePassword=reader.readLine();
			}else if(keyStorePassword.length() > 16){
				System.out.println("KeyStore Password Should not be more than 16 charecter. ");
				System.out.println("Please Valid KeyStore Password : ");
				keyStorePassword=reader.readLine();
			}
		}else{
			System.out.println("Please Enter KeyStore Password : ");
			keyStorePassword=reader.readLine();
		}
		
		
		System.out.println("Please Enter Password For Private Key : ");
		String privateKeyPassword=reader.readLine();
		
		if(privateKeyPassword!=null && !privateKeyPassword.equalsIgnoreCase("")){
			if(privateKeyPassword.length() < 7){
				System.out.println("Private Key Password Should not be less than 6 charecter. ");
				System.out.println("Please Enter Valid KeyStore Password : ");
				privateKeyPassword=reader.readLine();
			}else if(privateKeyPassword.length() > 16){
				System.out.println("KeyStore Password Should not be more than 16 charecter. ");
				System.out.println("Please Valid KeyStore Password : ");
				privateKeyPassword=reader.readLine();
			}
		}else{
			System.out.println("Please Enter Password For Private Key : ");
			privateKeyPassword=reader.readLine();
		}
		
		String keystoreFilePath = new StringBuffer(folderPath).append("cbd.jks").toString();
		File jksFile = new File(keystoreFilePath);
		
		// Any earlier keystore at this path is removed, so every run starts from an absent file.
		if (jksFile.exists() && !jksFile.isDirectory()) {
			jksFile.delete();
		}
		KeyStore ks = new KeyStore(keystoreFilePath,keyStorePassword);
		                 
		ks.setBackupOnSave(false);
		ks.setAutoSave(true);
		ks.save();
		// The pair is stored under client, which is the same id the two exports below look up.
		ks.generateKeyPair(2048, client, "RSA", privateKeyPassword,
			"UNCOMPRESSED","SHA256","AES_256",0L);
		System.out.println("Key Store Generated Successfully..");                                
		String clientname=client.toLowerCase();
		File pf = new File(new StringBuffer(folderPath).
				append(clientname).append("_public.key").toString());
		
		// Earlier export files are deleted first, so a failed export cannot leave a stale key file
		// that looks current.
		if (pf.exists() && !pf.isDirectory())	{  
			pf.delete();
		}
		
		File pfs = new File(new StringBuffer(folderPath).
				append(clientname).append("_private.key").toString());
		if (pfs.exists() && !pfs.isDirectory())	{  
			pfs.delete();
		}
		
		ks.exportPublicKey(new StringBuffer(folderPath).
				append(clientname).append("_public.key").
				toString(), clientname, true);                       
		System.out.println("Public key exported successfully"); 
		                    
		ks.exportPrivateKey(new StringBuffer(folderPath).
				append(clientname).append("_private.key").
				toString(), clientname, true);                 
		System.out.println("Private key exported successfully");       
	}
}
