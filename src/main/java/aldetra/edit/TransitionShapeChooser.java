/*
 * Lets the user choose an edge's drawing shape from DrawEdge.getDrawTransitionArray. Pressing Set
 * applies the selected item with setSpecificDraw, refreshes the label from getDraw and redraws the
 * drawing.
 */
package aldetra.edit;

import aldetra.Dessin;
import aldetra.components.EdgeComponent;
import aldetra.drawing.DrawEdge;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Un composant permettant de changer la forme d'une arête.
 */
public class TransitionShapeChooser extends JPanel implements ActionListener{

	private static final long serialVersionUID = 1L;
	private JLabel jl;
	private JComboBox<DrawEdge> jcb;
	private EdgeComponent tc;


	/**
	 * Creation de la classe
	 * @param tc La transition à changer
	 */
	public TransitionShapeChooser(EdgeComponent tc) {
		this.tc=tc;
		// The label shows the component's current shape, while the combo box starts on the array's
		// first item, not on that shape.
		jl=new JLabel("Shape : " + tc.getDraw());
		jl.setPreferredSize(new Dimension(150,20));
		add(jl);
		jcb=new JComboBox<DrawEdge>(DrawEdge.getDrawTransitionArray());
		add(jcb);
		JButton jb=new JButton("Set");
		jb.addActionListener(this);
		add(jb);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		tc.setSpecificDraw((DrawEdge)jcb.getSelectedItem());
		// The label is read back from the component after setting, so it shows what getDraw
		// returns rather than the raw selection.
		jl.setText("Shape : " + tc.getDraw());
		repaint();
		Dessin.redraw();
	}
	}
