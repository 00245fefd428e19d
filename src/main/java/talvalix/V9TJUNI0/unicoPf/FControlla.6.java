package talvalix.V9TJUNI0.unicoPf;

import java.awt.event.WindowListener;

/**
 * AWT dialog built from lazily created panels; each getter builds its panel once, caches it in its
 * field, and returns that same instance on later calls.
 */
public class FControlla extends java.awt.Dialog implements java.awt.event.ActionListener,java.awt.event.ItemListener, WindowListener, Runnable {

	private java.awt.Panel ivjPanel12 = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.Panel ivjPanel3 = null;
	private java.awt.Panel ivjPanel4 = null;
	private java.awt.Panel ivjPanel41 = null;
	private java.awt.Panel ivjPanel411 = null;
	private java.awt.Panel ivjPanel5 = null;
	private java.awt.Panel ivjPanel51 = null;
	private java.awt.Panel ivjPanel6 = null;
	private java.awt.Panel ivjPanel7 = null;
	private java.awt.Panel ivjPanel13 = null;
	private java.awt.Panel ivjPanel14 = null;
	private java.awt.Panel ivjPanel15 = null;
	private java.awt.Panel ivjPanel121 = null;
	private java.awt.Panel ivjPanel16 = null;
	private java.awt.Panel ivjPanel17 = null;
	private java.awt.Panel ivjPanel18 = null;
	private java.awt.Panel ivjPanel19 = null;
	private java.awt.Panel ivjPanel21 = null;
	private java.awt.Panel ivjPanel42 = null;
	private java.awt.Panel ivjPanel20 = null;
	private java.awt.Panel ivjPanel22 = null;
	/**
	 * Lazy getter: the first call builds the panel and adds its children, and later calls return
	 * the cached field. Inside the block, getPanel12() already sees the non-null field, so it
	 * returns the panel under construction without recursing.
	 */
	private java.awt.Panel getPanel12() {
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(getPanel12GridLayout());
				ivjPanel12.setBackground(java.awt.Color.lightGray);
				// Children are added under their own component names, so the order of these calls
				// is the top-to-bottom order in the 3x1 grid.
				getPanel12().add(getLabel9(), getLabel9().getName());
				getPanel12().add(getLSeldoc(), getLSeldoc().getName());
				getPanel12().add(getLSeldoc1(), getLSeldoc1().getName());
				// The background is set both before and after adding children; the second call has
				// no effect but keeps the two steps in the same order as the sibling getters.
				ivjPanel12.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel12;
	}
	/**
	 * Same lazy pattern as getPanel12: three stacked rows, with getLabel6() last.
	 */
	private java.awt.Panel getPanel121() {
		if (ivjPanel121 == null) {
			try {
				ivjPanel121 = new java.awt.Panel();
				ivjPanel121.setName("Panel121");
				ivjPanel121.setLayout(getPanel121GridLayout());
				ivjPanel121.setBackground(java.awt.Color.lightGray);
				getPanel121().add(getLabel91(), getLabel91().getName());
				getPanel121().add(getLSeldoc2(), getLSeldoc2().getName());
				getPanel121().add(getLabel6(), getLabel6().getName());
				ivjPanel121.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel121;
	}
	/**
	 * Return the Panel121GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel121GridLayout() {
		java.awt.GridLayout ivjPanel121GridLayout = null;
		try {
			// Three rows and one column match the three components that getPanel121 adds. Adding
			// more would grow the column count, because GridLayout keeps the row count fixed when
			// rows is non-zero.
			ivjPanel121GridLayout = new java.awt.GridLayout(3, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel121GridLayout;
	}
	/**
	 * Return the Panel12GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel12GridLayout() {
		java.awt.GridLayout ivjPanel12GridLayout = null;
		try {
			ivjPanel12GridLayout = new java.awt.GridLayout(3, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel12GridLayout;
	}
	/**
	 * Card panel with no children added here. Under CardLayout only one card is visible at a time,
	 * so callers must add cards before anything shows.
	 */
	private java.awt.Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(getPanel13CardLayout());
				ivjPanel13.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}
	/**
	 * Return the Panel13CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel13CardLayout() {
		java.awt.CardLayout ivjPanel13CardLayout = null;
		try {
			ivjPanel13CardLayout = new java.awt.CardLayout();
			// A vertical gap of 10 pixels pads the top and bottom edges of the shown card.
			ivjPanel13CardLayout.setVgap(10);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel13CardLayout;
	}
	/**
	 * Empty card panel used as the West spacer of Panel15. It has no children, so its width comes
	 * only from the CardLayout gaps.
	 */
	private java.awt.Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(getPanel14CardLayout());
				ivjPanel14.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}
	/**
	 * Return the Panel14CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel14CardLayout() {
		java.awt.CardLayout ivjPanel14CardLayout = null;
		try {
			ivjPanel14CardLayout = new java.awt.CardLayout();
			// A horizontal gap of 20 gives the empty card panel a preferred width of 2*20 = 40
			// pixels plus insets, which pushes Panel51 right.
			ivjPanel14CardLayout.setHgap(20);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel14CardLayout;
	}
	/**
	 * BorderLayout with Panel51 filling Center and an empty spacer panel in West.
	 */
	private java.awt.Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(new java.awt.BorderLayout());
				getPanel15().add(getPanel51(), "Center");
				getPanel15().add(getPanel14(), "West");
				ivjPanel15.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}
	/**
	 * Four components go into a 5x1 grid, so one row is left empty at the bottom. This keeps each
	 * button row at one fifth of the height.
	 */
	private java.awt.Panel getPanel16() {
		if (ivjPanel16 == null) {
			try {
				ivjPanel16 = new java.awt.Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(getPanel16GridLayout());
				getPanel16().add(getLabel1(), getLabel1().getName());
				getPanel16().add(getBAggiungi(), getBAggiungi().getName());
				getPanel16().add(getLabel4(), getLabel4().getName());
				getPanel16().add(getBLista(), getBLista().getName());
				ivjPanel16.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel16;
	}
	/**
	 * Return the Panel16GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel16GridLayout() {
		java.awt.GridLayout ivjPanel16GridLayout = null;
		try {
			// Five rows for the four children added by getPanel16. Changing the count changes
			// every row height.
			ivjPanel16GridLayout = new java.awt.GridLayout(5, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel16GridLayout;
	}
	/**
	 * Panel16 sits between two empty card panels that act as side margins: about 60 pixels on the
	 * right from Panel18 and about 80 pixels on the left from Panel19.
	 */
	private java.awt.Panel getPanel17() {
		if (ivjPanel17 == null) {
			try {
				ivjPanel17 = new java.awt.Panel();
				ivjPanel17.setName("Panel17");
				ivjPanel17.setLayout(getPanel17BorderLayout());
				getPanel17().add(getPanel16(), "Center");
				getPanel17().add(getPanel18(), "East");
				getPanel17().add(getPanel19(), "West");
				ivjPanel17.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel17;
	}
	private java.awt.BorderLayout getPanel17BorderLayout() {
		java.awt.BorderLayout ivjPanel17BorderLayout = null;
		try {
			ivjPanel17BorderLayout = new java.awt.BorderLayout();
			// A horizontal gap of 0 is the BorderLayout default, so the regions sit flush against
			// each other.
			ivjPanel17BorderLayout.setHgap(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel17BorderLayout;
	}
	private java.awt.Panel getPanel18() {
		if (ivjPanel18 == null) {
			try {
				ivjPanel18 = new java.awt.Panel();
				ivjPanel18.setName("Panel18");
				ivjPanel18.setLayout(getPanel18CardLayout());
				ivjPanel18.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel18;
	}
	/**
	 * Return the Panel18CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel18CardLayout() {
		java.awt.CardLayout ivjPanel18CardLayout = null;
		try {
			ivjPanel18CardLayout = new java.awt.CardLayout();
			// A gap of 30 on each side gives a preferred width of about 60 pixels for this empty
			// East spacer.
			ivjPanel18CardLayout.setHgap(30);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel18CardLayout;
	}
	private java.awt.Panel getPanel19() {
		if (ivjPanel19 == null) {
			try {
				ivjPanel19 = new java.awt.Panel();
				ivjPanel19.setName("Panel19");
				ivjPanel19.setLayout(getPanel19CardLayout());
				ivjPanel19.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel19;
	}
	/**
	 * Return the Panel19CardLayout property value.
	 * @return java.awt.CardLayout
	 */
	private java.awt.CardLayout getPanel19CardLayout() {
		java.awt.CardLayout ivjPanel19CardLayout = null;
		try {
			ivjPanel19CardLayout = new java.awt.CardLayout();
			// A gap of 40 on each side gives a preferred width of about 80 pixels for this empty
			// West spacer.
			ivjPanel19CardLayout.setHgap(40);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel19CardLayout;
	}
	/**
	 * Button bar aligned to the right. Components are added left to right, so the help button
	 * comes first and the two buttons come last.
	 */
	private java.awt.Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(getPanel2FlowLayout());
				ivjPanel2.setBackground(java.awt.Color.lightGray);
				getPanel2().add(getBHelp(), getBHelp().getName());
				getPanel2().add(getLabel121(), getLabel121().getName());
				getPanel2().add(getButton1(), getButton1().getName());
				getPanel2().add(getButton2(), getButton2().getName());
				ivjPanel2.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}
	/**
	 * Layout of this panel: the grid Panel22 goes North, Panel42 fills Center, and
	 * getLTotFornitura() goes South.
	 */
	private java.awt.Panel getPanel20() {
		if (ivjPanel20 == null) {
			try {
				ivjPanel20 = new java.awt.Panel();
				ivjPanel20.setName("Panel20");
				ivjPanel20.setLayout(new java.awt.BorderLayout());
				getPanel20().add(getPanel42(), "Center");
				getPanel20().add(getLTotFornitura(), "South");
				getPanel20().add(getPanel22(), "North");
				ivjPanel20.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel20;
	}
	/**
	 * Right-aligned button bar with the same shape as Panel2, using the multi OK and cancel
	 * buttons.
	 */
	private java.awt.Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new java.awt.Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(getPanel21FlowLayout());
				ivjPanel21.setBackground(java.awt.Color.lightGray);
				getPanel21().add(getBHelp2(), getBHelp2().getName());
				getPanel21().add(getLabel1213(), getLabel1213().getName());
				getPanel21().add(getBOKMulti(), getBOKMulti().getName());
				getPanel21().add(getBAnnullaMulti(), getBAnnullaMulti().getName());
				ivjPanel21.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}
	/**
	 * Return the Panel21FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel21FlowLayout() {
		java.awt.FlowLayout ivjPanel21FlowLayout = null;
		try {
			ivjPanel21FlowLayout = new java.awt.FlowLayout();
			// The constant 2 equals FlowLayout.RIGHT, so components pack against the right edge.
			ivjPanel21FlowLayout.setAlignment(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel21FlowLayout;
	}
	/**
	 * The grid has two columns and a row count of 1 from the no-arg constructor. With rows
	 * non-zero, columns are derived from the number of children, so the two labels sit side by
	 * side.
	 */
	private java.awt.Panel getPanel22() {
		if (ivjPanel22 == null) {
			try {
				ivjPanel22 = new java.awt.Panel();
				ivjPanel22.setName("Panel22");
				ivjPanel22.setLayout(getPanel22GridLayout());
				getPanel22().add(getLabel7(), getLabel7().getName());
				getPanel22().add(getLElaborazione(), getLElaborazione().getName());
				ivjPanel22.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel22;
	}
	private java.awt.GridLayout getPanel22GridLayout() {
		java.awt.GridLayout ivjPanel22GridLayout = null;
		try {
			ivjPanel22GridLayout = new java.awt.GridLayout();
			// setColumns(2) takes effect only if rows were 0. With the default 1 row, the column
			// count is computed as ceil(children/1).
			ivjPanel22GridLayout.setColumns(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel22GridLayout;
	}
	/**
	 * Return the Panel2FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel2FlowLayout() {
		java.awt.FlowLayout ivjPanel2FlowLayout = null;
		try {
			ivjPanel2FlowLayout = new java.awt.FlowLayout();
			// Alignment 2 is FlowLayout.RIGHT.
			ivjPanel2FlowLayout.setAlignment(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel2FlowLayout;
	}
	/**
	 * Right-aligned button bar: help button, label, OK, cancel.
	 */
	private java.awt.Panel getPanel3() {
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new java.awt.Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(getPanel3FlowLayout());
				ivjPanel3.setBackground(java.awt.Color.lightGray);
				getPanel3().add(getBHelp1(), getBHelp1().getName());
				getPanel3().add(getLabel1211(), getLabel1211().getName());
				getPanel3().add(getBOk(), getBOk().getName());
				getPanel3().add(getBAnnulla(), getBAnnulla().getName());
				ivjPanel3.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}
	/**
	 * Return the Panel3FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel3FlowLayout() {
		java.awt.FlowLayout ivjPanel3FlowLayout = null;
		try {
			ivjPanel3FlowLayout = new java.awt.FlowLayout();
			ivjPanel3FlowLayout.setAlignment(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel3FlowLayout;
	}
	/**
	 * Two checkboxes stacked in a grid with rows set to 2.
	 */
	private java.awt.Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new java.awt.Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(getPanel4GridLayout());
				ivjPanel4.setBackground(java.awt.Color.lightGray);
				getPanel4().add(getCheckbox11(), getCheckbox11().getName());
				getPanel4().add(getCheckbox1(), getCheckbox1().getName());
				ivjPanel4.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}
	/**
	 * Right-aligned button bar with the same layout as Panel3.
	 */
	private java.awt.Panel getPanel41() {
		if (ivjPanel41 == null) {
			try {
				ivjPanel41 = new java.awt.Panel();
				ivjPanel41.setName("Panel41");
				ivjPanel41.setLayout(getPanel41FlowLayout());
				ivjPanel41.setBackground(java.awt.Color.lightGray);
				getPanel41().add(getBHelp11(), getBHelp11().getName());
				getPanel41().add(getLabel1212(), getLabel1212().getName());
				getPanel41().add(getBChiudi1(), getBChiudi1().getName());
				getPanel41().add(getButton11(), getButton11().getName());
				ivjPanel41.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel41;
	}
	/**
	 * Right-aligned button bar with the same layout as Panel41.
	 */
	private java.awt.Panel getPanel411() {
		if (ivjPanel411 == null) {
			try {
				ivjPanel411 = new java.awt.Panel();
				ivjPanel411.setName("Panel411");
				ivjPanel411.setLayout(getPanel411FlowLayout());
				ivjPanel411.setBackground(java.awt.Color.lightGray);
				getPanel411().add(getBHelp111(), getBHelp111().getName());
				getPanel411().add(getLabel12121(), getLabel12121().getName());
				getPanel411().add(getBChiudi11(), getBChiudi11().getName());
				getPanel411().add(getButton111(), getButton111().getName());
				ivjPanel411.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel411;
	}
	/**
	 * Return the Panel411FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel411FlowLayout() {
		java.awt.FlowLayout ivjPanel411FlowLayout = null;
		try {
			ivjPanel411FlowLayout = new java.awt.FlowLayout();
			ivjPanel411FlowLayout.setAlignment(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel411FlowLayout;
	}
	/**
	 * Return the Panel41FlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getPanel41FlowLayout() {
		java.awt.FlowLayout ivjPanel41FlowLayout = null;
		try {
			ivjPanel41FlowLayout = new java.awt.FlowLayout();
			ivjPanel41FlowLayout.setAlignment(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel41FlowLayout;
	}
	/**
	 * Splits the area into two equal halves: getFileList() on the left and the Panel17 button
	 * column on the right.
	 */
	private java.awt.Panel getPanel42() {
		if (ivjPanel42 == null) {
			try {
				ivjPanel42 = new java.awt.Panel();
				ivjPanel42.setName("Panel42");
				ivjPanel42.setLayout(getPanel42GridLayout());
				ivjPanel42.setBackground(java.awt.Color.lightGray);
				getPanel42().add(getFileList(), getFileList().getName());
				getPanel42().add(getPanel17(), getPanel17().getName());
				ivjPanel42.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel42;
	}
	/**
	 * Return the Panel42GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel42GridLayout() {
		java.awt.GridLayout ivjPanel42GridLayout = null;
		try {
			ivjPanel42GridLayout = new java.awt.GridLayout(1, 2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel42GridLayout;
	}
	/**
	 * Return the Panel4GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel4GridLayout() {
		java.awt.GridLayout ivjPanel4GridLayout = null;
		try {
			ivjPanel4GridLayout = new java.awt.GridLayout();
			// Setting rows to 2 overrides the no-arg default of 1. The two checkboxes then stack
			// in one column, because columns are computed as ceil(2/2) = 1.
			ivjPanel4GridLayout.setRows(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel4GridLayout;
	}
	/**
	 * Seven labels in a 7x1 grid, one per row. If a label is added or removed, the row count must
	 * be adjusted to match.
	 */
	private java.awt.Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new java.awt.Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(getPanel5GridLayout());
				ivjPanel5.setBackground(java.awt.Color.lightGray);
				getPanel5().add(getLTesto11(), getLTesto11().getName());
				getPanel5().add(getLabel5(), getLabel5().getName());
				getPanel5().add(getLabel51(), getLabel51().getName());
				getPanel5().add(getLabel52(), getLabel52().getName());
				getPanel5().add(getLTesto21(), getLTesto21().getName());
				getPanel5().add(getLTesto31(), getLTesto31().getName());
				getPanel5().add(getLTesto32(), getLTesto32().getName());
				ivjPanel5.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel5;
	}
	/**
	 * Seven labels in a 7x1 grid whose row order follows the add calls, not the numbers in the
	 * getter names. For example, getLOk111 comes fourth.
	 */
	private java.awt.Panel getPanel51() {
		if (ivjPanel51 == null) {
			try {
				ivjPanel51 = new java.awt.Panel();
				ivjPanel51.setName("Panel51");
				ivjPanel51.setLayout(getPanel51GridLayout());
				ivjPanel51.setBackground(java.awt.Color.lightGray);
				getPanel51().add(getLOk1(), getLOk1().getName());
				getPanel51().add(getLOk8(), getLOk8().getName());
				getPanel51().add(getLOk9(), getLOk9().getName());
				getPanel51().add(getLOk111(), getLOk111().getName());
				getPanel51().add(getLOk10(), getLOk10().getName());
				getPanel51().add(getLOk11(), getLOk11().getName());
				getPanel51().add(getLOk12(), getLOk12().getName());
				ivjPanel51.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel51;
	}
	/**
	 * Return the Panel51GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel51GridLayout() {
		java.awt.GridLayout ivjPanel51GridLayout = null;
		try {
			ivjPanel51GridLayout = new java.awt.GridLayout(7, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel51GridLayout;
	}
	/**
	 * Return the Panel5GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel5GridLayout() {
		java.awt.GridLayout ivjPanel5GridLayout = null;
		try {
			ivjPanel5GridLayout = new java.awt.GridLayout(7, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel5GridLayout;
	}
	/**
	 * Five labels stacked in a 5x1 grid, in the order they are added.
	 */
	private java.awt.Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new java.awt.Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(getPanel6GridLayout());
				ivjPanel6.setBackground(java.awt.Color.lightGray);
				getPanel6().add(getLabel3123(), getLabel3123().getName());
				getPanel6().add(getLabel31221(), getLabel31221().getName());
				getPanel6().add(getLabel312(), getLabel312().getName());
				getPanel6().add(getLabel313(), getLabel313().getName());
				getPanel6().add(getLabel3122(), getLabel3122().getName());
				ivjPanel6.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel6;
	}
	/**
	 * Return the Panel6GridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getPanel6GridLayout() {
		java.awt.GridLayout ivjPanel6GridLayout = null;
		try {
			ivjPanel6GridLayout = new java.awt.GridLayout(5, 1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel6GridLayout;
	}
	/**
	 * BorderLayout with Panel8 in North and Panel11 filling Center.
	 */
	private java.awt.Panel getPanel7() {
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new java.awt.Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(new java.awt.BorderLayout());
				getPanel7().add(getPanel8(), "North");
				getPanel7().add(getPanel11(), "Center");
				ivjPanel7.setBackground(java.awt.Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7;
	}
}
