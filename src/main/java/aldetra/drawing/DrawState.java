package aldetra.drawing;

import aldetra.Projection;
import aldetra.components.StateComponent;
import aldetra.drawing.tools.DrawShape;
import aldetra.tools.Vector;

import java.awt.Graphics;
import java.util.List;

/**
 * Draws an State of the Automaton
 */
public class DrawState {
    private double r = 1;
    private double width = 1.8;
    
    /**
     * Draws an {@link StateComponent} on the given {@link Graphics}
     * @param state the state to draw
     * @param g the graphics to draw on
     * @param j the projection to configure the size
     */
    public void drawState(StateComponent state,Graphics g,Projection j){
	    	   	
    	int x = j.getAbs(state.getCenter());
	    int y = j.getOrd(state.getCenter());
	    int w = j.mmToPix(width);
	    // The radius is in centimetres but the width is in millimetres. This local r shadows the
	    // field.
	    int r = j.cmToPix(getRadius());

	    DrawShape.drawCircle(g, x, y, r, w,state.getLineColor().getColor(),state.getFillColor().getColor());
	    
	    List<StateComponent> jetons = state.getJetons();
	    int n = jetons.size();
		// With 0 tokens the label, if any, is drawn, so a fresh state, which holds itself, shows a dot
		// rather than its label. One token is a centered dot of radius r/4. With n tokens, the
		// dots have radius r/(n+2) and are spaced 2π/n on half the radius; for n=3 that is r/5.
		switch(n){
			case 0 : {
				g.setColor(state.getLabelColor().getColor());
				if(state.getLabel()!=null)
					DrawLabel.draw(state.getLabel(), x,y,g,j);
				break;
			}
			case 1 : {
				StateComponent sca = jetons.get(0);
				// Both fill and outline use the token's line color.
				DrawShape.drawCircle(g, x, y, r/4, w,sca.getLineColor().getColor(),sca.getLineColor().getColor());
				break;
			}
			default : {
				Vector v=new Vector(getRadius()/2,0);
				
				for(StateComponent sc : jetons){
					v.rot(2*Math.PI/n);
					int xj =j.getAbs(state.getCenter().addTo(v));
					int yj =j.getOrd(state.getCenter().addTo(v));
					DrawShape.drawCircle(g, xj, yj, r/(n+2), w,sc.getLineColor().getColor(),sc.getLineColor().getColor());
				}
				break;
			}
		}
    }
    /**
     * Gets the radius of the circle representing the state.
     * @return the radius
     */
    public double getRadius(){
    	return r;
    }
}
