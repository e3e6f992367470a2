package aldetra;

/**
 * Main ne fait que le construire.
 */
public class Memento {
}
