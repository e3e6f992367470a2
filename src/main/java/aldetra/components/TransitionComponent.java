package aldetra.components;

/**
 * Base des arêtes et des boucles : elles partent de l'état hérité et portent un label.
 */
public abstract class TransitionComponent extends LineComponent {
	protected String label;

	public StateComponent getSrc() {
		return state;
	}

	public abstract StateComponent getDst();

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
