/*
 * Declares an empty package-private class with no fields or methods.
 */
package users.ehu.jma.rigid_bodies.faster;

class faster$1 {}
