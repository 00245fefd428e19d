/*
 * Encrypts one file by running an external command-line program, then writes the result with a
 * header in front to the output path. Callers set the file names with setFilesName and the header
 * with setHeader before calling start; values left unset stay empty strings. start checks that
 * three key files exist, builds and runs the command through ExecutorExt, and copies the temporary
 * file the program produced. It returns the program's exit code, or 1001, 1002 or 1003 for its own
 * failures.
 */
package talvalix.V9TJUNI1.autentica;

import java.io.File;

import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI0.unicoPf.CostantiGlobali;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.ExecutorExt;
import talvalix.V9TJUNI0.unicoPf.FileCopy;
import talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws;

public class CriptExecutor {

  
  private static String FS = File.separator;
  private String fileHeader = new String();
  private ExecutorExt executor = null;
  
  /**
   * Both folders are fixed when the object is created, from CurrentDirectory.getRoot(): prog holds
   * the temporary output and prog/exe holds the attestation and private-key files.
   */
  private String pathMacro = new String( CurrentDirectory.getRoot()+"prog"+FS );
  private String pathEXE = new String( CurrentDirectory.getRoot()+"prog"+FS+"exe"+FS );
  
  /**
   * When os.name starts with mac, in any case, this turns each separator into a colon and drops
   * the first character, so /a/b becomes a:b. On other systems it returns a copy of p unchanged.
   */
  public  String convertPath( String p ) {
  	
  	String pathKey = new String(p);
  	if ( java.lang.System.getProperty("os.name").regionMatches(true,0,"mac",0,3) )
			pathKey = p.replace( FS.charAt(0), ':' ).substring(1);
  
  	return pathKey;
  }
  
  private String nomeFileIn = new String();
  private String nomeFileOut = new String();

  public void setFilesName( String fin, String fout ) {
  	nomeFileIn = fin;
  	nomeFileOut = fout;
  }
  
  public void setHeader( String head ) {
  	fileHeader = head;
  }
  
  public int start () {
  		LogError.getLogError().debug( "CriptExecutor: start" );
  		String callString = null;
  		String nomeFileTemp = new String( pathMacro+"fileappo" );
  		// A new random seed for each run, eight hex digits
  		String seed = String.format("%08x", new java.security.SecureRandom().nextInt());
  		String attestazioneMittente = new String( pathEXE+"kcerute.att" );
  		String attestazioneDestinatario = new String( pathEXE+"kceramm.att" );
  		String privataMittente = new String( pathEXE+"kpriute.att" );
  		    		
  		File fileTemp = new File(nomeFileTemp);
  		
  		File fcerute = new File( attestazioneMittente );
  		File fceramm = new File( attestazioneDestinatario );
  		File fpriute = new File( privataMittente );
  		
  		// File di attestazione o chiave privata mancanti
  		if ( !(fcerute.exists() && fceramm.exists() && fpriute.exists()) )
  			return 1003;
  		
  		// The lowercase macro.o casym binary runs only when the configured system is AIX and the
  		// JVM reports Linux; any other pair uses macro CASYM. In both branches the path is
  		// prefixed by jwsPath when that is non-empty, else by prog/exe when getStato() is true,
  		// else by exe alone.
  		if ( talvalix.V9TJUNI0.unicoPf.CostantiGlobali.SistemaOp.equals("AIX") && java.lang.System.getProperty("os.name").regionMatches(true,0,"linux",0,5) )	{
  		  if ( talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws.jwsPath.length() > 0 )	{
  		    callString = new String( talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws.jwsPath	+ "prog" + FS + "exe" + FS + "macro.o casym ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp + "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + attestazioneMittente + "\" -fcertd \"" + attestazioneDestinatario + "\" -fpri \"" + privataMittente + "\" -krc5 clicrt10 -s -o" );
  	    }	else if (CurrentDirectory.getStato())	{
			  callString = new String( "prog" + FS + "exe" + FS + "macro.o casym ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp + "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + attestazioneMittente + "\" -fcertd \"" + attestazioneDestinatario + "\" -fpri \"" + privataMittente + "\" -krc5 clicrt10 -s -o" );
		  }	else	{
        callString = new String( "exe" + FS + "macro.o casym ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp + "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + attestazioneMittente + "\" -fcertd \"" + attestazioneDestinatario + "\" -fpri \"" + privataMittente + "\" -krc5 clicrt10 -s -o" );
      }
		}	else	{
  	  if ( talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws.jwsPath.length() > 0 )	{
        callString = new String( talvalix.V9TJUNI0.unicoPf.NewAutenticaFileJws.jwsPath + "prog" + FS + "exe" + FS + "macro CASYM ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp + "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + attestazioneMittente + "\" -fcertd \"" + attestazioneDestinatario + "\" -fpri \"" + privataMittente + "\" -krc5 clicrt10 -s -o" );
      }	else if (CurrentDirectory.getStato())	{
        callString = new String( "prog" + FS + "exe" + FS + "macro CASYM ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp + "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + attestazioneMittente +  "\" -fcertd \"" + attestazioneDestinatario + "\" -fpri \"" + privataMittente + "\" -krc5 clicrt10 -s -o" );
      }	else	{
        callString = new String( "exe" + FS + "macro CASYM ffd -fin \"" + nomeFileIn + "\" -fout \"" + nomeFileTemp + "\" -cmp -seed " + seed + " -iv 15375028 -fcertm \"" + attestazioneMittente + "\" -fcertd \"" + attestazioneDestinatario + "\" -fpri \"" + privataMittente + "\" -krc5 clicrt10 -s -o" );
      }
    }
  							
  		executor = new ExecutorExt( callString );
  		LogError.getLogError().debug( "CriptExecutor: start - callString: "+callString );
  		// Zero is treated as success. Any other value is handed back to the caller unchanged after
  		// the temporary file is removed.
  		int ext = executor.exec();
  		LogError.getLogError().debug( "CriptExecutor: start - ext: "+ext );
  		// Il file cifrato temporaneo non e' stato prodotto
  		if ( ( ext == 0 ) && ( !fileTemp.exists() ) )
  			return 1001;
  	  if ( ext == 0 )	{
  	  	LogError.getLogError().debug( "CriptExecutor: start - nomeFileTemp: "+nomeFileTemp );
  	  	LogError.getLogError().debug( "CriptExecutor: start - nomeFileOut: "+nomeFileOut );
  	  	LogError.getLogError().debug( "CriptExecutor: start - fileHeader: "+fileHeader );
  	  	FileCopy FC = new FileCopy(nomeFileTemp);
  	  	// Errore nell'inserimento della testata
  	  	if ( FC.copyIntoPut( nomeFileOut, fileHeader.getBytes(), 10 ) != 0 ) {
  	  		if ( fileTemp.exists() )
    			{	
    				fileTemp.delete();
    			}
  	  		return 1002;
  	  	}
  	  }
  			// This is reached after a copy that succeeded or after a non-zero exit. It removes the
  			// temporary file so the next run does not find a stale one.
  			if ( fileTemp.exists() )
  			{	  				
  				fileTemp.delete();
  			}
  					
  		return ext;
  }
}
