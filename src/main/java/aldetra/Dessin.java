/*
 * Draws an automaton on a canvas and edits it from mouse and key input, reading each event
 * according to whichever ChoiceOfAction button is selected. A Projection converts between screen
 * pixels and model points. paintComponent recentres it on the panel before drawing, and every
 * mouse position is mapped back through it, snapped to its grid, before states or component
 * handles are hit-tested. The setters must supply the action panel, label field and alphabet box
 * before events or painting occur, because the handlers dereference them without null checks. Each
 * instance registers itself in a static list so redraw can repaint them all.
 */
package aldetra;

import aldetra.components.Automaton;
import aldetra.components.AutomatonComponent;
import aldetra.components.EdgeComponent;
import aldetra.components.FinalComponent;
import aldetra.components.InitialComponent;
import aldetra.components.LoopComponent;
import aldetra.components.StateComponent;
import aldetra.edit.LatexDump;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;

import javax.swing.ComponentInputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class Dessin extends JComponent implements MouseListener, KeyListener
{
	static final long serialVersionUID = 1L;

	//Variables static
	private static LinkedList<Dessin> instances = new LinkedList<Dessin>();

	//Dessin
	private Automaton aut;
	private Projection proj;

	//MainPanel
	private JComboBox alphabet;
	private JTextField stateLabel;
	private ChoiceOfAction coa;


	/**
	 * State under the pointer at mouse press; mouseReleased uses it as the transition source or
	 * the state to move, and returns early when it is null.
	 */
	private StateComponent p;


	/*** Peinture ***/

	void drawCircle(Graphics g, int x, int y, int r)
	{
		g.drawOval(x-r, y-r, 2*r, 2*r);
	}


	/*** Les set ***/

	public void setAlphabet(JComboBox al)
	{
		this.alphabet = al;
	}

	public void setActions(ChoiceOfAction ca)
	{
		this.coa = ca;
	}

	public void setStateLabel(JTextField sl)
	{
		this.stateLabel = sl;
	}


	/*** Paint ***/

	@Override
	protected void paintComponent(Graphics g) 
	{
		super.paintComponent(g);

		//Centre
		this.proj.setCentre(new Point(this.getWidth()/2, -this.getHeight()/2));

		//Fill Panel
		g.setColor(new Color(200, 255, 255, 100));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		//Draw Aut
		this.aut.draw(g, this.proj, coa.move.isSelected() || coa.edition.isSelected() || coa.delete.isSelected());
	}

	//Demande repaint a tous les Dessin
	public static void redraw()
	{
		for(Dessin d : Dessin.instances)
			d.repaint();
	}


	/*** Const ***/

	public Dessin()
	{
		this.addMouseListener(this);
		this.setInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW, new ComponentInputMap(this));
		this.addKeyListener(this);

		//Projection initiale
		this.proj = new Projection();

		//Automates
		this.aut = new Automaton();

		//Taille
		this.setFocusable(true);
		this.setPreferredSize(new Dimension(500, 300));

		//listes statiques
		Dessin.instances.add(this);
	}


	/*** Events ***/

	//Renvoie l'etat sur le point donne
	private StateComponent getStateByPoint(Point p)
	{
		StateComponent ret;

		for(AutomatonComponent a : this.aut)
			if(a.kind() == AutomatonComponent.Kind.State)
			{
				ret = (StateComponent) a;
				// A state is hit within twice the grid step of its centre: with arr 0.5 that is 1
				// model unit, or 20 pixels at the default unit vector (20,0).
				if(new Vector(ret.getCenter(),p).norm() < 2*this.proj.getArr())
					return ret;
			}

		return null;
	}
	
	private AutomatonComponent getComponentByPoint(Point p)
	{
		for(AutomatonComponent a : this.aut)
		{
			//On cherche une component dont la poignee est sur le point
			if(a.handle() != null && new Vector(a.handle(),p).norm() < this.proj.getArr())
				return a;
		}

		return null;
	}

