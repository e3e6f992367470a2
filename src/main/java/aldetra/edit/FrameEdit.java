/*
 * Opens a window to edit an AutomatonStyle's colors: label and line colors for edges, then label,
 * line and fill colors for states. Each chooser writes through the edge or state setter the style
 * hands out, so picks apply directly to that style.
 */
package aldetra.edit;

import aldetra.components.AutomatonStyle;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Une fenêtre d'édition de classe AutomatonStyle.
 */
public class FrameEdit extends JFrame {

	private static final long serialVersionUID = 1L;

	public FrameEdit(AutomatonStyle style) {
		AutomatonStyle.EdgeSetter es = style.getEdgeSetter();
		AutomatonStyle.StateSetter ss = style.getStateSetter();

		JPanel jp = new JPanel();
		jp.setLayout(new GridLayout(8,0));

		jp.add(new JLabel("Edges:"));
		jp.add(new LabelColorChooser(es));
		jp.add(new LineColorChooser(es));

		jp.add(new JLabel("States:"));
		jp.add(new LabelColorChooser(ss));
		jp.add(new LineColorChooser(ss));
		jp.add(new FillColorChooser(ss));

		setContentPane(jp);
		pack();
		setVisible(true);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}
	}
