/*
 * Three seasons in declaration order, so ordinal() gives WINTER 0, SPRING 1, SUMMER 2.
 */
package app.navigation;

public enum Season {
    WINTER, SPRING, SUMMER
}