/*Classic Events*/
	public void mouseClicked(MouseEvent e)
	{
		this.requestFocusInWindow();

		StateComponent s;
		AutomatonComponent n;
		//converti le click en un point
		Point x = this.proj.getPoint(e.getX(),e.getY());

		// These are separate ifs, but the ButtonGroup allows at most one mode to be selected at a
		// time.
		if(this.coa.state.isSelected())
		{
			String label = this.stateLabel.getText(); //on se sert du texte du label
			this.aut.addStateComponent(x, label);
			
			// A one-character label is advanced to the next character after use, so a label p
			// becomes q for the next state; longer or empty labels stay as they are.
			if(label != null && label.length() == 1)
				this.stateLabel.setText(String.valueOf((char) (label.charAt(0)+1)));
		}

		if(this.coa.sinitial.isSelected())
		{
			s = this.getStateByPoint(x);
			if(s !=null)
				this.aut.addLineComponent(new InitialComponent(s));
		}

		if(this.coa.sfinal.isSelected())
		{
			s = this.getStateByPoint(x);
			if(s !=null)
				this.aut.addLineComponent(new FinalComponent(s));

		}
		
		if(this.coa.edition.isSelected())
		{
			n = this.getComponentByPoint(x);
			if(n !=null)
				n.edit();
		}
		
		if(this.coa.delete.isSelected())
		{
			n = this.getComponentByPoint(x);
			if(n !=null)
				this.aut.delete(n);
		}

		this.repaint();
	}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e)
	{
		//converti le click en un point
		Point x = this.proj.getPoint(e.getX(),e.getY());
		this.p = this.getStateByPoint(x);
	}

	public void mouseReleased(MouseEvent e)
	{
		if(this.p == null) return;
		
		Point x = this.proj.getPoint(e.getX(),e.getY());
		StateComponent q;

		if(this.coa.transition.isSelected())
		{
			q = this.getStateByPoint(x);
			// Releasing off any state clears p; releasing on another state adds an edge, and on
			// the pressed state a loop, labelled with the selected alphabet symbol.
			if(q == null)
				this.p = null;
			else if(this.p != q)
				this.aut.addTransitionComponent(new EdgeComponent(this.p,q,(String) this.alphabet.getSelectedItem()));
			else
				this.aut.addTransitionComponent(new LoopComponent(this.p,(String) this.alphabet.getSelectedItem()));
		}

		// The new centre is the release point, already snapped to the grid by getPoint.
		if(this.coa.move.isSelected())
			this.p.setCenter(x);

		this.repaint();
	}

/*KeyEvent*/

	public void keyPressed(KeyEvent e)
	{
		switch(e.getKeyCode())
		{
		//Translation
			case KeyEvent.VK_LEFT : 
				// Arrow keys change the translation by 5 on one axis; paintComponent applies it
				// through setCentre on the next paint.
				this.proj.getTranslation().add(new Vector(-5,0));
				break;
	
			case KeyEvent.VK_RIGHT :
				this.proj.getTranslation().add(new Vector(5,0));
				break;
	
			case KeyEvent.VK_UP : 
				this.proj.getTranslation().add(new Vector(0,-5));
				break;
	
			case KeyEvent.VK_DOWN : 
				this.proj.getTranslation().add(new Vector(0,5));
				break;
		//Zoom
			case KeyEvent.VK_Z : 
				// Z and Y apply scal with 1.1 and its inverse, so one press of each cancels out; L
				// and R apply rot with plus and minus pi/12. The unit vector sets both the zoom
				// and the rotation of the view.
				this.proj.getVi().scal(1.1);
				break;
			case KeyEvent.VK_Y : 
				this.proj.getVi().scal(1/1.1);
				break;
			case KeyEvent.VK_L : 
				this.proj.getVi().rot(Math.PI/12);
				break;
			case KeyEvent.VK_R : 
				this.proj.getVi().rot(-Math.PI/12);
				break;
		//Latex
			case KeyEvent.VK_P : 
				new LatexDump(this.aut.toString());
				break;
		//Fire!
			case KeyEvent.VK_A : 
				// A, B and C call fire with the same letters the alphabet box offers.
				this.aut.fire('a');
				break;	
			case KeyEvent.VK_B : 
				this.aut.fire('b');
				break;	
			case KeyEvent.VK_C : 
				this.aut.fire('c');
				break;
	
		}
		// Every key press repaints, even for keys that change nothing.
		this.repaint();
	}
	
	public void keyTyped(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}
	
}
