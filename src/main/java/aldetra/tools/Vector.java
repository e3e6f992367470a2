package aldetra.tools;

/**
 * Vecteur du plan. add, scal et rot modifient ce vecteur.
 */
public class Vector {

	private double x, y;

	public Vector(double x, double y) {
		this.x=x;
		this.y=y;
		}

	/**
	 * Le vecteur de a vers b, soit b-a.
	 */
	public Vector(Point a, Point b) {
		this(b.getX()-a.getX(), b.getY()-a.getY());
		}

	public Vector(Vector v) {
		this(v.x, v.y);
		}

	public double getX() {
		return x;
		}

	public double getY() {
		return y;
		}

	public double norm() {
		return Math.hypot(x, y);
		}

	public void add(Vector v) {
		x+=v.x;
		y+=v.y;
		}

	public void scal(double k) {
		x*=k;
		y*=k;
		}

	/**
	 * Tourne de a dans le sens horaire (y vers le haut) : rot(-d.angle()) pointe dans la direction d.
	 */
	public void rot(double a) {
		double nx=x*Math.cos(a)+y*Math.sin(a);
		y=-x*Math.sin(a)+y*Math.cos(a);
		x=nx;
		}

	}
