package aldetra;

import aldetra.edit.LatexDump;
import aldetra.widgets.Palette;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: a MainPanel in a JFrame as Main builds it, driven by real events on the event
 * thread. Model points are turned into pixels with the default view, 20 pixels per unit.
 */
class Ui {
	final JFrame frame = new JFrame();
	Dessin dessin;
	ChoiceOfAction actions;

	Ui() {
		on(() -> {
			MainPanel panel = new MainPanel();
			frame.setSize(600, 400);
			frame.setTitle("Automaton");
			frame.setContentPane(panel);
			frame.setVisible(true);
			dessin = all(panel, Dessin.class).get(0);
			actions = all(panel, ChoiceOfAction.class).get(0);
		});
	}

	static void on(Runnable r) {
		get(() -> { r.run(); return null; });
	}

	static <T> T get(Callable<T> c) {
		AtomicReference<T> ret = new AtomicReference<T>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try { ret.set(c.call()); } catch (Exception e) { throw new RuntimeException(e); }
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return ret.get();
	}

	/** Disposes every window but the kept one. */
	static void closeAll(Window keep) {
		on(() -> { for (Window w : Window.getWindows()) if (w != keep) w.dispose(); });
	}

	/** Every component of type c under root, depth first. */
	static <T> List<T> all(Container root, Class<T> c) {
		List<T> ret = new ArrayList<T>();
		for (Component k : root.getComponents()) {
			if (c.isInstance(k)) ret.add(c.cast(k));
			if (k instanceof Container) ret.addAll(all((Container) k, c));
		}
		return ret;
	}

	/** The last opened window of type c that is showing. */
	static <T extends Window> T window(Class<T> c) {
		T ret = null;
		for (Window w : Window.getWindows())
			if (c.isInstance(w) && w.isShowing()) ret = c.cast(w);
		return ret;
	}

	/** Presses the first button with the given text under root. */
	static void press(Container root, String text) {
		on(() -> {
			for (AbstractButton b : all(root, AbstractButton.class))
				if (text.equals(b.getText())) { b.doClick(0); return; }
			throw new AssertionError("no button " + text);
		});
	}

	/** Presses, in the last opened palette, the button of the named colour. */
	static void pick(String name) {
		on(() -> {
			Container grid = (Container) window(Palette.class).getContentPane().getComponent(0);
			((AbstractButton) grid.getComponent(LatexColor.colors.indexOf(LatexColor.getColorByName(name)))).doClick(0);
		});
	}

	/** The last button of a palette's grid, where a new colour joins it. */
	static JButton lastButton(Palette p) {
		Container grid = (Container) p.getContentPane().getComponent(0);
		return (JButton) grid.getComponent(grid.getComponentCount() - 1);
	}

	void mode(String text) {
		press(actions, text);
	}

	/** The content of the small "Label" window: the label field or the alphabet box. */
	JTextField labelField() {
		return (JTextField) labelFrame().getContentPane();
	}

	JComboBox<?> alphabet() {
		return (JComboBox<?>) labelFrame().getContentPane();
	}

	/** The last "Label" frame, which the last MainPanel made. */
	private static JFrame labelFrame() {
		JFrame ret = null;
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && "Label".equals(((JFrame) w).getTitle())) ret = (JFrame) w;
		return ret;
	}

	int x(double mx) { return dessin.getWidth() / 2 + (int) Math.round(20 * mx); }
	int y(double my) { return dessin.getHeight() / 2 - (int) Math.round(20 * my); }

	/** Sends a left-button mouse event at (x,y) to c. */
	static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	void clickPixel(int x, int y) {
		on(() -> {
			dessin.paintImmediately(dessin.getVisibleRect());
			mouse(dessin, MouseEvent.MOUSE_PRESSED, x, y);
			mouse(dessin, MouseEvent.MOUSE_RELEASED, x, y);
			mouse(dessin, MouseEvent.MOUSE_CLICKED, x, y);
		});
	}

	void click(double mx, double my) {
		clickPixel(x(mx), y(my));
	}

	void drag(double ax, double ay, double bx, double by) {
		on(() -> {
			dessin.paintImmediately(dessin.getVisibleRect());
			mouse(dessin, MouseEvent.MOUSE_PRESSED, x(ax), y(ay));
			mouse(dessin, MouseEvent.MOUSE_RELEASED, x(bx), y(by));
		});
	}

	void key(int code) {
		on(() -> dessin.dispatchEvent(new KeyEvent(dessin, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Presses P and returns the text of the LaTeX window it opens, then closes that window. */
	String latex() {
		key(KeyEvent.VK_P);
		return get(() -> {
			LatexDump d = window(LatexDump.class);
			d.dispose();
			return ((JTextArea) d.getContentPane()).getText();
		});
	}

	/** The RGB of the canvas at a model point, as it is painted. */
	int rgb(double mx, double my) {
		return get(() -> pixel(dessin, x(mx), y(my)));
	}

	/** The RGB of c at (x,y), as it is painted. */
	static int pixel(Component c, int x, int y) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(img.getGraphics());
		return img.getRGB(x, y) & 0xffffff;
	}

	/** The exported name of the state with this label, e.g. S3. */
	static String id(String tex, String label) {
		Matcher m = Pattern.compile("\\\\State\\[" + label + "\\]\\{[^}]*\\}\\{(S\\d+)\\}").matcher(tex);
		if (!m.find()) throw new AssertionError("no state " + label + " in " + tex);
		return m.group(1);
	}
}
