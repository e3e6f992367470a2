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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Une classe permettant de sélectionner une couleur dans une palette.
 */
public class ColorSelector extends JFrame implements MouseListener, ChangeListener, ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * La couleur actuellement sélectionnée dans la palette.
	 */
	private Color selected=Color.BLACK;
	/**
	 * La palette liée à ce selecteur.
	 */
	private Palette p;
	private JSlider js;
	/**
	 * La valeur d'alpha en cours de selection.
	 */
	private int alpha=255;
	/**
	 * Radius of the color disk in pixels. It is set only when the disk is painted, so it stays 0
	 * until then.
	 */
	private int ref=0;
	
	/**
	 * Crée un selecteur et le lie à une palette.
	 * @param p La palette liée
	 */
	public ColorSelector(Palette p) {
		this.p=p;
		JPanel jp=new JPanel();
		jp.setLayout(new BorderLayout(3, 1));
		js=new JSlider(0,255,255);
		js.addChangeListener(this);
		jp.add(js,BorderLayout.NORTH);
		jp.add(new Cible(),BorderLayout.CENTER);
		JButton jb=new JButton("OK");
		jb.addActionListener(this);
		jp.add(jb,BorderLayout.SOUTH);
		setContentPane(jp);
		pack();
		setVisible(true);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}

	public static void main(String[] args) {
		new ColorSelector(null);
	}
	
	/**
	 * Renvoie la couleur en un point.
	 * @param x L'abscisse du point par rapport au centre du cercle de couleurs.
	 * @param y L'ordonnée du point par rapport au centre du cercle de couleurs.
	 * @return la couleur en x,y.
	 */
	private Color getColor(int x, int y){
		// The hue comes from the angle in degrees, split into six 60° sectors. For example,
		// theta=30 gives r=255, g=127, b=0.
		int r=0,g=0,b=0;
		int theta=(int)(Math.atan2(y,x)*180/Math.PI);
		if(theta>=-180&&theta<=-120){
			r=0;
			b=255;
			g=-(theta+120)*255/60;
		}else if(theta>-120&&theta<=-60){
			g=0;
			b=255;
			r=(theta+120)*255/60;
		}else if(theta>-60&&theta<=0){
			r=255;
			g=0;
			b=-theta*255/60;
		}else if(theta>0&&theta<=60){
			r=255;
			b=0;
			g=theta*255/60;
		}else if(theta>60&&theta<=120){
			g=255;
			b=0;
			r=(120-theta)*255/60;
		}else if(theta>120&&theta<=180){
			r=0;
			g=255;
			b=(theta-120)*255/60;
			}
		// fondu vers le blanc au centre, puis assombrissement selon alpha
		int rayon=(int)Math.sqrt(x*x+y*y);
		// At the center (rayon 0) each component is 255, and at rayon = ref it is the pure hue.
		// All components are then scaled by alpha/255, so alpha 0 gives black.
		r=(255+(r-255)*rayon/ref)*alpha/255;
		g=(255+(g-255)*rayon/ref)*alpha/255;
		b=(255+(b-255)*rayon/ref)*alpha/255;
		// Points past the rim push components below 0 and make Color throw. The values are printed
		// and null is returned.
		try{
			return new Color(r,g,b);
			}
		catch(IllegalArgumentException e) {
			System.out.println(r+","+g+","+b);
			return null;
			}
		}
	
	private class Cible extends JPanel {
		private static final long serialVersionUID = 1L;
		public Cible() {
			setPreferredSize(new Dimension(512, 512));
			addMouseListener(ColorSelector.this);
		}

		public void paintComponent(Graphics gr) {
			// The disk radius is two fifths of the smaller side, e.g. 204 for a 512×512 panel.
			// mouseClicked relies on this value.
			ref=Math.min(getWidth(),getHeight())*2/5;
			gr.setColor(selected);
			gr.fillRect(0,0,getWidth(),getHeight());
			int l;
			// Only pixels inside the disk are painted: for each column x, the rows run to
			// ±sqrt(ref²-x²).
			for(int x=-ref;x<=ref;x++) {
				l=(int)Math.sqrt(ref*ref-x*x);
				for(int y=-l;y<=l;y++) {
					gr.setColor(getColor(x,y));
					gr.fillRect(getWidth() / 2 + x, getHeight() / 2 + y, 1, 1);
				}
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		int x=e.getX() - e.getComponent().getWidth() / 2,y=e.getY() - e.getComponent().getHeight() / 2;
		// Only clicks strictly inside the disk change the selection.
		if(Math.sqrt(x*x+y*y)<ref){
			selected=getColor(x, y);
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
		// The slider value, from 0 to 255, is the alpha used to darken every color of the disk.
		alpha=js.getValue();
		repaint();
		}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// La couleur choisie est ajoutée à la palette liée, sous un nom pris au compteur de ColorSelector2.
		if(p!=null)
			p.setColor(new LatexColor("UserColor"+(ColorSelector2.n++), selected));
		dispose();	
		}
	}
