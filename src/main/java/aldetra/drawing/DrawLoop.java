/*
 * Draws a self-loop as a closed curve that leaves and re-enters the state's center, clipped to the
 * part outside the circle. An arrowhead goes where the curve re-enters, and the label is placed
 * beyond the apex.
 */
package aldetra.drawing;

import aldetra.Projection;
import aldetra.components.LoopComponent;
import aldetra.drawing.tools.DrawShape;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

public class DrawLoop {

	public double alpha=.5;

	public void drawLoop(LoopComponent lc, Graphics g, Projection j){

		Point p = lc.getState().getCenter();

		int a= j.getAbs(p);
		int b= j.getOrd(p);

		double rp= lc.getState().getDraw().getRadius();

		double t;
		Point r=null;

		for(t=0; t<1; t+=.01){

			// The curve is zero at t=0 and t=1, so it starts and ends at the center. Its forward
			// extent 20·alpha·rp·t(1−t) peaks at 5·alpha·rp, which is 2.5 for the default alpha
			// and rp=1. The sideways term changes sign at t=0.5, which gives the loop two sides.
			Vector v= new Vector((alpha*20*rp)*t*(1-t), (alpha*30*rp)*t*(1-t)*(.5-t));
			v.rot(-lc.getDirection().angle());
			r = p.addTo(v);
			int c= j.getAbs(r);
			int d= j.getOrd(r);
			
			if(new Vector(p,r).norm()>rp){
				DrawShape.drawLine(g,a,b,c,d,j.mmToPix(1),lc.getLineColor().getColor());
			} else {
				// The first half of the curve also starts inside the circle, so the loop breaks
				// only once it re-enters after t=0.5.
				if(t>.5)
					break;
			}
			a=c;
			b=d;
		}

		if(r!=null){
			t+=.01;

			Vector tv = new Vector((alpha*20*rp)*t*(1-t), (alpha*30*rp)*t*(1-t)*(.5-t));
			tv.rot(-lc.getDirection().angle());
			Point sr = p.addTo(tv);

			Vector v = new Vector(r,sr);
			v.scal(.8*rp/v.norm());

			g.setColor(lc.getLineColor().getColor());
			DrawShape.drawArrow(g,r,v,j);

		}

		if(lc.getLabel()!=null){

			// The label sits at 6·alpha·rp, which is 3 units with the defaults, just beyond the
			// 2.5 apex.
			Vector tv = new Vector(alpha*6*rp,0);
			tv.rot(-lc.getDirection().angle());
			r = p.addTo(tv);

			g.setColor(lc.getLabelColor().getColor());
			DrawLabel.draw(lc.getLabel(),j.getAbs(r),j.getOrd(r),g,j);
		}

	}

}
