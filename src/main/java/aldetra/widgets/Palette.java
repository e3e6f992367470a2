package aldetra.widgets;

import aldetra.LatexColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Une classe permettant de choisir une couleur parmi une liste de couleurs référencées.
 */
public class Palette extends JFrame implements ActionListener, ColorSetter {

	private static final long serialVersionUID = 1L;
	private ColorSetter cs;
	/**
	 * Maps each color button to its color. The "u" button is not in the map and is recognized by
	 * its text.
	 */
	private HashMap<JButton, LatexColor> map = new HashMap<JButton, LatexColor>(70);
	private JLabel resultat = new JLabel();
	private JPanel jp;

	/**
	 * Construit une palette et la lie à un autre objet, le choix dans la palette définira alors la couleur de cet objet.
	 * @param cs L'objet lié à cette instance
	 */
	public Palette(ColorSetter cs) {
		this.cs = cs;
		JPanel content=new JPanel();
		content.setLayout(new BorderLayout());
		// The grid must exist before the loop, because setColor adds each button to it.
		jp = new JPanel();
		jp.setLayout(new GridLayout(10, 10));
		// Every referenced color gets a button, and the "u" button is placed after them.
		for(LatexColor cn : LatexColor.colors)
			setColor(cn);
		// bouton ouvrant le selecteur de couleur utilisateur
		JButton jb = new JButton("u");
		jb.addActionListener(this);
		jp.add(jb);
		content.add(jp,BorderLayout.CENTER);
		resultat.setOpaque(true);
		resultat.setPreferredSize(new Dimension(30,20));
		content.add(resultat,BorderLayout.SOUTH);
		setContentPane(content);
		pack();
		setResizable(false);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setVisible(true);
		}

	public static void main(String[] args) {
		new Palette(null);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if(((JButton)e.getSource()).getText().equals("u")) {
			// The user selector reports back through setColor, which appends a button for the new
			// color after the existing ones.
			new ColorSelector2(this);
			return;
		}
		// Shows the picked color's name and swatch, then passes the color to the bound object if
		// there is one.
		LatexColor cn = map.get(e.getSource());
		resultat.setText(cn.toString());
		resultat.setBackground(cn.getColor());
		repaint();
		if(cs!=null)cs.setColor(cn);
		}

	@Override
	public void setColor(LatexColor cn) {
		JButton jb = new JButton();
		jb.setIcon(new ColorIcon(cn.getColor()));
		jb.setPreferredSize(new Dimension(18,18));
		jb.addActionListener(this);
		jp.add(jb);
		map.put(jb,cn);
		pack();
		repaint();
	}
	}
