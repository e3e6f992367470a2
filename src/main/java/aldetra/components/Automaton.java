package aldetra.components;

import aldetra.Projection;
import aldetra.tools.Point;

import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 
 * Classe ordonnancant les composants d'un automate.
 * Cette classe assure ainsi le lien entre les composants d'un même automate.
 */

// TODO remplacer la méthode addTransitionComponent par une méthode addEdgeComponent
public class Automaton implements Iterable<AutomatonComponent> {
	/* Liste des composants de l'automate */
	private LinkedList<AutomatonComponent> lac = new LinkedList<AutomatonComponent>();

	private AutomatonFrame frame = new AutomatonFrame();

	/**
	 * The frame is always the first component: it is drawn first, under the others, and its text
	 * opens the VCPicture environment that toString closes.
	 */
	public Automaton() {
		lac.add(frame);
	}

	/**
	 * Ajoute un composant état.
	 * 
	 * @param x : centre de l'état
	 * @param s : identifiant de l'état
	 */
	public void addStateComponent(Point x, String s) {
		// States take their default colours from the frame's shared style, so later changes to the
		// frame's defaults reach them.
		StateComponent ac = new StateComponent(x, s, frame.getStateDefaultStyle());
		lac.add(ac);
	}
	
	public void addLineComponent(LineComponent ac) {
		// The default style must be set before the component is drawn or exported, since its
		// colour getters fall back to it when no colour of its own is set.
		ac.setDefaut(frame.getEdgeDefaultStyle());
		lac.add(ac);
	}
	
	/**
	 * Ajoute une transition si elle n'est pas déjà présente. Sinon, concatène les labels.
	 * 
	 * @param ac : transition à ajouter.
	 */
	public void addTransitionComponent(TransitionComponent ac) {
		// A transition with the same source and destination objects (compared by identity) is
		// merged: for labels "a" and "b" the kept one becomes "a,b" and the new one is dropped.
		for (AutomatonComponent oac: lac) {
			if (oac instanceof TransitionComponent) {
				TransitionComponent lc = (TransitionComponent) oac;
				if (lc.getSrc() == ac.getSrc() && lc.getDst() == ac.getDst()) {
					lc.setLabel(lc.getLabel() + "," + ac.getLabel());
					return;
				}
			}
		}
		// FIXME Remplacer le setDefaut par un setter dans le constructeur
		ac.setDefaut(frame.getEdgeDefaultStyle());
		lac.add(ac);
	}

	@Override
	public Iterator<AutomatonComponent> iterator() {
		// The iterator is over the live list, so removing through it changes the automaton.
		return lac.iterator();
	}

	/**
	 * Méthode de dessin des poignées. Permet de déplacer les composants graphiques de l'automate.
	 * 
	 * @param p : poignée à dessiner.
	 * @param g : support de dessin.
	 * @param l : projection.
	 */
	private static void drawHandle(Point p, Graphics g, Projection l) {
		int x = l.getAbs(p);
		int y = l.getOrd(p);
		g.setColor(Color.RED);
		// A 2x2 square centred on the projected point.
		g.drawRect(x-1, y-1, 2, 2);
	}

	public void draw(Graphics g, Projection l, boolean showHandles) {
		// Components are drawn in list order, so later ones paint over earlier ones.
		for (AutomatonComponent ac: lac) {
			ac.draw(g, l);
			if (showHandles && ac.handle() != null) {
				drawHandle(ac.handle(), g, l);
			}
		}
	}
	
	/**
	 * Exporte l'automate au format LaTeX (environnement VCPicture).
	 */
	@Override
	public String toString() {
		// The frame comes first in the list, so its \begin{VCPicture} line precedes every
		// component.
		StringBuilder sb = new StringBuilder();
		for (AutomatonComponent ac: lac) {
			sb.append(ac.toString());
		}
		sb.append("\\end{VCPicture}\n");
		return sb.toString();
	}

	/**
	 * Met à jour les jetons de chaque état en lisant un symbole.
	 * 
	 * @param symbol : symbole lu.
	 */
	public void fire(char symbol) {
		// Tokens for the next step are collected in full before any state is updated, so every
		// transition reads the tokens from before this symbol.
		HashMap<StateComponent, LinkedList<StateComponent>> map = new HashMap<StateComponent, LinkedList<StateComponent>>();
		for (AutomatonComponent ac: lac) {
			if (ac instanceof TransitionComponent) {
				TransitionComponent tac = (TransitionComponent) ac;
				// Any transition whose label contains the symbol fires; a state's list may hold
				// the same token several times when several such transitions reach it.
				if (tac.getLabel().indexOf(symbol+"") != -1) {
					System.out.println(tac);
					LinkedList<StateComponent> ls = map.get(tac.getDst());
					if (ls == null) {
						ls = new LinkedList<StateComponent>();
						map.put(tac.getDst(), ls);
					}
					for (StateComponent jeton: tac.getSrc().getJetons())
						ls.add(jeton);
				}
			}
		}
		// A state that no firing transition reaches ends up with an empty token list, not its old
		// one.
		for (AutomatonComponent ac: lac) {
			if (ac instanceof StateComponent) {
				StateComponent sac = (StateComponent) ac;
				LinkedList<StateComponent> ls = map.get(sac);
				if (ls == null)
					ls = new LinkedList<StateComponent>();
				sac.setJetons(ls);
			}
		}
	}

	/**
	 * Méthode de suppression d'états ou de transitions.
	 * 
	 * @param component : composant à supprimer.
	 */
	public void delete(AutomatonComponent component) {
		if (component instanceof LineComponent)
			lac.remove(component);
		else if (component instanceof StateComponent) {
			// Removing a state also removes every line attached to it and every edge ending at it,
			// through the iterator to avoid concurrent modification.
			Iterator<AutomatonComponent> it = lac.iterator();
			while (it.hasNext()) {
				AutomatonComponent bc = it.next();
				if (bc instanceof LineComponent) { 
					LineComponent lc = (LineComponent) bc; 
					if (lc.getState().equals(component))
						it.remove();
					else if (bc instanceof EdgeComponent) {
						EdgeComponent tc = (EdgeComponent) bc;
						if (tc.getDst().equals(component))
							it.remove();
					}
				}
			}
			lac.remove(component);
		}
		
	}

}
