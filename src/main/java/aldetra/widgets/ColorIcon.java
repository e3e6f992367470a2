package aldetra.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Un petit carré rempli de la couleur donnée ; rien n'est peint pour une couleur null.
 */
public class ColorIcon implements Icon {

	private static final int SIZE=12;
	private Color color;

	public ColorIcon(Color color) {
		this.color=color;
		}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		if(color==null)return;
		g.setColor(color);
		g.fillRect(x, y, SIZE, SIZE);
		}

	@Override
	public int getIconWidth() {
		return SIZE;
		}

	@Override
	public int getIconHeight() {
		return SIZE;
		}
	}
