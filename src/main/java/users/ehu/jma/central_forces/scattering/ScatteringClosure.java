/*
 * Declares an empty package-private class with no members or behavior.
 */
package users.ehu.jma.central_forces.scattering;

class ScatteringClosure {}
