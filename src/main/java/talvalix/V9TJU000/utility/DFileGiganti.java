package talvalix.V9TJU000.utility;

/**
 * Visualizzatore a pagine di un file di testo grande usato da Prepara file e da Visualizza esito:
 * e' lo stesso di talvalix.V9TJUNI0.unicoPf.DFileGiganti (setNomeFile, setHelp, show).
 */
public class DFileGiganti extends talvalix.V9TJUNI0.unicoPf.DFileGiganti {

public DFileGiganti(java.awt.Frame owner) {
	// The owner frame is passed unchanged to the inherited viewer.
	super(owner);
}
}
