/*
 * Builds and shows a disposable window titled t that stacks the given components in one column,
 * one grid row each.
 */
package aldetra.edit;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Une classe simplifiant l'aspect des fenêtres d'édition.
 */
public class Edit extends JFrame{

	private static final long serialVersionUID = 1L;

	public Edit(String t, JComponent[] jct) {
		setTitle(t);
		JPanel jp = new JPanel();
		// With an empty array, rows and columns are both zero, which GridLayout rejects.
		jp.setLayout(new GridLayout(jct.length,0));
		for(JComponent j : jct) jp.add(j);
		setContentPane(jp);
		pack();
		setVisible(true);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}
	}
