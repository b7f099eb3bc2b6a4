/*
 * Declares an empty class with no fields or methods.
 */
package users.ehu.jma.chaos.Poincare;

class Poincare$1 {
}
