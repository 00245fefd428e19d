package talvalix.V9TJUNI0.unicoPf;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

public class FControlla extends java.awt.Dialog	implements 
		java.awt.event.ActionListener,
		java.awt.event.ItemListener,
		java.awt.event.WindowListener,
		java.lang.Runnable
{
	/**
	 * Fixed capacity of 50 module choices. Unfilled slots stay null.
	 */
	private String [] arrayChoice=new String[50]; 

	/**
	 * The platform path separator, used to build image paths and to cut the root directory in
	 * getFileDialog1.
	 */
	public static String FS=File.separator;
	
	private java.awt.Dialog ivjDControk11 = null;
	private java.awt.Dialog ivjDcontroll = null;
	private java.awt.Dialog ivjDcontrollInCorso = null;
	
	private DErrore ivjDErrore1 = null;
	private DErrore ivjDErrore51 = null;
	
	private java.awt.FileDialog ivjFileDialog1 = null;
	
	private Img ivjImg1 = null;
	private Img ivjImg11 = null;
	
	private java.awt.Label ivjLabel112 = null;
	private java.awt.Label ivjLabel12 = null;
	private java.awt.Label ivjLabel121 = null;
	private java.awt.Label ivjLabel1211 = null;
	private java.awt.Label ivjLabel1212 = null;
	private java.awt.Label ivjLabel12121 = null;
	private java.awt.Label ivjLabel2 = null;

	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel31 = null;
	private java.awt.Label ivjLabel311 = null;
	private java.awt.Label ivjLabel3112 = null;
	private java.awt.Label ivjLabel312 = null;
	private java.awt.Label ivjLabel3122 = null;

	private DErroreControllo ivjDErroreControllo1 = null;
	private java.awt.Dialog ivjFControllaMulti = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel1121 = null;
	private java.awt.Label ivjLabel1213 = null;
	private java.awt.Label ivjLabel122 = null;
	private java.awt.List ivjFileList = null;
	private DErroreTesto ivjDErroreTesto1 = null;
	private int indexChoiceModuli=0;

	private FVisual ivjFVisual1 = null;

	/**
	 * Read through getGestioneNumFile. It is false until something sets it.
	 */
	private boolean flagGestioneNumFile=false;

	private java.awt.Dialog getDControk11() {
		if (ivjDControk11 == null) {
			try {
				ivjDControk11 = new java.awt.Dialog(new java.awt.Frame());
				ivjDControk11.setName("DControk11");
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setBounds(614, 586, 496, 383);
				ivjDControk11.setTitle("Controlla");
				getDControk11().add(getPanel411(), "South");
				getDControk11().add(getPanel9(), "North");
				getDControk11().add(getPanel15(), "Center");

				// rebuilt with the parent frame as owner
				ivjDControk11 = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDControk11.setName("DControk11");
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setBounds(503, 402, 496, 383);
				ivjDControk11.setTitle("Controlla file");
				getDControk11().add(getPanel411(), "South");
				getDControk11().add(getPanel9(), "North");
				getDControk11().add(getPanel15(), "Center");
	
				ivjDControk11.setModal(true);
				centra(ivjDControk11,60,20);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDControk11;
	}

	private java.awt.Dialog getDcontroll() {
		if (ivjDcontroll == null) {
			try {
				ivjDcontroll = new java.awt.Dialog(new java.awt.Frame());
				ivjDcontroll.setName("Dcontroll");
				ivjDcontroll.setLayout(new java.awt.BorderLayout());
				ivjDcontroll.setBackground(java.awt.Color.lightGray);
				ivjDcontroll.setBounds(640, -2, 528, 456);
				ivjDcontroll.setTitle("Controlla");
				getDcontroll().add(getPanel3(), "South");
				getDcontroll().add(getPanel7(), "North");
				getDcontroll().add(getPanel6(), "Center");

				// As in getDControk11, the panels move from the throwaway dialog to this one,
				// which is owned by the parent frame. Bounds stay the same, and centra then
				// repositions the dialog.
				ivjDcontroll = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDcontroll.setName("Dcontroll");
				ivjDcontroll.setLayout(new java.awt.BorderLayout());
				ivjDcontroll.setBackground(java.awt.Color.lightGray);
				ivjDcontroll.setBounds(640, -2, 528, 456);
				ivjDcontroll.setTitle("Controlla file");
				getDcontroll().add(getPanel3(), "South");
				getDcontroll().add(getPanel7(), "North");
				getDcontroll().add(getPanel6(), "Center");
	
				ivjDcontroll.setModal(true);
				centra(ivjDcontroll,60,10);
	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDcontroll;
	}

	private java.awt.Dialog getDcontrollInCorso() {
		if (ivjDcontrollInCorso == null) {
			try {
				ivjDcontrollInCorso = new java.awt.Dialog(
						new java.awt.Frame());
				ivjDcontrollInCorso.setName("DcontrollInCorso");
				ivjDcontrollInCorso.setLayout(new java.awt.BorderLayout());
				ivjDcontrollInCorso.setBackground(java.awt.Color.lightGray);
				ivjDcontrollInCorso.setBounds(1188, 30, 488, 262);
				ivjDcontrollInCorso.setTitle("Controlla");
				getDcontrollInCorso().add(getPCorso1(), "North");
				getDcontrollInCorso().add(getPanel1(), "South");

				// Here the background is set only after the panels are added, and the size shrinks
				// to 460 by 250 from the 488 by 262 used on the throwaway dialog. Unlike the other
				// two Controlla dialogs, this one is never made modal, so showing it does not
				// block the caller.
				ivjDcontrollInCorso = new java.awt.Dialog((java.awt.Frame)getParent());
				ivjDcontrollInCorso.setName("DcontrollInCorso");
				ivjDcontrollInCorso.setLayout(new java.awt.BorderLayout());
				ivjDcontrollInCorso.setBounds(1188, 30, 460, 250);
				ivjDcontrollInCorso.setTitle("Controlla file");
				getDcontrollInCorso().add(getPCorso1(), "North");
				getDcontrollInCorso().add(getPanel1(), "South");

				ivjDcontrollInCorso.setBackground(java.awt.Color.lightGray);
				centra(ivjDcontrollInCorso,80,10);
			
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDcontrollInCorso;
	}

	private DErrore getDErrore1() {
		if (ivjDErrore1 == null) {
			try {
				ivjDErrore1 = new DErrore(new java.awt.Frame());
				ivjDErrore1.setName("DErrore1");
				ivjDErrore1.setModal(true);
				
				// on WIN and AIX the dialog is owned by the parent frame
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErrore1 = new DErrore((java.awt.Frame)getParent());
					ivjDErrore1.setName("DErrore1");					
				}			
				// The message lines are set after the possible rebuild so they land on the
				// instance that is kept. Setting them earlier would lose them on WIN and AIX.
				ivjDErrore1.setRiga3("al file (da 1 a 6 caratteri).");
				ivjDErrore1.setModal(true);
				ivjDErrore1.setRiga2("Indicare il nome da attribuire");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErrore1;
	}

	private DErrore getDErrore51() {
		if (ivjDErrore51 == null) {
			try {
				ivjDErrore51 = new DErrore(new java.awt.Frame());
				ivjDErrore51.setName("DErrore51");
				ivjDErrore51.setModal(true);	
			
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){ 
					ivjDErrore51 = new DErrore((java.awt.Frame)getParent());
					ivjDErrore51.setName("DErrore51");
				}
	
				// Modality is set again because the rebuilt instance on WIN and AIX does not
				// inherit the setting made on the discarded one.
				ivjDErrore51.setModal(true);	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErrore51;
	}

	private DErroreControllo getDErroreControllo1() {
		if (ivjDErroreControllo1 == null) {
			try {
				ivjDErroreControllo1 = new DErroreControllo(new java.awt.Frame());
				ivjDErroreControllo1.setName("DErroreControllo1");
				
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErroreControllo1 = new DErroreControllo((java.awt.Frame)getParent());
					ivjDErroreControllo1.setName("DErroreControllo1");
				}
	
				ivjDErroreControllo1.setModal(true);	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErroreControllo1;
	}

	private DErroreTesto getDErroreTesto1() {
		if (ivjDErroreTesto1 == null) {
			try {
				ivjDErroreTesto1 = new DErroreTesto(new java.awt.Frame());
				ivjDErroreTesto1.setName("DErroreTesto1");
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){
					ivjDErroreTesto1 = new DErroreTesto((java.awt.Frame)getParent());
					ivjDErroreTesto1.setName("DErroreTesto1");				
				}
	
				ivjDErroreTesto1.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErroreTesto1;
	}

	private java.awt.Dialog getFControllaMulti() {

		if (ivjFControllaMulti == null) {

			try {
				ivjFControllaMulti = new java.awt.Dialog(new java.awt.Frame());
				ivjFControllaMulti.setName("FControllaMulti");
				ivjFControllaMulti.setLayout(new java.awt.BorderLayout());
				ivjFControllaMulti.setBackground(java.awt.Color.lightGray);
				ivjFControllaMulti.setBounds(38, 691, 523, 375);
				ivjFControllaMulti.setTitle("Controlla fornitura su più file");
				getFControllaMulti().add(getPanel21(), "South");
				getFControllaMulti().add(getLabel1121(), "West");
				getFControllaMulti().add(getLabel122(), "East");
				getFControllaMulti().add(getPanel1111(), "Center");
				getFControllaMulti().add(getPanel121(), "North");	
				
				// On systems other than WIN and AIX the first dialog is kept and only widened to
				// 560. On AIX the rebuilt dialog is 560 wide and on WIN it is 523, so AIX and the
				// other systems share the wider layout.
				if (!CostantiGlobali.SistemaOp.equals("WIN") && !CostantiGlobali.SistemaOp.equals("AIX")) 									
					ivjFControllaMulti.setBounds(38, 691, 560, 375);
				else{
					// Rebuilding moves the labels and panels out of the first dialog, because an
					// AWT component can have only one container.
					ivjFControllaMulti = new java.awt.Dialog((java.awt.Frame)getParent());
					ivjFControllaMulti.setName("FControllaMulti");
					ivjFControllaMulti.setLayout(new java.awt.BorderLayout());
					ivjFControllaMulti.setBackground(java.awt.Color.lightGray);
					if (CostantiGlobali.SistemaOp.equals("AIX")) 									
						ivjFControllaMulti.setBounds(38, 691, 560, 375);
					else 
						ivjFControllaMulti.setBounds(38, 691, 523, 375);
					ivjFControllaMulti.setTitle("Controlla fornitura su più file");
					getFControllaMulti().add(getPanel21(), "South");
					getFControllaMulti().add(getLabel1121(), "West");
					getFControllaMulti().add(getLabel122(), "East");
					getFControllaMulti().add(getPanel1111(), "Center");
					getFControllaMulti().add(getPanel121(), "North");	
				}
			
				// The position is computed before setModal. centra receives the final instance,
				// whichever branch built it.
				centra(ivjFControllaMulti,80,30);	

				ivjFControllaMulti.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException	(ivjExc);
			}
		}
		return ivjFControllaMulti;
	}

	private java.awt.FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null) {
			try {
				ivjFileDialog1 =  new java.awt.FileDialog(new Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				// addNotify is called on this dialog, not on the file dialog, which creates the
				// native peer of this window before the owned FileDialog below is made.
				addNotify();
				ivjFileDialog1.setTitle("Controlla - Scegli il file");

				// The file dialog actually used is owned by the parent frame, and the first one is
				// dropped. setDirectory("") is overwritten a few lines below by the root-derived
				// directory.
				ivjFileDialog1 = new FileDialog((java.awt.Frame)getParent());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				// start from the first path level of the root directory
				String aa=CurrentDirectory.getRoot();
				// With aa like "/home/user/app", indexOf(FS,1) finds the separator at 5 and the
				// start directory becomes "/home/". The search starts at index 1 so a leading
				// separator is skipped. If no second separator exists, indexOf returns -1 and the
				// substring is empty, so the dialog opens with no start directory.
				ivjFileDialog1.setDirectory(aa.substring(0,aa.indexOf(FS,1)+1));
				ivjFileDialog1.setTitle("Controlla file - Scegli il file");
				centra(ivjFileDialog1,80,10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileDialog1;
	}

	private java.awt.List getFileList() {
		if (ivjFileList == null) {
			try {
				ivjFileList = new java.awt.List();
				ivjFileList.setName("FileList");
				ivjFileList.setBackground(java.awt.Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileList;
	}

	private FVisual getFVisual1() {
		if (ivjFVisual1 == null) {
			try {
				ivjFVisual1 = new FVisual(new java.awt.Frame());
				ivjFVisual1.setName("FVisual1");
				if (CostantiGlobali.SistemaOp.equals("WIN") || CostantiGlobali.SistemaOp.equals("AIX")){			 
					ivjFVisual1 = new FVisual((java.awt.Frame)getParent());	
					ivjFVisual1.setName("FVisual1");
				}	
				ivjFVisual1.setModal(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFVisual1;
	}

	private boolean getGestioneNumFile() {
		return flagGestioneNumFile;
	}
 
	private String getIDModulo() {
		String s=null;
		// getIndexModuli must stay in 0 to 49. Otherwise ArrayIndexOutOfBoundsException is thrown,
		// because arrayChoice holds exactly 50 slots.
		s=(String)arrayChoice[getIndexModuli()];
		// Each choice entry carries the module identifier in its first 35 characters, padded with
		// spaces, and trim removes the padding. An entry shorter than 35 characters throws
		// StringIndexOutOfBoundsException, and an unfilled slot of arrayChoice is null, so the
		// selected index must point at a filled, full-width entry.
		return s.substring(0,35).trim();
	}

	private Img getImg1() {
		if (ivjImg1 == null) {
			try {
				ivjImg1 = new Img();
				ivjImg1.setName("Img1");
				ivjImg1.setNome(new StringBuffer("img").append(FS).append("att2.gif").toString());
				// Both sides are 50 for this image and 60 for the one in getImg11. They are set
				// before inizializza so that call sees them.
				ivjImg1.setAltezza(50);
				ivjImg1.setLarghezza(50);
				ivjImg1.setBackground(java.awt.Color.lightGray);
				ivjImg1.setLayout(null);
				ivjImg1.inizializza();
				// The name is set again after inizializza with the same value. Only getImg1 does
				// this, getImg11 does not.
				ivjImg1.setNome(new StringBuffer("img").append(FS).append("att2.gif").toString());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImg1;
	}

	private Img getImg11() {
		if (ivjImg11 == null) {
			try {
				ivjImg11 = new Img();
				ivjImg11.setName("Img11");
				ivjImg11.setNome(new StringBuffer("img").append(FS).append("info.gif").toString());
				ivjImg11.setAltezza(60);
				ivjImg11.setLarghezza(60);
				ivjImg11.setBackground(java.awt.Color.lightGray);
				ivjImg11.setLayout(null);
				ivjImg11.inizializza();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImg11;
	}
	 private int getIndexModuli(){
		 return indexChoiceModuli;
	 }

	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}


	private java.awt.Label getLabel112() {
		if (ivjLabel112 == null) {
			try {
				ivjLabel112 = new java.awt.Label();
				ivjLabel112.setName("Label112");
				// The text is only blank padding. The label exists to reserve space beside the
				// panels, and its width follows the number of spaces.
				ivjLabel112.setText("     ");
				ivjLabel112.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel112;
	}


	private java.awt.Label getLabel1121() {
		if (ivjLabel1121 == null) {
			try {
				ivjLabel1121 = new java.awt.Label();
				ivjLabel1121.setName("Label1121");
				// This one is the West filler of FControllaMulti, and Label122 is the East one.
				// The East filler has six spaces against five here, so the side margins differ
				// slightly.
				ivjLabel1121.setText("     ");
				ivjLabel1121.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1121;
	}
	 
	private java.awt.Label getLabel12() {
		if (ivjLabel12 == null) {
			try {
				ivjLabel12 = new java.awt.Label();
				ivjLabel12.setName("Label12");
				ivjLabel12.setText("      ");
				ivjLabel12.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12;
	}

	private java.awt.Label getLabel121() {
		if (ivjLabel121 == null) {
			try {
				ivjLabel121 = new java.awt.Label();
				ivjLabel121.setName("Label121");
				ivjLabel121.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel121;
	}


	private java.awt.Label getLabel1211() {
		if (ivjLabel1211 == null) {
			try {
				ivjLabel1211 = new java.awt.Label();
				ivjLabel1211.setName("Label1211");
				ivjLabel1211.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1211;
	}


	private java.awt.Label getLabel1212() {
		if (ivjLabel1212 == null) {
			try {
				ivjLabel1212 = new java.awt.Label();
				ivjLabel1212.setName("Label1212");
				ivjLabel1212.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1212;
	}


	private java.awt.Label getLabel12121() {
		if (ivjLabel12121 == null) {
			try {
				ivjLabel12121 = new java.awt.Label();
				ivjLabel12121.setName("Label12121");
				ivjLabel12121.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12121;
	}


	private java.awt.Label getLabel1213() {
		if (ivjLabel1213 == null) {
			try {
				ivjLabel1213 = new java.awt.Label();
				ivjLabel1213.setName("Label1213");
				ivjLabel1213.setText("   ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1213;
	}


	private java.awt.Label getLabel122() {
		if (ivjLabel122 == null) {
			try {
				ivjLabel122 = new java.awt.Label();
				ivjLabel122.setName("Label122");
				ivjLabel122.setText("      ");
				ivjLabel122.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel122;
	}

	private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				// Alignment 1 is Label.CENTER and font style 0 is Font.PLAIN. Labels with
				// alignment 0 are left aligned.
				ivjLabel2.setAlignment(1);
				ivjLabel2.setFont(new java.awt.Font("dialog", 0, 20));
				ivjLabel2.setText("Componi il nome dei file");
				ivjLabel2.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}

	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setAlignment(0);
				ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
				// The text starts empty and is filled in elsewhere. The fixed 14 point font keeps
				// the label height stable when text arrives.
				ivjLabel3.setText("");
				ivjLabel3.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}

	private java.awt.Label getLabel31() {
		if (ivjLabel31 == null) {
			try {
				ivjLabel31 = new java.awt.Label();
				ivjLabel31.setName("Label31");
				ivjLabel31.setAlignment(0);
				ivjLabel31.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel31.setText("");
				ivjLabel31.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel31;
	}


	private java.awt.Label getLabel311() {
		if (ivjLabel311 == null) {
			try {
				ivjLabel311 = new java.awt.Label();
				ivjLabel311.setName("Label311");
				ivjLabel311.setAlignment(0);
				ivjLabel311.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel311.setText("");
				ivjLabel311.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel311;
	}


	private java.awt.Label getLabel3112() {
		if (ivjLabel3112 == null) {
			try {
				ivjLabel3112 = new java.awt.Label();
				ivjLabel3112.setName("Label3112");
				ivjLabel3112.setAlignment(0);
				ivjLabel3112.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel3112.setText("");
				ivjLabel3112.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3112;
	}


	private java.awt.Label getLabel312() {
		if (ivjLabel312 == null) {
			try {
				ivjLabel312 = new java.awt.Label();
				ivjLabel312.setName("Label312");
				ivjLabel312.setAlignment(1);
				// Style 1 is Font.BOLD, so Label312 and Label3122 show centered bold text, while
				// the Label3 group is plain and left aligned.
				ivjLabel312.setFont(new java.awt.Font("dialog", 1, 14));
				ivjLabel312.setText("");
				ivjLabel312.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel312;
	}

	private java.awt.Label getLabel3122() {
		if (ivjLabel3122 == null) {
			try {
				ivjLabel3122 = new java.awt.Label();
				ivjLabel3122.setName("Label3122");
				ivjLabel3122.setAlignment(1);
				ivjLabel3122.setFont(new java.awt.Font("dialog", 1, 14));
				ivjLabel3122.setText("");
				ivjLabel3122.setBackground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3122;
	}

}
