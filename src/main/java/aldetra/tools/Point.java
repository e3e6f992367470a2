/*
 * Holds a 2D point; addTo and subTo return new shifted points and leave this one unchanged.
 */
package aldetra.tools;

public class Point {

	private double x, y;

	public Point() {
	}
	
	public Point(double x, double y) {
		this.x=x;
		this.y=y;
		}

	public Point addTo(Vector v) {
		Point p = new Point(x,y);
		p.x+=v.getX();
		p.y+=v.getY();
		return p;
		}
	
	public Point subTo(Vector v) {
		Point p = new Point(x,y);
		p.x-=v.getX();
		p.y-=v.getY();
		return p;
		}
	
	/**
	 * Maps (x,y) from the frame whose origin is o and whose unit x is o→i, as o plus the complex
	 * product (x+iy)(dx+i·dy); with o=(0,0) and i=(2,0), the point (0,1) becomes (0,2).
	 */
	public Point convert(Point o, Point i) {
		Point p=new Point(0,0);
		double dx=i.x-o.x;
		double dy=i.y-o.y;
		p.x=x*dx-y*dy+o.x;
		p.y=x*dy+y*dx+o.y;
		return p;
		}
	
	public double getX() {
		return x;
		}
	
	public double getY() {
		return y;
		}

	}
