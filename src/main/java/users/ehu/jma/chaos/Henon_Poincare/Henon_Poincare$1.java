/*
 * Declares an empty class with no members in the model's package.
 */
package users.ehu.jma.chaos.Henon_Poincare;

class Henon_Poincare$1 {
}
