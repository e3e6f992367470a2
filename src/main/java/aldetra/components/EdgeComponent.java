/*
 * A transition from a source state to a destination state, drawn and exported through a DrawEdge
 * shape. A per-edge shape, when set, replaces the shape shared by all edges. The same choice
 * drives drawing, the LaTeX macro name and the handle position.
 */
package aldetra.components;

import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.drawing.DrawEdge;
import aldetra.edit.Edit;
import aldetra.edit.LabelChooser;
import aldetra.edit.LabelColorChooser;
import aldetra.edit.LineColorChooser;
import aldetra.edit.TransitionShapeChooser;
import aldetra.tools.Point;

import java.awt.Graphics;

import javax.swing.JComponent;

public class EdgeComponent extends TransitionComponent {
	/**
	 * Used by every edge whose specificDraw is null; starts as the "ArcL" shape.
	 */
	static DrawEdge globalDraw = DrawEdge.getDrawTransition("ArcL");
	DrawEdge specificDraw = null;
	private StateComponent sndState;
	
	/**
	 * The inherited state field is the source; getDst returns sndState, which Automaton.delete
	 * checks to drop edges leading into a removed state.
	 */
	public EdgeComponent(StateComponent start, StateComponent end) {
		state = start;
		sndState = end;
		kind = Kind.Transition;
	}

	public EdgeComponent(StateComponent start, StateComponent end, String text) {
		this(start,end);
		label = text;
	}

	public DrawEdge getDraw () { 
		DrawEdge dt = specificDraw;
		if (dt == null)
			return globalDraw;
		return dt;
	}
	
	public void draw(Graphics g,Projection l) {
		getDraw().drawTransition(this, g, l);
	}

	@Override
	public String toString() {
		// Color commands wrap the edge line: Chg before it and Rst after it, so a changed color
		// affects only this edge. For example, a non-black line color, states 1 and 2 and label
		// "a" give \ChgEdgeLineColor{..}, then \<shape>{S1}{S2}{a}, then \RstEdgeLineColor.
		StringBuilder dir = new StringBuilder();
		boolean modifColorLine = getLineColor() != LatexColor.getColorByName("Black");
		boolean modifColorLabel = getLabelColor() != LatexColor.getColorByName("Black");
		if (modifColorLine) 
			dir.append("\\ChgEdgeLineColor{"+getLineColor()+"}\n");
		if (modifColorLabel)
			dir.append("\\ChgEdgeLabelColor{"+getLabelColor()+"}\n");
		dir.append("\\"+getDraw()+"{S"+state.getId()+"}{S"+sndState.getId()+"}{"+label+"}\n");
		if (modifColorLine) 
			dir.append("\\RstEdgeLineColor"+"\n");
		if (modifColorLabel)
			dir.append("\\RstEdgeLabelColor"+"\n");
		return dir.toString();
	}

	@Override
	public Point handle() {
		// The point (0.5, alpha*0.23) is expressed relative to the two state centers, so the
		// handle moves with both states and with the current shape's alpha.
		return new Point(0.5,getDraw().alpha*0.23).convert(state.getCenter(), sndState.getCenter());
	}

	@Override
	public StateComponent getDst() {
		return sndState;
	}

	@Override
	public void edit() {
		JComponent[] tab = {new LineColorChooser(this),
				new LabelColorChooser(this),
				new TransitionShapeChooser(this),
				new LabelChooser(this)
		};
		new Edit("Transition",tab);
	}
	
	public void setSpecificDraw(DrawEdge specificDraw) {
		this.specificDraw = specificDraw;
	}
}
