/*
 * Draws the background grid and axes, holds the default style shared with other components, and
 * writes the opening of the LaTeX VCPicture environment. Its bounds, (-10,-8) to (10,8) until a
 * setter changes them, set the grid extent, the handle at the lower-left corner and the picture
 * size in the export. The setters returned by the two getters write into this frame's single
 * AutomatonStyle, so a change made through them reaches every component holding such a setter.
 */
package aldetra.components;

import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.edit.Edit;
import aldetra.edit.FillColorChooser;
import aldetra.edit.LabelColorChooser;
import aldetra.edit.LineColorChooser;
import aldetra.tools.Point;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class AutomatonFrame extends AutomatonComponent {
	private int minX = -10;
	private int maxX = 10;
	private int minY = -8;
	private int maxY = 8;
	
	/**
	 * One style object per frame; setters handed out are views on it, not copies.
	 */
	private AutomatonStyle defaultStyle = new AutomatonStyle();

	/**
	 * Each call builds a new setter object, but every one reads and writes this same defaultStyle.
	 */
	public AutomatonStyle.StateSetter getStateDefaultStyle() {
		return defaultStyle.getStateSetter();
	}

	public AutomatonStyle.EdgeSetter getEdgeDefaultStyle() {
		return defaultStyle.getEdgeSetter();
	}

	public void draw(Graphics g,Projection l) {
		// Faint red (alpha 50), one line per integer coordinate: with the default bounds, 21
		// vertical and 17 horizontal lines.
		g.setColor(new Color(255,0,0,50));
		for (int i = minX; i <= maxX ; i++) {
			Point x = new Point (i,minY);
			Point y = new Point(i,maxY);
			l.drawLine(x,y,g);
		}
		for (int i = minY; i <= maxY ; i++) {
			Point x = new Point (minX,i);
			Point y = new Point(maxX,i);
			l.drawLine(x,y,g);	
		}
		// Axes through x=0 and y=0 use a stronger alpha of 150 and are drawn after the grid so
		// they show on top.
		g.setColor(new Color(255,0,0,150));
		Point x = new Point(0.0,minY);
		Point y = new Point(0.0,maxY);
		l.drawLine(x,y,g);
		x = new Point(minX,0.0);
		y = new Point(maxX,0.0);
		l.drawLine(x,y,g);
	}
	
	@Override
	public void edit() {
		// Choosers are bound to the edge and state default setters, so choices change the defaults
		// rather than this frame.
		JComponent[] tab = {
				new JLabel("Edges"),
				new LineColorChooser(this.getEdgeDefaultStyle()),
				new LabelColorChooser(this.getEdgeDefaultStyle()),
				new JLabel("States"),
				new LineColorChooser(this.getStateDefaultStyle()),
				new LabelColorChooser(this.getStateDefaultStyle()),
				new FillColorChooser(this.getStateDefaultStyle())

		};
		new Edit("Param\ufffdtres par d\ufffdfaut",tab);
	}

	@Override
	public Point handle() {
		return new Point(minX, minY);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// With default bounds this yields \begin{VCPicture}{(-10,-8)(10,8)}. A Set command follows
		// only for a color that differs from its starting value (black, or white fill), so an
		// untouched style emits the header alone. The matching \end is appended by the automaton
		// after all components.
		sb.append("\\begin{VCPicture}{("+minX+","+minY+")("+maxX+","+maxY+")}\n");
		if (defaultStyle.edgeLabelColor != LatexColor.getColorByName("Black"))
			sb.append("\\SetEdgeLabelColor{"+ defaultStyle.edgeLabelColor+"}");
		if (defaultStyle.edgeLineColor != LatexColor.getColorByName("Black"))
			sb.append("\\SetEdgeLineColor{"+ defaultStyle.edgeLineColor+"}");
		if (defaultStyle.stateLineColor != LatexColor.getColorByName("Black"))
			sb.append("\\SetStateLineColor{"+ defaultStyle.stateLineColor+"}");
		if (defaultStyle.stateLabelColor != LatexColor.getColorByName("Black"))
			sb.append("\\SetStateLabelColor{"+ defaultStyle.stateLabelColor+"}");
		if (defaultStyle.stateFillColor != LatexColor.getColorByName("White"))
			sb.append("\\SetStateFillColor{"+ defaultStyle.stateFillColor+"}");
		return sb.toString();
	}

	public int getMinX() { return minX; }
	public void setMinX(int x) { minX = x; }
	public int getMaxX() { return maxX; }
	public void setMaxX(int x) { maxX = x; }
	public int getMinY() { return minY; }
	public void setMinY(int y) { minY = y; }
	public int getMaxY() { return maxY; }
	public void setMaxY(int y) { maxY = y; }

	@Override
	public LatexColor getLabelColor() {
		throw new UnsupportedOperationException();
	}

}
