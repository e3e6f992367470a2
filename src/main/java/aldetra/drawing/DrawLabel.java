/*
 * Draws a text label centered on a pixel position. The font size is given in millimetres and
 * converted through the projection.
 */
package aldetra.drawing;

import aldetra.Projection;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

public class DrawLabel {

    private static float fontSize=12;

    public static void draw(String s, int x, int y, Graphics g, Projection j){
    	
    	
    	Font f= g.getFont().deriveFont((float)j.mmToPix(fontSize));
    	g.setFont(f);
    	
    	Graphics2D g2=(Graphics2D)g;

    	Rectangle2D rc=f.getStringBounds(s,g2.getFontRenderContext());
    	LineMetrics lm=f.getLineMetrics(s,g2.getFontRenderContext());
    	
    	// Subtracting half the string width centers the text horizontally. Adding
    	// (ascent−descent)/2 to the baseline centers it vertically on y.
    	g.drawString(s,(int)(x-rc.getWidth()/2),
    			  	 (int)(y + (lm.getAscent() - lm.getDescent())/2));
    
    }
}
