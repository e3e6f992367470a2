/*
 * Constructs a Memento, then shows a resizable 600 by 400 window titled Automaton with a MainPanel
 * as content, exiting when it closes.
 */
package aldetra;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class Main {

	public static void main(String[] args)
	{
		new Memento();
		
		JFrame frame = new JFrame();
		frame.setSize(600, 400);
		frame.setTitle("Automaton");
		frame.setResizable(true);
		frame.setContentPane(new MainPanel());
		frame.setVisible(true);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}


}
