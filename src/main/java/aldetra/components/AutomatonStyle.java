/*
 * Holds the five default colors for edges (line, label) and states (line, label, fill), all black
 * except the white state fill. The inner setter classes expose these fields through the
 * color-setter interfaces used by the editing choosers. Being non-static inner classes, each
 * setter writes back into the AutomatonStyle that created it.
 */
package aldetra.components;

import aldetra.LatexColor;
import aldetra.edit.FillColorSetter;
import aldetra.edit.FrameEdit;
import aldetra.edit.LabelColorSetter;
import aldetra.edit.LineColorSetter;

public class AutomatonStyle {
	public class EdgeSetter implements LabelColorSetter, LineColorSetter {
		public LatexColor getLineColor() { return edgeLineColor;    }
		public LatexColor getLabelColor() { return edgeLabelColor; }
		public void setLineColor(LatexColor l) { edgeLineColor = l;}
		public void setLabelColor(LatexColor l) { edgeLabelColor = l; }
	}
	public class StateSetter implements FillColorSetter, LabelColorSetter, LineColorSetter {
		public LatexColor getLineColor() { return stateLineColor; }
		public LatexColor getLabelColor() { return stateLabelColor; }
		public LatexColor getFillColor() { return stateFillColor; }
		public void setLineColor(LatexColor lineColor) { AutomatonStyle.this.stateLineColor = lineColor; }
		public void setFillColor(LatexColor stateFillColor) { AutomatonStyle.this.stateFillColor = stateFillColor; }
		public void setLabelColor(LatexColor stateLabelColor) { AutomatonStyle.this.stateLabelColor = stateLabelColor; }
	}
	/**
	 * Package-private so AutomatonFrame's export can compare them with their starting colors
	 * directly.
	 */
	LatexColor edgeLineColor = LatexColor.getColorByName("Black");
	LatexColor edgeLabelColor = LatexColor.getColorByName("Black");
	LatexColor stateLineColor= LatexColor.getColorByName("Black");
	LatexColor stateLabelColor= LatexColor.getColorByName("Black");
	LatexColor stateFillColor= LatexColor.getColorByName("White");
	
	/**
	 * A fresh setter per call, yet all of them share this style's fields.
	 */
	public StateSetter getStateSetter() {
		return new StateSetter();
	}
	public EdgeSetter getEdgeSetter() {
		return new EdgeSetter();
	}
	public void edit() {
		new FrameEdit(this);
	}
}
