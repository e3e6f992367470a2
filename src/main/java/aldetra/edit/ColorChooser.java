package aldetra.edit;

import aldetra.LatexColor;
import aldetra.widgets.ColorSetter;
import aldetra.widgets.Palette;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Un composant composé d'un label et d'un bouton qui permet de changer la couleur sélectionnée dans une palette.
 */
public abstract class ColorChooser extends JPanel implements ColorSetter,ActionListener{

	private static final long serialVersionUID = 1L;

	/**
	 * Le label de la classe, utilisé pour afficher la couleur.
	 */
	protected JLabel jl=new JLabel();

	/**
	 * The label shows the current color. The button opens a palette bound to this chooser.
	 */
	protected ColorChooser() {
		jl.setPreferredSize(new Dimension(200,20));
		add(jl);
		JButton jb=new JButton("Change");
		jb.addActionListener(this);
		add(jb);
	}
	
	/**
	 * The palette reports the choice back through setColor, which subclasses implement.
	 */
	public void actionPerformed(ActionEvent arg0) {
		new Palette(this);
		}

	/**
	 * Renvoie la couleur affichée sur le label. (permet de l'implémenter dans les classes filles)
	 * @return la couleur affichée sur le label
	 */
	protected abstract LatexColor getColor();
	
	}
