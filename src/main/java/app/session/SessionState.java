package app.session;

/**
 * A mutable object shared through a single static instance.
 */
public class SessionState {

    /**
     * The shared instance.
     */
    public static SessionState instance = new SessionState();

    /**
     * A flag kept for the session.
     */
    public boolean enabled = false;
}
