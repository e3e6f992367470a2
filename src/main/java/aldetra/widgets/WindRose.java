/*
 * Shows a window of nine buttons in a 3x3 grid that together paint one compass rose and let the
 * user pick one of eight directions. Each button is paired with a Direction in a map, and a click
 * passes that direction to the DirectionSetter. Every button paints the same rose, shifted by its
 * place in the grid, so the nine pieces join into one picture centred on the middle button.
 */
package aldetra.widgets;

import aldetra.Direction;
import aldetra.tools.Point;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class WindRose extends JFrame implements ActionListener {

    private static final long serialVersionUID = 1L;

    /**
     * Holds all nine buttons; the centre one is stored with a null value.
     */
    private HashMap<ButtonRose, Direction> map = new HashMap<ButtonRose, Direction>(9);

    /**
     * Receives the direction chosen on each click; it is the constructor argument.
     */
    private DirectionSetter ds;

    public WindRose(DirectionSetter ds) {
        this.ds = ds;

        JPanel p = new JPanel();
        p.setLayout(new GridLayout(3, 3));

        // The centre button has no direction
        Direction[] d = {
                Direction.NORTH_WEST, Direction.NORTH, Direction.NORTH_EAST,
                Direction.WEST, null, Direction.EAST,
                Direction.SOUTH_WEST, Direction.SOUTH, Direction.SOUTH_EAST
        };
        for (int i = 0; i < d.length; i++) {
            // Grid position as column and row offsets from the centre, each in -1..1; for example,
            // i = 5 gives (1, 0), the EAST button on the right of the middle row.
            ButtonRose br = new ButtonRose(i % 3 - 1, i / 3 - 1);
            map.put(br, d[i]);
            br.addActionListener(this);
            p.add(br);
        }

        setContentPane(p);
        pack();
        setResizable(false);
        setVisible(true);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Each button is its own key in the map, so the source finds its own direction; the centre
        // button has none and changes nothing.
        Direction d = map.get(e.getSource());
        if (d != null)
            ds.setDirection(d);
    }

    /**
     * Button that draws its share of the shared rose; nX and nY say where it sits relative to the
     * centre button.
     */
    private static class ButtonRose extends JButton {
        private static final long serialVersionUID = 1L;

        private int nX;
        private int nY;

        private ButtonRose(int nX, int nY) {
            this.nX = nX;
            this.nY = nY;

            setPreferredSize(new Dimension(80, 80));
        }

        /**
         * Maps three points from rose units to this button's pixels and fills the triangle between
         * them.
         */
        private void triangle(Graphics g, Point p, Point q, Point r, Color c) {
            // Moves the rose centre to the middle of the whole grid as seen from this button; with
            // width 80, nX = -1 gives 120, beyond the right edge, and nX = 1 gives -40.
            int offX = getWidth() * (1 - 2 * nX) / 2;
            int offY = getHeight() * (1 - 2 * nY) / 2;
            // One rose unit in pixels; at width 80 it is 13, so an 8-unit arm reaches 104 pixels,
            // into the outer buttons.
            int scale = getWidth() / 6;

            int[] x = new int[] {
                    offX + scale * (int)p.getX(),
                    offX + scale * (int)q.getX(),
                    offX + scale * (int)r.getX()
            };
            int[] y = new int[] {
                    offY + scale * (int)p.getY(),
                    offY + scale * (int)q.getY(),
                    offY + scale * (int)r.getY()
            };

            g.setColor(c);
            g.fillPolygon(x, y, 3);
        }

        @Override
        public void paintComponent(Graphics g) {
            // Clears the whole button first, because the triangles cover only parts of it.
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, getWidth(), getHeight());

            Point c = new Point(0, 0);
            Point a1 = new Point(5, 5);
            Point a2 = new Point(-5, 5);
            Point a3 = new Point(-5, -5);
            Point a4 = new Point(5, -5);
            Point b1 = new Point(0, 3);
            Point b2 = new Point(-3, 0);
            Point b3 = new Point(0, -3);
            Point b4 = new Point(3, 0);

            // Short diagonal arms, each half white and half black. Screen y grows downward, so (0,
            // 3) lies below the centre.
            triangle(g, c, a1, b1, Color.WHITE);
            triangle(g, c, a2, b2, Color.WHITE);
            triangle(g, c, a3, b3, Color.WHITE);
            triangle(g, c, a4, b4, Color.WHITE);

            triangle(g, c, a1, b4, Color.BLACK);
            triangle(g, c, a2, b1, Color.BLACK);
            triangle(g, c, a3, b2, Color.BLACK);
            triangle(g, c, a4, b3, Color.BLACK);

            // Long cardinal arms, drawn after the diagonals so they lie on top where the two
            // overlap.
            a1 = new Point(2, 2);
            a2 = new Point(-2, 2);
            a3 = new Point(-2, -2);
            a4 = new Point(2, -2);
            b1 = new Point(0, 8);
            b2 = new Point(-8, 0);
            b3 = new Point(0, -8);
            b4 = new Point(8, 0);

            triangle(g, c, a1, b4, Color.WHITE);
            triangle(g, c, a2, b1, Color.WHITE);
            triangle(g, c, a3, b2, Color.WHITE);
            triangle(g, c, a4, b3, Color.WHITE);

            triangle(g, c, a1, b1, Color.BLACK);
            triangle(g, c, a2, b2, Color.BLACK);
            triangle(g, c, a3, b3, Color.BLACK);
            triangle(g, c, a4, b4, Color.BLACK);
        }
    }
}
