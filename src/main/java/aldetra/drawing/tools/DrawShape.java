/*
 * Paints thick lines, disks, two-color circles and filled arrowheads with AWT Graphics. Thick
 * lines and circles are built from filled disks, and the arrowhead maps model points to the screen
 * through a Projection.
 */
package aldetra.drawing.tools;

import aldetra.Projection;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Color;
import java.awt.Graphics;

public class DrawShape {
	public static void drawLine(Graphics g, int x, int y, int xp, int yp, int ep, Color c) {
		if(ep<2) {
			g.setColor(c);
			g.drawLine(x, y, xp, yp);
			}
		double theta=Math.atan2(yp-y, xp-x);
		double norm=Math.hypot(xp-x, yp-y);
		int xc,yc;
		// Steps one unit at a time along the segment and stamps a disk of radius ep/2 at each
		// step; from (0,0) to (3,4) the norm is 5, so disks fall at i=0..4, then one more at the
		// end point.
		for(int i=0;i<norm;i++){
			xc=(int) (x+i*Math.cos(theta));
			yc=(int) (y+i*Math.sin(theta));
			drawDisk(g, xc, yc,ep/2,c);
			}
		drawDisk(g, xp, yp,ep/2,c);
		}
	public static void drawDisk(Graphics g, int x, int y, int r, Color c) {
		g.setColor(c);
		g.fillOval(x-r, y-r, r*2, r*2);
		}
	public static void drawCircle(Graphics g, int x, int y, int r, int ep,Color l,Color f) {
		int rc;
		// ep/2 is integer division done before the widening, so ep=3 gives epc=1.0.
		double epc=ep/2;
		rc=(int)(r+epc);
		drawDisk(g, x, y, rc,l);
		// The fill disk is painted over the line disk, leaving an outer ring; with r=10 and ep=4
		// the radii are 12 and 7.
		rc=(int)(r-epc)-1;
		drawDisk(g, x, y, rc,f);
		}
	public static void drawArrow(Graphics g, Point p, Vector v, Projection j) {
		Vector va=new Vector(v);
		va.scal(1.2);
		Vector vb=new Vector(va);
		va.rot(Math.PI/12);
		vb.rot(-Math.PI/12);
		// The wing points sit behind p by v scaled 1.2 and turned by ±π/12, and p−v lies between
		// them, so the polygon p, wing, p−v, wing has a notched back.
		Point pa=p.subTo(va);
		Point pb=p.subTo(vb);
		Point pc=p.subTo(v);
		int[] x={j.getAbs(p),j.getAbs(pa),j.getAbs(pc),j.getAbs(pb)},
				y={j.getOrd(p),j.getOrd(pa),j.getOrd(pc),j.getOrd(pb)};
		g.fillPolygon(x, y, 4);
		}
	
	}
