package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * Dialog whose labels and panels are each built lazily on the first call of their getter and then
 * reused, so every component has one instance and one parent container. The same getter can be
 * called again while building a layout without creating a duplicate.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable{
	private Label ivjLOk1 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private Panel ivjPanel12 = null;
	private Panel ivjPanel10 = null;
	private Panel ivjPanel13 = null;
	private Panel ivjPanel15 = null;
	/**
	 * These start as empty strings rather than null, so the getters below return "" until a value
	 * is stored.
	 */
	private String nameFileIn = "";
	private String nameFileGauge = "";
	private String nomeFileProposto = "";
	private String nomeFileTitolo = "";
	private Label ivjLCF3 = null;
	private Label ivjLCF3a = null;
	private Label ivjLM1 = null;
	private Label ivjLM2 = null;
	private Label ivjLM3 = null;
	private Label ivjLM4 = null;
	private Label ivjLM5 = null;
	private Label ivjLM6 = null;
	private Label ivjLM10 = null;
	private Label ivjLM11 = null;
	private Label ivjLM7 = null;
	private Label ivjLM8 = null;
	private Label ivjLM9 = null;
	private Panel ivjPanel121 = null;
	private Panel ivjPanel11 = null;
	private Label ivjLM101 = null;
	private Label ivjLM12 = null;
	private Label ivjLM21 = null;
	private Label ivjLM61 = null;
	private Label ivjLM71 = null;
	private Label ivjLM81 = null;
	private Label ivjLM91 = null;
	private Label ivjLM121 = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel111 = null;
	private Label ivjLOk11 = null;
	private Label ivjLCF1121 = null;
	private Label ivjLCF11212 = null;
	private Label ivjLCF1122 = null;
	private Label ivjLCF12 = null;
	private Label ivjLCF21 = null;
	private Label ivjLCF2a1 = null;
	private Panel ivjPanel122 = null;
	private Panel ivjPanel14 = null;
	private Label ivjLMTitolo = null;
	private Label ivjLM0 = null;
	private Label ivjLM01 = null;
	/**
	 * Lazy getter pattern used throughout: the field is assigned right after construction, and
	 * later calls return that same object. If the constructor throws, the field stays null and the
	 * next call tries again.
	 */
	private Label getLCF1121() {
		if (ivjLCF1121 == null) {
			try {
				ivjLCF1121 = new java.awt.Label();
				ivjLCF1121.setName("LCF1121");
				ivjLCF1121.setAlignment(Label.LEFT);
				ivjLCF1121.setFont(new Font("dialog", Font.PLAIN, 14));
				// The eight leading spaces indent the text inside a left-aligned label; getLCF3
				// and getLCF3a use the same run so the wording lines up.
				ivjLCF1121.setText("        di erede o tutore di persona fisica.");
			} catch (java.lang.Throwable ivjExc) {
				// Only reached when a step in the try throws; the label then shows this longer
				// wording instead of the one set above, and handleException is still called.
				ivjLCF1121.setText("        di erede, tutore di persona fisica o garante/terzo datore.");
				handleException(ivjExc);
			}
		}
		// May return null, or a label without its later settings, when a step above threw.
		return ivjLCF1121;
	}

	private Label getLCF11212() {
		if (ivjLCF11212 == null) {
			try {
				ivjLCF11212 = new java.awt.Label();
				ivjLCF11212.setName("LCF11212");
				ivjLCF11212.setAlignment(Label.CENTER);
				ivjLCF11212.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF11212.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF11212;
	}

	private Label getLCF1122() {
		if (ivjLCF1122 == null) {
			try {
				ivjLCF1122 = new java.awt.Label();
				ivjLCF1122.setName("LCF1122");
				ivjLCF1122.setAlignment(Label.CENTER);
				ivjLCF1122.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF1122.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF1122;
	}

	private Label getLCF12() {
		if (ivjLCF12 == null) {
			try {
				ivjLCF12 = new java.awt.Label();
				ivjLCF12.setName("LCF12");
				ivjLCF12.setAlignment(Label.LEFT);
				ivjLCF12.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF12.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF12;
	}

	private Label getLCF21() {
		if (ivjLCF21 == null) {
			try {
				ivjLCF21 = new java.awt.Label();
				ivjLCF21.setName("LCF21");
				ivjLCF21.setAlignment(Label.LEFT);
				ivjLCF21.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF21.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF21;
	}

	private Label getLCF2a1() {
		if (ivjLCF2a1 == null) {
			try {
				ivjLCF2a1 = new java.awt.Label();
				ivjLCF2a1.setName("LCF2a1");
				ivjLCF2a1.setAlignment(Label.LEFT);
				ivjLCF2a1.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF2a1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF2a1;
	}

	private Label getLCF3() {
		if (ivjLCF3 == null) {
			try {
				ivjLCF3 = new java.awt.Label();
				ivjLCF3.setName("LCF3");
				ivjLCF3.setAlignment(Label.LEFT);
				ivjLCF3.setFont(new Font("dialog", Font.PLAIN, 14));
				// Same eight-space indent as the following continuation line so both read as one
				// paragraph.
				ivjLCF3.setText("        Indicare il PINCODE del contribuente (persona fisica, societa', ente, etc.)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF3;
	}

	private Label getLCF3a() {
		if (ivjLCF3a == null) {
			try {
				ivjLCF3a = new java.awt.Label();
				ivjLCF3a.setName("LCF3a");
				ivjLCF3a.setAlignment(Label.LEFT);
				ivjLCF3a.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLCF3a.setText("        oppure di chi firma la dichiarazione o effettua il versamento in qualita' ");
				// This call replaces the text set on the line above, so only this wording is ever
				// shown.
				ivjLCF3a.setText("        oppure di chi firma il documento o effettua il versamento in qualita' ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLCF3a;
	}

	private Label getLM0() {
		if (ivjLM0 == null) {
			try {
				ivjLM0 = new java.awt.Label();
				ivjLM0.setName("LM0");
				ivjLM0.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM0;
	}

	private Label getLM01() {
		if (ivjLM01 == null) {
			try {
				ivjLM01 = new java.awt.Label();
				ivjLM01.setName("LM01");
				ivjLM01.setText("");
				ivjLM01.setFont(new Font("dialog", Font.BOLD, 12));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM01;
	}

	private Label getLM1() {
		if (ivjLM1 == null) {
			try {
				ivjLM1 = new java.awt.Label();
				ivjLM1.setName("LM1");
				ivjLM1.setAlignment(Label.CENTER);
				ivjLM1.setFont(new Font("dialog", Font.BOLD, 12));
				ivjLM1.setText("");
				// Sets the same font as two lines earlier, so the label looks the same with either
				// line alone.
				ivjLM1.setFont(new Font("dialog", Font.BOLD, 12));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM1;
	}

	private Label getLM10() {
		if (ivjLM10 == null) {
			try {
				ivjLM10 = new java.awt.Label();
				ivjLM10.setName("LM10");
				ivjLM10.setText("");
				ivjLM10.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM10;
	}

	private Label getLM101() {
		if (ivjLM101 == null) {
			try {
				ivjLM101 = new java.awt.Label();
				ivjLM101.setName("LM101");
				ivjLM101.setText("");
				ivjLM101.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM101;
	}

	private Label getLM11() {
		if (ivjLM11 == null) {
			try {
				ivjLM11 = new java.awt.Label();
				ivjLM11.setName("LM11");
				ivjLM11.setText("");
				ivjLM11.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM11;
	}

	private Label getLM12() {
		if (ivjLM12 == null) {
			try {
				ivjLM12 = new java.awt.Label();
				ivjLM12.setName("LM12");
				ivjLM12.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM12;
	}

	private Label getLM121() {
		if (ivjLM121 == null) {
			try {
				ivjLM121 = new java.awt.Label();
				ivjLM121.setName("LM121");
				ivjLM121.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLM121.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM121;
	}

	private Label getLM2() {
		if (ivjLM2 == null) {
			try {
				ivjLM2 = new java.awt.Label();
				ivjLM2.setName("LM2");
				ivjLM2.setText("");
				ivjLM2.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM2;
	}

	private Label getLM21() {
		if (ivjLM21 == null) {
			try {
				ivjLM21 = new java.awt.Label();
				ivjLM21.setName("LM21");
				ivjLM21.setText("");
				ivjLM21.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM21;
	}

	private Label getLM3() {
		if (ivjLM3 == null) {
			try {
				ivjLM3 = new java.awt.Label();
				ivjLM3.setName("LM3");
				ivjLM3.setText("");
				ivjLM3.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM3;
	}

	private Label getLM4() {
		if (ivjLM4 == null) {
			try {
				ivjLM4 = new java.awt.Label();
				ivjLM4.setName("LM4");
				ivjLM4.setText("");
				ivjLM4.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM4;
	}

	private Label getLM5() {
		if (ivjLM5 == null) {
			try {
				ivjLM5 = new java.awt.Label();
				ivjLM5.setName("LM5");
				ivjLM5.setText("");
				ivjLM5.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM5;
	}

	private Label getLM6() {
		if (ivjLM6 == null) {
			try {
				ivjLM6 = new java.awt.Label();
				ivjLM6.setName("LM6");
				ivjLM6.setText("");
				ivjLM6.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM6;
	}

	private Label getLM61() {
		if (ivjLM61 == null) {
			try {
				ivjLM61 = new java.awt.Label();
				ivjLM61.setName("LM61");
				ivjLM61.setText("");
				ivjLM61.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM61;
	}

	private Label getLM7() {
		if (ivjLM7 == null) {
			try {
				ivjLM7 = new java.awt.Label();
				ivjLM7.setName("LM7");
				ivjLM7.setText("");
				ivjLM7.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM7;
	}

	private Label getLM71() {
		if (ivjLM71 == null) {
			try {
				ivjLM71 = new java.awt.Label();
				ivjLM71.setName("LM71");
				ivjLM71.setText("");
				ivjLM71.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM71;
	}

	private Label getLM8() {
		if (ivjLM8 == null) {
			try {
				ivjLM8 = new java.awt.Label();
				ivjLM8.setName("LM8");
				ivjLM8.setText("");
				ivjLM8.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM8;
	}

	private Label getLM81() {
		if (ivjLM81 == null) {
			try {
				ivjLM81 = new java.awt.Label();
				ivjLM81.setName("LM81");
				ivjLM81.setText("");
				ivjLM81.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM81;
	}

	private Label getLM9() {
		if (ivjLM9 == null) {
			try {
				ivjLM9 = new java.awt.Label();
				ivjLM9.setName("LM9");
				ivjLM9.setText("");
				ivjLM9.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM9;
	}

	private Label getLM91() {
		if (ivjLM91 == null) {
			try {
				ivjLM91 = new java.awt.Label();
				ivjLM91.setName("LM91");
				ivjLM91.setText("");
				ivjLM91.setFont(new Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM91;
	}

	private Label getLMTitolo() {
		if (ivjLMTitolo == null) {
			try {
				ivjLMTitolo = new java.awt.Label();
				ivjLMTitolo.setName("LMTitolo");
				ivjLMTitolo.setFont(new Font("dialog", Font.BOLD, 14));
				ivjLMTitolo.setAlignment(Label.CENTER);
				ivjLMTitolo.setText("Elenco dei versamenti richiesti");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLMTitolo;
	}

	private Label getLOk1() {
		if (ivjLOk1 == null) {
			try {
				ivjLOk1 = new java.awt.Label();
				ivjLOk1.setName("LOk1");
				ivjLOk1.setAlignment(Label.LEFT);
				ivjLOk1.setFont(new Font(
                    "dialog",
                    Font.PLAIN,
                    14));
				ivjLOk1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk1;
	}

	private Label getLOk11() {
		if (ivjLOk11 == null) {
			try {
				ivjLOk11 = new java.awt.Label();
				ivjLOk11.setName("LOk11");
				ivjLOk11.setAlignment(Label.LEFT);
				ivjLOk11.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLOk11.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk11;
	}

	private Label getLOk8() {
		if (ivjLOk8 == null) {
			try {
				ivjLOk8 = new java.awt.Label();
				ivjLOk8.setName("LOk8");
				ivjLOk8.setAlignment(Label.LEFT);
				ivjLOk8.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLOk8.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk8;
	}

	private Label getLOk9() {
		if (ivjLOk9 == null) {
			try {
				ivjLOk9 = new java.awt.Label();
				ivjLOk9.setName("LOk9");
				ivjLOk9.setAlignment(Label.LEFT);
				ivjLOk9.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjLOk9.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk9;
	}

	private String getNameFileGauge() {
		return nameFileGauge;
	}

	private String getNameFileIn() {
		return nameFileIn;
	}

	private String getNomeFileProposto() {
		return nomeFileProposto;
	}

	private String getNomeFileTitolo() {
		return nomeFileTitolo;
	}

	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				// The field must be assigned before getPanel1() is called below. The nested call
				// then returns this instance; if the assignment came later, the getter would
				// recurse until the stack overflows.
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(getPanel1FlowLayout());
				// FlowLayout ignores the name passed as the constraint; the component is placed by
				// insertion order.
				getPanel1().add(getLabel22(), getLabel22().getName());
				getPanel1().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	private Panel getPanel10() {
		if (ivjPanel10 == null) {
			try {
				ivjPanel10 = new java.awt.Panel();
				ivjPanel10.setName("Panel10");
				// No children are added here. With a CardLayout only one child is visible at a
				// time, and each child is registered under the name passed to add.
				ivjPanel10.setLayout(getPanel10CardLayout());
				getPanel10().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel10;
	}

	/**
	 * Returns a new layout on every call and caches nothing; it returns null if construction
	 * throws.
	 */
	private java.awt.CardLayout getPanel10CardLayout() {
		java.awt.CardLayout ivjPanel10CardLayout = null;
		try {
			ivjPanel10CardLayout = new java.awt.CardLayout();
			// CardLayout puts this 10-pixel gap at both the left and right edges of the visible
			// card.
			ivjPanel10CardLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel10CardLayout;
	}

	private Panel getPanel11() {
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new java.awt.Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(getPanel11FlowLayout());
				getPanel11().add(getLabel23(), getLabel23().getName());
				getPanel11().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel11;
	}

	private Panel getPanel111() {
		if (ivjPanel111 == null) {
			try {
				ivjPanel111 = new java.awt.Panel();
				ivjPanel111.setName("Panel111");
				ivjPanel111.setLayout(getPanel111FlowLayout());
				getPanel111().add(getLabel231(), getLabel231().getName());
				getPanel111().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel111;
	}

	/**
	 * Each call builds a fresh layout, so a layout object is never shared between panels.
	 */
	private java.awt.FlowLayout getPanel111FlowLayout() {
		java.awt.FlowLayout ivjPanel111FlowLayout = null;
		try {
			ivjPanel111FlowLayout = new java.awt.FlowLayout();
			ivjPanel111FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel111FlowLayout;
	}

	private java.awt.FlowLayout getPanel11FlowLayout() {
		java.awt.FlowLayout ivjPanel11FlowLayout = null;
		try {
			ivjPanel11FlowLayout = new java.awt.FlowLayout();
			ivjPanel11FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel11FlowLayout;
	}

	private Panel getPanel12() {
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(getPanel12GridLayout());
				ivjPanel12.setBackground(Color.lightGray);
				// In the 2x1 grid set above, children fill rows in the order added: the first is
				// on top, the second below.
				getPanel12().add(getPPin(), getPPin().getName());
				getPanel12().add(getPanel52(), getPanel52().getName());
				getPanel12().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel12;
	}

	private Panel getPanel121() {
		if (ivjPanel121 == null) {
			try {
				ivjPanel121 = new java.awt.Panel();
				ivjPanel121.setName("Panel121");
				ivjPanel121.setLayout(getPanel121GridLayout());
				ivjPanel121.setBackground(Color.lightGray);
				// Insertion order decides the row: getPanel53 is on top and getPanel41 is below.
				getPanel121().add(getPanel53(), getPanel53().getName());
				getPanel121().add(getPanel41(), getPanel41().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel121;
	}

	private java.awt.GridLayout getPanel121GridLayout() {
		java.awt.GridLayout ivjPanel121GridLayout = null;
		try {
			// The no-argument GridLayout has 1 row and 0 columns. setRows(2) turns it into 2 rows,
			// and the column count is derived from the child count: with 2 children, (2 + 2 - 1) /
			// 2 = 1 column.
			ivjPanel121GridLayout = new java.awt.GridLayout();
			ivjPanel121GridLayout.setRows(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel121GridLayout;
	}

	private Panel getPanel122() {
		if (ivjPanel122 == null) {
			try {
				ivjPanel122 = new java.awt.Panel();
				ivjPanel122.setName("Panel122");
				ivjPanel122.setLayout(getPanel122GridLayout());
				ivjPanel122.setBackground(Color.lightGray);
				// Four children for the 4x1 grid, stacked top to bottom in this order. A fifth
				// child would not add a row: columns become (5 + 4 - 1) / 4 = 2 and the layout
				// reflows.
				getPanel122().add(getPanel54(), getPanel54().getName());
				getPanel122().add(getPCF11(), getPCF11().getName());
				getPanel122().add(getPanel42(), getPanel42().getName());
				getPanel122().add(getPCF21(), getPCF21().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel122;
	}

	private java.awt.GridLayout getPanel122GridLayout() {
		java.awt.GridLayout ivjPanel122GridLayout = null;
		try {
			// Rows are fixed at 4, so the column count follows from the number of children, not
			// from the 1 given here.
			ivjPanel122GridLayout = new java.awt.GridLayout(4,1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel122GridLayout;
	}

	private java.awt.GridLayout getPanel12GridLayout() {
		java.awt.GridLayout ivjPanel12GridLayout = null;
		try {
			// Two rows for the two children added in getPanel12; one child per row at equal
			// height.
			ivjPanel12GridLayout = new java.awt.GridLayout(2,1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel12GridLayout;
	}

	private Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(getPanel13GridLayout());
				getPanel13().add(getLabel2(), getLabel2().getName());
				getPanel13().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}

	private java.awt.GridLayout getPanel13GridLayout() {
		java.awt.GridLayout ivjPanel13GridLayout = null;
		try {
			// A single cell, so the one label added in getPanel13 stretches to the panel's full
			// size.
			ivjPanel13GridLayout = new java.awt.GridLayout(1,1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel13GridLayout;
	}

	private Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(getPanel14FlowLayout());
				getPanel14().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}

	private java.awt.FlowLayout getPanel14FlowLayout() {
		java.awt.FlowLayout ivjPanel14FlowLayout = null;
		try {
			ivjPanel14FlowLayout = new java.awt.FlowLayout();
			// The 20-pixel gap is placed between components and at both ends of each row. The
			// default centre alignment is kept, unlike the left-aligned flows of Panel11 and
			// Panel111.
			ivjPanel14FlowLayout.setHgap(20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel14FlowLayout;
	}

	private Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				// With BorderLayout, the only child in "Center" takes all the space; nothing is
				// placed at the edges here.
				ivjPanel15.setLayout(new BorderLayout());
				getPanel15().add(getPanel51(), "Center");
				getPanel15().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}
}
