/*
 * Models an automaton state: a center point, an optional label, colors and a list of token states
 * that DrawState renders as dots inside the circle. A color that is not set here falls back to the
 * AutomatonStyle.StateSetter passed in as defaut. toString() writes the state as LaTeX, emitting
 * color-change commands only when a color differs from the default. Each new state gets its id
 * from a static counter, and the "S"+id name ties it to transitions in the output.
 */
package aldetra.components;

import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.drawing.DrawState;
import aldetra.edit.Edit;
import aldetra.edit.FillColorChooser;
import aldetra.edit.FillColorSetter;
import aldetra.edit.LabelColorChooser;
import aldetra.edit.LineColorChooser;
import aldetra.edit.LineColorSetter;
import aldetra.tools.Point;

import java.awt.Graphics;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

public class StateComponent extends AutomatonComponent implements FillColorSetter, LineColorSetter {
	private static DrawState globalDraw = new DrawState();
	/**
	 * Shared across all states and incremented once per construction, so ids run 0, 1, 2 in
	 * creation order. setCounter can restart the sequence.
	 */
	private static int counter = 0;
	
	private int number;
	
	public int getId(){
		return number;
	}
	
	private DrawState specificDraw = null;
	private Point c;
	private String label = null;
	private LatexColor fillColor = null;

	private AutomatonStyle.StateSetter defaut ;
	/**
	 * Starts as a list holding only this state. DrawState draws one centered dot for a single
	 * token, so a fresh state shows a dot rather than its label.
	 */
	private List<StateComponent> jetons;

	public StateComponent(Point p, String l, AutomatonStyle.StateSetter d) {
		c = p;
		defaut = d;
		number=counter++;
		kind = AutomatonComponent.Kind.State;
		label = l;
		jetons= new LinkedList<StateComponent>();
		jetons.add(this);
	}

	public void setLabel(String l) {
		label = l;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public void draw(Graphics g, Projection j) {	
		getDraw().drawState(this, g, j);
	}

	public Point getCenter() {
		return c;
	}

	@Override
	public LatexColor getFillColor() {
		// A null field means "use the style default". The same rule holds for the line and label
		// colors below.
		if (fillColor == null) {
			return defaut.getFillColor();
		} else {
			return fillColor;
		}
	}

	public void setCenter(Point cf) {
		c = cf;
	}

	@Override
	public void setFillColor(LatexColor fillColor) {
		this.fillColor = fillColor;
	}

	public DrawState getDraw() {
		DrawState ds = specificDraw;
		if (ds == null) {
			ds = globalDraw;
		}
		return ds;
	}

	@Override
	public LatexColor getLineColor() {
		if (lineColor == null) {
			return defaut.getLineColor();
		} else {
			return lineColor;
		}
	}

	@Override
	public LatexColor getLabelColor() {
		if (labelColor == null) {
			return defaut.getLabelColor();
		} else {
			return labelColor;
		}
	}

	@Override
	public String toString(){
		StringBuilder sb= new StringBuilder();
				
		boolean modifColorLine=false;
		boolean modifColorLabel=false;
		boolean modifColorFill=false;

		// The resolved color is compared with defaut's own. An unset color returns defaut's value
		// and so adds no \Chg command.
		if(getLineColor()!=defaut.getLineColor()){
			modifColorLine=true;
        }
		if(getLabelColor()!=defaut.getLabelColor()){
			modifColorLabel=true;
        }
		if(getFillColor()!=defaut.getFillColor()){
			modifColorFill=true;
        }

        if(modifColorLine){
        	sb.append("\\ChgStateLineColor{"+getLineColor()+"}\n");
        }
        if(modifColorLabel){
        	sb.append("\\ChgStateLabelColor{"+getLabelColor()+"}\n");
        }
        if(modifColorFill){
        	sb.append("\\ChgStateFillColor{"+getFillColor()+"}\n");
        }
        
		sb.append("\\State");
		if (label!=null) {
			sb.append("["+label+"]");
		}
			// Example: state 4 at (2.0,3.0) labelled q gives \State[q]{(2.0,3.0)}{S4}, placed
			// between the \Chg and \Rst lines.
			sb.append("{("+c.getX()+","+c.getY()+")}{S"+number+"}\n");
		
		if(modifColorLine){
        	sb.append("\\RstStateLineColor\n");
		}
        if(modifColorLabel){
        	sb.append("\\RstStateLabelColor\n");
		}
        if(modifColorFill){
        	sb.append("\\RstStateFillColor\n");
		}

		return sb.toString();
	}

	@Override
	public Point handle() {
		return getCenter();
	}

	@Override
	public void edit() {
		JComponent[] tab = { new LineColorChooser(this), new LabelColorChooser(this), new FillColorChooser(this) };
		new Edit("State", tab);
	}

	public static void setGlobalDraw(DrawState globalDraw) {
		StateComponent.globalDraw = globalDraw;
	}
	/**
	 * Changes only the id for states built afterwards. Ids already assigned are untouched, so
	 * duplicates are possible if it is lowered.
	 */
	public static void setCounter(int counter) {
		StateComponent.counter = counter;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setSpecificDraw(DrawState specificDraw) {
		this.specificDraw = specificDraw;
	}
	public void setC(Point c) {
		this.c = c;
	}

	public void setDefaut(AutomatonStyle.StateSetter defaut) {
		this.defaut = defaut;
	}
	public List<StateComponent> getJetons() {
		return jetons;
	}

	public void setJetons(List<StateComponent> jetons) {
		this.jetons = jetons;
	}
	
}
