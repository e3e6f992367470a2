package aldetra.edit;

import aldetra.Dessin;
import aldetra.components.TransitionComponent;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Un composant d'édition du label d'une transition.
 */
public class LabelChooser extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Le label de la classe
	 */
	private JLabel jl;
	/**
	 * Le bloc de saisie du label de la classe
	 */
	private JTextField jtf;
	private TransitionComponent tc;

	/**
	 * Creation de la classe
	 * @param tc La transition à changer
	 */
	public LabelChooser(TransitionComponent tc) {
		this.tc=tc;
		jl=new JLabel("Label : "+tc.getLabel());
		jl.setPreferredSize(new Dimension(150,20));
		add(jl);
		jtf=new JTextField(tc.getLabel());
		add(jtf);
		JButton jb=new JButton("Set");
		jb.addActionListener(this);
		add(jb);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The label is read back from the transition after setting, so it shows what the
		// transition stored rather than the raw field text.
		tc.setLabel(jtf.getText());
		jl.setText("Label : "+tc.getLabel());
		repaint();
		// Redraws the whole drawing, since repainting this panel alone does not refresh the
		// transition.
		Dessin.redraw();
	}
	}
