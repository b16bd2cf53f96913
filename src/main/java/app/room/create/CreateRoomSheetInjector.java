/*
 * Injection entry point that HiltBottomSheetDialogFragment casts its Hilt component to.
 */
package app.room.create;

public interface CreateRoomSheetInjector {
    void inject(CreateRoomSheet fragment);
}
