package aldetra.widgets;

import aldetra.Direction;

/**
 * Reçoit la direction choisie dans une rose des vents.
 */
public interface DirectionSetter {

	void setDirection(Direction d);

}
