package aldetra.edit;

import aldetra.LatexColor;

/**
 * Une interface proposant un get et un set de la couleur de remplissage d'un composant
 */
public interface FillColorSetter {

	void setFillColor(LatexColor color);

	LatexColor getFillColor();

}
