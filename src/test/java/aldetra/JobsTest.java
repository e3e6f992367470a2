/*
 * Drives the real interface through the Ui helper, so every action goes through the same events a
 * user would send. Each test picks a mode button and then clicks or drags at model coordinates.
 * Pressing P exports LaTeX, and the test checks that text with regular expressions; the fire test
 * also reads painted pixels. Each test starts from a fresh Ui field, and close disposes every
 * window afterwards, so window lookups never find a window left over from an earlier test.
 */
package aldetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import aldetra.components.Automaton;
import aldetra.edit.ColorChooser;
import aldetra.edit.DirectionChooser;
import aldetra.edit.Edit;
import aldetra.edit.FillColorChooser;
import aldetra.edit.LabelChooser;
import aldetra.edit.LatexDump;
import aldetra.edit.LineColorChooser;
import aldetra.edit.TransitionShapeChooser;
import aldetra.widgets.ColorSelector;
import aldetra.widgets.ColorSelector2;
import aldetra.widgets.Palette;
import aldetra.tools.Point;
import aldetra.widgets.WindRose;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of the program, through a MainPanel in a frame as Main builds it.
 */
class JobsTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own frame, MainPanel
	 * and Label window.
	 */
	private final Ui ui = new Ui();

	@AfterEach
	void close() {
		// With null as the kept window, the main frame is disposed too.
		Ui.closeAll(null);
	}

	/**
	 * Reads the numbers as (x,y) pairs and switches mode only once. An odd count would fail on the
	 * last missing y.
	 */
	private void states(double... xy) {
		ui.mode("Add a state");
		for (int i = 0; i < xy.length; i += 2)
			ui.click(xy[i], xy[i + 1]);
	}

	/** Drags from (x0,y0) to (x1,y1) for each four numbers, in Transition mode. */
	private void transitions(double... xy) {
		// A group whose start equals its end, such as 0,0,0,0, is how the tests make a loop.
		ui.mode("Transition");
		for (int i = 0; i < xy.length; i += 4)
			ui.drag(xy[i], xy[i + 1], xy[i + 2], xy[i + 3]);
	}

	/** Label and coordinates of every exported state, in order, e.g. p(-5.0,0.0). */
	private static List<String> placed(String tex) {
		// Requires the S-number id after the coordinates; for example \State[p]{(-5.0,0.0)}{S1}
		// yields p(-5.0,0.0).
		Matcher m = Pattern.compile("\\\\State\\[(\\w+)\\]\\{(\\([^}]*\\))\\}\\{S\\d+\\}").matcher(tex);
		List<String> ret = new ArrayList<String>();
		while (m.find()) ret.add(m.group(1) + m.group(2));
		return ret;
	}

	private static int count(String tex, String s) {
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
		// "x\Final" splits into ["x",""], giving 1. Pattern.quote makes the backslash literal.
		return tex.split(Pattern.quote(s), -1).length - 1;
	}

	/** Clicks a handle in Edit mode and returns the Edit window it opens. */
	private Edit edit(double mx, double my) {
		ui.mode("Edit");
		ui.click(mx, my);
		// Returns null if the click opened no Edit window, because Ui.window finds none showing.
		return Ui.get(() -> Ui.window(Edit.class));
	}

	private static String text(Component c) {
		// Takes the first JLabel found depth first; for the colour choosers this is their "...
		// color : " label.
		return Ui.get(() -> Ui.all((Container) c, JLabel.class).get(0).getText());
	}

	@Test
	void addStatesOnTheHalfGrid() {
		// The expected places show snapping to the nearest half unit: 1.2 becomes 1.0, -0.8
		// becomes -1.0, -1.3 becomes -1.5 and 0.2 becomes 0.0. Default labels follow p, q, r.
		states(-5, 0, 1.2, -0.8, -1.3, 0.2);
		Ui.on(() -> ui.labelField().setText("long"));
		ui.click(3, 3);
		ui.click(4, 4);
		String tex = ui.latex();
		assertEquals(List.of("p(-5.0,0.0)", "q(1.0,-1.0)", "r(-1.5,0.0)", "long(3.0,3.0)", "long(4.0,4.0)"), placed(tex));
		// A label that was typed in stays in the field after use, and both new states take it.
		assertEquals("long", Ui.get(() -> ui.labelField().getText()));
	}

	@Test
	void initialAndFinalOnStatesOnly() {
		states(-5, 0, 0, 0);
		ui.mode("Set initial");
		// A click at (-4.6,0.3) is near enough to p at (-5,0) to hit it. Clicks at (5,5) hit no
		// state, which is why each marker is counted exactly once.
		ui.click(-4.6, 0.3);
		ui.click(5, 5);
		ui.mode("Set final");
		ui.click(0, 0);
		ui.click(5, 5);
		String tex = ui.latex();
		assertTrue(tex.contains("\\Initial{" + Ui.id(tex, "p") + "}\n"), tex);
		assertTrue(tex.contains("\\Final{" + Ui.id(tex, "q") + "}\n"), tex);
		assertEquals(1, count(tex, "\\Initial"));
		assertEquals(1, count(tex, "\\Final"));
	}

	@Test
	void transitionsAndLoopsMergeTheirSymbols() {
		states(-5, 0, 0, 0);
		// Makes p to q, then the loop q to q, both with the default symbol a.
		transitions(-5, 0, 0, 0, 0, 0, 0, 0);
		Ui.on(() -> ui.alphabet().setSelectedItem("b"));
		// The repeated p to q merges into one arc labelled a,b. The drag ending at (5,5) ends on
		// no state and adds nothing, so one \ArcL remains.
		transitions(-5, 0, 0, 0, -5, 0, 5, 5);
		String tex = ui.latex();
		String p = Ui.id(tex, "p"), q = Ui.id(tex, "q");
		assertTrue(tex.contains("\\ArcL{" + p + "}{" + q + "}{a,b}\n"), tex);
		assertTrue(tex.contains("\\LoopN{" + q + "}{a}\n"), tex);
		assertEquals(1, count(tex, "\\ArcL"));
	}

	@Test
	void latexWindowHoldsTheWholePicture() {
		states(0, 0);
		ui.mode("Set initial");
		ui.click(0, 0);
		// The handle at (-2,0) belongs to the initial marker of the state at the origin, as the
		// recoloured \Initial line below shows.
		Edit e = edit(-2, 0);
		Ui.press(Ui.get(() -> Ui.all(e, LineColorChooser.class).get(0)), "Change");
		Ui.pick("Red");
		Ui.press(Ui.get(() -> Ui.all(e, DirectionChooser.class).get(0)), "Change");
		// The second rose button yields the n direction that the assertion expects.
		Ui.on(() -> Ui.all(Ui.window(WindRose.class), JButton.class).get(1).doClick(0));
		ui.key(KeyEvent.VK_P);
		LatexDump d = Ui.get(() -> Ui.window(LatexDump.class));
		String tex = Ui.get(() -> ((JTextArea) d.getContentPane()).getText());
		// The LaTeX window is sized to its preferred size.
		assertEquals(Ui.get(() -> d.getPreferredSize()), Ui.get(() -> d.getSize()));
		// These bounds match the default grid, whose corner (-10,-8) is also the frame's handle.
		assertTrue(tex.startsWith("\\begin{VCPicture}{(-10,-8)(10,8)}\n"), tex);
		assertTrue(tex.endsWith("\\end{VCPicture}\n"), tex);
		assertTrue(tex.contains("\\ChgEdgeLineColor{Red}\n\\Initial[n]{" + Ui.id(tex, "p") + "}\n\\RstEdgeLineColor\n"), tex);
	}

	@Test
	void fireMovesTokensAndEmptiesTheOthers() {
		ui.mode("Add a state");
		Ui.on(() -> ui.labelField().setText(""));
		states(-5, 0, 0, 0, 5, 0);
		transitions(-5, 0, 0, 0);
		Ui.on(() -> ui.alphabet().setSelectedItem("b"));
		transitions(0, 0, 5, 0);
		// A black centre pixel marks a state holding a token and a white one an empty state. The
		// empty label keeps text off that pixel.
		int black = 0, white = 0xffffff;
		assertEquals(List.of(black, black, black), List.of(ui.rgb(-5, 0), ui.rgb(0, 0), ui.rgb(5, 0)));
		ui.key(KeyEvent.VK_A);
		// Firing a moves the token from p to q only, because p to q is the sole a transition.
		assertEquals(List.of(white, black, white), List.of(ui.rgb(-5, 0), ui.rgb(0, 0), ui.rgb(5, 0)));
		ui.key(KeyEvent.VK_B);
		assertEquals(List.of(white, white, black), List.of(ui.rgb(-5, 0), ui.rgb(0, 0), ui.rgb(5, 0)));
		// A state built with no label still paints once its tokens are gone.
		Automaton a = new Automaton();
		// A lone state with a null label fires a with no transitions. The test passes as long as
		// draw throws nothing.
		a.addStateComponent(new Point(0, 0), null);
		a.fire('a');
		Projection p = new Projection();
		p.setCentre(new Point(20, -20));
		a.draw(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB).getGraphics(), p, false);
	}

	@Test
	void moveDragsAState() {
		states(-5, 0);
		ui.mode("Move");
		// A drag starting on empty ground moves nothing; the second drag carries p from (-5,0) to
		// (3,2).
		ui.drag(5, 5, 6, 6);
		ui.drag(-5, 0, 3, 2);
		assertTrue(ui.latex().contains("\\State[p]{(3.0,2.0)}"));
	}

	@Test
	void deleteStateTakesItsLinesAlong() {
		states(-5, 0, 0, 0, 0, -5);
		ui.mode("Set initial");
		ui.click(-5, 0);
		ui.mode("Set final");
		ui.click(-5, 0);
		// The drags make p to q, r to p, q to r and a loop on p. Deleting p must remove the
		// initial marker, the final marker, the loop and both arcs touching p.
		transitions(-5, 0, 0, 0, 0, -5, -5, 0, 0, 0, 0, -5, -5, 0, -5, 0);
		ui.mode("Delete");
		ui.click(-5, 0);
		String tex = ui.latex();
		String q = Ui.id(tex, "q"), r = Ui.id(tex, "r");
		assertFalse(tex.contains("[p]"), tex);
		assertEquals(List.of(0, 0, 0, 1), List.of(count(tex, "\\Initial"), count(tex, "\\Final"), count(tex, "\\Loop"), count(tex, "\\ArcL")));
		assertTrue(tex.contains("\\ArcL{" + q + "}{" + r + "}{a}"), tex);
		// This point is on the q to r arc's handle between (0,0) and (0,-5), so only the arc goes
		// and both states stay.
		ui.click(0.5, -2.5);
		tex = ui.latex();
		assertEquals(0, count(tex, "\\ArcL"));
		assertEquals(2, count(tex, "\\State"));
	}

	@Test
	void editWindowsChangeTheirComponent() {
		states(-5, 0, 0, 0);
		transitions(-5, 0, 0, 0, 0, 0, 0, 0);

		// fill colour of a state
		Edit e = edit(-5, 0);
		ColorChooser fill = Ui.get(() -> Ui.all(e, FillColorChooser.class).get(0));
		Ui.press(fill, "Change");
		Ui.pick("Red");
		assertEquals("Fill color : Red", text(fill));
		String tex = ui.latex();
		assertTrue(tex.contains("\\ChgStateFillColor{Red}\n\\State[p]"), tex);
		// Keeps only the main frame, dropping the Edit window and the palette.
		Ui.closeAll(ui.frame);

		// direction of a loop; the rose's centre changes nothing
		Edit loop = edit(0, 2.5);
		Ui.press(Ui.get(() -> Ui.all(loop, DirectionChooser.class).get(0)), "Change");
		List<JButton> rose = Ui.get(() -> Ui.all(Ui.window(WindRose.class), JButton.class));
		Ui.on(() -> rose.get(4).doClick(0));
		assertTrue(ui.latex().contains("\\LoopN{"));
		Ui.on(() -> rose.get(7).doClick(0));
		assertTrue(ui.latex().contains("\\LoopS{"));

		// shape and label of an edge
		Edit edge = edit(-2.5, 0.5);
		TransitionShapeChooser shape = Ui.get(() -> Ui.all(edge, TransitionShapeChooser.class).get(0));
		// Chooses the item whose text is EdgeL; the choice takes effect only when Set is pressed.
		Ui.on(() -> {
			JComboBox<?> box = Ui.all(shape, JComboBox.class).get(0);
			for (int i = 0; i < box.getItemCount(); i++)
				if (box.getItemAt(i).toString().equals("EdgeL")) box.setSelectedIndex(i);
		});
		Ui.press(shape, "Set");
		LabelChooser label = Ui.get(() -> Ui.all(edge, LabelChooser.class).get(0));
		Ui.on(() -> Ui.all(label, JTextField.class).get(0).setText("c"));
		Ui.press(label, "Set");
		tex = ui.latex();
		assertTrue(tex.contains("\\EdgeL{" + Ui.id(tex, "p") + "}{" + Ui.id(tex, "q") + "}{c}\n"), tex);

		// default colours of the frame, through its handle at the grid's corner
		Edit frame = edit(-10, -8);
		Ui.press(Ui.get(() -> Ui.all(frame, LineColorChooser.class).get(0)), "Change");
		Ui.pick("Red");
		assertTrue(ui.latex().contains("\\SetEdgeLineColor{Red}"));
	}

	@Test
	void userColourJoinsThePalette() {
		states(0, 0);
		Edit e = edit(0, 0);
		ColorChooser line = Ui.get(() -> Ui.all(e, LineColorChooser.class).get(0));
		Ui.press(line, "Change");
		Palette palette = Ui.get(() -> Ui.window(Palette.class));
		// The u button opens ColorSelector2, where the user names a new colour.
		Ui.press(palette, "u");
		ColorSelector2 selector = Ui.get(() -> Ui.window(ColorSelector2.class));
		Ui.on(() -> Ui.all(selector, JTextField.class).get(0).setText("Mine"));
		Ui.press(selector, "OK");
		// Running an empty task lets the events queued by OK finish before the new button is
		// examined.
		Ui.on(() -> {});
		JButton added = Ui.get(() -> Ui.lastButton(palette));
		assertTrue(Ui.get(() -> added.isShowing() && added.getWidth() > 0 && added.getHeight() > 0));
		JButton u = Ui.get(() -> Ui.all(palette, JButton.class).stream().filter(b -> "u".equals(b.getText())).findFirst().get());
		assertTrue(Ui.get(() -> u.getWidth() >= u.getPreferredSize().width), "the u button keeps its width");
		Ui.on(() -> added.doClick(0));
		assertEquals("Line color : Mine", text(line));
		assertTrue(ui.latex().contains("\\ChgStateLineColor{Mine}\n"));
	}

	@Test
	void viewKeysMoveWhereAClickLands() {
		ui.mode("Add a state");
		Ui.on(() -> ui.labelField().setText("view"));
		// This pixel is fixed from the first view. Each group of keys moves the view cumulatively,
		// so the same pixel lands on a different model point; later groups bring it back to (5,0).
		int x = ui.x(5), y = ui.y(0);
		int[][] keys = { {}, { KeyEvent.VK_Z }, { KeyEvent.VK_Y }, { KeyEvent.VK_LEFT, KeyEvent.VK_LEFT },
				{ KeyEvent.VK_UP, KeyEvent.VK_UP }, { KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN },
				{ KeyEvent.VK_L }, { KeyEvent.VK_R } };
		for (int[] k : keys) {
			for (int code : k)
				ui.key(code);
			ui.clickPixel(x, y);
		}
		assertEquals(List.of("view(5.0,0.0)", "view(4.5,0.0)", "view(5.0,0.0)", "view(5.5,0.0)", "view(5.5,0.5)", "view(5.0,0.0)",
				"view(5.0,-1.5)", "view(5.0,0.0)"), placed(ui.latex()));
	}

	@Test
	void widgetMainsOpenOneWindowEach() {
		// The fields of this test already opened the main frame and the Label window, so they are
		// closed first. That leaves each main's own window as the only one showing.
		Ui.closeAll(null);
		Runnable[] mains = { () -> Palette.main(null), () -> ColorSelector.main(null), () -> ColorSelector2.main(null) };
		for (Runnable main : mains) {
			Ui.on(main);
			assertEquals(1, (int) Ui.get(() -> {
				int n = 0;
				for (Window w : Window.getWindows())
					if (w.isShowing()) n++;
				return n;
			}));
			Ui.closeAll(null);
		}
	}

	/** A click on the disk selects the colour painted under it, a click in the black below it changes nothing, and OK adds that colour to the palette. */
	@Test
	void colorSelectorPicksTheClickedColour() {
		Palette palette = Ui.get(() -> new Palette(null));
		ColorSelector cs = Ui.get(() -> new ColorSelector(palette));
		int under = Ui.get(() -> {
			Component disk = ((BorderLayout) cs.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
			// The point below is the centre plus two fifths of the smaller side plus 10 pixels,
			// which falls in the black under the disk.
			int cx = disk.getWidth() / 2, cy = disk.getHeight() / 2, below = cy + Math.min(disk.getWidth(), disk.getHeight()) * 2 / 5 + 10;
			int ret = Ui.pixel(disk, cx + 100, cy + 50);
			Ui.mouse(disk, MouseEvent.MOUSE_CLICKED, cx + 100, cy + 50);
			Ui.mouse(disk, MouseEvent.MOUSE_CLICKED, cx, below);
			// After both clicks, the pixel at (2,2) still equals the colour under the first click,
			// so the click in the black changed nothing.
			assertEquals(ret, Ui.pixel(disk, 2, 2));
			return ret;
		});
		Ui.press(cs, "OK");
		Ui.on(() -> {
			Ui.lastButton(palette).doClick(0);
			// The mask drops the alpha byte, as Ui.pixel does, so both values compare as plain
			// RGB.
			assertEquals(under, palette.getContentPane().getComponent(1).getBackground().getRGB() & 0xffffff);
		});
	}
}
