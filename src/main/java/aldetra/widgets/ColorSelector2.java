package aldetra.widgets;

import aldetra.LatexColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Une classe permettant de sélectionner une couleur dans une palette.
 */
public class ColorSelector2 extends JFrame implements MouseListener, ChangeListener, ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Counter shared by all selectors. It gives each new color a default name: UserColor1,
	 * UserColor2, and so on.
	 */
	static int n=1;
	/**
	 * La couleur actuellement sélectionnée dans la palette.
	 */
	private Color selected=Color.BLACK;
	/**
	 * L'objet auquel la couleur choisie est transmise.
	 */
	private ColorSetter p;
	private JSlider js;
	private int ref=0;
	private JTextField name;
	
	/**
	 * Crée un selecteur et le lie à l'objet qui recevra la couleur choisie.
	 * @param p L'objet lié
	 */
	public ColorSelector2(ColorSetter p) {
		this.p=p;
		JPanel jp=new JPanel();
		jp.setLayout(new BorderLayout(3, 1));
		// The slider sets the total intensity r+g+b. It ranges from 0 to 765 (3×255) and starts at
		// 255.
		js=new JSlider(0,255*3,255);
		js.addChangeListener(this);
		jp.add(js,BorderLayout.NORTH);
		jp.add(new Cible(),BorderLayout.CENTER);
		JPanel bottom=new JPanel();
		name=new JTextField("UserColor"+(n++),40);
		bottom.add(name);
		JButton jb=new JButton("OK");
		jb.addActionListener(this);
		bottom.add(jb);
		jp.add(bottom,BorderLayout.SOUTH);
		setContentPane(jp);
		pack();
		setVisible(true);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}

	public static void main(String[] args) {
		new ColorSelector2(null);
	}
	
	/**
	 * Renvoie la couleur en un point du triangle de couleurs.
	 * @param x L'abscisse du point par rapport à l'axe vertical du triangle.
	 * @param y L'ordonnée du point par rapport au haut du triangle.
	 * @return la couleur en x,y, ou null hors du triangle.
	 */
	private Color getColor(int x, int y){
		// The triangle is 2·ref high, with its top edge from x=-ref to x=ref at y=0 and its apex
		// at (0, 2·ref). r[0] grows toward the apex, r[1] toward the top left corner and r[2]
		// toward the top right. Any weight outside 0 to 1 gives null.
		double h = 2*ref;
		double k = ref;
		// coordonnées barycentriques du point dans le triangle
		double r[]=new double[3];
		r[0]=y/h;
		r[1]=(-x/k-y/h+1d)/2d;
		r[2]=(x/k-y/h+1d)/2d;
		for(int i=0;i<3;i++)
			if(r[i]<0||r[i]>1)return null; 
		int c[]=new int[3];
		int intensite=js.getValue();
		// Each component first takes its weight times the intensity, capped at 255. For example,
		// x=0, y=0 at intensity 255 gives weights (0, 0.5, 0.5), colors (0, 127, 127), and 1 left
		// over.
		for(int i=0;i<3;i++){
			c[i]+=Math.min(255-c[i], (int)(r[i]*intensite)); 
		}
		for(int i=0;i<3;i++)
			intensite-=c[i];
		// répartit l'intensité restante sur les composantes non saturées
		boolean flag=intensite>2;
		// If two components are full, all the remainder goes to the third.
		for(int i=0;flag&&i<3;i++){
			if(c[i]==255&&c[(i+1)%3]==255){
				c[(i+2)%3]+=intensite;
				intensite=0;
			}
			
		}
		// A remainder of 2 or less is dropped, since rounding down loses less than one per
		// component.
		flag=intensite>2;

		// With one component full, the remainder is split between the other two by their weights
		// rescaled to sum to 1, or evenly when both weights are 0. Whatever one cannot take
		// because of the 255 cap goes to the other.
		for(int i=0;i<3&&flag;i++) {
			if(c[i]==255) {
				flag=false;
				double rs=r[(i+1)%3]+r[(i+2)%3];
				if(rs==0) {
					r[(i+1)%3]=r[(i+2)%3]=0.5;
				} else {
					r[(i+1)%3]/=rs;
					r[(i+2)%3]/=rs;
				}
				int d[]=new int[3];
				for(int j=i+1;j<=i+2;j++){
					d[j%3]=Math.min(255-c[j%3], (int)(r[j%3]*intensite));
					c[j%3]+=d[j%3];
				}
				intensite-=d[(i+1)%3]+d[(i+2)%3];
				if(intensite<0){
					System.out.println(intensite+"--"+r[(i+1)%3]+r[(i+2)%3]);
				}
				if(c[(i+1)%3]==255)
					c[(i+2)%3]+=intensite;
				else if(c[(i+2)%3]==255)
					c[(i+1)%3]+=intensite;
			}
		}
		// A component outside 0 to 255 makes Color throw. The values are printed and null is
		// returned.
		try{
			return new Color(c[0],c[1],c[2]);
			}
		catch(IllegalArgumentException e) {
			System.out.println(c[0]+","+c[1]+","+c[2]);
			return null;
			}
		}
	
	private class Cible extends JPanel {
		private static final long serialVersionUID = 1L;
		public Cible() {
			setPreferredSize(new Dimension(512, 512));
			addMouseListener(ColorSelector2.this);
		}

		public void paintComponent(Graphics gr) {
			ref=Math.min(getWidth(),getHeight())*2/5;
			gr.setColor(selected);
			gr.fillRect(0,0,getWidth(),getHeight());
			Color c;
			// Row y spans x from -ref+y/2 to ref-y/2, the same integer bounds mouseClicked tests,
			// so the triangle narrows to one pixel at y=2·ref.
			for(int y=0;y<=2*ref;y++)
				for(int x=-ref+y/2;x<=ref-y/2;x++) {
					c=getColor(x,y);
					if(c!=null) {
					gr.setColor(c);
					gr.fillRect(getWidth() / 2 + x, y, 1, 1);
					}
				}
			}
		}

	@Override
	public void mouseClicked(MouseEvent e) {
		int x=e.getX() - e.getComponent().getWidth() / 2,y=e.getY();
		// On an odd row the integer bounds take in one point past each edge, where getColor gives
		// null; such a click changes nothing, as the painting skips that point.
		Color c=getColor(x, y);
		if(y<=2*ref&&x>=-ref+y/2&&x<=ref-y/2&&c!=null){
			selected=c;
			repaint();
			}
	}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Intensity changes every color of the triangle, so the whole view is repainted.
		repaint();
		}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// The chosen color goes to the receiver under the name typed in the field. With no
		// receiver, the window just closes.
		if(p!=null)
			p.setColor(new LatexColor(name.getText(), selected));
		dispose();
		}
	}
