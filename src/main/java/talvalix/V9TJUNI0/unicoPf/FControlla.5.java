package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;

/**
 * Dialog that controls the processing. Its widgets are created lazily by getters that cache them
 * in the ivj fields.
 */
public class FControlla extends Dialog implements ActionListener,ItemListener,WindowListener, Runnable{

  /**
   * Holds "description;class name" for each module offered in the multi-file choice, indexed like
   * the choice items. It has a fixed capacity of 50.
   */
  private String[] arrayChoice=new String[50];
  /**
   * Platform path separator, used to turn a directory path into a package name.
   */
  public static String FS = File.separator;

  private Label ivjLabel31221 = null;
  private Label ivjLabel3123 = null;
  private Label ivjLabel313 = null;
  private Label ivjLabel5 = null;
  private Label ivjLabel51 = null;
  private Label ivjLabel52 = null;
  private Label ivjLabel9 = null;
  private Label ivjLOk1 = null;
  private Label ivjLOk10 = null;
  private Label ivjLOk11 = null;
  private Label ivjLOk111 = null;
  private Label ivjLOk12 = null;
  private Label ivjLOk8 = null;
  private Label ivjLOk9 = null;
  private Label ivjLSeldoc = null;
  private Label ivjLSeldoc1 = null;
  private Label ivjLTesto11 = null;
  private Label ivjLTesto21 = null;
  private Label ivjLTesto31 = null;
  private Label ivjLTesto32 = null;

