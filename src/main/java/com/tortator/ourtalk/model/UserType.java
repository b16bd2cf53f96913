/*
 * Roles produced by UserInfoKt.getUserType. The declaration order differs from the stored codes,
 * where AD is 0.
 */
package com.tortator.ourtalk.model;

public enum UserType {
    TEACHER, FELLOW, MOD, AD, USER
}
