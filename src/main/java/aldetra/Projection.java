/*
 * Maps model points to screen pixels by rotating and scaling with the vector vi and offsetting by
 * centre, and maps pixels back by the inverse transform, snapping to a grid of step arr. centre
 * starts null, so setCentre must run before any mapping.
 */
package aldetra;

import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

public class Projection {
	private Vector translation = new Vector(0,0);
	private Point centre = null;
	private Vector vi = new Vector(20, 0);//vecteur unitaire.
	private double arr = .5;
	
	public double getArr() {
		return arr;
	}
	
	public Vector getTranslation()
	{
		return translation;
	}
	
	public Vector getVi()
	{
		return vi;
	}

	//traduit le centre.
	public void setCentre(Point centre)
	{
		this.centre = centre.addTo(this.translation);
	}
	
	// Retourne X
	public double getExactAbs(Point p)
	{
		return p.getX()* this.vi.getX() + p.getY() * this.vi.getY() + this.centre.getX();
	}
	
	//Retourne Y
	public double getExactOrd(Point p)
	{
		return p.getX()*this.vi.getY() -p.getY()*this.vi.getX() -this.centre.getY() ;
	}
	
	//Retourne X arondi
	public int getAbs(Point p)
	{
		return (int)getExactAbs(p);
	}
	
	//Retourne Y arondi
	public int getOrd(Point p)
	{
		return (int)getExactOrd(p);
	}
	
	public Point getExactPoint(int x, int y) {
		// Inverts getExactAbs and getExactOrd with the dot and cross products with vi divided by
		// its squared length; with vi (20,0) and centre (250,-150), pixel (270,170) gives (1,-1).
		double mx = ((x - this.centre.getX()) * this.vi.getX() + (y + this.centre.getY()) * this.vi.getY()) / (this.vi.getX() * this.vi.getX() + this.vi.getY() * this.vi.getY());
		double my = ((x - this.centre.getX()) * this.vi.getY() - (y + this.centre.getY()) * this.vi.getX())/(this.vi.getX() * this.vi.getX() + this.vi.getY() * this.vi.getY());
		return new Point(mx, my);
	}
	
	public Point getPoint(int x, int y){
		Point	p = getExactPoint(x, y);
		double	mx = p.getX();
		double	my = p.getY();
		
		//arrondi a la grille de pas arr
		mx = (int)(mx/arr)*arr;
		my = (int)(my/arr)*arr;
		
		double	d = 2*(mx - p.getX());
		
		if (d > arr)
			mx -= arr;
		else if (d < -arr)
			mx += arr;
		
		d = 2*(my - p.getY());
		
		if (d > arr)
			my -= arr;
		else if (d < -arr)
			my += arr;
		
		return new Point(mx, my);
	}

	public void drawLine(Point a, Point b, Graphics g) {		
		g.drawLine(getAbs(a), getOrd(a), getAbs(b), getOrd(b));
	}

	// arrondie
	public int cmToPix(double l) {
		return (int)(l * this.vi.norm());
	}
	
	public int mmToPix(double l) {
		return (int)(l * this.vi.norm()/10);
	}
	
}
