/*
 * Marks a state as final. It draws through a DrawFinal (its own, else the shared one) and exports
 * \Final for the state, with a direction bracket and a line-color wrapper only when they differ
 * from the defaults. Its handle sits two units from the state center, turned by the chosen
 * direction.
 */
package aldetra.components;

import aldetra.Direction;
import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.drawing.DrawFinal;
import aldetra.edit.DirectionChooser;
import aldetra.edit.Edit;
import aldetra.edit.LineColorChooser;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

import javax.swing.JComponent;

public class FinalComponent extends LineComponent {
	private static DrawFinal globalDraw = new DrawFinal();
	private DrawFinal specificDraw = null;
	/**
	 * EAST is the default direction, which is why the export writes no bracket for it.
	 */
	private Direction direction = Direction.EAST;

	public FinalComponent(StateComponent start) {
		state = start;
		kind = Kind.Final;
	}

	public StateComponent getState() {
		return state;
	}

	public void draw(Graphics g, Projection lecteur) {
		DrawFinal dt = specificDraw;
		if (dt == null)
			dt = globalDraw;
		dt.drawFinal(this, g, lecteur);
	}

	@Override
	public String toString() {
		StringBuilder dir = new StringBuilder();
		// Only the line color matters here; the final marker exports no label color.
		boolean modifColor = getLineColor() != LatexColor.getColorByName("Black");
		if (modifColor)
			dir.append("\\ChgEdgeLineColor{" + getLineColor() + "}\n");
		dir.append("\\Final");
		// Non-EAST directions add their initials in brackets before the state argument.
		switch (direction) {
		case EAST:
			break;
		default:
			dir.append("[" + direction.initials() + "]");
		}
		dir.append("{S" + state.getId() + "}\n");
		if (modifColor)
			dir.append("\\RstEdgeLineColor" + "\n");
		return dir.toString();
	}

	@Override
	public Point handle() {
		// A vector of length 2 along the x axis is rotated by the negated direction angle and
		// added to the center.
		Vector v = new Vector(2, 0);
		v.rot(-direction.angle());
		return state.getCenter().addTo(v);
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction d) {
		this.direction = d;
	}
	
	@Override
	public void edit() {
		JComponent[] tab = {new LineColorChooser(this), new DirectionChooser(this)};
		new Edit("Final",tab);
	}

}
