/*
 * Draws the arrow marking a final state: a 1 mm line from the state's rim outward along the
 * component's direction, with an arrowhead at the outer end.
 */
package aldetra.drawing;

import aldetra.Projection;
import aldetra.components.FinalComponent;
import aldetra.drawing.tools.DrawShape;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

public class DrawFinal {
	
	//Dessin des très petites fleches 
	
	private double alpha=2;
	private double width=1;
	
	public void drawFinal(FinalComponent fc, Graphics g, Projection j){

		Point p = fc.getState().getCenter();
		
		Vector v = new Vector(fc.getState().getDraw().getRadius(),0);
		v.rot(-fc.getDirection().angle());
		Point q = p.addTo(v);
		
		// The outer end lies at radius·(1+alpha) from the center. With alpha 2 and radius 1 that
		// is 3 units, so 2 beyond the rim.
		v = new Vector(fc.getState().getDraw().getRadius()*(1+alpha),0);
		v.rot(-fc.getDirection().angle());
		Point r = p.addTo(v);

		int w = j.mmToPix(width);

		DrawShape.drawLine(g,j.getAbs(r),j.getOrd(r),j.getAbs(q),j.getOrd(q),w,fc.getLineColor().getColor());
	
		v= new Vector(q,r);
		v.scal((.8)*fc.getState().getDraw().getRadius()/v.norm());
		DrawShape.drawArrow(g,r,v,j);
	}

}
