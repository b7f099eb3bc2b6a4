/*
 * Declares an empty package-private class with no members or behaviour.
 */
package users.ehu.jma.oscillations.inelastic;

class InelasticClosure {
}
