package aldetra.edit;

import aldetra.Dessin;
import aldetra.LatexColor;

/**
 * Un ColorChooser qui change la couleur du trait d'un composant ou d'un style.
 */
public class LineColorChooser extends ColorChooser {

	private static final long serialVersionUID = 1L;
	private LineColorSetter setter;

	public LineColorChooser(LineColorSetter setter) {
		this.setter=setter;
		jl.setText("Line color : "+getColor());
	}

	@Override
	public void setColor(LatexColor color) {
		setter.setLineColor(color);
		jl.setText("Line color : "+getColor());
		Dessin.redraw();
	}

	@Override
	protected LatexColor getColor() {
		return setter.getLineColor();
	}
	}
