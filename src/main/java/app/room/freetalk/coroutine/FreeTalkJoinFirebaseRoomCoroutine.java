package app.room.freetalk.coroutine;

import com.tortator.ourtalk.model.RealtimeRoom;
import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserInfoKt;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel;

import d0.l;
import d0.o.d;
import d0.o.j.a.e_2;
import d0.o.j.a.h;
import d0.q.b.p;
import d0.q.c.j;

import app.realtime.database.ExistenceListener;
import app.realtime.database.RoomRealtimeDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.Objects;

/**
 * Coroutine body that registers the user under the room's users node and then listens to the
 * connection state.
 */
@e_2(c = "com.tortator.ourtalk.view.room.freeTalk.FreeTalkRoomViewModel$joinFireBaseRoom$1", f = "FreeTalkRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class FreeTalkJoinFirebaseRoomCoroutine extends h implements p {
    public final RealtimeRoom $room;
    public final UserInfo $userInfo;
    public final FreeTalkRoomViewModel this$0;

    public FreeTalkJoinFirebaseRoomCoroutine(FreeTalkRoomViewModel $receiver, UserInfo $userInfo, RealtimeRoom $room, d completion) {
        super(2, completion);
        this.this$0 = $receiver;
        this.$userInfo = $userInfo;
        this.$room = $room;
    }

    @Override
    public final d<l> d(Object obj, d<?> dVar) {
        j.e(dVar, "completion");
        return (d<l>) (d) new FreeTalkJoinFirebaseRoomCoroutine(this.this$0, this.$userInfo, this.$room, dVar);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        // Each invocation runs on a new instance, so captured fields are never shared between
        // runs.
        return ((FreeTalkJoinFirebaseRoomCoroutine) d(obj, (d) obj2)).i(l.a);
    }

    @Override
    public final Object i(Object $this$launch) {
        e.c0.a.a.r0($this$launch);
        RoomRealtimeDatabase access$getRoomRealtimeDatabase$p = this.this$0.roomRealtimeDatabase;
        UserSimple userSimple = UserInfoKt.getUserSimple(this.$userInfo);
        // Throws NullPointerException here if the view model holds no database.
        Objects.requireNonNull(access$getRoomRealtimeDatabase$p);
        // The path is availableRoomRef/<roomNumber>/users/<uid>; for example, room 12 and uid "u1"
        // give .../12/users/u1.
        DatabaseReference ref = access$getRoomRealtimeDatabase$p.availableRoomRef.child(String.valueOf(this.$room.getRoomNumber())).child("users").child(userSimple.getUid());
        j.d(ref, "availableRoom.child(real…   .child(userSimple.uid)");
        ref.setValue(userSimple);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        j.b(database, "FirebaseDatabase.getInstance()");
        // ".info/connected" is the Realtime Database path that reports whether this client is
        // connected.
        Query connectedRef = database.getReference(".info/connected");
        j.d(connectedRef, "Firebase.database.getReference(\".info/connected\")");
        // The listener is given the user's entry ref and is registered on the connection-state
        // reference.
        ExistenceListener listener = new ExistenceListener(ref);
        connectedRef.addValueEventListener(listener);
        return l.a;
    }
}
