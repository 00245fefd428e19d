package talvalix.V9TJUNI0.unicoPf;

/**
 * Finestra di messaggio. Nel programma compare solo come tipo di un campo di DAutenticaFileNew,
 * che non la crea mai.
 */
public class DMessaggio2 extends java.awt.Dialog {

public DMessaggio2(java.awt.Frame owner) {
	// No components or listeners are added; the dialog stays empty.
	super(owner);
}
}
