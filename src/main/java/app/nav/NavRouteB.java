/*
 * Declares an empty public class in the navigation package, with no members.
 */
package app.nav;

public class NavRouteB {
}
