/*
 * Declares a single accessor for an I4.g_2, which k_2 implements.
 */
package a0;

public interface j_2 {
    I4.g_2 a();
}
