package aldetra.edit;

import aldetra.Dessin;
import aldetra.LatexColor;

/**
 * Un ColorChooser qui change la couleur de remplissage d'un composant ou d'un style.
 */
public class FillColorChooser extends ColorChooser {

	private static final long serialVersionUID = 1L;
	private FillColorSetter setter;

	public FillColorChooser(FillColorSetter setter) {
		this.setter=setter;
		jl.setText("Fill color : "+getColor());
	}

	@Override
	public void setColor(LatexColor color) {
		setter.setFillColor(color);
		jl.setText("Fill color : "+getColor());
		Dessin.redraw();
	}

	@Override
	protected LatexColor getColor() {
		return setter.getFillColor();
	}
	}
