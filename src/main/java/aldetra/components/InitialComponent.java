/*
 * Marks a state as initial. It uses the same pattern as the final marker, but with DrawInitial and
 * \Initial and with WEST as the default direction. The line color comes from the edge defaults
 * unless set here. The drag handle lies two units from the state center in the chosen direction.
 */
package aldetra.components;

import aldetra.Direction;
import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.drawing.DrawInitial;
import aldetra.edit.DirectionChooser;
import aldetra.edit.Edit;
import aldetra.edit.LineColorChooser;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

import javax.swing.JComponent;

public class InitialComponent extends LineComponent {
	static DrawInitial globalDraw = new DrawInitial();
	DrawInitial specificDraw = null;
	/**
	 * WEST is left out of the export; any other direction adds a bracket.
	 */
	private Direction direction = Direction.WEST;
	public InitialComponent(StateComponent start) {
		state = start;
		kind = Kind.Initial;
	}
	public StateComponent getState() {
		return state;
	}

	public void draw(Graphics g,Projection lecteur) {
		DrawInitial dt = specificDraw;
		if (dt == null) {
			dt = globalDraw;
		}
		dt.drawInitial(this, g, lecteur);
	}

	@Override
	public String toString() {
		StringBuilder dir = new StringBuilder();
		// When the line color differs from black, the \Initial command is wrapped in Chg and Rst
		// so the change stays local.
		boolean modifColor = getLineColor() != LatexColor.getColorByName("Black");
		if (modifColor) 
			dir.append("\\ChgEdgeLineColor{"+getLineColor()+"}\n");
		dir.append("\\Initial");
		switch(direction) {
		case WEST:break;
		default: dir.append("["+ direction.initials()+"]");
		}
		dir.append("{S" + state.getId() + "}\n");
		if (modifColor) 
			dir.append("\\RstEdgeLineColor" + "\n");
		return dir.toString();
	}

	@Override
	public Point handle() {
		// The handle is offset by length 2 rotated by minus the direction angle, the same rule
		// used for final markers.
		Vector v = new Vector(2,0);
		v.rot(-direction.angle());
		return state.getCenter().addTo(v);
	}
	
	@Override
	public Direction getDirection() {
		return direction;
	}
	@Override
	public void setDirection(Direction d) {
		direction = d;
	}
	@Override
	public void edit() {
		JComponent[] tab = {new LineColorChooser(this),new DirectionChooser(this)};
		new Edit("Initial",tab);
	}

}
