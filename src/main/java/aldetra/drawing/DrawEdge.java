/*
 * Draws a transition between two states as a sampled curve, with an arrowhead at the destination
 * and an optional label. Styles are named DrawEdge instances kept in a static map, and alpha sets
 * how much the curve bows.
 */
package aldetra.drawing;

import aldetra.Projection;
import aldetra.components.EdgeComponent;
import aldetra.drawing.tools.DrawShape;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;
import java.util.HashMap;

public class DrawEdge {

	public double alpha=.5;
	private String id;
	
	private DrawEdge(String s, double a){
		this.alpha=a;
		this.id=s;
		instances.put(s,this);
	}

	private static HashMap<String,DrawEdge> instances;

	static{
		instances= new HashMap<String,DrawEdge>();
		// The constructor registers each instance in the map, so these calls fill the registry.
		// "EdgeL" with alpha 0 is straight, while "ArcL" bows.
		new DrawEdge("EdgeL",0);
		new DrawEdge("ArcL",0.5);
	}

	public static DrawEdge[] getDrawTransitionArray(){
		DrawEdge[] tab= new DrawEdge[instances.size()];
		int i=0;
		for (DrawEdge dt : instances.values()) {
			tab[i++]=dt;
		}
		return tab;
	}

	public static DrawEdge getDrawTransition(String s){
		DrawEdge tr=instances.get(s);
		if(tr==null){
			// An unknown name creates and registers a straight style, and later lookups return
			// that same instance.
			tr=new DrawEdge(s,0);
		}
		return tr;
	}

	public void drawTransition(EdgeComponent tc, Graphics g, Projection j){

		Point p = tc.getSrc().getCenter();
		Point q = tc.getDst().getCenter();

		int a= j.getAbs(p);
		int b= j.getOrd(p);
		
		double rp= tc.getSrc().getDraw().getRadius();
		double rq= tc.getDst().getDraw().getRadius();
		
		double t;
		Point r=null;
		
		for(t=0; t<1; t+=.01){
			// The second coordinate alpha·t·(1−t) peaks at t=0.5 with alpha/4. For ArcL that is
			// 0.125, and for alpha 0 it is always 0.
			r = new Point(t,alpha*t*(1-t)).convert(p,q);
			int c= j.getAbs(r);
			int d= j.getOrd(r);
			// Sampling stops at the first point inside the destination circle. Segments are drawn
			// only outside the source circle, so the line runs between the two rims.
			if (new Vector(q,r).norm()<=rq)
				break;
			if(new Vector(p,r).norm()>rp){
				DrawShape.drawLine(g,a,b,c,d,j.mmToPix(1),tc.getLineColor().getColor());
			}				
			a=c;
			b=d;
		}
		
		if(r!=null){
			t+=.01;
			Point sr = new Point(t,alpha*t*(1-t)).convert(p,q);
			
			Vector v = new Vector(r,sr);
			// The arrow starts at the last sample outside the destination and points toward the
			// next sample. Its length is scaled to 0.8 of the destination radius.
			v.scal(.8*rq/v.norm());
			
			g.setColor(tc.getLineColor().getColor());
			DrawShape.drawArrow(g,r,v,j);
			
		}
		
		if(tc.getLabel()!=null){

			// The label goes at the curve's midpoint height, shifted half a unit sideways along
			// p→q rotated by −π/2.
			r= new Point(.5,alpha/4).convert(p,q);
			Vector vr= new Vector(p,q);
			vr.rot(-Math.PI/2);
			vr.scal(.5/vr.norm());
			r=r.addTo(vr);

			g.setColor(tc.getLabelColor().getColor());
			DrawLabel.draw(tc.getLabel(),j.getAbs(r),j.getOrd(r),g,j);
		}

	}
	
	@Override
	public String toString(){
		return id;
	}
	
}
