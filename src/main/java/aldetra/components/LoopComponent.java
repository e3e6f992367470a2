/*
 * Represents a transition that starts and ends on the same state, drawn as a loop pointing in a
 * chosen direction. Drawing goes through getDraw(), which picks a shared or a per-loop DrawLoop.
 * toString() writes the loop as LaTeX commands, and edit() opens a dialog of choosers for the line
 * color, label color, direction and label.
 */
package aldetra.components;

import aldetra.Direction;
import aldetra.LatexColor;
import aldetra.Projection;
import aldetra.drawing.DrawLoop;
import aldetra.edit.DirectionChooser;
import aldetra.edit.Edit;
import aldetra.edit.LabelChooser;
import aldetra.edit.LabelColorChooser;
import aldetra.edit.LineColorChooser;
import aldetra.tools.Point;
import aldetra.tools.Vector;

import java.awt.Graphics;

import javax.swing.JComponent;

public class LoopComponent extends TransitionComponent {
	/**
	 * One static DrawLoop serves every loop, so changing its alpha reshapes all loops. A non-null
	 * specificDraw overrides it for this loop alone.
	 */
	static DrawLoop globalDraw = new DrawLoop();
	DrawLoop specificDraw = null;

	public LoopComponent(StateComponent state) {
		this.state = state;
		kind = AutomatonComponent.Kind.Loop;
	}

	public LoopComponent(StateComponent state, String l) {
		this.state = state;
		kind = AutomatonComponent.Kind.Loop;
		label = l;
	}

	public DrawLoop getDraw() {
		DrawLoop dt = specificDraw;
		if (dt == null) {
			return globalDraw;
		}
		return dt;
	}

	@Override
	public void draw(Graphics g, Projection j) {
		getDraw().drawLoop(this, g, j);
	}

	@Override
	public String toString() {
		StringBuilder dir = new StringBuilder();

		boolean modifColorLine = false;
		boolean modifColorLabel = false;

		if (getLineColor() != LatexColor.getColorByName("Black")) {
			modifColorLine = true;
		}
		if (getLabelColor() != LatexColor.getColorByName("Black")) {
			modifColorLabel = true;
		}

		if (modifColorLine) {
			dir.append("\\ChgEdgeLineColor{" + getLineColor() + "}\n");
		}
		if (modifColorLabel) {
			dir.append("\\ChgEdgeLabelColor{" + getLabelColor() + "}\n");
		}

		// The state is referenced as "S" plus its id, which must match the name
		// StateComponent.toString() gives it. The direction appears through capInitials().
		dir.append("\\Loop" + direction.capInitials() + "{S" + state.getId() + "}{" + label + "}\n");

		if (modifColorLine) {
			dir.append("\\RstEdgeLineColor\n");
		}
		if (modifColorLabel) {
			dir.append("\\RstEdgeLabelColor\n");
		}
		return dir.toString();
	}

	@Override
	public Point handle() {
		// Vector length 20·alpha·radius·0.25 is the apex of DrawLoop's curve at t=0.5. With alpha
		// 0.5 and radius 1 the handle sits 2.5 units from the center, rotated to the loop's
		// direction.
		Vector v = new Vector(getDraw().alpha * 20 * state.getDraw().getRadius() * .25, 0);
		v.rot(-direction.angle());
		return state.getCenter().addTo(v);
	}

	@Override
	public void setDirection(Direction d) {
		direction = d;
	}

	@Override
	public Direction getDirection() {
		return direction;
	}

	@Override
	public void edit() {
		JComponent[] tab = { new LineColorChooser(this), new LabelColorChooser(this), new DirectionChooser(this),
				new LabelChooser(this) };
		new Edit("Loop", tab);
	}

	private Direction direction = Direction.NORTH;

	/**
	 * The destination is the state the loop hangs on, since source and destination coincide.
	 */
	@Override
	public StateComponent getDst() {
		return state;
	}
}
