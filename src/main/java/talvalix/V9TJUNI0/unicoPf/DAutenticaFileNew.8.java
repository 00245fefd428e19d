package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	private Panel ivjPanel2 = null;
	private Panel ivjPanel411 = null;
	private Panel ivjPanel51 = null;
	private Panel ivjPanel16 = null;
	private Panel ivjPanel18 = null;
	private Panel ivjPanel52 = null;
	private Panel ivjPanel21 = null;
	private Panel ivjPanel22 = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel41 = null;
	private Panel ivjPanel53 = null;
	private Panel ivjPanel6 = null;
	private Panel ivjPanel211 = null;
	private Panel ivjPanel23 = null;
	private Panel ivjPanel42 = null;
	private Panel ivjPanel54 = null;
	private Panel ivjPanel4 = null;
	private Panel ivjPanel5 = null;
	private Panel ivjPanel17 = null;
	private Panel ivjPanel7 = null;
	private Panel ivjPanel19 = null;
	private Panel ivjPanel20 = null;
	private Panel ivjPanel24 = null;
	private Panel ivjPanel25 = null;
	private Panel ivjPanel26 = null;
	private Panel ivjPanel27 = null;
	private Panel ivjPanel28 = null;
	private Panel ivjPanel29 = null;

	/**
	 * Return the Panel16 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel16() {
		if (ivjPanel16 == null) {
			try {
				// The field is assigned before any child is added because the lines below call
				// getPanel16() again. If the assignment moved after them, each nested call would
				// see null and recurse without end. The same holds for every panel getter here.
				ivjPanel16 = new Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(getPanel16GridLayout());
				// GridLayout ignores the name passed as the constraint. Only the order of the add
				// calls decides which row each component takes.
				getPanel16().add(getLCF1122(), getLCF1122().getName());
				getPanel16().add(getLCF3(), getLCF3().getName());
				getPanel16().add(getLCF3a(), getLCF3a().getName());
				getPanel16().add(getLCF1121(), getLCF1121().getName());
				getPanel16().add(getLCF11212(), getLCF11212().getName());
				// Children with no background of their own take the parent's lightGray. Setting it
				// before or after the add calls gives the same result.
				getPanel16().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				// If anything after line 52 fails, the partly built panel stays cached. Later
				// calls return it as it is and never retry construction.
				handleException(ivjExc);
			}
		}
		return ivjPanel16;
	}

	/**
	 * Return the Panel16GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel16GridLayout() {
		GridLayout ivjPanel16GridLayout = null;
		// Five rows of one column. The five components added in getPanel16 fill them top to
		// bottom, in add order.
		try {
			/* Create part */
			ivjPanel16GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This is null if construction failed, and setLayout(null) then gives the panel absolute
		// positioning. This applies to every layout getter in this class. Layout getters build a
		// new instance on each call and cache nothing.
		return ivjPanel16GridLayout;
	}

	/**
	 * Return the Panel17 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel17() {
		if (ivjPanel17 == null) {
			try {
				ivjPanel17 = new Panel();
				ivjPanel17.setName("Panel17");
				ivjPanel17.setLayout(getPanel17FlowLayout());
				getPanel17().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel17;
	}

	/**
	 * Return the Panel17FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel17FlowLayout() {
		FlowLayout ivjPanel17FlowLayout = null;
		try {
			/* Create part */
			ivjPanel17FlowLayout = new FlowLayout();
			// An empty FlowLayout still reports a preferred size of twice its gaps: 2 × 20 = 40
			// pixels wide and 2 × 5 = 10 high. Panel17 is therefore a fixed margin on the West
			// side of Panel7.
			ivjPanel17FlowLayout.setHgap(20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel17FlowLayout;
	}

	/**
	 * Return the Panel18 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel18() {
		if (ivjPanel18 == null) {
			try {
				ivjPanel18 = new Panel();
				ivjPanel18.setName("Panel18");
				// Style 0 is Font.PLAIN. Choice1 takes this 14-point font only if it has no font
				// set on itself.
				ivjPanel18.setFont(new Font("dialog", 0, 14));
				ivjPanel18.setLayout(getPanel18FlowLayout());
				ivjPanel18.add(getChoice1());
				getPanel18().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel18;
	}

	/**
	 * Return the Panel18FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel18FlowLayout() {
		FlowLayout ivjPanel18FlowLayout = null;
		try {
			/* Create part */
			ivjPanel18FlowLayout = new FlowLayout();
			// Zero gaps remove the 5-pixel border FlowLayout adds by default, so the Choice sits
			// flush in its grid cell of Panel52.
			ivjPanel18FlowLayout.setVgap(0);
			ivjPanel18FlowLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel18FlowLayout;
	}

	/**
	 * Return the Panel19 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel19() {
		if (ivjPanel19 == null) {
			try {
				ivjPanel19 = new Panel();
				ivjPanel19.setName("Panel19");
				ivjPanel19.setLayout(new BorderLayout());
				// BorderLayout string constraints are case-sensitive and must be exactly "Center",
				// "North", "South", "East" or "West". Any other string makes add throw
				// IllegalArgumentException, which lands in the catch below.
				getPanel19().add(getTextArea3(), "Center");
				getPanel19().add(getPanel20(), "West");
				getPanel19().add(getPanel24(), "East");
				getPanel19().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel19;
	}

	/**
	 * Return the Panel1FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel1FlowLayout() {
		FlowLayout ivjPanel1FlowLayout = null;
		try {
			/* Create part */
			ivjPanel1FlowLayout = new FlowLayout();
			ivjPanel1FlowLayout.setAlignment(FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel1FlowLayout;
	}

	/**
	 * Return the Panel2 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(getPanel2FlowLayout());
				ivjPanel2.setBackground(Color.lightGray);
				getPanel2().add(getBHelp(), getBHelp().getName());
				getPanel2().add(getLabel121(), getLabel121().getName());
				getPanel2().add(getButton1(), getButton1().getName());
				getPanel2().add(getButton2(), getButton2().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}

	/**
	 * Return the Panel20 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel20() {
		if (ivjPanel20 == null) {
			try {
				ivjPanel20 = new Panel();
				ivjPanel20.setName("Panel20");
				ivjPanel20.setLayout(getPanel20FlowLayout());
				getPanel20().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel20;
	}

	/**
	 * Return the Panel20FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel20FlowLayout() {
		FlowLayout ivjPanel20FlowLayout = null;
		try {
			/* Create part */
			ivjPanel20FlowLayout = new FlowLayout();
			// 2 × 25 = 50 pixels of preferred width with no components. This gives Panel20 a
			// margin at the West of Panel19.
			ivjPanel20FlowLayout.setHgap(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel20FlowLayout;
	}

	/**
	 * Return the Panel21 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(getPanel21FlowLayout());
				ivjPanel21.setBackground(Color.lightGray);
				getPanel21().add(getBHelp1(), getBHelp1().getName());
				getPanel21().add(getLabel1211(), getLabel1211().getName());
				getPanel21().add(getButton11(), getButton11().getName());
				getPanel21().add(getButton21(), getButton21().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}

	/**
	 * Return the Panel211 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel211() {
		if (ivjPanel211 == null) {
			try {
				ivjPanel211 = new Panel();
				ivjPanel211.setName("Panel211");
				ivjPanel211.setLayout(getPanel211FlowLayout());
				ivjPanel211.setBackground(Color.lightGray);
				getPanel211().add(getBHelp11(), getBHelp11().getName());
				getPanel211().add(getLabel12111(), getLabel12111().getName());
				getPanel211().add(getButton1121(), getButton1121().getName());
				getPanel211().add(getButton112(), getButton112().getName());
				getPanel211().add(getButton211(), getButton211().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel211;
	}

	/**
	 * Return the Panel211FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel211FlowLayout() {
		FlowLayout ivjPanel211FlowLayout = null;
		try {
			/* Create part */
			ivjPanel211FlowLayout = new FlowLayout();
			ivjPanel211FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel211FlowLayout;
	}

	/**
	 * Return the Panel21FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel21FlowLayout() {
		FlowLayout ivjPanel21FlowLayout = null;
		try {
			/* Create part */
			ivjPanel21FlowLayout = new FlowLayout();
			ivjPanel21FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel21FlowLayout;
	}

	/**
	 * Return the Panel22 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel22() {
		if (ivjPanel22 == null) {
			try {
				ivjPanel22 = new Panel();
				ivjPanel22.setName("Panel22");
				ivjPanel22.setLayout(getPanel22FlowLayout());
				ivjPanel22.setBackground(Color.lightGray);
				getPanel22().add(getBHelp2(), getBHelp2().getName());
				getPanel22().add(getLabel1212(), getLabel1212().getName());
				getPanel22().add(getButton12(), getButton12().getName());
				getPanel22().add(getButton22(), getButton22().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel22;
	}

	/**
	 * Return the Panel22FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel22FlowLayout() {
		FlowLayout ivjPanel22FlowLayout = null;
		try {
			/* Create part */
			ivjPanel22FlowLayout = new FlowLayout();
			ivjPanel22FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel22FlowLayout;
	}

	/**
	 * Return the Panel23 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel23() {
		if (ivjPanel23 == null) {
			try {
				ivjPanel23 = new Panel();
				ivjPanel23.setName("Panel23");
				ivjPanel23.setLayout(getPanel23FlowLayout());
				ivjPanel23.setBackground(Color.lightGray);
				getPanel23().add(getBHelp3(), getBHelp3().getName());
				getPanel23().add(getLabel1213(), getLabel1213().getName());
				getPanel23().add(getButton13(), getButton13().getName());
				getPanel23().add(getButton23(), getButton23().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel23;
	}

	/**
	 * Return the Panel23FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel23FlowLayout() {
		FlowLayout ivjPanel23FlowLayout = null;
		try {
			/* Create part */
			ivjPanel23FlowLayout = new FlowLayout();
			ivjPanel23FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel23FlowLayout;
	}

	/**
	 * Return the Panel24 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel24() {
		if (ivjPanel24 == null) {
			try {
				ivjPanel24 = new Panel();
				ivjPanel24.setName("Panel24");
				ivjPanel24.setLayout(getPanel24FlowLayout());
				getPanel24().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel24;
	}

	/**
	 * Return the Panel24FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel24FlowLayout() {
		FlowLayout ivjPanel24FlowLayout = null;
		try {
			/* Create part */
			ivjPanel24FlowLayout = new FlowLayout();
			// Matches Panel20: 2 × 25 = 50 pixels wide, used as the East margin of Panel19.
			ivjPanel24FlowLayout.setHgap(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel24FlowLayout;
	}

	/**
	 * Return the Panel25 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel25() {
		if (ivjPanel25 == null) {
			try {
				ivjPanel25 = new Panel();
				ivjPanel25.setName("Panel25");
				ivjPanel25.setLayout(getPanel25GridLayout());
				getPanel25().add(getPanel28(), getPanel28().getName());
				getPanel25().add(getLM12(), getLM12().getName());
				getPanel25().add(getLM21(), getLM21().getName());
				getPanel25().add(getLMTitolo(), getLMTitolo().getName());
				getPanel25().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel25;
	}

	/**
	 * Return the Panel25GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel25GridLayout() {
		GridLayout ivjPanel25GridLayout = null;
		// Four rows of one column: the empty Panel28 first, then LM12, LM21 and LMTitolo in add
		// order.
		try {
			/* Create part */
			ivjPanel25GridLayout = new GridLayout(4, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel25GridLayout;
	}

	/**
	 * Return the Panel26 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel26() {
		if (ivjPanel26 == null) {
			try {
				ivjPanel26 = new Panel();
				ivjPanel26.setName("Panel26");
				ivjPanel26.setLayout(new BorderLayout());
				// AWT add removes a component from any container it already belongs to. Each
				// cached panel must therefore be placed in only one parent; Panel19 lives only
				// here.
				getPanel26().add(getPanel19(), "Center");
				getPanel26().add(getPanel29(), "South");
				getPanel26().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel26;
	}

	/**
	 * Return the Panel27 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel27() {
		if (ivjPanel27 == null) {
			try {
				ivjPanel27 = new Panel();
				ivjPanel27.setName("Panel27");
				ivjPanel27.setLayout(getPanel27GridLayout());
				getPanel27().add(getLM71(), getLM71().getName());
				getPanel27().add(getLM81(), getLM81().getName());
				getPanel27().add(getLM91(), getLM91().getName());
				getPanel27().add(getLM101(), getLM101().getName());
				getPanel27().add(getLM121(), getLM121().getName());
				getPanel27().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel27;
	}

	/**
	 * Return the Panel27GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel27GridLayout() {
		GridLayout ivjPanel27GridLayout = null;
		// Five rows, one for each LM label, top to bottom in add order.
		try {
			/* Create part */
			ivjPanel27GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel27GridLayout;
	}

	/**
	 * Return the Panel28 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel28() {
		if (ivjPanel28 == null) {
			try {
				ivjPanel28 = new Panel();
				ivjPanel28.setName("Panel28");
				// There is no layout manager and no children, so this panel stays empty. It
				// occupies the top row of Panel25's four equal rows.
				ivjPanel28.setLayout(null);
				getPanel28().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel28;
	}

	/**
	 * Return the Panel29 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel29() {
		if (ivjPanel29 == null) {
			try {
				ivjPanel29 = new Panel();
				ivjPanel29.setName("Panel29");
				ivjPanel29.setLayout(getPanel29GridLayout());
				getPanel29().add(getLM61(), getLM61().getName());
				getPanel29().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel29;
	}

	/**
	 * Return the Panel29GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel29GridLayout() {
		GridLayout ivjPanel29GridLayout = null;
		try {
			/* Create part */
			ivjPanel29GridLayout = new GridLayout();
			// Rows stay at the default 1. GridLayout uses the column count only when rows is 0, so
			// LM61 fills the single cell either way.
			ivjPanel29GridLayout.setColumns(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel29GridLayout;
	}

	/**
	 * Return the Panel2FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel2FlowLayout() {
		FlowLayout ivjPanel2FlowLayout = null;
		try {
			/* Create part */
			ivjPanel2FlowLayout = new FlowLayout();
			// Right alignment packs the row against the right edge. The buttons keep their add
			// order from left to right, and extra width goes to the left of BHelp.
			ivjPanel2FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel2FlowLayout;
	}

	/**
	 * Return the Panel3 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel3() {
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(getPanel3GridLayout());
				getPanel3().add(getPanel72(), getPanel72().getName());
				getPanel3().add(getPanel71(), getPanel71().getName());
				getPanel3().add(getPanel731(), getPanel731().getName());
				getPanel3().add(getPanel7311(), getPanel7311().getName());
				getPanel3().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}

	/**
	 * Return the Panel3GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel3GridLayout() {
		GridLayout ivjPanel3GridLayout = null;
		// Five rows for four panels: columns = (4 + 5 − 1) / 5 = 1. The fifth row stays empty
		// below Panel7311.
		try {
			/* Create part */
			ivjPanel3GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel3GridLayout;
	}

	/**
	 * Return the Panel4 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(getPanel4GridLayout());
				getPanel4().add(getLabel4(), getLabel4().getName());
				getPanel4().add(getLabel3(), getLabel3().getName());
				getPanel4().add(getLabel52(), getLabel52().getName());
				getPanel4().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}

	/**
	 * Return the Panel41 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel41() {
		if (ivjPanel41 == null) {
			try {
				ivjPanel41 = new Panel();
				ivjPanel41.setName("Panel41");
				ivjPanel41.setLayout(getPanel41GridLayout());
				getPanel41().add(getPanel6(), getPanel6().getName());
				getPanel41().add(getPanel3(), getPanel3().getName());
				getPanel41().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel41;
	}

	/**
	 * Return the Panel411 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel411() {
		if (ivjPanel411 == null) {
			try {
				ivjPanel411 = new Panel();
				ivjPanel411.setName("Panel411");
				ivjPanel411.setLayout(getPanel411FlowLayout());
				ivjPanel411.setBackground(Color.lightGray);
				getPanel411().add(getBHelp111(), getBHelp111().getName());
				getPanel411().add(getLabel12121(), getLabel12121().getName());
				getPanel411().add(getBChiudi11(), getBChiudi11().getName());
				getPanel411().add(getBChiudi111(), getBChiudi111().getName());
				getPanel411().add(getButton111(), getButton111().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel411;
	}

	/**
	 * Return the Panel411FlowLayout property value.
	 *
	 * @return FlowLayout
	 */
	private FlowLayout getPanel411FlowLayout() {
		FlowLayout ivjPanel411FlowLayout = null;
		try {
			/* Create part */
			ivjPanel411FlowLayout = new FlowLayout();
			ivjPanel411FlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel411FlowLayout;
	}

	/**
	 * Return the Panel41GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel41GridLayout() {
		GridLayout ivjPanel41GridLayout = null;
		// One row of two equal columns: Panel6 on the left, Panel3 on the right, each half of
		// Panel41's width.
		try {
			/* Create part */
			ivjPanel41GridLayout = new GridLayout(1, 2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel41GridLayout;
	}

	/**
	 * Return the Panel42 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel42() {
		if (ivjPanel42 == null) {
			try {
				ivjPanel42 = new Panel();
				ivjPanel42.setName("Panel42");
				ivjPanel42.setLayout(getPanel42GridLayout());
				getPanel42().add(getLCF21(), getLCF21().getName());
				getPanel42().add(getLCF2a1(), getLCF2a1().getName());
				getPanel42().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel42;
	}

	/**
	 * Return the Panel42GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel42GridLayout() {
		GridLayout ivjPanel42GridLayout = null;
		try {
			/* Create part */
			ivjPanel42GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel42GridLayout;
	}

	/**
	 * Return the Panel4GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel4GridLayout() {
		GridLayout ivjPanel4GridLayout = null;
		try {
			/* Create part */
			ivjPanel4GridLayout = new GridLayout();
			// Columns stay 0, so columns = (3 + 3 − 1) / 3 = 1. Label4, Label3 and Label52 stack
			// in one column.
			ivjPanel4GridLayout.setRows(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel4GridLayout;
	}

	/**
	 * Return the Panel5 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(new BorderLayout());
				// Label1 keeps its preferred height at the top, and Panel7 takes the rest of
				// Panel5.
				getPanel5().add(getLabel1(), "North");
				getPanel5().add(getPanel7(), "Center");
				getPanel5().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel5;
	}

	/**
	 * Return the Panel51 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel51() {
		if (ivjPanel51 == null) {
			try {
				ivjPanel51 = new Panel();
				ivjPanel51.setName("Panel51");
				ivjPanel51.setLayout(getPanel51GridLayout());
				ivjPanel51.setBackground(Color.lightGray);
				getPanel51().add(getLOk1(), getLOk1().getName());
				getPanel51().add(getLOk8(), getLOk8().getName());
				getPanel51().add(getLOk9(), getLOk9().getName());
				getPanel51().add(getLOk11(), getLOk11().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel51;
	}

	/**
	 * Return the Panel51GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel51GridLayout() {
		GridLayout ivjPanel51GridLayout = null;
		// Four rows, one for each LOk label, in add order.
		try {
			/* Create part */
			ivjPanel51GridLayout = new GridLayout(4, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel51GridLayout;
	}

	/**
	 * Return the Panel52 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel52() {
		if (ivjPanel52 == null) {
			try {
				ivjPanel52 = new Panel();
				ivjPanel52.setName("Panel52");
				ivjPanel52.setLayout(getPanel52GridLayout());
				getPanel52().add(getLCF11(), getLCF11().getName());
				getPanel52().add(getPanel18(), getPanel18().getName());
				getPanel52().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel52;
	}

	/**
	 * Return the Panel52GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel52GridLayout() {
		GridLayout ivjPanel52GridLayout = null;
		// Two rows: LCF11 on top, the Choice panel below, each half the height.
		try {
			/* Create part */
			ivjPanel52GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel52GridLayout;
	}

	/**
	 * Return the Panel53 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel53() {
		if (ivjPanel53 == null) {
			try {
				ivjPanel53 = new Panel();
				ivjPanel53.setName("Panel53");
				ivjPanel53.setLayout(getPanel53GridLayout());
				getPanel53().add(getPanel5(), getPanel5().getName());
				getPanel53().add(getPanel4(), getPanel4().getName());
				getPanel53().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel53;
	}

	/**
	 * Return the Panel53GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel53GridLayout() {
		GridLayout ivjPanel53GridLayout = null;
		// Two rows of equal height: Panel5 above Panel4.
		try {
			/* Create part */
			ivjPanel53GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel53GridLayout;
	}

	/**
	 * Return the Panel54 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel54() {
		if (ivjPanel54 == null) {
			try {
				ivjPanel54 = new Panel();
				ivjPanel54.setName("Panel54");
				ivjPanel54.setLayout(getPanel54GridLayout());
				getPanel54().add(getLabel11(), getLabel11().getName());
				getPanel54().add(getLCF12(), getLCF12().getName());
				getPanel54().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel54;
	}

	/**
	 * Return the Panel54GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel54GridLayout() {
		GridLayout ivjPanel54GridLayout = null;
		// Two rows: Label11 above LCF12.
		try {
			/* Create part */
			ivjPanel54GridLayout = new GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel54GridLayout;
	}

	/**
	 * Return the Panel6 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(getPanel6GridLayout());
				getPanel6().add(getPanel1(), getPanel1().getName());
				getPanel6().add(getPanel11(), getPanel11().getName());
				getPanel6().add(getPanel8(), getPanel8().getName());
				getPanel6().add(getPanel111(), getPanel111().getName());
				getPanel6().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel6;
	}

	/**
	 * Return the Panel6GridLayout property value.
	 *
	 * @return GridLayout
	 */
	private GridLayout getPanel6GridLayout() {
		GridLayout ivjPanel6GridLayout = null;
		// Five rows for four panels, as in Panel3: one column, with the last row left blank under
		// Panel111.
		try {
			/* Create part */
			ivjPanel6GridLayout = new GridLayout(5, 1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel6GridLayout;
	}

	/**
	 * Return the Panel7 property value.
	 *
	 * @return Panel
	 */
	private Panel getPanel7() {
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(new BorderLayout());
				// TextArea2 takes all space left between Panel17 (40 pixels preferred) on the West
				// and Panel14 on the East.
				getPanel7().add(getTextArea2(), "Center");
				getPanel7().add(getPanel14(), "East");
				getPanel7().add(getPanel17(), "West");
				getPanel7().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7;
	}
}
