/*
 * Holds one permission name string constant, nested in a permission class.
 */
package ir.lorrefen.game.starspark;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ir.lorrefen.game.starspark.permission.C2D_MESSAGE";
    }
}
