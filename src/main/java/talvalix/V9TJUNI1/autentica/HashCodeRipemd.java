package talvalix.V9TJUNI1.autentica;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.ExecutorExt;
import talvalix.V9TJUNI0.unicoPf.FileCopy;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

/**
 * Computes, reads and writes the hash and PIN fields of a fixed-layout supply file; field offsets
 * come from GestoreListaAutentica, keyed by the supply code in columns 15 to 19 of the first line.
 */
public class HashCodeRipemd {

	private static String FS = File.separator;

	private String fileIn = new String(); // nome file input (copia totale file)
	
	/**
	 * One copy for each instance, so that two hashes computed at the same time, or the finalize of
	 * another instance, never touch this one's copy.
	 */
	private String tempFile = new String(CurrentDirectory.getRoot()+ "prog" + FS + "hashfile" + System.identityHashCode(this)); // copia temporanea del file da computare 

	private GestoreListaAutentica GLA = new GestoreListaAutentica();

	/**
	 * Seventy spaces, so a hash field longer than 70 bytes makes the substring below throw.
	 */
	private static String SPACES = new String("                                                                      "); // stringa di spazi

	public HashCodeRipemd(String fileName) throws Throwable {fileIn = fileName;}

	/**
	 * Blanks the hash field in a copy of the input, hashes that copy with the external macro
	 * command and returns the first line it writes; returns an empty string when the copy fails,
	 * is empty or the command exits non-zero, and throws when the field cannot be blanked.
	 */
	public String computeHash() throws Throwable {

		String line = new String();
		LogError.getLogError().debug("calcolo hash 40: inizio ");
		String hashCode = new String("");
		String codiceFornitura = new String();
		int startHash    = 0; // dove inizio scrivere l'hash
		int endHash 	 = 0; // dove finisco di scrivere l'hash
		RandomAccessFile RAF = null;

		LogError.getLogError().debug("FILE IN: "+fileIn);
		LogError.getLogError().debug("TEMPFILE : "+tempFile);

		FileCopy FC = new FileCopy(fileIn);
		// Copia il file in input in quello temporaneo perch? adesso si va a modificare
		int ret = FC.copyInto(tempFile);
		File f1= new File (tempFile);
		// The hash is taken over the copy, so the input file keeps its stored hash untouched.
		if (f1.exists() && f1.length()!=0 && ret!=-1 ){

			try {
				RAF = new RandomAccessFile(tempFile, "rw");
				line = RAF.readLine();
				// prendo il codice fornitura in maniera generica
				codiceFornitura = line.substring (15,20);
				// Field 7 is the hash field; getStart and getEnd give byte offsets from the start
				// of the file.
				startHash = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);	
				endHash	  = GLA.getEnd(codiceFornitura,GestoreListaAutentica.HASH_CODE_TELVOX);
				RAF.seek (startHash);
				// The hash is computed with its own field blanked, so a file that already holds
				// its hash gives the same result as one without it.
				RAF.writeBytes (SPACES.substring(0,endHash-startHash));  // scrivo spazi al posto dell'hash
				RAF.close();
			}
			catch (Throwable e) 
			{
				System.out.println("eccezione in Hash: "+e.toString());
				e.printStackTrace();
				try{
					RAF.close();
				}catch (Throwable i ){System.out.println("eccezione 2 in Hash: "+i.toString());}
				f1.delete();
				// no hash of a copy whose hash field is not blanked
				throw e;
			}

			//  hashfile in analisi e hashfile out
			String fileOut = new String(CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS+ "hash.out");

			System.out.println("fileOut: "+fileOut);
			LogError.getLogError().debug("fileOut: "+fileOut);
			// Removed first so a stale result from an earlier run cannot be read as this run's
			// hash.
			File f = new File (fileOut);
			// Se esiste lo elimino
			f.delete(); 
			try {
				// Comando di hash
				//  macro HASH ripemd -fin tempfile -fout fileout -s -o

				String callString = null;
				
				System.out.println("CostantiGlobali: "+CostantiGlobali.SistemaOp.toString());
				
				// The macro.o binary with a lowercase verb is used only when SistemaOp is "AIX"
				// and the running OS name starts with "linux", ignoring case.
				if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux", 0 ,5) ){
					
					//chiama comando macro.o (linux)
					LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() " + CurrentDirectory.getStato());
					
					// A non-empty jwsPath is used as the root; otherwise getStato picks between a
					// path under prog and one directly under exe.
					if(NewAutenticaFileJws.jwsPath.length()>0)
						callString = NewAutenticaFileJws.jwsPath+"prog"+FS+"exe"+FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else if (CurrentDirectory.getStato())
						callString = "prog"+FS+"exe"+FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else
						callString = "exe" +FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
				}else{
					//chiama comando macro (altri sistemi)
					LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() " + CurrentDirectory.getStato());
					
					
					if(NewAutenticaFileJws.jwsPath.length()>0)
						callString = NewAutenticaFileJws.jwsPath+"prog"+FS+"exe"+FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else if (CurrentDirectory.getStato())
						callString = "prog"+FS+"exe"+FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else
						callString = "exe" +FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
				}
				LogError.getLogError().debug("calcolo hash 40 start - callString: " + callString);
				
				ExecutorExt executor = new ExecutorExt(callString);
				int ext = executor.exec();
				System.out.println("EXT"+ext);

				// Only the first line of the output file is taken as the hash; a missing or
				// unreadable file yields an empty string.
				if (ext==0)
				{	// legge l'hash prodotto dal comando
					try{
						BufferedReader BF = new BufferedReader
						(new FileReader(fileOut));
						hashCode = BF.readLine();
						BF.close();
					}
					catch (Throwable e)
					{
						System.out.println("catch interna");
						hashCode = "";
					}
				}
				// Both the output and the temporary copy are removed on success and on failure.
				f.delete();
				f1.delete();
				return hashCode;
			}
			catch (Throwable e) {
				System.out.println("eccezione 3: "+e.toString());
				e.printStackTrace();
				hashCode = "";
				f.delete();
				f1.delete();				
				throw e;
			}
		}
		return hashCode;
	}

	/**
	 * Same steps as computeHash, kept apart for XML supplies.
	 */
	public String computeHashXML() throws Throwable {

		String line = new String();
		LogError.getLogError().debug("calcolo hash 40: inizio ");
		String hashCode = new String("");
		String codiceFornitura = new String();
		int startHash    = 0; // dove inizio scrivere l'hash
		int endHash 	 = 0; // dove finisco di scrivere l'hash
		RandomAccessFile RAF = null;

		LogError.getLogError().debug("FILE IN: "+fileIn);
		LogError.getLogError().debug("TEMPFILE : "+tempFile);

		FileCopy FC = new FileCopy(fileIn);
		// Copia il file in input in quello temporaneo perch? adesso si va a modificare
		int ret = FC.copyInto(tempFile);
		File f1= new File (tempFile);
		if (f1.exists() && f1.length()!=0 && ret!=-1 ){

			try {
				RAF = new RandomAccessFile(tempFile, "rw");
				line = RAF.readLine();
				// prendo il codice fornitura in maniera generica
				codiceFornitura = line.substring (15,20);
				startHash = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);	
				endHash	  = GLA.getEnd(codiceFornitura,GestoreListaAutentica.HASH_CODE_TELVOX);
				RAF.seek (startHash);
				RAF.writeBytes (SPACES.substring(0,endHash-startHash));  // scrivo spazi al posto dell'hash
				RAF.close();
			}
			catch (Throwable e) 
			{
				System.out.println("eccezione in Hash: "+e.toString());
				e.printStackTrace();
				try{
					RAF.close();
				}catch (Throwable i ){System.out.println("eccezione 2 in Hash: "+i.toString());}
				f1.delete();
				throw e;
			}

			//  hashfile in analisi e hashfile out
			String fileOut = new String(CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS+ "hash.out");

			File f = new File (fileOut);
			// Se esiste lo elimino
			f.delete(); 
			try {
				// Comando di hash
				//  macro HASH ripemd -fin tempfile -fout fileout -s -o

				String callString = null;
				
				if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux", 0 ,5) ){
					
					//chiama comando macro.o (linux)
					LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() " + CurrentDirectory.getStato());
					
					if(NewAutenticaFileJws.jwsPath.length()>0)
						callString = NewAutenticaFileJws.jwsPath+"prog"+FS+"exe"+FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else if (CurrentDirectory.getStato())
						callString = "prog"+FS+"exe"+FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else
						callString = "exe" +FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
				}else{
					//chiama comando macro (altri sistemi)
					LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() " + CurrentDirectory.getStato());
					
					
					if(NewAutenticaFileJws.jwsPath.length()>0)
						callString = NewAutenticaFileJws.jwsPath+"prog"+FS+"exe"+FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else if (CurrentDirectory.getStato())
						callString = "prog"+FS+"exe"+FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else
						callString = "exe" +FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
				}
				
				LogError.getLogError().debug("calcolo hash 40 start - callString: " + callString);
				
				ExecutorExt executor = new ExecutorExt(callString);
				int ext = executor.exec();

				if (ext==0)
				{	// legge l'hash prodotto dal comando
					try{
						BufferedReader BF = new BufferedReader
						(new FileReader(fileOut));
						hashCode = BF.readLine();
						BF.close();
					}
					catch (Throwable e)
					{
						hashCode = "";
					}
				}
				f.delete();
				f1.delete();
				return hashCode;
			}
			catch (Throwable e) {
				System.out.println("eccezione 3: "+e.toString());
				e.printStackTrace();
				hashCode = "";
				f.delete();
				f1.delete();				
				throw e;
			}
		}

		return hashCode;
	}

	/**
	 * Like computeHashXML, but the supply code is given by the caller instead of read from the
	 * first line, so the first line may be any length.
	 */
	public String computeHashXML(String codForn) throws Throwable {

		LogError.getLogError().debug("calcolo hash 40: inizio ");
		String hashCode = new String("");
		String codiceFornitura = codForn;
		int startHash    = 0; // dove inizio scrivere l'hash
		int endHash 	 = 0; // dove finisco di scrivere l'hash
		RandomAccessFile RAF = null;

		LogError.getLogError().debug("FILE IN: "+fileIn);
		LogError.getLogError().debug("TEMPFILE : "+tempFile);

		FileCopy FC = new FileCopy(fileIn);
		// Copia il file in input in quello temporaneo perch? adesso si va a modificare
		int ret = FC.copyInto(tempFile);
		File f1= new File (tempFile);
		if (f1.exists() && f1.length()!=0 && ret!=-1 ){

			try {
				RAF = new RandomAccessFile(tempFile, "rw");
				RAF.readLine();
				startHash = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);	
				endHash	  = GLA.getEnd(codiceFornitura,GestoreListaAutentica.HASH_CODE_TELVOX);
				RAF.seek (startHash);
				RAF.writeBytes (SPACES.substring(0,endHash-startHash));  // scrivo spazi al posto dell'hash
				RAF.close();
			}
			catch (Throwable e) 
			{
				System.out.println("eccezione in Hash: "+e.toString());
				e.printStackTrace();
				try{
					RAF.close();
				}catch (Throwable i ){System.out.println("eccezione 2 in Hash: "+i.toString());}
				f1.delete();
				throw e;
			}

			//  hashfile in analisi e hashfile out
			String fileOut = new String(CurrentDirectory.getRoot() + "prog" + FS + "exe" + FS+ "hash.out");

			File f = new File (fileOut);
			// Se esiste lo elimino
			f.delete(); 
			try {
				// Comando di hash
				//  macro HASH ripemd -fin tempfile -fout fileout -s -o 

				String callString = null;
				if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true,0,"linux", 0 ,5) ){
					
					//chiama comando macro.o (linux)
					LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() " + CurrentDirectory.getStato());
					
					if(NewAutenticaFileJws.jwsPath.length()>0)
						callString = NewAutenticaFileJws.jwsPath+"prog"+FS+"exe"+FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else if (CurrentDirectory.getStato())
						callString = "prog"+FS+"exe"+FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else
						callString = "exe" +FS+"macro.o hash ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
				}else{
					//chiama comando macro (altri sistemi)
					LogError.getLogError().debug("linux 333: CurrentDirectory.getStato() " + CurrentDirectory.getStato());
					
					
					if(NewAutenticaFileJws.jwsPath.length()>0)
						callString = NewAutenticaFileJws.jwsPath+"prog"+FS+"exe"+FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else if (CurrentDirectory.getStato())
						callString = "prog"+FS+"exe"+FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
					else
						callString = "exe" +FS+"macro HASH ripemd -fin \""+tempFile+"\" -fout \""+fileOut+"\" -s -o";
				}
				LogError.getLogError().debug("calcolo hash 40 start - callString: " + callString);
				
				ExecutorExt executor = new ExecutorExt(callString);
				int ext = executor.exec();

				if (ext==0)
				{	// legge l'hash prodotto dal comando
					try{
						BufferedReader BF = new BufferedReader
						(new FileReader(fileOut));
						hashCode = BF.readLine();
						BF.close();
					}
					catch (Throwable e)
					{
						hashCode = "";
					}
				}
				f.delete();
				f1.delete();
				return hashCode;
			}
			catch (Throwable e) {
				System.out.println("eccezione 3: "+e.toString());
				e.printStackTrace();
				hashCode = "";
				f.delete();
				f1.delete();				
				throw e;
			}
		}
		return hashCode;
	}

	@SuppressWarnings("unused")
	private String convertPath(String p) {
		String pathKey = new String ( p );
		// su mac sostituisce il separatore con ':' e toglie il primo carattere
		if ( System.getProperty("os.name").regionMatches(true,0,"mac", 0 ,3) )
		{
			pathKey = p.replace(FS.charAt(0), ':').substring(1);
		}
		
		return pathKey;
	}

	/**
	 * Removes this instance's temporary copy when the instance is collected.
	 */
	public void finalize(){
		File f = new File (tempFile);
		f.delete();
	}

	/**
	 * Returns the hash field of the input file's first line, or an empty string on any error; the
	 * field must lie inside the first line.
	 */
	public String readHash(){
		String line = new String();
		String codiceFornitura = new String();
		String hashCode = new String("");
		int startHash    = 0; // dove inizio leggere l'hash
		int endHash 	 = 0; // dove finisco di leggere l'hash
		RandomAccessFile RAF = null;

		try {
			RAF = new RandomAccessFile(fileIn, "r");
			line = RAF.readLine();
			codiceFornitura = line.substring (15,20);
			startHash = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);	
			endHash	  = GLA.getEnd(codiceFornitura,GestoreListaAutentica.HASH_CODE_TELVOX);
			hashCode  = line.substring (startHash,endHash);
			RAF.close();
		}
		catch (Throwable e) 
		{
			e.printStackTrace();
			try{RAF.close();}catch (Throwable f ){}
			hashCode = "";
		}
		return hashCode;
	}

	/**
	 * Returns field 6, the PIN, from the first line, or an empty string on any error.
	 */
	public String readPIN(){
		String line = new String();
		String codiceFornitura = new String();
		String pinCode = new String("");
		int startPin     = 0; // dove inizio a leggere il PIN (indice)
		int endPin   	 = 0; // dove finisco di leggere il PIN (indice)
		RandomAccessFile RAF = null;

		try {
			RAF = new RandomAccessFile(fileIn, "r");
			line = RAF.readLine();
			codiceFornitura = line.substring (15,20);
			startPin = GLA.getStart(codiceFornitura, GestoreListaAutentica.PIN_CODE);	
			endPin	 = GLA.getEnd(codiceFornitura,GestoreListaAutentica.PIN_CODE);
			pinCode  = line.substring (startPin,endPin);
			RAF.close();
		}
		catch (Throwable e) 
		{
			e.printStackTrace();
			try{RAF.close();}catch (Throwable f ){}
			pinCode = "";
		}
		return pinCode;
	}


	/**
	 * Writes the hash as given at the hash field start; its length is not checked against the
	 * field, so a longer value spills into following bytes.
	 */
	public void writeHash(String hashCode) throws Throwable{
		String line = new String();
		String codiceFornitura = new String();
		int startHash    = 0; // dove inizio scrivere l'hash
		RandomAccessFile RAF = null;		
		try {
			RAF = new RandomAccessFile(fileIn, "rw");
			line = RAF.readLine();
			codiceFornitura = line.substring (15,20);
			startHash = GLA.getStart(codiceFornitura, GestoreListaAutentica.HASH_CODE_TELVOX);	
			RAF.seek (startHash);
			RAF.writeBytes (hashCode);  
			RAF.close();
			LogError.getLogError().debug("Prepara file - scrittura hash40 effettuata con successo");
		}
		catch (Throwable e) 
		{	LogError.getLogError().debug("Prepara file - Attenzione! Scrittura hash40 NON EFFETTUATA");
			e.printStackTrace();
			try{RAF.close();
			}catch (Throwable f ){;}
			throw e;
		}
	}


	/**
	 * Same as writeHash for the PIN field; its length is likewise not checked.
	 */
	public void writePIN(String pinCode) throws Throwable{
		String line = new String();
		String codiceFornitura = new String();
		int startPin    = 0; // dove inizio scrivere il PIN
		RandomAccessFile RAF = null;

		try {
			RAF = new RandomAccessFile(fileIn, "rw");
			line = RAF.readLine();
			codiceFornitura = line.substring (15,20);
			startPin = GLA.getStart(codiceFornitura, GestoreListaAutentica.PIN_CODE);	
			RAF.seek (startPin);
			RAF.writeBytes (pinCode);  
			RAF.close();
			LogError.getLogError().debug("Prepara file - scrittura PIN effettuata con successo");
		}
		catch (Throwable e) 
		{   LogError.getLogError().debug("Prepara file - Attenzione! Scrittura PIN NON EFFETTUATA");
			e.printStackTrace();
			try{RAF.close();
			}catch (Throwable f ){;}
			throw e;
		}
	}

}
