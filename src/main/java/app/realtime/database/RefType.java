package app.realtime.database;

/**
 * An enum whose constant names are used as child node names under the database root.
 */
public enum RefType {

    /**
     * Renaming or re-casing any constant changes the node name it maps to.
     */
    PEOPLE,

    PARTNER,

    CUSTOM_ROOM,

    REGISTER_PARTNER,

    CHAT,

    ROOM;
}
