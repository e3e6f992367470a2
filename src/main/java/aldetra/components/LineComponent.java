/*
 * Base for components attached to a state, such as edges and initial and final markers. Each keeps
 * its state and the edge default setter and falls back to that setter for any color left null.
 */
package aldetra.components;

import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.edit.LineColorSetter;
import aldetra.tools.Point;

import java.awt.Graphics;

public abstract class LineComponent extends AutomatonComponent implements LineColorSetter {
	protected AutomatonStyle.EdgeSetter defaut;
	protected StateComponent state;
	
	/**
	 * Automaton's add methods set this before storing the component, so the fallback getters have
	 * defaults to read.
	 */
	public void setDefaut(AutomatonStyle.EdgeSetter defaut) {
		this.defaut = defaut;
	}

	public LatexColor getLineColor() {
		if (lineColor == null)
			return defaut.getLineColor();
		else return lineColor;
	}
	public LatexColor getLabelColor() {
		if (labelColor == null)
			return defaut.getLabelColor();
		else return labelColor;
	}

	public abstract void draw(Graphics g, Projection lecteur);
	public abstract void edit();
	public abstract Point handle();

	public StateComponent getState() {
		return state;
	}
}