  private Panel ivjPanel1 = null;
  private Panel ivjPanel11 = null;
  private Panel ivjPanel111 = null;

//caricatore classi del programma
  private LocalClassLoader loader;


private Panel ivjPanel10 = null;
private Label ivjLabel4 = null;
private Label ivjLabel91 = null;
private Label ivjLSeldoc2 = null;
private Panel ivjPanel1111 = null;
private Label ivjLabel7 = null;

//totale file scelti
private Label ivjLTotFornitura = null;

private String nameFileIn= new String();
private String nameFileGauge= new String();
private String nomeFileProposto= new String();
private String nomeFileTitolo= new String();

//stato dell'elaborazione
private Label ivjLElaborazione = null;
private Label ivjLabel6 = null;


/**
 * Lazily creates the label once and caches it. Any error goes to handleException, and null is
 * returned if construction failed.
 */
private Label getLabel31221() {
    if (ivjLabel31221 == null) {
        try {
            ivjLabel31221 = new Label();
            ivjLabel31221.setName("Label31221");
            // Alignment 1 is Label.CENTER and 0 is Label.LEFT. In Font, style 1 is bold and 0 is
            // plain.
            ivjLabel31221.setAlignment(1);
        ivjLabel31221.setFont(new java.awt.Font("dialog", 1, 14));
        ivjLabel31221.setText("");
        ivjLabel31221.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel31221;
}
/**
 * Return the Label3123 property value.
 * @return Label
 */
private Label getLabel3123() {
    if (ivjLabel3123 == null) {
        try {
            ivjLabel3123 = new Label();
            ivjLabel3123.setName("Label3123");
            ivjLabel3123.setAlignment(1);
        ivjLabel3123.setFont(new java.awt.Font("dialog", 1, 14));
        ivjLabel3123.setText("");
        ivjLabel3123.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel3123;
}
/**
 * Return the Label313 property value.
 * @return Label
 */
private Label getLabel313() {
    if (ivjLabel313 == null) {
        try {
            ivjLabel313 = new Label();
            ivjLabel313.setName("Label313");
            ivjLabel313.setAlignment(1);
        ivjLabel313.setFont(new java.awt.Font("dialog", 1, 14));
        ivjLabel313.setText("");
        ivjLabel313.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel313;
}
/**
 * Return the Label4 property value.
 * @return Label
 */
private Label getLabel4() {
    if (ivjLabel4 == null) {
        try {
            ivjLabel4 = new Label();
            ivjLabel4.setName("Label4");
        ivjLabel4.setText("");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return Label
 */
private Label getLabel5() {
    if (ivjLabel5 == null) {
        try {
            ivjLabel5 = new Label();
            ivjLabel5.setName("Label5");
            ivjLabel5.setFont(new java.awt.Font("dialog", 0, 14));
            ivjLabel5.setAlignment(1);
        ivjLabel5.setText("La procedura ha verificato l'esistenza dei seguenti file:");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel5;
}

private Label getLabel51() {
    if (ivjLabel51 == null) {
        try {
            ivjLabel51 = new Label();
            ivjLabel51.setName("Label51");
            ivjLabel51.setFont(new java.awt.Font("dialog", 1, 14));
            ivjLabel51.setAlignment(1);
        ivjLabel51.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel51;
}
/**
 * Return the Label52 property value.
 * @return Label
 */
private Label getLabel52() {
    if (ivjLabel52 == null) {
        try {
            ivjLabel52 = new Label();
            ivjLabel52.setName("Label52");
            ivjLabel52.setFont(new java.awt.Font("dialog", 1, 14));
            ivjLabel52.setAlignment(1);
        ivjLabel52.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel52;
}
/**
 * Return the Label6 property value.
 * @return Label
 */
private Label getLabel6() {
    if (ivjLabel6 == null) {
        try {
            ivjLabel6 = new Label();
            ivjLabel6.setName("Label6");
            ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLabel6.setText("   Per selezionare ciascun file premere \"Seleziona file\", al termine premere \"OK\".");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel6;
}
/**
 * Return the Label7 property value.
 * @return Label
 */
private Label getLabel7() {
    if (ivjLabel7 == null) {
        try {
            ivjLabel7 = new Label();
            ivjLabel7.setName("Label7");
            ivjLabel7.setFont(new java.awt.Font("dialog", 1, 12));
        ivjLabel7.setText("              Lista dei file selezionati");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel7;
}
/**
 * Return the Label9 property value.
 * @return Label
 */
private Label getLabel9() {
    if (ivjLabel9 == null) {
        try {
            ivjLabel9 = new Label();
            ivjLabel9.setName("Label9");
            ivjLabel9.setFont(new java.awt.Font("dialog", 0, 20));
            ivjLabel9.setAlignment(1);
        ivjLabel9.setText("Seleziona il tipo di documento");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel9;
}
/**
 * Return the Label91 property value.
 * @return Label
 */
private Label getLabel91() {
    if (ivjLabel91 == null) {
        try {
            ivjLabel91 = new Label();
            ivjLabel91.setName("Label91");
            ivjLabel91.setFont(new java.awt.Font("dialog", 0, 20));
            ivjLabel91.setAlignment(1);
        ivjLabel91.setText("Seleziona i dati della fornitura");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLabel91;
}
/**
 * Return the LElaborazione property value.
 * @return Label
 */
private Label getLElaborazione() {
    if (ivjLElaborazione == null) {
        try {
            ivjLElaborazione = new Label();
            ivjLElaborazione.setName("LElaborazione");
            ivjLElaborazione.setFont(new java.awt.Font("dialog", 1, 12));
        ivjLElaborazione.setText("");
        ivjLElaborazione.setForeground(java.awt.Color.blue);
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLElaborazione;
}
/**
 * Return the LOk1 property value.
 * @return Label
 */
private Label getLOk1() {
    if (ivjLOk1 == null) {
        try {
            ivjLOk1 = new Label();
            ivjLOk1.setName("LOk1");
            ivjLOk1.setAlignment(0);
        ivjLOk1.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLOk1.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk1;
}
/**
 * Return the LOk10 property value.
 * @return Label
 */
private Label getLOk10() {
    if (ivjLOk10 == null) {
        try {
            ivjLOk10 = new Label();
            ivjLOk10.setName("LOk10");
            ivjLOk10.setAlignment(1);
        ivjLOk10.setFont(new java.awt.Font("dialog", 1, 14));
        ivjLOk10.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk10;
}
/**
 * Return the LOk11 property value.
 * @return Label
 */
private Label getLOk11() {
    if (ivjLOk11 == null) {
        try {
            ivjLOk11 = new Label();
            ivjLOk11.setName("LOk11");
            ivjLOk11.setAlignment(0);
        ivjLOk11.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLOk11.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk11;
}
/**
 * Return the LOk111 property value.
 * @return Label
 */
private Label getLOk111() {
    if (ivjLOk111 == null) {
        try {
            ivjLOk111 = new Label();
            ivjLOk111.setName("LOk111");
            ivjLOk111.setAlignment(0);
        ivjLOk111.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLOk111.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk111;
}
/**
 * Return the LOk12 property value.
 * @return Label
 */
private Label getLOk12() {
    if (ivjLOk12 == null) {
        try {
            ivjLOk12 = new Label();
            ivjLOk12.setName("LOk12");
            ivjLOk12.setAlignment(1);
        ivjLOk12.setFont(new java.awt.Font("dialog", 1, 14));
        ivjLOk12.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk12;
}

/**
 * Return the LOk8 property value.
 * @return Label
 */
private Label getLOk8() {
    if (ivjLOk8 == null) {
        try {
            ivjLOk8 = new Label();
            ivjLOk8.setName("LOk8");
            ivjLOk8.setAlignment(0);
        ivjLOk8.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLOk8.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk8;
}
/**
 * Return the LOk9 property value.
 * @return Label
 */
private Label getLOk9() {
    if (ivjLOk9 == null) {
        try {
            ivjLOk9 = new Label();
            ivjLOk9.setName("LOk9");
            ivjLOk9.setAlignment(0);
        ivjLOk9.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLOk9.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLOk9;
}
/**
 * Return the LSeldoc property value.
 * @return Label
 */
private Label getLSeldoc() {
    if (ivjLSeldoc == null) {
        try {
            ivjLSeldoc = new Label();
            ivjLSeldoc.setName("LSeldoc");
            ivjLSeldoc.setAlignment(1);
        ivjLSeldoc.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLSeldoc.setText("Selezionare il tipo di documento ed indicare se si vuole ");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLSeldoc;
}
/**
 * Return the LSeldoc1 property value.
 * @return Label
 */
private Label getLSeldoc1() {
    if (ivjLSeldoc1 == null) {
        try {
            ivjLSeldoc1 = new Label();
            ivjLSeldoc1.setName("LSeldoc1");
            ivjLSeldoc1.setAlignment(1);
        ivjLSeldoc1.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLSeldoc1.setText("produrre un file controllato.");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLSeldoc1;
}
/**
 * Return the LSeldoc2 property value.
 * @return Label
 */
private Label getLSeldoc2() {
    if (ivjLSeldoc2 == null) {
        try {
            ivjLSeldoc2 = new Label();
            ivjLSeldoc2.setName("LSeldoc2");
            ivjLSeldoc2.setAlignment(0);
        ivjLSeldoc2.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLSeldoc2.setText("   Selezionare il tipo di documento ed i file che compongono la fornitura");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLSeldoc2;
}
/**
 * Return the LTesto11 property value.
 * @return Label
 */
private Label getLTesto11() {
    if (ivjLTesto11 == null) {
        try {
            ivjLTesto11 = new Label();
            ivjLTesto11.setName("LTesto11");
            ivjLTesto11.setAlignment(1);
        ivjLTesto11.setFont(new java.awt.Font("dialog", 0, 20));
        ivjLTesto11.setText("Componi il nome del file");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto11;
}
/**
 * Return the LTesto21 property value.
 * @return Label
 */
private Label getLTesto21() {
    if (ivjLTesto21 == null) {
        try {
            ivjLTesto21 = new Label();
            ivjLTesto21.setName("LTesto21");
            ivjLTesto21.setAlignment(1);
        ivjLTesto21.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLTesto21.setText("Tali file verranno ricoperti o cancellati durante l'elaborazione.");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto21;
}
/**
 * Return the LTesto31 property value.
 * @return Label
 */
private Label getLTesto31() {
    if (ivjLTesto31 == null) {
        try {
            ivjLTesto31 = new Label();
            ivjLTesto31.setName("LTesto31");
            ivjLTesto31.setAlignment(1);
        ivjLTesto31.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLTesto31.setText("Si vuole procedere nell'elaborazione?");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto31;
}
/**
 * Return the LTesto32 property value.
 * @return Label
 */
private Label getLTesto32() {
    if (ivjLTesto32 == null) {
        try {
            ivjLTesto32 = new Label();
            ivjLTesto32.setName("LTesto32");
            ivjLTesto32.setAlignment(1);
        ivjLTesto32.setFont(new java.awt.Font("dialog", 0, 14));
        ivjLTesto32.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTesto32;
}

/**
 * Return the LTotFornitura property value.
 * @return Label
 */
private Label getLTotFornitura() {
    if (ivjLTotFornitura == null) {
        try {
            ivjLTotFornitura = new Label();
            ivjLTotFornitura.setName("LTotFornitura");
            ivjLTotFornitura.setFont(new java.awt.Font("dialog", 1, 12));
        ivjLTotFornitura.setText("");
    } catch (Throwable ivjExc) {
            handleException(ivjExc);
    };
    }
    return ivjLTotFornitura;
}

/**
 * Return the Panel1 property value.
 * @return Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new FlowLayout());
			ivjPanel1.setBackground(Color.lightGray);
			// The nested getPanel1() call returns the field assigned above, so it does not
			// recurse. The field must be set before this line.
			getPanel1().add(getButton3(), getButton3().getName());
			ivjPanel1.setBackground(Color.lightGray);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	return ivjPanel1;
}
/**
 * Return the Panel10 property value.
 * @return Panel
 */
private java.awt.Panel getPanel10() {
    if (ivjPanel10 == null) {
        try {
            ivjPanel10 = new java.awt.Panel();
            ivjPanel10.setName("Panel10");
            // The card layout decides which of the dialog's pages is visible; the pages are added
            // as cards elsewhere.
            ivjPanel10.setLayout(getPanel10CardLayout());
            ivjPanel10.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjPanel10;
}
/**
 * Return the Panel10CardLayout property value.
 * @return CardLayout
 */
private java.awt.CardLayout getPanel10CardLayout() {
    // A new layout object is built on each call and never cached, so call this only once per
    // panel.
    java.awt.CardLayout ivjPanel10CardLayout = null;
    try {
        ivjPanel10CardLayout = new java.awt.CardLayout();
        // A horizontal gap of 10 pixels is left on each side of the visible card.
        ivjPanel10CardLayout.setHgap(10);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    };
    return ivjPanel10CardLayout;
}
/**
 * Return the Panel11 property value.
 * @return Panel
 */
private Panel getPanel11() {
	if (ivjPanel11 == null) {
		try {
			ivjPanel11 = new Panel();
			ivjPanel11.setName("Panel11");
			ivjPanel11.setLayout(new FlowLayout());
			ivjPanel11.setBackground(Color.lightGray);
			getPanel11().add(getTIdentFile(), getTIdentFile().getName());
			ivjPanel11.setBackground(Color.lightGray);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
	return ivjPanel11;
}
/**
 * Return the Panel111 property value.
 * @return Panel
 */
private java.awt.Panel getPanel111() {
    if (ivjPanel111 == null) {
        try {
            ivjPanel111 = new java.awt.Panel();
            ivjPanel111.setName("Panel111");
            ivjPanel111.setLayout(getPanel111GridLayout());
            ivjPanel111.setBackground(Color.lightGray);
            // The 2x1 grid puts the document choice in the top row and Panel4 in the bottom row,
            // each with an equal share of the height.
            getPanel111().add(getCSceltaDoc(), getCSceltaDoc().getName());
            getPanel111().add(getPanel4(), getPanel4().getName());
            ivjPanel111.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjPanel111;
}
/**
 * Return the Panel1111 property value.
 * @return Panel
 */
private java.awt.Panel getPanel1111() {
    if (ivjPanel1111 == null) {
        try {
            ivjPanel1111 = new java.awt.Panel();
            ivjPanel1111.setName("Panel1111");
            ivjPanel1111.setLayout(getPanel1111BorderLayout());
            ivjPanel1111.setBackground(Color.lightGray);
            // The multi-file choice sits on top and Panel20 fills the rest, with a 20-pixel
            // vertical gap between them.
            getPanel1111().add(getCSceltaDocMulti(), "North");
            getPanel1111().add(getPanel20(), "Center");
            ivjPanel1111.setBackground(Color.lightGray);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        };
    }
    return ivjPanel1111;
}
/**
 * Return the Panel1111BorderLayout property value.
 * @return BorderLayout
 */
private java.awt.BorderLayout getPanel1111BorderLayout() {
    java.awt.BorderLayout ivjPanel1111BorderLayout = null;
    try {
        ivjPanel1111BorderLayout = new java.awt.BorderLayout();
        ivjPanel1111BorderLayout.setVgap(20);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    };
    return ivjPanel1111BorderLayout;
}
/**
 * Return the Panel111GridLayout property value.
 * @return GridLayout
 */
private java.awt.GridLayout getPanel111GridLayout() {
    java.awt.GridLayout ivjPanel111GridLayout = null;
    try {
        // Two rows and one column, matching the two components added in getPanel111.
        ivjPanel111GridLayout = new java.awt.GridLayout(2, 1);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    };
    return ivjPanel111GridLayout;
}
/**
 * Riempie la scelta dei moduli che supportano il controllo su piu' file.
 * @return numero di moduli trovati
 */
private int getModuliMulti() {
	
	int moduliTrovati=0;
	int s=0;
	Vector vPath= new Vector();
	ClassRunner CRdesc = null;
	boolean isModuloMulti=false;
	//se trova moduliTrovati=0 non ci sono moduli che supportano controllmulti
	CercaDir c = new CercaDir();
	// Collect the directories to scan under the program root's "prog" folder, passing "main" to
	// controllaDir.
	vPath = c.controllaDir(CurrentDirectory.getRoot()+"prog","main");

	String root = "";
	String classe = "";
	String rootProg="";
	String appo="";
    Boolean rc  = new Boolean(true); 
	
	// Clear the choice first so that calling this again does not duplicate items from an earlier
	// scan.
	getCSceltaDocMulti().removeAll();
	
	for(s=0; s < vPath.size(); s++){
		root =vPath.elementAt(s).toString();
		File f = new File(root);
		String[] en = f.list();
		// list() returns null when the path is not a readable directory; such entries are skipped.
		if (en!=null){
			for(int i=0; i < en.length; i++){
				if(en[i].endsWith(".class")){
					//componi nome classe
					rootProg=new String(CurrentDirectory.getRoot()+"prog");
					appo=vPath.elementAt(s).toString();
					
				    // Strip the "prog" root and the separator after it, leaving only the sub-path,
				    // e.g. root + "prog" + FS + "a" + FS + "b" gives "a" + FS + "b".
				    appo=appo.substring(rootProg.length()+1);
					
					// Turn the remaining sub-path into a package name by swapping the separator
					// for dots, e.g. "a/b" becomes "a.b". Only the first character of FS is used.
					appo=appo.replace(FS.charAt(0),'.');
					// Drop the 6-character ".class" suffix to get the simple class name, e.g.
					// "Mod.class" becomes "Mod", so classe is "a.b.Mod".
					classe = appo + "."  + en[i].substring(0, en[i].length() - 6);
					isModuloMulti=false;
					// Every .class file under the scanned directories is loaded and instantiated
					// with no constructor arguments, so its static and constructor code runs here.
					try {
						CRdesc = new ClassRunner(this.loader, classe, "getMultiDisk");
						CRdesc.setNumArgConstructor(0);
						CRdesc.setNumberOfArguments(0);
						CRdesc.createInstance();
						rc = (Boolean)CRdesc.invokeMethod();
						// The Boolean is auto-unboxed; a null return would throw here and also end
						// up in the catch above.
						isModuloMulti=rc;
					
					} catch (Throwable e) {
								//i moduli senza getMultiDisk non supportano il controllo su piu' file
					}
						// Only classes whose getMultiDisk returned true are asked for their
						// description and offered in the choice.
						if(isModuloMulti){
                			try {
        						CRdesc = new ClassRunner(this.loader, classe, "descrizione");
        						CRdesc.setNumArgConstructor(0);
        						CRdesc.setNumberOfArguments(0);
        						CRdesc.createInstance();
        						String stringa = (String)CRdesc.invokeMethod();
        						// The description must be at least 52 characters. The first 35
        						// hold the name, and what follows starts with the version.
        						if(stringa.trim() != null && stringa.length() >= 52){
        							// The version runs from offset 35 up to the first space. The
        							// 10 characters after that space, once trimmed, are taken as
        							// the date. For example, a 35-character name, then "1.2 " and
        							// a 10-character date, gives "1.2" and that date.
        							String versdata = stringa.substring(35);
        							int indexSpace = versdata.indexOf(" ");
        							String versione = versdata.substring(0, indexSpace);
        							String data = versdata.substring(indexSpace).trim().substring(0,10);
        							// The display text is a leading space, the 35-character name,
        							// then "  vers. " with the version and " del " with the date.
        							// The full description is not shown.
        							String stringaFinale = " " + stringa.substring(0, 35) + "  vers. " + versione + " del " + data;
        							// Slot moduliTrovati holds the raw description and the class
        							// name joined by ';'. It is filled in the same step as the
        							// choice item, so slot n matches item n of the choice.
        							// Descriptions shorter than 52 characters add neither.
        							arrayChoice[moduliTrovati]=stringa+";"+classe;
        							moduliTrovati++;
        							getCSceltaDocMulti().add(stringaFinale);
        							
                    					}			            		                	
                    				} catch (Throwable e) {
                    					// A failure while reading the description is printed and
                    					// skipped. That module gets no choice item and no array
                    					// slot, so the counter stays aligned.
                    					e.printStackTrace();
                    				}
						}
				}
			}
		}
	}
	
	// When nothing qualifies, a single explanatory item is added with no matching arrayChoice
	// entry. Callers must rely on the return value of 0, not on the item count.
	if(moduliTrovati==0){getCSceltaDocMulti().add(" Non ci sono moduli che supportano il controllo su più file");};
	
	return moduliTrovati;
}
/**
 * Return the nameFileGauge property value.
 * @return String
 */
private String getNameFileGauge() {
    return nameFileGauge;
}
/**
 * Return the nameFileIn property value.
 * @return String
 */
private String getNameFileIn() {
    return nameFileIn;
}
/**
 * Return the nomeFileProposto property value.
 * @return String
 */
private String getNomeFileProposto() {
    return nomeFileProposto;
}
/**
 * Return the nomeFileTitolo property value.
 * @return String
 */
private String getNomeFileTitolo() {
    return nomeFileTitolo;
}
}
