package talvalix.V9TJUNI0.unicoPf;

/**
 * Finestra "Stampa parziale" di Visualizza esito. I chiamanti la costruiscono sul frame padre e
 * le danno un nome, ma non la mostrano: non ha altro contenuto.
 */
public class DStampaParziale extends java.awt.Dialog {

public DStampaParziale(java.awt.Frame owner) {
	// Only the owner and the title are set, and no components are added.
	super(owner, "Stampa parziale");
}
}
