package aldetra.edit;

import aldetra.Dessin;
import aldetra.LatexColor;

/**
 * Un ColorChooser qui change la couleur du label d'un composant ou d'un style.
 */
public class LabelColorChooser extends ColorChooser {

	private static final long serialVersionUID = 1L;
	private LabelColorSetter setter;

	public LabelColorChooser(LabelColorSetter setter) {
		this.setter=setter;
		jl.setText("Label color : "+getColor());
	}

	@Override
	public void setColor(LatexColor color) {
		setter.setLabelColor(color);
		jl.setText("Label color : "+getColor());
		Dessin.redraw();
	}

	@Override
	protected LatexColor getColor() {
		return setter.getLabelColor();
	}
	}
