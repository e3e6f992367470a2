package aldetra.edit;

import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * Cette classe crée une fenêtre qui contient un JTextArea 
 * permettant le copier coller du code latex proposé à l'utilisateur 
 */
public class LatexDump extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Crée la fenêtre liée au code
	 * @param texte Le code Latex à montrer à l'utilisateur
	 */
	public LatexDump(String texte) {
		// A text area is used so the user can select and copy the code.
		setContentPane(new JTextArea(texte));
		pack();
		setVisible(true);
		}
	}
