/*
 * Declares an empty package-private class with no fields or methods.
 */
package users.ehu.jma.analytical_mechanics.rod;

class rod$1 {}
