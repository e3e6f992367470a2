package aldetra.edit;

import aldetra.LatexColor;

/**
 * Une interface proposant un get et un set de la couleur du trait d'un composant
 */
public interface LineColorSetter {

	void setLineColor(LatexColor color);

	LatexColor getLineColor();

}
