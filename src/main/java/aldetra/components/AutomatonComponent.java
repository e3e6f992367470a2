/*
 * Base type for each drawable part of an automaton: each subclass draws itself through a
 * Projection, gives a handle point for dragging, opens its own edit dialog and exports itself
 * through toString. Line and label colors stay null until set.
 */
package aldetra.components;

import aldetra.Direction;
import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.edit.LabelColorSetter;
import aldetra.tools.Point;

import java.awt.Graphics;

public abstract class AutomatonComponent implements LabelColorSetter {
	protected Kind kind;
	public static enum Kind{State, Transition, Loop, Initial, Final};
	
	public Kind kind() { return kind; }

	public abstract void draw(Graphics g,Projection lecteur);
	public abstract Point handle();
	protected LatexColor lineColor = null;
	protected LatexColor labelColor = null;
	public void setLineColor(LatexColor lineColor) {
		this.lineColor = lineColor;
	}
	public void setLabelColor(LatexColor labelColor) {
		this.labelColor = labelColor;
	}
	/**
	 * Throws unless overridden; the initial and final markers override both direction methods.
	 */
	public void setDirection(Direction d) {
		throw new UnsupportedOperationException();
	}
	public Direction getDirection(){
		throw new UnsupportedOperationException();
	}
	public abstract void edit();
}
