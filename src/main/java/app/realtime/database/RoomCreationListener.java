package app.realtime.database;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A completion listener that places the next room number on the available room node.
 */
public final class RoomCreationListener
        implements OnCompleteListener<com.google.firebase.database.DataSnapshot> {

    /**
     * The room database holding the available room node.
     */
    public final RoomRealtimeDatabase roomDatabase;
    /**
     * The latest known room, or null to count the rooms in the snapshot.
     */
    public final RealtimeRoom room;

    @Override
    public final void onComplete(Task<com.google.firebase.database.DataSnapshot> task) {
        Long latestRoom;

        // A known room takes priority, and the snapshot is read only when no room was given.
        if (room != null) {
            latestRoom = room.getRoomNumber();
        } else {
            com.google.firebase.database.DataSnapshot snapshot = task.getResult();
            if (snapshot == null) {
                // A missing snapshot counts as zero rooms, so numbering starts at 1.
                latestRoom = null;
            } else {
                // Number of children in the snapshot
                latestRoom = snapshot.getChildrenCount();
            }
        }

        // For example, latest room 4, or a snapshot with 4 children, gives 5; a null room number
        // with no room count gives 1.
        long nextRoomNumber = (latestRoom != null ? latestRoom : 0) + 1;
        // Only the room number is given; max and users keep their defaults (5, none)
        RealtimeRoom newRoom = new RealtimeRoom(nextRoomNumber, 5, new java.util.HashMap<>());

        // The number's decimal text is the child key, so room 5 is stored under "5".
        roomDatabase.availableRoomRef.child(String.valueOf(nextRoomNumber)).setValue(newRoom);
    }

    /**
     * Constructs a RoomCreationListener.
     *
     * @param roomDatabase The room database holding the available room node
     * @param room         The latest known room, or null
     */
    public RoomCreationListener(
            RoomRealtimeDatabase roomDatabase,
            RealtimeRoom room
    ) {
        super();

        this.roomDatabase = roomDatabase;
        this.room = room;
    }
}
