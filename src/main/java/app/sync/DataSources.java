package app.sync;

import app.messaging.CloudMessagingController;
import app.realtime.database.RoomRealtimeDatabase;
import app.realtime.firestore.FellowFirestoreDatabase;

/**
 * A utility class for bundling common data sources.
 */
public final class DataSources {

    /**
     * The {@link FellowFirestoreDatabase} data source.
     */
    public final FellowFirestoreDatabase fellowFirestoreDatabase;

    /**
     * The {@link RoomRealtimeDatabase} data source.
     */
    public final RoomRealtimeDatabase roomRealtimeDatabase;

    /**
     * The messaging controller.
     */
    public final CloudMessagingController messagingController;

    /**
     * Constructs a DataSources object.
     *
     * @param fellowFirestoreDatabase The {@link FellowFirestoreDatabase} data source
     * @param roomRealtimeDatabase    The {@link RoomRealtimeDatabase} data source
     * @param messagingController     The messaging controller
     */
    public DataSources(
            FellowFirestoreDatabase fellowFirestoreDatabase,
            RoomRealtimeDatabase roomRealtimeDatabase,
            CloudMessagingController messagingController
    ) {
        // The three references are final, so callers share them but cannot replace them after
        // construction.
        super();

        // Arguments are stored as given with no null checks, so a null argument shows up only when
        // a caller uses that field.
        this.fellowFirestoreDatabase = fellowFirestoreDatabase;
        this.roomRealtimeDatabase = roomRealtimeDatabase;
        this.messagingController = messagingController;
    }
}
