/*
 * Draws the arrow marking an initial state: a 1 mm line from outside the rim along the component's
 * direction, with an arrowhead on the rim pointing at the state.
 */
package aldetra.drawing;

import aldetra.Projection;
import aldetra.components.InitialComponent;
import aldetra.drawing.tools.DrawShape;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

public class DrawInitial {
	
	//Dessin des très petites fleches 
	
	private double alpha=2;
	private double width=1;
	
	public void drawInitial(InitialComponent ic, Graphics g, Projection j){

		Point p = ic.getState().getCenter();
		
		Vector v = new Vector(ic.getState().getDraw().getRadius(),0);
		v.rot(-ic.getDirection().angle());
		Point q = p.addTo(v);
		
		v = new Vector(ic.getState().getDraw().getRadius()*(1+alpha),0);
		v.rot(-ic.getDirection().angle());
		Point r = p.addTo(v);

		int w = j.mmToPix(width);

		DrawShape.drawLine(g,j.getAbs(r),j.getOrd(r),j.getAbs(q),j.getOrd(q),w,ic.getLineColor().getColor());
	
		// The arrow runs from the outer point r toward the rim point q and is drawn at q, the
		// reverse of DrawFinal. Its length is 0.8 of the radius.
		v= new Vector(r,q);
		v.scal((.8)*ic.getState().getDraw().getRadius()/v.norm());
		DrawShape.drawArrow(g,q,v,j);
	}

}
