package com.tortator.ourtalk;

import e.i.a.p.a;

/**
 * Declares no members of its own, so all behaviour comes from the superclass.
 */
public final class Glide4Engine extends a {}
