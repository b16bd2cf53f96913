/*
 * Injection entry point that ConferenceActivityBase casts its generated component to.
 */
package app.conference;

public interface ConferenceInjector {

    void injectConference(ConferenceActivity activity);
}
