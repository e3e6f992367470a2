package aldetra.widgets;

import aldetra.LatexColor;

/**
 * Reçoit la couleur choisie dans une palette ou un sélecteur.
 */
public interface ColorSetter {

	void setColor(LatexColor color);

}
