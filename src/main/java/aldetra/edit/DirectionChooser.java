/*
 * Shows an automaton component's current direction next to a Change button that opens a WindRose
 * bound to this panel. The rose calls back setDirection, which writes the direction to the
 * component, updates the label text and redraws the whole drawing.
 */
package aldetra.edit;

import aldetra.Dessin;
import aldetra.Direction;
import aldetra.components.AutomatonComponent;
import aldetra.widgets.DirectionSetter;
import aldetra.widgets.WindRose;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Composant qui affiche un label et un bouton, le bouton ouvre un selectionneur de direction
 */
public class DirectionChooser extends JPanel implements DirectionSetter, ActionListener {

	private static final long serialVersionUID = 1L;
	private AutomatonComponent ds;
	private JLabel jl;

	public DirectionChooser(AutomatonComponent ds) {
		this.ds=ds;
		jl=new JLabel("Direction : "+ds.getDirection());
		jl.setPreferredSize(new Dimension(200,20));
		add(jl);
		JButton jb=new JButton("Change");
		jb.addActionListener(this);
		add(jb);
	}
	
	@Override
	public void setDirection(Direction d) {
		// The component is updated first, so the label and the redraw that follow reflect the
		// applied direction.
		ds.setDirection(d);
		jl.setText("Direction : "+d);
		repaint();
		Dessin.redraw();
		}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		new WindRose(this);
	}
	}
