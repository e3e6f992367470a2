package aldetra.edit;

import aldetra.LatexColor;

/**
 * Une interface proposant un get et un set de la couleur du label d'un composant
 */
public interface LabelColorSetter {
	
	/**
	 * Permet de modifier la couleur du label du composant
	 * @param color Un LatexColor indiquant la nouvelle couleur
	 */
	void setLabelColor(LatexColor color);

	/**
	 * @return la couleur du label
	 */
	LatexColor getLabelColor();

}
